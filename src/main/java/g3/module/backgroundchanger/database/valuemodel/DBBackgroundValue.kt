package g3.module.backgroundchanger.database.valuemodel

/** Stored value of a liked background picture. */
class DBBackgroundValue(var urlThumb: String?, var urlFrames: String?, var name: String?)
