package g3.module.cartoonmodule

import g3.module.cartoonmodule.dialog.BottomSheetFragment

/**
 * Forwards the bottom sheet's save choice to the activity's module; it saves nothing if the module
 * has not been created.
 */
internal class BackSaveImageAction(private val activity: CartoonActivity):
    BottomSheetFragment.BottomSheetListener {
    override fun onBackSaveImage() {
        activity.cartoonModule?.savePhotoTransferred()
    }

}
