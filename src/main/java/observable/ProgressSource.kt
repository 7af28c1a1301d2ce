package observable

import android.graphics.Paint

/**
 * The paints InnerProgressBar draws its label and filled part with; it draws nothing without one.
 */
class ProgressSource {
    var barPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
