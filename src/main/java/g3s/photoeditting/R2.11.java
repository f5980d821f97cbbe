package g3s.photoeditting;

/**
 * Every field in this file is a public static final int set from a literal, so it is a
 * compile-time constant. The Java compiler copies each value into every class that reads it. If a
 * number changes here, classes compiled against the old value keep the old one until they are
 * rebuilt too. The same rule lets these fields serve as switch case labels and annotation
 * arguments.
 */
public final class R2 {

    /**
     * The values here run from 1 to 80 with no gaps, one per name, so there are 80 entries. The
     * names are in ASCII order, and the values rise with that order. Inserting a name in sequence
     * would therefore shift every later value by one, including the first value of the next group.
     */
    public static final class anim {
        /**
         * This is the lowest value in the file. No field here uses 0.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int alpha_animation = 13;
        public static final int anim_fade_in = 14;
        public static final int anim_fade_in_mylibutils = 15;
        public static final int anim_fade_out = 16;
        public static final int anim_fade_out_mylibutils = 17;
        public static final int anim_scale_in = 18;
        public static final int anim_scale_out = 19;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 20;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 21;
        public static final int btn_checkbox_to_checked_icon_null_animation = 22;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 23;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 24;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 25;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 26;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 27;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 28;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 29;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 30;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 31;
        public static final int design_bottom_sheet_slide_in = 32;
        public static final int design_bottom_sheet_slide_out = 33;
        public static final int design_snackbar_in = 34;
        public static final int design_snackbar_out = 35;
        public static final int down_to_up = 36;
        public static final int fade_in = 37;
        public static final int fade_in_effect = 38;
        public static final int fade_in_lib_emoji = 39;
        public static final int fade_in_lib_sticker = 40;
        public static final int fade_in_libcollage = 41;
        public static final int fade_out = 42;
        public static final int fade_out_libcollage = 43;
        /**
         * "fadein" comes after "fade_out_libcollage" because '_' (95) sorts before 'i' (105) in
         * ASCII. The order is by character code, not by the words a reader sees.
         */
        public static final int fadein = 44;
        public static final int fde_anim_fade_in = 45;
        public static final int fde_anim_fade_out = 46;
        public static final int fragment_fast_out_extra_slow_in = 47;
        public static final int hide_fragment_anim = 48;
        public static final int indicator_scall = 49;
        public static final int mt_anim_fade_in = 50;
        public static final int mt_anim_fade_out = 51;
        public static final int mt_slide_in_bottom = 52;
        public static final int mt_slide_in_bottom2 = 53;
        public static final int mt_slide_out_bottom = 54;
        public static final int mtrl_bottom_sheet_slide_in = 55;
        public static final int mtrl_bottom_sheet_slide_out = 56;
        public static final int mtrl_card_lowers_interpolator = 57;
        public static final int nav_default_enter_anim = 58;
        public static final int nav_default_exit_anim = 59;
        public static final int nav_default_pop_enter_anim = 60;
        public static final int nav_default_pop_exit_anim = 61;
        public static final int piclist_anim_fade_in = 62;
        public static final int piclist_anim_fade_out = 63;
        public static final int pip_anim_fade_in = 64;
        public static final int pip_anim_fade_out = 65;
        public static final int pip_slide_in_bottom = 66;
        public static final int pip_slide_out_bottom = 67;
        public static final int popup_hide = 68;
        public static final int popup_show = 69;
        public static final int scale_down = 70;
        public static final int scale_up = 71;
        public static final int show_bg = 72;
        public static final int show_fragment_anim = 73;
        public static final int show_image = 74;
        public static final int show_image_spiral = 75;
        public static final int showhideview = 76;
        public static final int slide_in_bottom = 77;
        public static final int slide_out_bottom = 78;
        public static final int tween_alpha = 79;
        public static final int tween_rotation = 80;
    }

    /**
     * These values continue directly after the last entry of the group above, running from 81 to
     * 96, which makes 16 entries. The same ASCII name order and rising values apply.
     */
    public static final class array {
        /**
         * This first value is one more than the previous group's last value (80 + 1 = 81). No
         * number is shared between this group and the one before it.
         */
        public static final int array_message = 81;
        public static final int array_sort_value = 82;
        public static final int array_title = 83;
        public static final int fde_name_mode = 84;
        public static final int hex_colors = 85;
        public static final int mp_vip_list_name = 86;
        public static final int pref_entries_face_detector_classification_mode = 87;
        public static final int pref_entries_face_detector_contour_mode = 88;
        public static final int pref_entries_face_detector_landmark_mode = 89;
        public static final int pref_entries_face_detector_performance_mode = 90;
        public static final int pref_entries_values_pose_detector_performance_mode = 91;
        public static final int pref_entry_values_face_detector_classification_mode = 92;
        public static final int pref_entry_values_face_detector_contour_mode = 93;
        public static final int pref_entry_values_face_detector_landmark_mode = 94;
        public static final int pref_entry_values_face_detector_performance_mode = 95;
        public static final int pref_entry_values_pose_detector_performance_mode = 96;
    }

    /**
     * The values here run from 1230 to 1602 with no gaps, which makes 1602 - 1230 + 1 = 373
     * entries. Across all three groups shown, no two fields have the same number, so an int value
     * alone points to exactly one field in this file.
     */
    public static final class attr {
        /**
         * This group does not start right after 96. The numbers 97 to 1229 are not used by any
         * field in this file. A value in that range matches nothing here.
         */
        public static final int rpbCornerRadiusBottomRight = 1230;
        public static final int rpbCornerRadiusTopLeft = 1231;
        public static final int rpbCornerRadiusTopRight = 1232;
        public static final int rpbCustomFontPath = 1233;
        public static final int rpbIsRadiusRestricted = 1234;
        public static final int rpbOnlyShowTrue0 = 1235;
        public static final int rpbOnlyShowTrue100 = 1236;
        public static final int rpbProgress = 1237;
        public static final int rpbProgressColor = 1238;
        public static final int rpbProgressTextColor = 1239;
        public static final int rpbShowProgressText = 1240;
        public static final int rpbTextPadding = 1241;
        public static final int rpbTextSize = 1242;
        public static final int rv_backgroundColor = 1243;
        public static final int rv_backgroundPressColor = 1244;
        public static final int rv_cornerRadius = 1245;
        public static final int rv_cornerRadius_BL = 1246;
        public static final int rv_cornerRadius_BR = 1247;
        public static final int rv_cornerRadius_TL = 1248;
        public static final int rv_cornerRadius_TR = 1249;
        public static final int rv_isRadiusHalfHeight = 1250;
        public static final int rv_isRippleEnable = 1251;
        public static final int rv_isWidthHeightEqual = 1252;
        public static final int rv_strokeColor = 1253;
        public static final int rv_strokePressColor = 1254;
        public static final int rv_strokeWidth = 1255;
        public static final int rv_textPressColor = 1256;
        /**
         * Upper-case letters sort before lower-case ones in ASCII, but both "rv_textPressColor"
         * and "saturation" start lower-case, so plain letter order decides the position. Values
         * stay strictly increasing down the list.
         */
        public static final int saturation = 1257;
        public static final int sb_background = 1258;
        public static final int sb_border_width = 1259;
        public static final int sb_button_color = 1260;
        public static final int sb_checked = 1261;
        public static final int sb_checked_color = 1262;
        public static final int sb_checkline_color = 1263;
        public static final int sb_checkline_width = 1264;
        public static final int sb_effect_duration = 1265;
        public static final int sb_enable_effect = 1266;
        public static final int sb_shadow_color = 1267;
        public static final int sb_shadow_effect = 1268;
        public static final int sb_shadow_offset = 1269;
        public static final int sb_shadow_radius = 1270;
        public static final int sb_show_indicator = 1271;
        public static final int sb_uncheck_color = 1272;
        public static final int sb_uncheckcircle_color = 1273;
        public static final int sb_uncheckcircle_radius = 1274;
        public static final int sb_uncheckcircle_width = 1275;
        public static final int scaleFromTextSize = 1276;
        public static final int scaleType = 1277;
        public static final int scopeUris = 1278;
        public static final int scrimAnimationDuration = 1279;
        public static final int scrimBackground = 1280;
        public static final int scrimVisibleHeightTrigger = 1281;
        public static final int searchHintIcon = 1282;
        public static final int searchIcon = 1283;
        public static final int searchViewStyle = 1284;
        public static final int secondaryActivityAction = 1285;
        public static final int secondaryActivityName = 1286;
        public static final int seekBarStyle = 1287;
        public static final int selectableItemBackground = 1288;
        public static final int selectableItemBackgroundBorderless = 1289;
        public static final int selectedBold = 1290;
        public static final int selectedColor = 1291;
        public static final int selectionRequired = 1292;
        public static final int selectorSize = 1293;
        public static final int setsTag = 1294;
        public static final int shapeAppearance = 1295;
        public static final int shapeAppearanceLargeComponent = 1296;
        public static final int shapeAppearanceMediumComponent = 1297;
        public static final int shapeAppearanceOverlay = 1298;
        public static final int shapeAppearanceSmallComponent = 1299;
        public static final int shortcutMatchRequired = 1300;
        public static final int showAnimationBehavior = 1301;
        public static final int showAsAction = 1302;
        public static final int showBorder = 1303;
        public static final int showDelay = 1304;
        public static final int showDividers = 1305;
        public static final int showIcons = 1306;
        public static final int showMotionSpec = 1307;
        public static final int showPaths = 1308;
        public static final int showText = 1309;
        public static final int showTitle = 1310;
        public static final int shrinkMotionSpec = 1311;
        public static final int simpleItemLayout = 1312;
        public static final int simpleItems = 1313;
        public static final int singleChoiceItemLayout = 1314;
        public static final int singleLine = 1315;
        public static final int singleSelection = 1316;
        public static final int sizePercent = 1317;
        public static final int sliderStyle = 1318;
        public static final int snackbarButtonStyle = 1319;
        public static final int snackbarStyle = 1320;
        public static final int snackbarTextViewStyle = 1321;
        public static final int snap = 1322;
        public static final int spanCount = 1323;
        public static final int spinBars = 1324;
        public static final int spinnerDropDownItemStyle = 1325;
        public static final int spinnerStyle = 1326;
        public static final int splitLayoutDirection = 1327;
        public static final int splitMinSmallestWidth = 1328;
        public static final int splitMinWidth = 1329;
        public static final int splitRatio = 1330;
        public static final int splitTrack = 1331;
        public static final int springBoundary = 1332;
        public static final int springDamping = 1333;
        public static final int springMass = 1334;
        public static final int springStiffness = 1335;
        public static final int springStopThreshold = 1336;
        public static final int srcCompat = 1337;
        public static final int stackFromEnd = 1338;
        public static final int staggered = 1339;
        public static final int startDestination = 1340;
        public static final int startIconCheckable = 1341;
        public static final int startIconContentDescription = 1342;
        public static final int startIconDrawable = 1343;
        public static final int startIconTint = 1344;
        public static final int startIconTintMode = 1345;
        public static final int stateLabels = 1346;
        /**
         * "stateLabels" comes before "state_above_anchor" because 'L' (76) sorts before '_' (95).
         * The order is case-sensitive and by character code.
         */
        public static final int state_above_anchor = 1347;
        public static final int state_collapsed = 1348;
        public static final int state_collapsible = 1349;
        public static final int state_dragged = 1350;
        public static final int state_liftable = 1351;
        public static final int state_lifted = 1352;
        public static final int statusBarBackground = 1353;
        public static final int statusBarForeground = 1354;
        public static final int statusBarScrim = 1355;
        public static final int strokeColor = 1356;
        public static final int strokeLineColor = 1357;
        public static final int strokeLineWidth = 1358;
        public static final int strokeWidth = 1359;
        public static final int subMenuArrow = 1360;
        public static final int subheaderColor = 1361;
        public static final int subheaderInsetEnd = 1362;
        public static final int subheaderInsetStart = 1363;
        public static final int subheaderTextAppearance = 1364;
        public static final int submitBackground = 1365;
        public static final int subtitle = 1366;
        public static final int subtitleCentered = 1367;
        public static final int subtitleTextAppearance = 1368;
        public static final int subtitleTextColor = 1369;
        public static final int subtitleTextStyle = 1370;
        public static final int suffixText = 1371;
        public static final int suffixTextAppearance = 1372;
        public static final int suffixTextColor = 1373;
        public static final int suggestionRowLayout = 1374;
        public static final int switchMinWidth = 1375;
        public static final int switchPadding = 1376;
        public static final int switchStyle = 1377;
        public static final int switchTextAppearance = 1378;
        public static final int tabBackground = 1379;
        public static final int tabContentStart = 1380;
        public static final int tabGravity = 1381;
        public static final int tabIconTint = 1382;
        public static final int tabIconTintMode = 1383;
        public static final int tabIndicator = 1384;
        public static final int tabIndicatorAnimationDuration = 1385;
        public static final int tabIndicatorAnimationMode = 1386;
        public static final int tabIndicatorColor = 1387;
        public static final int tabIndicatorFullWidth = 1388;
        public static final int tabIndicatorGravity = 1389;
        public static final int tabIndicatorHeight = 1390;
        public static final int tabInlineLabel = 1391;
        public static final int tabMaxWidth = 1392;
        public static final int tabMinWidth = 1393;
        public static final int tabMode = 1394;
        public static final int tabPadding = 1395;
        public static final int tabPaddingBottom = 1396;
        public static final int tabPaddingEnd = 1397;
        public static final int tabPaddingStart = 1398;
        public static final int tabPaddingTop = 1399;
        public static final int tabRippleColor = 1400;
        public static final int tabSecondaryStyle = 1401;
        public static final int tabSelectedTextColor = 1402;
        public static final int tabStyle = 1403;
        public static final int tabTextAppearance = 1404;
        public static final int tabTextColor = 1405;
        public static final int tabUnboundedRipple = 1406;
        public static final int targetId = 1407;
        public static final int targetPackage = 1408;
        public static final int telltales_tailColor = 1409;
        public static final int telltales_tailScale = 1410;
        public static final int telltales_velocityMode = 1411;
        public static final int text = 1412;
        public static final int textAllCaps = 1413;
        public static final int textAppearanceBody1 = 1414;
        public static final int textAppearanceBody2 = 1415;
        public static final int textAppearanceBodyLarge = 1416;
        public static final int textAppearanceBodyMedium = 1417;
        public static final int textAppearanceBodySmall = 1418;
        public static final int textAppearanceButton = 1419;
        public static final int textAppearanceCaption = 1420;
        public static final int textAppearanceDisplayLarge = 1421;
        public static final int textAppearanceDisplayMedium = 1422;
        public static final int textAppearanceDisplaySmall = 1423;
        public static final int textAppearanceHeadline1 = 1424;
        public static final int textAppearanceHeadline2 = 1425;
        public static final int textAppearanceHeadline3 = 1426;
        public static final int textAppearanceHeadline4 = 1427;
        public static final int textAppearanceHeadline5 = 1428;
        public static final int textAppearanceHeadline6 = 1429;
        public static final int textAppearanceHeadlineLarge = 1430;
        public static final int textAppearanceHeadlineMedium = 1431;
        public static final int textAppearanceHeadlineSmall = 1432;
        public static final int textAppearanceLabelLarge = 1433;
        public static final int textAppearanceLabelMedium = 1434;
        public static final int textAppearanceLabelSmall = 1435;
        public static final int textAppearanceLargePopupMenu = 1436;
        public static final int textAppearanceLineHeightEnabled = 1437;
        public static final int textAppearanceListItem = 1438;
        public static final int textAppearanceListItemSecondary = 1439;
        public static final int textAppearanceListItemSmall = 1440;
        public static final int textAppearanceOverline = 1441;
        public static final int textAppearancePopupMenuHeader = 1442;
        public static final int textAppearanceSearchResultSubtitle = 1443;
        public static final int textAppearanceSearchResultTitle = 1444;
        public static final int textAppearanceSmallPopupMenu = 1445;
        public static final int textAppearanceSubtitle1 = 1446;
        public static final int textAppearanceSubtitle2 = 1447;
        public static final int textAppearanceTitleLarge = 1448;
        public static final int textAppearanceTitleMedium = 1449;
        public static final int textAppearanceTitleSmall = 1450;
        public static final int textBackground = 1451;
        public static final int textBackgroundPanX = 1452;
        public static final int textBackgroundPanY = 1453;
        public static final int textBackgroundRotate = 1454;
        public static final int textBackgroundZoom = 1455;
        public static final int textColorAlertDialogListItem = 1456;
        public static final int textColorSearchUrl = 1457;
        public static final int textEndPadding = 1458;
        public static final int textFillColor = 1459;
        public static final int textInputFilledDenseStyle = 1460;
        public static final int textInputFilledExposedDropdownMenuStyle = 1461;
        public static final int textInputFilledStyle = 1462;
        public static final int textInputLayoutFocusedRectEnabled = 1463;
        public static final int textInputOutlinedDenseStyle = 1464;
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1465;
        public static final int textInputOutlinedStyle = 1466;
        public static final int textInputStyle = 1467;
        public static final int textLocale = 1468;
        public static final int textOutlineColor = 1469;
        public static final int textOutlineThickness = 1470;
        public static final int textPanX = 1471;
        public static final int textPanY = 1472;
        public static final int textStartPadding = 1473;
        /**
         * "textsize" comes after "textStartPadding" because the upper-case 'S' (83) sorts before
         * the lower-case 's' (115). Names that differ only in case would sit apart in this list.
         */
        public static final int textsize = 1474;
        /**
         * "textureBlurFactor" comes after "textsize" because 's' sorts before 'u'. The value goes
         * up by one as usual (1474 to 1475).
         */
        public static final int textureBlurFactor = 1475;
        public static final int textureEffect = 1476;
        public static final int textureHeight = 1477;
        public static final int textureWidth = 1478;
        public static final int theme = 1479;
        public static final int themeLineHeight = 1480;
        public static final int thickness = 1481;
        public static final int thumbColor = 1482;
        public static final int thumbDrawable = 1483;
        public static final int thumbElevation = 1484;
        public static final int thumbPressedDrawable = 1485;
        public static final int thumbRadius = 1486;
        public static final int thumbStrokeColor = 1487;
        public static final int thumbStrokeWidth = 1488;
        public static final int thumbTextPadding = 1489;
        public static final int thumbTint = 1490;
        public static final int thumbTintMode = 1491;
        public static final int tickColor = 1492;
        public static final int tickColorActive = 1493;
        public static final int tickColorInactive = 1494;
        public static final int tickMark = 1495;
        public static final int tickMarkTint = 1496;
        public static final int tickMarkTintMode = 1497;
        public static final int tickVisible = 1498;
        public static final int tint = 1499;
        public static final int tintMode = 1500;
        public static final int title = 1501;
        public static final int titleCentered = 1502;
        public static final int titleCollapseMode = 1503;
        public static final int titleEnabled = 1504;
        public static final int titleMargin = 1505;
        public static final int titleMarginBottom = 1506;
        public static final int titleMarginEnd = 1507;
        public static final int titleMarginStart = 1508;
        public static final int titleMarginTop = 1509;
        public static final int titleMargins = 1510;
        public static final int titlePadding = 1511;
        public static final int titlePositionInterpolator = 1512;
        public static final int titleTextAppearance = 1513;
        public static final int titleTextColor = 1514;
        public static final int titleTextStyle = 1515;
        public static final int toolbar = 1516;
        public static final int toolbarId = 1517;
        public static final int toolbarNavigationButtonStyle = 1518;
        public static final int toolbarStyle = 1519;
        public static final int toolbarSurfaceStyle = 1520;
        public static final int tooltipForegroundColor = 1521;
        public static final int tooltipFrameBackground = 1522;
        public static final int tooltipStyle = 1523;
        public static final int tooltipText = 1524;
        public static final int topInsetScrimEnabled = 1525;
        public static final int topPadding = 1526;
        public static final int touchAnchorId = 1527;
        public static final int touchAnchorSide = 1528;
        public static final int touchRegionId = 1529;
        public static final int track = 1530;
        public static final int trackColor = 1531;
        public static final int trackColorActive = 1532;
        public static final int trackColorInactive = 1533;
        public static final int trackCornerRadius = 1534;
        public static final int trackHeight = 1535;
        public static final int trackThickness = 1536;
        public static final int trackTint = 1537;
        public static final int trackTintMode = 1538;
        public static final int transformPivotTarget = 1539;
        public static final int transitionDisable = 1540;
        public static final int transitionEasing = 1541;
        public static final int transitionFlags = 1542;
        public static final int transitionPathRotate = 1543;
        public static final int transitionShapeAppearance = 1544;
        public static final int triggerId = 1545;
        public static final int triggerReceiver = 1546;
        public static final int triggerSlack = 1547;
        public static final int ttcIndex = 1548;
        public static final int typeMove = 1549;
        public static final int umanoAnchorPoint = 1550;
        public static final int umanoClipPanel = 1551;
        public static final int umanoDragView = 1552;
        public static final int umanoFadeColor = 1553;
        public static final int umanoFlingVelocity = 1554;
        public static final int umanoInitialState = 1555;
        public static final int umanoOverlay = 1556;
        public static final int umanoPanelHeight = 1557;
        public static final int umanoParallaxOffset = 1558;
        public static final int umanoScrollInterpolator = 1559;
        public static final int umanoScrollableView = 1560;
        public static final int umanoShadowHeight = 1561;
        public static final int unselectedColor = 1562;
        public static final int upDuration = 1563;
        public static final int uri = 1564;
        public static final int useCompatPadding = 1565;
        public static final int useMaterialThemeColors = 1566;
        public static final int values = 1567;
        public static final int verticalOffset = 1568;
        public static final int verticalOffsetWithText = 1569;
        public static final int viewInflaterClass = 1570;
        public static final int viewTransitionMode = 1571;
        public static final int viewTransitionOnCross = 1572;
        public static final int viewTransitionOnNegativeCross = 1573;
        public static final int viewTransitionOnPositiveCross = 1574;
        public static final int visibilityMode = 1575;
        public static final int voiceIcon = 1576;
        public static final int vpiCirclePageIndicatorStyle = 1577;
        public static final int vpiIconPageIndicatorStyle = 1578;
        public static final int vpiLinePageIndicatorStyle = 1579;
        public static final int vpiTabPageIndicatorStyle = 1580;
        public static final int vpiTitlePageIndicatorStyle = 1581;
        public static final int vpiUnderlinePageIndicatorStyle = 1582;
        public static final int warmth = 1583;
        public static final int waveDecay = 1584;
        public static final int waveOffset = 1585;
        public static final int wavePeriod = 1586;
        public static final int wavePhase = 1587;
        public static final int waveShape = 1588;
        public static final int waveVariesBy = 1589;
        public static final int windowActionBar = 1590;
        public static final int windowActionBarOverlay = 1591;
        public static final int windowActionModeOverlay = 1592;
        public static final int windowFixedHeightMajor = 1593;
        public static final int windowFixedHeightMinor = 1594;
        public static final int windowFixedWidthMajor = 1595;
        public static final int windowFixedWidthMinor = 1596;
        public static final int windowMinWidthMajor = 1597;
        public static final int windowMinWidthMinor = 1598;
        public static final int windowNoTitle = 1599;
        public static final int yearSelectedStyle = 1600;
        public static final int yearStyle = 1601;
        /**
         * This is the highest value in the file. A new name that sorts after it would take 1603
         * without changing any existing entry.
         */
        public static final int yearTodayStyle = 1602;
    }
}
