/*
 * Runs the story home screen on top of StorySettingActivity. It forwards ad layout views and the
 * ad on/off flag to the StoryViewManager returned by getInstance, and clears that manager's ads
 * when the screen is destroyed. Creation sets up Hawk storage, calls the overridable setUpListener
 * hook, runs the parent setup and only then builds a PurchaseHelper. A restore request goes from
 * onRestorePurchaseClick through a network check to getAllItemPurchase, which queries purchases
 * only when the helper exists and its billing service is connected. Results arrive in the listener
 * built by getPurchaseHelperListener, and several open methods have empty bodies for subclasses to
 * fill.
 */
package g3.modulestory.activity.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.g3.libstoryui.activity.StorySettingActivity
import com.g3.libstoryui.manager.StoryViewManager
import com.g3.libstoryui.network.StoryNetworkUtils
import com.orhanobut.hawk.Hawk

import g3.inapppurchase.helper.PurchaseHelper
import g3.inapppurchase.helper.PurchaseHelper.PurchaseHelperListener
import g3.modulestory.R
import g3.modulestory.activity.ui.StoryModuleListTemplateActivity
import g3.modulestory.callback.IStoryFrameVideoAdsCallBack

open class StoryHomeActivity : StorySettingActivity() {
    /**
     * Stays null until onCreate has finished the parent setup, which is why getAllItemPurchase and
     * onDestroy both check it for null before use.
     */
    private var purchaseHelper: PurchaseHelper? = null
    open fun  setLayoutAdsListTemplate(layoutAds: View?, layoutLoadingAds : View?){
        StoryViewManager.getInstance(this).setLayoutAdsListTemplate(layoutAds, layoutLoadingAds)
    }

    open fun  setLayoutAdsNativeSmallistTemplate(layout: View?){
        StoryViewManager.getInstance(this).setLayoutAdsNativeSmallistTemplate(layout)
    }

    open fun  setLayoutAdsBottomTemplate(layout: View?, layoutLoadingAds : View?){
        StoryViewManager.getInstance(this).setLayoutAdsBottomTemplate(layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hawk is initialized first, so that it is ready before the overridable setUpListener and
        // the parent onCreate run.
        Hawk.init(this) // Set up Hawk library
            .build()
        setUpListener()
        super.onCreate(savedInstanceState)

        // init purchase helper
        purchaseHelper = PurchaseHelper(this, getPurchaseHelperListener())
    }
    open fun setCallBackWatchVideo(callBack: IStoryFrameVideoAdsCallBack) {

    }
    open fun setUpListener() {

    }
    protected open fun setCallBackWatchAds() {

    }
    fun setShowAds(isShow: Boolean){
        StoryViewManager.getInstance(this).setShowAdsStory(isShow)
    }

    fun onRestorePurchaseClick() {
        // check network -> check service purchase -> getAllItemPurchase
        if (StoryNetworkUtils.isOnline(this)) {
            getAllItemPurchase()
        } else {
            // When offline, no billing call is made at all and the user only sees this toast.
            val noInternetText = this.getString(R.string.story_no_internet);
            showToast(noInternetText)
        }
    }

    fun getAllItemPurchase() {
        // This returns early with a toast when the helper is missing, for example before onCreate
        // has built it, or when its billing connection is not up, rather than querying a client
        // that is not connected.
        if(purchaseHelper == null || !purchaseHelper!!.isServiceConnected()){
            val notAvailableText = this.getString(R.string.txt_storyframes_service_purchase_not_available);
            showToast(notAvailableText)
        } else {
            Log.d("TTT: ", "getAllItemPurchase")
            // Only the in-app product type is requested, so subscriptions are not part of a
            // restore.
            purchaseHelper!!.getPurchasedItems(BillingClient.SkuType.INAPP)
        }
    }

    open fun checkVipAndHideAllAds(){
    }

    fun getPurchaseHelperListener(): PurchaseHelperListener {
        return object : PurchaseHelperListener {
            override fun onPurchasehistoryResponse(purchasedItems: List<Purchase>?) {
                Log.d(TAG, "onPurchasehistoryResponse: $purchasedItems")
                // Null and empty lists are handled the same way, and both show the no-item toast.
                if(purchasedItems != null && !purchasedItems.isEmpty()) {
                    for(item in purchasedItems) {
                    }
                } else {
                    val noItemText = this@StoryHomeActivity.getString(R.string.txt_storyframes_no_item_purchased);
                    showToast(noItemText)
                }
            }

            override fun onSkuQueryResponse(skuDetails: List<SkuDetails>?) {
            }

            override fun onPurchasesUpdated(
                billingResult: BillingResult,
                purchases: List<Purchase>?
            ) {

            }

            override fun onServiceConnected(resultCode: Int) {
            }
        }
    }

    private fun savePurchaseItem(purchaseItem: Purchase){
        try {
            this@StoryHomeActivity.runOnUiThread(Runnable {
                Hawk.put("KEY_PURCHASE_ITEM", purchaseItem)
            })

        } catch (e: Exception) {
            Log.e(
                "StoryHomeActivity: ",
                "Error: " + e.message
            )
        }
        val restoreSuccessText = this@StoryHomeActivity.getString(R.string.txt_storyframes_restore_purchase_success);
        showToast(restoreSuccessText)

    }

    open fun clickButtonCreateStory(view: View){
        // The request code 8001 marks this launch when the template list returns a result to
        // onActivityResult.
        startActivityForResult(Intent(this, StoryModuleListTemplateActivity::class.java), 8001)
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }


    override fun onDestroy() {
        // The parent teardown runs first, then the billing connection is closed if a helper was
        // created, and the view manager's ads are cleared.
        super.onDestroy()
        // close connect billing
        if (purchaseHelper != null) {
            purchaseHelper!!.endConnection()
        }

        StoryViewManager.getInstance(this).clearAds()
    }

    companion object {
        /**
         * This tag is used by the purchase-history log in the listener.
         */
        const val TAG = "StoryHomeActivity: "
    }
}
