/*
 * StoryTemplateData fills this from the network answer or from the saved copy and puts it in
 * TemplateStoryCacheData. StoryListTemplateAdapter reads its address parts there for every
 * thumbnail.
 */
package com.g3.libstoryui.utils;

import com.g3.libstoryui.network.PhotoObject;

import java.io.Serializable;
import java.util.List;

/** The loaded template catalog: picture address parts (linkStart + rootFolder ... + token) and categories. */
public class TemplateStoryObject implements Serializable {
    private List<PhotoObject> listPhoto;
    /**
     * The address parts default to empty strings, so joining them before a catalog loads yields no
     * "null" text; listPhoto stays null until it is set.
     */
    private String linkStart = "";
    private String rootFolder = "";
    private String token = "";

    public List<PhotoObject> getListPhoto() { return listPhoto; }
    public void setListPhoto(List<PhotoObject> listPhoto) { this.listPhoto = listPhoto; }
    public String getLinkStart() { return linkStart; }
    public void setLinkStart(String linkStart) { this.linkStart = linkStart; }
    public String getRootFolder() { return rootFolder; }
    public void setRootFolder(String rootFolder) { this.rootFolder = rootFolder; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
