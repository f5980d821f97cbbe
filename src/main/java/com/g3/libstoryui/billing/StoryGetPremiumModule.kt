/*
 * Binds the premium screen's views and routes their clicks. viewConfig stores the views, disables
 * the one-month button for users already flagged as ad-free VIP, then attaches listeners. Buy
 * clicks are forwarded to an IStoryGetPremiumEvent callback set through setPremiumCallback, and do
 * nothing when none is set. The back image calls the host Activity's onBackPressed, so context
 * must be an Activity. viewConfig must run before any lateinit view is read.
 */
package com.g3.libstoryui.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.g3.libstoryui.callback.IStoryGetPremiumEvent
import com.orhanobut.hawk.Hawk

class StoryGetPremiumModule(private val context: Context) {
    /**
     * These lateinit views are assigned only in viewConfig, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imgBack: ImageView
    lateinit var btnBuy1Month: RelativeLayout
    lateinit var btnBuy12Months: RelativeLayout
    lateinit var tvPremiumPrice: TextView
    private var tvPremiumTitle: TextView? = null
    private var tvPremiumDes: TextView? = null
    lateinit var tvRemoveAdsPrice: TextView
    private var tvRemoveAdsTitle: TextView? = null
    private var tvRemoveAdsDes: TextView? = null
    lateinit var txtRules: TextView
    /**
     * Listeners read this at click time, so a callback registered after viewConfig still receives
     * clicks.
     */
    private var iWallpaperGetPremiumEvent: IStoryGetPremiumEvent? = null
    fun viewConfig(
        _imgBack: ImageView, _btnBuy1Month: RelativeLayout, _btnBuy12Months: RelativeLayout,
        _txtPremiumAmount: TextView, _txtRemoveAdsAmount: TextView, _txtRules: TextView
    ) {
        imgBack = _imgBack
        btnBuy1Month = _btnBuy1Month
        btnBuy12Months = _btnBuy12Months
        tvPremiumPrice = _txtPremiumAmount
        tvRemoveAdsPrice = _txtRemoveAdsAmount
        txtRules = _txtRules
        // This is the same Hawk key that InstanceModuleStory.isVipAds reads, and a missing value
        // counts as false, which leaves the button enabled.
        val isVipAds = Hawk.get("STORY_BILLING_PREF_IS_VIP_ADS", false)
        // For example, a stored true gives isEnabled false, so the one-month button no longer
        // handles taps.
        btnBuy1Month.isEnabled = !isVipAds
        // Listeners are attached only after every view they touch has been assigned.
        onEvent()
    }

    private fun onEvent() {
        // Casts context to Activity, so a non-Activity context throws ClassCastException when the
        // back image is clicked.
        imgBack.setOnClickListener {
            (context as Activity).onBackPressed()
        }
        btnBuy1Month.setOnClickListener {
            if (iWallpaperGetPremiumEvent != null) {
                iWallpaperGetPremiumEvent!!.onBuy1MonthListener()
            }
        }
        btnBuy12Months.setOnClickListener {
            if (iWallpaperGetPremiumEvent != null) {
                iWallpaperGetPremiumEvent!!.onBuy12MonthsListener()
            }
        }
    }

    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        // Replaces the plain URL span with one that opens the link through this module's context
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(span.url)))
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    private fun setTextViewHTML(text: TextView, html: String) {
        val sequence: CharSequence
        sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text.text = strBuilder
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setPremiumCallback(callback: IStoryGetPremiumEvent) {
        // Replaces any earlier callback, so only the most recent one receives buy events.
        iWallpaperGetPremiumEvent = callback
    }
}
