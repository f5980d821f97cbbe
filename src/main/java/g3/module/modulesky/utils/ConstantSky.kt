/*
 * Gives names to the six PorterDuff blend modes that the sky's mode row offers, for other code to
 * refer to.
 */
package g3.module.modulesky.utils

import android.graphics.PorterDuff

/** Blend modes of the sky's mode row. */
object ConstantSky {
    val PD_MODE_SCREEN = PorterDuff.Mode.SCREEN
    val PD_MODE_OVERLAY = PorterDuff.Mode.OVERLAY
    val PD_MODE_MULTIPLY = PorterDuff.Mode.MULTIPLY
    val PD_MODE_LIGHTEN = PorterDuff.Mode.LIGHTEN
    val PD_MODE_DARKEN = PorterDuff.Mode.DARKEN
    val PD_MODE_ADD = PorterDuff.Mode.ADD
}
