/*
 * Blender screen built on BlenderReskinActivity. It registers an item-click listener that does
 * nothing, lets the base class set itself up, and then loads a small native ad into
 * layoutAdsBlender.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import g3.libblender.activity.BlenderReskinActivity
import g3.libblender.module.OnShapeBlenderReskinListeners
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3s.photoeditting.R

class MainBlenderActivity : BlenderReskinActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate, so the listener is already registered when the base
        // activity's setup runs.
        setListener(object : OnShapeBlenderReskinListeners {
            override fun onItemClick() {

            }
        })
        super.onCreate(savedInstanceState)
        //ads
        val layoutAdsBlender = findViewById<LinearLayout>(R.id.layoutAdsBlender)
        InstanceConnectLibWithAds.loadAdsNative(layoutAdsBlender, InstanceConnectLibWithAds.nativeSmall)
    }

    companion object {
        @JvmStatic
        fun startActivityIntent(activity: Activity, path1: String, path2: String) {
            // Both image paths travel as extras, and the result comes back with
            // BlenderReskinActivity.RESULT_INTENT as the request code.
            val intent = Intent(activity, MainBlenderActivity::class.java)
            intent.putExtra("KEY_BLENDER_INTENT1", path1)
            intent.putExtra("KEY_BLENDER_INTENT2", path2)
            activity.startActivityForResult(intent, BlenderReskinActivity.RESULT_INTENT)
        }
    }
}
