/*
 * Routes Glide's URL loads through StorageHost.client, so its interceptor rewrites image addresses
 * too.
 */
package lib.managerstorage

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import java.io.InputStream

/** Glide downloads pictures through the app's HTTP client, so the content storage setting applies. */
class StorageGlideModule : GlideModule {
    /**
     * No builder options change; the GlideModule interface requires this method.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace, unlike append, drops Glide's default loaders for GlideUrl to InputStream, so
        // this loader is the one used.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(StorageHost.client))
    }
}
