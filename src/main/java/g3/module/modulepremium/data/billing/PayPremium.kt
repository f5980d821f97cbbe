/*
 * Drives a single-product in-app purchase through PurchaseHelper and records success in Hawk under
 * KEY_PAY_ADS. Construction builds the helper with a listener. When the billing service connects,
 * the listener queries details for the premium SKU, stores them and reports the price through
 * setTexCallback. After that, payPremiumAds starts the purchase flow, and acknowledged or
 * previously purchased items set the flag and invoke onPayPremiumSuccess.
 */
package g3.module.modulepremium.data.billing

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.orhanobut.hawk.Hawk

import g3.inapppurchase.helper.PurchaseHelper
import g3.inapppurchase.helper.callback.IBillingHelperCallBack
import g3.module.modulepremium.R

class PayPremium(
    private val context: Context,
    private val setTexCallback: (String) -> Unit,
    private val onPayPremiumSuccess: () -> Unit
) {

    /**
     * Filled only by onSkuQueryResponse; while it is null or empty, payPremiumAds does nothing.
     */
    private var listSkuDetails: List<SkuDetails>? = null
    /**
     * Set to true inside the acknowledge callback and reset to false after each OK purchase batch.
     */
    private var hasItemPurchase: Boolean = false
    private var purchaseHelper: PurchaseHelper? = null

    init {
        purchaseHelper = PurchaseHelper(context, getPurchaseHelperListener())
    }

    fun getAllItemPurchase() {
        purchaseHelper?.let {
            // The query is skipped while the service is not connected, so neither a toast nor a
            // callback follows.
            if (it.isServiceConnected) {
                it.getPurchasedItems(BillingClient.SkuType.INAPP)
            }
        }
    }

    fun payPremiumAds(key: String) {
        if (listSkuDetails.isNullOrEmpty()) {
            return
        }
        launchBilling(key)

    }

    private fun launchBilling(key: String) {
        listSkuDetails?.forEach {
            // Every SKU detail whose id equals key starts a billing flow; an unknown key launches
            // nothing.
            when (it.sku) {
                key -> {
                    purchaseHelper?.launchBillingFLow(it)
                }
            }

        }
    }

    private fun getPurchaseHelperListener(): PurchaseHelper.PurchaseHelperListener {
        Log.d("TAG", "getPurchaseHelperListener ")
        return object : PurchaseHelper.PurchaseHelperListener {
            override fun onSkuQueryResponse(skuDetails: List<SkuDetails>?) {
                Log.d("TAG", "getPurchaseHelperListener onSkuQueryResponse $skuDetails")
                this@PayPremium.listSkuDetails = skuDetails
                fillDataPurchase()
            }

            override fun onServiceConnected(resultCode: Int) {
                Log.d("TAG", "getPurchaseHelperListener onServiceConnected $resultCode")
                // Connection is what triggers the SKU query, so prices and purchasing become
                // available only after this callback.
                getSkuDetails()
            }

            override fun onPurchasehistoryResponse(purchasedItems: List<Purchase>?) {
                Log.d("TAG", "getPurchaseHelperListener onPurchasehistoryResponse $purchasedItems")
                if (!purchasedItems.isNullOrEmpty()) {
                    purchasedItems.forEach {
                        // Each purchased entry shows a toast, sets the flag and calls
                        // onPayPremiumSuccess, so two purchased entries trigger the callback
                        // twice; entries in other states are skipped.
                        if (it?.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            showToast(context.resources.getString(R.string.txt_history_success))
                            Hawk.put("KEY_PAY_ADS", true)
                            onPayPremiumSuccess()
                        }
                    }
                } else {
                    // A null or empty list lands here and tells the user that nothing was bought.
                    showToast(context.resources.getString(R.string.txt_storyframes_no_item_purchased))
                }

            }


            override fun onPurchasesUpdated(
                billingResult: BillingResult?,
                purchases: MutableList<Purchase>?
            ) {
                onPurchasesUpdatedBilling(billingResult, purchases)
            }

        }

    }

    fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    private fun onPurchasesUpdatedBilling(
        billingResult: BillingResult?,
        purchases: MutableList<Purchase>?
    ) {
        // Purchases are handled only for an OK response with a non-null list; a cancelled flow
        // just logs, and other codes reach neither branch.
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
            if (hasItemPurchase) {
                Log.d("UpdatedBilling", "1=$hasItemPurchase")
            }
            hasItemPurchase = false
        } else if (billingResult?.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("UpdatedBilling", "onPurchasesUpdated USER CANCEL")
        }

    }

    private fun handlePurchase(purchase: Purchase) {
        purchaseHelper!!.acknowledgePurchase(purchase, object :
            IBillingHelperCallBack {
            override fun onSuccess(billingResult: BillingResult?) {
                val responseCode = billingResult?.responseCode
                val debugMessage = billingResult?.debugMessage
                // ITEM_ALREADY_OWNED counts as success, so acknowledging an owned item still
                // unlocks premium.
                if (responseCode == BillingClient.BillingResponseCode.OK || responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    hasItemPurchase = true
                    if (hasItemPurchase) {
                        Hawk.put("KEY_PAY_ADS", true)
                        onPayPremiumSuccess()
                    }
                }
            }
        })
    }

    private fun getSkuDetails() {
        val skuList = ArrayList<String>()
        // Only the premium id is queried; fillDataPurchase also matches the test and remove_ads
        // ids if they appear in a response.
        skuList.add("premium")

        purchaseHelper!!.getSkuDetails(skuList, BillingClient.SkuType.INAPP)
    }

    fun fillDataPurchase() {
        if (listSkuDetails.isNullOrEmpty()) {
            return
        }
        listSkuDetails?.forEach {
            val skuName = it.sku
            val skuPrice = it.price
            // Each matching entry forwards its price text, so a response holding one premium
            // detail calls setTexCallback once with that price; other ids are ignored.
            when (skuName) {
                "premium", "android.test.purchased", "remove_ads" -> {
                    setTexCallback(skuPrice)
                }
            }
        }
    }

    /**
     * Returns false both when the helper is missing and when its service is not connected.
     */
    fun isServiceConnected(): Boolean = purchaseHelper?.isServiceConnected == true
}
