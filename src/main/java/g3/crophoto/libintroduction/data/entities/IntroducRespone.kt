package g3.crophoto.libintroduction.data.entities

import java.io.Serializable

/** The intro catalog (introduction.json): one entry per intro type, each with its video link. */
data class IntroducRespone(
    val list_intro: ArrayList<IntroItem> = ArrayList()
) : Serializable

data class IntroItem(
    val type_intro: String = "",
    val link_video: String = ""
) : Serializable
