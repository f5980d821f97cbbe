package g3.module.backgroundchanger.database.valuemodel

/** Stored value of a liked emoji background. */
class DBEmojiValue(var urlIcon: String?, var urlFrames: String?)
