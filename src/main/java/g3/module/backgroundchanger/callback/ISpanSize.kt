/*
 * Gives the number of grid spans a list position should take.
 */
package g3.module.backgroundchanger.callback

interface ISpanSize {
    fun getSpanSize(position: Int): Int
}
