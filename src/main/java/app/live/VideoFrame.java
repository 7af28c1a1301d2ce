/*
 * Mutable carrier for one video frame: size and stride, pixel format, buffer kind, and byte array,
 * byte buffer and texture fields. Nothing here checks that the populated field agrees with
 * bufferType.
 */
package app.live;

import java.nio.ByteBuffer;

import media.imagecapture.PluginDelegate;

public final class VideoFrame {

    public PluginDelegate textureInfo;

    // 视频帧的宽、高
    public int width, height, stride;
    public PixelFormat pixelFormat;
    public BufferType bufferType;
    public byte[] byteArray;
    public ByteBuffer byteBuffer;

}
