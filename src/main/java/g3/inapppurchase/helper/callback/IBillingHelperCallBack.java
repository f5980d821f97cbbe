package g3.inapppurchase.helper.callback;

import com.android.billingclient.api.BillingResult;

/** The answer of one billing request (an acknowledgement). */
public interface IBillingHelperCallBack {
    void onSuccess(BillingResult billingResult);
}
