/*
 * Configures an inherited photo picker from the launching intent and returns the chosen paths to
 * the caller. The caller puts KEY_ACTION and the limit extras on the intent, and onCreate reads
 * them. It then writes the cap and a mode string into fields of PickImageActivity, loads a native
 * ad and calls checkView. When the base picker calls resultPickImage, that mode string decides
 * whether one path or the whole list goes back before the activity finishes.
 */
package com.dorrilia.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrilia.R
import g3.module.loaderphoto.PickImageActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import mylibsutil.util.SharePrefUtils

class PickImageExtendsActivity : PickImageActivity() {

    /*-----------------------------
    | Widget
    |-----------------------------*/

    // view
    private var txtMessageSelectImage: TextView? = null

    /*-----------------------------
    | Data
    |-----------------------------*/

    private var isOnlyShowFullAdmob: Boolean = false
    private var isShowAdFull: Boolean = false
    var PATH_FILE_SAVE_TEMP = "Temp"

    /**
     * These are the fallbacks used when the intent lacks the limit extras, so a caller that sends
     * no KEY_LIMIT_MAX_IMAGE gets a cap of 9.
     */
    private val LIMIT_IMAGE_MAX_DEFAULT = 9
    private val LIMIT_IMAGE_MIN_DEFAULT = 1

    private var limitImageMax = LIMIT_IMAGE_MAX_DEFAULT
    private var limitImageMin = LIMIT_IMAGE_MIN_DEFAULT

    /**
     * Defaults to collage mode, and onCreate overwrites it with the KEY_ACTION extra.
     */
    var actionPick: Int = ACTION_PIC_COLLAGE

    // auto gọi
    override fun onCreate(savedInstanceState: Bundle?) {

        //region ## Setting
        super.onCreate(savedInstanceState)
        //endregion

        //region ## Initialization
        val intent = intent//này phải lấy intent từ activity chứ không phải Bundle đâu nhé

        limitImageMax = intent.getIntExtra(KEY_LIMIT_MAX_IMAGE, LIMIT_IMAGE_MAX_DEFAULT)
        limitImageMin = intent.getIntExtra(KEY_LIMIT_MIN_IMAGE, LIMIT_IMAGE_MIN_DEFAULT)
        // Any value other than ACTION_PIC_COLLAGE, including ACTION_PICK_IMAGE (1) and
        // ACTION_PIC_VIDEO (2), takes the single-photo branch below.
        actionPick = intent.getIntExtra(KEY_ACTION, ACTION_PIC_COLLAGE)
        Log.d("LOC_VP_PICK", "actionPick=" + actionPick)
        Log.d("LOC_VP_PICK", "limitImageMin=" + limitImageMin)
        Log.d("LOC_VP_PICK", "limitImageMax=" + limitImageMax)
        //endregion

        //region ## Logic
        if (actionPick == ACTION_PIC_COLLAGE) {
            // the formatted message is built but not shown
            String.format(resources.getString(R.string.text_message_select_image), limitImageMin, limitImageMax)
            // Hands the cap to the base picker; in single-photo mode this field keeps whatever
            // value the base class gives it.
            mNumberMaxImages = limitImageMax
            // resultPickImage compares against these exact strings, so they must stay in sync; any
            // mode other than PICK_A_PHOTO returns a list.
            mIntentFromSelectImage = "PICK_MULTIPLE_PHOTO"
            Log.d("LOC_VP_PICK", "ACTION_PIC_COLLAGE")
        } else {
            mIntentFromSelectImage = "PICK_A_PHOTO"
            Log.d("LOC_VP_PICK", "ACTION_PICK_IMAGE")
        }
        //endregion

        //region ## Ads
        InstanceConnectLibWithAds.loadAdsNative(findViewById<LinearLayout>(R.id.mgLayoutAds), InstanceConnectLibWithAds.native180)
        //endregion

        checkView()
    }

    // override super
    override fun resultPickImage(listString: ArrayList<String>) {

        // province
        val intentData = Intent()
        // The extras below are put on this same Intent object after it is passed to setResult, and
        // finish then closes the activity.
        setResult(Activity.RESULT_OK, intentData);

        // điều kiện
        if (mIntentFromSelectImage == "PICK_A_PHOTO") {
            // Only the first path is sent back, and an empty list would throw
            // IndexOutOfBoundsException here.
            intentData.putExtra(KEY_PATH_IMAGE_RESULT, listString[0]);
        }

        // data
        else {
            // Multi-pick returns the whole list in the order the base picker supplied it.
            intentData.putStringArrayListExtra(KEY_DATA_RESULT, listString);
        }

        // save
        finish()
    }

    companion object {

        // timer
        var FACEBOOK_DELAY_TIME = 800

        // action
        const val ACTION_PIC_COLLAGE = 0
        const val ACTION_PICK_IMAGE = 1

        const val KEY_SHOW_FULL_AD_ON_RESULT = "SHOW_FULL_AD_ON_RESULT"
        const val KEY_FOLDER_CAMERA = "KEY_FOLDER_CAMERA";
        const val KEY_FOLDER_DETAIL = "KEY_FOLDER_DETAIL";

        const val BUNDLE_SHOW_FULL_ONLY_ADMOB = "BUNDLE_SHOW_FULL_ADMOB"

        /**
         * This intent extra holds ACTION_PIC_COLLAGE, ACTION_PICK_IMAGE or ACTION_PIC_VIDEO, and a
         * missing extra means collage.
         */
        const val KEY_ACTION = "KEY_ACTION"

        /*
         * ACTION CODE
         */
        // PICK IMAGE FOR MULTIPLE
        const val KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE"
        const val KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE"

        /*
         * ACTION RESULT
         */
        // SINGLY
        const val KEY_PATH_IMAGE_RESULT = "KEY_PATH_IMAGE_RESULT"

        // SEVERAL
        const val KEY_DATA_RESULT = "KEY_DATA_RESULT"


        // share key
        const val KEY_SAVE_TIME_CACHE_DATA_ALBUM = "KEY_SAVE_TIME_CACHE_DATA_ALBUM";
        const val ACTION_PIC_VIDEO = 2
        /**
         * Cache lifetime in milliseconds: 2 × 60 × 1000 = 120000, which is two minutes.
         */
        const val TIME_CACHE_DATA_ALBUM = 2 * 60L * 1000 // 2 mins cache

        // must pick all image
        const val MUST_PICK_ALL_IMAGE = "MUST_PICK_ALL_IMAGE"

        // clear cache
        fun clearCache() {

            // reset the cached album data
            SharePrefUtils.putString("KEY_CACHE_DATA_ALBUM", "")

            // reset the time the album data was saved
            SharePrefUtils.putLong(KEY_SAVE_TIME_CACHE_DATA_ALBUM, 0)
        }
    }
}
