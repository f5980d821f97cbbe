/*
 * Shows a two-option setting, Maybe and Always, each a row holding a radio button and a label.
 * Once the view exists, Always is preselected and both rows get click handlers. Every choice goes
 * through changeSelectedRadioButton, which resets both options before marking the chosen one.
 * newInstance stores its hint in a companion field rather than in the fragment itself.
 */
package g3.movepic.module.openapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import g3.movepic.module.openapp.R

class SettingFragment : Fragment() {
    companion object {
        /**
         * One value shared by every instance; each newInstance call overwrites it.
         */
        var titleHint = ""

        fun newInstance(textHint: String): SettingFragment {
            titleHint = textHint
            return SettingFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.mp_openapp_layout_setting_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on each onActivityCreated, so Always is selected again whenever this is called.
        changeSelectedRadioButton(
            requireView().findViewById(R.id.mpOpenAppRadioBottomAlways),
            requireView().findViewById(R.id.mpOpenAppTextViewAlways)
        )
        onClick()
    }

    private fun onClick() {
        requireView().findViewById<LinearLayout>(R.id.mpOpenAppLayoutSettingMaybe).setOnClickListener {
            changeSelectedRadioButton(
                requireView().findViewById(R.id.mpOpenAppRadioBottomMaybe),
                requireView().findViewById(R.id.mpOpenAppTextViewMaybe)
            )
        }
        requireView().findViewById<LinearLayout>(R.id.mbOpenAppLayoutSettingAlways).setOnClickListener {
            changeSelectedRadioButton(
                requireView().findViewById(R.id.mpOpenAppRadioBottomAlways),
                requireView().findViewById(R.id.mpOpenAppTextViewAlways)
            )
        }
    }

    /**
     * Clears both radio buttons and greys both labels first, then checks the given button and
     * darkens its label, so only the passed option ends up shown as selected.
     */
    private fun changeSelectedRadioButton(selectedRadioButon: RadioButton, textView: TextView) {
        requireView().findViewById<RadioButton>(R.id.mpOpenAppRadioBottomMaybe).isChecked = false
        requireView().findViewById<RadioButton>(R.id.mpOpenAppRadioBottomAlways).isChecked = false
        requireView().findViewById<TextView>(R.id.mpOpenAppTextViewMaybe).setTextColor(resources.getColor(R.color.color_A4A7CD))
        requireView().findViewById<TextView>(R.id.mpOpenAppTextViewAlways).setTextColor(resources.getColor(R.color.color_A4A7CD))
        selectedRadioButon.isChecked = true
        textView.setTextColor(resources.getColor(R.color.color_121652))
    }
}
