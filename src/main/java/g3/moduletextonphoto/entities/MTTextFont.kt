package g3.moduletextonphoto.entities

import android.graphics.Typeface

/** A font of the font list. */
data class MTTextFont(val typeface: Typeface?, var isSelected: Boolean = false)
