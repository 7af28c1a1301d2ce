package app.output;

/**
 * The output surface of a decoder: holds the renderer (app.gl.EglFrameRenderer) that draws its
 * frames, which OutputSurfaceTexture releases with the texture.
 */
public final class OutputHolder {
    public Object renderer;
}
