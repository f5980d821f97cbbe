package g3.modulefastdoubleexposure.event

/** The answer to the permission notice: true asks again, false gives up. */
class FDEPermissionSetting(val isTryAgain: Boolean)
