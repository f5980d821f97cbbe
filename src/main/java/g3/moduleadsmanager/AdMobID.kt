/*
 * Holds AdMob identifiers: one app ID string and, for each ad format, a mutable list of ad unit ID
 * strings. The constructor puts one preset entry in each list, and reset empties every list so a
 * caller can fill in its own IDs. reset does not change appID.
 */
package g3.moduleadsmanager

import java.util.ArrayList

class AdMobID {
    var appID: String = ""
    var listIdBanner: ArrayList<String> = ArrayList()
    var listIdInterstitial: ArrayList<String> = ArrayList()
    var listIdNative: ArrayList<String> = ArrayList()
    var listIdNativeVideo: ArrayList<String> = ArrayList()
    var listIdNativeImage: ArrayList<String> = ArrayList()
    var listIdVideo: ArrayList<String> = ArrayList()
    var listIdRewardInterstitial: ArrayList<String> = ArrayList()
    var listIdOpenAds: ArrayList<String> = ArrayList()


    /**
     * Runs once for each new instance, so each list starts with exactly one entry. The native and
     * native-image lists get the same string.
     */
    init {
        listIdBanner.add("ca-app-pub-3940256099942544/6300978111")
        listIdInterstitial.add("ca-app-pub-3940256099942544/1033173712")
        listIdNative.add("ca-app-pub-3940256099942544/2247696110")
        listIdNativeVideo.add("ca-app-pub-3940256099942544/1044960115")
        listIdNativeImage.add("ca-app-pub-3940256099942544/2247696110")
        listIdVideo.add("ca-app-pub-3940256099942544/5224354917")
        listIdRewardInterstitial.add("ca-app-pub-3940256099942544/5354046379")
        listIdOpenAds.add("ca-app-pub-3940256099942544/3419835294")

    }

    /**
     * Clears all eight lists in place and leaves appID as it is. The list objects are kept, so any
     * reference held elsewhere now sees an empty list.
     */
    fun reset() {
        listIdBanner.clear()
        listIdInterstitial.clear()
        listIdNative.clear()
        listIdNativeVideo.clear()
        listIdNativeImage.clear()
        listIdVideo.clear()
        listIdRewardInterstitial.clear()
        listIdOpenAds.clear()
    }

}
