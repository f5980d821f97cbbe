package g3.moduleadsmanager

/** One entry of the ads control's "listSizeAds". */
class AdsSize
