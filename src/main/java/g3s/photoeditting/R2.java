package g3s.photoeditting;

/**
 * Holds only compile-time int constants, with no state or behaviour. Every field is public static
 * final with a literal initializer, so javac copies the value into each class that reads it. A
 * number edited here does not reach already-compiled callers until they are rebuilt too.
 */
public final class R2 {
  /**
   * Each name joins an owner prefix, such as Chip or CardView, with an attribute name. Every value
   * in this class is distinct, running upward from 14280. Keep them distinct: two constants
   * sharing a value would collide as case labels in the same switch, which javac rejects.
   */
  public static final class styleable {
    public static final int ButtonBarContainerTheme_metaButtonBarStyle = 14280;
    public static final int ButtonBarLayout_allowStacking = 14281;
    public static final int CMYKColorPickerSeekBar_cmykColoringMode = 14282;
    public static final int CMYKColorPickerSeekBar_cmykMode = 14283;
    public static final int CameraView_captureMode = 14284;
    public static final int CameraView_flash = 14285;
    public static final int CameraView_lensFacing = 14286;
    public static final int CameraView_pinchToZoomEnabled = 14287;
    public static final int CameraView_scaleType = 14288;
    public static final int Capability_queryPatterns = 14289;
    public static final int Capability_shortcutMatchRequired = 14290;
    /**
     * Value order is not declaration order. Declarations are sorted by name, but within a group
     * the android_ attributes take the lowest values. Here android_minWidth is 14291 and
     * android_minHeight is 14292, the reverse of their order on the page. The CardView-specific
     * attributes follow from 14293.
     */
    public static final int CardView_android_minHeight = 14292;
    public static final int CardView_android_minWidth = 14291;
    public static final int CardView_cardBackgroundColor = 14293;
    public static final int CardView_cardCornerRadius = 14294;
    public static final int CardView_cardElevation = 14295;
    public static final int CardView_cardMaxElevation = 14296;
    public static final int CardView_cardPreventCornerOverlap = 14297;
    public static final int CardView_cardUseCompatPadding = 14298;
    public static final int CardView_contentPadding = 14299;
    public static final int CardView_contentPaddingBottom = 14300;
    public static final int CardView_contentPaddingLeft = 14301;
    public static final int CardView_contentPaddingRight = 14302;
    public static final int CardView_contentPaddingTop = 14303;
    public static final int Carousel_carousel_backwardTransition = 14304;
    public static final int Carousel_carousel_emptyViewsBehavior = 14305;
    public static final int Carousel_carousel_firstView = 14306;
    public static final int Carousel_carousel_forwardTransition = 14307;
    public static final int Carousel_carousel_infinite = 14308;
    public static final int Carousel_carousel_nextState = 14309;
    public static final int Carousel_carousel_previousState = 14310;
    public static final int Carousel_carousel_touchUpMode = 14311;
    public static final int Carousel_carousel_touchUp_dampeningFactor = 14312;
    public static final int Carousel_carousel_touchUp_velocityThreshold = 14313;
    public static final int CheckedTextView_android_checkMark = 14314;
    public static final int CheckedTextView_checkMarkCompat = 14315;
    public static final int CheckedTextView_checkMarkTint = 14316;
    public static final int CheckedTextView_checkMarkTintMode = 14317;
    /**
     * Chip's seven android_ attributes occupy 14318 to 14324 in their own order: textAppearance
     * 14318, textSize 14319, textColor 14320, ellipsize 14321, maxWidth 14322, text 14323,
     * checkable 14324. android_checkable is 14324, yet android_ellipsize, declared right after it,
     * is 14321. Code must not assume the next name down holds the value plus one.
     */
    public static final int Chip_android_checkable = 14324;
    public static final int Chip_android_ellipsize = 14321;
    public static final int Chip_android_maxWidth = 14322;
    public static final int Chip_android_text = 14323;
    public static final int Chip_android_textAppearance = 14318;
    public static final int Chip_android_textColor = 14320;
    public static final int Chip_android_textSize = 14319;
    /**
     * Chip's own attributes start at 14325, right after the last android_ value. From here to
     * 14359, value order matches name order.
     */
    public static final int Chip_checkedIcon = 14325;
    public static final int Chip_checkedIconEnabled = 14326;
    public static final int Chip_checkedIconTint = 14327;
    public static final int Chip_checkedIconVisible = 14328;
    public static final int Chip_chipBackgroundColor = 14329;
    public static final int Chip_chipCornerRadius = 14330;
    public static final int Chip_chipEndPadding = 14331;
    public static final int Chip_chipIcon = 14332;
    public static final int Chip_chipIconEnabled = 14333;
    public static final int Chip_chipIconSize = 14334;
    public static final int Chip_chipIconTint = 14335;
    public static final int Chip_chipIconVisible = 14336;
    public static final int Chip_chipMinHeight = 14337;
    public static final int Chip_chipMinTouchTargetSize = 14338;
    public static final int Chip_chipStartPadding = 14339;
    public static final int Chip_chipStrokeColor = 14340;
    public static final int Chip_chipStrokeWidth = 14341;
    public static final int Chip_chipSurfaceColor = 14342;
    public static final int Chip_closeIcon = 14343;
    public static final int Chip_closeIconEnabled = 14344;
    public static final int Chip_closeIconEndPadding = 14345;
    public static final int Chip_closeIconSize = 14346;
    public static final int Chip_closeIconStartPadding = 14347;
    public static final int Chip_closeIconTint = 14348;
    public static final int Chip_closeIconVisible = 14349;
    public static final int Chip_ensureMinTouchTargetSize = 14350;
    public static final int Chip_hideMotionSpec = 14351;
    public static final int Chip_iconEndPadding = 14352;
    public static final int Chip_iconStartPadding = 14353;
    public static final int Chip_rippleColor = 14354;
    public static final int Chip_shapeAppearance = 14355;
    public static final int Chip_shapeAppearanceOverlay = 14356;
    public static final int Chip_showMotionSpec = 14357;
    public static final int Chip_textEndPadding = 14358;
    public static final int Chip_textStartPadding = 14359;
    public static final int ChipGroup_checkedChip = 14360;
    public static final int ChipGroup_chipSpacing = 14361;
    public static final int ChipGroup_chipSpacingHorizontal = 14362;
    public static final int ChipGroup_chipSpacingVertical = 14363;
    public static final int ChipGroup_selectionRequired = 14364;
    public static final int ChipGroup_singleLine = 14365;
    public static final int ChipGroup_singleSelection = 14366;
    /**
     * The same attribute suffix under two owners gives two different constants:
     * CircleImageView_civ_border_color is 14367, while CircularImageView_civ_border_color is
     * 14381. Use the constant of the owner whose attributes are being read.
     */
    public static final int CircleImageView_civ_border_color = 14367;
    public static final int CircleImageView_civ_border_overlay = 14368;
    public static final int CircleImageView_civ_border_width = 14369;
    public static final int CircleImageView_civ_circle_background_color = 14370;
    /**
     * As in CardView, the android_ entries come first and out of name order. android_orientation
     * is 14371 and android_background is 14372, and the custom attributes run from centered at
     * 14373.
     */
    public static final int CirclePageIndicator_android_background = 14372;
    public static final int CirclePageIndicator_android_orientation = 14371;
    public static final int CirclePageIndicator_centered = 14373;
    public static final int CirclePageIndicator_fillColor = 14374;
    public static final int CirclePageIndicator_pageColor = 14375;
    public static final int CirclePageIndicator_radius = 14376;
    public static final int CirclePageIndicator_snap = 14377;
    public static final int CirclePageIndicator_strokeColor = 14378;
    public static final int CirclePageIndicator_strokeWidth = 14379;
    public static final int CircularImageView_civ_border = 14380;
    public static final int CircularImageView_civ_border_color = 14381;
    public static final int CircularImageView_civ_border_color_direction = 14382;
    public static final int CircularImageView_civ_border_color_end = 14383;
    public static final int CircularImageView_civ_border_color_start = 14384;
    public static final int CircularImageView_civ_border_width = 14385;
    public static final int CircularImageView_civ_circle_color = 14386;
    public static final int CircularImageView_civ_circle_color_direction = 14387;
    public static final int CircularImageView_civ_circle_color_end = 14388;
    public static final int CircularImageView_civ_circle_color_start = 14389;
    public static final int CircularImageView_civ_shadow = 14390;
    public static final int CircularImageView_civ_shadow_color = 14391;
    public static final int CircularImageView_civ_shadow_gravity = 14392;
    public static final int CircularImageView_civ_shadow_radius = 14393;
    public static final int CircularProgressBar_cpb_background_progressbar_color = 14394;
    public static final int CircularProgressBar_cpb_background_progressbar_color_direction = 14395;
    public static final int CircularProgressBar_cpb_background_progressbar_color_end = 14396;
    public static final int CircularProgressBar_cpb_background_progressbar_color_start = 14397;
    public static final int CircularProgressBar_cpb_background_progressbar_width = 14398;
    public static final int CircularProgressBar_cpb_indeterminate_mode = 14399;
    public static final int CircularProgressBar_cpb_progress = 14400;
    public static final int CircularProgressBar_cpb_progress_direction = 14401;
    public static final int CircularProgressBar_cpb_progress_max = 14402;
    public static final int CircularProgressBar_cpb_progressbar_color = 14403;
    public static final int CircularProgressBar_cpb_progressbar_color_direction = 14404;
    public static final int CircularProgressBar_cpb_progressbar_color_end = 14405;
    public static final int CircularProgressBar_cpb_progressbar_color_start = 14406;
    public static final int CircularProgressBar_cpb_progressbar_width = 14407;
    public static final int CircularProgressBar_cpb_round_border = 14408;
    public static final int CircularProgressBar_cpb_start_angle = 14409;
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 14410;
    public static final int CircularProgressIndicator_indicatorInset = 14411;
    public static final int CircularProgressIndicator_indicatorSize = 14412;
    public static final int ClockFaceView_clockFaceBackgroundColor = 14413;
    public static final int ClockFaceView_clockNumberTextColor = 14414;
    public static final int ClockHandView_clockHandColor = 14415;
    public static final int ClockHandView_materialCircleRadius = 14416;
    public static final int ClockHandView_selectorSize = 14417;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 14418;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 14419;
    public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 14420;
    public static final int CollapsingToolbarLayout_contentScrim = 14421;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 14422;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 14423;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 14424;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 14425;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 14426;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 14427;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 14428;
    public static final int CollapsingToolbarLayout_expandedTitleTextColor = 14429;
    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 14430;
    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 14431;
    public static final int CollapsingToolbarLayout_maxLines = 14432;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 14433;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 14434;
    public static final int CollapsingToolbarLayout_statusBarScrim = 14435;
    public static final int CollapsingToolbarLayout_title = 14436;
    public static final int CollapsingToolbarLayout_titleCollapseMode = 14437;
    public static final int CollapsingToolbarLayout_titleEnabled = 14438;
    public static final int CollapsingToolbarLayout_titlePositionInterpolator = 14439;
    public static final int CollapsingToolbarLayout_toolbarId = 14440;
    /**
     * CollapsingToolbarLayout_Layout is a group of its own, separate from CollapsingToolbarLayout.
     * Its two values, 14441 and 14442, follow straight after toolbarId at 14440.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 14441;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 14442;
    public static final int ColorSlider_cs_colors = 14443;
    public static final int ColorSlider_cs_from_color = 14444;
    public static final int ColorSlider_cs_hex_colors = 14445;
    public static final int ColorSlider_cs_selector_color = 14446;
    public static final int ColorSlider_cs_steps = 14447;
    public static final int ColorSlider_cs_to_color = 14448;
    /**
     * ColorStateListItem has both android_alpha (14450) and a separate alpha (14452), and likewise
     * android_lStar (14451) and lStar (14453). These are distinct constants and not
     * interchangeable. The android_ ones again come first, starting with android_color at 14449.
     */
    public static final int ColorStateListItem_alpha = 14452;
    public static final int ColorStateListItem_android_alpha = 14450;
    public static final int ColorStateListItem_android_color = 14449;
    public static final int ColorStateListItem_android_lStar = 14451;
    public static final int ColorStateListItem_lStar = 14453;
    public static final int CompoundButton_android_button = 14454;
    public static final int CompoundButton_buttonCompat = 14455;
    public static final int CompoundButton_buttonTint = 14456;
    public static final int CompoundButton_buttonTintMode = 14457;
    /**
     * ConstraintLayout_Layout spans 14582 to 14696. The android_ attributes take 14582 to 14606 in
     * a fixed order starting with android_orientation, so android_elevation, first on the page, is
     * 14604. barrierAllowsGoneWidgets at 14607 begins the custom attributes, which are in name
     * order.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 14604;
    public static final int ConstraintLayout_Layout_android_layout_height = 14590;
    public static final int ConstraintLayout_Layout_android_layout_margin = 14591;
    public static final int ConstraintLayout_Layout_android_layout_marginBottom = 14595;
    public static final int ConstraintLayout_Layout_android_layout_marginEnd = 14603;
    public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 14605;
    public static final int ConstraintLayout_Layout_android_layout_marginLeft = 14592;
    public static final int ConstraintLayout_Layout_android_layout_marginRight = 14594;
    public static final int ConstraintLayout_Layout_android_layout_marginStart = 14602;
    public static final int ConstraintLayout_Layout_android_layout_marginTop = 14593;
    public static final int ConstraintLayout_Layout_android_layout_marginVertical = 14606;
    public static final int ConstraintLayout_Layout_android_layout_width = 14589;
    public static final int ConstraintLayout_Layout_android_maxHeight = 14597;
    public static final int ConstraintLayout_Layout_android_maxWidth = 14596;
    public static final int ConstraintLayout_Layout_android_minHeight = 14599;
    public static final int ConstraintLayout_Layout_android_minWidth = 14598;
    public static final int ConstraintLayout_Layout_android_orientation = 14582;
    public static final int ConstraintLayout_Layout_android_padding = 14583;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 14587;
    public static final int ConstraintLayout_Layout_android_paddingEnd = 14601;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 14584;
    public static final int ConstraintLayout_Layout_android_paddingRight = 14586;
    public static final int ConstraintLayout_Layout_android_paddingStart = 14600;
    public static final int ConstraintLayout_Layout_android_paddingTop = 14585;
    public static final int ConstraintLayout_Layout_android_visibility = 14588;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 14607;
    public static final int ConstraintLayout_Layout_barrierDirection = 14608;
    public static final int ConstraintLayout_Layout_barrierMargin = 14609;
    public static final int ConstraintLayout_Layout_chainUseRtl = 14610;
    public static final int ConstraintLayout_Layout_circularflow_angles = 14611;
    public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 14612;
    public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 14613;
    public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 14614;
    public static final int ConstraintLayout_Layout_circularflow_viewCenter = 14615;
    public static final int ConstraintLayout_Layout_constraintSet = 14616;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 14617;
    public static final int ConstraintLayout_Layout_constraint_referenced_tags = 14618;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 14619;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 14620;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 14621;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 14622;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 14623;
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 14624;
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 14625;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 14626;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 14627;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 14628;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 14629;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 14630;
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 14631;
    public static final int ConstraintLayout_Layout_flow_verticalAlign = 14632;
    public static final int ConstraintLayout_Layout_flow_verticalBias = 14633;
    public static final int ConstraintLayout_Layout_flow_verticalGap = 14634;
    public static final int ConstraintLayout_Layout_flow_verticalStyle = 14635;
    public static final int ConstraintLayout_Layout_flow_wrapMode = 14636;
    public static final int ConstraintLayout_Layout_guidelineUseRtl = 14637;
    public static final int ConstraintLayout_Layout_layoutDescription = 14638;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 14639;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 14640;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 14641;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 14642;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 14643;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 14644;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 14645;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 14646;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 14647;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 14648;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 14649;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 14650;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 14651;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 14652;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 14653;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 14654;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 14655;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 14656;
    public static final int ConstraintLayout_Layout_layout_constraintHeight = 14657;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 14658;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 14659;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 14660;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 14661;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 14662;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 14663;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 14664;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 14665;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 14666;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 14667;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 14668;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 14669;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 14670;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 14671;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 14672;
    public static final int ConstraintLayout_Layout_layout_constraintTag = 14673;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 14674;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 14675;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 14676;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 14677;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 14678;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 14679;
    public static final int ConstraintLayout_Layout_layout_constraintWidth = 14680;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 14681;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 14682;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 14683;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 14684;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 14685;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 14686;
    public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 14687;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 14688;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 14689;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 14690;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 14691;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 14692;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 14693;
    public static final int ConstraintLayout_Layout_layout_marginBaseline = 14694;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 14695;
    public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 14696;
    /**
     * ReactiveGuide (14697 to 14700) and placeholder (14701 to 14702) are separate groups. They
     * continue the numbering after layout_wrapBehaviorInParent at 14696.
     */
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 14697;
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 14698;
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 14699;
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 14700;
    public static final int ConstraintLayout_placeholder_content = 14701;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 14702;
    /**
     * ConstraintOverride repeats many android_ attribute names from ConstraintLayout_Layout, but
     * with its own values: android_maxWidth is 14712 here against 14596 there. Its android_
     * entries are also not in name order: android_id is 14704 and android_alpha is 14716.
     */
    public static final int ConstraintOverride_android_alpha = 14716;
    public static final int ConstraintOverride_android_elevation = 14729;
    public static final int ConstraintOverride_android_id = 14704;
    public static final int ConstraintOverride_android_layout_height = 14707;
    public static final int ConstraintOverride_android_layout_marginBottom = 14711;
    public static final int ConstraintOverride_android_layout_marginEnd = 14727;
    public static final int ConstraintOverride_android_layout_marginLeft = 14708;
    public static final int ConstraintOverride_android_layout_marginRight = 14710;
    public static final int ConstraintOverride_android_layout_marginStart = 14726;
    public static final int ConstraintOverride_android_layout_marginTop = 14709;
    public static final int ConstraintOverride_android_layout_width = 14706;
    public static final int ConstraintOverride_android_maxHeight = 14713;
    public static final int ConstraintOverride_android_maxWidth = 14712;
  }
}
