/*
 * Callbacks fired by a VIP intro dialog.
 */
package com.g3.libstoryui.utils

interface IntroVipDialogListener {
    fun onCloseClick()
    fun onBuyClick()
    fun onPolicy()
    fun onSaleChange()
    fun onAfterPrice()
    fun onBeforePrice()
}
