/*
 * Starts the application's push notification whenever any activity pauses and cancels it whenever
 * any activity resumes, so moving from one activity to the next starts it and then cancels it
 * again; the other lifecycle callbacks do nothing, and the log calls only record the activity's
 * class name.
 */
package g3s.photoeditting

import android.app.Activity
import android.app.Application
import android.os.Bundle

import lib.mylibutils.MyLog

class ActivityLifecycleHandler(private val application: GlobalApplication) : Application.ActivityLifecycleCallbacks {

    companion object {
        private const val TAG = "LifecycleCallbacks"
    }

    override fun onActivityPaused(activity: Activity) {
        application.startPushNotification()
        MyLog.e(TAG, "LocalNotification onActivityPaused at " + activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        application.cancelPushNotification()
        MyLog.e(TAG, "LocalNotification onActivityResumed at " + activity.localClassName)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
