package g3s.photoeditting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.renderscript.Allocation
import android.renderscript.ScriptIntrinsicBlur
import g3.module.moduletraveledit.stickerview.Utils
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/**
 * A phone runs RenderScript's blur on its compute device; under Robolectric its native calls do
 * nothing and the output stays blank. This blurs the input allocation's bitmap into the output's
 * (allocations made from bitmaps, as the travel editor makes them; others are left as they were).
 */
@Implements(ScriptIntrinsicBlur::class)
class ShadowScriptIntrinsicBlur {
    private var radius = 0f
    private var input: Allocation? = null

    @Implementation
    protected fun setRadius(radius: Float) {
        this.radius = radius
    }

    @Implementation
    protected fun setInput(ain: Allocation) {
        input = ain
    }

    @Implementation
    protected fun forEach(aout: Allocation) {
        val source = input?.let { ReflectionHelpers.getField<Bitmap?>(it, "mBitmap") } ?: return
        val target = ReflectionHelpers.getField<Bitmap?>(aout, "mBitmap") ?: return
        val blurred = Utils.blurBitmapBg(RuntimeEnvironment.getApplication(), source, radius.toInt())
        val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC) }
        Canvas(target).drawBitmap(blurred, 0f, 0f, paint)
    }
}
