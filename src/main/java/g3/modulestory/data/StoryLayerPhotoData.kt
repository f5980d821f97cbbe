package g3.modulestory.data

import android.graphics.Bitmap
import android.graphics.Point

/** One photo slot of a story template: its mask (white where the photo shows) and its box. */
class StoryLayerPhotoData(var bmLayer: Bitmap?, var pointStart: Point?, var pointEnd: Point?)
