package com.g3.libstoryui.event

import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject

/** A template's category was unlocked (type 1 by video, 2 by purchase). */
class StoryUIUpdateItemEvent {
    var type: Int = 0
    var dataPhotoObject: DataPhotoObject? = null
    var photoObject: PhotoObject? = null
}
