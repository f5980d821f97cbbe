package g3.module.motion.`object`

import android.widget.ImageView

/** One copy of the person in the motion picture. */
class TranslationObject(var imageView: ImageView?)
