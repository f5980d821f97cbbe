package g3.moduleadsmanager

/** The ads control's "customNativeAds" part. */
class CustomNativeAds
