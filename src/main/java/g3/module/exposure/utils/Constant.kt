/*
 * Names the six PorterDuff modes the overlay can be blended with, so callers pick one of these
 * values.
 */
package g3.module.exposure.utils

import android.graphics.PorterDuff

/** The blend modes of the overlay. */
object Constant {
    val SCREEN = PorterDuff.Mode.SCREEN
    val ADD = PorterDuff.Mode.ADD
    val DARKEN = PorterDuff.Mode.DARKEN
    val LIGHTEN = PorterDuff.Mode.LIGHTEN
    val OVERLAY = PorterDuff.Mode.OVERLAY
    val MULTIPLY = PorterDuff.Mode.MULTIPLY
}
