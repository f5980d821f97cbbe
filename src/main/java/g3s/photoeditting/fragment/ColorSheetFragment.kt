/*
 * Reuses the color picker's MyBottomSheetFragment unchanged except for applying the app's
 * bottom-sheet dialog theme.
 */
package g3s.photoeditting.fragment

import g3s.photoeditting.R

import net.margaritov.preference.colorpicker.MyBottomSheetFragment

class ColorSheetFragment: MyBottomSheetFragment() {

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
