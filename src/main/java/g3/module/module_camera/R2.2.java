package g3.module.module_camera;

/**
 * Holds only the nested table of int constants and nothing else. Each constant is a compile-time
 * constant, so javac copies its value into every class that reads it. Changing a value here has no
 * effect on those classes until they are recompiled too.
 */
public final class R2 {

    /**
     * Each name pairs a component with one of its attributes, joined by an underscore. Every value
     * in this table is distinct. Because the values are compile-time constants, they can be used
     * as switch case labels. Two names sharing a value would compile on their own, but they would
     * become indistinguishable at runtime. They would also break any switch that lists both,
     * because javac rejects duplicate case labels. A new entry therefore needs a value not already
     * taken here.
     */
    public static final class styleable {
        /**
         * The values begin at 13093 and end at 13457. Within each component group they run upward
         * with no gaps in the order the lines are declared. This block covers 13093 to 13099, and
         * KeyPosition then resumes at 13100.
         */
        public static final int KeyCycle_transitionEasing = 13093;
        public static final int KeyCycle_transitionPathRotate = 13094;
        public static final int KeyCycle_waveOffset = 13095;
        public static final int KeyCycle_wavePeriod = 13096;
        public static final int KeyCycle_wavePhase = 13097;
        public static final int KeyCycle_waveShape = 13098;
        public static final int KeyCycle_waveVariesBy = 13099;
        public static final int KeyPosition_curveFit = 13100;
        public static final int KeyPosition_drawPath = 13101;
        public static final int KeyPosition_framePosition = 13102;
        public static final int KeyPosition_keyPositionType = 13103;
        public static final int KeyPosition_motionTarget = 13104;
        public static final int KeyPosition_pathMotionArc = 13105;
        public static final int KeyPosition_percentHeight = 13106;
        public static final int KeyPosition_percentWidth = 13107;
        public static final int KeyPosition_percentX = 13108;
        public static final int KeyPosition_percentY = 13109;
        public static final int KeyPosition_sizePercent = 13110;
        public static final int KeyPosition_transitionEasing = 13111;
        /**
         * Names with an android_ part and names without one sit in the same group and share one
         * run of values. KeyTimeCycle, for example, uses 13112 to 13132 for both kinds. Look each
         * attribute up by its full name rather than assuming a split by prefix.
         */
        public static final int KeyTimeCycle_android_alpha = 13112;
        public static final int KeyTimeCycle_android_elevation = 13113;
        public static final int KeyTimeCycle_android_rotation = 13114;
        public static final int KeyTimeCycle_android_rotationX = 13115;
        public static final int KeyTimeCycle_android_rotationY = 13116;
        public static final int KeyTimeCycle_android_scaleX = 13117;
        public static final int KeyTimeCycle_android_scaleY = 13118;
        public static final int KeyTimeCycle_android_translationX = 13119;
        public static final int KeyTimeCycle_android_translationY = 13120;
        public static final int KeyTimeCycle_android_translationZ = 13121;
        public static final int KeyTimeCycle_curveFit = 13122;
        public static final int KeyTimeCycle_framePosition = 13123;
        public static final int KeyTimeCycle_motionProgress = 13124;
        public static final int KeyTimeCycle_motionTarget = 13125;
        public static final int KeyTimeCycle_transitionEasing = 13126;
        public static final int KeyTimeCycle_transitionPathRotate = 13127;
        public static final int KeyTimeCycle_waveDecay = 13128;
        public static final int KeyTimeCycle_waveOffset = 13129;
        public static final int KeyTimeCycle_wavePeriod = 13130;
        public static final int KeyTimeCycle_wavePhase = 13131;
        public static final int KeyTimeCycle_waveShape = 13132;
        public static final int KeyTrigger_framePosition = 13133;
        public static final int KeyTrigger_motionTarget = 13134;
        public static final int KeyTrigger_motion_postLayoutCollision = 13135;
        public static final int KeyTrigger_motion_triggerOnCollision = 13136;
        public static final int KeyTrigger_onCross = 13137;
        public static final int KeyTrigger_onNegativeCross = 13138;
        public static final int KeyTrigger_onPositiveCross = 13139;
        public static final int KeyTrigger_triggerId = 13140;
        public static final int KeyTrigger_triggerReceiver = 13141;
        public static final int KeyTrigger_triggerSlack = 13142;
        public static final int KeyTrigger_viewTransitionOnCross = 13143;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 13144;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 13145;
        public static final int LABColorPickerSeekBar_labColoringMode = 13146;
        public static final int LABColorPickerSeekBar_labMode = 13147;
        /**
         * The same attribute name can appear under several components with a different value each
         * time. android_orientation is 13156 here, 13231 under LinearConstraintLayout and 13235
         * under LinearLayoutCompat. Code that reads the attribute must use the constant for the
         * component it is handling.
         */
        public static final int Layout_android_layout_height = 13148;
        public static final int Layout_android_layout_marginBottom = 13149;
        public static final int Layout_android_layout_marginEnd = 13150;
        public static final int Layout_android_layout_marginLeft = 13151;
        public static final int Layout_android_layout_marginRight = 13152;
        public static final int Layout_android_layout_marginStart = 13153;
        public static final int Layout_android_layout_marginTop = 13154;
        public static final int Layout_android_layout_width = 13155;
        public static final int Layout_android_orientation = 13156;
        public static final int Layout_barrierAllowsGoneWidgets = 13157;
        public static final int Layout_barrierDirection = 13158;
        public static final int Layout_barrierMargin = 13159;
        public static final int Layout_chainUseRtl = 13160;
        public static final int Layout_constraint_referenced_ids = 13161;
        public static final int Layout_constraint_referenced_tags = 13162;
        public static final int Layout_guidelineUseRtl = 13163;
        public static final int Layout_layout_constrainedHeight = 13164;
        public static final int Layout_layout_constrainedWidth = 13165;
        public static final int Layout_layout_constraintBaseline_creator = 13166;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 13167;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 13168;
        public static final int Layout_layout_constraintBaseline_toTopOf = 13169;
        public static final int Layout_layout_constraintBottom_creator = 13170;
        public static final int Layout_layout_constraintBottom_toBottomOf = 13171;
        public static final int Layout_layout_constraintBottom_toTopOf = 13172;
        public static final int Layout_layout_constraintCircle = 13173;
        public static final int Layout_layout_constraintCircleAngle = 13174;
        public static final int Layout_layout_constraintCircleRadius = 13175;
        public static final int Layout_layout_constraintDimensionRatio = 13176;
        public static final int Layout_layout_constraintEnd_toEndOf = 13177;
        public static final int Layout_layout_constraintEnd_toStartOf = 13178;
        public static final int Layout_layout_constraintGuide_begin = 13179;
        public static final int Layout_layout_constraintGuide_end = 13180;
        public static final int Layout_layout_constraintGuide_percent = 13181;
        public static final int Layout_layout_constraintHeight = 13182;
        public static final int Layout_layout_constraintHeight_default = 13183;
        public static final int Layout_layout_constraintHeight_max = 13184;
        public static final int Layout_layout_constraintHeight_min = 13185;
        public static final int Layout_layout_constraintHeight_percent = 13186;
        public static final int Layout_layout_constraintHorizontal_bias = 13187;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 13188;
        public static final int Layout_layout_constraintHorizontal_weight = 13189;
        public static final int Layout_layout_constraintLeft_creator = 13190;
        public static final int Layout_layout_constraintLeft_toLeftOf = 13191;
        public static final int Layout_layout_constraintLeft_toRightOf = 13192;
        public static final int Layout_layout_constraintRight_creator = 13193;
        public static final int Layout_layout_constraintRight_toLeftOf = 13194;
        public static final int Layout_layout_constraintRight_toRightOf = 13195;
        public static final int Layout_layout_constraintStart_toEndOf = 13196;
        public static final int Layout_layout_constraintStart_toStartOf = 13197;
        public static final int Layout_layout_constraintTop_creator = 13198;
        public static final int Layout_layout_constraintTop_toBottomOf = 13199;
        public static final int Layout_layout_constraintTop_toTopOf = 13200;
        public static final int Layout_layout_constraintVertical_bias = 13201;
        public static final int Layout_layout_constraintVertical_chainStyle = 13202;
        public static final int Layout_layout_constraintVertical_weight = 13203;
        public static final int Layout_layout_constraintWidth = 13204;
        public static final int Layout_layout_constraintWidth_default = 13205;
        public static final int Layout_layout_constraintWidth_max = 13206;
        public static final int Layout_layout_constraintWidth_min = 13207;
        public static final int Layout_layout_constraintWidth_percent = 13208;
        public static final int Layout_layout_editor_absoluteX = 13209;
        public static final int Layout_layout_editor_absoluteY = 13210;
        public static final int Layout_layout_goneMarginBaseline = 13211;
        public static final int Layout_layout_goneMarginBottom = 13212;
        public static final int Layout_layout_goneMarginEnd = 13213;
        public static final int Layout_layout_goneMarginLeft = 13214;
        public static final int Layout_layout_goneMarginRight = 13215;
        public static final int Layout_layout_goneMarginStart = 13216;
        public static final int Layout_layout_goneMarginTop = 13217;
        public static final int Layout_layout_marginBaseline = 13218;
        public static final int Layout_layout_wrapBehaviorInParent = 13219;
        public static final int Layout_maxHeight = 13220;
        public static final int Layout_maxWidth = 13221;
        public static final int Layout_minHeight = 13222;
        public static final int Layout_minWidth = 13223;
        public static final int LinePageIndicator_android_background = 13224;
        public static final int LinePageIndicator_centered = 13225;
        public static final int LinePageIndicator_gapWidth = 13226;
        public static final int LinePageIndicator_lineWidth = 13227;
        public static final int LinePageIndicator_selectedColor = 13228;
        public static final int LinePageIndicator_strokeWidth = 13229;
        public static final int LinePageIndicator_unselectedColor = 13230;
        public static final int LinearConstraintLayout_android_orientation = 13231;
        /**
         * Here, declaration order and value order part ways. The names are sorted character by
         * character, so _Layout (uppercase L) comes before _android (lowercase a). The values,
         * though, give the android_ and plain entries 13232 to 13240 first and these four entries
         * 13241 to 13244 after them. Do not infer a value from a neighbouring line in this group.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 13241;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 13242;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 13243;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 13244;
        /**
         * The values restart at 13232, the number right after LinearConstraintLayout's 13231. They
         * run to 13240, and the block above then fills 13241 to 13244. LinearProgressIndicator
         * continues from 13245.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 13232;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 13233;
        public static final int LinearLayoutCompat_android_gravity = 13234;
        public static final int LinearLayoutCompat_android_orientation = 13235;
        public static final int LinearLayoutCompat_android_weightSum = 13236;
        public static final int LinearLayoutCompat_divider = 13237;
        public static final int LinearLayoutCompat_dividerPadding = 13238;
        public static final int LinearLayoutCompat_measureWithLargestChild = 13239;
        public static final int LinearLayoutCompat_showDividers = 13240;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 13245;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 13246;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 13247;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 13248;

        /**
         * From this line on, each entry is followed by a blank line. The values still continue
         * unbroken from 13248.
         */
        public static final int LoadingImageView_circleCrop = 13249;

        public static final int LoadingImageView_imageAspectRatio = 13250;

        public static final int LoadingImageView_imageAspectRatioAdjust = 13251;

        public static final int LottieAnimationView_lottie_autoPlay = 13252;

        public static final int LottieAnimationView_lottie_cacheComposition = 13253;

        public static final int LottieAnimationView_lottie_clipToCompositionBounds = 13254;

        public static final int LottieAnimationView_lottie_colorFilter = 13255;

        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 13256;

        public static final int LottieAnimationView_lottie_fallbackRes = 13257;

        public static final int LottieAnimationView_lottie_fileName = 13258;

        public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 13259;

        public static final int LottieAnimationView_lottie_imageAssetsFolder = 13260;

        public static final int LottieAnimationView_lottie_loop = 13261;

        public static final int LottieAnimationView_lottie_progress = 13262;

        public static final int LottieAnimationView_lottie_rawRes = 13263;

        public static final int LottieAnimationView_lottie_renderMode = 13264;

        public static final int LottieAnimationView_lottie_repeatCount = 13265;

        public static final int LottieAnimationView_lottie_repeatMode = 13266;

        public static final int LottieAnimationView_lottie_scale = 13267;

        public static final int LottieAnimationView_lottie_speed = 13268;

        public static final int LottieAnimationView_lottie_url = 13269;

        public static final int MapAttrs_ambientEnabled = 13270;

        public static final int MapAttrs_cameraBearing = 13271;

        public static final int MapAttrs_cameraMaxZoomPreference = 13272;

        public static final int MapAttrs_cameraMinZoomPreference = 13273;

        public static final int MapAttrs_cameraTargetLat = 13274;

        public static final int MapAttrs_cameraTargetLng = 13275;

        public static final int MapAttrs_cameraTilt = 13276;

        public static final int MapAttrs_cameraZoom = 13277;

        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 13278;

        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 13279;

        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 13280;

        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 13281;

        public static final int MapAttrs_liteMode = 13282;

        public static final int MapAttrs_mapType = 13283;

        public static final int MapAttrs_uiCompass = 13284;

        public static final int MapAttrs_uiMapToolbar = 13285;

        public static final int MapAttrs_uiRotateGestures = 13286;

        public static final int MapAttrs_uiScrollGestures = 13287;

        public static final int MapAttrs_uiTiltGestures = 13288;

        public static final int MapAttrs_uiZoomControls = 13289;

        public static final int MapAttrs_uiZoomGestures = 13290;

        public static final int MapAttrs_useViewLifecycle = 13291;

        public static final int MapAttrs_zOrderOnTop = 13292;

        public static final int MaterialAlertDialog_backgroundInsetBottom = 13293;

        public static final int MaterialAlertDialog_backgroundInsetEnd = 13294;

        public static final int MaterialAlertDialog_backgroundInsetStart = 13295;

        public static final int MaterialAlertDialog_backgroundInsetTop = 13296;

        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 13297;

        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 13298;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 13299;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 13300;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 13301;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 13302;

        public static final int MaterialAutoCompleteTextView_android_inputType = 13303;

        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 13304;

        public static final int MaterialAutoCompleteTextView_simpleItems = 13305;

        public static final int MaterialButton_android_background = 13306;

        public static final int MaterialButton_android_checkable = 13307;

        public static final int MaterialButton_android_insetBottom = 13308;

        public static final int MaterialButton_android_insetLeft = 13309;

        public static final int MaterialButton_android_insetRight = 13310;

        public static final int MaterialButton_android_insetTop = 13311;

        /**
         * Some attributes appear both with and without an android_ part under the same component,
         * and they hold different values. MaterialTextView has android_lineHeight at 13378 and
         * lineHeight at 13380. MaterialTextAppearance has android_lineHeight at 13376 and
         * lineHeight at 13377. They are separate entries, not aliases.
         */
        public static final int MaterialButton_backgroundTint = 13312;

        public static final int MaterialButton_backgroundTintMode = 13313;

        public static final int MaterialButton_cornerRadius = 13314;

        public static final int MaterialButton_elevation = 13315;

        public static final int MaterialButton_icon = 13316;

        public static final int MaterialButton_iconGravity = 13317;

        public static final int MaterialButton_iconPadding = 13318;

        public static final int MaterialButton_iconSize = 13319;

        public static final int MaterialButton_iconTint = 13320;

        public static final int MaterialButton_iconTintMode = 13321;

        public static final int MaterialButton_rippleColor = 13322;

        public static final int MaterialButton_shapeAppearance = 13323;

        public static final int MaterialButton_shapeAppearanceOverlay = 13324;

        public static final int MaterialButton_strokeColor = 13325;

        public static final int MaterialButton_strokeWidth = 13326;

        public static final int MaterialButtonToggleGroup_checkedButton = 13327;

        public static final int MaterialButtonToggleGroup_selectionRequired = 13328;

        public static final int MaterialButtonToggleGroup_singleSelection = 13329;

        public static final int MaterialCalendar_android_windowFullscreen = 13330;

        public static final int MaterialCalendar_dayInvalidStyle = 13331;

        public static final int MaterialCalendar_daySelectedStyle = 13332;

        public static final int MaterialCalendar_dayStyle = 13333;

        public static final int MaterialCalendar_dayTodayStyle = 13334;

        public static final int MaterialCalendar_nestedScrollable = 13335;

        public static final int MaterialCalendar_rangeFillColor = 13336;

        public static final int MaterialCalendar_yearSelectedStyle = 13337;

        public static final int MaterialCalendar_yearStyle = 13338;

        public static final int MaterialCalendar_yearTodayStyle = 13339;

        public static final int MaterialCalendarItem_android_insetBottom = 13340;

        public static final int MaterialCalendarItem_android_insetLeft = 13341;

        public static final int MaterialCalendarItem_android_insetRight = 13342;

        public static final int MaterialCalendarItem_android_insetTop = 13343;

        public static final int MaterialCalendarItem_itemFillColor = 13344;

        public static final int MaterialCalendarItem_itemShapeAppearance = 13345;

        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 13346;

        public static final int MaterialCalendarItem_itemStrokeColor = 13347;

        public static final int MaterialCalendarItem_itemStrokeWidth = 13348;

        public static final int MaterialCalendarItem_itemTextColor = 13349;

        public static final int MaterialCardView_android_checkable = 13350;

        public static final int MaterialCardView_cardForegroundColor = 13351;

        public static final int MaterialCardView_checkedIcon = 13352;

        public static final int MaterialCardView_checkedIconGravity = 13353;

        public static final int MaterialCardView_checkedIconMargin = 13354;

        public static final int MaterialCardView_checkedIconSize = 13355;

        public static final int MaterialCardView_checkedIconTint = 13356;

        public static final int MaterialCardView_rippleColor = 13357;

        public static final int MaterialCardView_shapeAppearance = 13358;

        public static final int MaterialCardView_shapeAppearanceOverlay = 13359;

        public static final int MaterialCardView_state_dragged = 13360;

        public static final int MaterialCardView_strokeColor = 13361;

        public static final int MaterialCardView_strokeWidth = 13362;

        /**
         * buttonTint and useMaterialThemeColors appear under both MaterialCheckBox (13363, 13365)
         * and MaterialRadioButton (13371, 13372). Code handling one of these components must not
         * borrow the other's constant.
         */
        public static final int MaterialCheckBox_buttonTint = 13363;

        public static final int MaterialCheckBox_centerIfNoTextEnabled = 13364;

        public static final int MaterialCheckBox_useMaterialThemeColors = 13365;

        public static final int MaterialDivider_dividerColor = 13366;

        public static final int MaterialDivider_dividerInsetEnd = 13367;

        public static final int MaterialDivider_dividerInsetStart = 13368;

        public static final int MaterialDivider_dividerThickness = 13369;

        public static final int MaterialDivider_lastItemDecorated = 13370;

        public static final int MaterialRadioButton_buttonTint = 13371;

        public static final int MaterialRadioButton_useMaterialThemeColors = 13372;

        public static final int MaterialShape_shapeAppearance = 13373;

        public static final int MaterialShape_shapeAppearanceOverlay = 13374;

        public static final int MaterialTextAppearance_android_letterSpacing = 13375;

        public static final int MaterialTextAppearance_android_lineHeight = 13376;

        public static final int MaterialTextAppearance_lineHeight = 13377;

        public static final int MaterialTextView_android_lineHeight = 13378;

        public static final int MaterialTextView_android_textAppearance = 13379;

        public static final int MaterialTextView_lineHeight = 13380;

        public static final int MaterialTimePicker_clockIcon = 13381;

        public static final int MaterialTimePicker_keyboardIcon = 13382;

        public static final int MaterialToolbar_logoAdjustViewBounds = 13383;

        public static final int MaterialToolbar_logoScaleType = 13384;

        public static final int MaterialToolbar_navigationIconTint = 13385;

        public static final int MaterialToolbar_subtitleCentered = 13386;

        public static final int MaterialToolbar_titleCentered = 13387;

        public static final int MenuGroup_android_checkableBehavior = 13388;

        public static final int MenuGroup_android_enabled = 13389;

        public static final int MenuGroup_android_id = 13390;

        public static final int MenuGroup_android_menuCategory = 13391;

        public static final int MenuGroup_android_orderInCategory = 13392;

        public static final int MenuGroup_android_visible = 13393;

        public static final int MenuItem_actionLayout = 13394;

        public static final int MenuItem_actionProviderClass = 13395;

        public static final int MenuItem_actionViewClass = 13396;

        public static final int MenuItem_alphabeticModifiers = 13397;

        public static final int MenuItem_android_alphabeticShortcut = 13398;

        public static final int MenuItem_android_checkable = 13399;

        public static final int MenuItem_android_checked = 13400;

        public static final int MenuItem_android_enabled = 13401;

        public static final int MenuItem_android_icon = 13402;

        public static final int MenuItem_android_id = 13403;

        public static final int MenuItem_android_menuCategory = 13404;

        public static final int MenuItem_android_numericShortcut = 13405;

        public static final int MenuItem_android_onClick = 13406;

        public static final int MenuItem_android_orderInCategory = 13407;

        public static final int MenuItem_android_title = 13408;

        public static final int MenuItem_android_titleCondensed = 13409;

        public static final int MenuItem_android_visible = 13410;

        public static final int MenuItem_contentDescription = 13411;

        public static final int MenuItem_iconTint = 13412;

        public static final int MenuItem_iconTintMode = 13413;

        public static final int MenuItem_numericModifiers = 13414;

        public static final int MenuItem_showAsAction = 13415;

        public static final int MenuItem_tooltipText = 13416;

        public static final int MenuView_android_headerBackground = 13417;

        public static final int MenuView_android_horizontalDivider = 13418;

        public static final int MenuView_android_itemBackground = 13419;

        public static final int MenuView_android_itemIconDisabledAlpha = 13420;

        public static final int MenuView_android_itemTextAppearance = 13421;

        public static final int MenuView_android_verticalDivider = 13422;

        public static final int MenuView_android_windowAnimationStyle = 13423;

        public static final int MenuView_preserveIconSpacing = 13424;

        public static final int MenuView_subMenuArrow = 13425;

        /**
         * MockView ends at 13431. The next value in this table is 13443, so 13432 to 13442 belong
         * to no name in this class. The values are not one unbroken run from the first entry to
         * the last. A count of entries cannot be worked out by subtracting the first value from
         * the last.
         */
        public static final int MockView_mock_diagonalsColor = 13426;

        public static final int MockView_mock_label = 13427;

        public static final int MockView_mock_labelBackgroundColor = 13428;

        public static final int MockView_mock_labelColor = 13429;

        public static final int MockView_mock_showDiagonals = 13430;

        public static final int MockView_mock_showLabel = 13431;

        /**
         * MotionEffect starts at 13443, after the unused 13432 to 13442. From here the values are
         * contiguous again through MotionLabel's 13457.
         */
        public static final int MotionEffect_motionEffect_alpha = 13443;

        public static final int MotionEffect_motionEffect_end = 13444;

        public static final int MotionEffect_motionEffect_move = 13445;

        public static final int MotionEffect_motionEffect_start = 13446;

        public static final int MotionEffect_motionEffect_strict = 13447;

        public static final int MotionEffect_motionEffect_translationX = 13448;

        public static final int MotionEffect_motionEffect_translationY = 13449;

        public static final int MotionEffect_motionEffect_viewTransition = 13450;

        /**
         * MotionHelper has only two entries, 13451 and 13452. They sit between MotionEffect's last
         * value (13450) and MotionLabel's first (13453), keeping the run unbroken.
         */
        public static final int MotionHelper_onHide = 13451;

        public static final int MotionHelper_onShow = 13452;

        public static final int MotionLabel_android_autoSizeTextType = 13453;

        public static final int MotionLabel_android_fontFamily = 13454;

        public static final int MotionLabel_android_gravity = 13455;

        public static final int MotionLabel_android_shadowRadius = 13456;

        /**
         * This is the highest value in the table, 13457. Any entry appended after it has to use a
         * value not yet taken. Anything not already listed works, including the unused 13432 to
         * 13442 range.
         */
        public static final int MotionLabel_android_text = 13457;
    }
}
