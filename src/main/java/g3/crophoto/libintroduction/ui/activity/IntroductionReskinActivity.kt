/*
 * Shows the reskinned full-screen introduction, chosen by a type string and suppressed for good
 * once the user ticks "don't show again". onCreate inflates the layout and wires the back, start
 * and skip controls. The host then calls setListener and configTypeIntro, which either reports
 * finishIntro or builds an IntroViewReskin and keeps it in introView. Both start paths end in
 * startNow: skip calls it directly, and the start area calls it through
 * IntroViewReskin.checkPosition. startNow stores the type as a SharedPreferences flag whose file
 * name and key are both the type.
 */
package g3.crophoto.libintroduction.ui.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import g3.crophoto.libintroduction.R
import g3.crophoto.libintroduction.ui.view.intro.IntroViewReskin

open class IntroductionReskinActivity : AppCompatActivity() {
    private var typeIntroView = ""
    private var introListener: IntroListener? = null
    /**
     * This is assigned only in setUpIntro, so the rlViewStart handler needs configTypeIntro to
     * have taken the setup branch before the first click.
     */
    private var introView: IntroViewReskin? = null
    fun setListener(callback: IntroListener) {
        introListener = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.libintro_activity_introduction_reskin)
        listener()
    }

    /**
     * Call this after onCreate and setListener, because setUpIntro reads views from the inflated
     * layout and a finishIntro fired with no listener is lost. An already-seen type does not
     * finish the activity here.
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
        findViewById<RelativeLayout>(R.id.rlViewStart).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rlViewStart).let { scale(it) }
            // Whether startNow runs is left to checkPosition, which receives the ViewStartText
            // layout and startNow as its callback.
            introView!!.checkPosition(findViewById<RelativeLayout>(R.id.ViewStartText)) { startNow() }
        }
        // Skip calls startNow directly and bypasses checkPosition.
        findViewById<TextView>(R.id.txtSkipReskin).setOnClickListener {
            startNow()
        }
    }
    private fun startNow(){
        introListener?.startNowClick()
        // The flag is written only while the tick image is visible. For example, type "b" stores
        // true under key "b" in file "b", so the next isStart("b") returns true.
        findViewById<ImageView>(R.id.imgSelectIntro).let {
            if (it.visibility == View.VISIBLE) {
                savePrefsPre(typeIntroView)
            }
        }
        finish()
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
        // This shrinks the view to 85% in 100 ms and then returns it to full size in another 100
        // ms.
        view.animate().scaleX(0.85f).scaleY(0.85f).alpha(1f)
            .setDuration(100).withEndAction {
                view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100)
                    .withEndAction {
                    }
            }
    }

    private fun setUpIntro(typeIntro: String) {
        val introView = IntroViewReskin(this)
        // It is stored before configImage and createIntroView so that the start handler can reach
        // this instance later.
        this.introView = introView
        introView.configImage(typeIntro, findViewById(R.id.prLoadDataIntro))
        this.introView?.createIntroView(
            rlViewStart = findViewById<RelativeLayout>(R.id.rlViewStart) ,
            btnStartNow = findViewById(R.id.btnStartNow),
            imgBackground = findViewById(R.id.imgBackground),
            picker = findViewById(R.id.picker),
            txtIntroTabLayout = findViewById(R.id.txtIntroTabLayout),
            txtTitleIntro = findViewById(R.id.txtTitleIntro),
            txtTitle2 = findViewById(R.id.txtTitle2),
            rlShowAg = findViewById(R.id.rlShowAg),
            imgSelectIntro = findViewById(R.id.imgSelectIntro),
            txtTextShow = findViewById(R.id.txtTextShow),
            btnStartVideo = findViewById(R.id.btnStartVideo),
            rlTabTick = findViewById(R.id.rlTabTick),
            pickerView = findViewById(R.id.pickerView),
            viewIndicator1 = findViewById(R.id.viewIndicator1),
            viewIndicator2 = findViewById(R.id.viewIndicator2),
            viewIndicator3 = findViewById(R.id.viewIndicator3),
            layout = findViewById(R.id.ViewStartText)
        )
    }
}
