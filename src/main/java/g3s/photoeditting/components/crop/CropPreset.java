package g3s.photoeditting.components.crop;

/**
 * Preset showing different options of CropImageView demo.
 */
public enum CropPreset {
    /**
     * Each value picks a layout in onCreateView, and CUSTOM shares the RECT layout.
     */
    RECT,
    CIRCULAR,
    CUSTOMIZED_OVERLAY,
    MIN_MAX_OVERRIDE,
    SCALE_CENTER_INSIDE,
    CUSTOM
}
