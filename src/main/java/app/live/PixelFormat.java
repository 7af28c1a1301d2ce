package app.live;

/// 像素格式
public enum PixelFormat {

    /**
     * Unknown sits at ordinal 0, first of the three formats.
     */
    V2TXLivePixelFormatUnknown,  // 未知格式
    V2TXLivePixelFormatI420,  // YUV 格式
    V2TXLivePixelFormatTexture2D   // OpenGL Texture 格式

}
