package g3.crophoto.libintroduction.data

/**
 * The three slide pictures of each feature intro (IntroView), on the content storage under
 * Introduction/<type>/1..3.png. An unknown type has none.
 */
open class ConfigImage {
    protected open val urlStorage = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/"

    fun getImageIntro(typeIntro: String): List<String> {
        if (typeIntro !in TYPES) return emptyList()
        return (1..3).map { urlStorage + "o/Introduction%2F" + typeIntro + "%2F" + it + ".png?alt=media" }
    }

    companion object {
        /** The intro types the intro views have texts for. */
        val TYPES = listOf(
            "intro_color_splash", "intro_background_emoji", "intro_double_exposure", "intro_portrait",
            "intro_blur_background", "intro_auto_filter", "intro_pip", "intro_sky", "intro_background_changer",
            "intro_mirror", "intro_motion", "intro_drip", "intro_spiral"
        )
    }
}
