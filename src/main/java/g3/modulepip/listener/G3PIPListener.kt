package g3.modulepip.listener

/** Tells the host screen what the user did in the PIP editor. */
interface G3PIPListener {
    fun onAddSticker()
    fun onAddText()
    fun onClickTab()
    fun onClickItemFilter()
    fun onClickItemPIP()
}
