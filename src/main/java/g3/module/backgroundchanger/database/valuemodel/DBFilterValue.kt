package g3.module.backgroundchanger.database.valuemodel

/** Stored value of a liked filter. */
class DBFilterValue(var name: String?)
