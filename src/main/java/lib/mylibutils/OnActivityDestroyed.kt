/*
 * Registers an application-wide lifecycle callback that waits for this one activity's destruction,
 * runs the action, then removes itself.
 */
package lib.mylibutils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Runs [action] once, when this activity is destroyed; works for any Activity, not only LifecycleOwners. */
fun Activity.doOnDestroy(action: () -> Unit) {
    // Kept because this inside the object below means the callbacks.
    val activity = this
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(destroyed: Activity) {
            // Every activity of the app is reported here. The identity check means another
            // instance of the same class does not match.
            if (destroyed !== activity) return
            action()
            // Unregistering stops the action from running twice and drops the application's
            // reference to this activity.
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }

        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
    })
}
