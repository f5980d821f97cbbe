package g3.module.modulepremium.data.entities

import androidx.annotation.StringRes

/** One slide of the premium screen: a picture (any Glide model) and its title. */
class Item(val image: Any, @StringRes val title: Int)
