/*
 * Every PendingIntent here goes through pendingIntent(), with the same request code and the same
 * target. As a result, startAlarm and cancelAlarm always address the one alarm.
 */
package g3s.photoeditting.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * A reminder notification set with the AlarmManager: startAlarm sets one alarm (replacing any
 * earlier one) that AlarmReceiver turns into a notification at the given time; cancelAlarm
 * removes it.
 */
class LocalNotification(private val context: Context) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun startAlarm(timeInMillis: Long, title: String, content: String, smallIcon: Int, largeIcon: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(AlarmReceiver.EXTRA_TITLE, title)
        intent.putExtra(AlarmReceiver.EXTRA_CONTENT, content)
        intent.putExtra(AlarmReceiver.EXTRA_SMALL_ICON, smallIcon)
        intent.putExtra(AlarmReceiver.EXTRA_LARGE_ICON, largeIcon)
        // RTC_WAKEUP reads the time as wall-clock millis and wakes the device. On newer Android,
        // set() may be delayed by the system.
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent(intent))
    }

    fun cancelAlarm() {
        // Extras do not count when PendingIntents are matched, so this bare intent finds the alarm
        // set with extras.
        val pending = pendingIntent(Intent(context, AlarmReceiver::class.java))
        alarmManager.cancel(pending)
        pending.cancel()
    }

    /**
     * FLAG_UPDATE_CURRENT swaps the new extras into the existing PendingIntent. Setting the alarm
     * again therefore replaces the old one instead of adding another.
     */
    private fun pendingIntent(intent: Intent): PendingIntent {
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= 23) flags = flags or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getBroadcast(context, REQUEST_CODE_ALARM, intent, flags)
    }

    companion object {
        const val REQUEST_CODE_ALARM = 2409
    }
}
