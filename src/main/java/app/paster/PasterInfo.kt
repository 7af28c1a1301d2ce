package app.paster

import android.graphics.Bitmap

/**
 * 贴纸信息（归一化坐标）
 *
 * @param bitmap 贴纸的bitmap
 * @param centerXNorm 贴纸中心X坐标（归一化，0-1）
 * @param centerYNorm 贴纸中心Y坐标（归一化，0-1）
 * @param widthNorm 贴纸宽度（归一化，0-1）
 * @param heightNorm 贴纸高度（归一化，0-1）
 * @param rotation 旋转角度
 */
data class PasterInfo(
    val bitmap: Bitmap,
    val centerXNorm: Float,
    val centerYNorm: Float,
    val widthNorm: Float,
    val heightNorm: Float,
    val rotation: Float
)
