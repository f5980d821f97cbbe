package g3.module.backgroundchanger.database.valuemodel

/** Stored value of a liked blur level. */
class DBBlurValue(var value: Int)
