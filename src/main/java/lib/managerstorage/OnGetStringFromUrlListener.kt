/*
 * Main-thread answer of ManagerStorage.getStringFromUrl: the body text, or failure.
 */
package lib.managerstorage

interface OnGetStringFromUrlListener {
    fun OnSuccessListener(result: String)

    fun OnFailListener()
}
