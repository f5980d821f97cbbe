package g3.moduleadsmanager

/**
 * Share (in percent) of native ad slots that show an in-app offer instead, when replacing is on.
 */
class InApp {
    var percent_native: Int = 0
    var isReplace_native_with_inapp: Boolean = false
}
