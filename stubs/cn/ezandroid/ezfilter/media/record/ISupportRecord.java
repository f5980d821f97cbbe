/* Stand-in for EZFilter (cn.ezandroid:EZFilter, not served). */
package cn.ezandroid.ezfilter.media.record;

public interface ISupportRecord {
    boolean isRecording();

    void startRecording();

    void stopRecording();
}
