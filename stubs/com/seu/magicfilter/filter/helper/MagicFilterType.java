/* Stand-in for MagicFilter's filter types (MagicCamera, com.seu.magicfilter, not served): a small
 * set of the library's colour filters; the camera's colour work is done by the project's own code
 * (g3.module.module_camera.helper.FilterTypeHelper). */
package com.seu.magicfilter.filter.helper;

public enum MagicFilterType {
    NONE,
    WARM,
    COOL,
    ANTIQUE,
    SUNSET,
    BLACKWHITE
}
