package lib.mylibutils.customactivity

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * An activity that runs work off the main thread: runInBackground runs doWork on a worker thread,
 * then onDone on the main thread. A loading view, if given, is shown while the work runs and
 * hidden when it is done. Work still pending when the activity is destroyed is not handed back.
 */
open class BaseThreadActivity : AppCompatActivity() {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmOverloads
    fun runInBackground(doWork: () -> Unit, onDone: (() -> Unit)? = null, loadingView: View? = null) {
        loadingView?.visibility = View.VISIBLE
        executor.execute {
            try {
                doWork()
            } finally {
                mainHandler.post {
                    if (!isDestroyed) {
                        loadingView?.visibility = View.GONE
                        onDone?.invoke()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }
}
