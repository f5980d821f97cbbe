/*
 * Plain Serializable holder for one template. StoryListTemplateAdapter builds its thumbnail
 * address from category, folderName and thumbnailImage, stores that address in fullUrl when
 * fullUrl is empty, and chooses a badge from type.
 */
package com.g3.libstoryui.network;

import java.io.Serializable;

/** One story template of a category (catalog item): its folder, category and lock type. */
public class DataPhotoObject implements Serializable {
    private String folderName;
    /**
     * When this is null, the address uses the enclosing category's folderName instead.
     */
    private String category;
    /** 0 free, 1 unlocked by a rewarded video, 2 in-app purchase. */
    private int type;
    private String colorType;
    /**
     * Its accessors are isFavourite and setFavourite; the setter has no "is" in its name.
     */
    private boolean isFavourite;
    private String thumbnailImage;
    /**
     * The list adapter sets this from the address it builds, then reuses it.
     */
    private String fullUrl;

    public String getFolderName() { return folderName; }
    public void setFolderName(String folderName) { this.folderName = folderName; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getColorType() { return colorType; }
    public void setColorType(String colorType) { this.colorType = colorType; }
    public boolean isFavourite() { return isFavourite; }
    public void setFavourite(boolean favourite) { isFavourite = favourite; }
    public String getThumbnailImage() { return thumbnailImage; }
    public void setThumbnailImage(String thumbnailImage) { this.thumbnailImage = thumbnailImage; }
    public String getFullUrl() { return fullUrl; }
    public void setFullUrl(String fullUrl) { this.fullUrl = fullUrl; }
}
