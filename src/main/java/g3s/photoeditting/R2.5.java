package g3s.photoeditting;

/**
 * Holds only int constants, grouped into nested classes. Nothing here is meant to be instantiated,
 * so every use is a static reference such as R2.style.SeekBar.
 */
public final class R2 {

    /**
     * Every field below is static final and set from a literal, so each is a compile-time
     * constant. It may appear as a switch case label or an annotation argument, and its value is
     * copied into every class that refers to it. A changed number here has no effect on code
     * compiled against the old value until that code is recompiled too.
     */
    public static final class style {
        /**
         * The values in this class form one unbroken run from 13043 to 13347: 305 names, each with
         * its own number. Keep them distinct. Two equal constants used as case labels in one
         * switch stop that switch from compiling, and any comparison of ids could no longer tell
         * the two styles apart.
         */
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 13043;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 13044;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 13045;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 13046;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 13047;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 13048;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 13049;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 13050;
        public static final int Matisse_Dracula = 13051;
        public static final int Matisse_Zhihu = 13052;
        /**
         * Numeric order does not follow declaration order here. MessengerButton takes 13053, and
         * its six underscore variants declared further down take 13054 through 13059.
         * MessengerButtonText, declared next, only gets 13060. Read the literal on each line
         * rather than inferring a value from where a name sits.
         */
        public static final int MessengerButton = 13053;
        /**
         * 13060 continues from MessengerButton_White_Small at 13059, which is declared below this
         * line. Reading top to bottom, the values jump from 13053 to 13060, run to 13066, then
         * drop back to 13054. The gap is filled, not skipped.
         */
        public static final int MessengerButtonText = 13060;
        public static final int MessengerButtonText_Blue = 13061;
        public static final int MessengerButtonText_Blue_Large = 13062;
        public static final int MessengerButtonText_Blue_Small = 13063;
        public static final int MessengerButtonText_White = 13064;
        public static final int MessengerButtonText_White_Large = 13065;
        public static final int MessengerButtonText_White_Small = 13066;
        /**
         * Resumes one past MessengerButton at 13053. This group and the MessengerButtonText group
         * above together cover 13054 through 13066 with no value used twice.
         */
        public static final int MessengerButton_Blue = 13054;
        public static final int MessengerButton_Blue_Large = 13055;
        public static final int MessengerButton_Blue_Small = 13056;
        public static final int MessengerButton_White = 13057;
        public static final int MessengerButton_White_Large = 13058;
        public static final int MessengerButton_White_Small = 13059;
        public static final int MyRadioButton = 13067;
        public static final int NavigationTheme = 13068;
        public static final int NoActionBar = 13069;
        public static final int PIPCustomProgressBarHorizontal = 13070;
        public static final int PIPThemeDialog = 13071;
        public static final int Platform_AppCompat = 13072;
        public static final int Platform_AppCompat_Light = 13073;
        public static final int Platform_MaterialComponents = 13074;
        public static final int Platform_MaterialComponents_Dialog = 13075;
        public static final int Platform_MaterialComponents_Light = 13076;
        public static final int Platform_MaterialComponents_Light_Dialog = 13077;
        public static final int Platform_ThemeOverlay_AppCompat = 13078;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 13079;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 13080;
        public static final int Platform_V21_AppCompat = 13081;
        public static final int Platform_V21_AppCompat_Light = 13082;
        public static final int Platform_V25_AppCompat = 13083;
        public static final int Platform_V25_AppCompat_Light = 13084;
        public static final int Platform_Widget_AppCompat_Spinner = 13085;
        public static final int Popup_Dracula = 13086;
        public static final int Popup_Zhihu = 13087;
        public static final int ProgressDialogStyle = 13088;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 13089;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 13090;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 13091;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 13092;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 13093;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 13094;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 13095;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 13096;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 13097;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 13098;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 13099;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 13100;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 13101;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 13102;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 13103;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 13104;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 13105;
        public static final int SearchViewMy = 13106;
        public static final int SeekBar = 13107;
        public static final int SeekBar_Light = 13108;
        /**
         * From here the numbers follow declaration order again. SegoeRegularFont is 13109 and
         * SegoeSBFont is 13110, so letter continuations of a shared prefix come before the
         * underscore names below.
         */
        public static final int SegoeRegularFont = 13109;
        public static final int SegoeSBFont = 13110;
        /**
         * Segoe_Bold at 13111 is numbered after SegoeSBFont, the opposite of the MessengerButton
         * group, where underscore names took the lower numbers. Neither position nor a single sort
         * rule predicts a value in this class.
         */
        public static final int Segoe_Bold = 13111;
        public static final int Segoe_Regular = 13112;
        public static final int Segoe_Semi_Bold = 13113;
        public static final int Segoe_UI_SemiBold = 13114;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 13115;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge_Top = 13116;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 13117;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall_Top = 13118;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 13119;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 13120;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_End = 13121;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_Top = 13122;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 13123;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 13124;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 13125;
        public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 13126;
        public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 13127;
        public static final int ShapeAppearance_Material3_Corner_Full = 13128;
        public static final int ShapeAppearance_Material3_Corner_Large = 13129;
        public static final int ShapeAppearance_Material3_Corner_Medium = 13130;
        public static final int ShapeAppearance_Material3_Corner_None = 13131;
        public static final int ShapeAppearance_Material3_Corner_Small = 13132;
        public static final int ShapeAppearance_Material3_LargeComponent = 13133;
        public static final int ShapeAppearance_Material3_MediumComponent = 13134;
        public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 13135;
        public static final int ShapeAppearance_Material3_SmallComponent = 13136;
        public static final int ShapeAppearance_Material3_Tooltip = 13137;
        public static final int ShapeAppearance_MaterialComponents = 13138;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 13139;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 13140;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 13141;
        public static final int ShapeAppearance_MaterialComponents_Test = 13142;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 13143;
        /**
         * ShapeAppearanceOverlay takes 13144, directly after
         * ShapeAppearance_MaterialComponents_Tooltip at 13143. The underscore names sharing the
         * prefix hold the lower numbers, 13115 through 13143, as in the MessengerButton group and
         * unlike the Segoe group.
         */
        public static final int ShapeAppearanceOverlay = 13144;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 13145;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 13146;
        public static final int ShapeAppearanceOverlay_Cut = 13147;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 13148;
        public static final int ShapeAppearanceOverlay_Material3_Button = 13149;
        public static final int ShapeAppearanceOverlay_Material3_Chip = 13150;
        public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 13151;
        public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 13152;
        public static final int ShapeAppearanceOverlay_Material3_TextField_Filled = 13153;
        public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 13154;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 13155;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 13156;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 13157;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 13158;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 13159;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 13160;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 13161;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 13162;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 13163;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 13164;
        public static final int SheetDialog = 13165;
        public static final int SpinKitView = 13166;
        public static final int SpinKitView_ChasingDots = 13167;
        public static final int SpinKitView_Circle = 13168;
        public static final int SpinKitView_CubeGrid = 13169;
        public static final int SpinKitView_DoubleBounce = 13170;
        public static final int SpinKitView_FadingCircle = 13171;
        public static final int SpinKitView_FoldingCube = 13172;
        public static final int SpinKitView_Large = 13173;
        public static final int SpinKitView_Large_ChasingDots = 13174;
        public static final int SpinKitView_Large_Circle = 13175;
        public static final int SpinKitView_Large_CubeGrid = 13176;
        public static final int SpinKitView_Large_DoubleBounce = 13177;
        public static final int SpinKitView_Large_FadingCircle = 13178;
        public static final int SpinKitView_Large_FoldingCube = 13179;
        public static final int SpinKitView_Large_MultiplePulse = 13180;
        public static final int SpinKitView_Large_MultiplePulseRing = 13181;
        public static final int SpinKitView_Large_Pulse = 13182;
        public static final int SpinKitView_Large_PulseRing = 13183;
        public static final int SpinKitView_Large_RotatingCircle = 13184;
        public static final int SpinKitView_Large_RotatingPlane = 13185;
        public static final int SpinKitView_Large_ThreeBounce = 13186;
        public static final int SpinKitView_Large_WanderingCubes = 13187;
        public static final int SpinKitView_Large_Wave = 13188;
        public static final int SpinKitView_MultiplePulse = 13189;
        public static final int SpinKitView_MultiplePulseRing = 13190;
        public static final int SpinKitView_Pulse = 13191;
        public static final int SpinKitView_PulseRing = 13192;
        public static final int SpinKitView_RotatingCircle = 13193;
        public static final int SpinKitView_RotatingPlane = 13194;
        public static final int SpinKitView_Small = 13195;
        public static final int SpinKitView_Small_ChasingDots = 13196;
        public static final int SpinKitView_Small_Circle = 13197;
        public static final int SpinKitView_Small_CubeGrid = 13198;
        public static final int SpinKitView_Small_DoubleBounce = 13199;
        public static final int SpinKitView_Small_FadingCircle = 13200;
        public static final int SpinKitView_Small_FoldingCube = 13201;
        public static final int SpinKitView_Small_MultiplePulse = 13202;
        public static final int SpinKitView_Small_MultiplePulseRing = 13203;
        public static final int SpinKitView_Small_Pulse = 13204;
        public static final int SpinKitView_Small_PulseRing = 13205;
        public static final int SpinKitView_Small_RotatingCircle = 13206;
        public static final int SpinKitView_Small_RotatingPlane = 13207;
        public static final int SpinKitView_Small_ThreeBounce = 13208;
        public static final int SpinKitView_Small_WanderingCubes = 13209;
        public static final int SpinKitView_Small_Wave = 13210;
        public static final int SpinKitView_ThreeBounce = 13211;
        public static final int SpinKitView_WanderingCubes = 13212;
        public static final int SpinKitView_Wave = 13213;
        public static final int StoryThemeDialog = 13214;
        public static final int StyleButtonCross = 13215;
        public static final int StyleButtonEffect = 13216;
        public static final int StyleColorTextViewGradient = 13217;
        public static final int StyleColorTextViewSingle = 13218;
        public static final int StyleColorTextViewSingleValue = 13219;
        public static final int StyleNextPreviewDetail = 13220;
        public static final int StyleTextSeekbarEmoji = 13221;
        public static final int StyleTextSeekbarEmojiValue = 13222;
        public static final int StyledIndicators = 13223;
        /**
         * The Test_ names take 13224 through 13228, ahead of TestStyleWithLineHeight at 13229, so
         * the underscore names again get the lower numbers for a shared prefix.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 13224;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 13225;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 13226;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 13227;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 13228;
        public static final int TestStyleWithLineHeight = 13229;
        public static final int TestStyleWithLineHeightAppearance = 13230;
        public static final int TestStyleWithThemeLineHeightAttribute = 13231;
        public static final int TestStyleWithoutLineHeight = 13232;
        public static final int TestThemeWithLineHeight = 13233;
        public static final int TestThemeWithLineHeightDisabled = 13234;
        /**
         * TextAppearance_AppCompat starts at 13235, one past TestThemeWithLineHeightDisabled at
         * 13234. The TextAppearance names run consecutively from here to 13347 at the last field,
         * so inserting a name inside that group would need every later value renumbered to keep
         * them unique and consecutive.
         */
        public static final int TextAppearance_AppCompat = 13235;
        public static final int TextAppearance_AppCompat_Body1 = 13236;
        public static final int TextAppearance_AppCompat_Body2 = 13237;
        public static final int TextAppearance_AppCompat_Button = 13238;
        public static final int TextAppearance_AppCompat_Caption = 13239;
        public static final int TextAppearance_AppCompat_Display1 = 13240;
        public static final int TextAppearance_AppCompat_Display2 = 13241;
        public static final int TextAppearance_AppCompat_Display3 = 13242;
        public static final int TextAppearance_AppCompat_Display4 = 13243;
        public static final int TextAppearance_AppCompat_Headline = 13244;
        public static final int TextAppearance_AppCompat_Inverse = 13245;
        public static final int TextAppearance_AppCompat_Large = 13246;
        public static final int TextAppearance_AppCompat_Large_Inverse = 13247;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 13248;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 13249;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 13250;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 13251;
        public static final int TextAppearance_AppCompat_Medium = 13252;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 13253;
        public static final int TextAppearance_AppCompat_Menu = 13254;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 13255;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 13256;
        public static final int TextAppearance_AppCompat_Small = 13257;
        public static final int TextAppearance_AppCompat_Small_Inverse = 13258;
        public static final int TextAppearance_AppCompat_Subhead = 13259;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 13260;
        public static final int TextAppearance_AppCompat_Title = 13261;
        public static final int TextAppearance_AppCompat_Title_Inverse = 13262;
        public static final int TextAppearance_AppCompat_Tooltip = 13263;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 13264;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 13265;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 13266;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 13267;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 13268;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 13269;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 13270;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 13271;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 13272;
        public static final int TextAppearance_AppCompat_Widget_Button = 13273;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 13274;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 13275;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 13276;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 13277;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 13278;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 13279;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 13280;
        public static final int TextAppearance_AppCompat_Widget_Switch = 13281;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 13282;
        public static final int TextAppearance_Compat_Notification = 13283;
        public static final int TextAppearance_Compat_Notification_Info = 13284;
        public static final int TextAppearance_Compat_Notification_Info_Media = 13285;
        public static final int TextAppearance_Compat_Notification_Line2 = 13286;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 13287;
        public static final int TextAppearance_Compat_Notification_Media = 13288;
        public static final int TextAppearance_Compat_Notification_Time = 13289;
        public static final int TextAppearance_Compat_Notification_Time_Media = 13290;
        public static final int TextAppearance_Compat_Notification_Title = 13291;
        public static final int TextAppearance_Compat_Notification_Title_Media = 13292;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 13293;
        public static final int TextAppearance_Design_Counter = 13294;
        public static final int TextAppearance_Design_Counter_Overflow = 13295;
        public static final int TextAppearance_Design_Error = 13296;
        public static final int TextAppearance_Design_HelperText = 13297;
        public static final int TextAppearance_Design_Hint = 13298;
        public static final int TextAppearance_Design_Placeholder = 13299;
        public static final int TextAppearance_Design_Prefix = 13300;
        public static final int TextAppearance_Design_Snackbar_Message = 13301;
        public static final int TextAppearance_Design_Suffix = 13302;
        public static final int TextAppearance_Design_Tab = 13303;
        public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 13304;
        public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 13305;
        public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 13306;
        public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 13307;
        public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 13308;
        public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 13309;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 13310;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 13311;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 13312;
        public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 13313;
        public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 13314;
        public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 13315;
        public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 13316;
        public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 13317;
        public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 13318;
        public static final int TextAppearance_Material3_ActionBar_Subtitle = 13319;
        public static final int TextAppearance_Material3_ActionBar_Title = 13320;
        public static final int TextAppearance_Material3_BodyLarge = 13321;
        public static final int TextAppearance_Material3_BodyMedium = 13322;
        public static final int TextAppearance_Material3_BodySmall = 13323;
        public static final int TextAppearance_Material3_DisplayLarge = 13324;
        public static final int TextAppearance_Material3_DisplayMedium = 13325;
        public static final int TextAppearance_Material3_DisplaySmall = 13326;
        public static final int TextAppearance_Material3_HeadlineLarge = 13327;
        public static final int TextAppearance_Material3_HeadlineMedium = 13328;
        public static final int TextAppearance_Material3_HeadlineSmall = 13329;
        public static final int TextAppearance_Material3_LabelLarge = 13330;
        public static final int TextAppearance_Material3_LabelMedium = 13331;
        public static final int TextAppearance_Material3_LabelSmall = 13332;
        public static final int TextAppearance_Material3_MaterialTimePicker_Title = 13333;
        public static final int TextAppearance_Material3_TitleLarge = 13334;
        public static final int TextAppearance_Material3_TitleMedium = 13335;
        public static final int TextAppearance_Material3_TitleSmall = 13336;
        public static final int TextAppearance_MaterialComponents_Badge = 13337;
        public static final int TextAppearance_MaterialComponents_Body1 = 13338;
        public static final int TextAppearance_MaterialComponents_Body2 = 13339;
        public static final int TextAppearance_MaterialComponents_Button = 13340;
        public static final int TextAppearance_MaterialComponents_Caption = 13341;
        public static final int TextAppearance_MaterialComponents_Chip = 13342;
        public static final int TextAppearance_MaterialComponents_Headline1 = 13343;
        public static final int TextAppearance_MaterialComponents_Headline2 = 13344;
        public static final int TextAppearance_MaterialComponents_Headline3 = 13345;
        public static final int TextAppearance_MaterialComponents_Headline4 = 13346;
        public static final int TextAppearance_MaterialComponents_Headline5 = 13347;
    }
}
