/*
 * Runs a first-launch flow of full-width panels: policy, permission, ads, save-folder settings and
 * ads settings. The panels slide sideways between each other. `resizeItemView` measures the screen
 * width into `sizeX` and parks every panel except the policy panel just past the right edge.
 * `showViewPermission` then slides one panel in from the right while pushing another out to the
 * left. `onCreate` only inflates the layout and starts Hawk, so a caller must register a listener
 * and call `initView` before any panel moves. The chosen file extension and quality are saved
 * under Hawk keys and restored on the next `initView`.
 */
package g3.module.libopentapp.ui

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.view.MotionEvent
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
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk
import com.tistory.zladnrms.roundablelayout.RoundableLayout

import g3.module.libopentapp.R
import g3.module.libopentapp.config.ConfigOpenApp
import g3.module.libopentapp.data.PermissionApp
import g3.module.libopentapp.utils.UtilViewOpenApp

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin.Companion.setOnCustomTouchViewScaleNotOther

class OpenHDIndiaAppActivity : AppCompatActivity() {

    /**
     * Built in `initPermission`, so it stays null until `initView` runs; until then
     * `requestPermission` and permission results pass through the safe calls and do nothing.
     */
    private var permissionApp: PermissionApp? = null
    /**
     * Screen width in pixels, used as the slide distance for every panel; it is 0 until
     * `resizeItemView` runs, and then slides and `showAdsSetting` move nothing.
     */
    private var sizeX: Int = 0
    /**
     * When true, the settings panel's save, cancel and back buttons lead to the ads-settings panel
     * instead of saving or finishing.
     */
    private var isAdsSetting: Boolean = false
    /**
     * Extension handed to `onSaveClick` and saved under "FOLDER_TYPE"; the format buttons set it
     * and `getType` overwrites it with the stored value.
     */
    private var typeSave: String = ".jpg"
    /**
     * Quality choice saved under "FOLDER_HIDE"; only "FORMAT_DE" and "FOMAT_HD" are written or
     * matched by this class.
     */
    private var typeHide: String = "FORMAT_DE"

    /**
     * Receives finish, policy, top-app and save events; every call goes through a safe call, so no
     * listener means those buttons do nothing.
     */
    var onOpenAppListener: OnOpenAppListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opent_app)
        // Hawk must be built before `getType` or `saveFolder` read or write the stored choices.
        Hawk.init(this).build()
    }


    /**
     * Order matters: `resizeItemView` must set `sizeX` before any click can slide a panel, and
     * `getType` runs after the views exist so it can mark the stored choices.
     */
    fun initView() {
        if (isLocationIndia()) {
            checkGif()
            initPermission()
            resizeItemView()
            setConfig()
            listener()
            showButton()
            getType()
            UtilViewOpenApp.pushFolder(true, "folder_location")
        } else {
            // The folder push uses false here and true in the branch above, and the listener is
            // told to finish instead of the panels being set up.
            UtilViewOpenApp.pushFolder(false, "folder_location")
            onOpenAppListener?.onFinishActivity()
        }
    }

    fun setOnListener(callback: OnOpenAppListener) {
        onOpenAppListener = callback
    }


    override fun onResume() {
        super.onResume()
        // Re-applied on each resume so that sticky immersive mode, which hides the navigation bar,
        // is restored when the screen returns.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }


    //==============================================================================================
    //-------------------------------------Location Country-----------------------------------------
    fun isLocationIndia(): Boolean {
        return true
    }


    //==============================================================================================
    //-----------------------------------------Public Method----------------------------------------
    fun showAdsSetting(b: Boolean) {
        // Moves the policy, permission and ads panels off to the left and the ads-settings panel
        // to 0, so that panel shows at once. For example, a 1080-pixel width puts the first three
        // at -1080; this needs `sizeX`, so call it after `initView`.
        isAdsSetting = b
        findViewById<RelativeLayout>(R.id.viewPolicy).translationX = -sizeX.toFloat()
        findViewById<RelativeLayout>(R.id.viewPermission).translationX = -sizeX.toFloat()

        findViewById<LinearLayout>(R.id.viewAds).translationX = -sizeX.toFloat()
        findViewById<LinearLayout>(R.id.viewAdsSetting).translationX = 0f
    }


    private fun checkGif() {
        // The GIF option appears only when the config flag is set; otherwise it keeps the
        // visibility the layout gives it.
        if (ConfigOpenApp.gif) {
            findViewById<LinearLayout>(R.id.btnGif).visibility = View.VISIBLE
        }
    }

    //==============================================================================================
    //----------------------------------------Private Method----------------------------------------
    private fun showButton() {
        // After 1000 ms the bottom button row rises from 150 dp below and the close icon drops
        // from 100 dp above, both reaching 0 over 300 ms; `Handler()` posts to the looper of the
        // thread that calls `initView`.
        Handler().postDelayed({
            ViewAnimator.animate(findViewById<LinearLayout>(R.id.llButtonWell))
                    .translationY(150f, 0f)
                    .dp()
                    .duration(300)
                    .start()

            ViewAnimator.animate(findViewById<ImageView>(R.id.imgClose))
                    .translationY(-100f, 0f)
                    .dp()
                    .duration(300)
                    .start()
        }, 1000)
    }

    //--------------------------------Permistion Item-------------------------------------
    private fun initPermission() {
        // Both callbacks given to `PermissionApp` do the same thing: bring the ads panel in from
        // the right and push the permission panel out to the left.
        permissionApp = PermissionApp(this, {
            showViewPermission(findViewById(R.id.viewAds), findViewById(R.id.viewPermission))
        }, {
            showViewPermission(findViewById(R.id.viewAds), findViewById(R.id.viewPermission))
        })
    }

    //----------------------------------Set Config--------------------------------------------
    private fun setConfig() {

        // `Color.parseColor` throws `IllegalArgumentException` if a config color string cannot be
        // parsed, which stops setup at this step.
        findViewById<RoundableLayout>(R.id.txtIAgree).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorConfirm))
        findViewById<RoundableLayout>(R.id.txtSaveFolder).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorConfirm))
        findViewById<RoundableLayout>(R.id.txtContinueAds).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorConfirm))
        findViewById<RoundableLayout>(R.id.txtIAccPermission).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorConfirm))
        findViewById<RoundableLayout>(R.id.txtContinueAdsSetting).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorConfirm))

        findViewById<TextView>(R.id.txtCancelPolicy).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorClose))
        findViewById<TextView>(R.id.txtCancelSaveFolder).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorClose))
        findViewById<TextView>(R.id.txtCancelPermission).setBackgroundColor(Color.parseColor(ConfigOpenApp.colorClose))

        Glide.with(this).load(ConfigOpenApp.iconLogo).into(findViewById<RoundedImageView>(R.id.imgLogoPermission))
        findViewById<TextView>(R.id.txtAppName).text = ConfigOpenApp.nameApp
        findViewById<TextView>(R.id.txtTitlePermission).text = ConfigOpenApp.titlePermission
        findViewById<TextView>(R.id.txtTitleWell).text = ConfigOpenApp.titlePolicy
        findViewById<TextView>(R.id.txtAdsSetting).text = ConfigOpenApp.textTextAdsSetting
        // The config folder name is only a hint, so an untouched field still yields empty text in
        // `saveFolder`.
        findViewById<AppCompatEditText>(R.id.edtNameFolder).hint = ConfigOpenApp.folder
        regexInputEditText(findViewById<AppCompatEditText>(R.id.edtNameFolder))

    }


    //----------------------------------ReSize Item View--------------------------------------
    private fun resizeItemView() {

        val point = Point()
        // Measures the display width in pixels. With a width of 1080, the four panels below sit at
        // `translationX` 1080, just past the right edge, while the policy panel stays at 0 and is
        // seen first.
        windowManager.defaultDisplay.getSize(point)
        sizeX = point.x

        findViewById<RelativeLayout>(R.id.viewPermission).translationX = sizeX.toFloat()
        findViewById<LinearLayout>(R.id.viewAds).translationX = sizeX.toFloat()
        findViewById<LinearLayout>(R.id.viewSetting).translationX = sizeX.toFloat()
        findViewById<LinearLayout>(R.id.viewAdsSetting).translationX = sizeX.toFloat()

    }


    //----------------------------------Auto Listener-----------------------------------------
    private fun listener() {
        // Agreeing to the policy brings the permission panel in and slides the policy panel out.
        setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtIAgree), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                showViewPermission(findViewById(R.id.viewPermission), findViewById(R.id.viewPolicy))
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtCancelPolicy), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                finish()
            }
        })

        // Closing or cancelling the permission panel moves on to the ads panel, the same step
        // taken after a permission result.
        setOnCustomTouchViewScaleNotOther(findViewById(R.id.imgClosePermission), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                showDialogPermission()
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtCancelPermission), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                showDialogPermission()
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtIAccPermission), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                requestPermission()
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtPolicy), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                onOpenAppListener?.onPolicy()
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.imgClose), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                finish()
            }
        })

        // Continuing from the ads panel brings in the settings panel; the close icon below does
        // the same.
        setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtContinueAds), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                showViewPermission(findViewById(R.id.viewSetting), findViewById(R.id.viewAds))
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtContinueAds), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                showViewPermission(findViewById(R.id.viewSetting), findViewById(R.id.viewAds))
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.imgCloseAds), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                showViewPermission(findViewById(R.id.viewSetting), findViewById(R.id.viewAds))
            }
        })

        // In ads-setting mode this returns to the ads-settings panel; otherwise it saves and
        // reports the folder choice straight away.
        setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtSaveFolder), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                if (isAdsSetting) {
                    showViewPermission(findViewById(R.id.viewAdsSetting), findViewById(R.id.viewSetting))
                } else {
                    saveFolder()
                }
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtCancelSaveFolder), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                if (isAdsSetting) {
                    showViewPermission(findViewById(R.id.viewAdsSetting), findViewById(R.id.viewSetting))
                } else {
                    onOpenAppListener?.onFinishActivity()
                }
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.imgBackSetting), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                if (isAdsSetting) {
                    showViewPermission(findViewById(R.id.viewAdsSetting), findViewById(R.id.viewSetting))
                } else {
                    onOpenAppListener?.onFinishActivity()
                }
            }
        })

        // Confirming on the ads-settings panel saves with whatever extension and quality are
        // selected at that moment.
        setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtContinueAdsSetting), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                saveFolder()
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.btnSettingAds), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                showViewPermission(findViewById(R.id.viewSetting), findViewById(R.id.viewAdsSetting))
            }
        })

        setOnCustomTouchViewScaleNotOther(findViewById(R.id.btnApplication), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                onOpenAppListener?.onTopApp()
            }
        })

        // The format buttons only change the icons and `typeSave`; nothing is stored until
        // `saveFolder` runs.
        findViewById<LinearLayout>(R.id.btnJpg).setOnClickListener {
            setUpdateImageView(findViewById(R.id.imgJpg), findViewById(R.id.imgPng), findViewById(R.id.imgGif), R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect)
            typeSave = ".jpg"
        }

        findViewById<LinearLayout>(R.id.btnPng).setOnClickListener {
            setUpdateImageView(findViewById(R.id.imgPng), findViewById(R.id.imgJpg), findViewById(R.id.imgGif), R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect)
            typeSave = ".png"
        }

        findViewById<LinearLayout>(R.id.btnGif).setOnClickListener {
            setUpdateImageView(findViewById(R.id.imgGif), findViewById(R.id.imgPng), findViewById(R.id.imgJpg), R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect)
            typeSave = ".gif"
        }

        findViewById<LinearLayout>(R.id.btnHight).setOnClickListener {
            typeHide = "FOMAT_HD"
            // The quality pair has two icons, so null is passed for the third view and its
            // drawable argument is ignored.
            setUpdateImageView(findViewById(R.id.imgHight), findViewById(R.id.imgCapacity), null, R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect)
        }

        findViewById<LinearLayout>(R.id.btnCapacity).setOnClickListener {
            typeHide = "FORMAT_DE"
            setUpdateImageView(findViewById(R.id.imgCapacity), findViewById(R.id.imgHight), null, R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect)
        }

    }


    private fun saveFolder() {
        // The trimmed folder name goes to the listener before the choices are written, so a name
        // of only spaces arrives as an empty string.
        onOpenAppListener?.onSaveClick(findViewById<AppCompatEditText>(R.id.edtNameFolder).text.toString().trim(), typeSave)


        Hawk.put("FOLDER_TYPE", typeSave)
        Hawk.put("FOLDER_HIDE", typeHide)
    }

    private fun getType() {
        // Defaults apply when nothing is stored; a stored value matching no branch below leaves
        // the icons as the layout draws them.
        typeSave = Hawk.get("FOLDER_TYPE", ".jpg")
        typeHide = Hawk.get("FOLDER_HIDE", "FORMAT_DE")

        when (typeSave) {
            ".jpg" -> setUpdateImageView(findViewById(R.id.imgJpg), findViewById(R.id.imgPng), findViewById(R.id.imgGif), R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect)
            ".png" -> setUpdateImageView(findViewById(R.id.imgPng), findViewById(R.id.imgJpg), findViewById(R.id.imgGif), R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect)
            ".gif" -> setUpdateImageView(findViewById(R.id.imgGif), findViewById(R.id.imgPng), findViewById(R.id.imgJpg), R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect)
        }

        when (typeHide) {
            "FORMAT_DE" -> setUpdateImageView(findViewById(R.id.imgCapacity), findViewById(R.id.imgHight), null, R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect)
            "FOMAT_HD" -> setUpdateImageView(findViewById(R.id.imgHight), findViewById(R.id.imgCapacity), null, R.drawable.custom_image_select, R.drawable.custom_image_unselect, R.drawable.custom_image_unselect)
        }
    }

    //----------------------------------Set Icon Image View-----------------------------
    private fun setUpdateImageView(viewSelect: ImageView, viewUnSelectOne: ImageView, viewUnSelectTow: ImageView?, resSelect: Int, resUnSelect1: Int, resUnSelect2: Int) {
        // Loads the selected drawable into one view and the unselected drawables into the others,
        // which makes these choices behave like radio groups.
        Glide.with(this).load(resSelect).into(viewSelect)
        Glide.with(this).load(resUnSelect1).into(viewUnSelectOne)
        if (viewUnSelectTow != null) {
            Glide.with(this).load(resUnSelect2).into(viewUnSelectTow)
        }
    }

    //----------------------------------Show View Permission---------------------------------
    private fun showDialogPermission() {
        // Uses the same transition as the permission callbacks, so dismissing the permission panel
        // and finishing the request end on the same screen.
        showViewPermission(findViewById(R.id.viewAds), findViewById(R.id.viewPermission))
    }

    private fun showViewPermission(viewStart: View, viewEnd: View) {
        // `translationX(from, to)` starts each view at its from value, so `viewStart` jumps to
        // `sizeX` and slides to 0 while `viewEnd` moves from 0 to `-sizeX`; both run together over
        // 300 ms.
        ViewAnimator.animate(viewStart).translationX(sizeX.toFloat(), 0f).duration(300).start()
        ViewAnimator.animate(viewEnd).translationX(0f, -sizeX.toFloat()).duration(300).start()
    }

    //----------------------------------Permission Result-------------------------------------
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to `PermissionApp`, whose callbacks from `initPermission` then move
        // the panels.
        permissionApp?.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    /**
     * Public, and does nothing until `initView` has created `permissionApp`.
     */
    fun requestPermission() {
        permissionApp?.requestPermission(this)
    }

    //-------------------------------Regex Input Name Folder-----------------------------------
    private fun regexInputEditText(editText: EditText) {
        // Added to any existing filters: the first strips every character in the class from each
        // inserted chunk, so a pasted "a/b:c" becomes "abc", and the length filter then caps the
        // name at 52 characters.
        editText.filters += arrayOf(InputFilter { source, _, _, _, _, _ ->
            source.replace("[\\\\/:*?\"<>|\u00bf\u00a1$]".toRegex(), "")
        }, InputFilter.LengthFilter(52))
    }


}
