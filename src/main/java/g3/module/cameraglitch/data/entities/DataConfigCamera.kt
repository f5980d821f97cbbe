package g3.module.cameraglitch.data.entities

/** One glitch effect of the camera's list: its thumbnail. */
data class DataConfigCamera(val res: Int)
