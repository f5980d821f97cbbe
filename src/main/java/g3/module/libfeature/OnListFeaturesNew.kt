/*
 * Each callback has an empty default body, so a listener implements only the features it handles.
 * A tap on any other feature does nothing.
 */
package g3.module.libfeature

/** Taps on the feature list; a listener overrides the features it offers. */
interface OnListFeaturesNew {
    fun onSky() {}

    fun onAutoFilter() {}

    fun onDoubleExposure() {}

    fun onPip() {}

    fun onEmojiBackground() {}

    fun onBlurBackground() {}

    fun onBrush() {}

    fun onAutoChangeBackground() {}

    fun onCollage() {}

    fun onColorSplash() {}

    fun onCrown() {}

    fun onDrip() {}

    fun onFrames() {}

    fun onMirror() {}

    fun onMotion() {}

    fun onEditor() {}

    fun onPortrait() {}

    fun onSpiral() {}

    fun onTattoo() {}

    fun onAutoDoubleExposure() {}

    fun onEmoji() {}

    fun onAddText() {}

    fun onBlender() {}
}
