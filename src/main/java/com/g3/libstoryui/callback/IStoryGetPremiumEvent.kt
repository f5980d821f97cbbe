/*
 * Purchase screen events: the two subscription buys and opening the rules address.
 */
package com.g3.libstoryui.callback

interface IStoryGetPremiumEvent {
    fun onBuy1MonthListener()
    fun onBuy12MonthsListener()
    fun onRulesListener(url: String)
}
