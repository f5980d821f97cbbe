package g3.module.cartoonmodule.data

interface ICartoonResponseData {
    fun onSuccess()
    fun onFailed()
}
