/* Stand-in for codes.side:andcolorpicker (not served): an HSL colour held as whole numbers. */
package codes.side.andcolorpicker.model

class IntegerHSLColor {
    /** Hue 0..360, saturation and lightness 0..100. */
    var floatH: Int = 0
    var intS: Int = 100
    var intL: Int = 50
}
