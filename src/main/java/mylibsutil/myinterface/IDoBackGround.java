/*
 * Background job callbacks: the work, told whether it was cancelled, then completion.
 */
package mylibsutil.myinterface;

public interface IDoBackGround {
    void onDoBackGround(boolean isCancelled);

    void onCompleted();
}
