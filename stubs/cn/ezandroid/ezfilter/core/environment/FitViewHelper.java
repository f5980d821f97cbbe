/* Stand-in for EZFilter (cn.ezandroid:EZFilter, not served). */
package cn.ezandroid.ezfilter.core.environment;

public class FitViewHelper {
    public enum ScaleType {
        FIT_CENTER, CENTER_CROP
    }
}
