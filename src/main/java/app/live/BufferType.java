/*
 * Four kinds of storage a frame's data may use; the ordinals follow declaration order.
 */
package app.live;

public enum BufferType {

    V2TXLiveBufferTypeUnknown,   // 未知格式
    V2TXLiveBufferTypeByteBuffer,
    V2TXLiveBufferTypeByteArray,
    V2TXLiveBufferTypeTexture   // OpenGL Texture

}
