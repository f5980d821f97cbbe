package g3.modulepip.event

/** EventBus event of the permission dialog: true opens the app's settings, false closes the editor. */
class PIPPermissionSetting(val boolean: Boolean)
