package g3.modulestory.callback

/** Shows a rewarded video; the continuation runs when the reward is earned. */
interface IStoryFrameVideoAdsCallBack {
    fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit)
}
