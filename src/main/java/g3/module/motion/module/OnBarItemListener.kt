package g3.module.motion.module

/** Told each time a bar of the motion editor is chosen. */
interface OnBarItemListener {
    fun onBarItemClick()
}
