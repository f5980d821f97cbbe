package g3.modulestory.data

/**
 * The description of one story template (template.json in the template's folder): its size, the
 * frame pictures drawn over the photos, and its photo slots (a mask picture and the slot's box, in
 * template pixels).
 */
class StoryTemplateConfig {
    var width: Int = 0
    var height: Int = 0
    var frames: List<String>? = null
    var layers: List<Layer>? = null

    class Layer {
        var mask: String? = null
        var left: Int = 0
        var top: Int = 0
        var right: Int = 0
        var bottom: Int = 0
    }
}
