package com.huawei.android.hms.base;

public final class R {
    public static final class style {

        public static final int Base_Translucent = 2132017440;

        private style() {
        }
    }

    public static final class layout {

        public static final int activity_endisable_service = 2131558454;

        private layout() {
        }
    }

    public static final class string {

        /**
         * Prompts when the HMS Core (APK) is not installed.
         */
        public static final int hms_apk_not_installed_hints = 2131952199;

        /**
         * Message of bind fail dialog.
         */
        public static final int hms_bindfaildlg_message = 2131952200;

        /**
         * Title of bind fail dialog.
         */
        public static final int hms_bindfaildlg_title = 2131952201;


        /**
         * Button Text:confirm
         */
        public static final int hms_confirm = 2131952202;

        /**
         * Prompts when the HMS Core (APK) is spoofed.
         */
        public static final int hms_is_spoof = 2131952203;

        /**
         * Prompts when the HMS Core (APK) is spoofed.
         */
        public static final int hms_spoof_hints = 2131952204;

        private string() {
        }
    }

    public static final class color {

        public static final int emui_color_gray_1 = 2131100187;

        public static final int emui_color_gray_10 = 2131100188;

        public static final int emui_color_gray_7 = 2131100189;

        private color() {
        }
    }

    public static final class id {

        public static final int enable_service_text = 2131362461;

        private id() {
        }
    }

    private R() {
    }
}
