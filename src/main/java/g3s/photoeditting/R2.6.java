package g3s.photoeditting;

/**
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. That lets callers use them as switch case labels and annotation arguments, which a
 * non-final field could not be. It also means javac copies the number into each class that reads
 * it. If a value here changes, any caller that is not recompiled keeps the old number.
 */
public final class R2 {

    /**
     * Holds the style and theme entries as plain ints. Nothing here checks that a number matches a
     * real resource, so an entry and the resource it names have to be kept in step by hand.
     */
    public static final class style {
        /**
         * The 284 fields in this class use every integer from 13348 to 13631 exactly once, with no
         * gaps and no repeats. Keep any new or edited value distinct. A repeated number would make
         * two case labels equal in a switch that tests both, and that switch would no longer
         * compile.
         */
        public static final int TextAppearance_MaterialComponents_Headline6 = 13348;
        public static final int TextAppearance_MaterialComponents_Overline = 13349;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 13350;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 13351;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 13352;
        public static final int TextAppearance_MaterialComponents_Tooltip = 13353;
        public static final int TextAppearance_TabPageIndicator = 13354;
        public static final int TextAppearance_Test_NoTextSize = 13355;
        public static final int TextAppearance_Test_UsesDp = 13356;
        public static final int TextAppearance_Test_UsesSP = 13357;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 13358;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 13359;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 13360;
        public static final int TextIcon = 13361;
        public static final int Theme_Adjustment = 13362;
        public static final int Theme_App = 13363;
        public static final int Theme_AppCompat = 13364;
        public static final int Theme_AppCompat_CompactMenu = 13365;
        public static final int Theme_AppCompat_DayNight = 13366;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 13367;
        public static final int Theme_AppCompat_DayNight_Dialog = 13368;
        /**
         * Declaration order is not numeric order. Each DialogWhenLarge entry is listed before its
         * Dialog_Alert and Dialog_MinWidth siblings but is numbered after them. Here
         * DialogWhenLarge is 13371, which follows Dialog_Alert at 13369 and Dialog_MinWidth at
         * 13370. Code that walks these fields in source order, or treats a neighbouring line as
         * value plus one, will pick the wrong entry.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 13371;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 13369;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 13370;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 13372;
        public static final int Theme_AppCompat_Dialog = 13373;
        /**
         * Same pattern as the DayNight group: DialogWhenLarge is 13376, after Dialog_Alert at
         * 13374 and Dialog_MinWidth at 13375.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 13376;
        public static final int Theme_AppCompat_Dialog_Alert = 13374;
        public static final int Theme_AppCompat_Dialog_MinWidth = 13375;
        public static final int Theme_AppCompat_Empty = 13377;
        public static final int Theme_AppCompat_Light = 13378;
        public static final int Theme_AppCompat_Light_DarkActionBar = 13379;
        public static final int Theme_AppCompat_Light_Dialog = 13380;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 13383;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 13381;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 13382;
        public static final int Theme_AppCompat_Light_NoActionBar = 13384;
        public static final int Theme_AppCompat_NoActionBar = 13385;
        public static final int Theme_Design = 13386;
        public static final int Theme_Design_BottomSheetDialog = 13387;
        public static final int Theme_Design_Light = 13388;
        public static final int Theme_Design_Light_BottomSheetDialog = 13389;
        public static final int Theme_Design_Light_NoActionBar = 13390;
        public static final int Theme_Design_NoActionBar = 13391;
        public static final int Theme_G3Gif = 13392;
        public static final int Theme_G3LibVideoV2 = 13393;
        public static final int Theme_G3LibVideoV2_AppBarOverlay = 13394;
        public static final int Theme_G3LibVideoV2_NoActionBar = 13395;
        public static final int Theme_G3LibVideoV2_PopupOverlay = 13396;
        public static final int Theme_G3MovePic = 13397;
        public static final int Theme_G3MovePic_AppBarOverlay = 13398;
        public static final int Theme_G3MovePic_NoActionBar = 13399;
        public static final int Theme_G3MovePic_PopupOverlay = 13400;
        public static final int Theme_IAPTheme = 13401;
        public static final int Theme_Material3_Dark = 13402;
        public static final int Theme_Material3_Dark_BottomSheetDialog = 13403;
        public static final int Theme_Material3_Dark_Dialog = 13404;
        /**
         * Material3 Dark follows the same layout. DialogWhenLarge is 13407, placed after
         * Dialog_Alert at 13405 and Dialog_MinWidth at 13406.
         */
        public static final int Theme_Material3_Dark_DialogWhenLarge = 13407;
        public static final int Theme_Material3_Dark_Dialog_Alert = 13405;
        public static final int Theme_Material3_Dark_Dialog_MinWidth = 13406;
        public static final int Theme_Material3_Dark_NoActionBar = 13408;
        public static final int Theme_Material3_DayNight = 13409;
        public static final int Theme_Material3_DayNight_BottomSheetDialog = 13410;
        public static final int Theme_Material3_DayNight_Dialog = 13411;
        public static final int Theme_Material3_DayNight_DialogWhenLarge = 13414;
        public static final int Theme_Material3_DayNight_Dialog_Alert = 13412;
        public static final int Theme_Material3_DayNight_Dialog_MinWidth = 13413;
        public static final int Theme_Material3_DayNight_NoActionBar = 13415;
        public static final int Theme_Material3_DynamicColors_Dark = 13416;
        public static final int Theme_Material3_DynamicColors_DayNight = 13417;
        public static final int Theme_Material3_DynamicColors_Light = 13418;
        public static final int Theme_Material3_Light = 13419;
        public static final int Theme_Material3_Light_BottomSheetDialog = 13420;
        public static final int Theme_Material3_Light_Dialog = 13421;
        public static final int Theme_Material3_Light_DialogWhenLarge = 13424;
        public static final int Theme_Material3_Light_Dialog_Alert = 13422;
        public static final int Theme_Material3_Light_Dialog_MinWidth = 13423;
        public static final int Theme_Material3_Light_NoActionBar = 13425;
        public static final int Theme_MaterialComponents = 13426;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 13427;
        public static final int Theme_MaterialComponents_Bridge = 13428;
        public static final int Theme_MaterialComponents_CompactMenu = 13429;
        public static final int Theme_MaterialComponents_DayNight = 13430;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 13431;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 13432;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 13433;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 13434;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 13435;
        /**
         * This group is the widest gap in the file. DayNight_DialogWhenLarge is 13443, after all
         * eight DayNight_Dialog_ entries from 13435 to 13442, even though it is declared directly
         * after the first of them.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 13443;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 13436;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 13437;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 13438;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 13439;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 13440;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 13441;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 13442;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 13444;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 13445;
        public static final int Theme_MaterialComponents_Dialog = 13446;
        /**
         * Dialog_WhenLarge is 13454, which comes after the seven Dialog_ entries numbered 13447 to
         * 13453 that follow it in the source.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 13454;
        public static final int Theme_MaterialComponents_Dialog_Alert = 13447;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 13448;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 13449;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 13450;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 13451;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 13452;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 13453;
        public static final int Theme_MaterialComponents_Light = 13455;
        public static final int Theme_MaterialComponents_Light_BarSize = 13456;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 13457;
        public static final int Theme_MaterialComponents_Light_Bridge = 13458;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 13459;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 13460;
        public static final int Theme_MaterialComponents_Light_Dialog = 13461;
        /**
         * Light_DialogWhenLarge is 13469, after the Light_Dialog_ entries numbered 13462 to 13468.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 13469;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 13462;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 13463;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 13464;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 13465;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 13466;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 13467;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 13468;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 13470;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 13471;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 13472;
        public static final int Theme_MaterialComponents_NoActionBar = 13473;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 13474;
        public static final int Theme_MyApplication = 13475;
        public static final int Theme_PageIndicatorDefaults = 13476;
        public static final int Theme_g3_pictureinpicture_photo = 13477;
        /**
         * The names from here on begin with Theme followed by a letter, not Theme_, and they are
         * numbered after every Theme_ entry. Keep that in mind when placing a new name so that its
         * number fits the existing sequence.
         */
        public static final int ThemeDialog = 13478;
        public static final int ThemeDialogEditor = 13479;
        public static final int ThemeDialogFullScreen = 13480;
        public static final int ThemeDialogPermissionFullScreen = 13481;
        public static final int ThemeOverlay_AppCompat = 13482;
        public static final int ThemeOverlay_AppCompat_ActionBar = 13483;
        public static final int ThemeOverlay_AppCompat_Dark = 13484;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 13485;
        public static final int ThemeOverlay_AppCompat_DayNight = 13486;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 13487;
        public static final int ThemeOverlay_AppCompat_Dialog = 13488;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 13489;
        public static final int ThemeOverlay_AppCompat_Light = 13490;
        public static final int ThemeOverlay_Design_TextInputEditText = 13491;
        public static final int ThemeOverlay_Material3 = 13492;
        public static final int ThemeOverlay_Material3_ActionBar = 13493;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView = 13494;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 13495;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 13496;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 13497;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 13498;
        public static final int ThemeOverlay_Material3_BottomAppBar = 13499;
        public static final int ThemeOverlay_Material3_BottomSheetDialog = 13500;
        public static final int ThemeOverlay_Material3_Button = 13501;
        public static final int ThemeOverlay_Material3_Button_ElevatedButton = 13502;
        public static final int ThemeOverlay_Material3_Button_TextButton = 13503;
        public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 13504;
        public static final int ThemeOverlay_Material3_Button_TonalButton = 13505;
        public static final int ThemeOverlay_Material3_Chip = 13506;
        public static final int ThemeOverlay_Material3_Chip_Assist = 13507;
        public static final int ThemeOverlay_Material3_Dark = 13508;
        public static final int ThemeOverlay_Material3_Dark_ActionBar = 13509;
        public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 13510;
        public static final int ThemeOverlay_Material3_Dialog = 13511;
        public static final int ThemeOverlay_Material3_Dialog_Alert = 13512;
        public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 13513;
        public static final int ThemeOverlay_Material3_DynamicColors_Dark = 13514;
        public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 13515;
        public static final int ThemeOverlay_Material3_DynamicColors_Light = 13516;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 13517;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 13518;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 13519;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 13520;
        public static final int ThemeOverlay_Material3_HarmonizedColors = 13521;
        public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 13522;
        public static final int ThemeOverlay_Material3_Light = 13523;
        public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 13524;
        public static final int ThemeOverlay_Material3_MaterialAlertDialog = 13525;
        public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 13526;
        public static final int ThemeOverlay_Material3_MaterialCalendar = 13527;
        public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 13528;
        public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 13529;
        public static final int ThemeOverlay_Material3_MaterialTimePicker = 13530;
        public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 13531;
        public static final int ThemeOverlay_Material3_NavigationView = 13532;
        public static final int ThemeOverlay_Material3_Snackbar = 13533;
        public static final int ThemeOverlay_Material3_TextInputEditText = 13534;
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 13535;
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 13536;
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 13537;
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 13538;
        public static final int ThemeOverlay_Material3_Toolbar_Surface = 13539;
        public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 13540;
        public static final int ThemeOverlay_MaterialComponents = 13541;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 13542;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 13543;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 13544;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 13545;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 13546;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 13547;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 13548;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 13549;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 13550;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 13551;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 13552;
        public static final int ThemeOverlay_MaterialComponents_Dark = 13553;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 13554;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 13555;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 13556;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 13557;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 13558;
        public static final int ThemeOverlay_MaterialComponents_Light = 13559;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 13560;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 13561;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 13562;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 13563;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 13564;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 13565;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 13566;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 13567;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 13568;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 13569;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 13570;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 13571;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 13572;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 13573;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 13574;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 13575;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 13576;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 13577;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 13578;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 13579;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 13580;
        public static final int ThemeOverlayColorAccentRed = 13581;
        public static final int ThemePortraitHome = 13582;
        public static final int ThemeSky = 13583;
        public static final int Toolbar_Dracula = 13584;
        public static final int Toolbar_Zhihu = 13585;
        /**
         * Widget on its own is 13586, the first number of the Widget block. The longer Widget_
         * names continue upward from it.
         */
        public static final int Widget = 13586;
        public static final int Widget_AppCompat_ActionBar = 13587;
        public static final int Widget_AppCompat_ActionBar_Solid = 13588;
        public static final int Widget_AppCompat_ActionBar_TabBar = 13589;
        public static final int Widget_AppCompat_ActionBar_TabText = 13590;
        public static final int Widget_AppCompat_ActionBar_TabView = 13591;
        public static final int Widget_AppCompat_ActionButton = 13592;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 13593;
        public static final int Widget_AppCompat_ActionButton_Overflow = 13594;
        public static final int Widget_AppCompat_ActionMode = 13595;
        public static final int Widget_AppCompat_ActivityChooserView = 13596;
        public static final int Widget_AppCompat_AutoCompleteTextView = 13597;
        public static final int Widget_AppCompat_Button = 13598;
        /**
         * ButtonBar entries, at 13604 and 13605, are declared before the Button_ variants but take
         * numbers after them. The Button_ variants run from 13599 to 13603, which means Button at
         * 13598 and its variants still form one unbroken run.
         */
        public static final int Widget_AppCompat_ButtonBar = 13604;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 13605;
        public static final int Widget_AppCompat_Button_Borderless = 13599;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 13600;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 13601;
        public static final int Widget_AppCompat_Button_Colored = 13602;
        public static final int Widget_AppCompat_Button_Small = 13603;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 13606;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 13607;
        public static final int Widget_AppCompat_CompoundButton_Switch = 13608;
        public static final int Widget_AppCompat_DrawerArrowToggle = 13609;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 13610;
        public static final int Widget_AppCompat_EditText = 13611;
        public static final int Widget_AppCompat_ImageButton = 13612;
        public static final int Widget_AppCompat_Light_ActionBar = 13613;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 13614;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 13615;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 13616;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 13617;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 13618;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 13619;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 13620;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 13621;
        public static final int Widget_AppCompat_Light_ActionButton = 13622;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 13623;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 13624;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 13625;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 13626;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 13627;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 13628;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 13629;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 13630;
        /**
         * This is the highest value in the class, 13631. A new entry placed after it would need
         * 13632 to keep the range unbroken, provided nothing elsewhere in the program already uses
         * that number.
         */
        public static final int Widget_AppCompat_Light_PopupMenu = 13631;
    }
}
