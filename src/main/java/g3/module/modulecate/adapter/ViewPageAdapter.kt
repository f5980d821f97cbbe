package g3.module.modulecate.adapter

import androidx.fragment.app.FragmentManager

/** The category pages, one fragment each (the background changer's page adapter). */
class ViewPageAdapter(fragmentManager: FragmentManager) :
    g3.module.backgroundchanger.reskin.adapter.ViewPageAdapter(fragmentManager)
