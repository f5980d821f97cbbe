package g3.module.module_camera;

// Resource identifier constants for animations, arrays and attributes.
public final class R2 {
    /**
     * Every field here is a static final int with a literal value, so it is a compile-time
     * constant. Classes that reference it copy the number into their own bytecode instead of
     * reading this field at run time. If a value changes, every class that uses it must be
     * recompiled, or it will keep the old number. Because they are constants, these ids can also
     * be used as annotation arguments and switch case labels.
     */
    public static final class anim {
        /**
         * Animation ids start at 1 and rise by one per entry in name order, ending at 77, so this
         * group holds 77 ids (77 - 1 + 1). Adding a name in the middle shifts the numbers of every
         * later entry.
         */
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        public static final int alpha_animation=13;
        public static final int anim_fade_in=14;
        public static final int anim_fade_in_mylibutils=15;
        public static final int anim_fade_out=16;
        public static final int anim_fade_out_mylibutils=17;
        public static final int anim_scale_in=18;
        public static final int anim_scale_out=19;
        /**
         * The btn_checkbox_* and btn_radio_* entries form sets whose names differ only by state
         * direction (to_checked or to_unchecked, to_on or to_off). Each still has its own distinct
         * id, so swapping two of them silently swaps the animation that gets looked up.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=20;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=21;
        public static final int btn_checkbox_to_checked_icon_null_animation=22;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=23;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=24;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=25;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=26;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=27;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=28;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=29;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=30;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=31;
        public static final int design_bottom_sheet_slide_in=32;
        public static final int design_bottom_sheet_slide_out=33;
        public static final int design_snackbar_in=34;
        public static final int design_snackbar_out=35;
        public static final int down_to_up=36;
        public static final int fade_in=37;
        public static final int fade_in_effect=38;
        public static final int fade_in_lib_emoji=39;
        public static final int fade_in_libcollage=40;
        public static final int fade_out=41;
        public static final int fade_out_libcollage=42;
        public static final int fde_anim_fade_in=43;
        public static final int fde_anim_fade_out=44;
        public static final int fragment_close_enter=45;
        public static final int fragment_close_exit=46;
        public static final int fragment_fade_enter=47;
        public static final int fragment_fade_exit=48;
        public static final int fragment_fast_out_extra_slow_in=49;
        public static final int fragment_open_enter=50;
        public static final int fragment_open_exit=51;
        public static final int indicator_scall=52;
        public static final int mt_anim_fade_in=53;
        public static final int mt_anim_fade_out=54;
        public static final int mt_slide_in_bottom=55;
        public static final int mt_slide_in_bottom2=56;
        public static final int mt_slide_out_bottom=57;
        public static final int mtrl_bottom_sheet_slide_in=58;
        public static final int mtrl_bottom_sheet_slide_out=59;
        public static final int mtrl_card_lowers_interpolator=60;
        public static final int piclist_anim_fade_in=61;
        public static final int piclist_anim_fade_out=62;
        public static final int pip_anim_fade_in=63;
        public static final int pip_anim_fade_out=64;
        public static final int pip_slide_in_bottom=65;
        public static final int pip_slide_out_bottom=66;
        public static final int scale_down=67;
        public static final int scale_up=68;
        public static final int show_bg=69;
        public static final int show_image=70;
        public static final int show_image_spiral=71;
        public static final int showhideview=72;
        public static final int slide_in_bottom=73;
        public static final int slide_out_bottom=74;
        public static final int tooltip_enter=75;
        public static final int tooltip_exit=76;
        /**
         * This is the last animation id, 77. The array group continues at 78, so the anim and
         * array ids never overlap. A new animation appended here would collide with array_message
         * unless the array ids move up too.
         */
        public static final int tween_rotation=77;
    }
    /**
     * Array ids run from 78 to 94 without gaps, which gives 17 ids (94 - 78 + 1). Together with
     * the animation ids they form one unbroken run from 1 to 94.
     */
    public static final class array {
        /**
         * This is the first array id, exactly one past the last animation id (77 + 1 = 78).
         */
        public static final int array_message=78;
        public static final int array_sort_value=79;
        public static final int array_title=80;
        public static final int cast_expanded_controller_default_control_buttons=81;
        public static final int cast_mini_controller_default_control_buttons=82;
        public static final int fde_name_mode=83;
        public static final int hex_colors=84;
        /**
         * The pref_entries_* names hold the display lists for detector modes, and the
         * pref_entry_values_* names below hold their value lists. Each mode name appears once in
         * each list with a different id: classification 85 and 90, contour 86 and 91, landmark 87
         * and 92, performance 88 and 93. Passing the entries id where the values id is expected
         * compiles without complaint, because both are plain ints.
         */
        public static final int pref_entries_face_detector_classification_mode=85;
        public static final int pref_entries_face_detector_contour_mode=86;
        public static final int pref_entries_face_detector_landmark_mode=87;
        public static final int pref_entries_face_detector_performance_mode=88;
        /**
         * This pose detector name and pref_entry_values_pose_detector_performance_mode have
         * separate ids, 89 and 94. Code must use each one exactly as spelled, since the two names
         * differ by more than one word.
         */
        public static final int pref_entries_values_pose_detector_performance_mode=89;
        public static final int pref_entry_values_face_detector_classification_mode=90;
        public static final int pref_entry_values_face_detector_contour_mode=91;
        public static final int pref_entry_values_face_detector_landmark_mode=92;
        public static final int pref_entry_values_face_detector_performance_mode=93;
        /**
         * This is the last array id, 94. Nothing in this class uses 95 through 1212.
         */
        public static final int pref_entry_values_pose_detector_performance_mode=94;
    }
    /**
     * Attribute ids form their own contiguous block from 1213 to 1597, which is 385 ids (1597 -
     * 1213 + 1). This block does not overlap the animation and array ids, so an int from one group
     * never equals an int from another.
     */
    public static final class attr {
        /**
         * This is the first attribute id. The numbers follow the name order within the block, so
         * each later name is exactly one higher than the one before it.
         */
        public static final int rgbColoringMode=1213;
        public static final int rgbMode=1214;
        public static final int rippleColor=1215;
        public static final int riv_border_color=1216;
        public static final int riv_border_width=1217;
        public static final int riv_corner_radius=1218;
        public static final int riv_corner_radius_bottom_left=1219;
        public static final int riv_corner_radius_bottom_right=1220;
        public static final int riv_corner_radius_top_left=1221;
        public static final int riv_corner_radius_top_right=1222;
        public static final int riv_mutate_background=1223;
        public static final int riv_oval=1224;
        public static final int riv_tile_mode=1225;
        public static final int riv_tile_mode_x=1226;
        public static final int riv_tile_mode_y=1227;
        public static final int rotationCenterId=1228;
        /**
         * The names round and roundPercent are separate attributes with ids 1229 and 1230. The
         * same holds for other short and long name pairs such as strokeColor 1349 and
         * strokeLineColor 1350.
         */
        public static final int round=1229;
        public static final int roundPercent=1230;
        /**
         * The rv_*, riv_* and sb_* prefixes each group related attributes under one name prefix.
         * They are still independent ids, and nothing here links an attribute to others that share
         * its prefix.
         */
        public static final int rv_backgroundColor=1231;
        public static final int rv_backgroundPressColor=1232;
        public static final int rv_cornerRadius=1233;
        public static final int rv_cornerRadius_BL=1234;
        public static final int rv_cornerRadius_BR=1235;
        public static final int rv_cornerRadius_TL=1236;
        public static final int rv_cornerRadius_TR=1237;
        public static final int rv_isRadiusHalfHeight=1238;
        public static final int rv_isRippleEnable=1239;
        public static final int rv_isWidthHeightEqual=1240;
        public static final int rv_strokeColor=1241;
        public static final int rv_strokePressColor=1242;
        public static final int rv_strokeWidth=1243;
        public static final int rv_textPressColor=1244;
        public static final int saturation=1245;
        public static final int sb_background=1246;
        public static final int sb_border_width=1247;
        public static final int sb_button_color=1248;
        public static final int sb_checked=1249;
        public static final int sb_checked_color=1250;
        public static final int sb_checkline_color=1251;
        public static final int sb_checkline_width=1252;
        public static final int sb_effect_duration=1253;
        public static final int sb_enable_effect=1254;
        public static final int sb_shadow_color=1255;
        public static final int sb_shadow_effect=1256;
        public static final int sb_shadow_offset=1257;
        public static final int sb_shadow_radius=1258;
        public static final int sb_show_indicator=1259;
        public static final int sb_uncheck_color=1260;
        public static final int sb_uncheckcircle_color=1261;
        public static final int sb_uncheckcircle_radius=1262;
        public static final int sb_uncheckcircle_width=1263;
        public static final int scaleFromTextSize=1264;
        public static final int scaleType=1265;
        public static final int schemaOrgProperty=1266;
        public static final int schemaOrgType=1267;
        public static final int scopeUris=1268;
        public static final int scrimAnimationDuration=1269;
        public static final int scrimBackground=1270;
        public static final int scrimVisibleHeightTrigger=1271;
        public static final int searchEnabled=1272;
        public static final int searchHintIcon=1273;
        public static final int searchIcon=1274;
        public static final int searchLabel=1275;
        public static final int searchViewStyle=1276;
        public static final int sectionContent=1277;
        public static final int sectionFormat=1278;
        public static final int sectionId=1279;
        public static final int sectionType=1280;
        public static final int sectionWeight=1281;
        public static final int seekBarStyle=1282;
        public static final int selectableItemBackground=1283;
        public static final int selectableItemBackgroundBorderless=1284;
        public static final int selectedBold=1285;
        public static final int selectedColor=1286;
        public static final int selectionRequired=1287;
        public static final int selectorSize=1288;
        public static final int semanticallySearchable=1289;
        public static final int setsTag=1290;
        public static final int settingsDescription=1291;
        public static final int shapeAppearance=1292;
        public static final int shapeAppearanceLargeComponent=1293;
        public static final int shapeAppearanceMediumComponent=1294;
        public static final int shapeAppearanceOverlay=1295;
        public static final int shapeAppearanceSmallComponent=1296;
        public static final int shortcutMatchRequired=1297;
        public static final int showAnimationBehavior=1298;
        public static final int showAsAction=1299;
        public static final int showBorder=1300;
        public static final int showDelay=1301;
        public static final int showDividers=1302;
        public static final int showIcons=1303;
        public static final int showMotionSpec=1304;
        public static final int showPaths=1305;
        public static final int showText=1306;
        public static final int showTitle=1307;
        public static final int shrinkMotionSpec=1308;
        public static final int simpleItemLayout=1309;
        public static final int simpleItems=1310;
        public static final int singleChoiceItemLayout=1311;
        public static final int singleLine=1312;
        public static final int singleSelection=1313;
        public static final int sizePercent=1314;
        public static final int sliderStyle=1315;
        public static final int snackbarButtonStyle=1316;
        public static final int snackbarStyle=1317;
        public static final int snackbarTextViewStyle=1318;
        public static final int snap=1319;
        public static final int sourceClass=1320;
        public static final int spanCount=1321;
        public static final int spinBars=1322;
        public static final int spinnerDropDownItemStyle=1323;
        public static final int spinnerStyle=1324;
        public static final int splitTrack=1325;
        public static final int springBoundary=1326;
        public static final int springDamping=1327;
        public static final int springMass=1328;
        public static final int springStiffness=1329;
        public static final int springStopThreshold=1330;
        public static final int srcCompat=1331;
        public static final int stackFromEnd=1332;
        public static final int staggered=1333;
        public static final int startIconCheckable=1334;
        public static final int startIconContentDescription=1335;
        public static final int startIconDrawable=1336;
        public static final int startIconTint=1337;
        public static final int startIconTintMode=1338;
        public static final int stateLabels=1339;
        public static final int state_above_anchor=1340;
        public static final int state_collapsed=1341;
        public static final int state_collapsible=1342;
        public static final int state_dragged=1343;
        public static final int state_liftable=1344;
        public static final int state_lifted=1345;
        public static final int statusBarBackground=1346;
        public static final int statusBarForeground=1347;
        public static final int statusBarScrim=1348;
        public static final int strokeColor=1349;
        public static final int strokeLineColor=1350;
        public static final int strokeLineWidth=1351;
        public static final int strokeWidth=1352;
        public static final int subMenuArrow=1353;
        public static final int subheaderColor=1354;
        public static final int subheaderInsetEnd=1355;
        public static final int subheaderInsetStart=1356;
        public static final int subheaderTextAppearance=1357;
        public static final int submitBackground=1358;
        public static final int subsectionSeparator=1359;
        public static final int subtitle=1360;
        public static final int subtitleCentered=1361;
        public static final int subtitleTextAppearance=1362;
        public static final int subtitleTextColor=1363;
        public static final int subtitleTextStyle=1364;
        public static final int suffixText=1365;
        public static final int suffixTextAppearance=1366;
        public static final int suffixTextColor=1367;
        public static final int suggestionRowLayout=1368;
        public static final int switchMinWidth=1369;
        public static final int switchPadding=1370;
        public static final int switchStyle=1371;
        public static final int switchTextAppearance=1372;
        public static final int tabBackground=1373;
        public static final int tabContentStart=1374;
        public static final int tabGravity=1375;
        public static final int tabIconTint=1376;
        public static final int tabIconTintMode=1377;
        public static final int tabIndicator=1378;
        public static final int tabIndicatorAnimationDuration=1379;
        public static final int tabIndicatorAnimationMode=1380;
        public static final int tabIndicatorColor=1381;
        public static final int tabIndicatorFullWidth=1382;
        public static final int tabIndicatorGravity=1383;
        public static final int tabIndicatorHeight=1384;
        public static final int tabInlineLabel=1385;
        public static final int tabMaxWidth=1386;
        public static final int tabMinWidth=1387;
        public static final int tabMode=1388;
        public static final int tabPadding=1389;
        public static final int tabPaddingBottom=1390;
        public static final int tabPaddingEnd=1391;
        public static final int tabPaddingStart=1392;
        public static final int tabPaddingTop=1393;
        public static final int tabRippleColor=1394;
        public static final int tabSecondaryStyle=1395;
        public static final int tabSelectedTextColor=1396;
        public static final int tabStyle=1397;
        public static final int tabTextAppearance=1398;
        public static final int tabTextColor=1399;
        public static final int tabUnboundedRipple=1400;
        public static final int targetId=1401;
        public static final int telltales_tailColor=1402;
        public static final int telltales_tailScale=1403;
        public static final int telltales_velocityMode=1404;
        /**
         * The very short names text 1405, theme 1472, tint 1492, title 1494, track 1524 and values
         * 1560 sit between longer names that share their prefix. Searching by prefix will turn up
         * many neighbouring ids, so match the whole name.
         */
        public static final int text=1405;
        public static final int textAllCaps=1406;
        public static final int textAppearanceBody1=1407;
        public static final int textAppearanceBody2=1408;
        public static final int textAppearanceBodyLarge=1409;
        public static final int textAppearanceBodyMedium=1410;
        public static final int textAppearanceBodySmall=1411;
        public static final int textAppearanceButton=1412;
        public static final int textAppearanceCaption=1413;
        public static final int textAppearanceDisplayLarge=1414;
        public static final int textAppearanceDisplayMedium=1415;
        public static final int textAppearanceDisplaySmall=1416;
        public static final int textAppearanceHeadline1=1417;
        public static final int textAppearanceHeadline2=1418;
        public static final int textAppearanceHeadline3=1419;
        public static final int textAppearanceHeadline4=1420;
        public static final int textAppearanceHeadline5=1421;
        public static final int textAppearanceHeadline6=1422;
        public static final int textAppearanceHeadlineLarge=1423;
        public static final int textAppearanceHeadlineMedium=1424;
        public static final int textAppearanceHeadlineSmall=1425;
        public static final int textAppearanceLabelLarge=1426;
        public static final int textAppearanceLabelMedium=1427;
        public static final int textAppearanceLabelSmall=1428;
        public static final int textAppearanceLargePopupMenu=1429;
        public static final int textAppearanceLineHeightEnabled=1430;
        public static final int textAppearanceListItem=1431;
        public static final int textAppearanceListItemSecondary=1432;
        public static final int textAppearanceListItemSmall=1433;
        public static final int textAppearanceOverline=1434;
        public static final int textAppearancePopupMenuHeader=1435;
        public static final int textAppearanceSearchResultSubtitle=1436;
        public static final int textAppearanceSearchResultTitle=1437;
        public static final int textAppearanceSmallPopupMenu=1438;
        public static final int textAppearanceSubtitle1=1439;
        public static final int textAppearanceSubtitle2=1440;
        public static final int textAppearanceTitleLarge=1441;
        public static final int textAppearanceTitleMedium=1442;
        public static final int textAppearanceTitleSmall=1443;
        public static final int textBackground=1444;
        public static final int textBackgroundPanX=1445;
        public static final int textBackgroundPanY=1446;
        public static final int textBackgroundRotate=1447;
        public static final int textBackgroundZoom=1448;
        public static final int textColorAlertDialogListItem=1449;
        public static final int textColorSearchUrl=1450;
        public static final int textEndPadding=1451;
        public static final int textFillColor=1452;
        public static final int textInputFilledDenseStyle=1453;
        public static final int textInputFilledExposedDropdownMenuStyle=1454;
        public static final int textInputFilledStyle=1455;
        public static final int textInputLayoutFocusedRectEnabled=1456;
        public static final int textInputOutlinedDenseStyle=1457;
        public static final int textInputOutlinedExposedDropdownMenuStyle=1458;
        public static final int textInputOutlinedStyle=1459;
        public static final int textInputStyle=1460;
        public static final int textLocale=1461;
        public static final int textOutlineColor=1462;
        public static final int textOutlineThickness=1463;
        public static final int textPanX=1464;
        public static final int textPanY=1465;
        public static final int textStartPadding=1466;
        /**
         * The names textsize 1467 and textAppearance* differ only in letter case and suffix, and
         * Java field names are case sensitive. Use exactly the spelling declared here.
         */
        public static final int textsize=1467;
        public static final int textureBlurFactor=1468;
        public static final int textureEffect=1469;
        public static final int textureHeight=1470;
        public static final int textureWidth=1471;
        public static final int theme=1472;
        public static final int themeLineHeight=1473;
        public static final int thickness=1474;
        public static final int thumbColor=1475;
        public static final int thumbDrawable=1476;
        public static final int thumbElevation=1477;
        public static final int thumbPressedDrawable=1478;
        public static final int thumbRadius=1479;
        public static final int thumbStrokeColor=1480;
        public static final int thumbStrokeWidth=1481;
        public static final int thumbTextPadding=1482;
        public static final int thumbTint=1483;
        public static final int thumbTintMode=1484;
        public static final int tickColor=1485;
        public static final int tickColorActive=1486;
        public static final int tickColorInactive=1487;
        public static final int tickMark=1488;
        public static final int tickMarkTint=1489;
        public static final int tickMarkTintMode=1490;
        public static final int tickVisible=1491;
        public static final int tint=1492;
        public static final int tintMode=1493;
        public static final int title=1494;
        public static final int titleCentered=1495;
        public static final int titleCollapseMode=1496;
        public static final int titleEnabled=1497;
        public static final int titleMargin=1498;
        public static final int titleMarginBottom=1499;
        public static final int titleMarginEnd=1500;
        public static final int titleMarginStart=1501;
        public static final int titleMarginTop=1502;
        public static final int titleMargins=1503;
        public static final int titlePadding=1504;
        public static final int titlePositionInterpolator=1505;
        public static final int titleTextAppearance=1506;
        public static final int titleTextColor=1507;
        public static final int titleTextStyle=1508;
        public static final int toAddressesSection=1509;
        public static final int toolbarId=1510;
        public static final int toolbarNavigationButtonStyle=1511;
        public static final int toolbarStyle=1512;
        public static final int toolbarSurfaceStyle=1513;
        public static final int toolbarTextColorStyle=1514;
        public static final int tooltipForegroundColor=1515;
        public static final int tooltipFrameBackground=1516;
        public static final int tooltipStyle=1517;
        public static final int tooltipText=1518;
        public static final int topInsetScrimEnabled=1519;
        public static final int topPadding=1520;
        public static final int touchAnchorId=1521;
        public static final int touchAnchorSide=1522;
        public static final int touchRegionId=1523;
        public static final int track=1524;
        public static final int trackColor=1525;
        public static final int trackColorActive=1526;
        public static final int trackColorInactive=1527;
        public static final int trackCornerRadius=1528;
        public static final int trackHeight=1529;
        public static final int trackThickness=1530;
        public static final int trackTint=1531;
        public static final int trackTintMode=1532;
        public static final int transformPivotTarget=1533;
        public static final int transitionDisable=1534;
        public static final int transitionEasing=1535;
        public static final int transitionFlags=1536;
        public static final int transitionPathRotate=1537;
        public static final int transitionShapeAppearance=1538;
        public static final int triggerId=1539;
        public static final int triggerReceiver=1540;
        public static final int triggerSlack=1541;
        public static final int trimmable=1542;
        public static final int ttcIndex=1543;
        public static final int typeMove=1544;
        public static final int uiCompass=1545;
        public static final int uiMapToolbar=1546;
        public static final int uiRotateGestures=1547;
        public static final int uiScrollGestures=1548;
        public static final int uiTiltGestures=1549;
        public static final int uiZoomControls=1550;
        public static final int uiZoomGestures=1551;
        public static final int unselectedColor=1552;
        public static final int upDuration=1553;
        public static final int useCompatPadding=1554;
        public static final int useMaterialThemeColors=1555;
        public static final int useViewLifecycle=1556;
        public static final int userInputSection=1557;
        public static final int userInputTag=1558;
        public static final int userInputValue=1559;
        public static final int values=1560;
        public static final int verticalOffset=1561;
        public static final int verticalOffsetWithText=1562;
        public static final int viewInflaterClass=1563;
        public static final int viewTransitionMode=1564;
        public static final int viewTransitionOnCross=1565;
        public static final int viewTransitionOnNegativeCross=1566;
        public static final int viewTransitionOnPositiveCross=1567;
        public static final int visibilityMode=1568;
        public static final int voiceIcon=1569;
        public static final int vpiCirclePageIndicatorStyle=1570;
        public static final int vpiIconPageIndicatorStyle=1571;
        public static final int vpiLinePageIndicatorStyle=1572;
        public static final int vpiTabPageIndicatorStyle=1573;
        public static final int vpiTitlePageIndicatorStyle=1574;
        public static final int vpiUnderlinePageIndicatorStyle=1575;
        public static final int warmth=1576;
        public static final int waveDecay=1577;
        public static final int waveOffset=1578;
        public static final int wavePeriod=1579;
        public static final int wavePhase=1580;
        public static final int waveShape=1581;
        public static final int waveVariesBy=1582;
        public static final int windowActionBar=1583;
        public static final int windowActionBarOverlay=1584;
        public static final int windowActionModeOverlay=1585;
        public static final int windowFixedHeightMajor=1586;
        public static final int windowFixedHeightMinor=1587;
        public static final int windowFixedWidthMajor=1588;
        public static final int windowFixedWidthMinor=1589;
        public static final int windowMinWidthMajor=1590;
        public static final int windowMinWidthMinor=1591;
        public static final int windowNoTitle=1592;
        public static final int windowTransitionStyle=1593;
        public static final int yearSelectedStyle=1594;
        public static final int yearStyle=1595;
        public static final int yearTodayStyle=1596;
        /**
         * This is the last attribute id, 1597, and the highest value in the class. Any new
         * attribute appended after it gets 1598 and leaves all the earlier ids unchanged.
         */
        public static final int zOrderOnTop=1597;
    }
}
