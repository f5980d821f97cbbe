/*
 * Reports which filter item was clicked, by its int index.
 */
package g3s.photoeditting.interfaces;

public interface OnListFilter {
    void OnItemFilterClick(int index);
}
