package lib.editoremoji

/** What the background layer shows: the original photo or a picture chosen for it. */
enum class TypeBackground {
    BG_ORIGIN, BG_PHOTO
}
