/*
 * Builds the overlay list on FilterSkyAdapter by routing item taps through ChosenTwice, which
 * remembers the last tapped position. The public constructor creates that ChosenTwice from the
 * overlay and progress callbacks and passes it to the private one. The private constructor hands
 * it to the base class as the item click and also wraps the default-item click so the memory is
 * reset first. After the default item is picked, the next tap on any item counts as a first tap.
 */
package g3.module.modulesky.ui.adapter

import android.graphics.Bitmap
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky

/**
 * The overlay list: the filter list's rows and loading, plus showProgressbar(true) when the item
 * already chosen is tapped again (it opens the overlay's opacity and eraser panel).
 */
class OverlayAdapter private constructor(
    listFilter: java.util.ArrayList<BgImageFilterSky>,
    chosen: ChosenTwice,
    onOverlayDefaultClick: (position: Int) -> Unit,
    folderDownloadImage: String,
    updateTitle: (title: String) -> Unit,
    width: Int,
    folderCacheLocked: String,
    showAds: (namePack: String, size: Int, uriThumb: String, position: Int) -> Unit
) : FilterSkyAdapter(
    listFilter,
    chosen,
    { position -> chosen.reset(); onOverlayDefaultClick(position) },
    folderDownloadImage, updateTitle, width, folderCacheLocked, showAds
) {
    // ChosenTwice is created here so the private constructor receives one instance that it can
    // both pass as the click callback and reset from the default-click lambda.
    constructor(
        listFilter: java.util.ArrayList<BgImageFilterSky>,
        onOverlayClick: (position: Int, bitmap: Bitmap, name: String, item: BgImageFilterSky) -> Unit,
        onOverlayDefaultClick: (position: Int) -> Unit,
        folderDownloadImage: String,
        updateTitle: (title: String) -> Unit,
        width: Int,
        showProgressbar: (Boolean) -> Unit,
        folderCacheLocked: String,
        showAds: (namePack: String, size: Int, uriThumb: String, position: Int) -> Unit
    ) : this(
        listFilter,
        ChosenTwice(onOverlayClick, showProgressbar),
        onOverlayDefaultClick, folderDownloadImage, updateTitle, width, folderCacheLocked, showAds
    )

    // Passes the bitmap on to the base class's setBitmapDefaultFilter.
    fun setBitmapDefaultOverlay(bitmap: Bitmap) {
        setBitmapDefaultFilter(bitmap)
    }

    private class ChosenTwice(
        private val onOverlayClick: (Int, Bitmap, String, BgImageFilterSky) -> Unit,
        private val showProgressbar: (Boolean) -> Unit
    ) : (Int, Bitmap, String, BgImageFilterSky) -> Unit {
        /**
         * -1 matches no adapter position, so the first tap after creation or reset never counts as
         * a repeat.
         */
        private var lastPosition = -1
        fun reset() {
            lastPosition = -1
        }
        /**
         * Taps on 3 and then 3 again call onOverlayClick twice and showProgressbar(true) once, on
         * the second tap; taps on 3, 5, 3 never show it.
         */
        override fun invoke(position: Int, bitmap: Bitmap, name: String, item: BgImageFilterSky) {
            val again = position == lastPosition
            lastPosition = position
            // Every tap is forwarded, repeats included, and the forward happens before the panel
            // is shown.
            onOverlayClick(position, bitmap, name, item)
            if (again) showProgressbar(true)
        }
    }
}
