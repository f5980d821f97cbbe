package g3.module.backgroundchanger.reskin.model

import android.graphics.drawable.GradientDrawable
import java.io.Serializable

/** A colour background: one colour (SINGLE_COLOR, hueColor) or a gradient (GRADIENT_COLOR, startColor to endColor). */
class ColorItemModel(
    var startColor: Int = 0,
    var endColor: Int = 0,
    var hueColor: Int = 0,
    var satuationColor: Int = 0,
    var gradientOrientation: GradientDrawable.Orientation? = null,
    var type: String? = null
) : Serializable {
    var isLiked: Boolean = false
}
