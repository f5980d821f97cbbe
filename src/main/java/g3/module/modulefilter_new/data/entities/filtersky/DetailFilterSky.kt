package g3.module.modulefilter_new.data.entities.filtersky

import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky

/** One folder of the filter catalog: its key, its names and its filters. */
data class DetailFilterSky(
    val title: String,
    val nameEn: String,
    val nameVi: String,
    val listImage: ArrayList<BgImageFilterSky>
)
