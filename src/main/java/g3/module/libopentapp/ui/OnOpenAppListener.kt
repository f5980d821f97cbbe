/*
 * Callbacks for the open-app screens. None has a default body.
 */
package g3.module.libopentapp.ui

interface OnOpenAppListener {
    fun onPolicy()

    fun onFinishActivity()

    fun onSaveClick(folder: String, type: String)

    fun onTopApp()
}
