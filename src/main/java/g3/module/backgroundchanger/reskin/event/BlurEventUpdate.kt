package g3.module.backgroundchanger.reskin.event

import g3.module.backgroundchanger.filter.BgImage

/** EventBus event: the item was un-liked on the favorites screen. */
class BlurEventUpdate(val item: BgImage)
