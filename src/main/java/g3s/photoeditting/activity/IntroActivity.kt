/*
 * Intro screen that reads an intro type from its launch intent and hands it to the base activity
 * through configTypeIntro, registering its listener first. Both listener paths, the start-now
 * button and the end of the intro, return RESULT_OK to the caller and close the screen.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import g3.crophoto.libintroduction.ui.activity.IntroListener
import g3.crophoto.libintroduction.ui.activity.IntroductionReskinActivity

class IntroActivity : IntroductionReskinActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typeIntro = intent?.extras?.getString(KEY_DATA_INTRO_ACTIVITY)
        // An empty type closes the screen at once without setting a result.
        if (typeIntro!!.isNotEmpty()) {
            createIntro(typeIntro)
        } else {
            finish()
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

            override fun finishIntro() {
                startNow()
            }

        })
    }

    private fun startNow() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    companion object {
        const val KEY_DATA_INTRO_ACTIVITY = "KEY_DATA_INTRO_ACTIVITY"
        @JvmStatic
        fun startActivityForIntro(activity: Activity, typeIntro: String, requestCode: Int) {
            // Puts the type under KEY_DATA_INTRO_ACTIVITY, and the caller's onActivityResult
            // receives the given requestCode back.
            val intent = Intent(activity, IntroActivity::class.java)
            intent.putExtra(KEY_DATA_INTRO_ACTIVITY, typeIntro)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
