/*
 * Holds the IHandler callback that UtilLibKotlin.handlerDoWork posts to the main thread.
 */
package lib.mylibutils

class UtiLibThreadKotlin {
    interface IHandler {
        fun doWork()
    }
}
