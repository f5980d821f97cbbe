/*
 * A unit of work with no arguments or result, run through doWork.
 */
package mylibsutil.myinterface;

public interface IHandler {
    void doWork();
}
