package g3.module.module_camera;

/**
 * Every field here is a static final int with a literal value, so Java treats it as a constant.
 * That makes each one legal as an annotation element value or a switch case label. It also means
 * the compiler copies the number into every class that uses it, so changing a value here has no
 * effect on those classes until they are recompiled too.
 */
public final class R2 {
    /**
     * All fields live in this one nested class and are looked up by their full name. The text
     * before the first underscore is part of that name, so two fields that share an attribute
     * suffix are still different constants. For example, CircleImageView_civ_border_color is 12210
     * and CircularImageView_civ_border_color is 12224.
     */
    public static final class styleable {
        /**
         * Values from here through CompoundButton_buttonTintMode rise by exactly one per line, in
         * the order listed, from 12087 to 12300. That makes 214 constants with no gaps and no
         * repeats.
         */
        public static final int CMYKColorPickerSeekBar_cmykColoringMode = 12087;
        public static final int CMYKColorPickerSeekBar_cmykMode = 12088;
        public static final int CameraView_captureMode = 12089;
        public static final int CameraView_flash = 12090;
        public static final int CameraView_lensFacing = 12091;
        public static final int CameraView_pinchToZoomEnabled = 12092;
        public static final int CameraView_scaleType = 12093;
        public static final int Capability_queryPatterns = 12094;
        public static final int Capability_shortcutMatchRequired = 12095;
        /**
         * Names that carry an android_ segment are separate constants from the plain ones.
         * CardView_android_minHeight (12096) shares no value with any other CardView field.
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
         * Carousel_carousel_touchUp_dampeningFactor and
         * Carousel_carousel_touchUp_velocityThreshold take the two values right after touchUpMode.
         * A lookup that confuses the similar names gets a neighbouring number rather than an
         * error.
         */
        public static final int Carousel_carousel_backwardTransition = 12109;
        public static final int Carousel_carousel_emptyViewsBehavior = 12110;
        public static final int Carousel_carousel_firstView = 12111;
        public static final int Carousel_carousel_forwardTransition = 12112;
        public static final int Carousel_carousel_infinite = 12113;
        public static final int Carousel_carousel_nextState = 12114;
        public static final int Carousel_carousel_previousState = 12115;
        public static final int Carousel_carousel_touchUpMode = 12116;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 12117;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 12118;
        /**
         * CastExpandedController and CastMiniController both define castButtonColor,
         * castControlButtons and several drawable names, each with its own value. For example,
         * CastExpandedController_castButtonColor is 12119 and CastMiniController_castButtonColor
         * is 12139, so the two sets cannot be used for each other.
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
        public static final int CastIntroOverlay_castBackgroundColor = 12132;
        public static final int CastIntroOverlay_castButtonBackgroundColor = 12133;
        public static final int CastIntroOverlay_castButtonText = 12134;
        public static final int CastIntroOverlay_castButtonTextAppearance = 12135;
        public static final int CastIntroOverlay_castFocusRadius = 12136;
        public static final int CastIntroOverlay_castTitleTextAppearance = 12137;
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
        public static final int CheckedTextView_android_checkMark = 12157;
        public static final int CheckedTextView_checkMarkCompat = 12158;
        public static final int CheckedTextView_checkMarkTint = 12159;
        public static final int CheckedTextView_checkMarkTintMode = 12160;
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
        public static final int Chip_rippleColor = 12197;
        public static final int Chip_shapeAppearance = 12198;
        public static final int Chip_shapeAppearanceOverlay = 12199;
        public static final int Chip_showMotionSpec = 12200;
        public static final int Chip_textEndPadding = 12201;
        public static final int Chip_textStartPadding = 12202;
        public static final int ChipGroup_checkedChip = 12203;
        public static final int ChipGroup_chipSpacing = 12204;
        public static final int ChipGroup_chipSpacingHorizontal = 12205;
        public static final int ChipGroup_chipSpacingVertical = 12206;
        public static final int ChipGroup_selectionRequired = 12207;
        public static final int ChipGroup_singleLine = 12208;
        public static final int ChipGroup_singleSelection = 12209;
        /**
         * CircleImageView and CircularImageView both use a civ_ prefix, and their suffixes overlap
         * on civ_border_color and civ_border_width. Only the leading class name tells them apart,
         * so it must not be shortened or dropped.
         */
        public static final int CircleImageView_civ_border_color = 12210;
        public static final int CircleImageView_civ_border_overlay = 12211;
        public static final int CircleImageView_civ_border_width = 12212;
        public static final int CircleImageView_civ_circle_background_color = 12213;
        public static final int CirclePageIndicator_android_background = 12214;
        public static final int CirclePageIndicator_android_orientation = 12215;
        public static final int CirclePageIndicator_centered = 12216;
        public static final int CirclePageIndicator_fillColor = 12217;
        public static final int CirclePageIndicator_pageColor = 12218;
        public static final int CirclePageIndicator_radius = 12219;
        public static final int CirclePageIndicator_snap = 12220;
        public static final int CirclePageIndicator_strokeColor = 12221;
        public static final int CirclePageIndicator_strokeWidth = 12222;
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
         * In the CircularProgressBar group, each colour attribute comes as a base name followed by
         * _direction, _end and _start entries, each with its own consecutive value. For example,
         * background_progressbar_color runs from 12237 to 12240.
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
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 12253;
        public static final int CircularProgressIndicator_indicatorInset = 12254;
        public static final int CircularProgressIndicator_indicatorSize = 12255;
        public static final int ClockFaceView_clockFaceBackgroundColor = 12256;
        public static final int ClockFaceView_clockNumberTextColor = 12257;
        public static final int ClockHandView_clockHandColor = 12258;
        public static final int ClockHandView_materialCircleRadius = 12259;
        public static final int ClockHandView_selectorSize = 12260;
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
         * The CollapsingToolbarLayout_Layout fields continue the count straight on from
         * CollapsingToolbarLayout_toolbarId, with 12283 followed by 12284. The shared prefix does
         * not start a new range, so a value alone does not show which group it came from.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 12284;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 12285;
        public static final int ColorSlider_cs_colors = 12286;
        public static final int ColorSlider_cs_from_color = 12287;
        public static final int ColorSlider_cs_hex_colors = 12288;
        public static final int ColorSlider_cs_selector_color = 12289;
        public static final int ColorSlider_cs_steps = 12290;
        public static final int ColorSlider_cs_to_color = 12291;
        /**
         * ColorStateListItem_alpha and ColorStateListItem_android_alpha are two constants, 12292
         * and 12293. The same holds for lStar and android_lStar (12296 and 12295). Each pair must
         * stay as two separate entries, and one cannot be read in place of the other.
         */
        public static final int ColorStateListItem_alpha = 12292;
        public static final int ColorStateListItem_android_alpha = 12293;
        public static final int ColorStateListItem_android_color = 12294;
        public static final int ColorStateListItem_android_lStar = 12295;
        public static final int ColorStateListItem_lStar = 12296;
        public static final int CompoundButton_android_button = 12297;
        public static final int CompoundButton_buttonCompat = 12298;
        public static final int CompoundButton_buttonTint = 12299;
        public static final int CompoundButton_buttonTintMode = 12300;
        /**
         * The numbering jumps here from 12300 to 12426, which leaves 125 unused values in this
         * class. Code that walks this class by adding one to a value, or that counts entries from
         * the difference of two values, gets the wrong answer across this point. From here to the
         * end the values are again consecutive.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 12426;
        /**
         * The android_layout_* entries come before the plain layout_* entries in this group. Their
         * values therefore sit lower, with android_layout_height at 12427 and
         * layout_constrainedHeight at 12483.
         */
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
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 12451;
        public static final int ConstraintLayout_Layout_barrierDirection = 12452;
        public static final int ConstraintLayout_Layout_barrierMargin = 12453;
        public static final int ConstraintLayout_Layout_chainUseRtl = 12454;
        public static final int ConstraintLayout_Layout_circularflow_angles = 12455;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 12456;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 12457;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 12458;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 12459;
        public static final int ConstraintLayout_Layout_constraintSet = 12460;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 12461;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 12462;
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
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 12483;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 12484;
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
         * layout_constraintGuide_begin, _end and _percent are three neighbouring values, 12498 to
         * 12500. Each is its own constant.
         */
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 12498;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 12499;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 12500;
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
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 12520;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 12521;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 12522;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 12523;
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 12524;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 12525;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 12526;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 12527;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 12528;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 12529;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 12530;
        /**
         * This is the highest value in the class. The ConstraintLayout_Layout group spans 12426 to
         * 12531, which makes 106 constants.
         */
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 12531;
    }
}
