/*
 * Shows a full-screen introduction whose content depends on a type string, and skips it for good
 * once the user ticks "don't show again". onCreate inflates the layout and wires the back and
 * start buttons. The host then calls setListener and configTypeIntro, which either reports
 * finishIntro at once or builds an IntroView over the layout's widgets. typeIntroView carries the
 * type to the start button handler, which uses it as both the SharedPreferences file name and its
 * boolean key.
 */
package g3.crophoto.libintroduction.ui.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import g3.crophoto.libintroduction.R
import g3.crophoto.libintroduction.ui.view.intro.IntroView

open class IntroductionActivity : AppCompatActivity() {
    private var typeIntroView = ""
    /**
     * This is optional, and because of the safe calls any event fired before setListener is
     * dropped.
     */
    private var introListener: IntroListener? = null
    fun setListener(callback: IntroListener) {
        this.introListener = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.libintro_activity_introduction)
        listener()
    }

    /**
     * Call this after onCreate, since setUpIntro looks up views in the inflated layout, and after
     * setListener, or a finishIntro for an already-seen type reaches no one. The activity does not
     * finish itself here.
     */
    fun configTypeIntro(typeIntro: String) {
        typeIntroView = typeIntro
        if (isStart(typeIntro)) {
            introListener?.finishIntro()
        } else {
            setUpIntro(typeIntro = typeIntro)
        }
    }

    private fun listener() {
        findViewById<ImageView>(R.id.imgBackIntro).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btnStartNow).setOnClickListener {
            findViewById<Button>(R.id.btnStartNow).let { scale(it) }
            introListener?.startNowClick()
            findViewById<ImageView>(R.id.imgSelectIntro).let {
                // The flag is saved only while the tick image is visible. For type "a" this writes
                // true under key "a" in preferences file "a", so the next isStart("a") returns
                // true.
                if (it.visibility == View.VISIBLE) {
                    savePrefsPre(typeIntroView)
                }
            }
            finish()
        }
    }

    // True once the intro of this type has been dismissed with "don't show again"
    private fun isStart(folder: String): Boolean {
        return applicationContext.getSharedPreferences(folder, Context.MODE_PRIVATE)
            .getBoolean(folder, false)
    }

    private fun savePrefsPre(folder: String) {
        val preferences = getSharedPreferences(folder, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putBoolean(folder, true)
        editor.apply()
    }

    private fun scale(view: View) {
        // This shrinks the view to 85% over 100 ms, then restores full size over another 100 ms,
        // and alpha stays at 1.
        view.animate().scaleX(0.85f).scaleY(0.85f).alpha(1f)
            .setDuration(100).withEndAction {
                view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100)
                    .withEndAction {
                    }
            }
    }

    private fun setUpIntro(typeIntro: String) {
        // A new IntroView is made on each call and not kept; it gets the progress view and the
        // layout's widgets.
        val introView = IntroView(this)
        introView.configImage(typeIntro, findViewById(R.id.prLoadDataIntro))
        introView.createIntroView(
            btnStartNow = findViewById(R.id.btnStartNow),
            indicator = findViewById(R.id.indicator),
            imgBackground = findViewById(R.id.imgBackground),
            picker = findViewById(R.id.picker),
            imIntro1 = findViewById(R.id.imIntro1),
            imIntro2 = findViewById(R.id.imIntro2),
            imIntro3 = findViewById(R.id.imIntro3),
            txtIntroTabLayout = findViewById(R.id.txtIntroTabLayout),
            txtTitleIntro = findViewById(R.id.txtTitleIntro),
            txtTitle2 = findViewById(R.id.txtTitle2),
            rlShowAg = findViewById(R.id.rlShowAg),
            imgSelectIntro = findViewById(R.id.imgSelectIntro),
            txtTextShow = findViewById(R.id.txtTextShow),
            btnStartVideo = findViewById(R.id.btnStartVideo),
            rlTabTick = findViewById(R.id.rlTabTick)
        )
    }
}
