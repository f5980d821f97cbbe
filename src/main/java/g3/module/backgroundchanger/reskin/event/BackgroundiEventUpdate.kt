package g3.module.backgroundchanger.reskin.event

import g3.module.list.data.entities.BgImageHorizontal

/** EventBus event: the item was un-liked on the favorites screen. */
class BackgroundiEventUpdate(val item: BgImageHorizontal)
