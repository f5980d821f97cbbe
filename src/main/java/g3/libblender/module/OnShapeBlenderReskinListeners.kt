package g3.libblender.module

/** Told when the user picks a shape in the reskinned blender. */
interface OnShapeBlenderReskinListeners {
    fun onItemClick()
}
