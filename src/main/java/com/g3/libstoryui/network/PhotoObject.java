package com.g3.libstoryui.network;

import com.android.billingclient.api.SkuDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One category of story templates (catalog item), with its lock type and in-app product id. */
public class PhotoObject implements Serializable {
    private List<DataPhotoObject> listDataPhoto;
    private String folderName;
    private String nameEn;
    private String nameVi;
    private Integer total;
    /** 0 free, 1 unlocked by a rewarded video, 2 in-app purchase. */
    private int type;
    private String colorTypeList;
    private String idInapp = "";
    /** The store's answer for idInapp; not part of the catalog and not serialized. */
    private transient SkuDetails skuDetail;

    public List<DataPhotoObject> getListDataPhoto() { return listDataPhoto; }
    public void setListDataPhoto(List<DataPhotoObject> listDataPhoto) { this.listDataPhoto = listDataPhoto; }
    public String getFolderName() { return folderName; }
    public void setFolderName(String folderName) { this.folderName = folderName; }
    public String getNameEn() { return nameEn; }
    public void setNameEn(String nameEn) { this.nameEn = nameEn; }
    public String getNameVi() { return nameVi; }
    public void setNameVi(String nameVi) { this.nameVi = nameVi; }
    public Integer getTotal() { return total; }
    public void setTotal(Integer total) { this.total = total; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getColorTypeList() { return colorTypeList; }
    public void setColorTypeList(String colorTypeList) { this.colorTypeList = colorTypeList; }
    public String getIdInapp() { return idInapp == null ? "" : idInapp; }
    public void setIdInapp(String idInapp) { this.idInapp = idInapp; }
    public SkuDetails getSkuDetail() { return skuDetail; }
    public void setSkuDetail(SkuDetails skuDetail) { this.skuDetail = skuDetail; }

    /** A copy that can go in an Intent: the same fields without the store's SkuDetails. */
    public PhotoObject cloneWithOutSku() {
        PhotoObject copy = new PhotoObject();
        copy.listDataPhoto = listDataPhoto == null ? null : new ArrayList<>(listDataPhoto);
        copy.folderName = folderName;
        copy.nameEn = nameEn;
        copy.nameVi = nameVi;
        copy.total = total;
        copy.type = type;
        copy.colorTypeList = colorTypeList;
        copy.idInapp = idInapp;
        return copy;
    }
}
