package g3.module.pichmanwithhuawei.data.event

/** Posted by the permission notice: true opens the app's settings, false gives up. */
class PermissionSetting(val boolean: Boolean)
