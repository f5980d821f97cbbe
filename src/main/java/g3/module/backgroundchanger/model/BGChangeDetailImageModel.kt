/*
 * Pairs an item kind number with an untyped payload object.
 */
package g3.module.backgroundchanger.model

class BGChangeDetailImageModel(var type: Int = 0, var data: Any? = null)
