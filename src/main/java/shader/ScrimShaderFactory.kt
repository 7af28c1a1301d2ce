package shader

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable

/**
 * Vertical gradient from startColor at the top to endColor at the bottom of the drawable.
 */
class ScrimShaderFactory(private val startColor: Int, private val endColor: Int) : ShapeDrawable.ShaderFactory() {
    override fun resize(width: Int, height: Int): Shader =
        LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
}
