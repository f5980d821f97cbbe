package lib.mylibutils.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The frames catalog: the storage address that frame paths start with and the frame categories.
 */
public class Data implements Serializable {
    private String start_link;
    private List<PhotoFrames> listPhotoFrames = new ArrayList<>();

    public String getStart_link() {
        return start_link;
    }

    public List<PhotoFrames> getListPhotoFrames() {
        return listPhotoFrames;
    }
}
