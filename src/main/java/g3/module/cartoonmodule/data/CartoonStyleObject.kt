package g3.module.cartoonmodule.data

import com.google.gson.annotations.SerializedName

/**
 * The style catalog (API/style_transfer.json). A style's picture is
 * startLink + rootFolder%2FnameFolder%2F[thumbFolder%2F]id.jpg + endLink.
 */
data class CartoonStyleObject(
    @SerializedName("start_link") val startLink: String = "",
    @SerializedName("root_folder") val rootFolder: String = "",
    @SerializedName("end_link") val endLink: String = "",
    @SerializedName("list_folder") val listFolder: List<CartoonStyleFolder>? = null
)

data class CartoonStyleFolder(
    @SerializedName("list_style") val listStyle: List<CartoonStyleItem>? = null
)

data class CartoonStyleItem(
    @SerializedName("name_folder") val nameFolder: String? = null,
    @SerializedName("thumb_folder") val thumbFolder: String? = null,
    @SerializedName("id") val id: String? = null
)
