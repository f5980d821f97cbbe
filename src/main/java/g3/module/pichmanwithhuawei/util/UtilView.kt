package g3.module.pichmanwithhuawei.util

import android.content.Intent
import android.net.Uri
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity

object UtilView {
    /** The cut-out picture that CutBackgroundHuaweiActivity returned, or null. */
    fun getUri(data: Intent?): Uri? = data?.getParcelableExtra(CutBackgroundHuaweiActivity.CUTOUT_EXTRA_RESULT)
}
