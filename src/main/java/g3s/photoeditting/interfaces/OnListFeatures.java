/*
 * Callbacks for the feature tiles. ListFeatures calls one of them per tile handler run, chosen by
 * the tile's feature type; for example, a STICKER type calls OnEmoji and TEXT calls OnAddText.
 */
package g3s.photoeditting.interfaces;

public interface OnListFeatures {
    void OnPip();

    void OnSky();

    void OnMotion();

    void OnSpiral();

    void OnDrip();

    void OnAutoFilter();

    void OnBlender();

    void OnEditor();

    void OnColorSplash();

    void OnFrames();

    void OnCollage();

    void OnMirror();

    void OnAutoDoubleExposure();

    void OnBlurBackground();

    void OnBrush();

    void OnEmoji();

    void OnAutoChangeBackground();

    void OnAddText();

    void OnTattoo();

    void OnCrown();

    void OnPortrait();

    void OnDoubleExposure();

    void onEmojiBackground();
}
