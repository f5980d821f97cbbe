package g3.module.mirror.bean;

/**
 * One item of the mirror or 3D-shape list: its title and thumbnail, how many frames of the photo
 * it shows (1 = the photo as it is), how it mirrors (TYPE_*), the shape's mask for 3D shapes, and
 * whether its lock is off.
 */
public class MirrorEffect {
    public static final int TYPE_NONE = 0, TYPE_LEFT_RIGHT = 1, TYPE_RIGHT_LEFT = 2,
            TYPE_TOP_BOTTOM = 3, TYPE_BOTTOM_TOP = 4, TYPE_FOUR = 5;

    private final String title;
    private final int idResourceImage;
    private final int numberFrame;
    private final int type;
    private final int idResourceShape;
    private boolean hasWatchAds;

    public MirrorEffect(String title, int idResourceImage, int numberFrame, int type, int idResourceShape) {
        this.title = title;
        this.idResourceImage = idResourceImage;
        this.numberFrame = numberFrame;
        this.type = type;
        this.idResourceShape = idResourceShape;
    }

    public String getTitle() {
        return title;
    }

    public int getIdResourceImage() {
        return idResourceImage;
    }

    public int getNumberFrame() {
        return numberFrame;
    }

    public int getType() {
        return type;
    }

    public int getIdResourceShape() {
        return idResourceShape;
    }

    public boolean isHasWatchAds() {
        return hasWatchAds;
    }

    public void setHasWatchAds(boolean hasWatchAds) {
        this.hasWatchAds = hasWatchAds;
    }
}
