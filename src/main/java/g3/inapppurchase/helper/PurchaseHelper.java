/*
 * Keeps one BillingClient for its whole life: the constructor builds it, sends store purchase
 * updates straight to the listener and starts connecting, so the setup answer comes later on the
 * main thread. That answer sets the connected flag, which a service disconnect or endConnection
 * clears, and nothing here reconnects. Queries and acknowledgements go out whatever the flag says
 * and report back through the listener or a callback, passing on the lists but not the response
 * codes.
 */
package g3.inapppurchase.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

import g3.inapppurchase.helper.callback.IBillingHelperCallBack;

/**
 * Play Billing (library 4) for the app's in-app items: connects on creation and reports the
 * setup answer, sku details, owned purchases and purchase updates to its listener.
 */
public class PurchaseHelper {

    public interface PurchaseHelperListener {
        /**
         * Gets the raw setup response code; the helper counts only OK as connected.
         */
        void onServiceConnected(int resultCode);

        void onSkuQueryResponse(List<SkuDetails> skuDetails);

        void onPurchasehistoryResponse(List<Purchase> purchasedItems);

        void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
    }

    private final Context context;
    private final PurchaseHelperListener listener;
    private final BillingClient billingClient;
    /**
     * Set true only by the posted setup answer; read through isServiceConnected.
     */
    private boolean serviceConnected = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PurchaseHelper(Context context, PurchaseHelperListener listener) {
        this.context = context;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    if (this.listener != null) this.listener.onPurchasesUpdated(billingResult, purchases);
                })
                .build();
        // Connects at once; callers learn the outcome only from onServiceConnected.
        startConnection();
    }

    private void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int code = billingResult.getResponseCode();
                // reported on the main thread after the constructor returns, as the store answers
                mainHandler.post(() -> {
                    // Written on the main thread before the listener hears the code, so
                    // isServiceConnected already agrees inside onServiceConnected.
                    serviceConnected = code == BillingClient.BillingResponseCode.OK;
                    if (listener != null) listener.onServiceConnected(code);
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag changes; no new connection is started.
                serviceConnected = false;
            }
        });
    }

    public boolean isServiceConnected() {
        return serviceConnected;
    }

    /** The items the account owns (type INAPP or SUBS), reported through onPurchasehistoryResponse. */
    public void getPurchasedItems(String skuType) {
        // The billing result is dropped, so a failed query reaches the listener as just a list of
        // purchases.
        billingClient.queryPurchasesAsync(skuType, (billingResult, purchases) -> {
            if (listener != null) listener.onPurchasehistoryResponse(purchases);
        });
    }

    public void getSkuDetails(List<String> skuList, String skuType) {
        // The skus are copied into a new list before being sent.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(new ArrayList<>(skuList))
                .setType(skuType)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetails) -> {
            // Only the detail list reaches the listener; its response code does not.
            if (listener != null) listener.onSkuQueryResponse(skuDetails);
        });
    }

    /** Opens the store's purchase sheet; needs the Activity the helper was made with. */
    public void launchBillingFLow(SkuDetails skuDetails) {
        // Returns without a word when there are no details or the helper was made with a
        // non-Activity context, such as the application context.
        if (skuDetails == null || !(context instanceof Activity)) return;
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        billingClient.launchBillingFlow((Activity) context, params);
    }

    public void acknowledgePurchase(Purchase purchase, IBillingHelperCallBack callBack) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, billingResult -> {
            // onSuccess gets the result whatever its code, so the callback must check it for
            // failure.
            if (callBack != null) callBack.onSuccess(billingResult);
        });
    }

    public void endConnection() {
        // Cleared first so isServiceConnected reads false at once.
        serviceConnected = false;
        billingClient.endConnection();
    }
}
