/* Stand-in for the MediaLoader library (not served): the photo beans that the picker lists. */
package com.jiajunhui.xapp.medialoader.bean;

public class PhotoItem {
    private int id;
    private String path;

    public PhotoItem() {
    }

    public PhotoItem(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
