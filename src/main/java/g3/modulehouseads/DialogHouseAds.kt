package g3.modulehouseads

import android.app.Dialog
import android.content.Context

/** The dialog that shows the house ad; the Application dismisses it when an activity goes. */
class DialogHouseAds(context: Context) : Dialog(context)
