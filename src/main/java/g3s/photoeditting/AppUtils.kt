package g3s.photoeditting

import java.util.Locale

object AppUtils {
    @JvmStatic
    fun isLocaleVn(): Boolean = Locale.getDefault().language == "vi"
}
