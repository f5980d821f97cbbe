/*
 * Declares integer constants grouped by resource kind in ten static nested classes: styleable,
 * style, id, integer, layout, drawable, dimen, anim, array and attr. The outer class has no
 * methods and no state, so callers read values directly, such as R2.id.btnBack or R2.dimen._10sdp.
 * Every field is a static final int set from a literal, so each is a compile-time constant. The
 * compiler copies it into the classes that use it, and it can serve as a switch case label or
 * annotation argument. Within a nested class the values mostly rise by one in declaration order,
 * with jumps between runs. The numeric ranges of the ten nested classes do not overlap.
 */
package g3.module.module_camera;

/**
 * Top-level holder whose only members are the nested constant classes; it declares no fields,
 * methods or constructors of its own, so the implicit constructor produces an instance with no
 * state. Being final, neither it nor its nested classes can be subclassed, so new values have to
 * be added as fields of the matching nested class. Reading a constant such as R2.id.btnBack does
 * not trigger initialization of R2.id, because a static final field with a constant initializer is
 * resolved at compile time.
 */
public final class R2 {
    /**
     * Names follow the pattern Widget_attribute, for example CardView_cardCornerRadius, and
     * constants that share a widget prefix form one contiguous run. The class spans 12087, at
     * CMYKColorPickerSeekBar_cmykColoringMode, to 13457, at MotionLabel_android_text. It has three
     * jumps: from 12300 to 12426 after CompoundButton_buttonTintMode, from 12531 to 13093 after
     * ConstraintLayout_Layout_layout_goneMarginBaseline, and from 13431 to 13443 after
     * MockView_mock_showLabel. Because the values are inlined, code compiled against one set of
     * values keeps them until it is recompiled.
     */
    public static final class styleable {
        /**
         * First run of the class: two constants at 12087 and 12088. The next widget prefix,
         * CameraView, starts directly at 12089, so inserting a value between them would collide
         * with CameraView_captureMode unless the following values are shifted too.
         */
        public static final int CMYKColorPickerSeekBar_cmykColoringMode = 12087;
        public static final int CMYKColorPickerSeekBar_cmykMode = 12088;
        /**
         * Five CameraView constants, 12089 to 12093, declared in name order: captureMode, flash,
         * lensFacing, pinchToZoomEnabled, scaleType. CameraView_scaleType (12093) is a different
         * constant from R2.attr.scaleType (1265). A shared suffix in two nested classes does not
         * mean a shared value, so references have to name the class.
         */
        public static final int CameraView_captureMode = 12089;
        public static final int CameraView_flash = 12090;
        public static final int CameraView_lensFacing = 12091;
        public static final int CameraView_pinchToZoomEnabled = 12092;
        public static final int CameraView_scaleType = 12093;
        /**
         * Two Capability constants, 12094 and 12095. Capability_shortcutMatchRequired (12095) and
         * R2.attr.shortcutMatchRequired (1297) are separate values with the same suffix.
         */
        public static final int Capability_queryPatterns = 12094;
        public static final int Capability_shortcutMatchRequired = 12095;
        /**
         * Thirteen CardView constants, 12096 to 12108. The two android_ entries come first because
         * "android" sorts before "card". Within the contentPadding group the bare name
         * contentPadding (12104) precedes contentPaddingBottom (12105), since a name sorts ahead
         * of any longer name it prefixes.
         */
        public static final int CardView_android_minHeight = 12096;
        public static final int CardView_android_minWidth = 12097;
        public static final int CardView_cardBackgroundColor = 12098;
        public static final int CardView_cardCornerRadius = 12099;
        public static final int CardView_cardElevation = 12100;
        public static final int CardView_cardMaxElevation = 12101;
        public static final int CardView_cardPreventCornerOverlap = 12102;
        public static final int CardView_cardUseCompatPadding = 12103;
        public static final int CardView_contentPadding = 12104;
        public static final int CardView_contentPaddingBottom = 12105;
        public static final int CardView_contentPaddingLeft = 12106;
        public static final int CardView_contentPaddingRight = 12107;
        public static final int CardView_contentPaddingTop = 12108;
        /**
         * Ten Carousel constants, 12109 to 12118, each with the doubled prefix Carousel_carousel_
         * kept as it stands.
         */
        public static final int Carousel_carousel_backwardTransition = 12109;
        public static final int Carousel_carousel_emptyViewsBehavior = 12110;
        public static final int Carousel_carousel_firstView = 12111;
        public static final int Carousel_carousel_forwardTransition = 12112;
        public static final int Carousel_carousel_infinite = 12113;
        public static final int Carousel_carousel_nextState = 12114;
        public static final int Carousel_carousel_previousState = 12115;
        /**
         * carousel_touchUpMode (12116) precedes carousel_touchUp_dampeningFactor (12117) because
         * the uppercase M (code 77) sorts before the underscore (code 95). This character-code
         * ordering recurs throughout the file wherever a capital letter and an underscore compete
         * at the same position.
         */
        public static final int Carousel_carousel_touchUpMode = 12116;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 12117;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 12118;
        /**
         * Thirteen CastExpandedController constants, 12119 to 12131.
         * CastExpandedController_castButtonColor (12119) and CastMiniController_castButtonColor
         * (12139) end in the same attribute name but differ by twenty. Swapping the widget prefix
         * in a reference silently changes the value rather than failing to compile.
         */
        public static final int CastExpandedController_castButtonColor = 12119;
        public static final int CastExpandedController_castClosedCaptionsButtonDrawable = 12120;
        public static final int CastExpandedController_castControlButtons = 12121;
        public static final int CastExpandedController_castForward30ButtonDrawable = 12122;
        public static final int CastExpandedController_castMuteToggleButtonDrawable = 12123;
        public static final int CastExpandedController_castPauseButtonDrawable = 12124;
        public static final int CastExpandedController_castPlayButtonDrawable = 12125;
        public static final int CastExpandedController_castRewind30ButtonDrawable = 12126;
        public static final int CastExpandedController_castSeekBarProgressDrawable = 12127;
        public static final int CastExpandedController_castSeekBarThumbDrawable = 12128;
        public static final int CastExpandedController_castSkipNextButtonDrawable = 12129;
        public static final int CastExpandedController_castSkipPreviousButtonDrawable = 12130;
        public static final int CastExpandedController_castStopButtonDrawable = 12131;
        /**
         * Six CastIntroOverlay constants, 12132 to 12137, sitting between the expanded-controller
         * run that ends at 12131 and the mini-controller run that starts at 12138.
         */
        public static final int CastIntroOverlay_castBackgroundColor = 12132;
        public static final int CastIntroOverlay_castButtonBackgroundColor = 12133;
        public static final int CastIntroOverlay_castButtonText = 12134;
        public static final int CastIntroOverlay_castButtonTextAppearance = 12135;
        public static final int CastIntroOverlay_castFocusRadius = 12136;
        public static final int CastIntroOverlay_castTitleTextAppearance = 12137;
        /**
         * Nineteen CastMiniController constants, 12138 to 12156. This run has entries with no
         * expanded-controller counterpart, such as castLargePauseButtonDrawable (12143) and
         * castProgressBarColor (12149), so the two runs cannot be matched by a fixed offset.
         */
        public static final int CastMiniController_castBackground = 12138;
        public static final int CastMiniController_castButtonColor = 12139;
        public static final int CastMiniController_castClosedCaptionsButtonDrawable = 12140;
        public static final int CastMiniController_castControlButtons = 12141;
        public static final int CastMiniController_castForward30ButtonDrawable = 12142;
        public static final int CastMiniController_castLargePauseButtonDrawable = 12143;
        public static final int CastMiniController_castLargePlayButtonDrawable = 12144;
        public static final int CastMiniController_castLargeStopButtonDrawable = 12145;
        public static final int CastMiniController_castMuteToggleButtonDrawable = 12146;
        public static final int CastMiniController_castPauseButtonDrawable = 12147;
        public static final int CastMiniController_castPlayButtonDrawable = 12148;
        public static final int CastMiniController_castProgressBarColor = 12149;
        public static final int CastMiniController_castRewind30ButtonDrawable = 12150;
        public static final int CastMiniController_castShowImageThumbnail = 12151;
        public static final int CastMiniController_castSkipNextButtonDrawable = 12152;
        public static final int CastMiniController_castSkipPreviousButtonDrawable = 12153;
        public static final int CastMiniController_castStopButtonDrawable = 12154;
        public static final int CastMiniController_castSubtitleTextAppearance = 12155;
        public static final int CastMiniController_castTitleTextAppearance = 12156;
        /**
         * Four CheckedTextView constants, 12157 to 12160; android_checkMark (12157) comes before
         * checkMarkCompat (12158) in name order.
         */
        public static final int CheckedTextView_android_checkMark = 12157;
        public static final int CheckedTextView_checkMarkCompat = 12158;
        public static final int CheckedTextView_checkMarkTint = 12159;
        public static final int CheckedTextView_checkMarkTintMode = 12160;
        /**
         * Forty-two Chip constants, 12161 to 12202. The seven android_ entries take 12161 to
         * 12167, and the remaining names follow in character order.
         */
        public static final int Chip_android_checkable = 12161;
        public static final int Chip_android_ellipsize = 12162;
        public static final int Chip_android_maxWidth = 12163;
        public static final int Chip_android_text = 12164;
        public static final int Chip_android_textAppearance = 12165;
        public static final int Chip_android_textColor = 12166;
        public static final int Chip_android_textSize = 12167;
        public static final int Chip_checkedIcon = 12168;
        public static final int Chip_checkedIconEnabled = 12169;
        public static final int Chip_checkedIconTint = 12170;
        public static final int Chip_checkedIconVisible = 12171;
        public static final int Chip_chipBackgroundColor = 12172;
        public static final int Chip_chipCornerRadius = 12173;
        public static final int Chip_chipEndPadding = 12174;
        public static final int Chip_chipIcon = 12175;
        public static final int Chip_chipIconEnabled = 12176;
        public static final int Chip_chipIconSize = 12177;
        public static final int Chip_chipIconTint = 12178;
        public static final int Chip_chipIconVisible = 12179;
        public static final int Chip_chipMinHeight = 12180;
        public static final int Chip_chipMinTouchTargetSize = 12181;
        public static final int Chip_chipStartPadding = 12182;
        public static final int Chip_chipStrokeColor = 12183;
        public static final int Chip_chipStrokeWidth = 12184;
        public static final int Chip_chipSurfaceColor = 12185;
        /**
         * Chip_closeIcon (12186) comes right before Chip_closeIconEnabled (12187) because a name
         * precedes any longer name it prefixes. The closeIcon group then runs through
         * closeIconVisible at 12192.
         */
        public static final int Chip_closeIcon = 12186;
        public static final int Chip_closeIconEnabled = 12187;
        public static final int Chip_closeIconEndPadding = 12188;
        public static final int Chip_closeIconSize = 12189;
        public static final int Chip_closeIconStartPadding = 12190;
        public static final int Chip_closeIconTint = 12191;
        public static final int Chip_closeIconVisible = 12192;
        public static final int Chip_ensureMinTouchTargetSize = 12193;
        public static final int Chip_hideMotionSpec = 12194;
        public static final int Chip_iconEndPadding = 12195;
        public static final int Chip_iconStartPadding = 12196;
        /**
         * Chip_rippleColor (12197) is one of several rippleColor constants with distinct values.
         * The others are MaterialButton_rippleColor (13322), MaterialCardView_rippleColor (13357)
         * and R2.attr.rippleColor (1215).
         */
        public static final int Chip_rippleColor = 12197;
        public static final int Chip_shapeAppearance = 12198;
        public static final int Chip_shapeAppearanceOverlay = 12199;
        public static final int Chip_showMotionSpec = 12200;
        public static final int Chip_textEndPadding = 12201;
        public static final int Chip_textStartPadding = 12202;
        /**
         * Seven ChipGroup constants, 12203 to 12209. ChipGroup_selectionRequired (12207),
         * MaterialButtonToggleGroup_selectionRequired (13328) and R2.attr.selectionRequired (1287)
         * are three separate values under one suffix.
         */
        public static final int ChipGroup_checkedChip = 12203;
        public static final int ChipGroup_chipSpacing = 12204;
        public static final int ChipGroup_chipSpacingHorizontal = 12205;
        public static final int ChipGroup_chipSpacingVertical = 12206;
        public static final int ChipGroup_selectionRequired = 12207;
        public static final int ChipGroup_singleLine = 12208;
        public static final int ChipGroup_singleSelection = 12209;
        /**
         * Four CircleImageView constants, 12210 to 12213. CircleImageView_civ_border_color (12210)
         * and CircularImageView_civ_border_color (12224) share the civ_ suffix but belong to
         * different prefixes and hold different values.
         */
        public static final int CircleImageView_civ_border_color = 12210;
        public static final int CircleImageView_civ_border_overlay = 12211;
        public static final int CircleImageView_civ_border_width = 12212;
        public static final int CircleImageView_civ_circle_background_color = 12213;
        /**
         * Nine CirclePageIndicator constants, 12214 to 12222; the two android_ entries, background
         * and orientation, lead the run.
         */
        public static final int CirclePageIndicator_android_background = 12214;
        public static final int CirclePageIndicator_android_orientation = 12215;
        public static final int CirclePageIndicator_centered = 12216;
        public static final int CirclePageIndicator_fillColor = 12217;
        public static final int CirclePageIndicator_pageColor = 12218;
        public static final int CirclePageIndicator_radius = 12219;
        public static final int CirclePageIndicator_snap = 12220;
        public static final int CirclePageIndicator_strokeColor = 12221;
        public static final int CirclePageIndicator_strokeWidth = 12222;
        /**
         * Fourteen CircularImageView constants, 12223 to 12236. civ_border (12223) precedes
         * civ_border_color (12224), and civ_border_width (12228) follows the three color entries
         * because "color" sorts before "width".
         */
        public static final int CircularImageView_civ_border = 12223;
        public static final int CircularImageView_civ_border_color = 12224;
        public static final int CircularImageView_civ_border_color_direction = 12225;
        public static final int CircularImageView_civ_border_color_end = 12226;
        public static final int CircularImageView_civ_border_color_start = 12227;
        public static final int CircularImageView_civ_border_width = 12228;
        public static final int CircularImageView_civ_circle_color = 12229;
        public static final int CircularImageView_civ_circle_color_direction = 12230;
        public static final int CircularImageView_civ_circle_color_end = 12231;
        public static final int CircularImageView_civ_circle_color_start = 12232;
        public static final int CircularImageView_civ_shadow = 12233;
        public static final int CircularImageView_civ_shadow_color = 12234;
        public static final int CircularImageView_civ_shadow_gravity = 12235;
        public static final int CircularImageView_civ_shadow_radius = 12236;
        /**
         * Sixteen CircularProgressBar constants, 12237 to 12252. cpb_progress (12243),
         * cpb_progress_direction (12244) and cpb_progress_max (12245) precede
         * cpb_progressbar_color (12246), because the underscore (95) sorts before the letter b
         * (98).
         */
        public static final int CircularProgressBar_cpb_background_progressbar_color = 12237;
        public static final int CircularProgressBar_cpb_background_progressbar_color_direction = 12238;
        public static final int CircularProgressBar_cpb_background_progressbar_color_end = 12239;
        public static final int CircularProgressBar_cpb_background_progressbar_color_start = 12240;
        public static final int CircularProgressBar_cpb_background_progressbar_width = 12241;
        public static final int CircularProgressBar_cpb_indeterminate_mode = 12242;
        public static final int CircularProgressBar_cpb_progress = 12243;
        public static final int CircularProgressBar_cpb_progress_direction = 12244;
        public static final int CircularProgressBar_cpb_progress_max = 12245;
        public static final int CircularProgressBar_cpb_progressbar_color = 12246;
        public static final int CircularProgressBar_cpb_progressbar_color_direction = 12247;
        public static final int CircularProgressBar_cpb_progressbar_color_end = 12248;
        public static final int CircularProgressBar_cpb_progressbar_color_start = 12249;
        public static final int CircularProgressBar_cpb_progressbar_width = 12250;
        public static final int CircularProgressBar_cpb_round_border = 12251;
        public static final int CircularProgressBar_cpb_start_angle = 12252;
        /**
         * Three CircularProgressIndicator constants, 12253 to 12255.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 12253;
        public static final int CircularProgressIndicator_indicatorInset = 12254;
        public static final int CircularProgressIndicator_indicatorSize = 12255;
        /**
         * ClockFaceView holds 12256 and 12257; ClockHandView follows at 12258 to 12260.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 12256;
        public static final int ClockFaceView_clockNumberTextColor = 12257;
        public static final int ClockHandView_clockHandColor = 12258;
        public static final int ClockHandView_materialCircleRadius = 12259;
        public static final int ClockHandView_selectorSize = 12260;
        /**
         * Twenty-three CollapsingToolbarLayout constants, 12261 to 12283.
         * CollapsingToolbarLayout_title (12279) and R2.attr.title (1494) are unrelated values
         * under the same suffix.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 12261;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 12262;
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 12263;
        public static final int CollapsingToolbarLayout_contentScrim = 12264;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 12265;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 12266;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 12267;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 12268;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 12269;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 12270;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 12271;
        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 12272;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 12273;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 12274;
        public static final int CollapsingToolbarLayout_maxLines = 12275;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 12276;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 12277;
        public static final int CollapsingToolbarLayout_statusBarScrim = 12278;
        public static final int CollapsingToolbarLayout_title = 12279;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 12280;
        public static final int CollapsingToolbarLayout_titleEnabled = 12281;
        public static final int CollapsingToolbarLayout_titlePositionInterpolator = 12282;
        public static final int CollapsingToolbarLayout_toolbarId = 12283;
        /**
         * The CollapsingToolbarLayout_Layout pair, 12284 and 12285, continues straight after
         * CollapsingToolbarLayout_toolbarId at 12283, so the base run and this run form one
         * unbroken block of twenty-five values.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 12284;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 12285;
        /**
         * Six ColorSlider constants, 12286 to 12291. ColorSlider_cs_hex_colors (12288) and
         * R2.array.hex_colors (84) differ even though the names overlap.
         */
        public static final int ColorSlider_cs_colors = 12286;
        public static final int ColorSlider_cs_from_color = 12287;
        public static final int ColorSlider_cs_hex_colors = 12288;
        public static final int ColorSlider_cs_selector_color = 12289;
        public static final int ColorSlider_cs_steps = 12290;
        public static final int ColorSlider_cs_to_color = 12291;
        /**
         * Five ColorStateListItem constants, 12292 to 12296. alpha (12292) and android_alpha
         * (12293) are distinct constants, as are android_lStar (12295) and lStar (12296), so the
         * android_ prefix cannot be dropped from a reference without changing the value.
         */
        public static final int ColorStateListItem_alpha = 12292;
        public static final int ColorStateListItem_android_alpha = 12293;
        public static final int ColorStateListItem_android_color = 12294;
        public static final int ColorStateListItem_android_lStar = 12295;
        public static final int ColorStateListItem_lStar = 12296;
        /**
         * Four CompoundButton constants, 12297 to 12300. 12300 is the last value before the jump;
         * no constant in this class takes a value from 12301 to 12425.
         */
        public static final int CompoundButton_android_button = 12297;
        public static final int CompoundButton_buttonCompat = 12298;
        public static final int CompoundButton_buttonTint = 12299;
        public static final int CompoundButton_buttonTintMode = 12300;
        /**
         * One hundred and six ConstraintLayout_Layout constants, 12426 to 12531. The first
         * twenty-five carry the android_ prefix and take 12426 to 12450, ending at
         * android_visibility.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 12426;
        public static final int ConstraintLayout_Layout_android_layout_height = 12427;
        public static final int ConstraintLayout_Layout_android_layout_margin = 12428;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 12429;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 12430;
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 12431;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 12432;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 12433;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 12434;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 12435;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 12436;
        public static final int ConstraintLayout_Layout_android_layout_width = 12437;
        public static final int ConstraintLayout_Layout_android_maxHeight = 12438;
        public static final int ConstraintLayout_Layout_android_maxWidth = 12439;
        public static final int ConstraintLayout_Layout_android_minHeight = 12440;
        public static final int ConstraintLayout_Layout_android_minWidth = 12441;
        public static final int ConstraintLayout_Layout_android_orientation = 12442;
        public static final int ConstraintLayout_Layout_android_padding = 12443;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 12444;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 12445;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 12446;
        public static final int ConstraintLayout_Layout_android_paddingRight = 12447;
        public static final int ConstraintLayout_Layout_android_paddingStart = 12448;
        public static final int ConstraintLayout_Layout_android_paddingTop = 12449;
        public static final int ConstraintLayout_Layout_android_visibility = 12450;
        /**
         * Three barrier entries, 12451 to 12453, followed by chainUseRtl at 12454.
         * Layout_barrierAllowsGoneWidgets (13157) is a separate constant with the same suffix
         * under the shorter Layout_ prefix.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 12451;
        public static final int ConstraintLayout_Layout_barrierDirection = 12452;
        public static final int ConstraintLayout_Layout_barrierMargin = 12453;
        public static final int ConstraintLayout_Layout_chainUseRtl = 12454;
        /**
         * Five circularflow_ constants, 12455 to 12459, ordered by name: angles, defaultAngle,
         * defaultRadius, radiusInDP, viewCenter.
         */
        public static final int ConstraintLayout_Layout_circularflow_angles = 12455;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 12456;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 12457;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 12458;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 12459;
        /**
         * constraintSet (12460) precedes constraint_referenced_ids (12461) because uppercase S
         * (83) sorts before the underscore (95).
         */
        public static final int ConstraintLayout_Layout_constraintSet = 12460;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 12461;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 12462;
        /**
         * Eighteen flow_ constants, 12463 to 12480, ending with flow_wrapMode. Related settings
         * are not adjacent: flow_firstHorizontalBias (12463) and flow_lastHorizontalBias (12471)
         * are eight apart because name order interleaves the first, horizontal, last and vertical
         * entries.
         */
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 12463;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 12464;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 12465;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 12466;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 12467;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 12468;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 12469;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 12470;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 12471;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 12472;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 12473;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 12474;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 12475;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 12476;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 12477;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 12478;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 12479;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 12480;
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 12481;
        public static final int ConstraintLayout_Layout_layoutDescription = 12482;
        /**
         * The layout_ entries run from 12483 to 12531 and take the rest of this widget run.
         */
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 12483;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 12484;
        /**
         * The creator entries are spread out: Baseline_creator 12485, Bottom_creator 12489,
         * Left_creator 12509, Right_creator 12512 and Top_creator 12518. Name order groups them
         * under their edge rather than together.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 12485;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 12486;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 12487;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 12488;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 12489;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 12490;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 12491;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 12492;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 12493;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 12494;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 12495;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 12496;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 12497;
        /**
         * The Guide trio begin, end and percent takes 12498 to 12500. Comparable trios under the
         * Layout_ prefix take 13179 to 13181.
         */
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 12498;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 12499;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 12500;
        /**
         * constraintHeight (12501) precedes its suffixed variants _default, _max, _min and
         * _percent (12502 to 12505). The Width group repeats this shape at 12524 to 12528.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 12501;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 12502;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 12503;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 12504;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 12505;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 12506;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 12507;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 12508;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 12509;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 12510;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 12511;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 12512;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 12513;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 12514;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 12515;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 12516;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 12517;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 12518;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 12519;
        /**
         * ConstraintLayout_Layout_layout_constraintTop_toTopOf is 12520, while the
         * Layout_layout_constraintTop_toTopOf constant further down is 13200. The two prefixes are
         * parallel lists with different values, so switching prefix changes which attribute an
         * index reads.
         */
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 12520;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 12521;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 12522;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 12523;
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 12524;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 12525;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 12526;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 12527;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 12528;
        /**
         * editor_absoluteX (12529) and editor_absoluteY (12530) are the last pair before
         * goneMarginBaseline.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 12529;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 12530;
        /**
         * Last value of the ConstraintLayout_Layout run, 12531. The next constant in the class,
         * KeyCycle_transitionEasing, jumps to 13093, and no value from 12532 to 13092 appears
         * here.
         */
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 12531;
        /**
         * Seven KeyCycle constants, 13093 to 13099. transitionEasing also appears as
         * KeyPosition_transitionEasing (13111), KeyTimeCycle_transitionEasing (13126) and
         * R2.attr.transitionEasing (1535), each with its own value.
         */
        public static final int KeyCycle_transitionEasing = 13093;
        public static final int KeyCycle_transitionPathRotate = 13094;
        public static final int KeyCycle_waveOffset = 13095;
        public static final int KeyCycle_wavePeriod = 13096;
        public static final int KeyCycle_wavePhase = 13097;
        public static final int KeyCycle_waveShape = 13098;
        public static final int KeyCycle_waveVariesBy = 13099;
        /**
         * Twelve KeyPosition constants, 13100 to 13111. transitionEasing lands last (13111)
         * because t sorts after every other initial letter in this run.
         */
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
         * Twenty-one KeyTimeCycle constants, 13112 to 13132. The ten android_ entries take 13112
         * to 13121, and the wave entries close the run, with waveShape at 13132.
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
        /**
         * Thirteen KeyTrigger constants, 13133 to 13145. motionTarget (13134) precedes
         * motion_postLayoutCollision (13135) and motion_triggerOnCollision (13136), because the
         * uppercase T (84) sorts before the underscore (95).
         */
        public static final int KeyTrigger_framePosition = 13133;
        public static final int KeyTrigger_motionTarget = 13134;
        public static final int KeyTrigger_motion_postLayoutCollision = 13135;
        public static final int KeyTrigger_motion_triggerOnCollision = 13136;
        /**
         * The three crossing entries onCross, onNegativeCross and onPositiveCross take 13137 to
         * 13139. The viewTransitionOn trio at the end of the run mirrors them at 13143 to 13145.
         */
        public static final int KeyTrigger_onCross = 13137;
        public static final int KeyTrigger_onNegativeCross = 13138;
        public static final int KeyTrigger_onPositiveCross = 13139;
        public static final int KeyTrigger_triggerId = 13140;
        public static final int KeyTrigger_triggerReceiver = 13141;
        public static final int KeyTrigger_triggerSlack = 13142;
        public static final int KeyTrigger_viewTransitionOnCross = 13143;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 13144;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 13145;
        /**
         * LABColorPickerSeekBar holds 13146 and 13147. It has the same two-entry shape as the CMYK
         * pair at 12087 and 12088, but the values are unrelated.
         */
        public static final int LABColorPickerSeekBar_labColoringMode = 13146;
        public static final int LABColorPickerSeekBar_labMode = 13147;
        /**
         * Seventy-six Layout constants, 13148 to 13223. This run repeats many
         * ConstraintLayout_Layout suffixes under a shorter prefix, with different values.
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
        /**
         * Layout_constraint_referenced_ids is 13161. The ConstraintLayout_Layout constant with the
         * same suffix is 12461, exactly 700 lower, but that gap does not hold across the two runs:
         * the Layout run has fewer android_ entries, so the offset between matching suffixes
         * varies.
         */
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
        /**
         * Seven goneMargin entries, Baseline through Top, take 13211 to 13217. The
         * ConstraintLayout_Layout run, by contrast, has only goneMarginBaseline, at 12531.
         */
        public static final int Layout_layout_goneMarginBaseline = 13211;
        public static final int Layout_layout_goneMarginBottom = 13212;
        public static final int Layout_layout_goneMarginEnd = 13213;
        public static final int Layout_layout_goneMarginLeft = 13214;
        public static final int Layout_layout_goneMarginRight = 13215;
        public static final int Layout_layout_goneMarginStart = 13216;
        public static final int Layout_layout_goneMarginTop = 13217;
        public static final int Layout_layout_marginBaseline = 13218;
        public static final int Layout_layout_wrapBehaviorInParent = 13219;
        /**
         * maxHeight, maxWidth, minHeight and minWidth close the Layout run at 13220 to 13223.
         * ConstraintLayout_Layout_android_maxHeight (12438) is a different constant because of the
         * android_ prefix.
         */
        public static final int Layout_maxHeight = 13220;
        public static final int Layout_maxWidth = 13221;
        public static final int Layout_minHeight = 13222;
        public static final int Layout_minWidth = 13223;
        /**
         * Seven LinePageIndicator constants, 13224 to 13230. LinePageIndicator_strokeWidth (13229)
         * differs from CirclePageIndicator_strokeWidth (12222) and from R2.attr.strokeWidth
         * (1352).
         */
        public static final int LinePageIndicator_android_background = 13224;
        public static final int LinePageIndicator_centered = 13225;
        public static final int LinePageIndicator_gapWidth = 13226;
        public static final int LinePageIndicator_lineWidth = 13227;
        public static final int LinePageIndicator_selectedColor = 13228;
        public static final int LinePageIndicator_strokeWidth = 13229;
        public static final int LinePageIndicator_unselectedColor = 13230;
        /**
         * LinearConstraintLayout has a single constant, 13231.
         */
        public static final int LinearConstraintLayout_android_orientation = 13231;
        /**
         * These four LinearLayoutCompat_Layout constants are declared before the base
         * LinearLayoutCompat group but hold higher values, 13241 to 13244, after the base group's
         * 13232 to 13240. It is the one place in this class where declaration order and value
         * order disagree. Reading the source top to bottom therefore does not give ascending
         * values here.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 13241;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 13242;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 13243;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 13244;
        /**
         * Nine base LinearLayoutCompat constants, 13232 to 13240. The five android_ entries take
         * 13232 to 13236, and showDividers ends the group at 13240, just below the _Layout group
         * declared above.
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
        /**
         * LinearProgressIndicator holds 13245 and 13246, resuming ascending order right after the
         * LinearLayoutCompat_Layout group's 13244.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 13245;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 13246;
        /**
         * ListPopupWindow holds 13247 and 13248, the horizontal and vertical drop-down offsets, in
         * that order.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 13247;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 13248;

        /**
         * Three LoadingImageView constants, 13249 to 13251. imageAspectRatio (13250) precedes
         * imageAspectRatioAdjust (13251) because a name sorts ahead of any longer name it
         * prefixes.
         */
        public static final int LoadingImageView_circleCrop = 13249;

        public static final int LoadingImageView_imageAspectRatio = 13250;

        public static final int LoadingImageView_imageAspectRatioAdjust = 13251;

        /**
         * Eighteen LottieAnimationView constants, 13252 to 13269, ending with lottie_url. Each
         * carries the doubled lottie_ part after the widget prefix.
         */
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

        /**
         * Twenty-three MapAttrs constants, 13270 to 13292. The ui entries uiCompass through
         * uiZoomGestures (13284 to 13290) share suffixes with R2.attr constants at 1545 to 1551,
         * but the values differ by 11739.
         */
        public static final int MapAttrs_ambientEnabled = 13270;

        public static final int MapAttrs_cameraBearing = 13271;

        public static final int MapAttrs_cameraMaxZoomPreference = 13272;

        public static final int MapAttrs_cameraMinZoomPreference = 13273;

        public static final int MapAttrs_cameraTargetLat = 13274;

        public static final int MapAttrs_cameraTargetLng = 13275;

        public static final int MapAttrs_cameraTilt = 13276;

        public static final int MapAttrs_cameraZoom = 13277;

        /**
         * Four latLngBounds entries, 13278 to 13281: NorthEast latitude and longitude, then
         * SouthWest latitude and longitude. Latitude precedes longitude because "Lat" sorts before
         * "Lon".
         */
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

        /**
         * Four MaterialAlertDialog constants, 13293 to 13296. The longer-named
         * MaterialAlertDialogTheme run follows at 13297, so the base prefix again comes first,
         * even though T (84) sorts before the underscore (95).
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 13293;

        public static final int MaterialAlertDialog_backgroundInsetEnd = 13294;

        public static final int MaterialAlertDialog_backgroundInsetStart = 13295;

        public static final int MaterialAlertDialog_backgroundInsetTop = 13296;

        /**
         * Six MaterialAlertDialogTheme constants, 13297 to 13302.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 13297;

        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 13298;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 13299;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 13300;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 13301;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 13302;

        /**
         * Three MaterialAutoCompleteTextView constants, 13303 to 13305. simpleItemLayout (13304)
         * and simpleItems (13305) match R2.attr entries at 1309 and 1310 only by name.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 13303;

        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 13304;

        public static final int MaterialAutoCompleteTextView_simpleItems = 13305;

        /**
         * Twenty-one MaterialButton constants, 13306 to 13326. The six android_ entries take 13306
         * to 13311, and strokeWidth ends the run at 13326.
         */
        public static final int MaterialButton_android_background = 13306;

        public static final int MaterialButton_android_checkable = 13307;

        public static final int MaterialButton_android_insetBottom = 13308;

        public static final int MaterialButton_android_insetLeft = 13309;

        public static final int MaterialButton_android_insetRight = 13310;

        public static final int MaterialButton_android_insetTop = 13311;

        /**
         * backgroundTint (13312) and backgroundTintMode (13313) are adjacent, as are iconTint
         * (13320) and iconTintMode (13321). The TintMode name follows its Tint name, since a name
         * precedes any longer name it prefixes.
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

        /**
         * Three MaterialButtonToggleGroup constants, 13327 to 13329, immediately after the
         * MaterialButton run.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 13327;

        public static final int MaterialButtonToggleGroup_selectionRequired = 13328;

        public static final int MaterialButtonToggleGroup_singleSelection = 13329;

        /**
         * Ten MaterialCalendar constants, 13330 to 13339. The day and year style entries are split
         * by nestedScrollable (13335) and rangeFillColor (13336) because of name order.
         */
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

        /**
         * Ten MaterialCalendarItem constants, 13340 to 13349. The four android_inset entries take
         * 13340 to 13343.
         */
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

        /**
         * Thirteen MaterialCardView constants, 13350 to 13362. MaterialCardView_checkedIcon
         * (13352) and Chip_checkedIcon (12168) are separate values.
         */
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
         * Three MaterialCheckBox constants, 13363 to 13365. MaterialCheckBox_buttonTint (13363),
         * MaterialRadioButton_buttonTint (13371) and CompoundButton_buttonTint (12299) are three
         * distinct values.
         */
        public static final int MaterialCheckBox_buttonTint = 13363;

        public static final int MaterialCheckBox_centerIfNoTextEnabled = 13364;

        public static final int MaterialCheckBox_useMaterialThemeColors = 13365;

        /**
         * Five MaterialDivider constants, 13366 to 13370.
         */
        public static final int MaterialDivider_dividerColor = 13366;

        public static final int MaterialDivider_dividerInsetEnd = 13367;

        public static final int MaterialDivider_dividerInsetStart = 13368;

        public static final int MaterialDivider_dividerThickness = 13369;

        public static final int MaterialDivider_lastItemDecorated = 13370;

        /**
         * MaterialRadioButton holds 13371 and 13372. Its useMaterialThemeColors (13372) is
         * distinct from MaterialCheckBox_useMaterialThemeColors (13365) and
         * R2.attr.useMaterialThemeColors (1555).
         */
        public static final int MaterialRadioButton_buttonTint = 13371;

        public static final int MaterialRadioButton_useMaterialThemeColors = 13372;

        /**
         * MaterialShape holds 13373 and 13374. shapeAppearance also appears as
         * Chip_shapeAppearance (12198), MaterialButton_shapeAppearance (13323),
         * MaterialCardView_shapeAppearance (13358) and R2.attr.shapeAppearance (1292).
         */
        public static final int MaterialShape_shapeAppearance = 13373;

        public static final int MaterialShape_shapeAppearanceOverlay = 13374;

        /**
         * Three MaterialTextAppearance constants, 13375 to 13377. android_lineHeight (13376) and
         * lineHeight (13377) are separate constants.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 13375;

        public static final int MaterialTextAppearance_android_lineHeight = 13376;

        public static final int MaterialTextAppearance_lineHeight = 13377;

        /**
         * Three MaterialTextView constants, 13378 to 13380. These repeat the android_lineHeight
         * and lineHeight pair with new values, plus android_textAppearance at 13379.
         */
        public static final int MaterialTextView_android_lineHeight = 13378;

        public static final int MaterialTextView_android_textAppearance = 13379;

        public static final int MaterialTextView_lineHeight = 13380;

        /**
         * MaterialTimePicker holds 13381 and 13382.
         */
        public static final int MaterialTimePicker_clockIcon = 13381;

        public static final int MaterialTimePicker_keyboardIcon = 13382;

        /**
         * Five MaterialToolbar constants, 13383 to 13387. subtitleCentered (13386) and
         * titleCentered (13387) differ from R2.attr.subtitleCentered (1361) and
         * R2.attr.titleCentered (1495).
         */
        public static final int MaterialToolbar_logoAdjustViewBounds = 13383;

        public static final int MaterialToolbar_logoScaleType = 13384;

        public static final int MaterialToolbar_navigationIconTint = 13385;

        public static final int MaterialToolbar_subtitleCentered = 13386;

        public static final int MaterialToolbar_titleCentered = 13387;

        /**
         * Six MenuGroup constants, 13388 to 13393, all with the android_ prefix.
         */
        public static final int MenuGroup_android_checkableBehavior = 13388;

        public static final int MenuGroup_android_enabled = 13389;

        public static final int MenuGroup_android_id = 13390;

        public static final int MenuGroup_android_menuCategory = 13391;

        public static final int MenuGroup_android_orderInCategory = 13392;

        public static final int MenuGroup_android_visible = 13393;

        /**
         * Twenty-three MenuItem constants, 13394 to 13416. The first three, actionLayout,
         * actionProviderClass and actionViewClass, sort ahead of the android_ block.
         */
        public static final int MenuItem_actionLayout = 13394;

        public static final int MenuItem_actionProviderClass = 13395;

        public static final int MenuItem_actionViewClass = 13396;

        public static final int MenuItem_alphabeticModifiers = 13397;

        /**
         * Thirteen android_ entries, 13398 to 13410. alphabeticModifiers (13397) sits just before
         * them, because "al" sorts before "an".
         */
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

        /**
         * Nine MenuView constants, 13417 to 13425. Seven are android_ entries, followed by
         * preserveIconSpacing and subMenuArrow. MenuView_subMenuArrow (13425) and
         * R2.attr.subMenuArrow (1353) differ.
         */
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
         * Six MockView constants, 13426 to 13431. 13431 is followed by a jump to 13443, and no
         * constant in this class takes 13432 to 13442.
         */
        public static final int MockView_mock_diagonalsColor = 13426;

        public static final int MockView_mock_label = 13427;

        public static final int MockView_mock_labelBackgroundColor = 13428;

        public static final int MockView_mock_labelColor = 13429;

        public static final int MockView_mock_showDiagonals = 13430;

        public static final int MockView_mock_showLabel = 13431;

        /**
         * Eight MotionEffect constants, 13443 to 13450. Each has the doubled motionEffect_ part
         * after the prefix.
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
         * MotionHelper holds 13451 and 13452, with onHide before onShow.
         */
        public static final int MotionHelper_onHide = 13451;

        public static final int MotionHelper_onShow = 13452;

        /**
         * Five MotionLabel constants, 13453 to 13457. 13457 is the highest value in the styleable
         * class.
         */
        public static final int MotionLabel_android_autoSizeTextType = 13453;

        public static final int MotionLabel_android_fontFamily = 13454;

        public static final int MotionLabel_android_gravity = 13455;

        public static final int MotionLabel_android_shadowRadius = 13456;

        public static final int MotionLabel_android_text = 13457;
    }

    // Holds the nested class style, whose constants are resource identifiers for theme and
    // widget styles.
    public static final class style {
        /**
         * Written in hexadecimal with leading zeros. The notation does not change the int:
         * 0x00002bbe equals 11198 and the next line, 0x00002bbf, equals 11199. Style values run
         * from here to 0x00002cdf (11487) at the end of the class, one step per declaration.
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
        /**
         * ThemeOverlay_Material3_Dark (0x2bca) is followed by its Dark_ActionBar variant (0x2bcb).
         * A base name and its underscore-suffixed variants stay adjacent in this class.
         */
        public static final int ThemeOverlay_Material3_Dark = 0x00002bca;
        public static final int ThemeOverlay_Material3_Dark_ActionBar = 0x00002bcb;
        public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 0x00002bcc;
        public static final int ThemeOverlay_Material3_Dialog = 0x00002bcd;
        public static final int ThemeOverlay_Material3_Dialog_Alert = 0x00002bce;
        public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 0x00002bcf;
        /**
         * The three DynamicColors overlays, Dark, DayNight and Light, take 0x2bd0 to 0x2bd2, in
         * name order rather than in any day-to-night order.
         */
        public static final int ThemeOverlay_Material3_DynamicColors_Dark = 0x00002bd0;
        public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 0x00002bd1;
        public static final int ThemeOverlay_Material3_DynamicColors_Light = 0x00002bd2;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 0x00002bd3;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 0x00002bd4;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 0x00002bd5;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 0x00002bd6;
        /**
         * HarmonizedColors (0x2bd7) and HarmonizedColors_Empty (0x2bd8) are separate constants, so
         * dropping the suffix selects a different style.
         */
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
         * ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon (0x2bea) sorts after the
         * ThemeOverlay_Material3 entries because the digit 3 (51) precedes A (65). It sorts before
         * ThemeOverlay_MaterialComponents because A precedes C.
         */
        public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 0x00002bea;
        /**
         * Forty-one ThemeOverlay_MaterialComponents constants, 0x2beb (11243) to 0x2c13 (11283).
         */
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
         * ThemeSky (0x2c14, 11284) falls between the ThemeOverlay_ entries and the Theme_ entries.
         * In character order uppercase O (79) < uppercase S (83) < underscore (95).
         */
        public static final int ThemeSky = 0x00002c14;
        /**
         * Twenty-two Theme_AppCompat constants, 0x2c15 to 0x2c2a.
         */
        public static final int Theme_AppCompat = 0x00002c15;
        public static final int Theme_AppCompat_CompactMenu = 0x00002c16;
        public static final int Theme_AppCompat_DayNight = 0x00002c17;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x00002c18;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x00002c19;
        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge (0x2c1a) comes before
         * Theme_AppCompat_DayNight_Dialog_Alert (0x2c1b), because W (87) sorts before the
         * underscore (95). The two are not interchangeable despite sharing the Dialog prefix.
         */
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
        public static final int Theme_AppInvite_Preview = 0x00002c2b;
        public static final int Theme_AppInvite_Preview_Base = 0x00002c2c;
        /**
         * Six Theme_Design constants, 0x2c2d to 0x2c32.
         */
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
        /**
         * Twenty-four Theme_Material3 constants, 0x2c39 (11321) to 0x2c50 (11344). Dark and
         * DayNight have seven entries each, DynamicColors has three and Light has seven.
         */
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
        /**
         * Forty-nine Theme_MaterialComponents constants, 0x2c51 (11345) to 0x2c81 (11393). Many of
         * them have a _Bridge twin one step higher, for example Dialog_Alert at 0x2c67 and
         * Dialog_Alert_Bridge at 0x2c68.
         */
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
        public static final int Theme_MyApplication = 0x00002c82;
        public static final int Theme_PageIndicatorDefaults = 0x00002c83;
        public static final int Theme_g3_pictureinpicture_photo = 0x00002c84;
        /**
         * Four WalletFragmentDefault constants, 0x2c85 to 0x2c88. They precede Widget because "Wa"
         * sorts before "Wi".
         */
        public static final int WalletFragmentDefaultButtonTextAppearance = 0x00002c85;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x00002c86;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 0x00002c87;
        public static final int WalletFragmentDefaultStyle = 0x00002c88;
        /**
         * Widget alone (0x2c89, 11401) precedes every Widget_ name, since a name sorts ahead of
         * any longer name it prefixes.
         */
        public static final int Widget = 0x00002c89;
        /**
         * Seventy-three Widget_AppCompat constants, 0x2c8a (11402) to 0x2cd2 (11474).
         */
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
        /**
         * Widget_AppCompat_ButtonBar (0x2c96) and ButtonBar_AlertDialog (0x2c97) sit between
         * Button (0x2c95) and Button_Borderless (0x2c98). Uppercase B (66) sorts before the
         * underscore (95), so Button variants are not contiguous.
         */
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
        /**
         * The Widget_AppCompat_Light entries take 0x2ca4 to 0x2cb9. Several of them have an
         * _Inverse twin one step higher, such as ActionBar_TabBar (0x2ca7) and
         * ActionBar_TabBar_Inverse (0x2ca8).
         */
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
         * Widget_CheckBox, the two Widget_Compat notification entries and Widget_CompoundButton
         * take 0x2cd3 to 0x2cd6, between the AppCompat and Design runs.
         */
        public static final int Widget_CheckBox = 0x00002cd3;
        public static final int Widget_Compat_NotificationActionContainer = 0x00002cd4;
        public static final int Widget_Compat_NotificationActionText = 0x00002cd5;
        public static final int Widget_CompoundButton = 0x00002cd6;
        /**
         * Nine Widget_Design constants, 0x2cd7 (11479) to 0x2cdf (11487). Widget_Design_TabLayout
         * holds the highest style value.
         */
        public static final int Widget_Design_AppBarLayout = 0x00002cd7;
        public static final int Widget_Design_BottomNavigationView = 0x00002cd8;
        public static final int Widget_Design_BottomSheet_Modal = 0x00002cd9;
        public static final int Widget_Design_CollapsingToolbar = 0x00002cda;
        public static final int Widget_Design_FloatingActionButton = 0x00002cdb;
        public static final int Widget_Design_NavigationView = 0x00002cdc;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x00002cdd;
        public static final int Widget_Design_Snackbar = 0x00002cde;
        public static final int Widget_Design_TabLayout = 0x00002cdf;
    }

    /**
     * Two runs of view id values: 6284 to 6595, ending at btnEraser, and 8115 to 8589. Uppercase
     * names sort first, so BOTTOM_END precedes BarBgColor: O (79) sorts before a (97).
     */
    public static final class id {

        /**
         * 6284 is one above drawable.white_radius (6283), so the drawable and id ranges meet
         * without overlapping.
         */
        public static final int BOTTOM_END = 6284;

        public static final int BOTTOM_START = 6285;

        public static final int BarBgColor = 6286;

        public static final int BarBlurBg = 6287;

        public static final int BarChangeBg = 6288;

        public static final int BarEffectBg = 6289;

        public static final int BarEmojiIcon = 6290;

        public static final int ChasingDots = 6291;

        public static final int Circle = 6292;

        public static final int CropOverlayView = 6293;

        public static final int CropProgressBar = 6294;

        public static final int CubeGrid = 6295;

        public static final int DoubleBounce = 6296;

        public static final int FadingCircle = 6297;

        public static final int FoldingCube = 6298;

        public static final int ImageView_image = 6299;

        public static final int MultiplePulse = 6300;

        public static final int MultiplePulseRing = 6301;

        /**
         * NO_DEBUG (6302) sits between MultiplePulseRing (6301) and Pulse (6303), since M < N < P.
         * The uppercase constant names are mixed into the capitalized ones purely by character
         * order.
         */
        public static final int NO_DEBUG = 6302;

        public static final int Pulse = 6303;

        public static final int PulseRing = 6304;

        public static final int RotatingCircle = 6305;

        public static final int RotatingPlane = 6306;

        public static final int SHOW_ALL = 6307;

        public static final int SHOW_PATH = 6308;

        public static final int SHOW_PROGRESS = 6309;

        /**
         * TOP_END (6310) and TOP_START (6311) mirror BOTTOM_END (6284) and BOTTOM_START (6285),
         * but the pairs are 26 apart, so neither can be derived from the other.
         */
        public static final int TOP_END = 6310;

        public static final int TOP_START = 6311;

        public static final int ThreeBounce = 6312;

        public static final int ViewStartText = 6313;

        public static final int WanderingCubes = 6314;

        public static final int Wave = 6315;

        public static final int a = 6316;

        public static final int accelerate = 6317;

        public static final int accessibility_action_clickable_span = 6318;

        /**
         * Thirty-two accessibility_custom_action constants, 6319 to 6350, in string order rather
         * than numeric order: _1 is 6320, _10 to _19 take 6321 to 6330, and _2 is 6331. Adding n
         * to _0 does not give action n. For example, 6319 + 2 = 6321, which is _10.
         */
        public static final int accessibility_custom_action_0 = 6319;

        public static final int accessibility_custom_action_1 = 6320;

        public static final int accessibility_custom_action_10 = 6321;

        public static final int accessibility_custom_action_11 = 6322;

        public static final int accessibility_custom_action_12 = 6323;

        public static final int accessibility_custom_action_13 = 6324;

        public static final int accessibility_custom_action_14 = 6325;

        public static final int accessibility_custom_action_15 = 6326;

        public static final int accessibility_custom_action_16 = 6327;

        public static final int accessibility_custom_action_17 = 6328;

        public static final int accessibility_custom_action_18 = 6329;

        public static final int accessibility_custom_action_19 = 6330;

        public static final int accessibility_custom_action_2 = 6331;

        public static final int accessibility_custom_action_20 = 6332;

        public static final int accessibility_custom_action_21 = 6333;

        public static final int accessibility_custom_action_22 = 6334;

        public static final int accessibility_custom_action_23 = 6335;

        public static final int accessibility_custom_action_24 = 6336;

        public static final int accessibility_custom_action_25 = 6337;

        public static final int accessibility_custom_action_26 = 6338;

        public static final int accessibility_custom_action_27 = 6339;

        public static final int accessibility_custom_action_28 = 6340;

        public static final int accessibility_custom_action_29 = 6341;

        public static final int accessibility_custom_action_3 = 6342;

        public static final int accessibility_custom_action_30 = 6343;

        public static final int accessibility_custom_action_31 = 6344;

        public static final int accessibility_custom_action_4 = 6345;

        public static final int accessibility_custom_action_5 = 6346;

        public static final int accessibility_custom_action_6 = 6347;

        public static final int accessibility_custom_action_7 = 6348;

        public static final int accessibility_custom_action_8 = 6349;

        public static final int accessibility_custom_action_9 = 6350;

        /**
         * action (6351), action0 (6352), actionDown (6353), actionDownUp (6354) and actionUp
         * (6355) precede action_bar (6356). The digit and uppercase letters sort before the
         * underscore.
         */
        public static final int action = 6351;

        public static final int action0 = 6352;

        public static final int actionDown = 6353;

        public static final int actionDownUp = 6354;

        public static final int actionUp = 6355;

        public static final int action_bar = 6356;

        public static final int action_bar_activity_content = 6357;

        public static final int action_bar_container = 6358;

        public static final int action_bar_root = 6359;

        public static final int action_bar_spinner = 6360;

        public static final int action_bar_subtitle = 6361;

        public static final int action_bar_title = 6362;

        public static final int action_container = 6363;

        public static final int action_context_bar = 6364;

        public static final int action_divider = 6365;

        public static final int action_image = 6366;

        public static final int action_menu_divider = 6367;

        public static final int action_menu_presenter = 6368;

        public static final int action_mode_bar = 6369;

        public static final int action_mode_bar_stub = 6370;

        public static final int action_mode_close_button = 6371;

        public static final int action_text = 6372;

        public static final int actions = 6373;

        public static final int activity_chooser_view_content = 6374;

        /**
         * Sixteen ad_ constants, 6375 to 6390, from ad_advertiser to ad_unit.
         */
        public static final int ad_advertiser = 6375;

        public static final int ad_app_icon = 6376;

        public static final int ad_body = 6377;

        public static final int ad_call_to_action = 6378;

        public static final int ad_choices_container = 6379;

        public static final int ad_container = 6380;

        public static final int ad_headline = 6381;

        public static final int ad_image_view = 6382;

        public static final int ad_in_progress_label = 6383;

        public static final int ad_label = 6384;

        public static final int ad_layout_install = 6385;

        public static final int ad_media = 6386;

        public static final int ad_price = 6387;

        public static final int ad_stars = 6388;

        public static final int ad_store = 6389;

        public static final int ad_unit = 6390;

        public static final int add = 6391;

        public static final int adjust_height = 6392;

        public static final int adjust_width = 6393;

        public static final int albumselection = 6394;

        public static final int alertTitle = 6395;

        public static final int aligned = 6396;

        public static final int allStates = 6397;

        public static final int allsize_textview = 6398;

        public static final int alphaColorPickerSeekBar = 6399;

        public static final int alphaTitleTextView = 6400;

        public static final int always = 6401;

        /**
         * Four android_pay constants, 6402 to 6405. android_pay_light precedes
         * android_pay_light_with_border because a name precedes any longer name it prefixes.
         */
        public static final int android_pay = 6402;

        public static final int android_pay_dark = 6403;

        public static final int android_pay_light = 6404;

        public static final int android_pay_light_with_border = 6405;

        public static final int animateToEnd = 6406;

        public static final int animateToStart = 6407;

        public static final int antiClockwise = 6408;

        public static final int anticipate = 6409;

        public static final int appsize_textview = 6410;

        public static final int arc = 6411;

        public static final int asConfigured = 6412;

        public static final int async = 6413;

        public static final int audio_list_view = 6414;

        public static final int auto = 6415;

        public static final int autoComplete = 6416;

        public static final int autoCompleteToEnd = 6417;

        public static final int autoCompleteToStart = 6418;

        public static final int autofilter_dialog_editor_layout_cancel = 6419;

        public static final int autofilter_dialog_editor_tv_title = 6420;

        public static final int automatic = 6421;

        public static final int aviLoading = 6422;

        public static final int avi_loading = 6423;

        public static final int b = 6424;

        public static final int back = 6425;

        public static final int background_image_view = 6426;

        public static final int background_place_holder_image_view = 6427;

        /**
         * barFive (6428), barFour (6429), barOne (6430) and barTwo (6431) follow alphabetical
         * order, not counting order, so barOne is not the first value of the group.
         */
        public static final int barFive = 6428;

        public static final int barFour = 6429;

        public static final int barOne = 6430;

        public static final int barTwo = 6431;

        public static final int barrier = 6432;

        public static final int baseRootLayoutLoading = 6433;

        public static final int baseTextMessageLayoutLoading = 6434;

        public static final int baseline = 6435;

        public static final int beginning = 6436;

        public static final int bestChoice = 6437;

        public static final int bg = 6438;

        /**
         * Nine bgChange constants with a capital C, 6439 to 6447. The lowercase bgchange names
         * start at 6452 and are distinct identifiers. Between them sit bgEmoji (6448),
         * bgMsdfllShowAds (6449), bgOriginFilter (6450) and bg_square_icon_for_row_pic_photo_lib
         * (6451), by the order C < E < M < O < _ < c.
         */
        public static final int bgChangeDialogllEdit = 6439;

        public static final int bgChangeDialogllLike = 6440;

        public static final int bgChangeDialogllShare = 6441;

        public static final int bgChangeIcCloseDialog = 6442;

        public static final int bgChangeIcCloseDialogAds = 6443;

        public static final int bgChangeLoadingItemDialog = 6444;

        public static final int bgChangeRootCateAds = 6445;

        public static final int bgChangeTvTitleDialog = 6446;

        public static final int bgChangellShowAds = 6447;

        public static final int bgEmoji = 6448;

        public static final int bgMsdfllShowAds = 6449;

        public static final int bgOriginFilter = 6450;

        public static final int bg_square_icon_for_row_pic_photo_lib = 6451;

        public static final int bgchangeDetailItemLayoutRoot = 6452;

        public static final int bgchangeGpuFilter = 6453;

        public static final int bgchangeGpuFilterItem = 6454;

        public static final int bgchangeIvItemAds = 6455;

        public static final int bgchangeIvLikeDialog = 6456;

        public static final int bgchangeIvLinear = 6457;

        public static final int bgchangeIvRadial = 6458;

        public static final int bgchangeLayoutDialog = 6459;

        public static final int bgchangeLayoutDialogCenterView = 6460;

        public static final int bgchangeLayoutLikeUnlike = 6461;

        public static final int bgchangeTvLinear = 6462;

        public static final int bgchangeTvRadial = 6463;

        public static final int bgchangeViewWathVideoDialog = 6464;

        /**
         * bgchange_act_main_tv_no_filter (6465) follows bgchangeViewWathVideoDialog (6464) because
         * V (86) sorts before the underscore (95). bgchangeframeLayoutSave (6504) follows
         * bgchange_roottut (6503) because the underscore sorts before f.
         */
        public static final int bgchange_act_main_tv_no_filter = 6465;

        public static final int bgchange_ads_favorite_header = 6466;

        public static final int bgchange_camera_pic_photo_lib = 6467;

        public static final int bgchange_cate_total_item = 6468;

        public static final int bgchange_cate_total_item_dialog_ads = 6469;

        /**
         * Twenty-seven bgchange_dialog_editor constants, 6470 to 6496: six btn, seven img, seven
         * layout, two loading, photo_origin, seek_bar_opacity, and two tv entries.
         */
        public static final int bgchange_dialog_editor_btn_add = 6470;

        public static final int bgchange_dialog_editor_btn_darken = 6471;

        public static final int bgchange_dialog_editor_btn_lighten = 6472;

        public static final int bgchange_dialog_editor_btn_multiply = 6473;

        public static final int bgchange_dialog_editor_btn_overlay = 6474;

        public static final int bgchange_dialog_editor_btn_screen = 6475;

        public static final int bgchange_dialog_editor_img_blur = 6476;

        public static final int bgchange_dialog_editor_img_compare = 6477;

        public static final int bgchange_dialog_editor_img_filter = 6478;

        public static final int bgchange_dialog_editor_img_heart = 6479;

        public static final int bgchange_dialog_editor_img_opacity = 6480;

        public static final int bgchange_dialog_editor_img_photo = 6481;

        public static final int bgchange_dialog_editor_img_photo_object = 6482;

        public static final int bgchange_dialog_editor_img_photo_origin = 6483;

        public static final int bgchange_dialog_editor_layout_cancel = 6484;

        public static final int bgchange_dialog_editor_layout_compare = 6485;

        public static final int bgchange_dialog_editor_layout_editor = 6486;

        public static final int bgchange_dialog_editor_layout_heart = 6487;

        public static final int bgchange_dialog_editor_layout_opacity = 6488;

        public static final int bgchange_dialog_editor_layout_photo = 6489;

        public static final int bgchange_dialog_editor_layout_share = 6490;

        public static final int bgchange_dialog_editor_loading_effect = 6491;

        public static final int bgchange_dialog_editor_loading_filter = 6492;

        public static final int bgchange_dialog_editor_photo_origin = 6493;

        public static final int bgchange_dialog_editor_seek_bar_opacity = 6494;

        public static final int bgchange_dialog_editor_tv_name_effect = 6495;

        public static final int bgchange_dialog_editor_tv_title = 6496;

        public static final int bgchange_icon_cate = 6497;

        public static final int bgchange_icon_cate_dialog_ads = 6498;

        public static final int bgchange_item_image_img_no_image = 6499;

        public static final int bgchange_layoutRoot = 6500;

        public static final int bgchange_name_cate = 6501;

        public static final int bgchange_name_cate_dialog_ads = 6502;

        public static final int bgchange_roottut = 6503;

        public static final int bgchangeframeLayoutSave = 6504;

        public static final int bgchangerootlayoutactivity = 6505;

        public static final int bitmapZoom = 6506;

        public static final int black = 6507;

        public static final int blocking = 6508;

        public static final int blue = 6509;

        public static final int blurred_background_image_view = 6510;

        public static final int book_now = 6511;

        /**
         * borderApply (6512), borderCancel (6513) and borderColorSelectBrush (6514) precede
         * border_apply_cancel_container (6515). The uppercase letters sort ahead of the
         * underscore, so the camel-case and snake-case border names form two separate groups.
         */
        public static final int borderApply = 6512;

        public static final int borderCancel = 6513;

        public static final int borderColorSelectBrush = 6514;

        public static final int border_apply_cancel_container = 6515;

        public static final int border_rv_container = 6516;

        public static final int border_tv_title_size = 6517;

        public static final int bottom = 6518;

        public static final int bounce = 6519;

        /**
         * Five browser_actions constants, 6520 to 6524.
         */
        public static final int browser_actions_header_text = 6520;

        public static final int browser_actions_menu_item_icon = 6521;

        public static final int browser_actions_menu_item_text = 6522;

        public static final int browser_actions_menu_items = 6523;

        public static final int browser_actions_menu_view = 6524;

        public static final int brushView = 6525;

        /**
         * btn2 (6526) and btn2Intro (6527) come before btnAds (6528), because the digit 2 (50)
         * precedes uppercase A (65).
         */
        public static final int btn2 = 6526;

        public static final int btn2Intro = 6527;

        public static final int btnAds = 6528;

        public static final int btnApply = 6529;

        public static final int btnApplyColor = 6530;

        public static final int btnApplyTexOnReskin = 6531;

        public static final int btnAudioBack = 6532;

        public static final int btnBack = 6533;

        public static final int btnBackSave = 6534;

        public static final int btnBackTitleTextOnPhoto = 6535;

        public static final int btnBackground = 6536;

        public static final int btnBackgroungReskin = 6537;

        public static final int btnBlur = 6538;

        public static final int btnBoldStyle = 6539;

        public static final int btnBorder = 6540;

        public static final int btnBorderLayout = 6541;

        public static final int btnBoth = 6542;

        public static final int btnBrushCameraFilter = 6543;

        public static final int btnBrushCameraFilterSave = 6544;

        /**
         * btnCancel (6545) is followed by six btnCancelBottomTab entries, 6546 to 6551, then
         * btnCancelColor, btnCancelConfirm and btnCancelTabSpiral, 6552 to 6554.
         */
        public static final int btnCancel = 6545;

        public static final int btnCancelBottomTabBackground = 6546;

        public static final int btnCancelBottomTabBlur = 6547;

        public static final int btnCancelBottomTabColor = 6548;

        public static final int btnCancelBottomTabEffect = 6549;

        public static final int btnCancelBottomTabEmoji = 6550;

        public static final int btnCancelBottomTabOpacity = 6551;

        public static final int btnCancelColor = 6552;

        public static final int btnCancelConfirm = 6553;

        public static final int btnCancelTabSpiral = 6554;

        public static final int btnChangePhoto = 6555;

        public static final int btnChangerPhoto = 6556;

        public static final int btnCheckPer = 6557;

        public static final int btnChooseColor = 6558;

        public static final int btnChooseColorLibBackground = 6559;

        public static final int btnChooseColorLibBackgroundTextOn = 6560;

        public static final int btnClearStyles = 6561;

        public static final int btnClose = 6562;

        public static final int btnCloseInputText = 6563;

        public static final int btnCloseSticker = 6564;

        public static final int btnCloseTexOnReskin = 6565;

        public static final int btnColor = 6566;

        public static final int btnColorBackground = 6567;

        public static final int btnColorBorder = 6568;

        public static final int btnColorShadowStyle = 6569;

        public static final int btnColorStrokeStyle = 6570;

        public static final int btnCompare = 6571;

        public static final int btnCreatorTabEmoji = 6572;

        public static final int btnCrop = 6573;

        public static final int btnDefault = 6574;

        public static final int btnDefaultIntro = 6575;

        public static final int btnDelete = 6576;

        /**
         * Nine btnDone constants, 6577 to 6585. Their suffixes do not mirror the btnCancel group:
         * for example, there is btnDoneEmoji at 6582 and btnCancelBottomTabEmoji at 6550.
         */
        public static final int btnDone = 6577;

        public static final int btnDoneBottomTabBackground = 6578;

        public static final int btnDoneBottomTabBlur = 6579;

        public static final int btnDoneBottomTabColor = 6580;

        public static final int btnDoneBottomTabEffect = 6581;

        public static final int btnDoneEmoji = 6582;

        public static final int btnDoneInputText = 6583;

        public static final int btnDoneOpacity = 6584;

        public static final int btnDoneTabSpiral = 6585;

        public static final int btnDownloadMoreFont = 6586;

        public static final int btnDraw = 6587;

        public static final int btnDripReskin = 6588;

        public static final int btnEditPhotoView = 6589;

        public static final int btnEffect = 6590;

        public static final int btnEffectsEmoji = 6591;

        public static final int btnElementSky = 6592;

        public static final int btnEmoji = 6593;

        public static final int btnEmojiSp = 6594;

        /**
         * btnEraser (6595) is the last id of the first run.
         */
        public static final int btnEraser = 6595;

        /**
         * Second id run, starting at 8115. No constant in this class takes a value from 6596 to
         * 8114.
         */
        public static final int seekBarAlphaBackground = 8115;
        public static final int seekBarAlphaFilter = 8116;
        public static final int seekBarAlphaStickerView = 8117;
        public static final int seekBarBg = 8118;
        public static final int seekBarBlur = 8119;
        public static final int seekBarColorGradient = 8120;
        public static final int seekBarCornerBorder = 8121;
        public static final int seekBarElement = 8122;
        public static final int seekBarFilter = 8123;
        public static final int seekBarHeight = 8124;
        public static final int seekBarOpacity = 8125;
        public static final int seekBarOverlay = 8126;
        public static final int seekBarPadding = 8127;
        public static final int seekBarRadiusBorder = 8128;
        public static final int seekBarRotate = 8129;
        public static final int seekBarRotationEmoji = 8130;
        public static final int seekBarSize = 8131;
        public static final int seekBarSizeBorder = 8132;
        public static final int seekBarSizeEmoji = 8133;
        public static final int seekBarSky = 8134;
        public static final int seekBarSkyElement = 8135;
        public static final int seekBarSkyOverlay = 8136;
        public static final int seekBarSpaceBorder = 8137;
        public static final int seekBarTouch = 8138;
        public static final int seekBarWidth = 8139;
        /**
         * seek_bar (8140) follows seekBarWidth (8139), since W sorts before the underscore.
         * seekbarColorHue (8144) follows seek_bar_text_size (8143), since the underscore sorts
         * before lowercase b. The spellings seekBar, seek_bar and seekbar name separate constants.
         */
        public static final int seek_bar = 8140;
        public static final int seek_bar_controls = 8141;
        public static final int seek_bar_item_menu = 8142;
        public static final int seek_bar_text_size = 8143;
        public static final int seekbarColorHue = 8144;
        public static final int seekbarColorSaturation = 8145;
        public static final int seekbarSizeText = 8146;
        public static final int select_dialog_listview = 8147;
        public static final int select_image_button = 8148;
        public static final int select_images_from_local = 8149;
        public static final int selected = 8150;
        public static final int selectedEffectsEmoji = 8151;
        public static final int selectedRotation = 8152;
        public static final int selectionDetails = 8153;
        public static final int selection_type = 8154;
        public static final int settings = 8155;
        public static final int settings_button = 8156;
        public static final int settings_container = 8157;
        public static final int shapeItem = 8158;
        /**
         * sharedValueSet (8159) and sharedValueUnset (8160) are separate ids next to each other.
         */
        public static final int sharedValueSet = 8159;
        public static final int sharedValueUnset = 8160;
        public static final int shortcut = 8161;
        public static final int showCustom = 8162;
        public static final int showHome = 8163;
        public static final int showTitle = 8164;
        public static final int sin = 8165;
        public static final int size_layout = 8166;
        public static final int size_selector = 8167;
        public static final int skipped = 8168;
        /**
         * skyView (8169) and three sky_act_main constants (8170 to 8172) follow skipped (8168) in
         * name order.
         */
        public static final int skyView = 8169;
        public static final int sky_act_main_layout_editor = 8170;
        public static final int sky_act_main_layout_lib_sticker = 8171;
        public static final int sky_act_main_sticker_view = 8172;
        public static final int slide = 8173;
        public static final int smallLabel = 8174;
        public static final int snackbar_action = 8175;
        public static final int snackbar_text = 8176;
        public static final int software = 8177;
        public static final int south = 8178;
        public static final int spacer = 8179;
        public static final int special_effects_controller_view_tag = 8180;
        public static final int spinner = 8181;
        public static final int spline = 8182;
        public static final int split_action_bar = 8183;
        public static final int spread = 8184;
        public static final int spread_inside = 8185;
        public static final int spring = 8186;
        public static final int square = 8187;
        /**
         * src_atop, src_in and src_over take 8188 to 8190.
         */
        public static final int src_atop = 8188;
        public static final int src_in = 8189;
        public static final int src_over = 8190;
        public static final int standard = 8191;
        public static final int start = 8192;
        public static final int startHorizontal = 8193;
        public static final int startToEnd = 8194;
        public static final int startVertical = 8195;
        public static final int start_text = 8196;
        public static final int staticLayout = 8197;
        public static final int staticPostLayout = 8198;
        public static final int status_bar_latest_event_content = 8199;
        public static final int status_text = 8200;
        public static final int sticker_view = 8201;
        public static final int stop = 8202;
        public static final int stretch = 8203;
        public static final int strict_sandbox = 8204;
        public static final int strokeRipple = 8205;
        public static final int submenuarrow = 8206;
        public static final int submit_area = 8207;
        public static final int subtitle_view = 8208;
        public static final int surface_view = 8209;
        public static final int switch_button = 8210;
        /**
         * Fourteen tab ids, 8211 to 8224, then tab_host at 8225. id.tabBackground (8211),
         * id.tabMode (8220) and id.tabStyle (8224) differ from R2.attr.tabBackground (1373),
         * attr.tabMode (1388) and attr.tabStyle (1397).
         */
        public static final int tabBackground = 8211;
        public static final int tabBlur = 8212;
        public static final int tabBorder = 8213;
        public static final int tabBorderSp = 8214;
        public static final int tabColor = 8215;
        public static final int tabEffect = 8216;
        public static final int tabEffectOfBackground = 8217;
        public static final int tabEmoji = 8218;
        public static final int tabFont = 8219;
        public static final int tabMode = 8220;
        public static final int tabProgressBlurOfBackground = 8221;
        public static final int tabSize = 8222;
        public static final int tabSpiral = 8223;
        public static final int tabStyle = 8224;
        public static final int tab_host = 8225;
        /**
         * Thirteen tag_ constants, 8226 to 8238.
         */
        public static final int tag_accessibility_actions = 8226;
        public static final int tag_accessibility_clickable_spans = 8227;
        public static final int tag_accessibility_heading = 8228;
        public static final int tag_accessibility_pane_title = 8229;
        public static final int tag_on_apply_window_listener = 8230;
        public static final int tag_on_receive_content_listener = 8231;
        public static final int tag_on_receive_content_mime_types = 8232;
        public static final int tag_screen_reader_focusable = 8233;
        public static final int tag_state_description = 8234;
        public static final int tag_transition_group = 8235;
        public static final int tag_unhandled_key_event_manager = 8236;
        public static final int tag_unhandled_key_listeners = 8237;
        public static final int tag_window_insets_animation_callback = 8238;
        public static final int take_photo_using_camera = 8239;
        public static final int terrain = 8240;
        public static final int test = 8241;
        public static final int test_activity_list_view = 8242;
        public static final int test_checkbox_android_button_tint = 8243;
        public static final int test_checkbox_app_button_tint = 8244;
        public static final int test_radiobutton_android_button_tint = 8245;
        public static final int test_radiobutton_app_button_tint = 8246;
        /**
         * id.text (8247) differs from R2.attr.text (1405); text1 (8248) and text2 (8249) follow
         * directly.
         */
        public static final int text = 8247;
        public static final int text1 = 8248;
        public static final int text2 = 8249;
        public static final int textReloadListImageLibBackground = 8250;
        public static final int textSpacerNoButtons = 8251;
        public static final int textSpacerNoTitle = 8252;
        public static final int textTitle = 8253;
        public static final int textView = 8254;
        public static final int textView2 = 8255;
        public static final int textView4 = 8256;
        public static final int text_action_bar_title = 8257;
        public static final int text_audio_duration = 8258;
        public static final int text_audio_name = 8259;
        public static final int text_button_back = 8260;
        public static final int text_hex_wrapper = 8261;
        public static final int text_input_end_icon = 8262;
        public static final int text_input_error_icon = 8263;
        public static final int text_input_start_icon = 8264;
        public static final int text_item_audio_name = 8265;
        public static final int text_item_effects = 8266;
        public static final int text_list_view = 8267;
        public static final int text_reload_bkg = 8268;
        public static final int text_status = 8269;
        public static final int text_status_title = 8270;
        public static final int text_title = 8271;
        public static final int text_title_main_editor = 8272;
        public static final int text_title_sticker = 8273;
        public static final int text_title_sticker_tools_sticker = 8274;
        /**
         * Six textinput_ constants, 8275 to 8280.
         */
        public static final int textinput_counter = 8275;
        public static final int textinput_error = 8276;
        public static final int textinput_helper_text = 8277;
        public static final int textinput_placeholder = 8278;
        public static final int textinput_prefix_text = 8279;
        public static final int textinput_suffix_text = 8280;
        public static final int texture_view = 8281;
        public static final int thing_proto = 8282;
        public static final int third_app_dl_progress_text = 8283;
        public static final int third_app_dl_progressbar = 8284;
        public static final int third_app_warn_text = 8285;
        public static final int threelayerrootlayout = 8286;
        public static final int time = 8287;
        /**
         * id.title (8288) and R2.attr.title (1494) share a simple name. A reference has to be
         * qualified with its nested class to pick one.
         */
        public static final int title = 8288;
        public static final int titleDividerNoCustom = 8289;
        public static final int titleItem = 8290;
        public static final int title_template = 8291;
        public static final int title_view = 8292;
        public static final int toolItem = 8293;
        public static final int toolbar = 8294;
        public static final int toolsApply = 8295;
        public static final int top = 8296;
        public static final int topBar = 8297;
        public static final int topPanel = 8298;
        public static final int touch_outside = 8299;
        public static final int transition_current_scene = 8300;
        public static final int transition_layout_save = 8301;
        public static final int transition_position = 8302;
        public static final int transition_scene_layoutid_cache = 8303;
        public static final int transition_transform = 8304;
        public static final int triangle = 8305;
        /**
         * Nineteen tv constants from tvAlphaValue (8306) to tvTitle (8324), followed by
         * tv_bluetext, tv_maintext and tv_redttext (8325 to 8327). The names are used exactly as
         * spelled, including tvSatutionTitle and tvSatutionValue.
         */
        public static final int tvAlphaValue = 8306;
        public static final int tvColor = 8307;
        public static final int tvColorNew = 8308;
        public static final int tvColorOld = 8309;
        public static final int tvContent = 8310;
        public static final int tvEndColor = 8311;
        public static final int tvFormat = 8312;
        public static final int tvHueTitle = 8313;
        public static final int tvHueValue = 8314;
        public static final int tvNoData = 8315;
        public static final int tvNoResult = 8316;
        public static final int tvRotateValue = 8317;
        public static final int tvSatutionTitle = 8318;
        public static final int tvSatutionValue = 8319;
        public static final int tvSavePip = 8320;
        public static final int tvSizeSeekBar = 8321;
        public static final int tvSizeValue = 8322;
        public static final int tvStartColor = 8323;
        public static final int tvTitle = 8324;
        public static final int tv_bluetext = 8325;
        public static final int tv_maintext = 8326;
        public static final int tv_redttext = 8327;
        public static final int twolayerrootlayout = 8328;
        /**
         * One hundred and forty txt constants, 8329 to 8468, from txtAlphaFilter to txt_tab_name.
         */
        public static final int txtAlphaFilter = 8329;
        public static final int txtAutoSave = 8330;
        public static final int txtBackground = 8331;
        public static final int txtBoth = 8332;
        public static final int txtBrush = 8333;
        public static final int txtCancel = 8334;
        public static final int txtClearAll = 8335;
        public static final int txtColor = 8336;
        public static final int txtColorPortrait = 8337;
        public static final int txtCropPortrait = 8338;
        public static final int txtDe = 8339;
        public static final int txtDoNotSave = 8340;
        public static final int txtDrip = 8341;
        public static final int txtDripResin = 8342;
        public static final int txtEaser = 8343;
        public static final int txtElementOverlay = 8344;
        public static final int txtElementSky = 8345;
        public static final int txtEmojis = 8346;
        public static final int txtFeather = 8347;
        public static final int txtFeather2 = 8348;
        public static final int txtFilter = 8349;
        public static final int txtFilterSky = 8350;
        public static final int txtFolder = 8351;
        public static final int txtFolderSticker = 8352;
        public static final int txtFolderStickerReskin = 8353;
        public static final int txtForeground2Element = 8354;
        public static final int txtForeground2Overlay = 8355;
        public static final int txtForegroundElement = 8356;
        public static final int txtForegroundOverlay = 8357;
        public static final int txtFree = 8358;
        public static final int txtHiden = 8359;
        public static final int txtHiden1 = 8360;
        public static final int txtHorizon = 8361;
        public static final int txtHorizon2 = 8362;
        /**
         * txtIntroMode1 (8363) and txtIntroMode2 (8364) are adjacent, but txtIntroStart (8365) and
         * txtIntroStartZoom (8366) follow them. Numbered suffixes are not kept apart from other
         * names.
         */
        public static final int txtIntroMode1 = 8363;
        public static final int txtIntroMode2 = 8364;
        public static final int txtIntroStart = 8365;
        public static final int txtIntroStartZoom = 8366;
        public static final int txtIntroTabLayout = 8367;
        public static final int txtMessage = 8368;
        public static final int txtMessageSelectImage = 8369;
        public static final int txtMirrorReskin = 8370;
        /**
         * Seven txtMode constants, 8371 to 8377. They include both txtModeMultiple (8374) and
         * txtModeMultiply (8375), which are different constants.
         */
        public static final int txtModeAdd = 8371;
        public static final int txtModeDarken = 8372;
        public static final int txtModeLighten = 8373;
        public static final int txtModeMultiple = 8374;
        public static final int txtModeMultiply = 8375;
        public static final int txtModeOverlay = 8376;
        public static final int txtModeScreen = 8377;
        public static final int txtNameAlbum = 8378;
        public static final int txtNameApp = 8379;
        public static final int txtNameSky = 8380;
        public static final int txtNameSkyFilter = 8381;
        public static final int txtNameSkyFilterSky = 8382;
        public static final int txtNameSkyOverlaySky = 8383;
        public static final int txtNo = 8384;
        public static final int txtNoty = 8385;
        public static final int txtNumber = 8386;
        public static final int txtOkFilter = 8387;
        public static final int txtOkSticker = 8388;
        public static final int txtOkWit = 8389;
        public static final int txtOpacity = 8390;
        public static final int txtOpacity2 = 8391;
        public static final int txtOpacityFilter = 8392;
        public static final int txtOpacityOverlay = 8393;
        public static final int txtOpacityTool = 8394;
        public static final int txtOverlaySky = 8395;
        public static final int txtPercent = 8396;
        public static final int txtPercentageAdjuster = 8397;
        public static final int txtPickImageMaxImage = 8398;
        public static final int txtPortrait = 8399;
        public static final int txtPortrait2Element = 8400;
        public static final int txtPortrait2Overlay = 8401;
        public static final int txtPortraitElement = 8402;
        public static final int txtPortraitOverlay = 8403;
        public static final int txtPortraitReskin = 8404;
        public static final int txtProgressAlpha = 8405;
        public static final int txtProgressBlur = 8406;
        public static final int txtProgressEmoji = 8407;
        public static final int txtProgressOpacity = 8408;
        public static final int txtProgressRotationEmoji = 8409;
        public static final int txtRatio = 8410;
        public static final int txtRatioReskin = 8411;
        public static final int txtRotateColor = 8412;
        public static final int txtSave = 8413;
        public static final int txtSaveDialog = 8414;
        public static final int txtSeek = 8415;
        public static final int txtSeekBgFilter = 8416;
        public static final int txtShapeReskin = 8417;
        public static final int txtShift = 8418;
        public static final int txtShift2 = 8419;
        public static final int txtShowPageIndex = 8420;
        public static final int txtSize = 8421;
        public static final int txtSizeElement = 8422;
        public static final int txtSizeFilter = 8423;
        public static final int txtSizeOverlay = 8424;
        public static final int txtSizeText = 8425;
        public static final int txtSkipReskin = 8426;
        public static final int txtSky = 8427;
        public static final int txtSpiral = 8428;
        public static final int txtSpiralReskin = 8429;
        public static final int txtStartIntro = 8430;
        public static final int txtSticker = 8431;
        public static final int txtStickerSky = 8432;
        public static final int txtStt = 8433;
        public static final int txtStyles = 8434;
        public static final int txtTab = 8435;
        public static final int txtTabView = 8436;
        /**
         * Six txtTextMode constants, 8437 to 8442. This set has Multiple but no Multiply, so it is
         * not one-to-one with the txtMode set above.
         */
        public static final int txtTextModeAdd = 8437;
        public static final int txtTextModeDarken = 8438;
        public static final int txtTextModeLighten = 8439;
        public static final int txtTextModeMultiple = 8440;
        public static final int txtTextModeOverlay = 8441;
        public static final int txtTextModeScreen = 8442;
        public static final int txtTextShow = 8443;
        public static final int txtTextSky = 8444;
        public static final int txtTexts = 8445;
        public static final int txtTickSave = 8446;
        public static final int txtTickV1Save = 8447;
        public static final int txtTimeCount = 8448;
        public static final int txtTimeSave = 8449;
        public static final int txtTitle = 8450;
        public static final int txtTitle2 = 8451;
        public static final int txtTitleAlphaEffect = 8452;
        public static final int txtTitleAlphaFilter = 8453;
        public static final int txtTitleAudio = 8454;
        public static final int txtTitleIntro = 8455;
        public static final int txtTitleLibBorder = 8456;
        public static final int txtTitlePip = 8457;
        public static final int txtTitlePortrairRatio = 8458;
        public static final int txtTitleSkyRatio = 8459;
        public static final int txtTitleTextTop = 8460;
        public static final int txtTouch = 8461;
        public static final int txtValueShadow = 8462;
        public static final int txtValueStroke = 8463;
        public static final int txtView = 8464;
        public static final int txtWatchVideo = 8465;
        public static final int txtWatchVideoSky = 8466;
        /**
         * txt_name (8467) and txt_tab_name (8468) follow txtWatchVideoSky (8466), because
         * uppercase W sorts before the underscore.
         */
        public static final int txt_name = 8467;
        public static final int txt_tab_name = 8468;
        public static final int unchecked = 8469;
        public static final int underline = 8470;
        public static final int uniform = 8471;
        public static final int unlabeled = 8472;
        public static final int up = 8473;
        public static final int url = 8474;
        public static final int useLogo = 8475;
        public static final int version_layout = 8476;
        public static final int version_textview = 8477;
        public static final int vertical = 8478;
        public static final int vertical_only = 8479;
        public static final int video = 8480;
        /**
         * Eighty-one view constants, viewAdd (8481) to viewTran (8561), then view_color at 8562.
         */
        public static final int viewAdd = 8481;
        public static final int viewAngle = 8482;
        public static final int viewBack = 8483;
        public static final int viewBackground = 8484;
        public static final int viewBackgroundBrush = 8485;
        public static final int viewBackgroundCollage = 8486;
        public static final int viewBg = 8487;
        public static final int viewBgData = 8488;
        public static final int viewBgDataApi = 8489;
        public static final int viewBgDataApiFilter = 8490;
        public static final int viewBgDataApiFilterSky = 8491;
        public static final int viewBgDataApiOverlaySky = 8492;
        public static final int viewBottom = 8493;
        public static final int viewBrush = 8494;
        public static final int viewCap = 8495;
        public static final int viewClickBorder = 8496;
        public static final int viewClickColor = 8497;
        public static final int viewClickFont = 8498;
        public static final int viewClickSize = 8499;
        public static final int viewClickStyle = 8500;
        public static final int viewClipByPath = 8501;
        public static final int viewColor = 8502;
        public static final int viewColorSelect = 8503;
        public static final int viewColorSelectBrush = 8504;
        public static final int viewContraint = 8505;
        public static final int viewDarken = 8506;
        public static final int viewDefault = 8507;
        public static final int viewDefaultData = 8508;
        public static final int viewDrip = 8509;
        public static final int viewDripData = 8510;
        public static final int viewDripDataApi = 8511;
        public static final int viewDripDataApiFilter = 8512;
        public static final int viewDripDataApiFilterSky = 8513;
        public static final int viewDripDataApiOverlaySky = 8514;
        public static final int viewDripDataColorApi = 8515;
        public static final int viewDripFilter = 8516;
        public static final int viewDripTouch = 8517;
        public static final int viewEffect = 8518;
        public static final int viewEffectSelected = 8519;
        public static final int viewFakeCate = 8520;
        public static final int viewGroupImage = 8521;
        public static final int viewGroupImageWithMask = 8522;
        public static final int viewHorizontal = 8523;
        public static final int viewImage = 8524;
        /**
         * viewImage (8524) is followed by viewImage1 to viewImage4 (8525 to 8528), so viewImagen =
         * 8524 + n for n from 1 to 4. The viewRootImage1 to viewRootImage4 set sits at 8547 to
         * 8550.
         */
        public static final int viewImage1 = 8525;
        public static final int viewImage2 = 8526;
        public static final int viewImage3 = 8527;
        public static final int viewImage4 = 8528;
        public static final int viewInTroTran = 8529;
        /**
         * viewIndicator1 to viewIndicator3 take 8530 to 8532.
         */
        public static final int viewIndicator1 = 8530;
        public static final int viewIndicator2 = 8531;
        public static final int viewIndicator3 = 8532;
        public static final int viewItemBottom = 8533;
        public static final int viewLighten = 8534;
        public static final int viewLine = 8535;
        public static final int viewMirror = 8536;
        public static final int viewMultiply = 8537;
        public static final int viewNoContent = 8538;
        public static final int viewOverlay = 8539;
        public static final int viewParentDirection = 8540;
        public static final int viewPickText = 8541;
        public static final int viewPoDataApi = 8542;
        public static final int viewProgressBar = 8543;
        public static final int viewRatio = 8544;
        public static final int viewRatioTe = 8545;
        public static final int viewRoot = 8546;
        public static final int viewRootImage1 = 8547;
        public static final int viewRootImage2 = 8548;
        public static final int viewRootImage3 = 8549;
        public static final int viewRootImage4 = 8550;
        public static final int viewRootMirror = 8551;
        public static final int viewSave = 8552;
        public static final int viewScreen = 8553;
        public static final int viewShape = 8554;
        public static final int viewShapeTe = 8555;
        public static final int viewSize = 8556;
        public static final int viewTab = 8557;
        public static final int viewTool = 8558;
        public static final int viewToolbar = 8559;
        public static final int viewTop = 8560;
        public static final int viewTran = 8561;
        public static final int view_color = 8562;
        public static final int view_offset_helper = 8563;
        public static final int view_transition = 8564;
        /**
         * Four view_tree constants, 8565 to 8568.
         */
        public static final int view_tree_lifecycle_owner = 8565;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 8566;
        public static final int view_tree_saved_state_registry_owner = 8567;
        public static final int view_tree_view_model_store_owner = 8568;
        public static final int viewpagerSticker = 8569;
        public static final int viewrecyclerViewListBlurEffect = 8570;
        public static final int viewtool1 = 8571;
        public static final int visible = 8572;
        public static final int visible_removing_fragment_view_tag = 8573;
        /**
         * Four vp constants, 8574 to 8577.
         */
        public static final int vpChangePhoto = 8574;
        public static final int vpColorPhoto = 8575;
        public static final int vpEffectPhoto = 8576;
        public static final int vpHomeBgChange = 8577;
        public static final int warning = 8578;
        public static final int west = 8579;
        public static final int wide = 8580;
        public static final int withText = 8581;
        public static final int withinBounds = 8582;
        public static final int wrap = 8583;
        public static final int wrap_content = 8584;
        public static final int wrap_content_constrained = 8585;
        /**
         * x_left (8586) and x_right (8587) are separate ids.
         */
        public static final int x_left = 8586;
        public static final int x_right = 8587;
        public static final int yellow = 8588;
        /**
         * zero_corner_chip (8589) is the highest id value. R2.integer begins at 8590, right after
         * it.
         */
        public static final int zero_corner_chip = 8589;
    }

    /**
     * Seventy-nine constants, 8590 to 8668. Each holds an identifier value, not the quantity its
     * name mentions.
     */
    public static final class integer {

        /**
         * COLOR_BLACK holds 8590 and COLOR_GREEN holds 8591. These are identifier values, not
         * color values, so arithmetic or comparisons on them work with 8590 and 8591 themselves.
         */
        public static final int COLOR_BLACK = 8590;

        public static final int COLOR_GREEN = 8591;

        /**
         * TYPE_ICON_MOVE_LEFT_RIGHT (8592) and TYPE_ICON_MOVE_UP_DOWN (8593) end the uppercase
         * group before the lowercase names start at 8594.
         */
        public static final int TYPE_ICON_MOVE_LEFT_RIGHT = 8592;

        public static final int TYPE_ICON_MOVE_UP_DOWN = 8593;

        public static final int abc_config_activityDefaultDur = 8594;

        public static final int abc_config_activityShortDur = 8595;

        public static final int abc_max_action_buttons = 8596;

        public static final int app_bar_elevation_anim_duration = 8597;

        public static final int bottom_sheet_slide_duration = 8598;

        public static final int cancel_button_image_alpha = 8599;

        public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 8600;

        public static final int config_tooltipAnimTime = 8601;

        public static final int default_circle_indicator_orientation = 8602;

        public static final int default_title_indicator_footer_indicator_style = 8603;

        public static final int default_title_indicator_line_position = 8604;

        public static final int default_underline_indicator_fade_delay = 8605;

        public static final int default_underline_indicator_fade_length = 8606;

        public static final int design_snackbar_text_max_lines = 8607;

        public static final int design_tab_indicator_anim_duration_ms = 8608;

        public static final int duration_beet_ween_ads_frame = 8609;

        /**
         * google_play_services_version holds 8610, an identifier value, not a version number.
         */
        public static final int google_play_services_version = 8610;

        public static final int hide_password_duration = 8611;

        public static final int m3_btn_anim_delay_ms = 8612;

        public static final int m3_btn_anim_duration_ms = 8613;

        public static final int m3_card_anim_delay_ms = 8614;

        public static final int m3_card_anim_duration_ms = 8615;

        public static final int m3_chip_anim_duration = 8616;

        /**
         * Sixteen numbered m3_sys_motion_duration constants, 8617 to 8632, ordered as strings:
         * _100 (8617), _1000 (8618), _150 (8619), and so on, with _50 at 8626 after _450. The
         * number in a name does not give its position, and 8618 does not equal 1000.
         */
        public static final int m3_sys_motion_duration_100 = 8617;

        public static final int m3_sys_motion_duration_1000 = 8618;

        public static final int m3_sys_motion_duration_150 = 8619;

        public static final int m3_sys_motion_duration_200 = 8620;

        public static final int m3_sys_motion_duration_250 = 8621;

        public static final int m3_sys_motion_duration_300 = 8622;

        public static final int m3_sys_motion_duration_350 = 8623;

        public static final int m3_sys_motion_duration_400 = 8624;

        public static final int m3_sys_motion_duration_450 = 8625;

        public static final int m3_sys_motion_duration_50 = 8626;

        public static final int m3_sys_motion_duration_500 = 8627;

        public static final int m3_sys_motion_duration_550 = 8628;

        public static final int m3_sys_motion_duration_600 = 8629;

        public static final int m3_sys_motion_duration_700 = 8630;

        public static final int m3_sys_motion_duration_800 = 8631;

        public static final int m3_sys_motion_duration_900 = 8632;

        /**
         * The named durations long1, long2, medium1, medium2, short1 and short2 take 8633 to 8638,
         * so long precedes medium, which precedes short, by name order rather than by length.
         */
        public static final int m3_sys_motion_duration_long1 = 8633;

        public static final int m3_sys_motion_duration_long2 = 8634;

        public static final int m3_sys_motion_duration_medium1 = 8635;

        public static final int m3_sys_motion_duration_medium2 = 8636;

        public static final int m3_sys_motion_duration_short1 = 8637;

        public static final int m3_sys_motion_duration_short2 = 8638;

        public static final int m3_sys_motion_path = 8639;

        /**
         * Three m3_sys_shape corner family constants, 8640 to 8642, in the order large, medium,
         * small.
         */
        public static final int m3_sys_shape_large_corner_family = 8640;

        public static final int m3_sys_shape_medium_corner_family = 8641;

        public static final int m3_sys_shape_small_corner_family = 8642;

        /**
         * Six material_motion_duration constants, 8643 to 8648, in the same long, medium, short
         * name order as the m3 set. These names use an underscore before the digit, unlike long1
         * in the m3 set.
         */
        public static final int material_motion_duration_long_1 = 8643;

        public static final int material_motion_duration_long_2 = 8644;

        public static final int material_motion_duration_medium_1 = 8645;

        public static final int material_motion_duration_medium_2 = 8646;

        public static final int material_motion_duration_short_1 = 8647;

        public static final int material_motion_duration_short_2 = 8648;

        public static final int material_motion_path = 8649;

        /**
         * Four mt_ default constants, 8650 to 8653.
         */
        public static final int mt_alpha_default_textStatus = 8650;

        public static final int mt_padding_default_textStatus = 8651;

        public static final int mt_radius_default_textStatus = 8652;

        public static final int mt_size_border_default_textStatus = 8653;

        /**
         * Thirteen mtrl_ constants, 8654 to 8666. mtrl_btn_anim_delay_ms (8655) and
         * m3_btn_anim_delay_ms (8612) are distinct values.
         */
        public static final int mtrl_badge_max_character_count = 8654;

        public static final int mtrl_btn_anim_delay_ms = 8655;

        public static final int mtrl_btn_anim_duration_ms = 8656;

        public static final int mtrl_calendar_header_orientation = 8657;

        public static final int mtrl_calendar_selection_text_lines = 8658;

        public static final int mtrl_calendar_year_selector_span = 8659;

        public static final int mtrl_card_anim_delay_ms = 8660;

        public static final int mtrl_card_anim_duration_ms = 8661;

        public static final int mtrl_chip_anim_duration = 8662;

        public static final int mtrl_tab_indicator_anim_duration_ms = 8663;

        /**
         * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible take 8664 to 8666, three
         * consecutive identifier values.
         */
        public static final int mtrl_view_gone = 8664;

        public static final int mtrl_view_invisible = 8665;

        public static final int mtrl_view_visible = 8666;

        /**
         * show_password_duration (8667) and hide_password_duration (8611) are far apart because
         * their initial letters are.
         */
        public static final int show_password_duration = 8667;

        public static final int status_bar_notification_info_maxnum = 8668;

    }

    /**
     * Sixty layout constants, 9173 to 9232.
     */
    public static final class layout {

        /**
         * Four pip_ layouts, 9173 to 9176.
         */
        public static final int pip_item_layout_filter = 9173;

        public static final int pip_item_pip = 9174;

        public static final int pip_layout_tools_sticker = 9175;

        public static final int pip_main_activity = 9176;

        /**
         * Four place_autocomplete layouts, 9177 to 9180.
         */
        public static final int place_autocomplete_fragment = 9177;

        public static final int place_autocomplete_item_powered_by_google = 9178;

        public static final int place_autocomplete_item_prediction = 9179;

        public static final int place_autocomplete_progress = 9180;

        /**
         * Nine popup layouts, 9181 to 9189. popup_confirm (9181) and popup_confirm_delete_camera
         * (9182) come first, then seven popup_no_face_layout variants (9183 to 9189).
         */
        public static final int popup_confirm = 9181;

        public static final int popup_confirm_delete_camera = 9182;

        public static final int popup_no_face_layout_bgchange = 9183;

        public static final int popup_no_face_layout_double = 9184;

        public static final int popup_no_face_layout_drip = 9185;

        public static final int popup_no_face_layout_motion = 9186;

        public static final int popup_no_face_layout_po = 9187;

        public static final int popup_no_face_layout_sky = 9188;

        public static final int popup_no_face_layout_spiral = 9189;

        public static final int progress_bar = 9190;

        /**
         * save_dialog (9191) and save_dialog_blender (9192) are separate layouts next to each
         * other.
         */
        public static final int save_dialog = 9191;

        public static final int save_dialog_blender = 9192;

        /**
         * sdp_example (9193), sp_example (9202) and ssp_example (9204) are spread out by name
         * order. Other layouts sit between them.
         */
        public static final int sdp_example = 9193;

        public static final int select_dialog_item_material = 9194;

        public static final int select_dialog_multichoice_material = 9195;

        public static final int select_dialog_singlechoice_material = 9196;

        public static final int settings_style = 9197;

        public static final int shape_item_blender = 9198;

        public static final int shape_item_blender_reskin = 9199;

        public static final int shape_layout_four_item = 9200;

        public static final int sky_layout_tools_sticker = 9201;

        public static final int sp_example = 9202;

        public static final int spinner_style = 9203;

        public static final int ssp_example = 9204;

        public static final int support_simple_spinner_dropdown_item = 9205;

        /**
         * Seven tab_ layouts, 9206 to 9212. layout.tab_background (9206) and id.tabBackground
         * (8211) are different constants with different spellings.
         */
        public static final int tab_background = 9206;

        public static final int tab_blur = 9207;

        public static final int tab_color = 9208;

        public static final int tab_effect = 9209;

        public static final int tab_emoji = 9210;

        public static final int tab_opacity = 9211;

        public static final int tab_spiral = 9212;

        /**
         * Eleven test_ layouts, 9213 to 9223.
         */
        public static final int test_action_chip = 9213;

        public static final int test_chip_zero_corner_radius = 9214;

        public static final int test_design_checkbox = 9215;

        public static final int test_design_radiobutton = 9216;

        public static final int test_exposed_dropdown_menu = 9217;

        public static final int test_navigation_bar_item_layout = 9218;

        public static final int test_reflow_chipgroup = 9219;

        public static final int test_toolbar = 9220;

        public static final int test_toolbar_custom_background = 9221;

        public static final int test_toolbar_elevation = 9222;

        public static final int test_toolbar_surface = 9223;

        /**
         * Five text_view layouts, 9224 to 9228. text_view_without_line_height (9228) sorts after
         * the four with_ names.
         */
        public static final int text_view_with_line_height_from_appearance = 9224;

        public static final int text_view_with_line_height_from_layout = 9225;

        public static final int text_view_with_line_height_from_style = 9226;

        public static final int text_view_with_theme_line_height = 9227;

        public static final int text_view_without_line_height = 9228;

        public static final int toggle_style = 9229;

        public static final int tooltip = 9230;

        /**
         * upsdk_app_dl_progress_dialog (9231) and upsdk_ota_update_view (9232) hold the two
         * highest layout values.
         */
        public static final int upsdk_app_dl_progress_dialog = 9231;

        public static final int upsdk_ota_update_view = 9232;

    }

    /**
     * Three runs of values: 4288 to 4322, 0x1283 (4739) to 0x1428 (5160) written in hex, and 6065
     * to 6283. Mixing decimal and hex literals does not affect the values.
     */
    public static final class drawable {
        /**
         * Thirty-five abc_ constants, 4288 to 4322.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 4288;
        public static final int abc_action_bar_item_background_material = 4289;
        public static final int abc_btn_borderless_material = 4290;
        public static final int abc_btn_check_material = 4291;
        public static final int abc_btn_check_material_anim = 4292;
        /**
         * The digit groups in names such as abc_btn_check_to_on_mtrl_000 (4293) and _015 (4294)
         * are part of the identifier only. The values are consecutive.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 4293;
        public static final int abc_btn_check_to_on_mtrl_015 = 4294;
        public static final int abc_btn_colored_material = 4295;
        public static final int abc_btn_default_mtrl_shape = 4296;
        public static final int abc_btn_radio_material = 4297;
        public static final int abc_btn_radio_material_anim = 4298;
        public static final int abc_btn_radio_to_on_mtrl_000 = 4299;
        public static final int abc_btn_radio_to_on_mtrl_015 = 4300;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 4301;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 4302;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 4303;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 4304;
        public static final int abc_cab_background_internal_bg = 4305;
        public static final int abc_cab_background_top_material = 4306;
        public static final int abc_cab_background_top_mtrl_alpha = 4307;
        public static final int abc_control_background_material = 4308;
        public static final int abc_dialog_material_background = 4309;
        public static final int abc_dialog_material_background_dark = 4310;
        public static final int abc_dialog_material_background_light = 4311;
        public static final int abc_edit_text_material = 4312;
        public static final int abc_ic_ab_back_material = 4313;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 4314;
        public static final int abc_ic_arrow_drop_right_black_24dp = 4315;
        public static final int abc_ic_clear_material = 4316;
        public static final int abc_ic_clear_mtrl_alpha = 4317;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 4318;
        public static final int abc_ic_go_search_api_material = 4319;
        public static final int abc_ic_go_search_api_mtrl_alpha = 4320;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 4321;
        public static final int abc_ic_menu_cut_mtrl_alpha = 4322;
        // Resource id constants for the camera module.
        public static final int custom_image_zoom = 0x1283;
        /**
         * Hex run, continuing from 0x1283 on the line above; 0x1284 is 4740. The drawable values
         * from here up to 0x1428 follow declaration order one step at a time.
         */
        public static final int custom_in_video_reskin = 0x1284;
        public static final int custom_in_video_reskin_un = 0x1285;
        public static final int custom_indication_status = 0x1286;
        public static final int custom_indicator_reskin = 0x1287;
        public static final int custom_indicator_reskin_se = 0x1288;
        public static final int custom_item_blur = 0x1289;
        public static final int custom_item_click = 0x128a;
        public static final int custom_item_click_horizontal = 0x128b;
        public static final int custom_item_click_horizontal_sky = 0x128c;
        public static final int custom_item_click_sprial_api = 0x128d;
        public static final int custom_item_color_selected = 0x128e;
        public static final int custom_item_drip = 0x128f;
        public static final int custom_item_drip_reskin = 0x1290;
        public static final int custom_item_drip_reskin_ex = 0x1291;
        public static final int custom_item_fliter = 0x1292;
        public static final int custom_item_fliter_dx_reskin = 0x1293;
        public static final int custom_item_folder_reskin = 0x1294;
        public static final int custom_item_horizontal = 0x1295;
        public static final int custom_item_horizontal_sky = 0x1296;
        public static final int custom_item_horizontal_sky_end = 0x1297;
        public static final int custom_item_horizontal_sky_end_reskin = 0x1298;
        public static final int custom_item_horizontal_sky_left = 0x1299;
        public static final int custom_item_horizontal_sky_left_reskin = 0x129a;
        public static final int custom_item_horizontal_sky_reskin = 0x129b;
        public static final int custom_item_horizontal_sky_reskin_pip = 0x129c;
        public static final int custom_item_horizontal_sky_reskin_sky = 0x129d;
        public static final int custom_item_new_reskin = 0x129e;
        public static final int custom_item_new_reskin_bg = 0x129f;
        public static final int custom_item_new_reskin_sp = 0x12a0;
        public static final int custom_item_portrait = 0x12a1;
        public static final int custom_item_portrait_re = 0x12a2;
        public static final int custom_item_portrait_reskin = 0x12a3;
        public static final int custom_item_portrait_reskin_1 = 0x12a4;
        public static final int custom_item_portrait_white = 0x12a5;
        public static final int custom_item_sprial_api = 0x12a6;
        public static final int custom_item_sprial_api_reskin = 0x12a7;
        public static final int custom_item_status_reskin = 0x12a8;
        public static final int custom_layout_bg_filter = 0x12a9;
        public static final int custom_lib_sticker_viewpager = 0x12aa;
        public static final int custom_lib_sticker_viewpager_reskin = 0x12ab;
        public static final int custom_lib_sticker_viewpager_reskin_v2 = 0x12ac;
        public static final int custom_line = 0x12ad;
        public static final int custom_mode_draw_exposure = 0x12ae;
        public static final int custom_noty_sticker = 0x12af;
        public static final int custom_over = 0x12b0;
        public static final int custom_over_tick = 0x12b1;
        public static final int custom_pro = 0x12b2;
        public static final int custom_pro_horizontal = 0x12b3;
        public static final int custom_pro_sprial_api = 0x12b4;
        public static final int custom_progressbar_drawable = 0x12b5;
        /**
         * custom_ra_15 (0x12b6) and its suffixed variants take consecutive values through
         * custom_ra_15_oview (0x12bb). custom_ra_5_camera (0x12bc) follows them, because the
         * digits are compared as characters and 1 precedes 5.
         */
        public static final int custom_ra_15 = 0x12b6;
        public static final int custom_ra_15_camera = 0x12b7;
        public static final int custom_ra_15_camera_15 = 0x12b8;
        public static final int custom_ra_15_camera_15_sticker = 0x12b9;
        public static final int custom_ra_15_ov = 0x12ba;
        public static final int custom_ra_15_oview = 0x12bb;
        public static final int custom_ra_5_camera = 0x12bc;
        public static final int custom_ra_5_camera_50 = 0x12bd;
        public static final int custom_radius_10_portrait = 0x12be;
        public static final int custom_radius_10_portrait_reskin = 0x12bf;
        public static final int custom_radius_10_sky = 0x12c0;
        public static final int custom_radius_15_horizontal = 0x12c1;
        public static final int custom_radius_15_horizontal_sky = 0x12c2;
        public static final int custom_radius_15_sprial_api = 0x12c3;
        public static final int custom_radius_15_sprial_api_reskin = 0x12c4;
        public static final int custom_ratio_color = 0x12c5;
        public static final int custom_save_portrait = 0x12c6;
        public static final int custom_save_sky = 0x12c7;
        public static final int custom_select = 0x12c8;
        public static final int custom_select_blender = 0x12c9;
        public static final int custom_select_intro = 0x12ca;
        public static final int custom_select_intro_reskin = 0x12cb;
        public static final int custom_select_item_sky = 0x12cc;
        public static final int custom_select_mode_reskin = 0x12cd;
        public static final int custom_shutter_camera = 0x12ce;
        public static final int custom_shutter_camera_child = 0x12cf;
        public static final int custom_shutter_camera_save = 0x12d0;
        public static final int custom_size = 0x12d1;
        public static final int custom_star_60 = 0x12d2;
        public static final int custom_star_home = 0x12d3;
        public static final int custom_star_home_select = 0x12d4;
        public static final int custom_star_home_select_adapter = 0x12d5;
        public static final int custom_start_exposure = 0x12d6;
        public static final int custom_start_exposure_kawaii = 0x12d7;
        public static final int custom_start_intro_reskin = 0x12d8;
        public static final int custom_stiker_lok = 0x12d9;
        public static final int custom_tab_nome = 0x12da;
        public static final int custom_thumb = 0x12db;
        public static final int custom_thumb_sb = 0x12dc;
        public static final int custom_thumb_sb_exposure = 0x12dd;
        public static final int custom_thumb_sb_exposure_reskin = 0x12de;
        public static final int custom_thumb_sb_reskin = 0x12df;
        public static final int custom_thumb_spiral = 0x12e0;
        public static final int custom_time = 0x12e1;
        public static final int custom_tran = 0x12e2;
        public static final int custom_triangle_camera = 0x12e3;
        public static final int custom_triangle_exposure = 0x12e4;
        public static final int custom_un_select = 0x12e5;
        public static final int custom_unselect_intro = 0x12e6;
        public static final int custom_view_api_filter_new = 0x12e7;
        public static final int custom_view_api_filter_new_reskin = 0x12e8;
        public static final int custom_view_api_sky = 0x12e9;
        public static final int custom_view_size = 0x12ea;
        public static final int custom_watch = 0x12eb;
        /**
         * Four d_ constants, 0x12ec to 0x12ef.
         */
        public static final int d_border_splash_ad_install_lib_admob = 0x12ec;
        public static final int d_border_splash_ad_install_selected_lib_admob = 0x12ed;
        public static final int d_click_btn_ad_install_lib_admob = 0x12ee;
        public static final int d_custom_seekbar_thumb = 0x12ef;
        public static final int dash_line = 0x12f0;
        public static final int design_bottom_navigation_item_background = 0x12f1;
        public static final int design_fab_background = 0x12f2;
        public static final int design_ic_visibility = 0x12f3;
        public static final int design_ic_visibility_off = 0x12f4;
        public static final int design_password_eye = 0x12f5;
        public static final int design_snackbar_background = 0x12f6;
        public static final int double_bg = 0x12f7;
        public static final int double_change_photo = 0x12f8;
        public static final int double_filter = 0x12f9;
        public static final int double_focus = 0x12fa;
        public static final int double_none = 0x12fb;
        public static final int double_overlay_kawaii = 0x12fc;
        public static final int drawable_20 = 0x12fd;
        public static final int drawable_none = 0x12fe;
        /**
         * The edit_bg_adjust entries come in pairs, each plain name followed by its _press
         * variant. For example, edit_bg_adjust_contrast is 0x12ff and
         * edit_bg_adjust_contrast_press is 0x1300.
         */
        public static final int edit_bg_adjust_contrast = 0x12ff;
        public static final int edit_bg_adjust_contrast_press = 0x1300;
        public static final int edit_bg_adjust_exposure = 0x1301;
        public static final int edit_bg_adjust_exposure_press = 0x1302;
        public static final int edit_bg_adjust_hdr = 0x1303;
        public static final int edit_bg_adjust_hdr_press = 0x1304;
        public static final int edit_bg_adjust_saturation = 0x1305;
        public static final int edit_bg_adjust_saturation_press = 0x1306;
        public static final int edit_bg_adjust_sharpness = 0x1307;
        public static final int edit_bg_adjust_sharpness_press = 0x1308;
        public static final int edit_bg_adjust_vibrance = 0x1309;
        public static final int edit_bg_adjust_vibrance_press = 0x130a;
        public static final int edit_bg_done = 0x130b;
        public static final int edit_bg_done_disenable = 0x130c;
        public static final int edit_bg_done_press = 0x130d;
        public static final int edit_color_hue = 0x130e;
        public static final int edit_color_hue_press = 0x130f;
        public static final int emboss = 0x1310;
        public static final int emoji_icon_back_tab = 0x1311;
        public static final int emoji_icon_background = 0x1312;
        public static final int emoji_icon_close_bottom_tab = 0x1313;
        public static final int emoji_icon_color = 0x1314;
        public static final int emoji_icon_done_bottom_tab = 0x1315;
        public static final int emoji_more_effect = 0x1316;
        public static final int fde_bg_dialog_editor = 0x1317;
        public static final int fde_d_custom_seekbar_thumb = 0x1318;
        public static final int fde_ic_back = 0x1319;
        public static final int fde_ic_cancel = 0x131a;
        public static final int fde_ic_dialog = 0x131b;
        public static final int fde_ic_editor = 0x131c;
        public static final int fde_ic_opacity = 0x131d;
        public static final int fde_ic_share = 0x131e;
        public static final int fde_no_image_pic_photo_lib = 0x131f;
        public static final int fde_rip_saver_dialog = 0x1320;
        /**
         * Forty-two filter_thumb constants, 0x1321 (4897) to 0x134a (4938). filter_thumb_1977
         * comes first because digits sort before letters.
         */
        public static final int filter_thumb_1977 = 0x1321;
        public static final int filter_thumb_amoro = 0x1322;
        public static final int filter_thumb_antique = 0x1323;
        public static final int filter_thumb_beauty = 0x1324;
        public static final int filter_thumb_blackcat = 0x1325;
        public static final int filter_thumb_brannan = 0x1326;
        public static final int filter_thumb_brooklyn = 0x1327;
        public static final int filter_thumb_calm = 0x1328;
        public static final int filter_thumb_cool = 0x1329;
        public static final int filter_thumb_crayon = 0x132a;
        public static final int filter_thumb_earlybird = 0x132b;
        public static final int filter_thumb_emerald = 0x132c;
        public static final int filter_thumb_evergreen = 0x132d;
        public static final int filter_thumb_fairytale = 0x132e;
        public static final int filter_thumb_freud = 0x132f;
        public static final int filter_thumb_healthy = 0x1330;
        public static final int filter_thumb_hefe = 0x1331;
        public static final int filter_thumb_hudson = 0x1332;
        public static final int filter_thumb_inkwell = 0x1333;
        public static final int filter_thumb_kevin = 0x1334;
        public static final int filter_thumb_latte = 0x1335;
        public static final int filter_thumb_lomo = 0x1336;
        public static final int filter_thumb_nashville = 0x1337;
        public static final int filter_thumb_nostalgia = 0x1338;
        public static final int filter_thumb_original = 0x1339;
        public static final int filter_thumb_piaxr = 0x133a;
        public static final int filter_thumb_rise = 0x133b;
        public static final int filter_thumb_romance = 0x133c;
        public static final int filter_thumb_sakura = 0x133d;
        public static final int filter_thumb_sierra = 0x133e;
        public static final int filter_thumb_sketch = 0x133f;
        public static final int filter_thumb_sunrise = 0x1340;
        public static final int filter_thumb_sunset = 0x1341;
        public static final int filter_thumb_sutro = 0x1342;
        public static final int filter_thumb_sweets = 0x1343;
        public static final int filter_thumb_tender = 0x1344;
        public static final int filter_thumb_toastero = 0x1345;
        public static final int filter_thumb_valencia = 0x1346;
        public static final int filter_thumb_walden = 0x1347;
        public static final int filter_thumb_warm = 0x1348;
        public static final int filter_thumb_whitecat = 0x1349;
        public static final int filter_thumb_xpro = 0x134a;
        /**
         * Thirty frame_shape constants, 0x134b (4939) to 0x1368 (4968). The two-digit zero padding
         * makes name order match numeric order, so frame_shape_n = 4938 + n for n from 1 to 30.
         * For example, frame_shape_10 is 0x1354, which is 4948.
         */
        public static final int frame_shape_01 = 0x134b;
        public static final int frame_shape_02 = 0x134c;
        public static final int frame_shape_03 = 0x134d;
        public static final int frame_shape_04 = 0x134e;
        public static final int frame_shape_05 = 0x134f;
        public static final int frame_shape_06 = 0x1350;
        public static final int frame_shape_07 = 0x1351;
        public static final int frame_shape_08 = 0x1352;
        public static final int frame_shape_09 = 0x1353;
        public static final int frame_shape_10 = 0x1354;
        public static final int frame_shape_11 = 0x1355;
        public static final int frame_shape_12 = 0x1356;
        public static final int frame_shape_13 = 0x1357;
        public static final int frame_shape_14 = 0x1358;
        public static final int frame_shape_15 = 0x1359;
        public static final int frame_shape_16 = 0x135a;
        public static final int frame_shape_17 = 0x135b;
        public static final int frame_shape_18 = 0x135c;
        public static final int frame_shape_19 = 0x135d;
        public static final int frame_shape_20 = 0x135e;
        public static final int frame_shape_21 = 0x135f;
        public static final int frame_shape_22 = 0x1360;
        public static final int frame_shape_23 = 0x1361;
        public static final int frame_shape_24 = 0x1362;
        public static final int frame_shape_25 = 0x1363;
        public static final int frame_shape_26 = 0x1364;
        public static final int frame_shape_27 = 0x1365;
        public static final int frame_shape_28 = 0x1366;
        public static final int frame_shape_29 = 0x1367;
        public static final int frame_shape_30 = 0x1368;
        /**
         * Ninety-six g3_gif_module_home constants, 0x1369 (4969) to 0x13c8 (5064). Several come in
         * numbered pairs, such as blur1 (0x137b) and blur2 (0x137c).
         */
        public static final int g3_gif_module_home_autofilter1 = 0x1369;
        public static final int g3_gif_module_home_autofilter2 = 0x136a;
        public static final int g3_gif_module_home_bg_btn_createnow = 0x136b;
        public static final int g3_gif_module_home_bg_btn_save = 0x136c;
        public static final int g3_gif_module_home_bg_buy_premium = 0x136d;
        public static final int g3_gif_module_home_bg_clickmenuleft = 0x136e;
        public static final int g3_gif_module_home_bg_dialog_settings = 0x136f;
        public static final int g3_gif_module_home_bg_edittext_search = 0x1370;
        public static final int g3_gif_module_home_bg_menuleft = 0x1371;
        public static final int g3_gif_module_home_bg_menuleft_header = 0x1372;
        public static final int g3_gif_module_home_bg_ok_premium = 0x1373;
        public static final int g3_gif_module_home_bg_search = 0x1374;
        public static final int g3_gif_module_home_bg_search2 = 0x1375;
        public static final int g3_gif_module_home_bg_settings = 0x1376;
        public static final int g3_gif_module_home_bg_title_home = 0x1377;
        public static final int g3_gif_module_home_bg_tv_gif = 0x1378;
        public static final int g3_gif_module_home_bgemoji1 = 0x1379;
        public static final int g3_gif_module_home_bgemoji2 = 0x137a;
        public static final int g3_gif_module_home_blur1 = 0x137b;
        public static final int g3_gif_module_home_blur2 = 0x137c;
        public static final int g3_gif_module_home_blur_premium = 0x137d;
        public static final int g3_gif_module_home_brush1 = 0x137e;
        public static final int g3_gif_module_home_brush2 = 0x137f;
        public static final int g3_gif_module_home_changebg1 = 0x1380;
        public static final int g3_gif_module_home_changebg2 = 0x1381;
        public static final int g3_gif_module_home_collage1 = 0x1382;
        public static final int g3_gif_module_home_collage2 = 0x1383;
        public static final int g3_gif_module_home_colorsplash1 = 0x1384;
        public static final int g3_gif_module_home_colorsplash2 = 0x1385;
        public static final int g3_gif_module_home_crown1 = 0x1386;
        public static final int g3_gif_module_home_crown2 = 0x1387;
        public static final int g3_gif_module_home_doubleex1 = 0x1388;
        public static final int g3_gif_module_home_doubleex2 = 0x1389;
        public static final int g3_gif_module_home_drip1 = 0x138a;
        public static final int g3_gif_module_home_drip2 = 0x138b;
        public static final int g3_gif_module_home_frame1 = 0x138c;
        public static final int g3_gif_module_home_frame2 = 0x138d;
        public static final int g3_gif_module_home_gradient_bg = 0x138e;
        public static final int g3_gif_module_home_ic_auto_changebg2 = 0x138f;
        public static final int g3_gif_module_home_ic_auto_ex2 = 0x1390;
        public static final int g3_gif_module_home_ic_auto_filter2 = 0x1391;
        public static final int g3_gif_module_home_ic_bg_emoji2 = 0x1392;
        public static final int g3_gif_module_home_ic_blur_bg2 = 0x1393;
        public static final int g3_gif_module_home_ic_brush2 = 0x1394;
        public static final int g3_gif_module_home_ic_cam_gif2 = 0x1395;
        public static final int g3_gif_module_home_ic_cam_gif_png = 0x1396;
        public static final int g3_gif_module_home_ic_collage2 = 0x1397;
        public static final int g3_gif_module_home_ic_color_splash2 = 0x1398;
        public static final int g3_gif_module_home_ic_crown2 = 0x1399;
        public static final int g3_gif_module_home_ic_drip2 = 0x139a;
        public static final int g3_gif_module_home_ic_edit_gif2 = 0x139b;
        public static final int g3_gif_module_home_ic_feedback = 0x139c;
        public static final int g3_gif_module_home_ic_frame2 = 0x139d;
        public static final int g3_gif_module_home_ic_gif_pic2 = 0x139e;
        public static final int g3_gif_module_home_ic_gif_vid2 = 0x139f;
        public static final int g3_gif_module_home_ic_home = 0x13a0;
        public static final int g3_gif_module_home_ic_left = 0x13a1;
        public static final int g3_gif_module_home_ic_menu = 0x13a2;
        public static final int g3_gif_module_home_ic_mirror2 = 0x13a3;
        public static final int g3_gif_module_home_ic_motion2 = 0x13a4;
        public static final int g3_gif_module_home_ic_mygif = 0x13a5;
        public static final int g3_gif_module_home_ic_photo_edit2 = 0x13a6;
        public static final int g3_gif_module_home_ic_pic_gif2 = 0x13a7;
        public static final int g3_gif_module_home_ic_pip2 = 0x13a8;
        public static final int g3_gif_module_home_ic_policy = 0x13a9;
        public static final int g3_gif_module_home_ic_portrait2 = 0x13aa;
        public static final int g3_gif_module_home_ic_rate = 0x13ab;
        public static final int g3_gif_module_home_ic_reset = 0x13ac;
        public static final int g3_gif_module_home_ic_restorevip = 0x13ad;
        public static final int g3_gif_module_home_ic_right = 0x13ae;
        public static final int g3_gif_module_home_ic_search = 0x13af;
        public static final int g3_gif_module_home_ic_setting = 0x13b0;
        public static final int g3_gif_module_home_ic_sky2 = 0x13b1;
        public static final int g3_gif_module_home_ic_spiral2 = 0x13b2;
        public static final int g3_gif_module_home_ic_tattoo2 = 0x13b3;
        public static final int g3_gif_module_home_ic_vid_gif2 = 0x13b4;
        public static final int g3_gif_module_home_ic_vip = 0x13b5;
        public static final int g3_gif_module_home_ic_vip_1 = 0x13b6;
        public static final int g3_gif_module_home_ic_vip_bg = 0x13b7;
        public static final int g3_gif_module_home_mirror1 = 0x13b8;
        public static final int g3_gif_module_home_mirror2 = 0x13b9;
        public static final int g3_gif_module_home_motion1 = 0x13ba;
        public static final int g3_gif_module_home_motion2 = 0x13bb;
        public static final int g3_gif_module_home_photoeditor1 = 0x13bc;
        public static final int g3_gif_module_home_photoeditor2 = 0x13bd;
        public static final int g3_gif_module_home_pip1 = 0x13be;
        public static final int g3_gif_module_home_pip2 = 0x13bf;
        public static final int g3_gif_module_home_portrait1 = 0x13c0;
        public static final int g3_gif_module_home_portrait2 = 0x13c1;
        public static final int g3_gif_module_home_sky1 = 0x13c2;
        public static final int g3_gif_module_home_sky2 = 0x13c3;
        public static final int g3_gif_module_home_spiral1 = 0x13c4;
        public static final int g3_gif_module_home_spiral2 = 0x13c5;
        public static final int g3_gif_module_home_tab_bg = 0x13c6;
        public static final int g3_gif_module_home_tattoo1 = 0x13c7;
        public static final int g3_gif_module_home_tattoo2 = 0x13c8;
        /**
         * Eight g3_gif_module_homeui constants, 0x13c9 to 0x13d0.
         */
        public static final int g3_gif_module_homeui_ic_back = 0x13c9;
        public static final int g3_gif_module_homeui_ic_facebook = 0x13ca;
        public static final int g3_gif_module_homeui_ic_instagram = 0x13cb;
        public static final int g3_gif_module_homeui_ic_message = 0x13cc;
        public static final int g3_gif_module_homeui_ic_more = 0x13cd;
        public static final int g3_gif_module_homeui_ic_pause = 0x13ce;
        public static final int g3_gif_module_homeui_ic_play = 0x13cf;
        public static final int g3_gif_module_homeui_ic_twitter = 0x13d0;
        /**
         * g3_gif_module_uihome_ic_right (0x13d1) and g3_gif_module_home_ic_right (0x13ae) differ
         * by word order and value.
         */
        public static final int g3_gif_module_uihome_ic_right = 0x13d1;
        public static final int gif_color_select_brush = 0x13d2;
        public static final int gif_custom_color_select_brush = 0x13d3;
        public static final int gif_custom_thumb_sb = 0x13d4;
        public static final int googleg_disabled_color_18 = 0x13d5;
        public static final int googleg_standard_color_18 = 0x13d6;
        public static final int grayscale = 0x13d7;
        public static final int highlight_shadow = 0x13d8;
        public static final int horizon7 = 0x13d9;
        public static final int horizon_2 = 0x13da;
        public static final int horizon_3 = 0x13db;
        public static final int i_adds = 0x13dc;
        public static final int i_adds_blue = 0x13dd;
        public static final int i_auto_beauty = 0x13de;
        public static final int i_auto_beauty_pressed = 0x13df;
        public static final int i_cosmesis = 0x13e0;
        public static final int i_cosmesis_blue = 0x13e1;
        public static final int i_edit = 0x13e2;
        public static final int i_edit_blue = 0x13e3;
        public static final int i_effect = 0x13e4;
        public static final int i_effect_blue = 0x13e5;
        public static final int i_frame = 0x13e6;
        public static final int i_frame_blue = 0x13e7;
        public static final int i_skinprocess = 0x13e8;
        public static final int i_skinprocess_pressed = 0x13e9;
        /**
         * The ic_ run starts at 0x13ea. ic_169_camera (0x13ed) precedes ic_16_9_select (0x13ee),
         * because the digit 9 (57) sorts before the underscore (95).
         */
        public static final int ic_1 = 0x13ea;
        public static final int ic_11_camera = 0x13eb;
        public static final int ic_11_camera_w = 0x13ec;
        public static final int ic_169_camera = 0x13ed;
        public static final int ic_16_9_select = 0x13ee;
        public static final int ic_19_9 = 0x13ef;
        public static final int ic_1_1 = 0x13f0;
        public static final int ic_1_1_select = 0x13f1;
        public static final int ic_1_2 = 0x13f2;
        public static final int ic_1_2_select = 0x13f3;
        public static final int ic_34_camera = 0x13f4;
        public static final int ic_3_4 = 0x13f5;
        public static final int ic_3_4_select = 0x13f6;
        public static final int ic_43_camera = 0x13f7;
        public static final int ic_4_3 = 0x13f8;
        public static final int ic_4_3_select = 0x13f9;
        public static final int ic_5_4 = 0x13fa;
        public static final int ic_5_4_select = 0x13fb;
        public static final int ic_9_16 = 0x13fc;
        public static final int ic_9_16_select = 0x13fd;
        public static final int ic_a5 = 0x13fe;
        public static final int ic_a_5_select = 0x13ff;
        public static final int ic_add = 0x1400;
        public static final int ic_add_font_update = 0x1401;
        public static final int ic_alpha = 0x1402;
        public static final int ic_api_back_horizontal = 0x1403;
        public static final int ic_api_back_sprial_api = 0x1404;
        public static final int ic_apply = 0x1405;
        public static final int ic_apply_pip = 0x1406;
        public static final int ic_arrow_filter_camera = 0x1407;
        public static final int ic_arrow_show = 0x1408;
        public static final int ic_arrow_sky = 0x1409;
        public static final int ic_auto_doubleex = 0x140a;
        public static final int ic_autofilter = 0x140b;
        public static final int ic_autofilter_ic_tick = 0x140c;
        /**
         * Twelve ic_back constants, 0x140d to 0x1418, from ic_back to ic_back_sky.
         */
        public static final int ic_back = 0x140d;
        public static final int ic_back2 = 0x140e;
        public static final int ic_back_blender = 0x140f;
        public static final int ic_back_default = 0x1410;
        public static final int ic_back_effect_reskin = 0x1411;
        public static final int ic_back_filter_new_reskin = 0x1412;
        public static final int ic_back_image_pick_image = 0x1413;
        public static final int ic_back_portrait = 0x1414;
        public static final int ic_back_reskin = 0x1415;
        public static final int ic_back_save_image = 0x1416;
        public static final int ic_back_show = 0x1417;
        public static final int ic_back_sky = 0x1418;
        public static final int ic_back_status_reskin = 0x1419;
        public static final int ic_background = 0x141a;
        public static final int ic_background_active = 0x141b;
        public static final int ic_background_normal = 0x141c;
        public static final int ic_background_select = 0x141d;
        public static final int ic_bg_drip_lib = 0x141e;
        public static final int ic_bg_emoji_lib = 0x141f;
        public static final int ic_bg_emoji_photo = 0x1420;
        public static final int ic_bg_emoji_reskin = 0x1421;
        public static final int ic_bg_emoji_reskin_se = 0x1422;
        public static final int ic_bg_emoji_sprial_reskin = 0x1423;
        public static final int ic_bg_lib = 0x1424;
        public static final int ic_bg_not_found = 0x1425;
        public static final int ic_bg_reskin_co = 0x1426;
        public static final int ic_bg_reskin_co_se = 0x1427;
        public static final int ic_bg_reskin_drip = 0x1428;
        /**
         * The drawable values switch back to decimal at 6065, a jump from 0x1428 (5160) on the
         * previous line.
         */
        public static final int pip_ic_border = 6065;
        public static final int pip_ic_character = 6066;
        public static final int pip_ic_dialog = 6067;
        public static final int pip_ic_download_horizontal = 6068;
        public static final int pip_ic_download_sky = 6069;
        public static final int pip_ic_edit = 6070;
        public static final int pip_ic_edit_bg = 6071;
        public static final int pip_ic_edit_selected = 6072;
        public static final int pip_ic_progress = 6073;
        public static final int pip_ic_random = 6074;
        public static final int pip_ic_tick = 6075;
        public static final int pip_ic_vid1 = 6076;
        public static final int pip_ic_vid2 = 6077;
        public static final int pip_ic_vid_border = 6078;
        public static final int pip_ic_video_sky = 6079;
        public static final int pip_ic_x = 6080;
        public static final int pip_icon_add_sticker = 6081;
        public static final int pip_mask_default_1 = 6082;
        public static final int pip_no_image_pic_photo_lib = 6083;
        public static final int pip_progress = 6084;
        public static final int pip_progress_fill = 6085;
        public static final int pip_progress_thumb = 6086;
        public static final int pip_rip_saver_dialog = 6087;
        public static final int pip_sticker_ic_close = 6088;
        public static final int pip_sticker_ic_edit_text = 6089;
        public static final int pip_sticker_ic_edit_text_sp = 6090;
        public static final int pip_sticker_ic_flip = 6091;
        public static final int pip_sticker_ic_flip_sp = 6092;
        public static final int pip_sticker_ic_reset_rotation = 6093;
        public static final int pip_sticker_ic_reset_rotation_sp = 6094;
        public static final int pip_sticker_ic_scale = 6095;
        public static final int pip_sticker_ic_scale_sp = 6096;
        public static final int pixelation = 6097;
        public static final int places_ic_clear = 6098;
        public static final int places_ic_search = 6099;
        public static final int powered_by_google_dark = 6100;
        public static final int powered_by_google_light = 6101;
        public static final int progress = 6102;
        public static final int progress_effect = 6103;
        public static final int progress_fill = 6104;
        public static final int progress_fill_effect = 6105;
        /**
         * Forty-one quantum_ic constants, 6106 to 6146.
         */
        public static final int quantum_ic_art_track_grey600_48 = 6106;
        public static final int quantum_ic_bigtop_updates_white_24 = 6107;
        public static final int quantum_ic_cast_connected_white_24 = 6108;
        public static final int quantum_ic_cast_white_36 = 6109;
        public static final int quantum_ic_clear_white_24 = 6110;
        public static final int quantum_ic_closed_caption_grey600_36 = 6111;
        public static final int quantum_ic_closed_caption_white_36 = 6112;
        public static final int quantum_ic_forward_10_white_24 = 6113;
        public static final int quantum_ic_forward_30_grey600_36 = 6114;
        public static final int quantum_ic_forward_30_white_24 = 6115;
        public static final int quantum_ic_forward_30_white_36 = 6116;
        public static final int quantum_ic_keyboard_arrow_down_white_36 = 6117;
        public static final int quantum_ic_pause_circle_filled_grey600_36 = 6118;
        public static final int quantum_ic_pause_circle_filled_white_36 = 6119;
        public static final int quantum_ic_pause_grey600_36 = 6120;
        public static final int quantum_ic_pause_grey600_48 = 6121;
        public static final int quantum_ic_pause_white_24 = 6122;
        public static final int quantum_ic_play_arrow_grey600_36 = 6123;
        public static final int quantum_ic_play_arrow_grey600_48 = 6124;
        public static final int quantum_ic_play_arrow_white_24 = 6125;
        public static final int quantum_ic_play_circle_filled_grey600_36 = 6126;
        public static final int quantum_ic_play_circle_filled_white_36 = 6127;
        public static final int quantum_ic_refresh_white_24 = 6128;
        public static final int quantum_ic_replay_10_white_24 = 6129;
        public static final int quantum_ic_replay_30_grey600_36 = 6130;
        public static final int quantum_ic_replay_30_white_24 = 6131;
        public static final int quantum_ic_replay_30_white_36 = 6132;
        public static final int quantum_ic_replay_white_24 = 6133;
        public static final int quantum_ic_skip_next_grey600_36 = 6134;
        public static final int quantum_ic_skip_next_white_24 = 6135;
        public static final int quantum_ic_skip_next_white_36 = 6136;
        public static final int quantum_ic_skip_previous_grey600_36 = 6137;
        public static final int quantum_ic_skip_previous_white_24 = 6138;
        public static final int quantum_ic_skip_previous_white_36 = 6139;
        public static final int quantum_ic_stop_grey600_36 = 6140;
        public static final int quantum_ic_stop_grey600_48 = 6141;
        public static final int quantum_ic_stop_white_24 = 6142;
        public static final int quantum_ic_volume_off_grey600_36 = 6143;
        public static final int quantum_ic_volume_off_white_36 = 6144;
        public static final int quantum_ic_volume_up_grey600_36 = 6145;
        public static final int quantum_ic_volume_up_white_36 = 6146;
        public static final int radius_10_button = 6147;
        public static final int radius_10_button_intro = 6148;
        public static final int radius_save = 6149;
        public static final int ratio_insta_1_1 = 6150;
        public static final int ratio_insta_1_1_select = 6151;
        /**
         * record_camera_switch_normal (6152) and record_camera_switch_press (6153) are a pair.
         */
        public static final int record_camera_switch_normal = 6152;
        public static final int record_camera_switch_press = 6153;
        public static final int right_cheek_1_5face = 6154;
        public static final int right_cheek_point5_face_oval9_left = 6155;
        public static final int right_ear_2_5face = 6156;
        public static final int right_ear_5_7face = 6157;
        public static final int right_ear_point7_face_oval2_right = 6158;
        public static final int ring = 6159;
        public static final int ring_solid = 6160;
        public static final int rip_back_all = 6161;
        public static final int rip_close_name = 6162;
        public static final int rip_close_save = 6163;
        public static final int rip_default_bg = 6164;
        public static final int rip_default_icon = 6165;
        public static final int rip_default_icon_double = 6166;
        public static final int rip_default_icon_horizontal = 6167;
        public static final int rip_default_icon_reskin = 6168;
        public static final int rip_default_icon_sprial_api = 6169;
        public static final int rip_saver = 6170;
        public static final int rip_saver_default = 6171;
        public static final int rip_saver_dialog = 6172;
        public static final int rip_saver_reskin = 6173;
        /**
         * seek_thumb_normal (6174) and seek_thumb_pressed (6175) precede ten seekbar_ constants
         * (6176 to 6185), because the underscore sorts before lowercase b.
         */
        public static final int seek_thumb_normal = 6174;
        public static final int seek_thumb_pressed = 6175;
        public static final int seekbar_background = 6176;
        public static final int seekbar_bg = 6177;
        public static final int seekbar_bg_light = 6178;
        public static final int seekbar_primary_progress = 6179;
        public static final int seekbar_progress = 6180;
        public static final int seekbar_progress_light = 6181;
        public static final int seekbar_thumb = 6182;
        public static final int seekbar_thumb_light = 6183;
        public static final int seekbar_thumb_white = 6184;
        public static final int seekbar_transparent_bg = 6185;
        /**
         * Twenty-four selector_ constants, 6186 to 6209.
         */
        public static final int selector_btn_back_pic_photo_lib = 6186;
        public static final int selector_btn_save_main_editor = 6187;
        public static final int selector_checked_tv_color = 6188;
        public static final int selector_filter_favorite_btn = 6189;
        public static final int selector_filter_selected = 6190;
        public static final int selector_image_adds = 6191;
        public static final int selector_image_back = 6192;
        public static final int selector_image_beauty = 6193;
        public static final int selector_image_edit = 6194;
        public static final int selector_image_edit_adjust_bright = 6195;
        public static final int selector_image_edit_adjust_contrast = 6196;
        public static final int selector_image_edit_adjust_exposure = 6197;
        public static final int selector_image_edit_adjust_hue = 6198;
        public static final int selector_image_edit_adjust_saturation = 6199;
        public static final int selector_image_edit_adjust_sharpness = 6200;
        public static final int selector_image_edit_adjust_vibrance = 6201;
        public static final int selector_image_fragment_skin = 6202;
        public static final int selector_image_frame = 6203;
        public static final int selector_image_save = 6204;
        public static final int selector_item_filter = 6205;
        public static final int selector_item_frames = 6206;
        public static final int selector_list = 6207;
        public static final int selector_list_sticker = 6208;
        public static final int selector_row_item_pic_photo_lib = 6209;
        public static final int sepia = 6210;
        public static final int shadow_bg_bar_bottom = 6211;
        public static final int shadow_bg_bar_top = 6212;
        /**
         * shape1 (6213), shape30 (6214), shape_1 (6215) and shape_10 (6216) are separate
         * constants. Digits sort before the underscore, and shape_10 comes before shape_2 (6217)
         * in string order. shape_6_re_skin (6226) and shape_7_re_skin (6228) sit between the
         * numbered entries.
         */
        public static final int shape1 = 6213;
        public static final int shape30 = 6214;
        public static final int shape_1 = 6215;
        public static final int shape_10 = 6216;
        public static final int shape_2 = 6217;
        public static final int shape_3 = 6218;
        public static final int shape_30 = 6219;
        public static final int shape_31 = 6220;
        public static final int shape_32 = 6221;
        public static final int shape_33 = 6222;
        public static final int shape_4 = 6223;
        public static final int shape_5 = 6224;
        public static final int shape_6 = 6225;
        public static final int shape_6_re_skin = 6226;
        public static final int shape_7 = 6227;
        public static final int shape_7_re_skin = 6228;
        public static final int shape_8 = 6229;
        public static final int shape_9 = 6230;
        public static final int shape_button_unlock_effect = 6231;
        public static final int shape_effect_selected = 6232;
        public static final int shape_effect_selected_eff = 6233;
        public static final int shape_text_color_border = 6234;
        public static final int shape_text_color_border_radius = 6235;
        public static final int shape_text_color_border_radius_1 = 6236;
        public static final int sketch = 6237;
        public static final int sky_ic_sticker = 6238;
        public static final int sky_ic_text = 6239;
        public static final int solid_color_item_pressed = 6240;
        public static final int solid_color_transparent = 6241;
        /**
         * drawable.square (6242) and id.square (8187) share a simple name. A reference needs its
         * nested class to choose one.
         */
        public static final int square = 6242;
        /**
         * sticker_ic_close, sticker_ic_flip and sticker_ic_scale take 6243 to 6245. The
         * pip_sticker_ic entries at 6088 to 6096 are separate and include _sp variants.
         */
        public static final int sticker_ic_close = 6243;
        public static final int sticker_ic_flip = 6244;
        public static final int sticker_ic_scale = 6245;
        public static final int sticker_transparent_background = 6246;
        public static final int swirl = 6247;
        public static final int take_filter_confirm_btn_skin_flat = 6248;
        public static final int take_filter_favorite_btn01_layer00_skin_flat = 6249;
        public static final int take_filter_favorite_btn01_layer01_skin_flat = 6250;
        public static final int take_filter_favorite_btn02_skin_flat = 6251;
        public static final int take_filter_favorite_icon01_skin_flat = 6252;
        public static final int take_filter_favorite_icon02_skin_flat = 6253;
        public static final int take_filter_random_btn_skin_flat = 6254;
        public static final int test_custom_background = 6255;
        public static final int test_level_drawable = 6256;
        public static final int thumb = 6257;
        public static final int thumb_effect = 6258;
        public static final int thumb_switch = 6259;
        public static final int tonecurve = 6260;
        public static final int tongue_2_7face = 6261;
        public static final int tongue_point5_lower_lip_top9_left = 6262;
        public static final int tooltip_frame_dark = 6263;
        public static final int tooltip_frame_light = 6264;
        public static final int txt_bottom_color = 6265;
        public static final int txt_bottom_color_reskin = 6266;
        /**
         * Six upsdk_ constants, 6267 to 6272.
         */
        public static final int upsdk_btn_emphasis_normal_layer = 6267;
        public static final int upsdk_cancel_bg = 6268;
        public static final int upsdk_cancel_normal = 6269;
        public static final int upsdk_cancel_pressed_bg = 6270;
        public static final int upsdk_third_download_bg = 6271;
        public static final int upsdk_update_all_button = 6272;
        public static final int view = 6273;
        public static final int view_seekbar = 6274;
        /**
         * Seven vpi__ constants, 6275 to 6281. The double underscore is part of each name.
         */
        public static final int vpi__tab_indicator = 6275;
        public static final int vpi__tab_selected_focused_holo = 6276;
        public static final int vpi__tab_selected_holo = 6277;
        public static final int vpi__tab_selected_pressed_holo = 6278;
        public static final int vpi__tab_unselected_focused_holo = 6279;
        public static final int vpi__tab_unselected_holo = 6280;
        public static final int vpi__tab_unselected_pressed_holo = 6281;
        public static final int wallpaper_ic_user = 6282;
        /**
         * white_radius (6283) is the highest drawable value. id.BOTTOM_END (6284) follows it
         * directly.
         */
        public static final int white_radius = 6283;
    }

    /**
     * Two hundred and eighty-eight constants, 2717 to 3004. Names begin with an underscore because
     * a Java identifier cannot start with a digit.
     */
    public static final class dimen {
        /**
         * _100sdp holds 2717, not 100, and _100ssp holds 2718. The number in a name is not the
         * stored value.
         */
        public static final int _100sdp = 2717;
        public static final int _100ssp = 2718;
        public static final int _101sdp = 2719;
        public static final int _102sdp = 2720;
        public static final int _103sdp = 2721;
        public static final int _104sdp = 2722;
        public static final int _105sdp = 2723;
        public static final int _106sdp = 2724;
        public static final int _107sdp = 2725;
        public static final int _108sdp = 2726;
        public static final int _109sdp = 2727;
        /**
         * _10sdp (2728) follows _109sdp (2727), because names are ordered as strings and 9 (57)
         * precedes s (115). _10ssp (2729) follows _10sdp directly.
         */
        public static final int _10sdp = 2728;
        public static final int _10ssp = 2729;
        public static final int _110sdp = 2730;
        public static final int _111sdp = 2731;
        public static final int _112sdp = 2732;
        public static final int _113sdp = 2733;
        public static final int _114sdp = 2734;
        public static final int _115sdp = 2735;
        public static final int _116sdp = 2736;
        public static final int _117sdp = 2737;
        public static final int _118sdp = 2738;
        public static final int _119sdp = 2739;
        public static final int _11sdp = 2740;
        public static final int _11ssp = 2741;
        public static final int _120sdp = 2742;
        public static final int _121sdp = 2743;
        public static final int _122sdp = 2744;
        public static final int _123sdp = 2745;
        public static final int _124sdp = 2746;
        public static final int _125sdp = 2747;
        public static final int _126sdp = 2748;
        public static final int _127sdp = 2749;
        public static final int _128sdp = 2750;
        public static final int _129sdp = 2751;
        public static final int _12sdp = 2752;
        public static final int _12ssp = 2753;
        public static final int _130sdp = 2754;
        public static final int _131sdp = 2755;
        public static final int _132sdp = 2756;
        public static final int _133sdp = 2757;
        public static final int _134sdp = 2758;
        public static final int _135sdp = 2759;
        public static final int _136sdp = 2760;
        public static final int _137sdp = 2761;
        public static final int _138sdp = 2762;
        public static final int _139sdp = 2763;
        public static final int _13sdp = 2764;
        public static final int _13ssp = 2765;
        public static final int _140sdp = 2766;
        public static final int _141sdp = 2767;
        public static final int _142sdp = 2768;
        public static final int _143sdp = 2769;
        public static final int _144sdp = 2770;
        public static final int _145sdp = 2771;
        public static final int _146sdp = 2772;
        public static final int _147sdp = 2773;
        public static final int _148sdp = 2774;
        public static final int _149sdp = 2775;
        public static final int _14sdp = 2776;
        public static final int _14ssp = 2777;
        /**
         * _150sdp holds 2778 and _100sdp holds 2717. The gap of 61 arises because the ssp variants
         * and the two-digit names fall between them in string order, so values cannot be computed
         * from name numbers.
         */
        public static final int _150sdp = 2778;
        public static final int _151sdp = 2779;
        public static final int _152sdp = 2780;
        public static final int _153sdp = 2781;
        public static final int _154sdp = 2782;
        public static final int _155sdp = 2783;
        public static final int _156sdp = 2784;
        public static final int _157sdp = 2785;
        public static final int _158sdp = 2786;
        public static final int _159sdp = 2787;
        public static final int _15sdp = 2788;
        public static final int _15ssp = 2789;
        public static final int _160sdp = 2790;
        public static final int _161sdp = 2791;
        public static final int _162sdp = 2792;
        public static final int _163sdp = 2793;
        public static final int _164sdp = 2794;
        public static final int _165sdp = 2795;
        public static final int _166sdp = 2796;
        public static final int _167sdp = 2797;
        public static final int _168sdp = 2798;
        public static final int _169sdp = 2799;
        public static final int _16sdp = 2800;
        public static final int _16ssp = 2801;
        public static final int _170sdp = 2802;
        public static final int _171sdp = 2803;
        public static final int _172sdp = 2804;
        public static final int _173sdp = 2805;
        public static final int _174sdp = 2806;
        public static final int _175sdp = 2807;
        public static final int _176sdp = 2808;
        public static final int _177sdp = 2809;
        public static final int _178sdp = 2810;
        public static final int _179sdp = 2811;
        public static final int _17sdp = 2812;
        public static final int _17ssp = 2813;
        public static final int _180sdp = 2814;
        public static final int _181sdp = 2815;
        public static final int _182sdp = 2816;
        public static final int _183sdp = 2817;
        public static final int _184sdp = 2818;
        public static final int _185sdp = 2819;
        public static final int _186sdp = 2820;
        public static final int _187sdp = 2821;
        public static final int _188sdp = 2822;
        public static final int _189sdp = 2823;
        public static final int _18sdp = 2824;
        public static final int _18ssp = 2825;
        public static final int _190sdp = 2826;
        public static final int _191sdp = 2827;
        public static final int _192sdp = 2828;
        public static final int _193sdp = 2829;
        public static final int _194sdp = 2830;
        public static final int _195sdp = 2831;
        public static final int _196sdp = 2832;
        public static final int _197sdp = 2833;
        public static final int _198sdp = 2834;
        public static final int _199sdp = 2835;
        public static final int _19sdp = 2836;
        public static final int _19ssp = 2837;
        /**
         * _1sdp (2838) and _1ssp (2839) come after _19ssp (2837) and before _200sdp (2840), since
         * after _1 the letter s sorts after every digit.
         */
        public static final int _1sdp = 2838;
        public static final int _1ssp = 2839;
        /**
         * _200sdp holds 2840, 123 above _100sdp (2717). A linear formula from the number in the
         * name gives the wrong value.
         */
        public static final int _200sdp = 2840;
        public static final int _201sdp = 2841;
        public static final int _202sdp = 2842;
        public static final int _203sdp = 2843;
        public static final int _204sdp = 2844;
        public static final int _205sdp = 2845;
        public static final int _206sdp = 2846;
        public static final int _207sdp = 2847;
        public static final int _208sdp = 2848;
        public static final int _209sdp = 2849;
        public static final int _20sdp = 2850;
        public static final int _20ssp = 2851;
        public static final int _210sdp = 2852;
        public static final int _211sdp = 2853;
        public static final int _212sdp = 2854;
        public static final int _213sdp = 2855;
        public static final int _214sdp = 2856;
        public static final int _215sdp = 2857;
        public static final int _216sdp = 2858;
        public static final int _217sdp = 2859;
        public static final int _218sdp = 2860;
        public static final int _219sdp = 2861;
        public static final int _21sdp = 2862;
        public static final int _21ssp = 2863;
        public static final int _220sdp = 2864;
        public static final int _221sdp = 2865;
        public static final int _222sdp = 2866;
        public static final int _223sdp = 2867;
        public static final int _224sdp = 2868;
        public static final int _225sdp = 2869;
        public static final int _226sdp = 2870;
        public static final int _227sdp = 2871;
        public static final int _228sdp = 2872;
        public static final int _229sdp = 2873;
        public static final int _22sdp = 2874;
        public static final int _22ssp = 2875;
        public static final int _230sdp = 2876;
        public static final int _231sdp = 2877;
        public static final int _232sdp = 2878;
        public static final int _233sdp = 2879;
        public static final int _234sdp = 2880;
        public static final int _235sdp = 2881;
        public static final int _236sdp = 2882;
        public static final int _237sdp = 2883;
        public static final int _238sdp = 2884;
        public static final int _239sdp = 2885;
        public static final int _23sdp = 2886;
        public static final int _23ssp = 2887;
        public static final int _240sdp = 2888;
        public static final int _241sdp = 2889;
        public static final int _242sdp = 2890;
        public static final int _243sdp = 2891;
        public static final int _244sdp = 2892;
        public static final int _245sdp = 2893;
        public static final int _246sdp = 2894;
        public static final int _247sdp = 2895;
        public static final int _248sdp = 2896;
        public static final int _249sdp = 2897;
        public static final int _24sdp = 2898;
        public static final int _24ssp = 2899;
        public static final int _250sdp = 2900;
        public static final int _251sdp = 2901;
        public static final int _252sdp = 2902;
        public static final int _253sdp = 2903;
        public static final int _254sdp = 2904;
        public static final int _255sdp = 2905;
        public static final int _256sdp = 2906;
        public static final int _257sdp = 2907;
        public static final int _258sdp = 2908;
        public static final int _259sdp = 2909;
        public static final int _25sdp = 2910;
        public static final int _25ssp = 2911;
        public static final int _260sdp = 2912;
        public static final int _261sdp = 2913;
        public static final int _262sdp = 2914;
        public static final int _263sdp = 2915;
        public static final int _264sdp = 2916;
        public static final int _265sdp = 2917;
        public static final int _266sdp = 2918;
        public static final int _267sdp = 2919;
        public static final int _268sdp = 2920;
        public static final int _269sdp = 2921;
        public static final int _26sdp = 2922;
        public static final int _26ssp = 2923;
        public static final int _270sdp = 2924;
        public static final int _271sdp = 2925;
        public static final int _272sdp = 2926;
        public static final int _273sdp = 2927;
        public static final int _274sdp = 2928;
        public static final int _275sdp = 2929;
        public static final int _276sdp = 2930;
        public static final int _277sdp = 2931;
        public static final int _278sdp = 2932;
        public static final int _279sdp = 2933;
        public static final int _27sdp = 2934;
        public static final int _27ssp = 2935;
        public static final int _280sdp = 2936;
        public static final int _281sdp = 2937;
        public static final int _282sdp = 2938;
        public static final int _283sdp = 2939;
        public static final int _284sdp = 2940;
        public static final int _285sdp = 2941;
        public static final int _286sdp = 2942;
        public static final int _287sdp = 2943;
        public static final int _288sdp = 2944;
        public static final int _289sdp = 2945;
        public static final int _28sdp = 2946;
        public static final int _28ssp = 2947;
        public static final int _290sdp = 2948;
        public static final int _291sdp = 2949;
        public static final int _292sdp = 2950;
        public static final int _293sdp = 2951;
        public static final int _294sdp = 2952;
        public static final int _295sdp = 2953;
        public static final int _296sdp = 2954;
        public static final int _297sdp = 2955;
        public static final int _298sdp = 2956;
        public static final int _299sdp = 2957;
        public static final int _29sdp = 2958;
        public static final int _29ssp = 2959;
        /**
         * _2sdp (2960) and _2ssp (2961) sit between _29ssp (2959) and _300sdp (2962), the same
         * placement _1sdp has before _200sdp.
         */
        public static final int _2sdp = 2960;
        public static final int _2ssp = 2961;
        public static final int _300sdp = 2962;
        public static final int _301sdp = 2963;
        public static final int _302sdp = 2964;
        public static final int _303sdp = 2965;
        public static final int _304sdp = 2966;
        public static final int _305sdp = 2967;
        public static final int _306sdp = 2968;
        public static final int _307sdp = 2969;
        public static final int _308sdp = 2970;
        public static final int _309sdp = 2971;
        public static final int _30sdp = 2972;
        public static final int _30ssp = 2973;
        public static final int _310sdp = 2974;
        public static final int _311sdp = 2975;
        public static final int _312sdp = 2976;
        public static final int _313sdp = 2977;
        public static final int _314sdp = 2978;
        public static final int _315sdp = 2979;
        public static final int _316sdp = 2980;
        public static final int _317sdp = 2981;
        public static final int _318sdp = 2982;
        public static final int _319sdp = 2983;
        public static final int _31sdp = 2984;
        public static final int _31ssp = 2985;
        public static final int _320sdp = 2986;
        public static final int _321sdp = 2987;
        public static final int _322sdp = 2988;
        public static final int _323sdp = 2989;
        public static final int _324sdp = 2990;
        public static final int _325sdp = 2991;
        public static final int _326sdp = 2992;
        public static final int _327sdp = 2993;
        public static final int _328sdp = 2994;
        public static final int _329sdp = 2995;
        public static final int _32sdp = 2996;
        public static final int _32ssp = 2997;
        public static final int _330sdp = 2998;
        public static final int _331sdp = 2999;
        public static final int _332sdp = 3000;
        public static final int _333sdp = 3001;
        public static final int _334sdp = 3002;
        public static final int _335sdp = 3003;
        /**
         * _336sdp holds 3004, the highest dimen value.
         */
        public static final int _336sdp = 3004;
    }

    // Resource identifier constants for animations, arrays and attributes.
    public static final class anim {
        /**
         * The anim values start at 1 and run to 77 (tween_rotation). R2.array continues at 78.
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
        /**
         * alpha_animation (13), anim_fade_in (14) and anim_fade_in_mylibutils (15) show that
         * suffixed variants follow their base name.
         */
        public static final int alpha_animation=13;
        public static final int anim_fade_in=14;
        public static final int anim_fade_in_mylibutils=15;
        public static final int anim_fade_out=16;
        public static final int anim_fade_out_mylibutils=17;
        public static final int anim_scale_in=18;
        public static final int anim_scale_out=19;
        /**
         * Six btn_checkbox constants (20 to 25) and six btn_radio constants (26 to 31).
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
        /**
         * Four design_ constants, 32 to 35: two bottom_sheet entries, then two snackbar entries.
         */
        public static final int design_bottom_sheet_slide_in=32;
        public static final int design_bottom_sheet_slide_out=33;
        public static final int design_snackbar_in=34;
        public static final int design_snackbar_out=35;
        public static final int down_to_up=36;
        /**
         * fade_in (37), fade_in_effect (38), fade_in_lib_emoji (39) and fade_in_libcollage (40)
         * are distinct. fade_in_lib_emoji precedes fade_in_libcollage because the underscore (95)
         * sorts before c (99).
         */
        public static final int fade_in=37;
        public static final int fade_in_effect=38;
        public static final int fade_in_lib_emoji=39;
        public static final int fade_in_libcollage=40;
        public static final int fade_out=41;
        public static final int fade_out_libcollage=42;
        public static final int fde_anim_fade_in=43;
        public static final int fde_anim_fade_out=44;
        /**
         * Seven fragment_ constants, 45 to 51.
         */
        public static final int fragment_close_enter=45;
        public static final int fragment_close_exit=46;
        public static final int fragment_fade_enter=47;
        public static final int fragment_fade_exit=48;
        public static final int fragment_fast_out_extra_slow_in=49;
        public static final int fragment_open_enter=50;
        public static final int fragment_open_exit=51;
        public static final int indicator_scall=52;
        /**
         * Five mt_ constants (53 to 57) precede three mtrl_ constants (58 to 60), because the
         * underscore in mt_ sorts before the r of mtrl.
         */
        public static final int mt_anim_fade_in=53;
        public static final int mt_anim_fade_out=54;
        public static final int mt_slide_in_bottom=55;
        public static final int mt_slide_in_bottom2=56;
        public static final int mt_slide_out_bottom=57;
        public static final int mtrl_bottom_sheet_slide_in=58;
        public static final int mtrl_bottom_sheet_slide_out=59;
        public static final int mtrl_card_lowers_interpolator=60;
        /**
         * piclist_anim_fade_in and piclist_anim_fade_out take 61 and 62; the four pip_ constants
         * take 63 to 66.
         */
        public static final int piclist_anim_fade_in=61;
        public static final int piclist_anim_fade_out=62;
        public static final int pip_anim_fade_in=63;
        public static final int pip_anim_fade_out=64;
        public static final int pip_slide_in_bottom=65;
        public static final int pip_slide_out_bottom=66;
        /**
         * scale_down (67) and scale_up (68) differ from anim_scale_in (18) and anim_scale_out
         * (19).
         */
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
         * tween_rotation (77) is the highest anim value.
         */
        public static final int tween_rotation=77;
    }

    /**
     * Seventeen constants, 78 to 94, directly after anim.
     */
    public static final class array {
        public static final int array_message=78;
        public static final int array_sort_value=79;
        public static final int array_title=80;
        public static final int cast_expanded_controller_default_control_buttons=81;
        public static final int cast_mini_controller_default_control_buttons=82;
        public static final int fde_name_mode=83;
        /**
         * array.hex_colors (84) and styleable ColorSlider_cs_hex_colors (12288) are different
         * values.
         */
        public static final int hex_colors=84;
        /**
         * The pref_entries constants take 85 to 89, and the pref_entry_values constants take 90 to
         * 94. pref_entries_values_pose_detector_performance_mode (89) and
         * pref_entry_values_pose_detector_performance_mode (94) differ by one word and by five in
         * value.
         */
        public static final int pref_entries_face_detector_classification_mode=85;
        public static final int pref_entries_face_detector_contour_mode=86;
        public static final int pref_entries_face_detector_landmark_mode=87;
        public static final int pref_entries_face_detector_performance_mode=88;
        public static final int pref_entries_values_pose_detector_performance_mode=89;
        public static final int pref_entry_values_face_detector_classification_mode=90;
        public static final int pref_entry_values_face_detector_contour_mode=91;
        public static final int pref_entry_values_face_detector_landmark_mode=92;
        public static final int pref_entry_values_face_detector_performance_mode=93;
        public static final int pref_entry_values_pose_detector_performance_mode=94;
    }

    /**
     * Three hundred and eighty-five constants, 1213 to 1597, each one step above the last.
     */
    public static final class attr {
        /**
         * rgbColoringMode (1213) and rgbMode (1214) have the same two-name shape as the CMYK and
         * LAB styleable pairs (12087, 12088 and 13146, 13147), but they belong to the attr class.
         */
        public static final int rgbColoringMode=1213;
        public static final int rgbMode=1214;
        public static final int rippleColor=1215;
        /**
         * Twelve riv_ constants, 1216 to 1227.
         */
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
        public static final int round=1229;
        public static final int roundPercent=1230;
        /**
         * Thirteen rv_ constants, 1231 to 1243. The four rv_cornerRadius_ corner variants (1234 to
         * 1237) follow rv_cornerRadius (1233).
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
        /**
         * Eighteen sb_ constants, 1246 to 1263.
         */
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
        /**
         * attr.scaleType (1265) differs from styleable CameraView_scaleType (12093).
         */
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
        /**
         * shapeAppearance (1292) is followed by three size variants and shapeAppearanceOverlay. In
         * name order Overlay (1295) falls between MediumComponent (1294) and SmallComponent
         * (1296).
         */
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
        /**
         * Five spring constants, 1326 to 1330.
         */
        public static final int springBoundary=1326;
        public static final int springDamping=1327;
        public static final int springMass=1328;
        public static final int springStiffness=1329;
        public static final int springStopThreshold=1330;
        public static final int srcCompat=1331;
        public static final int stackFromEnd=1332;
        public static final int staggered=1333;
        /**
         * Five startIcon constants, 1334 to 1338.
         */
        public static final int startIconCheckable=1334;
        public static final int startIconContentDescription=1335;
        public static final int startIconDrawable=1336;
        public static final int startIconTint=1337;
        public static final int startIconTintMode=1338;
        public static final int stateLabels=1339;
        /**
         * Six state_ constants, 1340 to 1345.
         */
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
        /**
         * Twenty-eight tab constants, 1373 to 1400.
         */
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
        public static final int text=1405;
        public static final int textAllCaps=1406;
        /**
         * Thirty-seven textAppearance constants, 1407 to 1443.
         */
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
        /**
         * textAppearanceHeadline1 to Headline6 (1417 to 1422) precede HeadlineLarge,
         * HeadlineMedium and HeadlineSmall (1423 to 1425), because digits sort before uppercase
         * letters.
         */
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
        public static final int textsize=1467;
        public static final int textureBlurFactor=1468;
        public static final int textureEffect=1469;
        public static final int textureHeight=1470;
        public static final int textureWidth=1471;
        public static final int theme=1472;
        public static final int themeLineHeight=1473;
        public static final int thickness=1474;
        /**
         * Ten thumb constants, 1475 to 1484.
         */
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
        /**
         * Seven tick constants, 1485 to 1491.
         */
        public static final int tickColor=1485;
        public static final int tickColorActive=1486;
        public static final int tickColorInactive=1487;
        public static final int tickMark=1488;
        public static final int tickMarkTint=1489;
        public static final int tickMarkTintMode=1490;
        public static final int tickVisible=1491;
        public static final int tint=1492;
        public static final int tintMode=1493;
        /**
         * attr.title (1494) begins twelve title constants that run to titleTextStyle (1508).
         * titleMargin (1498) precedes titleMarginBottom through titleMarginTop, and titleMargins
         * (1503) follows them.
         */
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
        /**
         * Three touch constants, 1521 to 1523.
         */
        public static final int touchAnchorId=1521;
        public static final int touchAnchorSide=1522;
        public static final int touchRegionId=1523;
        public static final int track=1524;
        /**
         * Nine track constants, 1524 to 1532.
         */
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
        /**
         * Seven ui constants, 1545 to 1551. Their suffixes match the MapAttrs_ui styleable entries
         * at 13284 to 13290, but the values differ.
         */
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
        /**
         * Six vpi constants, 1570 to 1575.
         */
        public static final int vpiCirclePageIndicatorStyle=1570;
        public static final int vpiIconPageIndicatorStyle=1571;
        public static final int vpiLinePageIndicatorStyle=1572;
        public static final int vpiTabPageIndicatorStyle=1573;
        public static final int vpiTitlePageIndicatorStyle=1574;
        public static final int vpiUnderlinePageIndicatorStyle=1575;
        public static final int warmth=1576;
        /**
         * Six wave constants, 1577 to 1582. These are distinct from the KeyCycle and KeyTimeCycle
         * wave entries in the styleable class.
         */
        public static final int waveDecay=1577;
        public static final int waveOffset=1578;
        public static final int wavePeriod=1579;
        public static final int wavePhase=1580;
        public static final int waveShape=1581;
        public static final int waveVariesBy=1582;
        /**
         * Eleven window constants, 1583 to 1593.
         */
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
         * zOrderOnTop (1597) is the highest attr value. It differs from styleable
         * MapAttrs_zOrderOnTop (13292).
         */
        public static final int zOrderOnTop=1597;
    }
}
