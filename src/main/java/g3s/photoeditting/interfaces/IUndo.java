/*
 * Two callbacks, one for an item being added and one for there being no item.
 */
package g3s.photoeditting.interfaces;

public interface IUndo {
    void addItem();

    void noItem();
}
