/*
 * Holds a string type and an int switch value with getters and setters. Until they are set, the
 * string is null and the int is 0.
 */
package g3s.photoeditting.obj;

public class DataRemoteConfig {

    private String type_ads_native_menu;

    private int switch_type_main_menu;

    public String getType_ads_native_menu() {
        return type_ads_native_menu;
    }

    public void setType_ads_native_menu(String type_ads_native_menu) {
        this.type_ads_native_menu = type_ads_native_menu;
    }

    public int getSwitch_type_main_menu() {
        return switch_type_main_menu;
    }

    public void setSwitch_type_main_menu(int switch_type_main_menu) {
        this.switch_type_main_menu = switch_type_main_menu;
    }
}
