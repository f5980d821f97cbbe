package g3.module.backgroundchanger.reskin.event

import g3.module.backgroundchanger.emoji.DataDetailEmoji

/** EventBus event: the item was un-liked on the favorites screen. */
class EmojiEventUpdate(val item: DataDetailEmoji)
