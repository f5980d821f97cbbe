/*
 * Two-way channel: push data with a Redirect and page index, or pull the activity's data.
 */
package g3s.photoeditting.interfaces;

import g3s.photoeditting.enums.Redirect;

public interface ICommunicateActivity {
    void onPassDataToActivity(Redirect redirect, Object object, int indexPage);

    Object getDataFromActivity();
}
