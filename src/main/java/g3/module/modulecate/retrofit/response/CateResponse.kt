package g3.module.modulecate.retrofit.response

import g3.module.modulecate.model.ImageModel

/**
 * The travel catalog: a picture's address is start_link + root_folder + "%2F" + folder + "%2F" +
 * number + "." + type_photo + end_link.
 */
class CateResponse {
    var start_link: String = ""
    var end_link: String = ""
    var root_folder: String = ""
    var type_photo: String = ""
    var list_folder: List<ImageModel> = ArrayList()
}
