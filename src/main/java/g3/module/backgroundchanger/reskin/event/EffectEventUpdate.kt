package g3.module.backgroundchanger.reskin.event

import g3.dustscratchfilter.entities.DataUrl

/** EventBus event: the item was un-liked on the favorites screen. */
class EffectEventUpdate(val item: DataUrl)
