/*
 * Extends the library's template list screen with navigation and in-app billing. On creation it
 * hands ad layouts to the base class and builds a PurchaseHelper. It also installs callbacks so
 * that tapping a template opens the editor activity and a buy button launches a billing flow.
 * Billing results come back through the listener from getPurchaseHelperListener, which writes
 * SkuDetails onto the shared TemplateStoryCacheData photo list and acknowledges purchased items.
 * Purchase and SKU queries are started both by onServiceConnected and by the
 * StoryUIEventUpdatePurcahseHistory event, and isPurchaseQueryPending coordinates the two so a
 * purchase query made before the billing service connects is deferred until onServiceConnected. A
 * successful editor result that carries a saved path is passed back as this activity's own result.
 */
package g3.modulestory.activity.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.g3.libstoryui.activity.StoryListTemplateActivity
import com.g3.libstoryui.adapter.StoryListTemplateAdapter
import com.g3.libstoryui.callback.IStoryHomeContentListener
import com.g3.libstoryui.dialog.StoryUIDialogBuySuccessBottomSheet
import com.g3.libstoryui.dialog.StoryUIDialogInappBottomSheet
import com.g3.libstoryui.event.StoryUIEventUpdatePurcahseHistory
import com.g3.libstoryui.manager.StoryViewManager
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject
import com.g3.libstoryui.utils.TemplateStoryCacheData

import g3.inapppurchase.helper.PurchaseHelper
import g3.inapppurchase.helper.callback.IBillingHelperCallBack
import g3.modulestory.activity.StoryMainActivity
import g3.modulestory.callback.IStoryFrameVideoAdsCallBack
import g3.modulestory.callback.IStoryVipCallBack


import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Declared open, as are getIntentStart and both showAdsWithTime overloads, so a subclass can
 * change which activity a template opens and how ads are timed.
 */
open class StoryModuleListTemplateActivity : StoryListTemplateActivity() {
    companion object {
        /**
         * Prefix used by every Log.d call in this class.
         */
        const val TAG = "TTT: "
    }

    /**
     * Assigned in onCreate after super.onCreate, so it is null before that and most uses go
     * through ?.; the listener uses purchaseHelper!! only inside a helper callback, after
     * assignment.
     */
    var purchaseHelper: PurchaseHelper? = null
    var callBackVideoAds: IStoryFrameVideoAdsCallBack? = null
    var callBackVip: IStoryVipCallBack? = null
    /**
     * True while a purchase query waits for the billing connection: getAllItemPurchase sets it,
     * onServiceConnected clears it, and onEvent reads it to avoid issuing queries while one is
     * deferred.
     */
    var isPurchaseQueryPending = false
    /**
     * Taken from the template RecyclerView when ads are enabled and read by the scroll listener
     * installed in initRecyclerViewCateWithAds.
     */
    var layoutManagerCate: LinearLayoutManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The ad layouts and the show-ads flag come from StoryViewManager and are handed to the
        // base class before super.onCreate runs.
        this@StoryModuleListTemplateActivity.setLayoutAdsListTemplate(
            StoryViewManager.getInstance(this@StoryModuleListTemplateActivity).getLayoutAds(),
            StoryViewManager.getInstance(this@StoryModuleListTemplateActivity).getLayoutLoadingAds()
        )
        this@StoryModuleListTemplateActivity.setLayoutAdsNativeSmallistTemplate(
            StoryViewManager.getInstance(this@StoryModuleListTemplateActivity).getLayoutAdsSmall()
        )
        this@StoryModuleListTemplateActivity.setLayoutAdsBottomTemplate(
            StoryViewManager.getInstance(this@StoryModuleListTemplateActivity).getLayoutAdsBottom()
        )
        this@StoryModuleListTemplateActivity.setShowAds(
            StoryViewManager.getInstance(this@StoryModuleListTemplateActivity).isShowAdsStory()
        )
        super.onCreate(savedInstanceState)


        // The helper is created before the buy callback below can use it, and its listener
        // receives every billing response for this screen.
        setupBillingClientStory()
        this@StoryModuleListTemplateActivity.storyListTemplateModule?.setCallBackHome(
            object : IStoryHomeContentListener {
                override fun onLoadTopNativeAds(viewGroup: ViewGroup) {

                }

                override fun onLoadTopApp(viewGroup: ViewGroup) {
                }

                override fun onLoadTopFeatureApp(viewGroup: ViewGroup) {

                }

                // Types 0, 1 and 2 each start getIntentStart's activity with the same three extras
                // and request code 1002, which onActivityResult matches; any other type starts
                // nothing. The photo extra is the result of cloneWithOutSku() rather than
                // photoObject itself.
                override fun onSelect(
                    position: Int,
                    dataObject: DataPhotoObject,
                    photoObject: PhotoObject,
                    afterClick: Function0<Unit>
                ) {
                    try {
                        when (dataObject.getType()) {
                            0 -> {
                                val resultIntent = getIntentStart(this@StoryModuleListTemplateActivity)
                                resultIntent.putExtra(
                                    "STORY_PHOTO_OBJECT",
                                    photoObject.cloneWithOutSku()
                                )
                                resultIntent.putExtra("STORY_PHOTO_DATA_OBJECT", dataObject)
                                resultIntent.putExtra("STORY_PHOTO_OBJECT_INDEX_ITEM", position)
                                this@StoryModuleListTemplateActivity.startActivityForResult(
                                    resultIntent, 1002
                                )
                            }
                            1 -> {
                                val resultIntent = getIntentStart(this@StoryModuleListTemplateActivity)
                                resultIntent.putExtra(
                                    "STORY_PHOTO_OBJECT",
                                    photoObject.cloneWithOutSku()
                                )
                                resultIntent.putExtra("STORY_PHOTO_DATA_OBJECT", dataObject)
                                resultIntent.putExtra("STORY_PHOTO_OBJECT_INDEX_ITEM", position)
                                this@StoryModuleListTemplateActivity.startActivityForResult(
                                    resultIntent, 1002
                                )
                            }
                            2 -> {
                                val resultIntent = getIntentStart(this@StoryModuleListTemplateActivity)
                                resultIntent.putExtra(
                                    "STORY_PHOTO_OBJECT",
                                    photoObject.cloneWithOutSku()
                                )
                                resultIntent.putExtra("STORY_PHOTO_DATA_OBJECT", dataObject)
                                resultIntent.putExtra("STORY_PHOTO_OBJECT_INDEX_ITEM", position)
                                this@StoryModuleListTemplateActivity.startActivityForResult(
                                    resultIntent, 1002
                                )
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // Failures while building or starting the intent are only printed, and the
                        // list stays open.
                        e.printStackTrace()
                    }
                }

                override fun onSelectShowAll(
                    listPhotoStory: MutableList<DataPhotoObject>,
                    folderName: String,
                    photoObject: PhotoObject
                ) {

                }

                override fun onMyStoryClick(view: View) {}

                override fun onCreateStoryClick(view: View) {
                }

                override fun onPhotoEditorClick(view: View) {
                }

                override fun onFramesClick(view: View) {
                }

                override fun onPIPClick(view: View) {
                }

                override fun onCollageClick(view: View) {
                }
            }
        )

        // The buy button launches a flow for the SkuDetails that onSkuQueryResponse attached to
        // the photo object. That method attaches details only to type 2 entries. This listener is
        // also what callBackVip holds after onCreate.
        this@StoryModuleListTemplateActivity.setCallBackInAppStory(object : IStoryVipCallBack {
            override fun onBtnBuyClick(
                dataObject: DataPhotoObject,
                photoObject: PhotoObject,
                position: Int
            ) {
                purchaseHelper?.launchBillingFLow(photoObject.getSkuDetail())
            }

            override fun onBtnNotNowClick() {
            }
        })


    }
    /**
     * Defaults to StoryMainActivity; overriding it redirects every template tap, since all three
     * onSelect branches build their intent here.
     */
    open fun getIntentStart(context: Context) : Intent {
        return Intent(context, StoryMainActivity::class.java)
    }

    /**
     * Delegates directly to the base class's setSelectTab.
     */
    fun setStoryPosition(position: Int) {
        setSelectTab(position)
    }

    /**
     * The default shows no ad and runs the continuation at once; an override must still invoke
     * afterShowAds, or the follow-up action never happens.
     */
    open fun showAdsWithTime(afterShowAds: Function0<Unit>) {
        afterShowAds.invoke()
    }

    /**
     * Same default as the overload above; the DataPhotoObject is not used here.
     */
    open fun showAdsWithTime(
        afterShowAds: Function0<Unit>,
        mDataPhotoObject: DataPhotoObject
    ) {
        afterShowAds.invoke()
    }


    fun setCallBackVideoAdsStory(callback: IStoryFrameVideoAdsCallBack) {
        this@StoryModuleListTemplateActivity.callBackVideoAds = callback
    }

    /**
     * A later call replaces the buy-launching callback that onCreate installs.
     */
    fun setCallBackInAppStory(callBack: IStoryVipCallBack) {
        this@StoryModuleListTemplateActivity.callBackVip = callBack
    }


    /**
     * Passes the listener from getPurchaseHelperListener, so SKU, purchase-history, update and
     * connection responses all reach that one object.
     */
    private fun setupBillingClientStory() {
        purchaseHelper =
            PurchaseHelper(this@StoryModuleListTemplateActivity, getPurchaseHelperListener())
    }

    /**
     * Queries INAPP purchases only when the helper reports a connection; otherwise it marks the
     * query pending and returns, leaving onServiceConnected to issue it.
     */
    fun getAllItemPurchase() {
        if (purchaseHelper?.isServiceConnected() == true) {
            Log.d(TAG, "getAllItemPurchase")
            purchaseHelper?.getPurchasedItems(BillingClient.SkuType.INAPP)
        } else {
            // Deferred until the billing service reports it is connected
            isPurchaseQueryPending = true
        }
    }

    /**
     * The billing connection is ended after the base class's onDestroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        purchaseHelper?.endConnection()
    }

    private fun verifyPurchase(purchaseItem: Purchase) {}

    /**
     * Returns the first cached PhotoObject whose folder name equals category, or null when the
     * list is null or nothing matches; with folders A, B, B, asking for B returns the first B.
     */
    fun getPhotoObjectByCategory(category: String): PhotoObject? {
        TemplateStoryCacheData.templateStoryObject.getListPhoto()?.forEach {
            if (it.getFolderName() == category) {
                return it
            }
        }
        return null
    }

    private fun showVipDialog(
        dataObject: DataPhotoObject,
        position: Int,
        photoObject: PhotoObject,
        clickNotNow: Function0<Unit>,
        clickBuy: Function0<Unit>
    ) {
        var mPhotoObjectInapp: PhotoObject?
        var dialogInApp: StoryUIDialogInappBottomSheet? = null
        val it = dataObject.getCategory()
        mPhotoObjectInapp = if (it != null) getPhotoObjectByCategory(it) else null

        if (mPhotoObjectInapp != null) {
            if (mPhotoObjectInapp.getListDataPhoto() != null) {
                dialogInApp = StoryUIDialogInappBottomSheet(
                    dataObject,
                    mPhotoObjectInapp,
                    position,
                    clickNotNow,
                    clickBuy
                )

            }
            dialogInApp?.show(supportFragmentManager, "StoryUiDialogInApp")

        }

    }

    /**
     * Attaches a scroll listener that, on every scroll until the adapter's hasAddAds() is true,
     * hands the ad layouts to the adapter and calls addAdsTodAdapter.
     */
    private fun initRecyclerViewCateWithAds() {
        Log.d(TAG, "initRecyclerViewCateWithAds")
        val listTemplateAdapter = this@StoryModuleListTemplateActivity.storyListTemplateModule
            ?.rvListTemplate?.adapter as StoryListTemplateAdapter
        layoutManagerCate = this@StoryModuleListTemplateActivity.storyListTemplateModule
            ?.rvListTemplate?.layoutManager as LinearLayoutManager
        storyListTemplateModule?.rvListTemplate
            ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The hasAddAds() check is repeated on each scroll event, so the work below
                    // keeps running until the adapter reports true.
                    if (listTemplateAdapter.hasAddAds() == false && layoutManagerCate != null) {
                        val totalItemCount = layoutManagerCate?.itemCount
                        val endVisibleItem =
                            (layoutManagerCate as LinearLayoutManager).findLastVisibleItemPosition()
                        val firstVisibleItem =
                            (layoutManagerCate as LinearLayoutManager).findFirstVisibleItemPosition()
                        // Spread of the visible positions: first 3 and last 7 give 4; it is passed
                        // with the total item count to addAdsTodAdapter.
                        val countVisibleItem = endVisibleItem - firstVisibleItem


                        if (this@StoryModuleListTemplateActivity.layoutAds != null) {
                            listTemplateAdapter.setAdsLayout(
                                this@StoryModuleListTemplateActivity,
                                this@StoryModuleListTemplateActivity.layoutAds!!
                            )
                        }

                        // addAdsTodAdapter is reached only when a loading-ads layout exists and
                        // itemCount was read from a non-null layout manager.
                        if (this@StoryModuleListTemplateActivity.layoutLoadingAds != null) {
                            listTemplateAdapter.setLoadingAds(
                                this@StoryModuleListTemplateActivity,
                                this@StoryModuleListTemplateActivity.layoutLoadingAds!!
                            )
                            totalItemCount?.let { listTemplateAdapter.addAdsTodAdapter(it,countVisibleItem) }

                        }


                    }
                }
            })

    }

    /**
     * Builds the single listener given to PurchaseHelper; its methods update the shared cache,
     * acknowledge purchases and rerun the queries once the service connects.
     */
    fun getPurchaseHelperListener(): PurchaseHelper.PurchaseHelperListener {
        return object : PurchaseHelper.PurchaseHelperListener {
            override fun onSkuQueryResponse(skuDetails: MutableList<SkuDetails>?) {
                Log.d(TAG, "onSkuQueryResponse: $skuDetails")
                // A null or empty SKU list and an empty cached photo list are both ignored.
                if (skuDetails?.isNullOrEmpty() == false) {
                    if (!TemplateStoryCacheData.templateStoryObject.getListPhoto().isNullOrEmpty()) {
                        // Each SkuDetails is matched against every cached type 2 entry whose
                        // in-app id equals its sku, so two entries sharing an id both receive it.
                        skuDetails.forEach { skuDetails ->
                            TemplateStoryCacheData.templateStoryObject.getListPhoto()?.forEach {
                                if (it.getType() == 2 &&
                                    it.getIdInapp() == skuDetails.sku
                                ) {
                                    it.setSkuDetail(skuDetails)
                                }
                            }
                        }
                    }
                }

            }

            override fun onPurchasehistoryResponse(purchasedItemsCallBack: MutableList<Purchase>?) {
                Log.d(TAG, "onPurchasehistoryResponse: $purchasedItemsCallBack")
                // Nothing is done when the list is null or empty or the cache has no photos, and
                // items whose state is not PURCHASED, such as pending ones, are skipped.
                if (purchasedItemsCallBack?.isNullOrEmpty() == false) {
                    if (!TemplateStoryCacheData.templateStoryObject.getListPhoto().isNullOrEmpty()) {
                        purchasedItemsCallBack.forEach { purchaseItem ->
                            if (purchaseItem.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                // Unacknowledged purchases are acknowledged first and reach
                                // verifyPurchase only when the response code is OK or
                                // ITEM_ALREADY_OWNED; already acknowledged purchases go straight
                                // to verifyPurchase.
                                if (!purchaseItem.isAcknowledged) {
                                    purchaseHelper!!.acknowledgePurchase(
                                        purchaseItem,
                                        object : IBillingHelperCallBack {
                                            override fun onSuccess(
                                                response: BillingResult?
                                            ) {
                                                // A null BillingResult gives a null code, which
                                                // matches neither accepted code, so verifyPurchase
                                                // is not called.
                                                val codeResponse = response?.responseCode
                                                val messageResponse =
                                                    response?.debugMessage
                                                Log.d(
                                                    TAG,
                                                    "onPurchasehistoryResponse code response: $codeResponse"
                                                )
                                                Log.d(
                                                    TAG,
                                                    "onPurchasehistoryResponse message response: $messageResponse"
                                                )
                                                if (codeResponse == BillingClient.BillingResponseCode.OK ||
                                                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED == codeResponse
                                                ) {
                                                    this@StoryModuleListTemplateActivity.verifyPurchase(
                                                        purchaseItem
                                                    )
                                                }
                                            }
                                        }
                                    )
                                } else {
                                    this@StoryModuleListTemplateActivity.verifyPurchase(purchaseItem)
                                }
                            }

                        }
                    }
                }
            }

            /**
             * Only logged; purchases reported here are not written to the cache or acknowledged by
             * this listener.
             */
            override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: MutableList<Purchase>?) {
                Log.d(TAG, "onPurchasesUpdated: $billingResult AND $purchases")
            }

            /**
             * The flag is cleared first, so getAllItemPurchase takes its connected branch if the
             * helper now reports a connection and sets the flag again otherwise; SKU details are
             * requested either way.
             */
            override fun onServiceConnected(resultCode: Int) {
                isPurchaseQueryPending = false
                Log.d(TAG, "onServiceConnected: $resultCode")

                getAllItemPurchase()
                getSkuDetails()
            }
        }
    }

    private fun showDialogSuccessBuy() {
        try {
            this@StoryModuleListTemplateActivity.runOnUiThread {
                val tag = "StoryUIDialogBuySuccessBottomSheet"
                StoryUIDialogBuySuccessBottomSheet.getInstance().showDialogBottomSheet(supportFragmentManager, tag)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Collects the non-empty in-app ids of type 1 and type 2 entries; && binds tighter than ||, so
     * a type 2 entry with an empty id and a type 0 entry with an id are both skipped. Duplicate
     * ids are kept, and no request is made when nothing qualifies.
     */
    private fun getSkuDetails() {
        val listSku = mutableListOf<String>()
        if (!TemplateStoryCacheData.templateStoryObject.getListPhoto().isNullOrEmpty()) {
            TemplateStoryCacheData.templateStoryObject.getListPhoto()?.forEach {
                if (it.getType() == 2 && it.getIdInapp().isNotEmpty() ||
                    it.getType() == 1 && it.getIdInapp().isNotEmpty()
                ) {
                    listSku.add(it.getIdInapp())
                }
            }
            if (listSku.isNullOrEmpty() == false) {
                Log.d(TAG, "getSkuDetails listSku = $listSku")
                purchaseHelper?.getSkuDetails(listSku, BillingClient.SkuType.INAPP)
            }
        }

    }

    /**
     * Delivered on the main thread. Ads get a scroll listener only when isShowAdsStory is true.
     * Queries run only while none is pending: a second event that arrives before the service
     * connects skips them, because onServiceConnected will run both. The loading view is hidden in
     * every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: StoryUIEventUpdatePurcahseHistory) {
        Log.d(TAG, "onEvent StoryUIUpdateListTemplateWithCategory")
        Log.d(TAG, "isPurchaseQueryPending = $isPurchaseQueryPending")
        if (isShowAdsStory == true) {
            initRecyclerViewCateWithAds()
        }
        if (isPurchaseQueryPending == false) {
            getAllItemPurchase()
            getSkuDetails()
        }
        this@StoryModuleListTemplateActivity.storyListTemplateModule?.hideLoading()
    }

    /**
     * Only RESULT_OK for request 1002 with a non-null MSTORY_PATH_SUCCESS extra is handled. The
     * editor's intent becomes this activity's result, and the activity finishes. Any other result
     * leaves the list open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    1002 -> {
                        if (data != null) {
                            val mPathStoryEdt = data.getStringExtra("MSTORY_PATH_SUCCESS")
                            if (mPathStoryEdt != null) {
                                data.putExtra("MSTORY_PATH_SUCCESS", mPathStoryEdt)
                                this.setResult(RESULT_OK, data)
                                this@StoryModuleListTemplateActivity.finish()
                            }
                        }


                    }

                }
            }
        }
    }
}
