/*
 * Callback for a tap on an album, given by its position.
 */
package com.dorrilia.myinterface;

public interface OnAlbum {
    void OnItemAlbumClick(int position);
}
