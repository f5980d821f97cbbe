package g3.module.modulesky.data.entities.filtersky

import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky

/** A filter, overlay or element folder with its pictures. */
data class DetailFilterSky(
    val title: String,
    val nameEn: String,
    val nameVi: String,
    val listImage: ArrayList<BgImageFilterSky>
)
