/*
 * Loads local image files into ImageViews. Plain images are decoded into bitmaps, files ending in
 * .gif are played through GifDrawable, and avatars are shown as a blurred bitmap under a color
 * filter. loadImage and loadAvatar accept only absolute paths to existing regular files, log
 * failures through one Logger and catch exceptions instead of throwing. loadImage routes to
 * loadGif or decodeBitmap, and loadGif falls back to decodeBitmap when the movie cannot be played.
 * loadAvatar passes the decoded bitmap to blurBitmap, which shrinks, box-blurs and enlarges it.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import android.content.Context
import android.graphics.PorterDuff
import android.widget.ImageView
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.Logger
import java.io.File
import java.io.FileInputStream

class ImageLoader(context: Context) {
    private val logger: Logger = LoggerFactory.createLogger("ImageLoader", "file", "AtomicXCore-Call", "ImageLoader")

    fun loadImage(imageView: ImageView?, imagePath: String) {
        // A null view only produces a log entry; nothing else happens.
        if (imageView == null) {
            logger.e("ImageView is null")
            return
        }

        try {
            // Only paths starting with / are accepted; other paths are logged and the view is left
            // unchanged.
            if (!imagePath.startsWith("/")) {
                logger.e("image path must be absolute path: $imagePath")
                return
            }
            
            val imageFile = File(imagePath)
            if (!imageFile.exists() || !imageFile.isFile) {
                logger.e("image file not found: ${imageFile.absolutePath}")
                return
            }
            
            // 处理GIF图片
            if (imagePath.endsWith(".gif", ignoreCase = true) || imagePath.endsWith(".GIF", ignoreCase = true)) {
                loadGif(imageView, imageFile)
            } else {
                // 处理普通图片
                val drawable = decodeBitmap(imageFile)
                if (drawable != null) {
                    imageView.setImageBitmap(drawable)
                } else {
                    logger.e("Failed to decode bitmap from: ${imageFile.absolutePath}")
                }
            }
        } catch (e: Exception) {
            logger.e("Error loading image from: $imagePath e=${e.message}")
        }
    }

    /**
     * radius goes to blurBitmap, which caps it at 10. On every failure path the view only gets the
     * fallback color filter, and its current image stays in place.
     */
    fun loadAvatar(imageView: ImageView, avatarPath: String, radius: Int) {
        try {
            if (!avatarPath.startsWith("/")) {
                logger.e("Avatar path must be absolute path: $avatarPath")
                // 设置默认背景色
                imageView.setColorFilter(0x8022262E.toInt())
                return
            }

            val avatarFile = File(avatarPath)
            val bitmap = if (avatarFile.exists() && avatarFile.isFile) {
                decodeBitmap(avatarFile)
            } else {
                null
            }
            
            if (bitmap != null) {
                // 创建模糊背景效果
                val blurredBitmap = blurBitmap(bitmap, radius)
                imageView.setImageBitmap(blurredBitmap)
                // 添加半透明深色遮罩
                imageView.setColorFilter(0x8022262E.toInt(), PorterDuff.Mode.OVERLAY)
            } else {
                // 设置默认背景
                imageView.setColorFilter(0x8022262E.toInt())
            }
        } catch (e: Exception) {
            logger.e("Error loading background avatar from: $avatarPath e=${e.message}")
            // 设置默认背景
            imageView.setColorFilter(0x8022262E.toInt())
        }
    }

    /**
     * Does no path checks of its own, so a missing file throws from FileInputStream and ends in
     * the catch branch.
     */
    fun loadGif(imageView: ImageView, gifFile: File) {
        try {
            // use closes the stream even when decoding throws; decodeStream returns null for data
            // it cannot parse.
            val movie = FileInputStream(gifFile).use { android.graphics.Movie.decodeStream(it) }
            
            // A movie with no duration could not advance frames in GifDrawable, so it is handled
            // like a failed decode.
            if (movie != null && movie.duration() > 0) {
                // 使用自定义GIF显示
                val gifDrawable = GifDrawable(movie, imageView)
                // GifDrawable starts its frame loop in its constructor, before the view holds it.
                imageView.setImageDrawable(gifDrawable)
            } else {
                logger.e("Failed to decode GIF or GIF has no duration: ${gifFile.absolutePath}")
                // 如果GIF解码失败，尝试作为普通图片加载
                val bitmap = decodeBitmap(gifFile)
                // If the bitmap fallback also fails, nothing is set and only the log entry
                // remains.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                }
            }
        } catch (e: Exception) {
            logger.e("Error loading GIF from: ${gifFile.absolutePath} e=${e.message}")
            // 如果GIF加载失败，尝试作为普通图片加载
            val bitmap = decodeBitmap(gifFile)
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Returns null instead of throwing; BitmapFactory.decodeFile itself returns null for data it
     * cannot decode.
     */
    fun decodeBitmap(file: File): android.graphics.Bitmap? {
        return try {
            val options = android.graphics.BitmapFactory.Options().apply {
                // Requests 4 bytes per pixel with an alpha channel.
                inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888
            }
            android.graphics.BitmapFactory.decodeFile(file.absolutePath, options)
        } catch (e: OutOfMemoryError) {
            logger.e("OutOfMemoryError when decoding bitmap: ${file.absolutePath}")
            null
        } catch (e: Exception) {
            logger.e("Error decoding bitmap: ${file.absolutePath} e=${e.message}")
            null
        }
    }

    companion object {
        /**
         * 简化的模糊处理实现
         */
        fun blurBitmap(bitmap: android.graphics.Bitmap, radius: Int): android.graphics.Bitmap {
            // 简化模糊实现：先缩小再放大来模糊
            val scale = 0.15f
            val smallWidth = (bitmap.width * scale).toInt().coerceAtLeast(1)
            val smallHeight = (bitmap.height * scale).toInt().coerceAtLeast(1)
            
            var smallBitmap = android.graphics.Bitmap.createScaledBitmap(
                bitmap, smallWidth, smallHeight, true
            )
            
            // 二次模糊处理
            val blurRadius = if (radius > 10) 10 else radius
            if (blurRadius > 0) {
                val width = smallBitmap.width
                val height = smallBitmap.height
                val blurredBitmap = android.graphics.Bitmap.createBitmap(
                    width, height, android.graphics.Bitmap.Config.ARGB_8888
                )
                val pixels = IntArray(width * height)
                smallBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                // The horizontal pass reads from this untouched copy while writing into pixels, so
                // each average uses original neighbors, not ones already blurred.
                val source = pixels.copyOf()
                
                // 水平模糊（结果直接写回像素数组）
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        var sumR = 0
                        var sumG = 0
                        var sumB = 0
                        var count = 0
                        
                        for (dx in -blurRadius..blurRadius) {
                            // Neighbors past an edge clamp to the edge pixel, so every window has
                            // 2*radius+1 samples; e.g. radius 3 averages 7 values, and at x 0 the
                            // leftmost pixel counts four times.
                            val nx = (x + dx).coerceIn(0, width - 1)
                            val pixel = source[y * width + nx]
                            sumR += (pixel shr 16) and 0xFF
                            sumG += (pixel shr 8) and 0xFF
                            sumB += pixel and 0xFF
                            count++
                        }
                        
                        if (count > 0) {
                            // Alpha is forced to 0xFF, so any transparency in the source is lost.
                            pixels[y * width + x] = 
                                (0xFF shl 24) or
                                ((sumR / count) shl 16) or
                                ((sumG / count) shl 8) or
                                (sumB / count)
                        }
                    }
                }
                
                // 垂直模糊
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        var sumR = 0
                        var sumG = 0
                        var sumB = 0
                        var count = 0
                        
                        for (dy in -blurRadius..blurRadius) {
                            val ny = (y + dy).coerceIn(0, height - 1)
                            // The vertical pass reads the horizontal result from pixels and writes
                            // into the new bitmap, so its inputs never change mid-pass.
                            val pixel = pixels[ny * width + x]
                            sumR += (pixel shr 16) and 0xFF
                            sumG += (pixel shr 8) and 0xFF
                            sumB += pixel and 0xFF
                            count++
                        }
                        
                        if (count > 0) {
                            blurredBitmap.setPixel(
                                x, y,
                                (0xFF shl 24) or
                                    ((sumR / count) shl 16) or
                                    ((sumG / count) shl 8) or
                                    (sumB / count)
                            )
                        }
                    }
                }
                
                smallBitmap = blurredBitmap
            }
            
            // 放大回原始尺寸
            return android.graphics.Bitmap.createScaledBitmap(
                smallBitmap, bitmap.width, bitmap.height, true
            )
        }
    }
}
