package g3.dustscratchfilter.listener

/** The host's rewarded video: shows it, then runs the given follow-up (the unlock). */
interface IMsdfVideoAdsCallBack {
    fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit)
}
