package g3.modulepip.utils

import com.orhanobut.hawk.Hawk

/** Whether the rewarded video that unlocks the locked PIP frames has been watched to the end. */
object PIPUtilsApp {
    const val KEY_WATCH_VIDEO_COMPLETE = "PIP_WATCH_VIDEO_COMPLETE"

    fun isWatchVideoComplete(): Boolean? = Hawk.get(KEY_WATCH_VIDEO_COMPLETE, false)

    fun setWatchVideoComplete() {
        Hawk.put(KEY_WATCH_VIDEO_COMPLETE, true)
    }
}
