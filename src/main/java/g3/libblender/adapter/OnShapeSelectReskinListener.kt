/*
 * Callback for a shape pick, given an item number and its position.
 */
package g3.libblender.adapter

interface OnShapeSelectReskinListener {
    fun onSelectShape(item: Int, position: Int)
}
