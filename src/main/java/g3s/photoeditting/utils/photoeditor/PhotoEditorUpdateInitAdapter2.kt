/*
 * Shared no-argument callback that passes the no-bitmap message string resource to T.show.
 */
package g3s.photoeditting.utils.photoeditor

import g3s.photoeditting.R
import mylibsutil.util.T

internal object PhotoEditorUpdateInitAdapter2 : Function0<Unit> {
    override fun invoke() {
        T.show(R.string.message_no_bitmap)
    }
}
