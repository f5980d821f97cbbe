/*
 * Pair of hooks, one to acquire resources and one to release them.
 */
package g3s.photoeditting.interfaces;

public interface ILoadUnLoadResource {
    void loadResource();

    void unLoadResource();
}
