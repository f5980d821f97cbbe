package g3s.photoeditting

import com.sun.net.httpserver.HttpServer
import lib.managerstorage.StorageHost
import org.junit.runner.Description
import org.junit.runner.Result
import org.junit.runner.notification.RunListener
import standin.ContentServer
import java.io.File
import java.net.URI

/** Runs the content server stand-in on the address of the content.server setting for the test run. */
class ContentServerListener : RunListener() {
    private var server: HttpServer? = null

    override fun testRunStarted(description: Description?) {
        val address = System.getProperty(StorageHost.PROPERTY) ?: return
        server = ContentServer.start(File(System.getProperty("content.dir", "stubs/content")), URI(address).port)
    }

    override fun testRunFinished(result: Result?) {
        server?.stop(0)
    }
}
