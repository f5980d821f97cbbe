/*
 * Two values telling the mirror list apart from the 3D-shape list.
 */
package g3.module.mirror.enums

enum class MirrorTabType {
    MIRROR,
    SHAPE
}
