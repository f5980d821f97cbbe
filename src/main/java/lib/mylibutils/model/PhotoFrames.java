package lib.mylibutils.model;

import java.io.Serializable;

/**
 * One frame category of the frames catalog (frames_v2 JSON): its storage folder, cover picture,
 * number of frames, lock state and the frame position chosen by the user.
 */
public class PhotoFrames implements Serializable {
    private String name;
    private String folder;
    private String cover;
    private int totalImage;
    private boolean isLock;
    private String openPackageName;
    private String startLink;
    private int photoFramePosition;

    public String getName() {
        return name;
    }

    public String getFolder() {
        return folder;
    }

    public String getCover() {
        return cover;
    }

    public int getTotalImage() {
        return totalImage;
    }

    public boolean isLock() {
        return isLock;
    }

    public String getOpenPackageName() {
        return openPackageName;
    }

    public String getStartLink() {
        return startLink;
    }

    public void setStartLink(String startLink) {
        this.startLink = startLink;
    }

    public int getPhotoFramePosition() {
        return photoFramePosition;
    }

    public void setPhotoFramePosition(int photoFramePosition) {
        this.photoFramePosition = photoFramePosition;
    }

    @Override
    public String toString() {
        return "PhotoFrames{name=" + name + ", folder=" + folder + ", totalImage=" + totalImage + "}";
    }
}
