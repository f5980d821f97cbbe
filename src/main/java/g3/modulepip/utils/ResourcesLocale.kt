/*
 * Reads string resources in a chosen locale by building a Resources object from a copy of the
 * current configuration, leaving the app's own configuration unchanged.
 */
package g3.modulepip.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The app's strings in the target locale (falls back to the default locale's resources). */
class ResourcesLocale(private val context: Context, private val localeDefault: Locale, private val localeTarget: Locale) {
    /**
     * When building resources for localeTarget throws, the same copy is built with localeDefault
     * instead; an exception in that second attempt is not caught.
     */
    private val resources = try {
        val config = Configuration(context.resources.configuration)
        config.setLocale(localeTarget)
        context.createConfigurationContext(config).resources
    } catch (e: Exception) {
        val config = Configuration(context.resources.configuration)
        config.setLocale(localeDefault)
        context.createConfigurationContext(config).resources
    }

    fun getString(id: Int): String = resources.getString(id)
}
