/*
 * Declares the callbacks through which a screen hands off user actions: one method per editing
 * tool, background option or menu entry, plus hooks for ads and premium purchase and restore. An
 * implementer must override every method except checkLoadOpenAdsAndInter and
 * onCheckInterstitialAds, which have empty default bodies.
 */
package com.example.hometravelreskinv1.ui.interfacehd

import android.widget.LinearLayout
import com.example.hometravelreskinv1.data.filtersky.DataFilterFolder

interface OnHomeHdPhotoListener {
    fun onReLoadAds()
    fun onLoadAds(layoutAds: LinearLayout)
    fun onPhotoEditor()
    fun onAutoFilter()
    fun onCretiveFrame()
    fun onBackgroundChanger()
    fun onColorBackground()
    fun onEffectBackground()
    fun onTravelBackground()
    fun onEmojiBackground()

    fun onBlurBackground()
    fun onSquareBlur()
    fun onCameraFilterClick()
    /**
     * Receives the start and end parts of a link as separate strings, together with the chosen
     * filter folder item and a title.
     */
    fun onItemFilterClick(startLink: String, endLink: String, item: DataFilterFolder, title: String)

    fun onCartoon()
    fun onColorSplash()
    fun onCollage()
    fun onSketch()

    /**
     * The empty default body means an implementer that ignores these two flags can leave this
     * method out.
     */
    fun checkLoadOpenAdsAndInter(isFinish: Boolean,isFirstTime: Boolean) {

    }

    fun onFilter()
    fun onAutoDoubleExpo()
    fun onBrush()
    fun onDoubleExpo()
    fun onMotion()

    fun onSprial()
    fun onCreativeFrameClick(position: Int)
    fun onCrop()
    fun onFrame()

    fun onBlender()
    fun onBorder()
    fun onPosterStory()
    fun onRotate()

    fun onPip()
    fun onSticker()
    fun onStyleTransfer()
    fun onText()

    fun onMirror()
    fun showDetailImage(path:Int)
    fun onSkyPhoto()

    fun onCheckInterstitialAds() {}

    fun onViewAll()
    fun onCameraGlitch()
    fun onPortrait()
    fun onCrown()
    fun onTatto()
    fun onDrip()
    fun restorePremium()
    fun showVipPremium()
    fun onTopApp()

    fun onSelectTitleSpiral(title: String, type: String)
    fun onSetting()
    fun onFeedback()
    fun onRate()
    fun onPrivacy()
}
