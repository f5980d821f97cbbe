/*
 * Callback for a tapped folder: its index and its first style's position.
 */
package g3.module.cartoonmodule.adapter

interface OnTitleStyleListener {
    fun onSelectTitle(position: Int, positionInStyle: Int)
}
