/*
 * Shows an introduction screen picked by a type string from the launching intent and reports
 * RESULT_OK back to the caller when the intro ends. The companion's startActivityForIntro stores
 * the type under KEY_DATA_INTRO_ACTIVITY. onCreate reads it, registers the listener and configures
 * the intro, or closes straight away if the string is empty.
 */
package g3.module.module_camera.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import g3.crophoto.libintroduction.ui.activity.IntroListener
import g3.crophoto.libintroduction.ui.activity.IntroductionReskinActivity

class IntroActivity : IntroductionReskinActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the extra is missing, so callers must launch through
        // startActivityForIntro. Only a present but empty string takes the finish path.
        intent?.extras?.getString(KEY_DATA_INTRO_ACTIVITY)!!.let {
            if (it.isNotEmpty()) {
                createIntro(it)
            } else {
                finish()
            }
        }
    }

    private fun createIntro(typeIntro: String) {
        listenerIntro()
        configTypeIntro(typeIntro)
    }


    private fun listenerIntro() {
        setListener(object : IntroListener {
            override fun startNowClick() {
                startNow()
            }

            // Both listener callbacks end the same way, so the caller cannot tell a tap on start
            // from a finished intro.
            override fun finishIntro() {
                startNow()
            }
        })
    }

    private fun startNow() {
        setResult(Activity.RESULT_OK,  Intent())
        finish()
    }

    companion object {
        const val KEY_DATA_INTRO_ACTIVITY = "KEY_DATA_INTRO_ACTIVITY"

        @JvmStatic
        fun startActivityForIntro(activity: Activity, typeIntro: String, requestCode: Int) {
            val intent = Intent(activity, IntroActivity::class.java)
            intent.putExtra(KEY_DATA_INTRO_ACTIVITY, typeIntro)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
