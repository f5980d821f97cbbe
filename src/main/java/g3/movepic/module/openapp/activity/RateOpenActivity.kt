/*
 * Shows the rate screen and routes two touch-scaled views to a listener: the rate text calls
 * onRate and the next view calls onFinish. The layout is set in onCreate before listener() looks
 * up these views.
 */
package g3.movepic.module.openapp.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import g3.movepic.module.openapp.R
import g3.movepic.module.openapp.appinterface.OnCustomClickListener
import g3.movepic.module.openapp.appinterface.OnOpenRateListener
import g3.movepic.module.openapp.utils.OpenAppUtilsLibAnimKotlin

open class RateOpenActivity : AppCompatActivity() {
    private var onOpenRateListener: OnOpenRateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_open)
        listener()
    }

    fun setOnRateListener(callback: OnOpenRateListener) {
        onOpenRateListener = callback
    }

    /**
     * Both handlers read onOpenRateListener at tap time, so a callback set after onCreate still
     * takes effect, and taps before any callback is set do nothing.
     */
    private fun listener() {
        OpenAppUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById<TextView>(R.id.txtRateOpen), object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                onOpenRateListener?.onRate()
            }
        })
        OpenAppUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById<TextView>(R.id.rlNextRate), object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                onOpenRateListener?.onFinish()
            }
        })
    }
}
