package g3.module.motion.customview

/** A copy drawn by CustomImageView (its list of them is kept but not read). */
class ImageBitmapDraw
