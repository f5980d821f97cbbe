package lib.managerstorage

/** Answer of ManagerStorage.getListALL: how many files a storage folder holds. */
interface OnListAllListener {
    fun OnSuccessListener(totalItem: Int)

    fun OnFailListener()
}
