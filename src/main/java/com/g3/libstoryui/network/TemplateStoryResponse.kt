package com.g3.libstoryui.network

/** The story template catalog (layout_collage.json): where the pictures live and the categories. */
class TemplateStoryResponse {
    var linkStart: String? = null
    var rootFolder: String? = null
    var token: String? = null
    var listPhoto: MutableList<PhotoObject>? = null
}
