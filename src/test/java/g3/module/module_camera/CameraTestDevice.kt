package g3.module.module_camera


import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** JPEG streams as the camera HAL names them (the map keeps internal formats). */
private const val HAL_PIXEL_FORMAT_BLOB = 0x21

/** Puts a back camera ("0") and a front camera ("1") into Robolectric's camera manager. */
fun addCameras() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
    for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = shadowOf(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, facing)
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadow.set(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(HAL_PIXEL_FORMAT_BLOB, Size(1920, 1080)).build()
        )
        shadowOf(manager).addCamera(id, characteristics)
    }
}

/** True when the colour is within 12 of each channel (JPEG and scaling move colours a little). */
fun near(color: Int, r: Int, g: Int, b: Int): Boolean =
    Math.abs((color shr 16 and 0xFF) - r) <= 12 && Math.abs((color shr 8 and 0xFF) - g) <= 12 && Math.abs((color and 0xFF) - b) <= 12
