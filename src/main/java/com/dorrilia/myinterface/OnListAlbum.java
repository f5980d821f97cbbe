/*
 * Callback receiving the tapped Item of an album list.
 */
package com.dorrilia.myinterface;

import com.dorrilia.model.Item;

public interface OnListAlbum {
    void OnItemListAlbumClick(Item item);
}
