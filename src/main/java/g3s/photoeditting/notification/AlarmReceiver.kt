/*
 * Turns the alarm broadcast from LocalNotification into a notification. The title, text and icons
 * come from the intent's extras under the EXTRA_ keys below. On API 26+ the channel is ensured
 * first. The tap action is a PendingIntent that starts LoadingActivity.
 */
package g3s.photoeditting.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import g3s.photoeditting.R
import g3s.photoeditting.activity.LoadingActivity

/** Shows the reminder that LocalNotification set; a tap on it opens the app. */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating a channel that already exists with the same
        // values does nothing, so doing it on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.txt_notification_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // NEW_TASK is needed because a receiver's context is not an activity.
        val open = Intent(context, LoadingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        // FLAG_IMMUTABLE exists only from API 23; newer Android requires a mutability flag on
        // every PendingIntent.
        if (Build.VERSION.SDK_INT >= 23) flags = flags or PendingIntent.FLAG_IMMUTABLE
        // A missing icon extra falls back to icon_196.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(intent.getIntExtra(EXTRA_SMALL_ICON, R.drawable.icon_196))
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, intent.getIntExtra(EXTRA_LARGE_ICON, R.drawable.icon_196)))
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(intent.getStringExtra(EXTRA_CONTENT))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
        // The fixed id makes a new reminder replace one that is still showing.
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val CHANNEL_ID = "local_notification"
        const val NOTIFICATION_ID = 2409
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_CONTENT = "EXTRA_CONTENT"
        const val EXTRA_SMALL_ICON = "EXTRA_SMALL_ICON"
        const val EXTRA_LARGE_ICON = "EXTRA_LARGE_ICON"
    }
}
