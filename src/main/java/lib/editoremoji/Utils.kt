package lib.editoremoji

/** State handed to the spiral editor by the screen that opens it. */
object Utils {
    /** "START_PHOTO_EDIT" when the photo editor opens the spiral editor (then a tick replaces the save button). */
    var typeKey = ""
}
