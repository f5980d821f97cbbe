/*
 * Runs a first-launch flow of full-screen panels that slide sideways: policy, permission, ads,
 * save-folder settings and an ads-settings panel, all stacked in one layout. onCreate parks every
 * panel except the policy panel one screen width to the right, and showViewPermission then slides
 * one panel in while pushing another out to the left. Choices from the settings panels are kept in
 * `typeSave` and `typeHide`, saved through Hawk, and restored on the next launch. Work outside
 * this screen is handed to `onOpenAppListener` and `PermissionApp`, and both must be ready before
 * the user taps anything.
 */
package g3.module.libopentapp.ui

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.view.Display
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText

import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk
import com.tistory.zladnrms.roundablelayout.RoundableLayout

import g3.module.libopentapp.R
import g3.module.libopentapp.config.ConfigOpenApp
import g3.module.libopentapp.data.PermissionApp

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin.Companion.setOnCustomTouchViewScaleNotOther

class OpenAppActivity : AppCompatActivity() {

    /**
     * Screen width in pixels. It stays 0 until resizeItemView runs, so every slide offset depends
     * on onCreate having called it first.
     */
    private var sizeX = 0
    /**
     * Created in initPermission. Nullable so that permission requests and results do nothing if it
     * is absent.
     */
    private var permissionApp: PermissionApp? = null
    /**
     * The chosen file extension. It is replaced from Hawk in getType and changed by the jpg, png
     * and gif buttons.
     */
    private var typeSave: String = ".jpg"
    /**
     * Quality choice token, either "FOMAT_HD" or "FORMAT_DE". These exact strings are written to
     * and compared from Hawk, so their spelling must match in every place they appear.
     */
    private var typeHide: String = "FORMAT_DE"
    /**
     * When true, the save, cancel and back actions on the settings panel open the ads-settings
     * panel instead of saving or finishing.
     */
    private var isAdsSetting: Boolean = false

    /**
     * Must be assigned from outside before any click handler that uses it fires. Kotlin throws
     * UninitializedPropertyAccessException if it is read before assignment.
     */
    lateinit var onOpenAppListener: OnOpenAppListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order below matters: Hawk must be built before getType reads from it, and
        // resizeItemView must set sizeX before any slide animation uses it.
        setContentView(R.layout.activity_opent_app)

        Hawk.init(this).build()
        checkGif()
        initPermission()
        resizeItemView()
        setConfig()
        listener()
        showButton()
        getType()
    }

    /**
     * Jumps straight to the ads-settings panel with no animation. It moves policy, permission and
     * ads off to the left and places ads-settings at 0. The settings panel keeps whatever offset
     * it already has.
     */
    fun showAdsSetting(isShow: Boolean) {
        isAdsSetting = isShow
        findViewById<RelativeLayout>(R.id.viewPolicy).translationX = -sizeX.toFloat()
        findViewById<RelativeLayout>(R.id.viewPermission).translationX = -sizeX.toFloat()
        findViewById<LinearLayout>(R.id.viewAds).translationX = -sizeX.toFloat()
        findViewById<LinearLayout>(R.id.viewAdsSetting).translationX = 0.toFloat()

    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume because the system can clear these flags while the activity is
        // in the background.
        val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = uiOptions
    }

    private fun checkGif() {
        if (ConfigOpenApp.gif) {
            findViewById<LinearLayout>(R.id.btnGif).visibility = View.VISIBLE
        }
    }

    private fun showButton() {
        // Waits 1000 ms, then slides the button row up from 150 dp below and the close icon down
        // from 100 dp above, each over 300 ms.
        Handler().postDelayed({
            ViewAnimator.animate(findViewById<LinearLayout>(R.id.llButtonWell))
                .translationY(150f, 0f).dp().duration(300).start()

            ViewAnimator.animate(findViewById<ImageView>(R.id.imgClose))
                .translationY(-100f, 0f).dp().duration(300).start()

        }, 1000)

    }

    private fun initPermission() {
        // Both callbacks do the same thing: they slide the ads panel in and the permission panel
        // out. The result of the permission request does not change where the flow goes next.
        permissionApp = PermissionApp(this, {
            showViewPermission(findViewById<LinearLayout>(R.id.viewAds), findViewById<RelativeLayout>(R.id.viewPermission))
        }, {
            showViewPermission(findViewById<LinearLayout>(R.id.viewAds), findViewById<RelativeLayout>(R.id.viewPermission))
        })
    }

    private fun setConfig() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // ConfigOpenApp color must be a valid color string.
        findViewById<RoundableLayout>(R.id.txtIAgree).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorConfirm))
        findViewById<RoundableLayout>(R.id.txtSaveFolder).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorConfirm))
        findViewById<RoundableLayout>(R.id.txtContinueAds).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorConfirm))
        findViewById<RoundableLayout>(R.id.txtIAccPermission).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorConfirm))
        findViewById<RoundableLayout>(R.id.txtContinueAdsSetting).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorConfirm))

        findViewById<TextView>(R.id.txtCancelPolicy).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorClose))
        findViewById<TextView>(R.id.txtCancelSaveFolder).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorClose))
        findViewById<TextView>(R.id.txtCancelPermission).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorClose))

        findViewById<TextView>(R.id.txtAppName).text = ConfigOpenApp.nameApp
        findViewById<TextView>(R.id.txtTitlePermission).text = ConfigOpenApp.titlePermission
        findViewById<TextView>(R.id.txtTitleWell).text = ConfigOpenApp.titlePolicy

        findViewById<TextView>(R.id.txtAdsSetting).text = ConfigOpenApp.textTextAdsSetting
        findViewById<AppCompatEditText>(R.id.edtNameFolder).hint = ConfigOpenApp.folder
        // Adds the folder-name filters once, at setup, so they apply to everything typed or pasted
        // afterwards.
        regexInputEditText(findViewById<AppCompatEditText>(R.id.edtNameFolder))

    }

    private fun resizeItemView() {
        // For example, a 1080 px wide display gives sizeX = 1080, which puts each of these four
        // panels at x = 1080, just past the right edge. The policy panel is left at 0 and is the
        // first one shown.
        val display: Display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        sizeX = size.x
        findViewById<RelativeLayout>(R.id.viewPermission).translationX = sizeX.toFloat()
        findViewById<LinearLayout>(R.id.viewAds).translationX = sizeX.toFloat()
        findViewById<LinearLayout>(R.id.viewSetting).translationX = sizeX.toFloat()
        findViewById<LinearLayout>(R.id.viewAdsSetting).translationX = sizeX.toFloat()

    }

    private fun listener() {
        // Agreeing to the policy moves the flow to the permission panel.
        setOnCustomTouchViewScaleNotOther(findViewById<RoundableLayout>(R.id.txtIAgree), OnCustomClickListener { v, event ->
            showViewPermission(findViewById<RelativeLayout>(R.id.viewPermission), findViewById<RelativeLayout>(R.id.viewPolicy))
        })

        setOnCustomTouchViewScaleNotOther(findViewById<TextView>(R.id.txtCancelPolicy), OnCustomClickListener { v, event -> finish() })

        // Closing or cancelling the permission panel skips the request and goes straight to the
        // ads panel, just as a finished request does.
        setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.imgClosePermission), OnCustomClickListener { v, event -> showDialogPermission() })

        setOnCustomTouchViewScaleNotOther(findViewById<TextView>(R.id.txtCancelPermission), OnCustomClickListener { v, event -> showDialogPermission() })

        // The answer comes back through onRequestPermissionsResult, which passes it on to
        // permissionApp.
        setOnCustomTouchViewScaleNotOther(findViewById<RoundableLayout>(R.id.txtIAccPermission), OnCustomClickListener { v, event -> requestPermission() })

        setOnCustomTouchViewScaleNotOther(findViewById<TextView>(R.id.txtPolicy), OnCustomClickListener { v, event -> onOpenAppListener.onPolicy() })


        setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.imgClose), OnCustomClickListener { v, event -> finish() })


        // Continuing or closing the ads panel brings in the save-folder settings panel.
        setOnCustomTouchViewScaleNotOther(findViewById<RoundableLayout>(R.id.txtContinueAds), OnCustomClickListener { v, event ->
            showViewPermission(
                findViewById<LinearLayout>(R.id.viewSetting),
                findViewById<LinearLayout>(R.id.viewAds)
            )
        })
        setOnCustomTouchViewScaleNotOther(findViewById<RoundableLayout>(R.id.txtContinueAds), OnCustomClickListener { v, event ->
            showViewPermission(
                findViewById<LinearLayout>(R.id.viewSetting),
                findViewById<LinearLayout>(R.id.viewAds)
            )
        })
        setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.imgCloseAds), OnCustomClickListener { v, event ->
            showViewPermission(
                findViewById<LinearLayout>(R.id.viewSetting),
                findViewById<LinearLayout>(R.id.viewAds)
            )
        })

        // In ads-setting mode this button opens the ads-settings panel instead of saving. There,
        // txtContinueAdsSetting does the save.
        setOnCustomTouchViewScaleNotOther(findViewById<RoundableLayout>(R.id.txtSaveFolder), OnCustomClickListener { v, event ->
            if (isAdsSetting) {
                showViewPermission(
                    findViewById<LinearLayout>(R.id.viewAdsSetting),
                    findViewById<LinearLayout>(R.id.viewSetting)
                )
            } else
                saveFolder()

        })

        setOnCustomTouchViewScaleNotOther(findViewById<TextView>(R.id.txtCancelSaveFolder), OnCustomClickListener { v, event ->
            if (isAdsSetting) {
                showViewPermission(
                    findViewById<LinearLayout>(R.id.viewAdsSetting),
                    findViewById<LinearLayout>(R.id.viewSetting)
                )
            } else {
                onOpenAppListener.onFinishActivity()
            }
        })


        setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.imgBackSetting), OnCustomClickListener { v, event ->
            if (isAdsSetting) {
                showViewPermission(
                    findViewById<LinearLayout>(R.id.viewAdsSetting),
                    findViewById<LinearLayout>(R.id.viewSetting)
                )
            } else {
                onOpenAppListener.onFinishActivity()
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById<RoundableLayout>(R.id.txtContinueAdsSetting), OnCustomClickListener { v, event ->
            saveFolder()
        })


        // Goes the other way, sliding the settings panel back in and moving the ads-settings panel
        // out.
        setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.btnSettingAds), OnCustomClickListener { v, event ->
            showViewPermission(
                findViewById<LinearLayout>(R.id.viewSetting),
                findViewById<LinearLayout>(R.id.viewAdsSetting)
            )
        })

        setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.btnApplication), OnCustomClickListener { v, event -> onOpenAppListener.onTopApp() })


        // Each format button first redraws the three indicators with the tapped one selected, then
        // records its extension. Nothing is saved until saveFolder runs.
        findViewById<LinearLayout>(R.id.btnJpg).setOnClickListener {
            setUpdateImageView(
                findViewById(R.id.imgJpg), findViewById(R.id.imgPng), findViewById(R.id.imgGif),
                R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect
            )
            typeSave = ".jpg"
        }
        findViewById<LinearLayout>(R.id.btnPng).setOnClickListener {
            setUpdateImageView(
                findViewById(R.id.imgPng), findViewById(R.id.imgJpg), findViewById(R.id.imgGif),
                R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect
            )
            typeSave = ".png"

        }
        findViewById<LinearLayout>(R.id.btnGif).setOnClickListener {
            setUpdateImageView(
                findViewById(R.id.imgGif), findViewById(R.id.imgPng), findViewById(R.id.imgJpg),
                R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect
            )
            typeSave = ".gif"
        }
        findViewById<LinearLayout>(R.id.btnHight).setOnClickListener {
            // The quality row has only two options, so the third view passed in is null.
            typeHide = "FOMAT_HD"
            setUpdateImageView(
                findViewById(R.id.imgHight), findViewById(R.id.imgCapacity), null,
                R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect
            )

        }
        findViewById<LinearLayout>(R.id.btnCapacity).setOnClickListener {
            typeHide = "FORMAT_DE"
            setUpdateImageView(
                findViewById(R.id.imgCapacity), findViewById(R.id.imgHight), null,
                R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect
            )

        }
    }


    private fun saveFolder() {
        // The folder name is trimmed; if the field is empty the listener receives an empty string,
        // not the hint. The listener is called before Hawk writes, so if it throws, the choices
        // are not saved.
        onOpenAppListener.onSaveClick(findViewById<AppCompatEditText>(R.id.edtNameFolder).text.toString().trim(), typeSave)
        Hawk.put("FOLDER_TYPE", this.typeSave)
        Hawk.put("FOLDER_HIDE", this.typeHide)
    }

    private fun getType() {
        // Defaults match the field initialisers, so a first launch shows jpg and "FORMAT_DE"
        // selected.
        typeSave = Hawk.get("FOLDER_TYPE", ".jpg")
        typeHide = Hawk.get("FOLDER_HIDE", "FORMAT_DE")
        // There is no else branch, so a stored value matching none of these leaves the indicators
        // as the layout draws them, while typeSave still holds that value.
        when (typeSave) {

            ".jpg" -> {
                setUpdateImageView(
                    findViewById(R.id.imgJpg),
                    findViewById(R.id.imgPng),
                    findViewById(R.id.imgGif),
                    R.drawable.custom_image_select,
                    R.drawable.custom_image_unselect,
                    R.drawable.custom_image_unselect
                )
            }

            ".gif" -> {
                setUpdateImageView(
                    findViewById(R.id.imgGif),
                    findViewById(R.id.imgPng),
                    findViewById(R.id.imgJpg),
                    R.drawable.custom_image_select,
                    R.drawable.custom_image_unselect,
                    R.drawable.custom_image_unselect
                )
            }

            ".png" -> {
                setUpdateImageView(
                    findViewById(R.id.imgPng),
                    findViewById(R.id.imgJpg),
                    findViewById(R.id.imgGif),
                    R.drawable.custom_image_select,
                    R.drawable.custom_image_unselect,
                    R.drawable.custom_image_unselect
                )
            }


        }
        when(typeHide){
            "FOMAT_HD" -> {
                setUpdateImageView(
                    findViewById(R.id.imgHight),
                    findViewById(R.id.imgCapacity),
                    null,
                    R.drawable.custom_image_select,
                    R.drawable.custom_image_unselect,
                    R.drawable.custom_image_unselect
                )
            }
            "FORMAT_DE" -> {
                setUpdateImageView(
                    findViewById(R.id.imgCapacity),
                    findViewById(R.id.imgHight),
                    null,
                    R.drawable.custom_image_select,
                    R.drawable.custom_image_unselect,
                    R.drawable.custom_image_unselect
                )
            }
        }
    }

    /**
     * Loads the selected drawable into one view and the unselected drawable into one or two
     * others. The second unselected view is skipped when null, which lets two-option rows use the
     * same method.
     */
    private fun setUpdateImageView(viewSelect: ImageView, viewUnSelectOne: ImageView, viewUnSelectTow: ImageView?, resSelect: Int, resUnSelect1: Int, resUnSelect2: Int) {
        Glide.with(this!!).load(resSelect).into(viewSelect)
        Glide.with(this!!).load(resUnSelect1).into(viewUnSelectOne)
        if (viewUnSelectTow != null) {
            Glide.with(this!!).load(resUnSelect2).into(viewUnSelectTow)
        }

    }

    /**
     * Moves from the permission panel to the ads panel.
     */
    private fun showDialogPermission() {
        showViewPermission(findViewById<LinearLayout>(R.id.viewAds), findViewById<RelativeLayout>(R.id.viewPermission))
    }

    /**
     * Slides viewStart from +sizeX to 0 (into view) and viewEnd from 0 to −sizeX (out to the
     * left), each over 300 ms. With sizeX = 1080, viewStart goes 1080→0 and viewEnd goes 0→−1080.
     * Both views should already be at those start positions, or they will jump before moving.
     */
    private fun showViewPermission(viewStart: View, viewEnd: View) {
        ViewAnimator
            .animate(viewStart)
            .translationX(sizeX.toFloat(), 0f)
            .duration(300)
            .start()
        ViewAnimator
            .animate(viewEnd)
            .translationX(0f, -sizeX.toFloat())
            .duration(300)
            .start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to permissionApp after the framework call; it then runs one of the
        // callbacks set in initPermission.
        permissionApp?.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun requestPermission() {
        permissionApp?.requestPermission(this)

    }


    // Strips characters not allowed in folder names and caps the length at 52
    private fun regexInputEditText(editText: EditText) {
        // Keeps any filters the EditText already has and adds the new ones after them. Android
        // applies filters in array order, so characters are removed before the length cap is
        // checked.
        val value = editText.filters
        editText.filters = value.plus(listOf(
            InputFilter { source, _, _, _, _, _ ->
                source.replace(Regex("[\\\\/:*?\"<>|¿¡$]"), "")
            },
            InputFilter.LengthFilter(52)
        ))
    }
}
