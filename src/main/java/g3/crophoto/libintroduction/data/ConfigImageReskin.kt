package g3.crophoto.libintroduction.data

/** The slide pictures of the reskinned intro (IntroViewReskin), in that view's storage bucket. */
class ConfigImageReskin : ConfigImage() {
    override val urlStorage = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/"
}
