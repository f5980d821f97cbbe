package g3s.photoeditting.utils.vip

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.widget.Toast
import com.g3.libstoryui.utils.IntroVipDialogListener
import g3.module.modulepremium.data.billing.PayPremium
import g3s.photoeditting.R

/**
 * The home screen's VIP offer: the in-app item "premium" through PayPremium, shown in
 * HDPhotoVipDialog. A purchase or a restore that the store confirms stores KEY_PAY_ADS (PayPremium)
 * and runs onVipChanged.
 */
class VipUtils(private val activity: Activity, private val onVipChanged: () -> Unit) {
    private var payPremium: PayPremium? = null
    private var price: String? = null
    private var priceView: TextView? = null
    private var vipDialog: HDPhotoVipDialog? = null

    /** Connects to the store; the price, once known, also shows in priceView. */
    fun creative(priceView: TextView?) {
        this.priceView = priceView
        payPremium = PayPremium(activity, { skuPrice ->
            price = skuPrice
            this.priceView?.text = skuPrice
            vipDialog?.setPrice(skuPrice)
        }, {
            vipDialog?.dismiss()
            onVipChanged.invoke()
        })
    }

    fun showVip() {
        if (payPremium == null) creative(priceView)
        val dialog = HDPhotoVipDialog(activity).createVip()
        price?.let { dialog.setPrice(it) }
        dialog.setCallback(object : IntroVipDialogListener {
            override fun onCloseClick() {
                vipDialog = null
            }

            override fun onBuyClick() {
                if (payPremium?.isServiceConnected() != true || price == null) {
                    Toast.makeText(activity, R.string.txt_story_cannot_connect_google_billing, Toast.LENGTH_SHORT).show()
                    return
                }
                payPremium?.payPremiumAds(SKU_PREMIUM)
            }

            override fun onPolicy() {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.vip_policy_url))))
            }

            override fun onSaleChange() {}
            override fun onAfterPrice() {}
            override fun onBeforePrice() {}
        })
        vipDialog = dialog
        dialog.show()
    }

    /** Asks the store for the items the account owns; PayPremium tells the outcome. */
    fun restoreVip() {
        if (payPremium == null) creative(priceView)
        if (payPremium?.isServiceConnected() != true) {
            Toast.makeText(activity, R.string.txt_storyframes_service_purchase_not_available, Toast.LENGTH_SHORT).show()
            return
        }
        payPremium?.getAllItemPurchase()
    }

    companion object {
        const val SKU_PREMIUM = "premium"
    }
}
