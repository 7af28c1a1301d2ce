/*
 * Holds GL ES 2.0 state for drawing a full-screen textured quad: program and shader ids, attribute
 * handles, a direct buffer of quad vertices and an identity MVP matrix. It also provides shader
 * compile and error-check helpers that throw IllegalStateException on failure.
 */
package transcoder

import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class GlHelper {

    var program = 0
    var vertexShader = 0
    var fragmentShader = 0
    var positionHandle = 0
    var texCoordHandle = 0
    /**
     * 64 bytes hold the 16 floats of QUAD_VERTICES, in native byte order for GL.
     */
    val vertexBuffer: FloatBuffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(QUAD_VERTICES)
        position(0)
    }
    val mvpMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    companion object {
        /**
         * Four vertices in triangle-strip order, each x, y followed by texture u, v, spanning clip
         * space -1..1 and texture space 0..1.
         */
        val QUAD_VERTICES = floatArrayOf(
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f
        )

        fun compileShader(type: Int, source: String): Int {
            val shader = android.opengl.GLES20.glCreateShader(type)
            checkGlError("glCreateShader type=$type")
            android.opengl.GLES20.glShaderSource(shader, source)
            android.opengl.GLES20.glCompileShader(shader)
            val status = IntArray(1)
            android.opengl.GLES20.glGetShaderiv(shader, android.opengl.GLES20.GL_COMPILE_STATUS, status, 0)
            if (status[0] != android.opengl.GLES20.GL_TRUE) {
                val info = android.opengl.GLES20.glGetShaderInfoLog(shader)
                // The shader is deleted before throwing, so a failed compile leaves no shader
                // object behind.
                android.opengl.GLES20.glDeleteShader(shader)
                throw IllegalStateException("Could not compile shader $type: $info")
            }
            return shader
        }

        fun checkGlError(op: String) {
            val error = android.opengl.GLES20.glGetError()
            if (error != android.opengl.GLES20.GL_NO_ERROR) {
                throw IllegalStateException("$op: glError 0x${Integer.toHexString(error)}")
            }
        }
    }
}
