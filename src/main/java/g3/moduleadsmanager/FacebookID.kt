/*
 * Facebook interstitial and native ad ids, both lists starting empty.
 */
package g3.moduleadsmanager

import java.util.ArrayList

class FacebookID {
    var listIdInterstitial: ArrayList<String> = ArrayList()
    var listIdNative: ArrayList<String> = ArrayList()
}
