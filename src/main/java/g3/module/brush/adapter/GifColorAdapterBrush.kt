package g3.module.brush.adapter

/** The colour strip of the GIF brush screen: the same colours and behaviour. */
class GifColorAdapterBrush(onItemClick: (String, Int) -> Unit) : ColorAdapterBrush(onItemClick)
