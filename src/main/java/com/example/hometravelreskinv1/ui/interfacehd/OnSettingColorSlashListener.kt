/*
 * Declares the seven callbacks a settings menu hands its entries to, with no default bodies.
 */
package com.example.hometravelreskinv1.ui.interfacehd

interface OnSettingColorSlashListener {
    fun onSetting()
    fun onRestore()
    fun onBecomeVip()
    fun onFeedback()
    fun onShareApp()
    fun onRateApp()
    fun onPolicy()
}
