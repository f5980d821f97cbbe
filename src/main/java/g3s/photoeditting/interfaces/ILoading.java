/*
 * Two callbacks, one to show a loading indicator and one to close it.
 */
package g3s.photoeditting.interfaces;

public interface ILoading {
    void showLoadingCompleted();

    void closeLoadingCompleted();
}
