/*
 * Reads the user's VIP status from two boolean flags stored in Hawk, each defaulting to false when
 * never saved. A lazily created shared instance exposes the checks.
 */
package com.g3.libstoryui.billing

import com.orhanobut.hawk.Hawk

class InstanceModuleStory {
    fun isVip(): Boolean {
        val vipPremium = Hawk.get("STORY_BILLING_PREF_IS_VIP_PREMIUM", false)
        val vipAds = Hawk.get("STORY_BILLING_PREF_IS_VIP_ADS", false)
        // Either purchase counts as VIP, so this is true when one or both flags are set.
        return vipPremium || vipAds
    }

    fun isVipPremium(): Boolean {
        return Hawk.get("STORY_BILLING_PREF_IS_VIP_PREMIUM", false)
    }

    fun isVipAds(): Boolean {
        return Hawk.get("STORY_BILLING_PREF_IS_VIP_ADS", false)
    }

    companion object {
        private var Instance: InstanceModuleStory? = null

        @get:JvmStatic
        val instance: InstanceModuleStory
            get() {
                if (Instance == null) {
                    Instance = InstanceModuleStory()
                }
                return Instance as InstanceModuleStory
            }
    }
}
