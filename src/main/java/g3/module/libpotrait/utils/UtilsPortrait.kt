/*
 * Persists one boolean in a private preferences file to mark the portrait introduction as seen:
 * savePrefsPre writes it and isStart reads it. Also offers 300 ms fade helpers and an inclusive
 * random range.
 */
package g3.module.libpotrait.utils

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import kotlin.random.Random

object UtilsPortrait {
    private const val PREFS = "portrait_introduction"
    private const val KEY_SEEN = "seen"

    /** True once the introduction was gone through (savePrefsPre). */
    fun isStart(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SEEN, false)

    fun savePrefsPre(context: Context) {
        // apply writes to disk in the background, but a later isStart in the same process already
        // reads true.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SEEN, true).apply()
    }

    fun startViewAlpha(view: View) {
        view.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300 })
        view.visibility = View.VISIBLE
    }

    fun hideViewAlpha(view: View) {
        view.startAnimation(AlphaAnimation(1f, 0f).apply { duration = 300 })
        view.visibility = View.GONE
    }

    /** A number from min to max, both included. */
    fun getRandomNumber(min: Int, max: Int): Int = Random.nextInt(min, max + 1)
}
