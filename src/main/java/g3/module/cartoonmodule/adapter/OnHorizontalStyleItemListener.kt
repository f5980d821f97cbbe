/*
 * Callback for a picked style: its position and its full-picture link.
 */
package g3.module.cartoonmodule.adapter

interface OnHorizontalStyleItemListener {
    fun onSelectStyle(position: Int, urlOrigin: String)
}
