/*
 * Sells two one-time in-app products, "premium" and "remove_ads_2", on the premium screen supplied
 * by the base activity. onCreate shows a loading dialog and builds a PurchaseHelper. Its listener
 * runs a chain: connecting triggers getSkuDetails, the SKU response is stored and tagged onto
 * cached template photos, and fillDataPurchase writes the prices and hides the loading dialog. The
 * two buy callbacks search the stored list by SKU string and launch billing. onPurchasesUpdated
 * then either passes each purchase to handlePurchase or, on any other result code, hides the
 * loading dialog.
 */
package g3.modulestory.activity.billing

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.g3.libstoryui.billing.StoryGetPremiumActivity
import com.g3.libstoryui.callback.IStoryGetPremiumEvent
import com.g3.libstoryui.dialog.StoryLoadingDialog
import com.g3.libstoryui.dialog.StoryUIDialogBuySuccessBottomSheet
import com.g3.libstoryui.utils.TemplateStoryCacheData

import g3.inapppurchase.helper.PurchaseHelper
import g3.inapppurchase.helper.PurchaseHelper.PurchaseHelperListener
import g3.modulestory.R

class PhotoStoryGetPremiumActivity : StoryGetPremiumActivity(){
    /**
     * Stays null until onSkuQueryResponse runs, so buy taps before then do nothing.
     */
    private var listSkuDetails: List<SkuDetails>? = null
    var purchaseHelper: PurchaseHelper?= null
    var loadingDialog: Dialog?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shown before the helper is created so the dialog covers the wait for connection and SKU
        // query; fillDataPurchase hides it.
        showLoading()
        purchaseHelper = PurchaseHelper(this@PhotoStoryGetPremiumActivity, getPurchaseHelperListener())

        wallpaperGetPremiumModule?.setPremiumCallback(object : IStoryGetPremiumEvent {
            override fun onBuy1MonthListener() {
                // A null or empty list skips the loop, so no flow starts and no toast is shown.
                if(listSkuDetails != null && !listSkuDetails.isNullOrEmpty()){

                    listSkuDetails?.forEach {
                        if(it.sku == "remove_ads_2"){
                            // The SKU list exists only after a connection, but the connection
                            // state is checked again here before each launch.
                            if(purchaseHelper!!.isServiceConnected) {
                                purchaseHelper?.launchBillingFLow(it)
                            } else {
                                showToastConnectGoogleInapp()
                            }
                        }
                    }
                }
            }

            override fun onBuy12MonthsListener() {
                if(listSkuDetails != null && !listSkuDetails.isNullOrEmpty()){

                    listSkuDetails?.forEach {
                        // The twelve-month button maps to the "premium" SKU, and the one-month
                        // button maps to "remove_ads_2".
                        if(it.sku == "premium"){
                            if(purchaseHelper!!.isServiceConnected) {
                                purchaseHelper?.launchBillingFLow(it)
                            } else {
                                showToastConnectGoogleInapp()
                            }
                        }
                    }
                }
            }

            override fun onRulesListener(url: String) {

            }

        })
    }

    private fun showToastConnectGoogleInapp() {
        Toast.makeText(this@PhotoStoryGetPremiumActivity, getString(R.string.txt_story_cannot_connect_google_billing), Toast.LENGTH_SHORT).show()
    }

    private fun handlePurchase(purchase: Purchase) {

    }

    fun fillDataPurchase(){
        // Prices are matched by SKU string; an empty list leaves the price views unchanged, but
        // the loading dialog is still hidden.
        if(listSkuDetails != null && !listSkuDetails.isNullOrEmpty()) {
            listSkuDetails?.forEach {
                if (it.sku == "premium") {
                    wallpaperGetPremiumModule?.tvPremiumPrice?.text = it.price
                } else if (it.sku == "remove_ads_2") {
                    wallpaperGetPremiumModule?.tvRemoveAdsPrice?.text = it.price
                }
            }
        }
        // Runs even when the query returned nothing, so the screen never stays blocked by the
        // dialog.
        hideLoading()
    }

    fun getPurchaseHelperListener(): PurchaseHelperListener {
        return object : PurchaseHelperListener {
            override fun onServiceConnected(resultCode: Int) {
                Log.d("TTT: ", "onServiceConnected: $resultCode")
                // The SKU query waits until the service connects, because the helper needs a live
                // billing connection.
                getSkuDetails()
            }

            override fun onSkuQueryResponse(skuDetailsList: List<SkuDetails>?) {
                // Stored before the null check, so a null response also clears any earlier list.
                listSkuDetails = skuDetailsList
                Log.d("TTT: ", "onSkuQueryResponse: $skuDetailsList")
                if (skuDetailsList != null && !skuDetailsList.isNullOrEmpty()) {
                    if (TemplateStoryCacheData.templateStoryObject.listPhoto != null
                        && !TemplateStoryCacheData.templateStoryObject.listPhoto.isNullOrEmpty()
                    ) {
                        skuDetailsList.forEach {
                            TemplateStoryCacheData.templateStoryObject.listPhoto!!.forEach { it1 ->
                                if(it1.type == 2 || it1.idInapp.equals("premium")) {
                                    it1.skuDetail = it
                                }
                            }
                        }
                    }

                }
                // Called on every response, including null or empty ones, so loading always ends
                // here.
                fillDataPurchase()
            }

            override fun onPurchasehistoryResponse(purchasedItems: List<Purchase>?) {
                Log.d("TTT: ", "onPurchasehistoryResponse: $purchasedItems")
            }

            override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: List<Purchase>?) {
                Log.d("TTT: ", "onPurchasesUpdated: $billingResult AND $purchases")
                // Purchases are processed only when the code is OK and a list is present.
                if (billingResult != null && billingResult.responseCode == BillingResponseCode.OK
                    && purchases != null
                ) {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                } else if (billingResult != null && billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
                    Log.d("TTT: ", "onPurchasesUpdated USER CANCEL")
                    hideLoading()
                } else {
                    // Any other code, or a null result, just hides the dialog.
                    hideLoading()
                }
            }
        }
    }

    private fun showDialogSuccessBuy() {
        try {
            StoryUIDialogBuySuccessBottomSheet.getInstance().showDialogBottomSheet(supportFragmentManager,
                "StoryUIDialogBuySuccessBottomSheet"
            ) {
                // RESULT_OK is set before finish so the calling screen receives success when the
                // sheet's action fires.
                this@PhotoStoryGetPremiumActivity.setResult(RESULT_OK)
                this@PhotoStoryGetPremiumActivity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getSkuDetails() {
        val ids: ArrayList<String> = ArrayList<String>()
        ids.add("premium")
        // Both IDs are queried as INAPP one-time products, not subscriptions.
        ids.add("remove_ads_2")
        purchaseHelper?.getSkuDetails(ids, BillingClient.SkuType.INAPP)
    }

    fun showLoading() {
        // The dialog is built once and reused; being cancelable, the user can dismiss it with
        // back.
        if (loadingDialog == null) {
            loadingDialog = StoryLoadingDialog().loadingDialog(this@PhotoStoryGetPremiumActivity)
            loadingDialog?.setCancelable(true)
        }
        Log.d("TTT", "SHowloading nao")
        loadingDialog?.show()
    }

    fun hideLoading() {
        // The isShowing check stops dismiss from running on a dialog that was never shown or is
        // already hidden.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            Log.d("TTT", "Hide loading nao")
            loadingDialog!!.dismiss()
        }
    }
}
