/*
 * Holds the EGL display, context and surface, plus a frame flag that a SurfaceTexture sets through
 * onFrameAvailable. Each new frame sets frameAvailable under frameLock and wakes waiters with
 * notifyAll. A second frame that arrives while the flag is still set throws, so whatever waits on
 * frameLock has to clear the flag between frames. release tears down the EGL objects, releases
 * mediaPlayer and nulls the GL and player references.
 */
package app.gl;

import android.graphics.SurfaceTexture;

import app.surface.OutputSurfaceTexture;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglFrameRenderer implements SurfaceTexture.OnFrameAvailableListener {

  public EGLDisplay display;
  public EGLContext context;
  public EGLSurface surface;
  public EGL10 egl;

  public GlUtils glUtils;

  public OutputSurfaceTexture frameConverter;

  public Object frameLock;
  public boolean frameAvailable;

  public com.tencent.thumbplayer.tcmedia.g.c.a_2 mediaPlayer;

  /**
   * Reads EGL errors until eglGetError returns EGL_SUCCESS, then throws a single RuntimeException
   * if any error was seen.
   */
  public void checkEglError() {
    boolean madeError = false;
    int error;
    while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
      Integer.toHexString(error);
      madeError = true;
    }
    if (madeError) {
      throw new RuntimeException("EGL error encountered (see log)");
    }
  }

  // Clear resources
  public void release() {
    if (egl != null) {
      // When this context is current on the calling thread, it is unbound first, so the destroy
      // calls below act on a context that is no longer current.
      if (egl.eglGetCurrentContext().equals(context)) {
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
      }
      egl.eglDestroySurface(display, surface);
      egl.eglDestroyContext(display, context);
    }
    mediaPlayer.release();

    display = null;
    context = null;
    surface = null;
    egl = null;
    glUtils = null;
    mediaPlayer = null;
    frameConverter = null;
  }

  // This method is called when there is new data in the surface
  @Override
  public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    // frameLock must be assigned before the first callback, because synchronizing on null throws
    // NullPointerException.
    synchronized (frameLock) {
      if (frameAvailable) {
        throw new RuntimeException("mFrameAvailable already set, frame could be dropped");
      } else {
        frameAvailable = true;
        frameLock.notifyAll();
      }
    }
  }

}
