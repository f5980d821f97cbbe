package g3.crophoto.libintroduction.ui.activity

/** What the intro screens report: the start button was pressed, or the intro is over (already dismissed for good). */
interface IntroListener {
    fun startNowClick()

    fun finishIntro()
}
