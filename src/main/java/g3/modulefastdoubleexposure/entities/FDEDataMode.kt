package g3.modulefastdoubleexposure.entities

import android.graphics.PorterDuff

/** A way to lay the second picture over the first: a blend mode, or plain opacity when isApplyMode is false. */
data class FDEDataMode(val typeMode: PorterDuff.Mode, val isApplyMode: Boolean, val nameMode: String)
