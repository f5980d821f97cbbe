/*
 * Single callback named endTimeAttach, with no arguments; the implementer decides its effect.
 */
package g3s.photoeditting.interfaces;

public interface ITimeProgessbar {
    void endTimeAttach();
}
