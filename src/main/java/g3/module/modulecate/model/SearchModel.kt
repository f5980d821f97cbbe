package g3.module.modulecate.model

/** A category's folder name and the keywords that find it. */
class SearchModel(val name: String, val listSearch: ArrayList<String>)
