/*
 * Holds a list of MoreApp. The getter returns the stored list itself, which is null until set.
 */
package g3s.photoeditting.obj;

import java.util.ArrayList;

public class ListMoreApp {
    private ArrayList<MoreApp> list_app;

    public ArrayList<MoreApp> getList_app() {
        return list_app;
    }

    public void setList_app(ArrayList<MoreApp> list_app) {
        this.list_app = list_app;
    }
}
