/* Stand-in for the MediaLoader library (not served): the photo beans that the picker lists. */
package com.jiajunhui.xapp.medialoader.bean;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolder {
    private String name;
    private List<PhotoItem> items = new ArrayList<>();

    public PhotoFolder() {
    }

    public PhotoFolder(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<PhotoItem> getItems() { return items; }
    public void setItems(List<PhotoItem> items) { this.items = items; }
}
