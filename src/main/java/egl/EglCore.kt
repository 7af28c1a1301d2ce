package egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLExt

/**
 * EGL display, config and context for rendering into a MediaCodec input surface. The fields are
 * typed Any? as its callers cast them; eglSurface and windowSurface are set by the caller.
 */
class EglCore(val flags: Int) {
    var eglDisplay: Any? = EGL14.EGL_NO_DISPLAY
    var eglConfig: Any? = null
    var eglContext: Any? = EGL14.EGL_NO_CONTEXT
    var eglSurface: Any? = EGL14.EGL_NO_SURFACE
    var windowSurface: Any? = null

    init {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (display == EGL14.EGL_NO_DISPLAY) throw IllegalStateException("unable to get EGL14 display")
        val version = IntArray(2)
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) throw IllegalStateException("unable to initialize EGL14")
        // RGBA8888, GLES 2, and recordable so the surface can feed a video encoder.
        val attribs = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE,
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw IllegalStateException("unable to find a recordable EGLConfig")
        }
        val context = EGL14.eglCreateContext(
            display, configs[0], EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0,
        )
        checkEglError("eglCreateContext")
        eglDisplay = display
        eglConfig = configs[0]
        eglContext = context
    }

    companion object {
        fun checkEglError(op: String) {
            val error = EGL14.eglGetError()
            if (error != EGL14.EGL_SUCCESS) throw IllegalStateException("$op: EGL error 0x${Integer.toHexString(error)}")
        }
    }
}
