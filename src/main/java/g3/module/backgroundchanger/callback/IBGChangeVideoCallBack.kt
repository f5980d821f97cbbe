package g3.module.backgroundchanger.callback

/** Asks the host to show a rewarded video for a locked category, then to run the continuation. */
interface IBGChangeVideoCallBack {
    fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit)
}
