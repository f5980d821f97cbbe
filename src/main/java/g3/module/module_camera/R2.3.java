package g3.module.module_camera;

// Holds the nested class style, whose constants are resource identifiers for theme and
// widget styles.
public final class R2 {

    /**
     * Each constant is a compile-time int, so the compiler copies its value into every class that
     * reads it. Changing a value here has no effect on classes built earlier until they are
     * recompiled, and those classes would keep using the old number. Because the values are
     * constant expressions, they can also be used as switch case labels, which a field set at run
     * time could not.
     */
    public static final class style {
        /**
         * The values run one apart with no gaps, from 0x2bbe here to 0x2cdf on the last entry.
         * That is 0x2cdf - 0x2bbe + 1 = 290 constants, one per line, and no two share a value. The
         * names are sorted in plain character-code order, and each value is one more than the
         * value above it. Adding a name in the middle while keeping both rules shifts every value
         * below it by one.
         */
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 0x00002bbe;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 0x00002bbf;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x00002bc0;
        public static final int ThemeOverlay_Material3_BottomAppBar = 0x00002bc1;
        public static final int ThemeOverlay_Material3_BottomSheetDialog = 0x00002bc2;
        public static final int ThemeOverlay_Material3_Button = 0x00002bc3;
        public static final int ThemeOverlay_Material3_Button_ElevatedButton = 0x00002bc4;
        public static final int ThemeOverlay_Material3_Button_TextButton = 0x00002bc5;
        public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 0x00002bc6;
        public static final int ThemeOverlay_Material3_Button_TonalButton = 0x00002bc7;
        public static final int ThemeOverlay_Material3_Chip = 0x00002bc8;
        public static final int ThemeOverlay_Material3_Chip_Assist = 0x00002bc9;
        public static final int ThemeOverlay_Material3_Dark = 0x00002bca;
        public static final int ThemeOverlay_Material3_Dark_ActionBar = 0x00002bcb;
        public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 0x00002bcc;
        public static final int ThemeOverlay_Material3_Dialog = 0x00002bcd;
        public static final int ThemeOverlay_Material3_Dialog_Alert = 0x00002bce;
        public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 0x00002bcf;
        public static final int ThemeOverlay_Material3_DynamicColors_Dark = 0x00002bd0;
        public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 0x00002bd1;
        public static final int ThemeOverlay_Material3_DynamicColors_Light = 0x00002bd2;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 0x00002bd3;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 0x00002bd4;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 0x00002bd5;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 0x00002bd6;
        public static final int ThemeOverlay_Material3_HarmonizedColors = 0x00002bd7;
        public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 0x00002bd8;
        public static final int ThemeOverlay_Material3_Light = 0x00002bd9;
        public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 0x00002bda;
        public static final int ThemeOverlay_Material3_MaterialAlertDialog = 0x00002bdb;
        public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 0x00002bdc;
        public static final int ThemeOverlay_Material3_MaterialCalendar = 0x00002bdd;
        public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 0x00002bde;
        public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 0x00002bdf;
        public static final int ThemeOverlay_Material3_MaterialTimePicker = 0x00002be0;
        public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 0x00002be1;
        public static final int ThemeOverlay_Material3_NavigationView = 0x00002be2;
        public static final int ThemeOverlay_Material3_Snackbar = 0x00002be3;
        public static final int ThemeOverlay_Material3_TextInputEditText = 0x00002be4;
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 0x00002be5;
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 0x00002be6;
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 0x00002be7;
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 0x00002be8;
        public static final int ThemeOverlay_Material3_Toolbar_Surface = 0x00002be9;
        /**
         * "MaterialAlertDialog" comes after "Material3_Toolbar_Surface" because the digit '3' has
         * a lower code than the letter 'A'. The next group, "MaterialComponents", follows because
         * 'A' sorts before 'C'.
         */
        public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 0x00002bea;
        public static final int ThemeOverlay_MaterialComponents = 0x00002beb;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x00002bec;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x00002bed;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x00002bee;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x00002bef;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x00002bf0;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x00002bf1;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x00002bf2;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x00002bf3;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x00002bf4;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x00002bf5;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x00002bf6;
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x00002bf7;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x00002bf8;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x00002bf9;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x00002bfa;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x00002bfb;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x00002bfc;
        public static final int ThemeOverlay_MaterialComponents_Light = 0x00002bfd;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x00002bfe;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x00002bff;
        /**
         * The run carries from 0x2bff to 0x2c00 here with nothing skipped, so a byte boundary in
         * the number does not break the one-step sequence.
         */
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x00002c00;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x00002c01;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x00002c02;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x00002c03;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x00002c04;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x00002c05;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x00002c06;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x00002c07;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x00002c08;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x00002c09;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x00002c0a;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x00002c0b;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x00002c0c;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x00002c0d;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x00002c0e;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x00002c0f;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 0x00002c10;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 0x00002c11;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x00002c12;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x00002c13;
        /**
         * ThemeSky sits between the ThemeOverlay_ group and the Theme_ group because uppercase 'S'
         * has a lower code than '_'. That is why its value, 0x2c14, falls between 0x2c13 above and
         * 0x2c15 below.
         */
        public static final int ThemeSky = 0x00002c14;
        public static final int Theme_AppCompat = 0x00002c15;
        public static final int Theme_AppCompat_CompactMenu = 0x00002c16;
        public static final int Theme_AppCompat_DayNight = 0x00002c17;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x00002c18;
        /**
         * Dialog (0x2c19) comes before DialogWhenLarge (0x2c1a), which comes before Dialog_Alert
         * (0x2c1b). A name that is a prefix of another sorts first, and 'W' has a lower code than
         * '_', so the order is not alphabetical by word.
         */
        public static final int Theme_AppCompat_DayNight_Dialog = 0x00002c19;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x00002c1a;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x00002c1b;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x00002c1c;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x00002c1d;
        public static final int Theme_AppCompat_Dialog = 0x00002c1e;
        public static final int Theme_AppCompat_DialogWhenLarge = 0x00002c1f;
        public static final int Theme_AppCompat_Dialog_Alert = 0x00002c20;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x00002c21;
        public static final int Theme_AppCompat_Empty = 0x00002c22;
        public static final int Theme_AppCompat_Light = 0x00002c23;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x00002c24;
        public static final int Theme_AppCompat_Light_Dialog = 0x00002c25;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x00002c26;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x00002c27;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x00002c28;
        public static final int Theme_AppCompat_Light_NoActionBar = 0x00002c29;
        public static final int Theme_AppCompat_NoActionBar = 0x00002c2a;
        /**
         * AppInvite follows the whole AppCompat group because 'C' sorts before 'I'.
         */
        public static final int Theme_AppInvite_Preview = 0x00002c2b;
        public static final int Theme_AppInvite_Preview_Base = 0x00002c2c;
        public static final int Theme_Design = 0x00002c2d;
        public static final int Theme_Design_BottomSheetDialog = 0x00002c2e;
        public static final int Theme_Design_Light = 0x00002c2f;
        public static final int Theme_Design_Light_BottomSheetDialog = 0x00002c30;
        public static final int Theme_Design_Light_NoActionBar = 0x00002c31;
        public static final int Theme_Design_NoActionBar = 0x00002c32;
        public static final int Theme_G3Gif = 0x00002c33;
        public static final int Theme_G3LibVideoV2 = 0x00002c34;
        public static final int Theme_G3LibVideoV2_AppBarOverlay = 0x00002c35;
        public static final int Theme_G3LibVideoV2_NoActionBar = 0x00002c36;
        public static final int Theme_G3LibVideoV2_PopupOverlay = 0x00002c37;
        public static final int Theme_IAPTheme = 0x00002c38;
        public static final int Theme_Material3_Dark = 0x00002c39;
        public static final int Theme_Material3_Dark_BottomSheetDialog = 0x00002c3a;
        public static final int Theme_Material3_Dark_Dialog = 0x00002c3b;
        public static final int Theme_Material3_Dark_DialogWhenLarge = 0x00002c3c;
        public static final int Theme_Material3_Dark_Dialog_Alert = 0x00002c3d;
        public static final int Theme_Material3_Dark_Dialog_MinWidth = 0x00002c3e;
        public static final int Theme_Material3_Dark_NoActionBar = 0x00002c3f;
        public static final int Theme_Material3_DayNight = 0x00002c40;
        public static final int Theme_Material3_DayNight_BottomSheetDialog = 0x00002c41;
        public static final int Theme_Material3_DayNight_Dialog = 0x00002c42;
        public static final int Theme_Material3_DayNight_DialogWhenLarge = 0x00002c43;
        public static final int Theme_Material3_DayNight_Dialog_Alert = 0x00002c44;
        public static final int Theme_Material3_DayNight_Dialog_MinWidth = 0x00002c45;
        public static final int Theme_Material3_DayNight_NoActionBar = 0x00002c46;
        public static final int Theme_Material3_DynamicColors_Dark = 0x00002c47;
        public static final int Theme_Material3_DynamicColors_DayNight = 0x00002c48;
        public static final int Theme_Material3_DynamicColors_Light = 0x00002c49;
        public static final int Theme_Material3_Light = 0x00002c4a;
        public static final int Theme_Material3_Light_BottomSheetDialog = 0x00002c4b;
        public static final int Theme_Material3_Light_Dialog = 0x00002c4c;
        public static final int Theme_Material3_Light_DialogWhenLarge = 0x00002c4d;
        public static final int Theme_Material3_Light_Dialog_Alert = 0x00002c4e;
        public static final int Theme_Material3_Light_Dialog_MinWidth = 0x00002c4f;
        public static final int Theme_Material3_Light_NoActionBar = 0x00002c50;
        public static final int Theme_MaterialComponents = 0x00002c51;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x00002c52;
        public static final int Theme_MaterialComponents_Bridge = 0x00002c53;
        public static final int Theme_MaterialComponents_CompactMenu = 0x00002c54;
        public static final int Theme_MaterialComponents_DayNight = 0x00002c55;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x00002c56;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 0x00002c57;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x00002c58;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x00002c59;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 0x00002c5a;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x00002c5b;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x00002c5c;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x00002c5d;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x00002c5e;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x00002c5f;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x00002c60;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x00002c61;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x00002c62;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x00002c63;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x00002c64;
        public static final int Theme_MaterialComponents_Dialog = 0x00002c65;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 0x00002c66;
        public static final int Theme_MaterialComponents_Dialog_Alert = 0x00002c67;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x00002c68;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 0x00002c69;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x00002c6a;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x00002c6b;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x00002c6c;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x00002c6d;
        public static final int Theme_MaterialComponents_Light = 0x00002c6e;
        public static final int Theme_MaterialComponents_Light_BarSize = 0x00002c6f;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x00002c70;
        public static final int Theme_MaterialComponents_Light_Bridge = 0x00002c71;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x00002c72;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x00002c73;
        public static final int Theme_MaterialComponents_Light_Dialog = 0x00002c74;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x00002c75;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x00002c76;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x00002c77;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x00002c78;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x00002c79;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x00002c7a;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x00002c7b;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x00002c7c;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 0x00002c7d;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x00002c7e;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x00002c7f;
        public static final int Theme_MaterialComponents_NoActionBar = 0x00002c80;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x00002c81;
        /**
         * MyApplication (0x2c82) and PageIndicatorDefaults (0x2c83) sort by their first letters,
         * 'M' before 'P', within the Theme_ prefix.
         */
        public static final int Theme_MyApplication = 0x00002c82;
        public static final int Theme_PageIndicatorDefaults = 0x00002c83;
        /**
         * This name starts with a lowercase 'g', so it sorts after every Theme_ name that starts
         * with an uppercase letter. It is the last Theme_ entry, at 0x2c84. The Wallet names that
         * follow come next because the prefix "W" sorts after "T".
         */
        public static final int Theme_g3_pictureinpicture_photo = 0x00002c84;
        public static final int WalletFragmentDefaultButtonTextAppearance = 0x00002c85;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x00002c86;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 0x00002c87;
        public static final int WalletFragmentDefaultStyle = 0x00002c88;
        /**
         * The bare name Widget (0x2c89) comes before all Widget_ names because it is a prefix of
         * each of them.
         */
        public static final int Widget = 0x00002c89;
        public static final int Widget_AppCompat_ActionBar = 0x00002c8a;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x00002c8b;
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x00002c8c;
        public static final int Widget_AppCompat_ActionBar_TabText = 0x00002c8d;
        public static final int Widget_AppCompat_ActionBar_TabView = 0x00002c8e;
        public static final int Widget_AppCompat_ActionButton = 0x00002c8f;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x00002c90;
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x00002c91;
        public static final int Widget_AppCompat_ActionMode = 0x00002c92;
        public static final int Widget_AppCompat_ActivityChooserView = 0x00002c93;
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x00002c94;
        public static final int Widget_AppCompat_Button = 0x00002c95;
        public static final int Widget_AppCompat_ButtonBar = 0x00002c96;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x00002c97;
        public static final int Widget_AppCompat_Button_Borderless = 0x00002c98;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x00002c99;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x00002c9a;
        public static final int Widget_AppCompat_Button_Colored = 0x00002c9b;
        public static final int Widget_AppCompat_Button_Small = 0x00002c9c;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x00002c9d;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x00002c9e;
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x00002c9f;
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x00002ca0;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x00002ca1;
        public static final int Widget_AppCompat_EditText = 0x00002ca2;
        public static final int Widget_AppCompat_ImageButton = 0x00002ca3;
        public static final int Widget_AppCompat_Light_ActionBar = 0x00002ca4;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x00002ca5;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x00002ca6;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x00002ca7;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x00002ca8;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x00002ca9;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x00002caa;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x00002cab;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x00002cac;
        public static final int Widget_AppCompat_Light_ActionButton = 0x00002cad;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x00002cae;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x00002caf;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x00002cb0;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x00002cb1;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x00002cb2;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x00002cb3;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x00002cb4;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x00002cb5;
        public static final int Widget_AppCompat_Light_PopupMenu = 0x00002cb6;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x00002cb7;
        public static final int Widget_AppCompat_Light_SearchView = 0x00002cb8;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x00002cb9;
        public static final int Widget_AppCompat_ListMenuView = 0x00002cba;
        public static final int Widget_AppCompat_ListPopupWindow = 0x00002cbb;
        public static final int Widget_AppCompat_ListView = 0x00002cbc;
        public static final int Widget_AppCompat_ListView_DropDown = 0x00002cbd;
        public static final int Widget_AppCompat_ListView_Menu = 0x00002cbe;
        public static final int Widget_AppCompat_PopupMenu = 0x00002cbf;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x00002cc0;
        public static final int Widget_AppCompat_PopupWindow = 0x00002cc1;
        public static final int Widget_AppCompat_ProgressBar = 0x00002cc2;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x00002cc3;
        public static final int Widget_AppCompat_RatingBar = 0x00002cc4;
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x00002cc5;
        public static final int Widget_AppCompat_RatingBar_Small = 0x00002cc6;
        public static final int Widget_AppCompat_SearchView = 0x00002cc7;
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x00002cc8;
        public static final int Widget_AppCompat_SeekBar = 0x00002cc9;
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x00002cca;
        public static final int Widget_AppCompat_Spinner = 0x00002ccb;
        public static final int Widget_AppCompat_Spinner_DropDown = 0x00002ccc;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x00002ccd;
        public static final int Widget_AppCompat_Spinner_Underlined = 0x00002cce;
        public static final int Widget_AppCompat_TextView = 0x00002ccf;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x00002cd0;
        public static final int Widget_AppCompat_Toolbar = 0x00002cd1;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x00002cd2;
        /**
         * Widget_CheckBox comes after the whole Widget_AppCompat group because 'A' sorts before
         * 'C'. Widget_Compat_ then follows because 'h' sorts before 'o'.
         */
        public static final int Widget_CheckBox = 0x00002cd3;
        public static final int Widget_Compat_NotificationActionContainer = 0x00002cd4;
        public static final int Widget_Compat_NotificationActionText = 0x00002cd5;
        /**
         * Widget_CompoundButton follows the two Widget_Compat_ entries because "Compat" has 'a'
         * where "Compou" has 'o', and 'a' has the lower code.
         */
        public static final int Widget_CompoundButton = 0x00002cd6;
        public static final int Widget_Design_AppBarLayout = 0x00002cd7;
        public static final int Widget_Design_BottomNavigationView = 0x00002cd8;
        public static final int Widget_Design_BottomSheet_Modal = 0x00002cd9;
        public static final int Widget_Design_CollapsingToolbar = 0x00002cda;
        public static final int Widget_Design_FloatingActionButton = 0x00002cdb;
        public static final int Widget_Design_NavigationView = 0x00002cdc;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x00002cdd;
        public static final int Widget_Design_Snackbar = 0x00002cde;
        /**
         * This is the highest value in the class, 0x2cdf. A name placed after it in sort order
         * would take 0x2ce0 to keep the sequence without a gap.
         */
        public static final int Widget_Design_TabLayout = 0x00002cdf;
    }

}
