package g3.module.dripphoto.data.event

/** EventBus event: true opens the app's settings screen, false closes the editor. */
class PermissionSetting(val boolean: Boolean)
