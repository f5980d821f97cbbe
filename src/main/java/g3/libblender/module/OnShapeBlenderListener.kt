package g3.libblender.module

/** Told when the user picks a shape in the blender. */
interface OnShapeBlenderListener {
    fun onItemClick()
}
