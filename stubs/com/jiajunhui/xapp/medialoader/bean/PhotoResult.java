/* Stand-in for the MediaLoader library (not served): the photo beans that the picker lists. */
package com.jiajunhui.xapp.medialoader.bean;

import java.util.List;

public class PhotoResult {
    private final List<PhotoFolder> folders;
    private final List<PhotoItem> items;

    public PhotoResult(List<PhotoFolder> folders, List<PhotoItem> items) {
        this.folders = folders;
        this.items = items;
    }

    public List<PhotoFolder> getFolders() { return folders; }
    public List<PhotoItem> getItems() { return items; }
}
