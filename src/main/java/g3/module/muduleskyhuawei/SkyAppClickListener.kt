package g3.module.muduleskyhuawei

/** What the sky editor reports to its app screen: tab and item clicks, and locked items to unlock by video. */
interface SkyAppClickListener {
    fun onTextSkyAppClick()
    fun onStickerSkyClick()
    fun onSkyAppClick()
    fun onFilterSkyAppClick()
    fun onOverlaySkyAppClick()
    fun onElementSkyAppClick()
    fun onSaveSkyAppClick()
    fun onShowAdsElementAppSky()
    fun onShowAdsFilterAppSky()
    fun onShowAdsOverlayAppSky()
    fun onShowAdsAppSky()
    fun onItemAdapterSkyAppClick(index: Int, name: String)
    fun onItemAdapterFilterAppClick(index: Int, name: String)
    fun onItemAdapterOverlayAppClick(index: Int, name: String)
    fun onItemAdapterElementAppClick(index: Int, name: String)
}
