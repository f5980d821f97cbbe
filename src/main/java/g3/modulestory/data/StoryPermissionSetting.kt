package g3.modulestory.data

/** The answer of the permission dialog: true to ask again, false for not now. */
class StoryPermissionSetting(val isTryAgain: Boolean)
