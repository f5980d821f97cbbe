package g3s.photoeditting

import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * On a phone Retrofit delivers enqueue() callbacks on the main thread; on the JVM that hosts
 * Robolectric it would use OkHttp's threads. This gives it the phone's main-thread executor.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
class ShadowRetrofitPlatform {
    @Implementation
    protected fun defaultCallbackExecutor(): Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
