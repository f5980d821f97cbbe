package g3.module.backgroundchanger.reskin.event

import g3.module.backgroundchanger.reskin.model.ColorItemModel

/** EventBus event: the item was un-liked on the favorites screen. */
class ColorEventUpdate(val item: ColorItemModel)
