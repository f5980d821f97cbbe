package lib.editoremoji

/** Which layers follow a gesture: the spiral layers only, or the person mask as well. */
enum class TypeZoom {
    SPIRAL, MASK
}
