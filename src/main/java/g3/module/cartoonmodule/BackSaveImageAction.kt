package g3.module.cartoonmodule

import g3.module.cartoonmodule.dialog.BottomSheetFragment

/**
 * Forwards the bottom sheet's choice: Save goes to the activity's module (nothing is saved if the
 * module has not been created), No leaves the screen.
 */
internal class BackSaveImageAction(private val activity: CartoonActivity):
    BottomSheetFragment.BottomSheetListener {
    override fun onBackSaveImage(action: Boolean) {
        if (action) activity.cartoonModule?.savePhotoTransferred() else activity.finish()
    }

}
