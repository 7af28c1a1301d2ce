/*
 * SurfaceTexture that, when released, also logs and releases the renderer of its linked
 * OutputHolder; with no holder linked it behaves like a plain SurfaceTexture.
 */
package app.surface;

import android.graphics.SurfaceTexture;

import app.gl.EglFrameRenderer;
import app.logging.Logger;
import app.output.OutputHolder;

public final class OutputSurfaceTexture extends SurfaceTexture {
    public OutputHolder outputSurface;

    public OutputSurfaceTexture(int gl_texture_external_oes) {
        super(gl_texture_external_oes);
    }
    @Override
    public final void release() {
        super.release();
        OutputHolder holder = outputSurface;
        if (holder != null) {
            // The cast expects an EglFrameRenderer; any other renderer type throws after the
            // texture is already released.
            EglFrameRenderer renderer = (EglFrameRenderer)holder.renderer;
            Logger.log("OutputSurface", "mSurfaceTexture:" + renderer.frameConverter + " onReleased, release OutputSurface");
            renderer.release();
        }
    }
}
