/*
 * Renders one camera texture frame onto an EGL surface and hands it to a MediaCodec encoder with
 * the frame's own timestamp. drawFrame binds the external OES texture and draws a four-vertex
 * strip using the program, buffer, attribute locations and matrix held by the GlHelper in
 * textureRenderer. It then stamps the presentation time on the EglCore surface and swaps buffers,
 * and a frame flagged as end of stream makes the encoder signal end of input. textureRenderer,
 * eglCore and encoder must be set before a frame needs them, because each is cast and null-checked
 * only at its point of use.
 */
package io.flutter.plugins.camera

import android.media.MediaCodec
import android.opengl.EGL14
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import egl.EglCore
import encoding.EncoderConfig
import transcoder.GlHelper
import transcoder.TextureFrame
import java.nio.Buffer

/**
 * Отрисовка кадров на MediaCodec encoder surface.
 * Рисует текстурный кадр через GlHelper и публикует на encoder surface
 * с PTS из кадра (миллисекунды → наносекунды).
 */
class i_2 {
    /**
     * The no-argument constructor sets this to a fresh MediaCodec.BufferInfo, and drawFrame never
     * reads it.
     */
    val bufferInfo: Any?
    var encoder: Any? = null
    var isRecording: Boolean = false
    /**
     * Held as Any? and cast to EglCore or GlHelper inside drawFrame, where a null value throws
     * UninitializedPropertyAccessException.
     */
    var eglCore: Any? = null
    var textureRenderer: Any? = null

    constructor() {
        bufferInfo = MediaCodec.BufferInfo()
    }

    // Те же поля хранят конфигурацию энкодера и её необязательные целочисленные параметры.
    constructor(encoder: EncoderConfig?, isRecording: Boolean, eglCore: Int?, textureRenderer: Int?, bufferInfo: Int?) {
        this.encoder = encoder
        this.isRecording = isRecording
        this.eglCore = eglCore
        this.textureRenderer = textureRenderer
        this.bufferInfo = bufferInfo
    }

    fun drawFrame(frame: TextureFrame) {

        // With a texture id of 0 nothing is drawn or swapped, but the end-of-stream check below
        // still runs, so a final frame without an image can still close the encoder input.
        if (frame.textureId != 0) {
            // 1. Рисуем текстуру через GlHelper
            val rammer = textureRenderer as GlHelper?
                ?: throw UninitializedPropertyAccessException("lateinit property textureRenderer has not been initialized")
            val tex = frame.textureId
            val stMatrix = frame.transformMatrix

            GlHelper.checkGlError("onDrawFrame start")

            // Clearing to opaque black first keeps pixels from the previous frame out of any area
            // the strip does not cover.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            GLES20.glUseProgram(rammer.program)
            GlHelper.checkGlError("glUseProgram")

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex)

            (rammer.vertexBuffer as Buffer).position(0)
            // Each vertex interleaves four floats, two for position and two for texture
            // coordinates, so the stride is 4 * 4 = 16 bytes and the position attribute starts at
            // float 0.
            GLES20.glVertexAttribPointer(
                rammer.vertexShader, 2, GLES20.GL_FLOAT, false,
                4 * 4, rammer.vertexBuffer
            )
            GlHelper.checkGlError("glVertexAttribPointer aPosition")
            GLES20.glEnableVertexAttribArray(rammer.vertexShader)
            GlHelper.checkGlError("glEnableVertexAttribArray aPosition")

            (rammer.vertexBuffer as Buffer).position(2)
            // Moving the buffer to float 2 makes the texture-coordinate attribute read the last
            // two floats of each 16-byte vertex.
            GLES20.glVertexAttribPointer(
                rammer.fragmentShader, 2, GLES20.GL_FLOAT, false,
                4 * 4, rammer.vertexBuffer
            )
            GlHelper.checkGlError("glVertexAttribPointer aTextureCoord")
            GLES20.glEnableVertexAttribArray(rammer.fragmentShader)
            GlHelper.checkGlError("glEnableVertexAttribArray aTextureCoord")

            GLES20.glUniformMatrix4fv(rammer.positionHandle, 1, false, rammer.mvpMatrix, 0)
            // The first uniform gets the GlHelper's fixed mvpMatrix, and this one gets the
            // per-frame transformMatrix that maps texture coordinates for this frame.
            GLES20.glUniformMatrix4fv(rammer.texCoordHandle, 1, false, stMatrix, 0)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GlHelper.checkGlError("glDrawArrays")

            GLES20.glDisableVertexAttribArray(rammer.vertexShader)
            GLES20.glDisableVertexAttribArray(rammer.fragmentShader)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)

            // 2. Выставляем presentation time (мс → нс)
            val core = eglCore as EglCore?
                ?: throw UninitializedPropertyAccessException("lateinit property eglCore has not been initialized")
            // For example, 33 ms becomes 33,000,000 ns. The timestamp must be set before
            // eglSwapBuffers so that it travels with this frame.
            val presentationTimeNs = frame.presentationTimeMs * 1_000_000L
            EGLExt.eglPresentationTimeANDROID(
                core.eglDisplay as EGLDisplay,
                core.eglSurface as EGLSurface,
                presentationTimeNs
            )
            EglCore.checkEglError("eglPresentationTimeANDROID")

            // 3. Публикуем кадр на encoder surface
            val ok = EGL14.eglSwapBuffers(core.eglDisplay as EGLDisplay, core.eglSurface as EGLSurface)
            EglCore.checkEglError("eglSwapBuffers")
            // A false return throws here even if checkEglError just above raised nothing.
            if (!ok) throw IllegalStateException("eglSwapBuffers failed")
        }

        // This check is independent of the draw, so one frame can both carry an image and end the
        // stream.
        if (frame.isEndOfStream) {
            val codec = encoder as MediaCodec?
                ?: throw UninitializedPropertyAccessException("lateinit property encoder has not been initialized")
            codec.signalEndOfInputStream()
        }
    }

}
