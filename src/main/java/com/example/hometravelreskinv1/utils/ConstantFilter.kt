/*
 * Holds app-wide strings and numbers: storage keys for cached data and request times, size ratios,
 * type tags, hex colors, feature identifiers, remote JSON paths with their base URLs, and
 * FIREBASE_-prefixed names. Everything is a compile-time constant except premium, a mutable flag
 * shared by every reader of this object, and LANGUAGE_VI, a plain val.
 */
package com.example.hometravelreskinv1.utils

object ConstantFilter {
    /**
     * The cache key and time key come in pairs: one pair without a suffix and one pair for
     * discovery.
     */
    const val FOLDER_CACHE = "folder_filter_cache_data_home"
    const val FOLDER_TIME = "folder_cache_time_request_home"
    const val FOLDER_CACHE_DISCOVERY = "FOLDER_CACHE_DISCOVERY"
    const val FOLDER_TIME_DISCOVERY = "folder_cache_time_request_discovery"

    /**
     * Unitless Double fractions rather than pixel sizes.
     */
    const val RATIO_VIEW_BOTTOM = 0.079
    const val RATIO_CAMERA_ICON = 0.19

    /**
     * The four TYPE_ tags above the colors are plain words; the three after them share the prefix
     * but are #RRGGBB strings that Color.parseColor accepts.
     */
    const val TYPE_FREE = "FREE"
    const val TYPE_INAPP = "INAPP"
    const val TYPE_REWARD = "REWARD"
    const val TYPE_REWARD_INTERSTITIAL = "REWARD_INTERSTITIAL"
    const val TYPE_BLUE = "#3759DD"
    const val TYPE_ORANGE = "#CF704B"
    const val TYPE_PURPLE = "#A854CC"


    const val KEY_FOLDER_FEATURE = "folder_key_feature"

    /**
     * Each feature identifier from here to MIRROR equals its own name, as do BLUR, TEXT, STICKER,
     * PIP, PORTRAIT, CROWN, DRIP and GLITCH below.
     */
    const val PHOTO_EDITOR = "PHOTO_EDITOR"
    const val COLLAGE = "COLLAGE"
    const val SKY_EDITOR = "SKY_EDITOR"
    const val FOLDER_BACKGROUND_COLOR = "FOLDER_BACKGROUND_COLOR"
    const val AUTO_FILTER = "AUTO_FILTER"
    const val CREATIVE_COLLAGE = "CREATIVE_COLLAGE"
    const val FRAME = "FRAME"
    const val SPIRAL = "SPIRAL"
    const val CREATIVE_FRAME = "CREATIVE_FRAME"
    const val BG_CHANGER = "BG_CHANGER"
    const val MIRROR = "MIRROR"
    /**
     * Each PARRAME_ value is a relative path plus query string with no leading slash, so it
     * resolves under a base URL ending in a slash, such as the URL_API_ values; %2F is an encoded
     * slash, which keeps the object name a single path segment.
     */
    const val PARRAME_SPIRAL =
        "o/API%2Fg3.colorsplash.backgroundsplash.changeeffect%2Fhome%2FSpiral.json?alt=media&token=STORAGE_TOKEN_SPIRAL"
    const val PARRAME_FRAME =
        "o/API%2Fcreative_frames.json?alt=media&token=STORAGE_TOKEN_FRAME"
    const val PARRAME_COLLAGE =
        "o/API%2Fg3.colorsplash.backgroundsplash.changeeffect%2Fhome%2FCreativeCollage.json?alt=media&token=STORAGE_TOKEN_COLLAGE"

    const val URL_API_SPIRAL = "https://firebasestorage.googleapis.com/v0/b/example-storage-one.appspot.com/"
    const val URL_API_FRAME = "https://firebasestorage.googleapis.com/v0/b/example-storage-two.appspot.com/"
    /**
     * SPIRAL and COLLAGE share one base URL, while FRAME uses another.
     */
    const val URL_API_COLLAGE = "https://firebasestorage.googleapis.com/v0/b/example-storage-one.appspot.com/"


    const val BLUR = "BLUR"
    const val TEXT = "TEXT"
    const val STICKER = "STICKER"
    const val PIP = "PIP"

    //background
    const val BACKGROUND_EMOJI = "BACKGROUND_EMOJI"


    const val PORTRAIT = "PORTRAIT"
    const val CROWN = "CROWN"
    const val DRIP = "DRIP"
    const val GLITCH = "GLITCH"

    //intro folder
    const val FOLDER_INTRO = "FOLDER_INTRO"
    const val N_PERMISSION = "notify_permission"

    // request code permission
    const val PERMISSION_ALL = 1000

    /**
     * A global mutable flag: any code can set it and every reader sees the change; it starts false
     * on each process start and is not saved anywhere in this object.
     */
    var premium = false
    const val SCHEME_PACKAGE = "package"

    //folder tag
    const val FIREBASE_NAME = "name"
    const val FIREBASE_NUMBER = "number"
    /**
     * Holds the same string as FIREBASE_TITLE_LANGUAGE.
     */
    const val FIREBASE_TITLE = "title"
    const val FIREBASE_ID = "id"
    const val FIREBASE_FOLDER_TAG = "SetGetTag"
    const val FIREBASE_FOLDER_SEARCH = "Search"
    const val FIREBASE_LIST_KEY = "listKey"
    const val FIREBASE_KEY_LANGUAGE = "key"
    const val FIREBASE_TITLE_LANGUAGE = "title"
    const val POSTER_STORY = "POSTER_STORY"
    /**
     * A plain val, not a const, so it is read through a getter rather than inlined at call sites.
     */
    val LANGUAGE_VI = "vi"
}
