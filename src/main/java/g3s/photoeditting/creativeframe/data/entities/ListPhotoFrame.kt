/*
 * Holds one frame category. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: three strings, an int, the lock as an int, two strings, an int.
 * Adding or moving a field needs the same change in both places. Null strings read back as empty.
 */
package g3s.photoeditting.creativeframe.data.entities

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One creative-frame category: its storage folder, cover, number of packs, lock state and the
 * pack position chosen by the user. Serializable and Parcelable, as its callers pass it both ways.
 */
class ListPhotoFrame() : Serializable, Parcelable {
    var name: String = ""
    var folder: String = ""
    var cover: String = ""
    var totalImage: Int = 0
    var lock: Boolean = false
    var openPackageName: String = ""
    var startLink: String = ""
    var photoFramePosition: Int = 0

    constructor(parcel: Parcel) : this() {
        name = parcel.readString() ?: ""
        folder = parcel.readString() ?: ""
        cover = parcel.readString() ?: ""
        totalImage = parcel.readInt()
        // The lock travels as 1 or 0, and any nonzero value reads back as true.
        lock = parcel.readInt() != 0
        openPackageName = parcel.readString() ?: ""
        startLink = parcel.readString() ?: ""
        photoFramePosition = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(folder)
        parcel.writeString(cover)
        parcel.writeInt(totalImage)
        parcel.writeInt(if (lock) 1 else 0)
        parcel.writeString(openPackageName)
        parcel.writeString(startLink)
        parcel.writeInt(photoFramePosition)
    }

    override fun describeContents(): Int = 0

    /**
     * Only name, folder and totalImage are shown.
     */
    override fun toString(): String = "ListPhotoFrame(name=$name, folder=$folder, totalImage=$totalImage)"

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<ListPhotoFrame> {
        override fun createFromParcel(parcel: Parcel): ListPhotoFrame = ListPhotoFrame(parcel)
        override fun newArray(size: Int): Array<ListPhotoFrame?> = arrayOfNulls(size)
    }
}
