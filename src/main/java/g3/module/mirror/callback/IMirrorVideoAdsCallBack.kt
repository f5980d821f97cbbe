package g3.module.mirror.callback

/** Shows a rewarded video, then runs the given unlock. */
interface IMirrorVideoAdsCallBack {
    fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit)
}
