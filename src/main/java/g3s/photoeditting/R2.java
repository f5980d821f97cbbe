/*
 * Declares int identifiers as compile-time constants, sorted into nine nested static classes by
 * kind: styleable, style, string, id, color, bool, attr, anim and array. R2 has no methods and no
 * instance state, so its whole content is the mapping from each qualified name, such as
 * R2.id.imgSave, to one number. The classes use separate numeric bands: anim from 1, array from
 * 81, attr from 97, bool from 1603, color from 2577, id from 0x20c6 (8390), string from 11102,
 * style from 12709 and styleable from 14280. Inside a class the written order and the numeric
 * order often differ, so code that turns a number back into a name must search by value.
 */
package g3s.photoeditting;

/**
 * R2 is final and declares no constructor, so Java gives it an implicit no-argument one and
 * nothing can extend it. Every nested class is static, so a constant such as R2.string.Save is
 * read without creating any R2 object.
 */
public final class R2 {
  /**
   * The styleable numbers run from 14280 at the first field to 16273 at the last. They are written
   * in decimal in the first and third runs and in hexadecimal in the middle run; the spelling
   * changes nothing, since 0x38e6 and 14566 are the same int.
   */
  public static final class styleable {
    /**
     * Each field is public static final int and starts from a literal, which makes it a constant
     * expression. javac copies such a value into every class that reads it, so a changed number
     * reaches a caller only after that caller is recompiled. Being constants also lets these names
     * appear in switch case labels and annotation element values.
     */
    public static final int ButtonBarContainerTheme_metaButtonBarStyle = 14280;
    /**
     * The written order and the numbers both rise by one through the Capability_ entries. The
     * first reordering comes with the CardView_android_ pair.
     */
    public static final int ButtonBarLayout_allowStacking = 14281;
    public static final int CMYKColorPickerSeekBar_cmykColoringMode = 14282;
    public static final int CMYKColorPickerSeekBar_cmykMode = 14283;
    /**
     * The five CameraView_ entries take 14284 to 14288 in the order written. captureMode, flash,
     * lensFacing, pinchToZoomEnabled and scaleType also exist in the attr class as bare names
     * (captureMode 260, lensFacing 943, pinchToZoomEnabled 1148, scaleType 1277), each with a
     * different number.
     */
    public static final int CameraView_captureMode = 14284;
    public static final int CameraView_flash = 14285;
    public static final int CameraView_lensFacing = 14286;
    public static final int CameraView_pinchToZoomEnabled = 14287;
    public static final int CameraView_scaleType = 14288;
    /**
     * Capability_queryPatterns (14289) and Capability_shortcutMatchRequired (14290) have bare
     * twins in the attr class, queryPatterns 1181 and shortcutMatchRequired 1300. A lookup written
     * against attr will not match these styleable numbers.
     */
    public static final int Capability_queryPatterns = 14289;
    public static final int Capability_shortcutMatchRequired = 14290;
    /**
     * CardView_android_minHeight is written first but holds 14292, while minWidth below holds
     * 14291. A scan in numeric order meets minWidth first, so the written order is no guide to the
     * numbers.
     */
    public static final int CardView_android_minHeight = 14292;
    public static final int CardView_android_minWidth = 14291;
    /**
     * After the two android_ entries the CardView_ names follow their written order again, 14293
     * for cardBackgroundColor up to 14303 for contentPaddingTop. Recovering a name from a number
     * means matching the value, for example 14298 is cardUseCompatPadding.
     */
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
    /**
     * The ten Carousel_ constants take 14304 to 14313, one per name in the order written.
     * touchUp_dampeningFactor (14312) and touchUp_velocityThreshold (14313) sit next to each other
     * at the end of the block.
     */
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
    /**
     * CheckedTextView_ has four entries, 14314 to 14317. The single android_ name (checkMark) is
     * the lowest and the three bare names follow.
     */
    public static final int CheckedTextView_android_checkMark = 14314;
    public static final int CheckedTextView_checkMarkCompat = 14315;
    public static final int CheckedTextView_checkMarkTint = 14316;
    public static final int CheckedTextView_checkMarkTintMode = 14317;
    /**
     * Chip's seven android_ entries share 14318 to 14324 but not in the order written. By value
     * they run textAppearance 14318, textSize 14319, textColor 14320, ellipsize 14321, maxWidth
     * 14322, text 14323 and checkable 14324, so checkable, written first, is the highest.
     */
    public static final int Chip_android_checkable = 14324;
    public static final int Chip_android_ellipsize = 14321;
    public static final int Chip_android_maxWidth = 14322;
    public static final int Chip_android_text = 14323;
    public static final int Chip_android_textAppearance = 14318;
    public static final int Chip_android_textColor = 14320;
    public static final int Chip_android_textSize = 14319;
    /**
     * From Chip_checkedIcon the numbers follow the written order again, 14325 up to
     * Chip_textStartPadding at 14359: 35 names on 35 consecutive values.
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
    /**
     * Chip_rippleColor (14354) is one of several rippleColor constants with a different number
     * each. FloatingActionButton_rippleColor is 0x3ab8, MaterialButton_rippleColor 0x3C3F,
     * MaterialCardView_rippleColor 0x3C62 and the bare attr rippleColor 1208.
     */
    public static final int Chip_rippleColor = 14354;
    public static final int Chip_shapeAppearance = 14355;
    public static final int Chip_shapeAppearanceOverlay = 14356;
    public static final int Chip_showMotionSpec = 14357;
    public static final int Chip_textEndPadding = 14358;
    public static final int Chip_textStartPadding = 14359;
    /**
     * ChipGroup_ starts at 14360, directly after the last Chip_ value, and runs to 14366.
     * ChipGroup_chipSpacing and the Chip_chip* names look alike but none of them shares a number.
     */
    public static final int ChipGroup_checkedChip = 14360;
    public static final int ChipGroup_chipSpacing = 14361;
    public static final int ChipGroup_chipSpacingHorizontal = 14362;
    public static final int ChipGroup_chipSpacingVertical = 14363;
    public static final int ChipGroup_selectionRequired = 14364;
    public static final int ChipGroup_singleLine = 14365;
    public static final int ChipGroup_singleSelection = 14366;
    /**
     * CircleImageView_civ_border_color (14367) and CircularImageView_civ_border_color (14381) have
     * the same suffix under different prefixes and are different ints. Code reading one view's
     * settings must use the prefix that belongs to that view.
     */
    public static final int CircleImageView_civ_border_color = 14367;
    public static final int CircleImageView_civ_border_overlay = 14368;
    public static final int CircleImageView_civ_border_width = 14369;
    public static final int CircleImageView_civ_circle_background_color = 14370;
    /**
     * CirclePageIndicator_android_background holds 14372 and android_orientation holds 14371, the
     * reverse of their written order. The bare CirclePageIndicator_ names continue from 14373 to
     * 14379.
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
    /**
     * CircularImageView_ has 14 entries, 14380 through 14393, one per line in the order written.
     * The civ_circle_color_* and civ_border_color_* trios each cover base, direction, end and
     * start in that written order.
     */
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
    /**
     * CircularProgressBar_ covers 16 entries, 14394 to 14409, all with the cpb_ prefix.
     * CircularProgressIndicator_ follows at 14410.
     */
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
    /**
     * CircularProgressIndicator_ (14410–14412) and the two Clock blocks (14413–14417) follow the
     * written order. ClockHandView_materialCircleRadius (14416) has a bare twin, attr
     * materialCircleRadius 1021.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 14410;
    public static final int CircularProgressIndicator_indicatorInset = 14411;
    public static final int CircularProgressIndicator_indicatorSize = 14412;
    public static final int ClockFaceView_clockFaceBackgroundColor = 14413;
    public static final int ClockFaceView_clockNumberTextColor = 14414;
    public static final int ClockHandView_clockHandColor = 14415;
    public static final int ClockHandView_materialCircleRadius = 14416;
    public static final int ClockHandView_selectorSize = 14417;
    /**
     * CollapsingToolbarLayout_ runs from 14418 to 14440, 23 entries. Its _Layout_ sub-block
     * follows at 14441 and 14442, so here the longer prefix comes after the shorter one in both
     * order and value, unlike the CoordinatorLayout pair further down.
     */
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
    /**
     * CollapsingToolbarLayout_title (14436) is a separate constant from Toolbar_title (16168) and
     * from the bare attr title (1501).
     */
    public static final int CollapsingToolbarLayout_title = 14436;
    public static final int CollapsingToolbarLayout_titleCollapseMode = 14437;
    public static final int CollapsingToolbarLayout_titleEnabled = 14438;
    public static final int CollapsingToolbarLayout_titlePositionInterpolator = 14439;
    public static final int CollapsingToolbarLayout_toolbarId = 14440;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 14441;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 14442;
    /**
     * The six ColorSlider_ entries take 14443 to 14448 in the order written. The cs_ prefix
     * appears nowhere else in this class.
     */
    public static final int ColorSlider_cs_colors = 14443;
    public static final int ColorSlider_cs_from_color = 14444;
    public static final int ColorSlider_cs_hex_colors = 14445;
    public static final int ColorSlider_cs_selector_color = 14446;
    public static final int ColorSlider_cs_steps = 14447;
    public static final int ColorSlider_cs_to_color = 14448;
    /**
     * ColorStateListItem_ is reordered by value: android_color 14449, android_alpha 14450,
     * android_lStar 14451, then alpha 14452 and lStar 14453. alpha and android_alpha are separate
     * constants, and so are lStar and android_lStar.
     */
    public static final int ColorStateListItem_alpha = 14452;
    public static final int ColorStateListItem_android_alpha = 14450;
    public static final int ColorStateListItem_android_color = 14449;
    public static final int ColorStateListItem_android_lStar = 14451;
    public static final int ColorStateListItem_lStar = 14453;
    /**
     * CompoundButton_ takes 14454 to 14457. buttonTint here is distinct from
     * MaterialCheckBox_buttonTint (0x3C68), MaterialRadioButton_buttonTint (0x3C70) and the bare
     * attr buttonTint 257.
     */
    public static final int CompoundButton_android_button = 14454;
    public static final int CompoundButton_buttonCompat = 14455;
    public static final int CompoundButton_buttonTint = 14456;
    /**
     * From ButtonBarContainerTheme_metaButtonBarStyle at 14280 to this entry at 14457 there are
     * 178 names and 178 numbers. Every value in that span is used exactly once, in places out of
     * written order as noted above.
     */
    public static final int CompoundButton_buttonTintMode = 14457;
    /**
     * ConstraintLayout_Layout_ starts again at 14582 instead of continuing from 14457. Its 25
     * android_ entries use 14582 to 14606 in an order different from the written one:
     * android_orientation is the lowest (14582) and android_marginVertical the highest (14606).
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
    /**
     * By value the android_ layout entries go layout_width 14589, layout_height 14590, margin
     * 14591, then marginLeft, marginTop, marginRight and marginBottom at 14592 to 14595.
     * marginStart (14602) and marginEnd (14603) come much later, after paddingStart (14600) and
     * paddingEnd (14601).
     */
    public static final int ConstraintLayout_Layout_android_layout_width = 14589;
    public static final int ConstraintLayout_Layout_android_maxHeight = 14597;
    public static final int ConstraintLayout_Layout_android_maxWidth = 14596;
    public static final int ConstraintLayout_Layout_android_minHeight = 14599;
    public static final int ConstraintLayout_Layout_android_minWidth = 14598;
    public static final int ConstraintLayout_Layout_android_orientation = 14582;
    /**
     * By value the padding entries go padding 14583, paddingLeft 14584, paddingTop 14585,
     * paddingRight 14586 and paddingBottom 14587, then visibility 14588. That is left, top, right,
     * bottom, not the alphabetical bottom, left, right, top of the written lines.
     */
    public static final int ConstraintLayout_Layout_android_padding = 14583;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 14587;
    public static final int ConstraintLayout_Layout_android_paddingEnd = 14601;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 14584;
    public static final int ConstraintLayout_Layout_android_paddingRight = 14586;
    public static final int ConstraintLayout_Layout_android_paddingStart = 14600;
    public static final int ConstraintLayout_Layout_android_paddingTop = 14585;
    public static final int ConstraintLayout_Layout_android_visibility = 14588;
    /**
     * From barrierAllowsGoneWidgets the ConstraintLayout_Layout_ entries follow the written order,
     * 14607 up to layout_wrapBehaviorInParent at 14696: 90 names on 90 consecutive numbers.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 14607;
    public static final int ConstraintLayout_Layout_barrierDirection = 14608;
    public static final int ConstraintLayout_Layout_barrierMargin = 14609;
    public static final int ConstraintLayout_Layout_chainUseRtl = 14610;
    /**
     * The five circularflow_ entries take 14611 to 14615. They are the only circularflow names in
     * the styleable block and sit between chainUseRtl (14610) and constraintSet (14616).
     */
    public static final int ConstraintLayout_Layout_circularflow_angles = 14611;
    public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 14612;
    public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 14613;
    public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 14614;
    public static final int ConstraintLayout_Layout_circularflow_viewCenter = 14615;
    /**
     * ConstraintLayout_Layout_constraintSet (14616) differs from include_constraintSet (16269) at
     * the end of this class, although both end in constraintSet.
     */
    public static final int ConstraintLayout_Layout_constraintSet = 14616;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 14617;
    public static final int ConstraintLayout_Layout_constraint_referenced_tags = 14618;
    /**
     * The 18 flow_ entries take 14619 to 14636 in written order. The first/last
     * Horizontal/Vertical Bias and Style names alternate with the plain horizontal and vertical
     * ones as alphabetical placement puts them.
     */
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
    /**
     * The *_creator entries (Baseline 14641, Bottom 14645, Left 14665, Right 14668, Top 14674) sit
     * among the to*Of entries in alphabetical place. Their numbers follow that same placement, so
     * no separate range is kept for them.
     */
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
    /**
     * layout_constraintHeight (14657) and its _default, _max, _min and _percent variants run 14658
     * to 14661 in written order. The Width set repeats the pattern at 14680 to 14684.
     */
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
    /**
     * layout_editor_absoluteX and absoluteY take 14685 and 14686. Layout_ further down has the
     * same two names at 0x3BE7 and 0x3BE8.
     */
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 14685;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 14686;
    /**
     * The seven goneMargin entries take 14687 to 14693 in alphabetical order: Baseline, Bottom,
     * End, Left, Right, Start, Top.
     */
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
     * ConstraintLayout_ReactiveGuide_ (14697–14700) and ConstraintLayout_placeholder_ (14701,
     * 14702) continue the same run directly. The bare names in attr, such as
     * reactiveGuide_animateChange at 1195, are much smaller numbers.
     */
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 14697;
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 14698;
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 14699;
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 14700;
    public static final int ConstraintLayout_placeholder_content = 14701;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 14702;
    /**
     * The ConstraintOverride_ android_ entries are out of written order. By value: id 14704,
     * layout_width 14706, layout_height 14707, marginLeft 14708, marginTop 14709, marginRight
     * 14710, marginBottom 14711, maxWidth 14712, maxHeight 14713, alpha 14716, marginStart 14726,
     * marginEnd 14727, elevation 14729.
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

    

        /**
         * From here the styleable numbers are written in hex: 0x38e6 is 3×4096 + 8×256 + 14×16 + 6
         * = 14566. The Constraint_ entries up to visibilityMode take 0x38e6 to 0x38f5, 16 names on
         * 16 consecutive values.
         */
        public static final int Constraint_layout_goneMarginStart = 0x38e6;
        /**
         * Constraint_layout_goneMarginTop (0x38e7) shares its suffix with
         * ConstraintLayout_Layout_layout_goneMarginTop (14693) and Layout_layout_goneMarginTop
         * (0x3BEF). Three prefixes, three numbers.
         */
        public static final int Constraint_layout_goneMarginTop = 0x38e7;
        public static final int Constraint_layout_marginBaseline = 0x38e8;
        public static final int Constraint_layout_wrapBehaviorInParent = 0x38e9;
        /**
         * Constraint_motionProgress (0x38ea) is one of four motionProgress constants. The others
         * are KeyAttribute_ 0x3b60, KeyCycle_ 0x3b71 and KeyTimeCycle_ 0x3b92, plus
         * MotionLayout_motionProgress 0x3CEA and attr motionProgress 1082.
         */
        public static final int Constraint_motionProgress = 0x38ea;
        public static final int Constraint_motionStagger = 0x38eb;
        public static final int Constraint_pathMotionArc = 0x38ec;
        public static final int Constraint_pivotAnchor = 0x38ed;
        public static final int Constraint_polarRelativeTo = 0x38ee;
        public static final int Constraint_quantizeMotionInterpolator = 0x38ef;
        public static final int Constraint_quantizeMotionPhase = 0x38f0;
        public static final int Constraint_quantizeMotionSteps = 0x38f1;
        public static final int Constraint_transformPivotTarget = 0x38f2;
        public static final int Constraint_transitionEasing = 0x38f3;
        public static final int Constraint_transitionPathRotate = 0x38f4;
        public static final int Constraint_visibilityMode = 0x38f5;
        /**
         * The CoordinatorLayout_Layout_ entries are written before CoordinatorLayout_keylines and
         * statusBarBackground but hold higher numbers: 0x3a58 to 0x3a5e against 0x3a56 and 0x3a57.
         * The written order puts Layout_ first while the numbers put keylines first.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x3a58;
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x3a59;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x3a5a;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x3a5b;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x3a5c;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x3a5d;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x3a5e;
        /**
         * CoordinatorLayout_keylines is 0x3a56, which is 12288 + 2560 + 80 + 6 = 14934. It is the
         * lowest value of the CoordinatorLayout group.
         */
        public static final int CoordinatorLayout_keylines = 0x3a56;
        public static final int CoordinatorLayout_statusBarBackground = 0x3a57;
        /**
         * The eight CropAreaView_ entries (0x3a5f–0x3a66) share the gest_ prefix with the Gesture
         * blocks further down. Their numbers do not overlap, so a gest_ suffix alone does not
         * identify a constant.
         */
        public static final int CropAreaView_gest_aspect = 0x3a5f;
        public static final int CropAreaView_gest_backgroundColor = 0x3a60;
        public static final int CropAreaView_gest_borderColor = 0x3a61;
        public static final int CropAreaView_gest_borderWidth = 0x3a62;
        public static final int CropAreaView_gest_rounded = 0x3a63;
        public static final int CropAreaView_gest_rulesHorizontal = 0x3a64;
        public static final int CropAreaView_gest_rulesVertical = 0x3a65;
        public static final int CropAreaView_gest_rulesWidth = 0x3a66;
        /**
         * CropImageView_ spans 0x3a67 to 0x3a86. Since 0x86 − 0x67 = 0x1f = 31, that is 32 values
         * for the 32 names from cropAspectRatioX to cropTouchRadius, in written order.
         */
        public static final int CropImageView_cropAspectRatioX = 0x3a67;
        public static final int CropImageView_cropAspectRatioY = 0x3a68;
        public static final int CropImageView_cropAutoZoomEnabled = 0x3a69;
        public static final int CropImageView_cropBackgroundColor = 0x3a6a;
        public static final int CropImageView_cropBorderCornerColor = 0x3a6b;
        public static final int CropImageView_cropBorderCornerLength = 0x3a6c;
        public static final int CropImageView_cropBorderCornerOffset = 0x3a6d;
        public static final int CropImageView_cropBorderCornerThickness = 0x3a6e;
        public static final int CropImageView_cropBorderLineColor = 0x3a6f;
        public static final int CropImageView_cropBorderLineThickness = 0x3a70;
        public static final int CropImageView_cropFixAspectRatio = 0x3a71;
        public static final int CropImageView_cropFlipHorizontally = 0x3a72;
        public static final int CropImageView_cropFlipVertically = 0x3a73;
        public static final int CropImageView_cropGuidelines = 0x3a74;
        public static final int CropImageView_cropGuidelinesColor = 0x3a75;
        public static final int CropImageView_cropGuidelinesThickness = 0x3a76;
        public static final int CropImageView_cropInitialCropWindowPaddingRatio = 0x3a77;
        public static final int CropImageView_cropMaxCropResultHeightPX = 0x3a78;
        public static final int CropImageView_cropMaxCropResultWidthPX = 0x3a79;
        public static final int CropImageView_cropMaxZoom = 0x3a7a;
        public static final int CropImageView_cropMinCropResultHeightPX = 0x3a7b;
        public static final int CropImageView_cropMinCropResultWidthPX = 0x3a7c;
        public static final int CropImageView_cropMinCropWindowHeight = 0x3a7d;
        public static final int CropImageView_cropMinCropWindowWidth = 0x3a7e;
        public static final int CropImageView_cropMultiTouchEnabled = 0x3a7f;
        public static final int CropImageView_cropSaveBitmapToInstanceState = 0x3a80;
        public static final int CropImageView_cropScaleType = 0x3a81;
        public static final int CropImageView_cropShape = 0x3a82;
        public static final int CropImageView_cropShowCropOverlay = 0x3a83;
        public static final int CropImageView_cropShowProgressBar = 0x3a84;
        public static final int CropImageView_cropSnapRadius = 0x3a85;
        public static final int CropImageView_cropTouchRadius = 0x3a86;
        /**
         * The CustomAttribute_ entries take 0x3a87 to 0x3a91: 11 names, 11 consecutive values.
         * attributeName and methodName also appear in attr as 169 and 1045.
         */
        public static final int CustomAttribute_attributeName = 0x3a87;
        public static final int CustomAttribute_customBoolean = 0x3a88;
        public static final int CustomAttribute_customColorDrawableValue = 0x3a89;
        public static final int CustomAttribute_customColorValue = 0x3a8a;
        public static final int CustomAttribute_customDimension = 0x3a8b;
        public static final int CustomAttribute_customFloatValue = 0x3a8c;
        public static final int CustomAttribute_customIntegerValue = 0x3a8d;
        public static final int CustomAttribute_customPixelDimension = 0x3a8e;
        public static final int CustomAttribute_customReference = 0x3a8f;
        public static final int CustomAttribute_customStringValue = 0x3a90;
        public static final int CustomAttribute_methodName = 0x3a91;
        /**
         * DialogFragmentNavigator_android_name (0x3a92) is one of five android_name constants. The
         * others are Fragment_ 0x3ad4, FragmentContainerView_ 0x3ad7, FragmentNavigator_ 0x3ad9
         * and NavArgument_ 0x3CFC.
         */
        public static final int DialogFragmentNavigator_android_name = 0x3a92;
        /**
         * The seven DiffuseView_ entries take 0x3a93 to 0x3a99 in written order.
         * DiscreteScrollView_dsv_orientation follows alone at 0x3a9a.
         */
        public static final int DiffuseView_diffuse_color = 0x3a93;
        public static final int DiffuseView_diffuse_coreColor = 0x3a94;
        public static final int DiffuseView_diffuse_coreImage = 0x3a95;
        public static final int DiffuseView_diffuse_coreRadius = 0x3a96;
        public static final int DiffuseView_diffuse_maxWidth = 0x3a97;
        public static final int DiffuseView_diffuse_speed = 0x3a98;
        public static final int DiffuseView_diffuse_width = 0x3a99;
        public static final int DiscreteScrollView_dsv_orientation = 0x3a9a;
        /**
         * The eight DrawerArrowToggle_ entries take 0x3a9b to 0x3aa2. Their bare attr twins are
         * arrowHeadLength 167, arrowShaftLength 168, barLength 195, spinBars 1324 and thickness
         * 1481.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 0x3a9b;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x3a9c;
        public static final int DrawerArrowToggle_barLength = 0x3a9d;
        public static final int DrawerArrowToggle_color = 0x3a9e;
        public static final int DrawerArrowToggle_drawableSize = 0x3a9f;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x3aa0;
        public static final int DrawerArrowToggle_spinBars = 0x3aa1;
        public static final int DrawerArrowToggle_thickness = 0x3aa2;
        /**
         * DrawerLayout_elevation (0x3aa3) is separate from ExtendedFloatingActionButton_elevation
         * (0x3aa5), FloatingActionButton_elevation (0x3ab0) and MaterialButton_elevation (0x3C38).
         */
        public static final int DrawerLayout_elevation = 0x3aa3;
        /**
         * The ExtendedFloatingActionButton_Behavior_Layout_ pair is written first but holds 0x3aaa
         * and 0x3aab. That is above the six plain ExtendedFloatingActionButton_ entries, which
         * take 0x3aa4 to 0x3aa9.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x3aaa;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x3aab;
        /**
         * By value the plain ExtendedFloatingActionButton_ entries go collapsedSize 0x3aa4,
         * elevation 0x3aa5, extendMotionSpec 0x3aa6, hideMotionSpec 0x3aa7, showMotionSpec 0x3aa8
         * and shrinkMotionSpec 0x3aa9, matching their written order.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 0x3aa4;
        public static final int ExtendedFloatingActionButton_elevation = 0x3aa5;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x3aa6;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x3aa7;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 0x3aa8;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x3aa9;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is written first yet holds
         * 0x3abd, the highest in its block, while the plain entries run from 0x3aac to 0x3abc. It
         * is also distinct from the extended button's behavior_autoHide at 0x3aaa.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x3abd;
        public static final int FloatingActionButton_android_enabled = 0x3aac;
        public static final int FloatingActionButton_backgroundTint = 0x3aad;
        public static final int FloatingActionButton_backgroundTintMode = 0x3aae;
        public static final int FloatingActionButton_borderWidth = 0x3aaf;
        public static final int FloatingActionButton_elevation = 0x3ab0;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x3ab1;
        public static final int FloatingActionButton_fabCustomSize = 0x3ab2;
        public static final int FloatingActionButton_fabSize = 0x3ab3;
        public static final int FloatingActionButton_hideMotionSpec = 0x3ab4;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x3ab5;
        public static final int FloatingActionButton_maxImageSize = 0x3ab6;
        public static final int FloatingActionButton_pressedTranslationZ = 0x3ab7;
        public static final int FloatingActionButton_rippleColor = 0x3ab8;
        public static final int FloatingActionButton_shapeAppearance = 0x3ab9;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 0x3aba;
        public static final int FloatingActionButton_showMotionSpec = 0x3abb;
        public static final int FloatingActionButton_useCompatPadding = 0x3abc;
        /**
         * FlowLayout_itemSpacing (0x3abe) and lineSpacing (0x3abf) have bare attr twins,
         * itemSpacing 850 and lineSpacing 949.
         */
        public static final int FlowLayout_itemSpacing = 0x3abe;
        public static final int FlowLayout_lineSpacing = 0x3abf;
        /**
         * The FontFamilyFont_ entries are written before FontFamily_ but numbered after it:
         * FontFamily_ takes 0x3ac0 to 0x3ac6 and FontFamilyFont_ takes 0x3ac7 to 0x3ad0. Among the
         * android_ ones the values go font 0x3ac7, fontWeight 0x3ac8, fontStyle 0x3ac9, ttcIndex
         * 0x3aca and fontVariationSettings 0x3acb.
         */
        public static final int FontFamilyFont_android_font = 0x3ac7;
        public static final int FontFamilyFont_android_fontStyle = 0x3ac9;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x3acb;
        public static final int FontFamilyFont_android_fontWeight = 0x3ac8;
        public static final int FontFamilyFont_android_ttcIndex = 0x3aca;
        /**
         * The bare FontFamilyFont_ names, font through ttcIndex at 0x3acc to 0x3ad0, are separate
         * constants from their android_ twins. For instance fontWeight is 0x3acf here and 0x3ac8
         * with the android_ prefix.
         */
        public static final int FontFamilyFont_font = 0x3acc;
        public static final int FontFamilyFont_fontStyle = 0x3acd;
        public static final int FontFamilyFont_fontVariationSettings = 0x3ace;
        public static final int FontFamilyFont_fontWeight = 0x3acf;
        public static final int FontFamilyFont_ttcIndex = 0x3ad0;
        /**
         * The seven FontFamily_ entries take 0x3ac0 to 0x3ac6 in written order, below every
         * FontFamilyFont_ value.
         */
        public static final int FontFamily_fontProviderAuthority = 0x3ac0;
        public static final int FontFamily_fontProviderCerts = 0x3ac1;
        public static final int FontFamily_fontProviderFetchStrategy = 0x3ac2;
        public static final int FontFamily_fontProviderFetchTimeout = 0x3ac3;
        public static final int FontFamily_fontProviderPackage = 0x3ac4;
        public static final int FontFamily_fontProviderQuery = 0x3ac5;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x3ac6;
        /**
         * ForegroundLinearLayout_ takes 0x3ad1 to 0x3ad3. android_foreground comes before
         * android_foregroundGravity, then the bare foregroundInsidePadding.
         */
        public static final int ForegroundLinearLayout_android_foreground = 0x3ad1;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x3ad2;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x3ad3;
        /**
         * FragmentContainerView_ (0x3ad7, 0x3ad8) and FragmentNavigator_ (0x3ad9) are written
         * ahead of Fragment_ but numbered after it. Fragment_ itself is reordered: android_name
         * 0x3ad4, android_id 0x3ad5, android_tag 0x3ad6.
         */
        public static final int FragmentContainerView_android_name = 0x3ad7;
        public static final int FragmentContainerView_android_tag = 0x3ad8;
        public static final int FragmentNavigator_android_name = 0x3ad9;
        public static final int Fragment_android_id = 0x3ad5;
        public static final int Fragment_android_name = 0x3ad4;
        public static final int Fragment_android_tag = 0x3ad6;
        /**
         * GPUImageView_ has two entries, 0x3ada and 0x3adb, with bare attr twins at 757 and 758.
         */
        public static final int GPUImageView_gpuimage_show_loading = 0x3ada;
        public static final int GPUImageView_gpuimage_surface_type = 0x3adb;
        /**
         * GestureFrameLayout_, GestureImageView_ and GestureView_ each list the same 22 gest_
         * suffixes in the same order, starting at 0x3adc, 0x3af2 and 0x3b08. The starts are 0x16
         * (22) apart, so a suffix's number in one block plus 22 gives its number in the next:
         * gest_maxZoom is 0x3ae7 here and 0x3ae7 + 22 = 0x3afd below.
         */
        public static final int GestureFrameLayout_gest_animationDuration = 0x3adc;
        public static final int GestureFrameLayout_gest_boundsType = 0x3add;
        public static final int GestureFrameLayout_gest_disableBounds = 0x3ade;
        public static final int GestureFrameLayout_gest_disableGestures = 0x3adf;
        public static final int GestureFrameLayout_gest_doubleTapEnabled = 0x3ae0;
        public static final int GestureFrameLayout_gest_doubleTapZoom = 0x3ae1;
        public static final int GestureFrameLayout_gest_exitEnabled = 0x3ae2;
        public static final int GestureFrameLayout_gest_fillViewport = 0x3ae3;
        public static final int GestureFrameLayout_gest_fitMethod = 0x3ae4;
        public static final int GestureFrameLayout_gest_flingEnabled = 0x3ae5;
        public static final int GestureFrameLayout_gest_gravity = 0x3ae6;
        /**
         * GestureFrameLayout_gest_maxZoom (0x3ae7) and gest_minZoom (0x3ae8) are adjacent because
         * max sorts before min. A range check over these two must not assume min comes first
         * numerically.
         */
        public static final int GestureFrameLayout_gest_maxZoom = 0x3ae7;
        public static final int GestureFrameLayout_gest_minZoom = 0x3ae8;
        public static final int GestureFrameLayout_gest_movementAreaHeight = 0x3ae9;
        public static final int GestureFrameLayout_gest_movementAreaWidth = 0x3aea;
        public static final int GestureFrameLayout_gest_overscrollX = 0x3aeb;
        public static final int GestureFrameLayout_gest_overscrollY = 0x3aec;
        public static final int GestureFrameLayout_gest_overzoomFactor = 0x3aed;
        public static final int GestureFrameLayout_gest_panEnabled = 0x3aee;
        public static final int GestureFrameLayout_gest_restrictRotation = 0x3aef;
        public static final int GestureFrameLayout_gest_rotationEnabled = 0x3af0;
        public static final int GestureFrameLayout_gest_zoomEnabled = 0x3af1;
        /**
         * The GestureImageView_ block runs from 0x3af2 to 0x3b07 with the same offsets as the
         * block above. gest_zoomEnabled, the last suffix, is 21 above 0x3af2.
         */
        public static final int GestureImageView_gest_animationDuration = 0x3af2;
        public static final int GestureImageView_gest_boundsType = 0x3af3;
        public static final int GestureImageView_gest_disableBounds = 0x3af4;
        public static final int GestureImageView_gest_disableGestures = 0x3af5;
        public static final int GestureImageView_gest_doubleTapEnabled = 0x3af6;
        public static final int GestureImageView_gest_doubleTapZoom = 0x3af7;
        public static final int GestureImageView_gest_exitEnabled = 0x3af8;
        public static final int GestureImageView_gest_fillViewport = 0x3af9;
        public static final int GestureImageView_gest_fitMethod = 0x3afa;
        public static final int GestureImageView_gest_flingEnabled = 0x3afb;
        public static final int GestureImageView_gest_gravity = 0x3afc;
        public static final int GestureImageView_gest_maxZoom = 0x3afd;
        public static final int GestureImageView_gest_minZoom = 0x3afe;
        public static final int GestureImageView_gest_movementAreaHeight = 0x3aff;
        public static final int GestureImageView_gest_movementAreaWidth = 0x3b00;
        public static final int GestureImageView_gest_overscrollX = 0x3b01;
        public static final int GestureImageView_gest_overscrollY = 0x3b02;
        public static final int GestureImageView_gest_overzoomFactor = 0x3b03;
        public static final int GestureImageView_gest_panEnabled = 0x3b04;
        public static final int GestureImageView_gest_restrictRotation = 0x3b05;
        public static final int GestureImageView_gest_rotationEnabled = 0x3b06;
        public static final int GestureImageView_gest_zoomEnabled = 0x3b07;
        /**
         * The GestureView_ block runs from 0x3b08 to 0x3b1d. Its gest_maxZoom is 0x3b13, which is
         * 0x3afd + 22, continuing the fixed offset between the three blocks.
         */
        public static final int GestureView_gest_animationDuration = 0x3b08;
        public static final int GestureView_gest_boundsType = 0x3b09;
        public static final int GestureView_gest_disableBounds = 0x3b0a;
        public static final int GestureView_gest_disableGestures = 0x3b0b;
        public static final int GestureView_gest_doubleTapEnabled = 0x3b0c;
        public static final int GestureView_gest_doubleTapZoom = 0x3b0d;
        public static final int GestureView_gest_exitEnabled = 0x3b0e;
        public static final int GestureView_gest_fillViewport = 0x3b0f;
        public static final int GestureView_gest_fitMethod = 0x3b10;
        public static final int GestureView_gest_flingEnabled = 0x3b11;
        public static final int GestureView_gest_gravity = 0x3b12;
        public static final int GestureView_gest_maxZoom = 0x3b13;
        public static final int GestureView_gest_minZoom = 0x3b14;
        public static final int GestureView_gest_movementAreaHeight = 0x3b15;
        public static final int GestureView_gest_movementAreaWidth = 0x3b16;
        public static final int GestureView_gest_overscrollX = 0x3b17;
        public static final int GestureView_gest_overscrollY = 0x3b18;
        public static final int GestureView_gest_overzoomFactor = 0x3b19;
        public static final int GestureView_gest_panEnabled = 0x3b1a;
        public static final int GestureView_gest_restrictRotation = 0x3b1b;
        public static final int GestureView_gest_rotationEnabled = 0x3b1c;
        public static final int GestureView_gest_zoomEnabled = 0x3b1d;
        /**
         * GlitchTextt_ takes 0x3b1e to 0x3b20: android_ems, text and textsize. They differ from
         * the bare attr text (1412) and textsize (1474).
         */
        public static final int GlitchTextt_android_ems = 0x3b1e;
        public static final int GlitchTextt_text = 0x3b1f;
        public static final int GlitchTextt_textsize = 0x3b20;
        /**
         * GradientColorItem_ (0x3b2d, 0x3b2e) is written ahead of GradientColor_ but numbered
         * after it. GradientColor_ by value: startColor 0x3b21, endColor 0x3b22, type 0x3b23,
         * centerX 0x3b24, centerY 0x3b25, gradientRadius 0x3b26, tileMode 0x3b27, centerColor
         * 0x3b28, startX 0x3b29, startY 0x3b2a, endX 0x3b2b, endY 0x3b2c.
         */
        public static final int GradientColorItem_android_color = 0x3b2d;
        public static final int GradientColorItem_android_offset = 0x3b2e;
        public static final int GradientColor_android_centerColor = 0x3b28;
        public static final int GradientColor_android_centerX = 0x3b24;
        public static final int GradientColor_android_centerY = 0x3b25;
        public static final int GradientColor_android_endColor = 0x3b22;
        public static final int GradientColor_android_endX = 0x3b2b;
        public static final int GradientColor_android_endY = 0x3b2c;
        public static final int GradientColor_android_gradientRadius = 0x3b26;
        public static final int GradientColor_android_startColor = 0x3b21;
        public static final int GradientColor_android_startX = 0x3b29;
        public static final int GradientColor_android_startY = 0x3b2a;
        public static final int GradientColor_android_tileMode = 0x3b27;
        public static final int GradientColor_android_type = 0x3b23;
        /**
         * The 11 Grid_ entries take 0x3b2f to 0x3b39. The attr class lists the same 11 grid_
         * suffixes in the same order at 760 to 770, so each styleable value and its attr twin stay
         * the same distance apart.
         */
        public static final int Grid_grid_columnWeights = 0x3b2f;
        public static final int Grid_grid_columns = 0x3b30;
        public static final int Grid_grid_horizontalGaps = 0x3b31;
        public static final int Grid_grid_orientation = 0x3b32;
        public static final int Grid_grid_rowWeights = 0x3b33;
        public static final int Grid_grid_rows = 0x3b34;
        public static final int Grid_grid_skips = 0x3b35;
        public static final int Grid_grid_spans = 0x3b36;
        public static final int Grid_grid_useRtl = 0x3b37;
        public static final int Grid_grid_validateInputs = 0x3b38;
        public static final int Grid_grid_verticalGaps = 0x3b39;
        /**
         * HSLColorPickerSeekBar_ (0x3b3a, 0x3b3b) and LABColorPickerSeekBar_ (0x3BA8, 0x3BA9) have
         * the same shape as the CMYK pair near the top (14282, 14283). Each pair is coloringMode
         * then mode.
         */
        public static final int HSLColorPickerSeekBar_hslColoringMode = 0x3b3a;
        public static final int HSLColorPickerSeekBar_hslMode = 0x3b3b;
        /**
         * IconMoveImageView_typeMove (0x3b3c) has the bare attr twin typeMove 1549.
         */
        public static final int IconMoveImageView_typeMove = 0x3b3c;
        /**
         * ImageFilterView_ spans 0x3b3d to 0x3b4a. Since 0x4a − 0x3d = 13, that is 14 values for
         * its 14 names in written order.
         */
        public static final int ImageFilterView_altSrc = 0x3b3d;
        public static final int ImageFilterView_blendSrc = 0x3b3e;
        public static final int ImageFilterView_brightness = 0x3b3f;
        public static final int ImageFilterView_contrast = 0x3b40;
        public static final int ImageFilterView_crossfade = 0x3b41;
        public static final int ImageFilterView_imagePanX = 0x3b42;
        public static final int ImageFilterView_imagePanY = 0x3b43;
        public static final int ImageFilterView_imageRotate = 0x3b44;
        public static final int ImageFilterView_imageZoom = 0x3b45;
        public static final int ImageFilterView_overlay = 0x3b46;
        public static final int ImageFilterView_round = 0x3b47;
        public static final int ImageFilterView_roundPercent = 0x3b48;
        public static final int ImageFilterView_saturation = 0x3b49;
        public static final int ImageFilterView_warmth = 0x3b4a;
        /**
         * The seven Insets_ entries take 0x3b4b to 0x3b51. The three margin names precede the four
         * padding names and match attr 990 to 992 and 1124 to 1130.
         */
        public static final int Insets_marginLeftSystemWindowInsets = 0x3b4b;
        public static final int Insets_marginRightSystemWindowInsets = 0x3b4c;
        public static final int Insets_marginTopSystemWindowInsets = 0x3b4d;
        public static final int Insets_paddingBottomSystemWindowInsets = 0x3b4e;
        public static final int Insets_paddingLeftSystemWindowInsets = 0x3b4f;
        public static final int Insets_paddingRightSystemWindowInsets = 0x3b50;
        public static final int Insets_paddingTopSystemWindowInsets = 0x3b51;
        /**
         * KeyAttribute_ android_ entries by value: alpha 0x3b52, transformPivotX 0x3b53,
         * transformPivotY 0x3b54, translationX 0x3b55, translationY 0x3b56, scaleX 0x3b57, scaleY
         * 0x3b58, rotation 0x3b59, rotationX 0x3b5a, rotationY 0x3b5b, translationZ 0x3b5c,
         * elevation 0x3b5d. The bare names follow from curveFit at 0x3b5e.
         */
        public static final int KeyAttribute_android_alpha = 0x3b52;
        public static final int KeyAttribute_android_elevation = 0x3b5d;
        public static final int KeyAttribute_android_rotation = 0x3b59;
        public static final int KeyAttribute_android_rotationX = 0x3b5a;
        public static final int KeyAttribute_android_rotationY = 0x3b5b;
        public static final int KeyAttribute_android_scaleX = 0x3b57;
        public static final int KeyAttribute_android_scaleY = 0x3b58;
        public static final int KeyAttribute_android_transformPivotX = 0x3b53;
        public static final int KeyAttribute_android_transformPivotY = 0x3b54;
        public static final int KeyAttribute_android_translationX = 0x3b55;
        public static final int KeyAttribute_android_translationY = 0x3b56;
        public static final int KeyAttribute_android_translationZ = 0x3b5c;
        public static final int KeyAttribute_curveFit = 0x3b5e;
        public static final int KeyAttribute_framePosition = 0x3b5f;
        public static final int KeyAttribute_motionProgress = 0x3b60;
        public static final int KeyAttribute_motionTarget = 0x3b61;
        public static final int KeyAttribute_transformPivotTarget = 0x3b62;
        public static final int KeyAttribute_transitionEasing = 0x3b63;
        public static final int KeyAttribute_transitionPathRotate = 0x3b64;
        /**
         * KeyCycle_ has no transformPivot entries, so its android_ values go alpha 0x3b65,
         * translationX 0x3b66, translationY 0x3b67, scaleX 0x3b68, scaleY 0x3b69, rotation 0x3b6a
         * to rotationY 0x3b6c, translationZ 0x3b6d and elevation 0x3b6e. The wave* names end the
         * block at 0x3b79.
         */
        public static final int KeyCycle_android_alpha = 0x3b65;
        public static final int KeyCycle_android_elevation = 0x3b6e;
        public static final int KeyCycle_android_rotation = 0x3b6a;
        public static final int KeyCycle_android_rotationX = 0x3b6b;
        public static final int KeyCycle_android_rotationY = 0x3b6c;
        public static final int KeyCycle_android_scaleX = 0x3b68;
        public static final int KeyCycle_android_scaleY = 0x3b69;
        public static final int KeyCycle_android_translationX = 0x3b66;
        public static final int KeyCycle_android_translationY = 0x3b67;
        public static final int KeyCycle_android_translationZ = 0x3b6d;
        public static final int KeyCycle_curveFit = 0x3b6f;
        public static final int KeyCycle_framePosition = 0x3b70;
        public static final int KeyCycle_motionProgress = 0x3b71;
        public static final int KeyCycle_motionTarget = 0x3b72;
        public static final int KeyCycle_transitionEasing = 0x3b73;
        public static final int KeyCycle_transitionPathRotate = 0x3b74;
        /**
         * The KeyCycle_ wave entries run waveOffset 0x3b75 to waveVariesBy 0x3b79. KeyTimeCycle_
         * has waveDecay in place of waveVariesBy, and waveDecay is 1584 in attr.
         */
        public static final int KeyCycle_waveOffset = 0x3b75;
        public static final int KeyCycle_wavePeriod = 0x3b76;
        public static final int KeyCycle_wavePhase = 0x3b77;
        public static final int KeyCycle_waveShape = 0x3b78;
        public static final int KeyCycle_waveVariesBy = 0x3b79;
        /**
         * KeyPosition_ spans 0x3b7a to 0x3b85: 12 names on 12 consecutive values. percentHeight,
         * percentWidth, percentX and percentY sit together at 0x3b80 to 0x3b83.
         */
        public static final int KeyPosition_curveFit = 0x3b7a;
        public static final int KeyPosition_drawPath = 0x3b7b;
        public static final int KeyPosition_framePosition = 0x3b7c;
        public static final int KeyPosition_keyPositionType = 0x3b7d;
        public static final int KeyPosition_motionTarget = 0x3b7e;
        public static final int KeyPosition_pathMotionArc = 0x3b7f;
        public static final int KeyPosition_percentHeight = 0x3b80;
        public static final int KeyPosition_percentWidth = 0x3b81;
        public static final int KeyPosition_percentX = 0x3b82;
        public static final int KeyPosition_percentY = 0x3b83;
        public static final int KeyPosition_sizePercent = 0x3b84;
        public static final int KeyPosition_transitionEasing = 0x3b85;
        /**
         * KeyTimeCycle_ repeats KeyCycle_'s android_ pattern: alpha 0x3b86, translationX/Y 0x3b87
         * and 0x3b88, scaleX/Y 0x3b89 and 0x3b8a, rotation to rotationY 0x3b8b to 0x3b8d,
         * translationZ 0x3b8e, elevation 0x3b8f. Each value is exactly 0x21 (33) above its
         * KeyCycle_ twin.
         */
        public static final int KeyTimeCycle_android_alpha = 0x3b86;
        public static final int KeyTimeCycle_android_elevation = 0x3b8f;
        public static final int KeyTimeCycle_android_rotation = 0x3b8b;
        public static final int KeyTimeCycle_android_rotationX = 0x3b8c;
        public static final int KeyTimeCycle_android_rotationY = 0x3b8d;
        public static final int KeyTimeCycle_android_scaleX = 0x3b89;
        public static final int KeyTimeCycle_android_scaleY = 0x3b8a;
        public static final int KeyTimeCycle_android_translationX = 0x3b87;
        public static final int KeyTimeCycle_android_translationY = 0x3b88;
        public static final int KeyTimeCycle_android_translationZ = 0x3b8e;
        public static final int KeyTimeCycle_curveFit = 0x3b90;
        public static final int KeyTimeCycle_framePosition = 0x3b91;
        public static final int KeyTimeCycle_motionProgress = 0x3b92;
        public static final int KeyTimeCycle_motionTarget = 0x3b93;
        public static final int KeyTimeCycle_transitionEasing = 0x3b94;
        public static final int KeyTimeCycle_transitionPathRotate = 0x3b95;
        public static final int KeyTimeCycle_waveDecay = 0x3b96;
        public static final int KeyTimeCycle_waveOffset = 0x3b97;
        public static final int KeyTimeCycle_wavePeriod = 0x3b98;
        public static final int KeyTimeCycle_wavePhase = 0x3b99;
        public static final int KeyTimeCycle_waveShape = 0x3b9a;
        /**
         * KeyTrigger_ spans 0x3b9b to 0x3ba7, 13 names in written order. The three
         * viewTransitionOn* entries end the block and are distinct from the attr twins at 1572 to
         * 1574.
         */
        public static final int KeyTrigger_framePosition = 0x3b9b;
        public static final int KeyTrigger_motionTarget = 0x3b9c;
        public static final int KeyTrigger_motion_postLayoutCollision = 0x3b9d;
        public static final int KeyTrigger_motion_triggerOnCollision = 0x3b9e;
        public static final int KeyTrigger_onCross = 0x3b9f;
        public static final int KeyTrigger_onNegativeCross = 0x3ba0;
        public static final int KeyTrigger_onPositiveCross = 0x3ba1;
        public static final int KeyTrigger_triggerId = 0x3ba2;
        public static final int KeyTrigger_triggerReceiver = 0x3ba3;
        public static final int KeyTrigger_triggerSlack = 0x3ba4;
        public static final int KeyTrigger_viewTransitionOnCross = 0x3ba5;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 0x3ba6;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 0x3ba7;

    
        /**
         * LABColorPickerSeekBar_ (0x3BA8) continues directly from KeyTrigger_'s 0x3ba7. The hex
         * digits change to uppercase here, which Java reads the same way, so 0x3BA8 == 0x3ba8.
         */
        public static final int LABColorPickerSeekBar_labColoringMode = 0x3BA8;
        public static final int LABColorPickerSeekBar_labMode = 0x3BA9;
        /**
         * Layout_ android_ entries by value: orientation 0x3BAA, layout_width 0x3BAB,
         * layout_height 0x3BAC, marginLeft 0x3BAD, marginTop 0x3BAE, marginRight 0x3BAF,
         * marginBottom 0x3BB0, marginStart 0x3BB1, marginEnd 0x3BB2. The bare names follow from
         * 0x3BB3 in written order.
         */
        public static final int Layout_android_layout_height = 0x3BAC;
        public static final int Layout_android_layout_marginBottom = 0x3BB0;
        public static final int Layout_android_layout_marginEnd = 0x3BB2;
        public static final int Layout_android_layout_marginLeft = 0x3BAD;
        public static final int Layout_android_layout_marginRight = 0x3BAF;
        public static final int Layout_android_layout_marginStart = 0x3BB1;
        public static final int Layout_android_layout_marginTop = 0x3BAE;
        public static final int Layout_android_layout_width = 0x3BAB;
        public static final int Layout_android_orientation = 0x3BAA;
        public static final int Layout_barrierAllowsGoneWidgets = 0x3BB3;
        public static final int Layout_barrierDirection = 0x3BB4;
        public static final int Layout_barrierMargin = 0x3BB5;
        public static final int Layout_chainUseRtl = 0x3BB6;
        public static final int Layout_constraint_referenced_ids = 0x3BB7;
        public static final int Layout_constraint_referenced_tags = 0x3BB8;
        public static final int Layout_guidelineUseRtl = 0x3BB9;
        /**
         * The Layout_layout_* names mirror ConstraintLayout_Layout_layout_* with different
         * numbers. For example Layout_layout_constrainedHeight is 0x3BBA = 12288 + 2816 + 176 + 10
         * = 15290, while the ConstraintLayout twin is 14639.
         */
        public static final int Layout_layout_constrainedHeight = 0x3BBA;
        public static final int Layout_layout_constrainedWidth = 0x3BBB;
        public static final int Layout_layout_constraintBaseline_creator = 0x3BBC;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x3BBD;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 0x3BBE;
        public static final int Layout_layout_constraintBaseline_toTopOf = 0x3BBF;
        public static final int Layout_layout_constraintBottom_creator = 0x3BC0;
        public static final int Layout_layout_constraintBottom_toBottomOf = 0x3BC1;
        public static final int Layout_layout_constraintBottom_toTopOf = 0x3BC2;
        public static final int Layout_layout_constraintCircle = 0x3BC3;
        public static final int Layout_layout_constraintCircleAngle = 0x3BC4;
        public static final int Layout_layout_constraintCircleRadius = 0x3BC5;
        public static final int Layout_layout_constraintDimensionRatio = 0x3BC6;
        public static final int Layout_layout_constraintEnd_toEndOf = 0x3BC7;
        public static final int Layout_layout_constraintEnd_toStartOf = 0x3BC8;
        /**
         * Layout_layout_constraintGuide_begin, _end and _percent take 0x3BC9 to 0x3BCB. Their
         * ConstraintLayout twins are 14654 to 14656, and the two triples have the same internal
         * order.
         */
        public static final int Layout_layout_constraintGuide_begin = 0x3BC9;
        public static final int Layout_layout_constraintGuide_end = 0x3BCA;
        public static final int Layout_layout_constraintGuide_percent = 0x3BCB;
        public static final int Layout_layout_constraintHeight = 0x3BCC;
        public static final int Layout_layout_constraintHeight_default = 0x3BCD;
        public static final int Layout_layout_constraintHeight_max = 0x3BCE;
        public static final int Layout_layout_constraintHeight_min = 0x3BCF;
        public static final int Layout_layout_constraintHeight_percent = 0x3BD0;
        public static final int Layout_layout_constraintHorizontal_bias = 0x3BD1;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 0x3BD2;
        public static final int Layout_layout_constraintHorizontal_weight = 0x3BD3;
        public static final int Layout_layout_constraintLeft_creator = 0x3BD4;
        public static final int Layout_layout_constraintLeft_toLeftOf = 0x3BD5;
        public static final int Layout_layout_constraintLeft_toRightOf = 0x3BD6;
        public static final int Layout_layout_constraintRight_creator = 0x3BD7;
        public static final int Layout_layout_constraintRight_toLeftOf = 0x3BD8;
        public static final int Layout_layout_constraintRight_toRightOf = 0x3BD9;
        public static final int Layout_layout_constraintStart_toEndOf = 0x3BDA;
        public static final int Layout_layout_constraintStart_toStartOf = 0x3BDB;
        public static final int Layout_layout_constraintTop_creator = 0x3BDC;
        public static final int Layout_layout_constraintTop_toBottomOf = 0x3BDD;
        public static final int Layout_layout_constraintTop_toTopOf = 0x3BDE;
        public static final int Layout_layout_constraintVertical_bias = 0x3BDF;
        public static final int Layout_layout_constraintVertical_chainStyle = 0x3BE0;
        public static final int Layout_layout_constraintVertical_weight = 0x3BE1;
        public static final int Layout_layout_constraintWidth = 0x3BE2;
        public static final int Layout_layout_constraintWidth_default = 0x3BE3;
        public static final int Layout_layout_constraintWidth_max = 0x3BE4;
        public static final int Layout_layout_constraintWidth_min = 0x3BE5;
        public static final int Layout_layout_constraintWidth_percent = 0x3BE6;
        public static final int Layout_layout_editor_absoluteX = 0x3BE7;
        public static final int Layout_layout_editor_absoluteY = 0x3BE8;
        /**
         * The seven Layout_layout_goneMargin* entries take 0x3BE9 to 0x3BEF. 0x3BEE is 15342 for
         * goneMarginStart, beside 14692 and 0x38e6 for the same suffix under the other two
         * prefixes.
         */
        public static final int Layout_layout_goneMarginBaseline = 0x3BE9;
        public static final int Layout_layout_goneMarginBottom = 0x3BEA;
        public static final int Layout_layout_goneMarginEnd = 0x3BEB;
        public static final int Layout_layout_goneMarginLeft = 0x3BEC;
        public static final int Layout_layout_goneMarginRight = 0x3BED;
        public static final int Layout_layout_goneMarginStart = 0x3BEE;
        public static final int Layout_layout_goneMarginTop = 0x3BEF;
        public static final int Layout_layout_marginBaseline = 0x3BF0;
        public static final int Layout_layout_wrapBehaviorInParent = 0x3BF1;
        /**
         * Layout_maxHeight, maxWidth, minHeight and minWidth (0x3BF2–0x3BF5) are bare names. They
         * differ from ConstraintLayout_Layout_android_maxHeight (14597) and its siblings, and from
         * attr maxHeight (1034).
         */
        public static final int Layout_maxHeight = 0x3BF2;
        public static final int Layout_maxWidth = 0x3BF3;
        public static final int Layout_minHeight = 0x3BF4;
        public static final int Layout_minWidth = 0x3BF5;
        /**
         * LinePageIndicator_ takes 0x3BF6 to 0x3BFC. Its selectedColor (0x3BFA) is separate from
         * TitlePageIndicator_selectedColor (16144) and UnderlinePageIndicator_selectedColor
         * (16212).
         */
        public static final int LinePageIndicator_android_background = 0x3BF6;
        public static final int LinePageIndicator_centered = 0x3BF7;
        public static final int LinePageIndicator_gapWidth = 0x3BF8;
        public static final int LinePageIndicator_lineWidth = 0x3BF9;
        public static final int LinePageIndicator_selectedColor = 0x3BFA;
        public static final int LinePageIndicator_strokeWidth = 0x3BFB;
        public static final int LinePageIndicator_unselectedColor = 0x3BFC;
        /**
         * LinearLayoutCompat_Layout_ is written first but holds 0x3C06 to 0x3C09, above
         * LinearLayoutCompat_'s 0x3BFD to 0x3C05. Inside it the values go gravity 0x3C06, width
         * 0x3C07, height 0x3C08, weight 0x3C09.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x3C06;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x3C08;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x3C09;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x3C07;
        /**
         * LinearLayoutCompat_ android_ entries by value: gravity 0x3BFD, orientation 0x3BFE,
         * baselineAligned 0x3BFF, baselineAlignedChildIndex 0x3C00, weightSum 0x3C01. The four
         * bare names follow at 0x3C02 to 0x3C05.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 0x3BFF;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x3C00;
        public static final int LinearLayoutCompat_android_gravity = 0x3BFD;
        public static final int LinearLayoutCompat_android_orientation = 0x3BFE;
        public static final int LinearLayoutCompat_android_weightSum = 0x3C01;
        public static final int LinearLayoutCompat_divider = 0x3C02;
        public static final int LinearLayoutCompat_dividerPadding = 0x3C03;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x3C04;
        public static final int LinearLayoutCompat_showDividers = 0x3C05;
        /**
         * LinearProgressIndicator_ (0x3C0A, 0x3C0B), ListPopupWindow_ (0x3C0C, 0x3C0D) and
         * LoadingImageView_ (0x3C0E to 0x3C10) each follow the written order.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 0x3C0A;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x3C0B;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x3C0C;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x3C0D;
        public static final int LoadingImageView_circleCrop = 0x3C0E;
        public static final int LoadingImageView_imageAspectRatio = 0x3C0F;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x3C10;
        /**
         * LottieAnimationView_ spans 0x3C11 to 0x3C21, 17 names. The attr class lists the same 17
         * suffixes in the same order at 972 to 988.
         */
        public static final int LottieAnimationView_lottie_autoPlay = 0x3C11;
        public static final int LottieAnimationView_lottie_cacheComposition = 0x3C12;
        public static final int LottieAnimationView_lottie_clipToCompositionBounds = 0x3C13;
        public static final int LottieAnimationView_lottie_colorFilter = 0x3C14;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 0x3C15;
        public static final int LottieAnimationView_lottie_fallbackRes = 0x3C16;
        public static final int LottieAnimationView_lottie_fileName = 0x3C17;
        public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 0x3C18;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 0x3C19;
        public static final int LottieAnimationView_lottie_loop = 0x3C1A;
        public static final int LottieAnimationView_lottie_progress = 0x3C1B;
        public static final int LottieAnimationView_lottie_rawRes = 0x3C1C;
        public static final int LottieAnimationView_lottie_renderMode = 0x3C1D;
        public static final int LottieAnimationView_lottie_repeatCount = 0x3C1E;
        public static final int LottieAnimationView_lottie_repeatMode = 0x3C1F;
        public static final int LottieAnimationView_lottie_speed = 0x3C20;
        public static final int LottieAnimationView_lottie_url = 0x3C21;
        /**
         * MaterialAlertDialogTheme_ (0x3C26–0x3C2B) is written ahead of MaterialAlertDialog_
         * (0x3C22–0x3C25) but numbered after it. The four backgroundInset entries therefore hold
         * the lowest values of the pair.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x3C26;
        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 0x3C27;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x3C28;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x3C29;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x3C2A;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x3C2B;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0x3C22;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0x3C23;
        public static final int MaterialAlertDialog_backgroundInsetStart = 0x3C24;
        public static final int MaterialAlertDialog_backgroundInsetTop = 0x3C25;
        /**
         * MaterialAutoCompleteTextView_ takes 0x3C2C to 0x3C2E. simpleItemLayout and simpleItems
         * have attr twins at 1312 and 1313.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x3C2C;
        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 0x3C2D;
        public static final int MaterialAutoCompleteTextView_simpleItems = 0x3C2E;
        /**
         * MaterialButtonToggleGroup_ (0x3C44–0x3C46) is written before MaterialButton_ but
         * numbered after it. MaterialButton_ android_ by value: background 0x3C2F, insetLeft
         * 0x3C30, insetRight 0x3C31, insetTop 0x3C32, insetBottom 0x3C33, checkable 0x3C34.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x3C44;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x3C45;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x3C46;
        public static final int MaterialButton_android_background = 0x3C2F;
        public static final int MaterialButton_android_checkable = 0x3C34;
        public static final int MaterialButton_android_insetBottom = 0x3C33;
        public static final int MaterialButton_android_insetLeft = 0x3C30;
        public static final int MaterialButton_android_insetRight = 0x3C31;
        public static final int MaterialButton_android_insetTop = 0x3C32;
        /**
         * The 15 bare MaterialButton_ names run 0x3C35 (backgroundTint) to 0x3C43 (strokeWidth) in
         * written order. backgroundTint here differs from FloatingActionButton_backgroundTint
         * (0x3aad) and Tooltip_backgroundTint (16184).
         */
        public static final int MaterialButton_backgroundTint = 0x3C35;
        public static final int MaterialButton_backgroundTintMode = 0x3C36;
        public static final int MaterialButton_cornerRadius = 0x3C37;
        public static final int MaterialButton_elevation = 0x3C38;
        public static final int MaterialButton_icon = 0x3C39;
        public static final int MaterialButton_iconGravity = 0x3C3A;
        public static final int MaterialButton_iconPadding = 0x3C3B;
        public static final int MaterialButton_iconSize = 0x3C3C;
        public static final int MaterialButton_iconTint = 0x3C3D;
        public static final int MaterialButton_iconTintMode = 0x3C3E;
        public static final int MaterialButton_rippleColor = 0x3C3F;
        public static final int MaterialButton_shapeAppearance = 0x3C40;
        public static final int MaterialButton_shapeAppearanceOverlay = 0x3C41;
        public static final int MaterialButton_strokeColor = 0x3C42;
        public static final int MaterialButton_strokeWidth = 0x3C43;
        public static final int MaterialCalendar_android_windowFullscreen = 0x3C47;
        public static final int MaterialCalendar_dayInvalidStyle = 0x3C48;
        public static final int MaterialCalendar_daySelectedStyle = 0x3C49;
        public static final int MaterialCalendar_dayStyle = 0x3C4A;
        public static final int MaterialCalendar_dayTodayStyle = 0x3C4B;
        public static final int MaterialCalendar_nestedScrollable = 0x3C4C;
        public static final int MaterialCalendar_rangeFillColor = 0x3C4D;
        public static final int MaterialCalendar_yearSelectedStyle = 0x3C4E;
        public static final int MaterialCalendar_yearStyle = 0x3C4F;
        public static final int MaterialCalendar_yearTodayStyle = 0x3C50;
        /**
         * MaterialCalendarItem_ insets go by value Left 0x3C51, Right 0x3C52, Top 0x3C53, Bottom
         * 0x3C54, the same Left, Right, Top, Bottom sequence as the MaterialButton_ insets. The
         * six bare names follow at 0x3C55 to 0x3C5A.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 0x3C54;
        public static final int MaterialCalendarItem_android_insetLeft = 0x3C51;
        public static final int MaterialCalendarItem_android_insetRight = 0x3C52;
        public static final int MaterialCalendarItem_android_insetTop = 0x3C53;
        public static final int MaterialCalendarItem_itemFillColor = 0x3C55;
        public static final int MaterialCalendarItem_itemShapeAppearance = 0x3C56;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x3C57;
        public static final int MaterialCalendarItem_itemStrokeColor = 0x3C58;
        public static final int MaterialCalendarItem_itemStrokeWidth = 0x3C59;
        public static final int MaterialCalendarItem_itemTextColor = 0x3C5A;
        /**
         * MaterialCardView_ takes 0x3C5B to 0x3C67, 13 names in written order. state_dragged
         * (0x3C65) has the attr twin state_dragged at 1350.
         */
        public static final int MaterialCardView_android_checkable = 0x3C5B;
        public static final int MaterialCardView_cardForegroundColor = 0x3C5C;
        public static final int MaterialCardView_checkedIcon = 0x3C5D;
        public static final int MaterialCardView_checkedIconGravity = 0x3C5E;
        public static final int MaterialCardView_checkedIconMargin = 0x3C5F;
        public static final int MaterialCardView_checkedIconSize = 0x3C60;
        public static final int MaterialCardView_checkedIconTint = 0x3C61;
        public static final int MaterialCardView_rippleColor = 0x3C62;
        public static final int MaterialCardView_shapeAppearance = 0x3C63;
        public static final int MaterialCardView_shapeAppearanceOverlay = 0x3C64;
        public static final int MaterialCardView_state_dragged = 0x3C65;
        public static final int MaterialCardView_strokeColor = 0x3C66;
        public static final int MaterialCardView_strokeWidth = 0x3C67;
        /**
         * MaterialCheckBox_ (0x3C68–0x3C6A), MaterialDivider_ (0x3C6B–0x3C6F) and
         * MaterialRadioButton_ (0x3C70, 0x3C71) follow the written order. useMaterialThemeColors
         * appears in both button blocks and again as SwitchMaterial_ (16001) and attr (1566).
         */
        public static final int MaterialCheckBox_buttonTint = 0x3C68;
        public static final int MaterialCheckBox_centerIfNoTextEnabled = 0x3C69;
        public static final int MaterialCheckBox_useMaterialThemeColors = 0x3C6A;
        public static final int MaterialDivider_dividerColor = 0x3C6B;
        public static final int MaterialDivider_dividerInsetEnd = 0x3C6C;
        public static final int MaterialDivider_dividerInsetStart = 0x3C6D;
        public static final int MaterialDivider_dividerThickness = 0x3C6E;
        public static final int MaterialDivider_lastItemDecorated = 0x3C6F;
        public static final int MaterialRadioButton_buttonTint = 0x3C70;
        public static final int MaterialRadioButton_useMaterialThemeColors = 0x3C71;
        /**
         * MaterialRippleLayout_ takes 0x3C72 to 0x3C7D, 12 mrl_ names. The attr twins
         * mrl_rippleAlpha to mrl_rippleRoundedCorners are 1088 to 1099 in the same order.
         */
        public static final int MaterialRippleLayout_mrl_rippleAlpha = 0x3C72;
        public static final int MaterialRippleLayout_mrl_rippleBackground = 0x3C73;
        public static final int MaterialRippleLayout_mrl_rippleColor = 0x3C74;
        public static final int MaterialRippleLayout_mrl_rippleDelayClick = 0x3C75;
        public static final int MaterialRippleLayout_mrl_rippleDimension = 0x3C76;
        public static final int MaterialRippleLayout_mrl_rippleDuration = 0x3C77;
        public static final int MaterialRippleLayout_mrl_rippleFadeDuration = 0x3C78;
        public static final int MaterialRippleLayout_mrl_rippleHover = 0x3C79;
        public static final int MaterialRippleLayout_mrl_rippleInAdapter = 0x3C7A;
        public static final int MaterialRippleLayout_mrl_rippleOverlay = 0x3C7B;
        public static final int MaterialRippleLayout_mrl_ripplePersistent = 0x3C7C;
        public static final int MaterialRippleLayout_mrl_rippleRoundedCorners = 0x3C7D;
        public static final int MaterialShape_shapeAppearance = 0x3C7E;
        public static final int MaterialShape_shapeAppearanceOverlay = 0x3C7F;
        /**
         * lineHeight appears four ways: MaterialTextAppearance_android_lineHeight 0x3C81,
         * MaterialTextAppearance_lineHeight 0x3C82, MaterialTextView_android_lineHeight 0x3C84 and
         * MaterialTextView_lineHeight 0x3C85. A reader of line height has to pick the one that
         * matches its prefix.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 0x3C80;
        public static final int MaterialTextAppearance_android_lineHeight = 0x3C81;
        public static final int MaterialTextAppearance_lineHeight = 0x3C82;
        /**
         * MaterialTextView_android_lineHeight is written first but holds 0x3C84, while
         * android_textAppearance below holds 0x3C83.
         */
        public static final int MaterialTextView_android_lineHeight = 0x3C84;
        public static final int MaterialTextView_android_textAppearance = 0x3C83;
        public static final int MaterialTextView_lineHeight = 0x3C85;
        /**
         * MaterialTimePicker_ (0x3C86, 0x3C87) and MaterialToolbar_ (0x3C88–0x3C8C) follow the
         * written order. titleCentered and subtitleCentered have attr twins at 1502 and 1367.
         */
        public static final int MaterialTimePicker_clockIcon = 0x3C86;
        public static final int MaterialTimePicker_keyboardIcon = 0x3C87;
        public static final int MaterialToolbar_logoAdjustViewBounds = 0x3C88;
        public static final int MaterialToolbar_logoScaleType = 0x3C89;
        public static final int MaterialToolbar_navigationIconTint = 0x3C8A;
        public static final int MaterialToolbar_subtitleCentered = 0x3C8B;
        public static final int MaterialToolbar_titleCentered = 0x3C8C;
        /**
         * MenuGroup_ android_ by value: enabled 0x3C8D, id 0x3C8E, visible 0x3C8F, menuCategory
         * 0x3C90, orderInCategory 0x3C91, checkableBehavior 0x3C92. checkableBehavior, written
         * first, is the highest.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x3C92;
        public static final int MenuGroup_android_enabled = 0x3C8D;
        public static final int MenuGroup_android_id = 0x3C8E;
        public static final int MenuGroup_android_menuCategory = 0x3C90;
        public static final int MenuGroup_android_orderInCategory = 0x3C91;
        public static final int MenuGroup_android_visible = 0x3C8F;
        /**
         * The bare MenuItem_ names (actionLayout to tooltipText) hold 0x3CA0 to 0x3CA9, above
         * every MenuItem_android_ entry (0x3C93–0x3C9F). This holds even where a bare name is
         * written first, as actionLayout is before android_alphabeticShortcut.
         */
        public static final int MenuItem_actionLayout = 0x3CA0;
        public static final int MenuItem_actionProviderClass = 0x3CA1;
        public static final int MenuItem_actionViewClass = 0x3CA2;
        public static final int MenuItem_alphabeticModifiers = 0x3CA3;
        /**
         * MenuItem_android_ by value: icon 0x3C93, enabled 0x3C94, id 0x3C95, checked 0x3C96,
         * visible 0x3C97, menuCategory 0x3C98, orderInCategory 0x3C99, title 0x3C9A,
         * titleCondensed 0x3C9B, alphabeticShortcut 0x3C9C, numericShortcut 0x3C9D, checkable
         * 0x3C9E, onClick 0x3C9F.
         */
        public static final int MenuItem_android_alphabeticShortcut = 0x3C9C;
        public static final int MenuItem_android_checkable = 0x3C9E;
        public static final int MenuItem_android_checked = 0x3C96;
        public static final int MenuItem_android_enabled = 0x3C94;
        public static final int MenuItem_android_icon = 0x3C93;
        public static final int MenuItem_android_id = 0x3C95;
        public static final int MenuItem_android_menuCategory = 0x3C98;
        public static final int MenuItem_android_numericShortcut = 0x3C9D;
        public static final int MenuItem_android_onClick = 0x3C9F;
        public static final int MenuItem_android_orderInCategory = 0x3C99;
        public static final int MenuItem_android_title = 0x3C9A;
        public static final int MenuItem_android_titleCondensed = 0x3C9B;
        public static final int MenuItem_android_visible = 0x3C97;
        public static final int MenuItem_contentDescription = 0x3CA4;
        public static final int MenuItem_iconTint = 0x3CA5;
        public static final int MenuItem_iconTintMode = 0x3CA6;
        public static final int MenuItem_numericModifiers = 0x3CA7;
        public static final int MenuItem_showAsAction = 0x3CA8;
        public static final int MenuItem_tooltipText = 0x3CA9;
        /**
         * MenuView_ android_ by value: windowAnimationStyle 0x3CAA, itemTextAppearance 0x3CAB,
         * horizontalDivider 0x3CAC, verticalDivider 0x3CAD, headerBackground 0x3CAE,
         * itemBackground 0x3CAF, itemIconDisabledAlpha 0x3CB0. preserveIconSpacing and
         * subMenuArrow follow at 0x3CB1 and 0x3CB2.
         */
        public static final int MenuView_android_headerBackground = 0x3CAE;
        public static final int MenuView_android_horizontalDivider = 0x3CAC;
        public static final int MenuView_android_itemBackground = 0x3CAF;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x3CB0;
        public static final int MenuView_android_itemTextAppearance = 0x3CAB;
        public static final int MenuView_android_verticalDivider = 0x3CAD;
        public static final int MenuView_android_windowAnimationStyle = 0x3CAA;
        public static final int MenuView_preserveIconSpacing = 0x3CB1;
        public static final int MenuView_subMenuArrow = 0x3CB2;
        /**
         * The six MockView_ entries take 0x3CB3 to 0x3CB8. They are immediately followed in value,
         * though not in the written order, by the Motion_ block.
         */
        public static final int MockView_mock_diagonalsColor = 0x3CB3;
        public static final int MockView_mock_label = 0x3CB4;
        public static final int MockView_mock_labelBackgroundColor = 0x3CB5;
        public static final int MockView_mock_labelColor = 0x3CB6;
        public static final int MockView_mock_showDiagonals = 0x3CB7;
        public static final int MockView_mock_showLabel = 0x3CB8;
        /**
         * MotionEffect_ (0x3CC3–0x3CCA) is written before the Motion_ block at the end of this
         * group. Motion_ holds the lowest numbers of the group, 0x3CB9 to 0x3CC2, although it is
         * written last.
         */
        public static final int MotionEffect_motionEffect_alpha = 0x3CC3;
        public static final int MotionEffect_motionEffect_end = 0x3CC4;
        public static final int MotionEffect_motionEffect_move = 0x3CC5;
        public static final int MotionEffect_motionEffect_start = 0x3CC6;
        public static final int MotionEffect_motionEffect_strict = 0x3CC7;
        public static final int MotionEffect_motionEffect_translationX = 0x3CC8;
        public static final int MotionEffect_motionEffect_translationY = 0x3CC9;
        public static final int MotionEffect_motionEffect_viewTransition = 0x3CCA;
        /**
         * MotionHelper_onHide (0x3CCB) and onShow (0x3CCC) sit between MotionEffect_ and
         * MotionLabel_ in both order and value. The attr twins are onHide 1115 and onShow 1118.
         */
        public static final int MotionHelper_onHide = 0x3CCB;
        public static final int MotionHelper_onShow = 0x3CCC;
        /**
         * MotionLabel_ android_ by value: textSize 0x3CCD, typeface 0x3CCE, textStyle 0x3CCF,
         * textColor 0x3CD0, gravity 0x3CD1, text 0x3CD2, shadowRadius 0x3CD3, fontFamily 0x3CD4,
         * autoSizeTextType 0x3CD5. The bare names run from borderRound 0x3CD6 to textureWidth
         * 0x3CE5.
         */
        public static final int MotionLabel_android_autoSizeTextType = 0x3CD5;
        public static final int MotionLabel_android_fontFamily = 0x3CD4;
        public static final int MotionLabel_android_gravity = 0x3CD1;
        public static final int MotionLabel_android_shadowRadius = 0x3CD3;
        public static final int MotionLabel_android_text = 0x3CD2;
        public static final int MotionLabel_android_textColor = 0x3CD0;
        public static final int MotionLabel_android_textSize = 0x3CCD;
        public static final int MotionLabel_android_textStyle = 0x3CCF;
        public static final int MotionLabel_android_typeface = 0x3CCE;
        /**
         * MotionLabel_borderRound (0x3CD6) and borderRoundPercent (0x3CD7) have twins under
         * TextEffects_ (16056, 16057) and in attr (220, 221). The same goes for textOutlineColor
         * and textOutlineThickness.
         */
        public static final int MotionLabel_borderRound = 0x3CD6;
        public static final int MotionLabel_borderRoundPercent = 0x3CD7;
        public static final int MotionLabel_scaleFromTextSize = 0x3CD8;
        public static final int MotionLabel_textBackground = 0x3CD9;
        public static final int MotionLabel_textBackgroundPanX = 0x3CDA;
        public static final int MotionLabel_textBackgroundPanY = 0x3CDB;
        public static final int MotionLabel_textBackgroundRotate = 0x3CDC;
        public static final int MotionLabel_textBackgroundZoom = 0x3CDD;
        public static final int MotionLabel_textOutlineColor = 0x3CDE;
        public static final int MotionLabel_textOutlineThickness = 0x3CDF;
        public static final int MotionLabel_textPanX = 0x3CE0;
        public static final int MotionLabel_textPanY = 0x3CE1;
        public static final int MotionLabel_textureBlurFactor = 0x3CE2;
        public static final int MotionLabel_textureEffect = 0x3CE3;
        public static final int MotionLabel_textureHeight = 0x3CE4;
        public static final int MotionLabel_textureWidth = 0x3CE5;
        /**
         * MotionLayout_ (0x3CE6–0x3CEB), MotionScene_ (0x3CEC, 0x3CED) and MotionTelltales_
         * (0x3CEE–0x3CF0) follow the written order. MotionLayout_layoutDescription differs from
         * ConstraintLayout_Layout_layoutDescription (14638).
         */
        public static final int MotionLayout_applyMotionScene = 0x3CE6;
        public static final int MotionLayout_currentState = 0x3CE7;
        public static final int MotionLayout_layoutDescription = 0x3CE8;
        public static final int MotionLayout_motionDebug = 0x3CE9;
        public static final int MotionLayout_motionProgress = 0x3CEA;
        public static final int MotionLayout_showPaths = 0x3CEB;
        public static final int MotionScene_defaultDuration = 0x3CEC;
        public static final int MotionScene_layoutDuringTransition = 0x3CED;
        public static final int MotionTelltales_telltales_tailColor = 0x3CEE;
        public static final int MotionTelltales_telltales_tailScale = 0x3CEF;
        public static final int MotionTelltales_telltales_velocityMode = 0x3CF0;
        /**
         * The Motion_ block is written last but holds 0x3CB9 to 0x3CC2, which starts right after
         * MockView_mock_showLabel at 0x3CB8. A loop over the Motion group in written order would
         * meet these lowest values last.
         */
        public static final int Motion_animateCircleAngleTo = 0x3CB9;
        public static final int Motion_animateRelativeTo = 0x3CBA;
        public static final int Motion_drawPath = 0x3CBB;
        public static final int Motion_motionPathRotate = 0x3CBC;
        public static final int Motion_motionStagger = 0x3CBD;
        public static final int Motion_pathMotionArc = 0x3CBE;
        public static final int Motion_quantizeMotionInterpolator = 0x3CBF;
        public static final int Motion_quantizeMotionPhase = 0x3CC0;
        public static final int Motion_quantizeMotionSteps = 0x3CC1;
        public static final int Motion_transitionEasing = 0x3CC2;
        /**
         * NavAction_ takes 0x3CF1 to 0x3CFB, 11 names in written order. popUpTo, popUpToInclusive
         * and popUpToSaveState are adjacent at 0x3CF8 to 0x3CFA.
         */
        public static final int NavAction_android_id = 0x3CF1;
        public static final int NavAction_destination = 0x3CF2;
        public static final int NavAction_enterAnim = 0x3CF3;
        public static final int NavAction_exitAnim = 0x3CF4;
        public static final int NavAction_launchSingleTop = 0x3CF5;
        public static final int NavAction_popEnterAnim = 0x3CF6;
        public static final int NavAction_popExitAnim = 0x3CF7;
        public static final int NavAction_popUpTo = 0x3CF8;
        public static final int NavAction_popUpToInclusive = 0x3CF9;
        public static final int NavAction_popUpToSaveState = 0x3CFA;
        public static final int NavAction_restoreState = 0x3CFB;
        /**
         * NavArgument_android_defaultValue (0x3CFD) and android_name (0x3CFC) reverse their
         * written order. argType and nullable continue at 0x3CFE and 0x3CFF.
         */
        public static final int NavArgument_android_defaultValue = 0x3CFD;
        public static final int NavArgument_android_name = 0x3CFC;
        public static final int NavArgument_argType = 0x3CFE;
        public static final int NavArgument_nullable = 0x3CFF;
        /**
         * NavDeepLink_action is written first but holds 0x3D01, above android_autoVerify at
         * 0x3D00. mimeType and uri follow at 0x3D02 and 0x3D03.
         */
        public static final int NavDeepLink_action = 0x3D01;
        public static final int NavDeepLink_android_autoVerify = 0x3D00;
        public static final int NavDeepLink_mimeType = 0x3D02;
        public static final int NavDeepLink_uri = 0x3D03;
        /**
         * NavGraphNavigator_startDestination ends the hex run at 0x3D04. That is 12288 + 3328 + 4
         * = 15620.
         */
        public static final int NavGraphNavigator_startDestination = 0x3D04;

    
        /**
         * The third run goes back to decimal and drops the spaces around "=", which changes
         * nothing for the compiler. State_android_id is 15954, above the 15620 that ended the hex
         * run.
         */
        public static final int State_android_id=15954;
        public static final int State_constraints=15955;
        /**
         * The five StickerView_ entries take 15964 to 15968. Their bare attr twins are scattered
         * by alphabetical place: borderAlpha 218, borderColor 219, bringToFrontCurrentSticker 244,
         * showBorder 1303, showIcons 1306.
         */
        public static final int StickerView_borderAlpha=15964;
        public static final int StickerView_borderColor=15965;
        public static final int StickerView_bringToFrontCurrentSticker=15966;
        public static final int StickerView_showBorder=15967;
        public static final int StickerView_showIcons=15968;
        /**
         * SwitchButton_ spans 15969 to 15986, 18 sb_ names. The attr class has the same 18
         * suffixes in the same order at 1258 to 1275.
         */
        public static final int SwitchButton_sb_background=15969;
        public static final int SwitchButton_sb_border_width=15970;
        public static final int SwitchButton_sb_button_color=15971;
        public static final int SwitchButton_sb_checked=15972;
        public static final int SwitchButton_sb_checked_color=15973;
        public static final int SwitchButton_sb_checkline_color=15974;
        public static final int SwitchButton_sb_checkline_width=15975;
        public static final int SwitchButton_sb_effect_duration=15976;
        public static final int SwitchButton_sb_enable_effect=15977;
        public static final int SwitchButton_sb_shadow_color=15978;
        public static final int SwitchButton_sb_shadow_effect=15979;
        public static final int SwitchButton_sb_shadow_offset=15980;
        public static final int SwitchButton_sb_shadow_radius=15981;
        public static final int SwitchButton_sb_show_indicator=15982;
        public static final int SwitchButton_sb_uncheck_color=15983;
        public static final int SwitchButton_sb_uncheckcircle_color=15984;
        public static final int SwitchButton_sb_uncheckcircle_radius=15985;
        public static final int SwitchButton_sb_uncheckcircle_width=15986;
        /**
         * SwitchCompat_android_textOn holds 15987 and textOff holds 15988, the reverse of their
         * written order. android_thumb is 15989 and the bare names follow from 15990 to 16000.
         */
        public static final int SwitchCompat_android_textOff=15988;
        public static final int SwitchCompat_android_textOn=15987;
        public static final int SwitchCompat_android_thumb=15989;
        public static final int SwitchCompat_showText=15990;
        public static final int SwitchCompat_splitTrack=15991;
        public static final int SwitchCompat_switchMinWidth=15992;
        public static final int SwitchCompat_switchPadding=15993;
        public static final int SwitchCompat_switchTextAppearance=15994;
        public static final int SwitchCompat_thumbTextPadding=15995;
        public static final int SwitchCompat_thumbTint=15996;
        public static final int SwitchCompat_thumbTintMode=15997;
        public static final int SwitchCompat_track=15998;
        public static final int SwitchCompat_trackTint=15999;
        public static final int SwitchCompat_trackTintMode=16000;
        /**
         * SwitchMaterial_useMaterialThemeColors (16001) and the three TabItem_ entries
         * (16002–16004) follow the written order. TabItem_android_layout differs from
         * ViewStubCompat_android_layout (16234).
         */
        public static final int SwitchMaterial_useMaterialThemeColors=16001;
        public static final int TabItem_android_icon=16002;
        public static final int TabItem_android_layout=16003;
        public static final int TabItem_android_text=16004;
        /**
         * TabLayout_ spans 16005 to 16030, 26 names in written order. The attr class holds the
         * same tab* suffixes at 1379 to 1406, with tabSecondaryStyle and tabStyle among them as
         * attr-only names.
         */
        public static final int TabLayout_tabBackground=16005;
        public static final int TabLayout_tabContentStart=16006;
        public static final int TabLayout_tabGravity=16007;
        public static final int TabLayout_tabIconTint=16008;
        public static final int TabLayout_tabIconTintMode=16009;
        public static final int TabLayout_tabIndicator=16010;
        public static final int TabLayout_tabIndicatorAnimationDuration=16011;
        public static final int TabLayout_tabIndicatorAnimationMode=16012;
        public static final int TabLayout_tabIndicatorColor=16013;
        public static final int TabLayout_tabIndicatorFullWidth=16014;
        public static final int TabLayout_tabIndicatorGravity=16015;
        public static final int TabLayout_tabIndicatorHeight=16016;
        public static final int TabLayout_tabInlineLabel=16017;
        public static final int TabLayout_tabMaxWidth=16018;
        public static final int TabLayout_tabMinWidth=16019;
        public static final int TabLayout_tabMode=16020;
        public static final int TabLayout_tabPadding=16021;
        public static final int TabLayout_tabPaddingBottom=16022;
        public static final int TabLayout_tabPaddingEnd=16023;
        public static final int TabLayout_tabPaddingStart=16024;
        public static final int TabLayout_tabPaddingTop=16025;
        public static final int TabLayout_tabRippleColor=16026;
        public static final int TabLayout_tabSelectedTextColor=16027;
        public static final int TabLayout_tabTextAppearance=16028;
        public static final int TabLayout_tabTextColor=16029;
        public static final int TabLayout_tabUnboundedRipple=16030;
        /**
         * TextAppearance_ android_ by value: textSize 16031, typeface 16032, textStyle 16033,
         * textColor 16034, textColorHint 16035, textColorLink 16036, shadowColor 16037, shadowDx
         * 16038, shadowDy 16039, shadowRadius 16040, fontFamily 16041, textFontWeight 16042. The
         * bare fontFamily (16043) is a separate constant.
         */
        public static final int TextAppearance_android_fontFamily=16041;
        public static final int TextAppearance_android_shadowColor=16037;
        public static final int TextAppearance_android_shadowDx=16038;
        public static final int TextAppearance_android_shadowDy=16039;
        public static final int TextAppearance_android_shadowRadius=16040;
        public static final int TextAppearance_android_textColor=16034;
        public static final int TextAppearance_android_textColorHint=16035;
        public static final int TextAppearance_android_textColorLink=16036;
        public static final int TextAppearance_android_textFontWeight=16042;
        public static final int TextAppearance_android_textSize=16031;
        public static final int TextAppearance_android_textStyle=16033;
        public static final int TextAppearance_android_typeface=16032;
        public static final int TextAppearance_fontFamily=16043;
        public static final int TextAppearance_fontVariationSettings=16044;
        public static final int TextAppearance_textAllCaps=16045;
        public static final int TextAppearance_textLocale=16046;
        /**
         * TextEffects_ android_ by value: textSize 16047, typeface 16048, textStyle 16049, text
         * 16050, shadowColor 16051, shadowDx 16052, shadowDy 16053, shadowRadius 16054, fontFamily
         * 16055. The bare borderRound to textOutlineThickness follow at 16056 to 16060.
         */
        public static final int TextEffects_android_fontFamily=16055;
        public static final int TextEffects_android_shadowColor=16051;
        public static final int TextEffects_android_shadowDx=16052;
        public static final int TextEffects_android_shadowDy=16053;
        public static final int TextEffects_android_shadowRadius=16054;
        public static final int TextEffects_android_text=16050;
        public static final int TextEffects_android_textSize=16047;
        public static final int TextEffects_android_textStyle=16049;
        public static final int TextEffects_android_typeface=16048;
        public static final int TextEffects_borderRound=16056;
        public static final int TextEffects_borderRoundPercent=16057;
        public static final int TextEffects_textFillColor=16058;
        public static final int TextEffects_textOutlineColor=16059;
        public static final int TextEffects_textOutlineThickness=16060;
        /**
         * TextInputEditText_textInputLayoutFocusedRectEnabled (16061) has the attr twin
         * textInputLayoutFocusedRectEnabled at 1463.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=16061;
        /**
         * TextInputLayout_ android_ by value: enabled 16062, textColorHint 16063, maxWidth 16064,
         * minWidth 16065, hint 16066, maxEms 16067, minEms 16068. The bare names from
         * boxBackgroundColor (16069) to suffixTextColor (16128) follow the written order: 60 names
         * on 60 values.
         */
        public static final int TextInputLayout_android_enabled=16062;
        public static final int TextInputLayout_android_hint=16066;
        public static final int TextInputLayout_android_maxEms=16067;
        public static final int TextInputLayout_android_maxWidth=16064;
        public static final int TextInputLayout_android_minEms=16068;
        public static final int TextInputLayout_android_minWidth=16065;
        public static final int TextInputLayout_android_textColorHint=16063;
        public static final int TextInputLayout_boxBackgroundColor=16069;
        public static final int TextInputLayout_boxBackgroundMode=16070;
        public static final int TextInputLayout_boxCollapsedPaddingTop=16071;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd=16072;
        public static final int TextInputLayout_boxCornerRadiusBottomStart=16073;
        public static final int TextInputLayout_boxCornerRadiusTopEnd=16074;
        public static final int TextInputLayout_boxCornerRadiusTopStart=16075;
        public static final int TextInputLayout_boxStrokeColor=16076;
        public static final int TextInputLayout_boxStrokeErrorColor=16077;
        public static final int TextInputLayout_boxStrokeWidth=16078;
        public static final int TextInputLayout_boxStrokeWidthFocused=16079;
        public static final int TextInputLayout_counterEnabled=16080;
        public static final int TextInputLayout_counterMaxLength=16081;
        public static final int TextInputLayout_counterOverflowTextAppearance=16082;
        public static final int TextInputLayout_counterOverflowTextColor=16083;
        public static final int TextInputLayout_counterTextAppearance=16084;
        public static final int TextInputLayout_counterTextColor=16085;
        public static final int TextInputLayout_endIconCheckable=16086;
        public static final int TextInputLayout_endIconContentDescription=16087;
        public static final int TextInputLayout_endIconDrawable=16088;
        public static final int TextInputLayout_endIconMode=16089;
        public static final int TextInputLayout_endIconTint=16090;
        public static final int TextInputLayout_endIconTintMode=16091;
        public static final int TextInputLayout_errorContentDescription=16092;
        public static final int TextInputLayout_errorEnabled=16093;
        public static final int TextInputLayout_errorIconDrawable=16094;
        public static final int TextInputLayout_errorIconTint=16095;
        public static final int TextInputLayout_errorIconTintMode=16096;
        public static final int TextInputLayout_errorTextAppearance=16097;
        public static final int TextInputLayout_errorTextColor=16098;
        public static final int TextInputLayout_expandedHintEnabled=16099;
        public static final int TextInputLayout_helperText=16100;
        public static final int TextInputLayout_helperTextEnabled=16101;
        public static final int TextInputLayout_helperTextTextAppearance=16102;
        public static final int TextInputLayout_helperTextTextColor=16103;
        public static final int TextInputLayout_hintAnimationEnabled=16104;
        public static final int TextInputLayout_hintEnabled=16105;
        public static final int TextInputLayout_hintTextAppearance=16106;
        public static final int TextInputLayout_hintTextColor=16107;
        /**
         * The passwordToggle* entries (16108–16112) and the endIcon* entries (16086–16091) are
         * separate constants. Code reading one set does not see the other.
         */
        public static final int TextInputLayout_passwordToggleContentDescription=16108;
        public static final int TextInputLayout_passwordToggleDrawable=16109;
        public static final int TextInputLayout_passwordToggleEnabled=16110;
        public static final int TextInputLayout_passwordToggleTint=16111;
        public static final int TextInputLayout_passwordToggleTintMode=16112;
        public static final int TextInputLayout_placeholderText=16113;
        public static final int TextInputLayout_placeholderTextAppearance=16114;
        public static final int TextInputLayout_placeholderTextColor=16115;
        public static final int TextInputLayout_prefixText=16116;
        public static final int TextInputLayout_prefixTextAppearance=16117;
        public static final int TextInputLayout_prefixTextColor=16118;
        public static final int TextInputLayout_shapeAppearance=16119;
        public static final int TextInputLayout_shapeAppearanceOverlay=16120;
        public static final int TextInputLayout_startIconCheckable=16121;
        public static final int TextInputLayout_startIconContentDescription=16122;
        public static final int TextInputLayout_startIconDrawable=16123;
        public static final int TextInputLayout_startIconTint=16124;
        public static final int TextInputLayout_startIconTintMode=16125;
        public static final int TextInputLayout_suffixText=16126;
        public static final int TextInputLayout_suffixTextAppearance=16127;
        public static final int TextInputLayout_suffixTextColor=16128;
        /**
         * The three ThemeEnforcement_ entries take 16129 to 16131. android_textAppearance differs
         * from the many other *_android_textAppearance constants, such as TextAppearance_ and
         * Tooltip_ (16177).
         */
        public static final int ThemeEnforcement_android_textAppearance=16129;
        public static final int ThemeEnforcement_enforceMaterialTheme=16130;
        public static final int ThemeEnforcement_enforceTextAppearance=16131;
        /**
         * TitlePageIndicator_ android_ by value: textSize 16132, textColor 16133, background
         * 16134. The bare names follow from clipPadding at 16135 to topPadding at 16146.
         */
        public static final int TitlePageIndicator_android_background=16134;
        public static final int TitlePageIndicator_android_textColor=16133;
        public static final int TitlePageIndicator_android_textSize=16132;
        public static final int TitlePageIndicator_clipPadding=16135;
        public static final int TitlePageIndicator_footerColor=16136;
        public static final int TitlePageIndicator_footerIndicatorHeight=16137;
        public static final int TitlePageIndicator_footerIndicatorStyle=16138;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding=16139;
        public static final int TitlePageIndicator_footerLineHeight=16140;
        public static final int TitlePageIndicator_footerPadding=16141;
        public static final int TitlePageIndicator_linePosition=16142;
        public static final int TitlePageIndicator_selectedBold=16143;
        public static final int TitlePageIndicator_selectedColor=16144;
        public static final int TitlePageIndicator_titlePadding=16145;
        public static final int TitlePageIndicator_topPadding=16146;
        /**
         * Toolbar_ spans 16147 to 16176, 30 names in written order. Toolbar_title (16168) and
         * Toolbar_subtitle (16165) differ from the attr twins title 1501 and subtitle 1366.
         */
        public static final int Toolbar_android_gravity=16147;
        public static final int Toolbar_android_minHeight=16148;
        public static final int Toolbar_buttonGravity=16149;
        public static final int Toolbar_collapseContentDescription=16150;
        public static final int Toolbar_collapseIcon=16151;
        public static final int Toolbar_contentInsetEnd=16152;
        public static final int Toolbar_contentInsetEndWithActions=16153;
        public static final int Toolbar_contentInsetLeft=16154;
        public static final int Toolbar_contentInsetRight=16155;
        public static final int Toolbar_contentInsetStart=16156;
        public static final int Toolbar_contentInsetStartWithNavigation=16157;
        public static final int Toolbar_logo=16158;
        public static final int Toolbar_logoDescription=16159;
        public static final int Toolbar_maxButtonHeight=16160;
        public static final int Toolbar_menu=16161;
        public static final int Toolbar_navigationContentDescription=16162;
        public static final int Toolbar_navigationIcon=16163;
        public static final int Toolbar_popupTheme=16164;
        public static final int Toolbar_subtitle=16165;
        public static final int Toolbar_subtitleTextAppearance=16166;
        public static final int Toolbar_subtitleTextColor=16167;
        public static final int Toolbar_title=16168;
        public static final int Toolbar_titleMargin=16169;
        public static final int Toolbar_titleMarginBottom=16170;
        public static final int Toolbar_titleMarginEnd=16171;
        public static final int Toolbar_titleMarginStart=16172;
        public static final int Toolbar_titleMarginTop=16173;
        public static final int Toolbar_titleMargins=16174;
        public static final int Toolbar_titleTextAppearance=16175;
        public static final int Toolbar_titleTextColor=16176;
        /**
         * Tooltip_ by value: textAppearance 16177, textColor 16178, padding 16179, layout_margin
         * 16180, minWidth 16181, minHeight 16182, text 16183, backgroundTint 16184. backgroundTint
         * is the highest although it is written near the end.
         */
        public static final int Tooltip_android_layout_margin=16180;
        public static final int Tooltip_android_minHeight=16182;
        public static final int Tooltip_android_minWidth=16181;
        public static final int Tooltip_android_padding=16179;
        public static final int Tooltip_android_text=16183;
        public static final int Tooltip_android_textAppearance=16177;
        public static final int Tooltip_android_textColor=16178;
        public static final int Tooltip_backgroundTint=16184;
        /**
         * Transform_ follows KeyAttribute_'s pattern without alpha: transformPivotX 16185,
         * transformPivotY 16186, translationX 16187, translationY 16188, scaleX 16189, scaleY
         * 16190, rotation 16191, rotationX 16192, rotationY 16193, translationZ 16194, elevation
         * 16195, and transformPivotTarget last at 16196.
         */
        public static final int Transform_android_elevation=16195;
        public static final int Transform_android_rotation=16191;
        public static final int Transform_android_rotationX=16192;
        public static final int Transform_android_rotationY=16193;
        public static final int Transform_android_scaleX=16189;
        public static final int Transform_android_scaleY=16190;
        public static final int Transform_android_transformPivotX=16185;
        public static final int Transform_android_transformPivotY=16186;
        public static final int Transform_android_translationX=16187;
        public static final int Transform_android_translationY=16188;
        public static final int Transform_android_translationZ=16194;
        public static final int Transform_transformPivotTarget=16196;
        /**
         * Transition_ takes 16197 to 16207, 11 names in written order. Its duration (16201),
         * motionInterpolator (16203) and pathMotionArc (16204) differ from ViewTransition_'s
         * 16240, 16243 and 16246.
         */
        public static final int Transition_android_id=16197;
        public static final int Transition_autoTransition=16198;
        public static final int Transition_constraintSetEnd=16199;
        public static final int Transition_constraintSetStart=16200;
        public static final int Transition_duration=16201;
        public static final int Transition_layoutDuringTransition=16202;
        public static final int Transition_motionInterpolator=16203;
        public static final int Transition_pathMotionArc=16204;
        public static final int Transition_staggered=16205;
        public static final int Transition_transitionDisable=16206;
        public static final int Transition_transitionFlags=16207;
        /**
         * The five UnderlinePageIndicator_ entries take 16208 to 16212. fadeDelay, fadeLength and
         * fades sit together at 16209 to 16211.
         */
        public static final int UnderlinePageIndicator_android_background=16208;
        public static final int UnderlinePageIndicator_fadeDelay=16209;
        public static final int UnderlinePageIndicator_fadeLength=16210;
        public static final int UnderlinePageIndicator_fades=16211;
        public static final int UnderlinePageIndicator_selectedColor=16212;
        /**
         * Variant_ takes 16213 to 16217. The four region_* names match the attr twins at 1200 to
         * 1203 in the same order.
         */
        public static final int Variant_constraints=16213;
        public static final int Variant_region_heightLessThan=16214;
        public static final int Variant_region_heightMoreThan=16215;
        public static final int Variant_region_widthLessThan=16216;
        public static final int Variant_region_widthMoreThan=16217;
        /**
         * ViewBackgroundHelper_ (16223–16225) is written ahead of the View_ entries but numbered
         * after them. View_ takes 16218 to 16222, between Variant_'s last 16217 and this block's
         * first.
         */
        public static final int ViewBackgroundHelper_android_background=16223;
        public static final int ViewBackgroundHelper_backgroundTint=16224;
        public static final int ViewBackgroundHelper_backgroundTintMode=16225;
        /**
         * ViewPager2_android_orientation is 16226. The six ViewPagerIndicator_ entries follow at
         * 16227 to 16232, matching attr's vpi* names at 1577 to 1582 in the same order, each
         * exactly 14650 apart.
         */
        public static final int ViewPager2_android_orientation=16226;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=16227;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle=16228;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=16229;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=16230;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=16231;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=16232;
        /**
         * ViewStubCompat_ by value: android_id 16233, android_layout 16234, android_inflatedId
         * 16235. android_inflatedId is written second but is the highest.
         */
        public static final int ViewStubCompat_android_id=16233;
        public static final int ViewStubCompat_android_inflatedId=16235;
        public static final int ViewStubCompat_android_layout=16234;
        /**
         * ViewTransition_SharedValue and SharedValueId are written first yet hold 16237 and 16238.
         * android_id, written third, holds 16236. The rest run from clearsTag at 16239 to
         * viewTransitionMode at 16250.
         */
        public static final int ViewTransition_SharedValue=16237;
        public static final int ViewTransition_SharedValueId=16238;
        public static final int ViewTransition_android_id=16236;
        public static final int ViewTransition_clearsTag=16239;
        public static final int ViewTransition_duration=16240;
        public static final int ViewTransition_ifTagNotSet=16241;
        public static final int ViewTransition_ifTagSet=16242;
        public static final int ViewTransition_motionInterpolator=16243;
        public static final int ViewTransition_motionTarget=16244;
        public static final int ViewTransition_onStateTransition=16245;
        public static final int ViewTransition_pathMotionArc=16246;
        public static final int ViewTransition_setsTag=16247;
        public static final int ViewTransition_transitionDisable=16248;
        public static final int ViewTransition_upDuration=16249;
        public static final int ViewTransition_viewTransitionMode=16250;
        /**
         * View_ by value: android_theme 16218, android_focusable 16219, paddingEnd 16220,
         * paddingStart 16221, theme 16222. View_theme differs from View_android_theme and from
         * attr theme (1479).
         */
        public static final int View_android_focusable=16219;
        public static final int View_android_theme=16218;
        public static final int View_paddingEnd=16220;
        public static final int View_paddingStart=16221;
        public static final int View_theme=16222;
        /**
         * The lowercase-first names at the end of styleable hold the class's highest numbers,
         * 16251 to 16273. The four bgchange_item_bar_view_ entries match attr's bgchange_bar_* at
         * 213 to 216, each 16038 higher.
         */
        public static final int bgchange_item_bar_view_bgchange_bar_icon=16251;
        public static final int bgchange_item_bar_view_bgchange_bar_icon_focus=16252;
        public static final int bgchange_item_bar_view_bgchange_bar_text=16253;
        public static final int bgchange_item_bar_view_bgchange_bar_type=16254;
        /**
         * The twelve entries with the long com_ prefix take 16255 to 16266 in written order. They
         * split into three sub-prefixes: six like_view entries, four login_view entries and two
         * profile_picture_view entries.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position=16255;
        public static final int com_facebook_like_view_com_facebook_foreground_color=16256;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment=16257;
        public static final int com_facebook_like_view_com_facebook_object_id=16258;
        public static final int com_facebook_like_view_com_facebook_object_type=16259;
        public static final int com_facebook_like_view_com_facebook_style=16260;
        public static final int com_facebook_login_view_com_facebook_confirm_logout=16261;
        public static final int com_facebook_login_view_com_facebook_login_text=16262;
        public static final int com_facebook_login_view_com_facebook_logout_text=16263;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode=16264;
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped=16265;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size=16266;
        /**
         * The two draw_porter_duff_attributes_ entries take 16267 and 16268. image_dst comes
         * before image_src in both order and value.
         */
        public static final int draw_porter_duff_attributes_draw_porter_duff_image_dst=16267;
        public static final int draw_porter_duff_attributes_draw_porter_duff_image_src=16268;
        /**
         * include_constraintSet (16269) is separate from ConstraintLayout_Layout_constraintSet
         * (14616) despite the shared suffix.
         */
        public static final int include_constraintSet=16269;
        /**
         * The item_bar_view_ entries take 16270 to 16273 and match the attr twins bar_icon 196,
         * bar_icon_selected 197, bar_text 198 and position 1165. item_bar_view_position at 16273
         * is the highest value in styleable.
         */
        public static final int item_bar_view_bar_icon=16270;
        public static final int item_bar_view_bar_icon_selected=16271;
        public static final int item_bar_view_bar_text=16272;
        public static final int item_bar_view_position=16273;
    }
    /**
     * style numbers run from 12709 at AVLoadingIndicatorView to 13957 at tooltip_bubble_text. That
     * is above string's last value, 11523, and below styleable's first, 14280.
     */
    public static final class style {
        /**
         * AVLoadingIndicatorView and its _Large and _Small variants take 12709 to 12711. Each
         * suffixed name is a separate constant from the base name.
         */
        public static final int AVLoadingIndicatorView=12709;
        public static final int AVLoadingIndicatorView_Large=12710;
        public static final int AVLoadingIndicatorView_Small=12711;
        public static final int AgencyFB_Bold=12712;
        public static final int AlertDialog_AppCompat=12713;
        public static final int AlertDialog_AppCompat_Light=12714;
        public static final int AndroidThemeColorAccentYellow=12715;
        public static final int Animation_AppCompat_Dialog=12716;
        public static final int Animation_AppCompat_DropDownUp=12717;
        public static final int Animation_AppCompat_Tooltip=12718;
        public static final int Animation_Design_BottomSheetDialog=12719;
        public static final int Animation_MaterialComponents_BottomSheetDialog=12720;
        public static final int AppBaseTheme=12721;
        public static final int AppBottomSheetDialogTheme=12722;
        public static final int AppCompatAlertDialogStyle=12723;
        public static final int AppModalStyle=12724;
        public static final int AppTheme=12725;
        /**
         * AppThemeDialog (12730) and AppThemeLight (12731) are written before the four AppTheme_
         * entries but numbered after them, since AppTheme_AppBarOverlay to AppTheme_PopupOverlay
         * hold 12726 to 12729. AppThemes closes the group at 12733.
         */
        public static final int AppThemeDialog=12730;
        public static final int AppThemeLight=12731;
        public static final int AppThemeLightNoMultiTouch=12732;
        public static final int AppTheme_AppBarOverlay=12726;
        public static final int AppTheme_Fullscreen=12727;
        public static final int AppTheme_NoActionBar=12728;
        public static final int AppTheme_PopupOverlay=12729;
        public static final int AppThemes=12733;
        public static final int AutoFilterCustomProgressBarHorizontal=12734;
        public static final int BGChangeCustomProgressBarHorizontal=12735;
        public static final int Base_AlertDialog_AppCompat=12736;
        public static final int Base_AlertDialog_AppCompat_Light=12737;
        public static final int Base_Animation_AppCompat_Dialog=12738;
        public static final int Base_Animation_AppCompat_DropDownUp=12739;
        public static final int Base_Animation_AppCompat_Tooltip=12740;
        public static final int Base_CardView=12741;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (12743) is written before
         * Base_DialogWindowTitle_AppCompat (12742) but holds the higher number.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=12743;
        public static final int Base_DialogWindowTitle_AppCompat=12742;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=12744;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=12745;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=12746;
        /**
         * The ten Base_TextAppearance_AppCompat entries take 12747 to 12756 in written order.
         * Body1 and Body2 are adjacent at 12748 and 12749, and Display1 to Display4 follow at
         * 12752 to 12755.
         */
        public static final int Base_TextAppearance_AppCompat=12747;
        public static final int Base_TextAppearance_AppCompat_Body1=12748;
        public static final int Base_TextAppearance_AppCompat_Body2=12749;
        public static final int Base_TextAppearance_AppCompat_Button=12750;
        public static final int Base_TextAppearance_AppCompat_Caption=12751;
        public static final int Base_TextAppearance_AppCompat_Display1=12752;
        public static final int Base_TextAppearance_AppCompat_Display2=12753;
        public static final int Base_TextAppearance_AppCompat_Display3=12754;
        public static final int Base_TextAppearance_AppCompat_Display4=12755;
        public static final int Base_TextAppearance_AppCompat_Headline=12756;

    
        /**
         * The eight MaterialAlertDialog_MaterialComponents_ entries take 13043 to 13050. Each
         * _CenterStacked variant comes right after its base name, for example Title_Icon 13045 and
         * Title_Icon_CenterStacked 13046.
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
        public static final int MessengerButton = 13053;
        /**
         * The text-style names in this group are written before the *_Blue and *_White button
         * variants but numbered after them: the variants hold 13054 to 13059 and the text names
         * 13060 to 13066.
         */
        public static final int MessengerButtonText = 13060;
        public static final int MessengerButtonText_Blue = 13061;
        public static final int MessengerButtonText_Blue_Large = 13062;
        public static final int MessengerButtonText_Blue_Small = 13063;
        public static final int MessengerButtonText_White = 13064;
        public static final int MessengerButtonText_White_Large = 13065;
        public static final int MessengerButtonText_White_Small = 13066;
        public static final int MessengerButton_Blue = 13054;
        public static final int MessengerButton_Blue_Large = 13055;
        public static final int MessengerButton_Blue_Small = 13056;
        public static final int MessengerButton_White = 13057;
        public static final int MessengerButton_White_Large = 13058;
        public static final int MessengerButton_White_Small = 13059;
        /**
         * MyRadioButton (13067), NavigationTheme (13068) and NoActionBar (13069) follow the
         * written order. The NoActionBar style here differs from the many *_NoActionBar styles
         * further down.
         */
        public static final int MyRadioButton = 13067;
        public static final int NavigationTheme = 13068;
        public static final int NoActionBar = 13069;
        public static final int PIPCustomProgressBarHorizontal = 13070;
        public static final int PIPThemeDialog = 13071;
        /**
         * The 14 Platform_ entries take 13072 to 13085 in written order. Platform_V21_ and
         * Platform_V25_ pairs sit at 13081 to 13084.
         */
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
        /**
         * RtlOverlay_ holds 15 entries, 13089 to 13103, and RtlUnderlay_ follows with 13104 and
         * 13105. SearchView_MagIcon (13103) comes after the Search_DropDown_ entries in both order
         * and value.
         */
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
        /**
         * The style SeekBar (13107) and SeekBar_Light (13108) differ from attr seekBarStyle
         * (1287). They sit in a different class and differ in case.
         */
        public static final int SeekBar = 13107;
        public static final int SeekBar_Light = 13108;
        public static final int SegoeRegularFont = 13109;
        public static final int SegoeSBFont = 13110;
        public static final int Segoe_Bold = 13111;
        public static final int Segoe_Regular = 13112;
        public static final int Segoe_Semi_Bold = 13113;
        public static final int Segoe_UI_SemiBold = 13114;
        /**
         * The ShapeAppearance_ entries take 13115 to 13143 in three sets: 11 M3_Sys_Shape_Corner
         * names, 12 Material3 names and 6 MaterialComponents names, each in written order.
         */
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
         * ShapeAppearanceOverlay (13144) starts the overlay set, which runs to
         * ShapeAppearanceOverlay_TopRightDifferentCornerSize at 13164. The style name differs from
         * attr shapeAppearanceOverlay (1298) in class and case.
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
        /**
         * SpinKitView (13166) is followed by three sets of the same 15 variant names: the plain
         * variants, split around the _Large and _Small blocks (13167–13172, 13189–13194,
         * 13211–13213), the _Large set at 13174 to 13188 and the _Small set at 13196 to 13210.
         * SpinKitView_Large (13173) and SpinKitView_Small (13195) head their sets.
         */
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
        /**
         * StoryThemeDialog to StyledIndicators take 13214 to 13223 in written order. The attr
         * class has the related SpinKit_Style (101) but no style constants.
         */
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
         * The Test_ entries (13224–13228) come before TestStyleWithLineHeight (13229) in both
         * order and value. The six TestStyle/TestTheme names end at 13234.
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
         * The TextAppearance_AppCompat_ entries take 13235 to 13282. The Compat_Notification ten
         * (13283–13292) and the Design_ eleven (13293–13303) follow directly.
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
        /**
         * The 15 TextAppearance_M3_Sys_Typescale_ entries take 13304 to 13318, and the 18
         * TextAppearance_Material3_ entries take 13319 to 13336. Each set is in written order.
         */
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
        /**
         * The TextAppearance_MaterialComponents_ entries begin at 13337. Headline1 to Headline5
         * take 13343 to 13347, and the sequence resumes at Headline6 with 13348.
         */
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

    
        /**
         * Headline6 at 13348 continues directly from Headline5 at 13347. The set runs to Tooltip
         * at 13353, and TextAppearance_TabPageIndicator follows at 13354.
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
        /**
         * TextIcon (13361) sits between the TextAppearance_ set and the Theme_ set, which starts
         * at Theme_Adjustment, 13362.
         */
        public static final int TextIcon = 13361;
        public static final int Theme_Adjustment = 13362;
        public static final int Theme_App = 13363;
        public static final int Theme_AppCompat = 13364;
        public static final int Theme_AppCompat_CompactMenu = 13365;
        public static final int Theme_AppCompat_DayNight = 13366;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 13367;
        public static final int Theme_AppCompat_DayNight_Dialog = 13368;
        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge is written before Dialog_Alert and
         * Dialog_MinWidth but holds 13371, above their 13369 and 13370. The same shift repeats in
         * each Dialog group of the Theme_ block.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 13371;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 13369;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 13370;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 13372;
        public static final int Theme_AppCompat_Dialog = 13373;
        /**
         * Theme_AppCompat_DialogWhenLarge holds 13376, while the two entries written after it hold
         * 13374 and 13375.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 13376;
        public static final int Theme_AppCompat_Dialog_Alert = 13374;
        public static final int Theme_AppCompat_Dialog_MinWidth = 13375;
        public static final int Theme_AppCompat_Empty = 13377;
        public static final int Theme_AppCompat_Light = 13378;
        public static final int Theme_AppCompat_Light_DarkActionBar = 13379;
        public static final int Theme_AppCompat_Light_Dialog = 13380;
        /**
         * Theme_AppCompat_Light_DialogWhenLarge holds 13383, while Dialog_Alert and
         * Dialog_MinWidth below hold 13381 and 13382.
         */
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
        /**
         * The two Theme_G3* groups take 13392 to 13400. Each base name is followed by
         * AppBarOverlay, NoActionBar and PopupOverlay in both order and value.
         */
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
         * Theme_Material3_Dark_DialogWhenLarge holds 13407, above Dialog_Alert (13405) and
         * Dialog_MinWidth (13406) written after it. The DayNight (13414) and Light (13424) groups
         * below repeat the pattern.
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
        /**
         * In the Theme_MaterialComponents_ set each _Bridge name takes the number right after its
         * base. For example DayNight_Dialog_Alert is 13436 and DayNight_Dialog_Alert_Bridge is
         * 13437.
         */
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
         * Theme_MaterialComponents_DayNight_DialogWhenLarge holds 13443, after all eight
         * DayNight_Dialog_* entries (13435–13442), although it is written ahead of seven of them.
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
         * Theme_MaterialComponents_DialogWhenLarge holds 13454, after the seven Dialog_* entries
         * (13447–13453) written below it.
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
         * Theme_MaterialComponents_Light_DialogWhenLarge holds 13469, after the Light_Dialog_*
         * entries at 13462 to 13468.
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
         * ThemeDialog to ThemeDialogPermissionFullScreen take 13478 to 13481. The ThemeOverlay_
         * entries start at 13482.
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
        /**
         * The 48 ThemeOverlay_Material3_ entries take 13492 to 13539 in written order.
         * ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon sits alone at 13540.
         */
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
        /**
         * The 40 ThemeOverlay_MaterialComponents_ entries take 13541 to 13580.
         * ThemeOverlayColorAccentRed (13581), with no underscore after ThemeOverlay, comes after
         * all of them.
         */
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
        /**
         * These two Toolbar_ style entries (13584, 13585) share a prefix with the styleable
         * Toolbar_ block, but they belong to another class and another band.
         */
        public static final int Toolbar_Dracula = 13584;
        public static final int Toolbar_Zhihu = 13585;
        /**
         * Widget (13586) heads the Widget_ set, and Widget_AppCompat_ActionBar follows at 13587.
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
         * Widget_AppCompat_ButtonBar (13604) and ButtonBar_AlertDialog (13605) are written before
         * the Button_Borderless to Button_Small entries but numbered after them, since those hold
         * 13599 to 13603.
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
        /**
         * The Widget_AppCompat_Light_ entries take 13613 to 13631 in written order.
         */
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
        public static final int Widget_AppCompat_Light_PopupMenu = 13631;

    
        /**
         * These entries use 13916 to 13957, but the blank lines group them by theme rather than by
         * number. The three dialog styles hold 13940, 13951 and 13952, the com_ group below holds
         * 13943 to 13950, and the Widget_MaterialComponents_ group holds the lowest values. The
         * blank lines have no effect on any value.
         */
        public static final int ads_manager_full_screen_dialog = 13940;
        public static final int full_screen_dialog = 13951;
        public static final int houseads_style_full_screen_dialog = 13952;

        /**
         * The eight com_ entries take 13943 to 13950 in written order. That puts them between the
         * first dialog style here (13940) and the other two (13951, 13952).
         */
        public static final int com_facebook_activity_theme = 13943;
        public static final int com_facebook_auth_dialog = 13944;
        public static final int com_facebook_auth_dialog_instructions_textview = 13945;
        public static final int com_facebook_button = 13946;
        public static final int com_facebook_button_like = 13947;
        public static final int com_facebook_button_send = 13948;
        public static final int com_facebook_button_share = 13949;
        public static final int com_facebook_loginview_default_style = 13950;

        /**
         * FilledBox_ExposedDropdownMenu (13917) is written before
         * FilledBox_Dense_ExposedDropdownMenu (13916) and holds the higher number.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 13917;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 13916;
        /**
         * The ten Widget_MaterialComponents_TimePicker entries take 13923 to 13932. The Toolbar
         * set follows at 13933 to 13936 and Tooltip at 13937.
         */
        public static final int Widget_MaterialComponents_TimePicker = 13923;
        public static final int Widget_MaterialComponents_TimePicker_Button = 13924;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 13925;
        public static final int Widget_MaterialComponents_TimePicker_Display = 13926;
        public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 13927;
        public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 13928;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 13929;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 13930;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 13931;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 13932;
        public static final int Widget_MaterialComponents_Toolbar = 13933;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 13934;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 13935;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 13936;
        public static final int Widget_MaterialComponents_Tooltip = 13937;
        /**
         * The OutlinedBox entries are written after TimePicker, Toolbar and Tooltip but hold lower
         * numbers. By value they go OutlinedBox 13918, OutlinedBox_Dense 13919,
         * OutlinedBox_Dense_ExposedDropdownMenu 13920, OutlinedBox_ExposedDropdownMenu 13921, then
         * TextView 13922. That is the reverse of the written order for the first four.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 13920;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 13921;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 13919;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 13918;
        public static final int Widget_MaterialComponents_TextView = 13922;
        /**
         * Widget_Support_CoordinatorLayout (13938) and Widget_TabPageIndicator (13939) lead into
         * the dialog style at 13940.
         */
        public static final int Widget_Support_CoordinatorLayout = 13938;
        public static final int Widget_TabPageIndicator = 13939;

        /**
         * These two entries take 13941 and 13942. That fills the space between the first dialog
         * style (13940) and the com_ group (13943).
         */
        public static final int bahnschrift = 13941;
        public static final int bahnschrift_regular = 13942;
        /**
         * This entry holds 13953, directly after houseads_style_full_screen_dialog at 13952.
         */
        public static final int leelawadee_bold = 13953;

        /**
         * These entries take 13954 to 13956. tallerBarStyle starts with a lowercase letter, and
         * like the other lowercase-first names here it sits at the top of the band.
         */
        public static final int montserrat = 13954;
        public static final int segoe_ui = 13955;
        public static final int tallerBarStyle = 13956;
        /**
         * tooltip_bubble_text is the highest style value at 13957. styleable's first value, 14280,
         * is 323 above it.
         */
        public static final int tooltip_bubble_text = 13957;
    }

    /**
     * string spans 11102 at ADD to 11523 at filter_none: 422 names on 422 consecutive values. Only
     * one entry, noted below, is out of numeric place.
     */
    public static final class string {
        /**
         * The uppercase-first names (ADD to Wellcome, 11102–11171) come before the lowercase ones.
         * Java names are case-sensitive, so Brush (11107) and brush (11267) are two separate
         * constants.
         */
        public static final int ADD = 11102;
        public static final int Accept = 11103;
        public static final int Adjustment = 11104;
        public static final int Background = 11105;
        public static final int Brightness = 11106;
        public static final int Brush = 11107;
        public static final int CAMERA = 11108;
        public static final int Cancel = 11109;
        public static final int Capacity_Optimization = 11110;
        public static final int Change_photo = 11111;
        public static final int Choose_only_one_image = 11112;
        public static final int Continue = 11113;
        public static final int Contrast = 11114;
        public static final int Create_your_first_image = 11115;
        public static final int Creative_Collage = 11116;
        /**
         * DARKEN (11117), LIGHTEN (11137), MULTIPLY (11139), OVERLAY (11142) and SCREEN (11154)
         * are uppercase names spread among the other capitalized ones by alphabetical place. The
         * matching id names llModeDarken to llModeScreen are unrelated ints.
         */
        public static final int DARKEN = 11117;
        public static final int DATA_DOWNLOAD_FAILED = 11118;
        public static final int DOWNLOAD = 11119;
        public static final int Deleting_photos = 11120;
        public static final int Discovery = 11121;
        public static final int Double_Exposure = 11122;
        public static final int Enjoy_unlimited = 11123;
        public static final int Exposure = 11124;
        public static final int Feather = 11125;
        public static final int Filter = 11126;
        public static final int Filter_Sky = 11127;
        public static final int Focus_view = 11128;
        public static final int Foreground = 11129;
        public static final int GIF = 11130;
        public static final int Gallery_hd_photo = 11131;
        public static final int Glitch = 11132;
        public static final int HD_Photo_Premium = 11133;
        public static final int Hight_Quality = 11134;
        public static final int Horizon = 11135;
        public static final int Hue = 11136;
        public static final int LIGHTEN = 11137;
        public static final int LOVE = 11138;
        public static final int MULTIPLY = 11139;
        public static final int Mask = 11140;
        public static final int My_album = 11141;
        /**
         * OVERLAY (11142), Overlay (11145) and OverlaySky (11146) are three distinct constants.
         * Only the letter case separates the first two.
         */
        public static final int OVERLAY = 11142;
        public static final int Ok = 11143;
        public static final int Opacity = 11144;
        public static final int Overlay = 11145;
        public static final int OverlaySky = 11146;
        public static final int Overview = 11147;
        public static final int People = 11148;
        public static final int Portrait = 11149;
        public static final int Privacy_Policy = 11150;
        public static final int Remind_me_later = 11151;
        public static final int Remove_Ads = 11152;
        public static final int SAVE_blender = 11153;
        public static final int SCREEN = 11154;
        public static final int SCREENSHOTS = 11155;
        public static final int Saturation = 11156;
        public static final int Save = 11157;
        public static final int Save_Folder = 11158;
        public static final int Save_Folder_image = 11159;
        public static final int Save_hight = 11160;
        public static final int Selected = 11161;
        public static final int Selection = 11162;
        public static final int Setting = 11163;
        public static final int Shift = 11164;
        public static final int Terms_of_application = 11165;
        public static final int TextSky = 11166;
        public static final int Top_Feature = 11167;
        public static final int Trend = 11168;
        /**
         * Unlock_ALL (11169) and Unlock_All (11170) differ only in case and are distinct
         * constants.
         */
        public static final int Unlock_ALL = 11169;
        public static final int Unlock_All = 11170;
        public static final int Wellcome = 11171;
        /**
         * The 27 abc_ entries take 11172 to 11198 in written order.
         */
        public static final int abc_action_bar_home_description = 11172;
        public static final int abc_action_bar_up_description = 11173;
        public static final int abc_action_menu_overflow_description = 11174;
        public static final int abc_action_mode_done = 11175;
        public static final int abc_activity_chooser_view_see_all = 11176;
        public static final int abc_activitychooserview_choose_application = 11177;
        public static final int abc_capital_off = 11178;
        public static final int abc_capital_on = 11179;
        public static final int abc_menu_alt_shortcut_label = 11180;
        public static final int abc_menu_ctrl_shortcut_label = 11181;
        public static final int abc_menu_delete_shortcut_label = 11182;
        public static final int abc_menu_enter_shortcut_label = 11183;
        public static final int abc_menu_function_shortcut_label = 11184;
        public static final int abc_menu_meta_shortcut_label = 11185;
        public static final int abc_menu_shift_shortcut_label = 11186;
        public static final int abc_menu_space_shortcut_label = 11187;
        public static final int abc_menu_sym_shortcut_label = 11188;
        public static final int abc_prepend_shortcut_label = 11189;
        public static final int abc_search_hint = 11190;
        public static final int abc_searchview_description_clear = 11191;
        public static final int abc_searchview_description_query = 11192;
        public static final int abc_searchview_description_search = 11193;
        public static final int abc_searchview_description_submit = 11194;
        public static final int abc_searchview_description_voice = 11195;
        public static final int abc_shareactionprovider_share_with = 11196;
        public static final int abc_shareactionprovider_share_with_application = 11197;
        public static final int abc_toolbar_collapse_description = 11198;
        /**
         * about_Version (11199) starts the lowercase-first run. A capital letter inside a name, as
         * here, does not move it out of alphabetical place in this class.
         */
        public static final int about_Version = 11199;
        public static final int action_dialog_pick_negative = 11200;
        public static final int action_dialog_pick_positive = 11201;
        public static final int action_settings = 11202;
        public static final int activity_auto_erase = 11203;
        public static final int activity_erase = 11204;
        public static final int activity_zoom = 11205;
        /**
         * The ad_ and ads_ entries take 11206 to 11210 and 11233 to 11234. Each field holds only
         * an int identifier, not the text it stands for.
         */
        public static final int ad_app_id = 11206;
        public static final int ad_id_banner = 11207;
        public static final int ad_id_native = 11208;
        public static final int ad_id_native_splash = 11209;
        public static final int ad_id_video = 11210;
        public static final int add_font = 11211;
        public static final int add_more = 11212;
        public static final int add_nsticker = 11213;
        public static final int admob_app_id = 11214;
        public static final int admob_id_banner = 11215;
        public static final int admob_id_interstitial_ecpm_all_prices = 11216;
        public static final int admob_id_interstitial_ecpm_high = 11217;
        public static final int admob_id_interstitial_ecpm_medium = 11218;
        public static final int admob_id_native_ecpm_all_prices = 11219;
        public static final int admob_id_native_ecpm_high = 11220;
        public static final int admob_id_native_ecpm_medium = 11221;
        public static final int admob_id_native_image = 11222;
        public static final int admob_id_native_video = 11223;
        public static final int admob_id_open_ads_ecpm_all_prices = 11224;
        public static final int admob_id_open_ads_ecpm_high = 11225;
        public static final int admob_id_open_ads_ecpm_medium = 11226;
        public static final int admob_id_reward_interstitial = 11227;
        public static final int admob_id_video_ecpm_all_prices = 11228;
        public static final int admob_id_video_ecpm_high = 11229;
        public static final int admob_id_video_ecpm_medium = 11230;
        public static final int admob_native_menu = 11231;
        public static final int admob_open_ads = 11232;
        public static final int ads_camera = 11233;
        public static final int ads_photo = 11234;
        public static final int album_name_all = 11235;
        public static final int all = 11236;
        public static final int all_filter = 11237;
        public static final int allimage = 11238;
        public static final int androidx_camera_default_config_provider = 11239;
        public static final int androidx_startup = 11240;
        public static final int app_name = 11241;
        public static final int app_name_menu = 11242;
        public static final int appbar_scrolling_view_behavior = 11243;
        public static final int apply_and_edit = 11244;
        public static final int applying_effect = 11245;
        public static final int auto_save_camera = 11246;
        public static final int b_n_c_ch_c_ch_n_mu_n_tho_t_kh_i_ng_d_ng = 11247;
        public static final int baby = 11248;
        /**
         * background (11249) is separate from Background (11105) in this class and from attr
         * background (178). The same name in two nested classes resolves to two numbers, so a
         * caller must qualify it with the right class.
         */
        public static final int background = 11249;
        public static final int become_vip = 11250;
        public static final int best_Filters = 11251;
        public static final int bg_Blur = 11252;
        public static final int bg_Color = 11253;
        public static final int bg_Emoji = 11254;
        public static final int bg_Sky = 11255;
        public static final int bg_Travel = 11256;
        public static final int bg_effect = 11257;
        public static final int bgchange_no_filter = 11258;
        public static final int bgchange_note_detail_ads = 11259;
        public static final int bgchange_txt_radial = 11260;
        public static final int birthday = 11261;
        public static final int blur_nbackground = 11262;
        public static final int border = 11263;
        public static final int both = 11264;
        public static final int bottom_sheet_behavior = 11265;
        public static final int bottomsheet_action_expand_halfway = 11266;
        public static final int brush = 11267;
        public static final int brush_neffects = 11268;
        public static final int button_apply = 11269;
        public static final int button_apply_default = 11270;
        public static final int button_back = 11271;
        public static final int button_ok = 11272;
        public static final int button_preview = 11273;
        public static final int camera_description_pic_photo_lib = 11274;
        public static final int camera_pic_photo_lib = 11275;
        public static final int can_not_open_file = 11276;
        public static final int can_not_pick_audio_file = 11277;
        /**
         * cancel (11278) differs from Cancel (11109), cancel_blender (11279) and the prefixed
         * cancels such as cartoon_cancel (11282), emoji_cancel (11432) and fde_cancel (11484).
         */
        public static final int cancel = 11278;
        public static final int cancel_blender = 11279;
        public static final int cannot_retrieve_selected_image = 11280;
        /**
         * The eleven cartoon_ entries take 11281 to 11292 with no break. cartoon_exit (11284) and
         * cartoon_exit_content (11285) are adjacent.
         */
        public static final int cartoon_app_name = 11281;
        public static final int cartoon_cancel = 11282;
        public static final int cartoon_data_upload_failed = 11283;
        public static final int cartoon_exit = 11284;
        public static final int cartoon_exit_content = 11285;
        public static final int cartoon_mode = 11286;
        public static final int cartoon_no_internet = 11287;
        public static final int cartoon_none = 11288;
        public static final int cartoon_not_save = 11289;
        public static final int cartoon_opacity = 11290;
        public static final int cartoon_save = 11291;
        public static final int cartoon_style = 11292;
        public static final int changer_nbackground = 11293;
        public static final int changer_nbackground_edit = 11294;
        public static final int character_counter_content_description = 11295;
        public static final int character_counter_overflowed_content_description = 11296;
        public static final int character_counter_pattern = 11297;
        public static final int check_update = 11298;
        public static final int chip_text = 11299;
        public static final int cilck_ov1 = 11300;
        public static final int cilck_ov2 = 11301;
        public static final int clear_all = 11302;
        public static final int clear_text_end_icon_content_description = 11303;
        public static final int click_policy = 11304;
        public static final int click_tuto = 11305;
        public static final int close = 11306;
        public static final int color = 11307;
        public static final int color1_summary = 11308;
        public static final int color1_title = 11309;
        public static final int color2_summary = 11310;
        public static final int color2_title = 11311;
        public static final int color3_summary = 11312;
        public static final int color3_title = 11313;
        public static final int color4_summary = 11314;
        public static final int color4_title = 11315;
        public static final int color_bottom_spiral = 11316;
        public static final int color_nsplash = 11317;
        public static final int color_potrait = 11318;
        /**
         * These 23 com_ names take 11320 to 11342 in written order. The entry written right after
         * them takes 11319, so it is written later but numbered earlier.
         */
        public static final int com_facebook_device_auth_instructions = 11320;
        public static final int com_facebook_image_download_unknown_error = 11321;
        public static final int com_facebook_internet_permission_error_message = 11322;
        public static final int com_facebook_internet_permission_error_title = 11323;
        public static final int com_facebook_like_button_liked = 11324;
        public static final int com_facebook_like_button_not_liked = 11325;
        public static final int com_facebook_loading = 11326;
        public static final int com_facebook_loginview_cancel_action = 11327;
        public static final int com_facebook_loginview_log_in_button = 11328;
        public static final int com_facebook_loginview_log_in_button_continue = 11329;
        public static final int com_facebook_loginview_log_in_button_long = 11330;
        public static final int com_facebook_loginview_log_out_action = 11331;
        public static final int com_facebook_loginview_log_out_button = 11332;
        public static final int com_facebook_loginview_logged_in_as = 11333;
        public static final int com_facebook_loginview_logged_in_using_facebook = 11334;
        public static final int com_facebook_send_button_text = 11335;
        public static final int com_facebook_share_button_text = 11336;
        public static final int com_facebook_smart_device_instructions = 11337;
        public static final int com_facebook_smart_device_instructions_or = 11338;
        public static final int com_facebook_smart_login_confirmation_cancel = 11339;
        public static final int com_facebook_smart_login_confirmation_continue_as = 11340;
        public static final int com_facebook_smart_login_confirmation_title = 11341;
        public static final int com_facebook_tooltip_default = 11342;
        /**
         * This entry holds 11319, one below the first of the 23 entries written above it and one
         * above color_potrait (11318). It is the one string that does not follow the rising order
         * of the lines.
         */
        public static final int com_google_firebase_crashlytics_mapping_file_id = 11319;
        /**
         * The 19 common_ entries take 11343 to 11361 in written order, continuing from 11342
         * above.
         */
        public static final int common_google_play_services_enable_button = 11343;
        public static final int common_google_play_services_enable_text = 11344;
        public static final int common_google_play_services_enable_title = 11345;
        public static final int common_google_play_services_install_button = 11346;
        public static final int common_google_play_services_install_text = 11347;
        public static final int common_google_play_services_install_title = 11348;
        public static final int common_google_play_services_notification_channel_name = 11349;
        public static final int common_google_play_services_notification_ticker = 11350;
        public static final int common_google_play_services_unknown_issue = 11351;
        public static final int common_google_play_services_unsupported_text = 11352;
        public static final int common_google_play_services_update_button = 11353;
        public static final int common_google_play_services_update_text = 11354;
        public static final int common_google_play_services_update_title = 11355;
        public static final int common_google_play_services_updating_text = 11356;
        public static final int common_google_play_services_wear_update_text = 11357;
        public static final int common_huawei_services_unknown_issue = 11358;
        public static final int common_open_on_phone = 11359;
        public static final int common_signin_button_text = 11360;
        public static final int common_signin_button_text_long = 11361;
        public static final int continue_editing = 11362;
        public static final int continue_editor_with = 11363;
        public static final int copy_toast_msg = 11364;
        public static final int create_now = 11365;
        /**
         * creative_collage (11366) differs from Creative_Collage (11116) only in case.
         */
        public static final int creative_collage = 11366;
        public static final int creative_frame = 11367;
        public static final int crop = 11368;
        public static final int crop_carttoon = 11369;
        public static final int crop_image_activity_no_permissions = 11370;
        public static final int crop_image_activity_title = 11371;
        public static final int crop_image_menu_crop = 11372;
        public static final int crop_image_menu_flip = 11373;
        public static final int crop_image_menu_flip_horizontally = 11374;
        public static final int crop_image_menu_flip_vertically = 11375;
        public static final int crop_image_menu_rotate_left = 11376;
        public static final int crop_image_menu_rotate_right = 11377;
        public static final int data_upload_failed = 11378;
        public static final int day3 = 11379;
        public static final int day7 = 11380;
        public static final int default_web_client_id = 11381;
        public static final int define_roundedimageview = 11382;
        public static final int delete = 11383;
        public static final int density = 11384;
        public static final int desc_camera_source_activity = 11385;
        public static final int desc_camerax_live_preview_activity = 11386;
        public static final int desc_still_image_activity = 11387;
        public static final int description_live_wallpaper = 11388;
        public static final int dialog_color_picker = 11389;
        public static final int dialog_exit = 11390;
        public static final int dialog_no = 11391;
        public static final int dialog_no_intro = 11392;
        public static final int dialog_title_save = 11393;
        public static final int dialog_title_video = 11394;
        public static final int dialog_tuto_intro = 11395;
        public static final int dialog_yes = 11396;
        public static final int dialog_yes_intro = 11397;
        public static final int digital = 11398;
        public static final int discover = 11399;
        public static final int dont_show = 11400;
        /**
         * double_exposure (11401), Double_Exposure (11122) and double_nexposure (11402) are three
         * constants. The last two differ in more than case.
         */
        public static final int double_exposure = 11401;
        public static final int double_nexposure = 11402;
        public static final int doubleexposure_message_video_load_fail = 11403;
        public static final int download_error = 11404;
        public static final int download_full_version = 11405;
        public static final int downloading = 11406;
        public static final int drip_effect = 11407;
        public static final int drip_neffects = 11408;
        public static final int dsv_ex_msg_adapter_wrong_recycler = 11409;
        public static final int dsv_ex_msg_dont_set_lm = 11410;
        public static final int dummy_button = 11411;
        public static final int dummy_content = 11412;
        public static final int editWitch = 11413;
        public static final int edit_adds = 11414;
        public static final int edit_beauty = 11415;
        public static final int edit_brightness = 11416;
        public static final int edit_contrast = 11417;
        public static final int edit_edit = 11418;
        public static final int edit_exposure = 11419;
        public static final int edit_filter = 11420;
        public static final int edit_frame = 11421;
        public static final int edit_hue = 11422;
        public static final int edit_saturation = 11423;
        public static final int edit_sharpness = 11424;
        public static final int edit_vibrance = 11425;
        public static final int eff_inapp = 11426;
        public static final int effect_for_background = 11427;
        public static final int elementSky = 11428;
        public static final int email_developer = 11429;
        /**
         * The 24 emoji_ entries take 11430 to 11453 in written order.
         */
        public static final int emoji_alpha = 11430;
        public static final int emoji_blur = 11431;
        public static final int emoji_cancel = 11432;
        public static final int emoji_change_emoji = 11433;
        public static final int emoji_color_for_background = 11434;
        public static final int emoji_confirm = 11435;
        public static final int emoji_done = 11436;
        public static final int emoji_effect = 11437;
        public static final int emoji_emoji = 11438;
        public static final int emoji_exit = 11439;
        public static final int emoji_focus = 11440;
        public static final int emoji_image_for_background = 11441;
        public static final int emoji_just_a_moment = 11442;
        public static final int emoji_none = 11443;
        public static final int emoji_off = 11444;
        public static final int emoji_on = 11445;
        public static final int emoji_opacity = 11446;
        public static final int emoji_rotation = 11447;
        public static final int emoji_save = 11448;
        public static final int emoji_save_photo_before_on_back = 11449;
        public static final int emoji_saving = 11450;
        public static final int emoji_size = 11451;
        public static final int emoji_title_blur = 11452;
        public static final int emoji_txt_blur = 11453;
        public static final int empty = 11454;
        public static final int empty_text = 11455;
        public static final int err_hair = 11456;
        /**
         * The error_ entries take 11457 to 11468. error_over_count (11461) and
         * error_over_count_default (11462) are adjacent.
         */
        public static final int error_file_type = 11457;
        public static final int error_icon_content_description = 11458;
        public static final int error_no_video_activity = 11459;
        public static final int error_null_exception = 11460;
        public static final int error_over_count = 11461;
        public static final int error_over_count_default = 11462;
        public static final int error_over_quality = 11463;
        public static final int error_pick_camera = 11464;
        public static final int error_save_image = 11465;
        public static final int error_type_conflict = 11466;
        public static final int error_under_quality = 11467;
        public static final int error_view_photo = 11468;
        public static final int exit = 11469;
        public static final int exit_blender = 11470;
        public static final int exit_content = 11471;
        public static final int exit_content_blender = 11472;
        public static final int exposed_dropdown_menu_content_description = 11473;
        public static final int fab_transformation_scrim_behavior = 11474;
        public static final int fab_transformation_sheet_behavior = 11475;
        public static final int facebook_interstitial = 11476;
        public static final int facebook_native = 11477;
        public static final int facebook_native_menu = 11478;
        public static final int fallback_menu_item_copy_link = 11479;
        public static final int fallback_menu_item_open_in_browser = 11480;
        public static final int fallback_menu_item_share_link = 11481;
        public static final int fashion = 11482;
        /**
         * The 13 fde_ entries take 11483 to 11495 in written order. fde_cancel, fde_dialog_no and
         * fde_dialog_yes have unprefixed twins at cancel 11278, dialog_no 11391 and dialog_yes
         * 11396.
         */
        public static final int fde_app_name = 11483;
        public static final int fde_cancel = 11484;
        public static final int fde_dialog_exit = 11485;
        public static final int fde_dialog_no = 11486;
        public static final int fde_dialog_title_save = 11487;
        public static final int fde_dialog_yes = 11488;
        public static final int fde_empty = 11489;
        public static final int fde_not_now = 11490;
        public static final int fde_permission = 11491;
        public static final int fde_title_permission = 11492;
        public static final int fde_try_again = 11493;
        public static final int fde_txt_main_title = 11494;
        public static final int fde_txt_save_error = 11495;
        public static final int feedback = 11496;
        public static final int file_err = 11497;
        public static final int file_exists = 11498;
        /**
         * filter (11499) differs from Filter (11126). The 24 filter_ entries follow at 11500 to
         * 11523, and filter_Earlybird with its capital E is first.
         */
        public static final int filter = 11499;
        public static final int filter_Earlybird = 11500;
        public static final int filter_amaro = 11501;
        public static final int filter_antique = 11502;
        public static final int filter_beauty = 11503;
        public static final int filter_blackcat = 11504;
        public static final int filter_brannan = 11505;
        public static final int filter_brooklyn = 11506;
        public static final int filter_calm = 11507;
        public static final int filter_cool = 11508;
        public static final int filter_crayon = 11509;
        public static final int filter_emerald = 11510;
        public static final int filter_evergreen = 11511;
        public static final int filter_fairytale = 11512;
        public static final int filter_freud = 11513;
        public static final int filter_healthy = 11514;
        public static final int filter_hefe = 11515;
        public static final int filter_hudson = 11516;
        public static final int filter_inkwell = 11517;
        public static final int filter_kevin = 11518;
        public static final int filter_latte = 11519;
        public static final int filter_lomo = 11520;
        public static final int filter_n1977 = 11521;
        public static final int filter_nashville = 11522;
        public static final int filter_none = 11523;
    }

    /**
     * id spans 0x20c6 to 0x22a9, which is 8390 to 8873. Since 0x22a9 − 0x20c6 = 0x1e3 = 483, there
     * are 484 values for 484 names, one per line in the order written.
     */
    public static final class id {
        /**
         * The img* entries here take 0x20c6 to 0x210c, then img_feed_main follows at 0x210d. The
         * snake_case name comes after the camelCase ones in both order and value.
         */
        public static final int imgRotateImage = 0x20c6;
        public static final int imgSatu = 0x20c7;
        public static final int imgSaturation = 0x20c8;
        public static final int imgSave = 0x20c9;
        public static final int imgSearchCate = 0x20ca;
        public static final int imgSelectIntro = 0x20cb;
        public static final int imgSelection = 0x20cc;
        public static final int imgSettingCamera = 0x20cd;
        public static final int imgShadow = 0x20ce;
        public static final int imgShapeReskin = 0x20cf;
        public static final int imgShowAllBackgroundStory = 0x20d0;
        public static final int imgShowAllStory = 0x20d1;
        public static final int imgShowImageCamera = 0x20d2;
        public static final int imgShowImageDefault = 0x20d3;
        public static final int imgSize = 0x20d4;
        public static final int imgSizeHeart = 0x20d5;
        public static final int imgSketchClose = 0x20d6;
        public static final int imgSketchSave = 0x20d7;
        public static final int imgSky = 0x20d8;
        public static final int imgSpe = 0x20d9;
        public static final int imgSpiralReskin = 0x20da;
        public static final int imgSplash = 0x20db;
        public static final int imgSplash1 = 0x20dc;
        public static final int imgStar = 0x20dd;
        public static final int imgStart = 0x20de;
        public static final int imgStateFilter = 0x20df;
        public static final int imgStickerSky = 0x20e0;
        public static final int imgStyle = 0x20e1;
        public static final int imgSuccess = 0x20e2;
        public static final int imgSwitchCamera = 0x20e3;
        public static final int imgTa = 0x20e4;
        public static final int imgTabAll = 0x20e5;
        public static final int imgTabBackground = 0x20e6;
        public static final int imgTabBrush = 0x20e7;
        public static final int imgTabMask = 0x20e8;
        public static final int imgTabPeople = 0x20e9;
        public static final int imgTest = 0x20ea;
        public static final int imgText = 0x20eb;
        public static final int imgTextSky = 0x20ec;
        public static final int imgTexts = 0x20ed;
        public static final int imgTickCartoon = 0x20ee;
        public static final int imgTickSave = 0x20ef;
        public static final int imgTickSaveDrip = 0x20f0;
        public static final int imgTickSaveMirror = 0x20f1;
        public static final int imgTickSavePip = 0x20f2;
        public static final int imgTickSavePortrait = 0x20f3;
        public static final int imgTickSaveSprial = 0x20f4;
        public static final int imgTickSky = 0x20f5;
        public static final int imgTime3 = 0x20f6;
        public static final int imgTimeDefault = 0x20f7;
        public static final int imgTitleStory = 0x20f8;
        public static final int imgTitleTopMenu = 0x20f9;
        public static final int imgTitleType = 0x20fa;
        public static final int imgTran = 0x20fb;
        public static final int imgTravelHome = 0x20fc;
        public static final int imgTriangle = 0x20fd;
        public static final int imgTriangleSetting = 0x20fe;
        public static final int imgTriangleZoom = 0x20ff;
        public static final int imgTypeBackgroundChooseStory = 0x2100;
        public static final int imgTypeIconChooseStory = 0x2101;
        public static final int imgUnSelect = 0x2102;
        public static final int imgUndo = 0x2103;
        public static final int imgUndoBrush = 0x2104;
        public static final int imgVideoFilter = 0x2105;
        public static final int imgView = 0x2106;
        public static final int imgViewNoti = 0x2107;
        public static final int imgViewSketch = 0x2108;
        public static final int imgViewStart = 0x2109;
        public static final int imgZoom = 0x210a;
        public static final int imgZoomIn = 0x210b;
        public static final int imgZoomOut = 0x210c;
        public static final int img_feed_main = 0x210d;
        public static final int immediateStop = 0x210e;
        public static final int included = 0x210f;
        public static final int indicator = 0x2110;
        public static final int indicator_tab_status = 0x2111;
        public static final int info = 0x2112;
        public static final int inline = 0x2113;
        public static final int inputTextApply = 0x2114;
        public static final int inputTextCancel = 0x2115;
        public static final int inside = 0x2116;
        public static final int invisible = 0x2117;
        public static final int inward = 0x2118;
        public static final int italic = 0x2119;
        /**
         * The item* camelCase entries (0x211a–0x2122) come before the item_ snake_case ones
         * (0x2123–0x2127) in both order and value.
         */
        public static final int itemBgStickerV2Default = 0x211a;
        public static final int itemBgStickerV2ForTattoo = 0x211b;
        public static final int itemColorCollage = 0x211c;
        public static final int itemCreativeFrameRoot = 0x211d;
        public static final int itemIcon = 0x211e;
        public static final int itemIconEmoji = 0x211f;
        public static final int itemImage = 0x2120;
        public static final int itemSelected = 0x2121;
        public static final int itemStyle = 0x2122;
        public static final int item_label = 0x2123;
        public static final int item_seek_bar = 0x2124;
        public static final int item_text_tools_tabColor = 0x2125;
        public static final int item_touch_helper_previous_elevation = 0x2126;
        public static final int item_val = 0x2127;
        /**
         * The iv* entries take 0x2128 to 0x213c in written order. ivUndo and ivRedo (0x213c,
         * 0x2138) differ from imgUndo (0x2103) and from each other.
         */
        public static final int ivAdd = 0x2128;
        public static final int ivBack = 0x2129;
        public static final int ivBackView = 0x212a;
        public static final int ivBgChangeColorBg = 0x212b;
        public static final int ivBgChangeDialog = 0x212c;
        public static final int ivBgChangeEmojiBg = 0x212d;
        public static final int ivBgChangeObject = 0x212e;
        public static final int ivBgChangeOrigin = 0x212f;
        public static final int ivBottomToTop = 0x2130;
        public static final int ivCorner = 0x2131;
        public static final int ivFavorite = 0x2132;
        public static final int ivIcon = 0x2133;
        public static final int ivIconBottom = 0x2134;
        public static final int ivLeftToRight = 0x2135;
        public static final int ivLikeUnlike = 0x2136;
        public static final int ivNextView = 0x2137;
        public static final int ivRedo = 0x2138;
        public static final int ivRightToLeft = 0x2139;
        public static final int ivSwapColor = 0x213a;
        public static final int ivTopToBottom = 0x213b;
        public static final int ivUndo = 0x213c;
        public static final int java_entry_point = 0x213d;
        public static final int jumpToEnd = 0x213e;
        public static final int jumpToStart = 0x213f;
        public static final int kotlin_entry_point = 0x2140;
        public static final int l = 0x2141;
        public static final int labeled = 0x2142;
        public static final int large = 0x2143;
        /**
         * The layer* entries take 0x2144 to 0x214a. They precede layout (0x214b) in both order and
         * value.
         */
        public static final int layerBg = 0x2144;
        public static final int layerBgColor = 0x2145;
        public static final int layerEmoji = 0x2146;
        public static final int layerMask = 0x2147;
        public static final int layerNeonBackend = 0x2148;
        public static final int layerNeonFrontend = 0x2149;
        public static final int layerZoomImageView = 0x214a;
        /**
         * id layout (0x214b) differs from attr layout (870) with the same simple name. Likewise id
         * logo (0x225a) differs from attr logo (967), so each must be qualified with its class.
         */
        public static final int layout = 0x214b;
        /**
         * The layout* camelCase entries run from 0x214c to layoutTopPhotoEditor at 0x21b3.
         */
        public static final int layoutAd = 0x214c;
        public static final int layoutAdMob = 0x214d;
        public static final int layoutAdRecommendedSave = 0x214e;
        public static final int layoutAdSaved = 0x214f;
        public static final int layoutAds = 0x2150;
        public static final int layoutAdsBanner = 0x2151;
        public static final int layoutAdsBlender = 0x2152;
        public static final int layoutAdsBottomFavorite = 0x2153;
        public static final int layoutAdsBottomMenuBgChange = 0x2154;
        public static final int layoutAdsDiscovery = 0x2155;
        public static final int layoutAdsExit = 0x2156;
        public static final int layoutAdsMotion = 0x2157;
        public static final int layoutAdsNative = 0x2158;
        public static final int layoutAdsNativeDetailAlbum = 0x2159;
        public static final int layoutAdsNativeSponsored = 0x215a;
        public static final int layoutAdsPIP = 0x215b;
        public static final int layoutAdsPhotoEditor = 0x215c;
        public static final int layoutAdsPortrait = 0x215d;
        public static final int layoutAdsSky = 0x215e;
        public static final int layoutAllTab = 0x215f;
        public static final int layoutAllTabPhotoEditor = 0x2160;
        public static final int layoutApply = 0x2161;
        public static final int layoutBlur = 0x2162;
        public static final int layoutBorder = 0x2163;
        public static final int layoutBorderCorner = 0x2164;
        public static final int layoutBottom = 0x2165;
        public static final int layoutBottomCrop = 0x2166;
        public static final int layoutBottomDialogInputText = 0x2167;
        public static final int layoutBottomEditText = 0x2168;
        public static final int layoutBottomFilterNew = 0x2169;
        public static final int layoutBottomIntro = 0x216a;
        public static final int layoutBottomLayout = 0x216b;
        public static final int layoutBottomListFrame = 0x216c;
        public static final int layoutButton = 0x216d;
        public static final int layoutButtonBottom = 0x216e;
        public static final int layoutCancel = 0x216f;
        public static final int layoutCenter = 0x2170;
        public static final int layoutContainer = 0x2171;
        public static final int layoutContainerDialogFrame = 0x2172;
        public static final int layoutContainerGestureView = 0x2173;
        public static final int layoutContainerMyPhotoMenu = 0x2174;
        public static final int layoutContainerOfLibBorderLayout = 0x2175;
        public static final int layoutDensity = 0x2176;
        public static final int layoutDetailAlbum = 0x2177;
        public static final int layoutDialogFrame = 0x2178;
        public static final int layoutDownload = 0x2179;
        public static final int layoutEdit = 0x217a;
        public static final int layoutFilterNew = 0x217b;
        public static final int layoutFootBar = 0x217c;
        public static final int layoutFunction = 0x217d;
        public static final int layoutHorizontalButtonShare = 0x217e;
        public static final int layoutHorizontalScrollViewToolsBottom = 0x217f;
        public static final int layoutImage = 0x2180;
        public static final int layoutInputText = 0x2181;
        public static final int layoutItem = 0x2182;
        public static final int layoutLayer = 0x2183;
        public static final int layoutListFeatures = 0x2184;
        public static final int layoutListFeaturesCamera = 0x2185;
        public static final int layoutListFilter = 0x2186;
        public static final int layoutListFrame = 0x2187;
        public static final int layoutListImage = 0x2188;
        public static final int layoutListItemSelect = 0x2189;
        public static final int layoutListLayout = 0x218a;
        public static final int layoutListener = 0x218b;
        public static final int layoutLoading = 0x218c;
        public static final int layoutLoadingActivityPhotoEditor = 0x218d;
        public static final int layoutLoadingAds = 0x218e;
        public static final int layoutLoadingBlurBackground = 0x218f;
        public static final int layoutLoadingCenter = 0x2190;
        public static final int layoutLoadingForProgress = 0x2191;
        public static final int layoutLoadingForSave = 0x2192;
        public static final int layoutLoadingOptimize = 0x2193;
        public static final int layoutLoadingOptimizeTravel = 0x2194;
        public static final int layoutLoadingPIP = 0x2195;
        public static final int layoutMain = 0x2196;
        public static final int layoutNativeAds = 0x2197;
        public static final int layoutNoPhotoMenu = 0x2198;
        public static final int layoutPhoto = 0x2199;
        public static final int layoutPhotoMenu = 0x219a;
        public static final int layoutPhotoRecommended = 0x219b;
        public static final int layoutPhotoSponsored = 0x219c;
        public static final int layoutProgressbarFilterExposure = 0x219d;
        public static final int layoutRateMenu = 0x219e;
        public static final int layoutRoot = 0x219f;
        public static final int layoutRootPopupConfirmDelete = 0x21a0;
        public static final int layoutRotate = 0x21a1;
        public static final int layoutSaveDialogFrame = 0x21a2;
        public static final int layoutSeekBar = 0x21a3;
        public static final int layoutShape = 0x21a4;
        public static final int layoutSpacing = 0x21a5;
        public static final int layoutSplash = 0x21a6;
        public static final int layoutStickerVersion2 = 0x21a7;
        public static final int layoutStyle = 0x21a8;
        public static final int layoutTitle = 0x21a9;
        public static final int layoutTmp = 0x21aa;
        public static final int layoutTools = 0x21ab;
        public static final int layoutToolsClick = 0x21ac;
        public static final int layoutToolsMaster = 0x21ad;
        public static final int layoutToolsPhoto = 0x21ae;
        public static final int layoutTop = 0x21af;
        public static final int layoutTopBlurBackground = 0x21b0;
        public static final int layoutTopEmoji = 0x21b1;
        public static final int layoutTopIntro = 0x21b2;
        public static final int layoutTopPhotoEditor = 0x21b3;
        /**
         * The layout_ snake_case entries take 0x21b4 to 0x21be, directly after the camelCase
         * layout* names.
         */
        public static final int layout_ad_advanced = 0x21b4;
        public static final int layout_ad_banner = 0x21b5;
        public static final int layout_ad_blur = 0x21b6;
        public static final int layout_ad_pick_text = 0x21b7;
        public static final int layout_background = 0x21b8;
        public static final int layout_filter = 0x21b9;
        public static final int layout_filter_tab = 0x21ba;
        public static final int layout_pick_audio_ads = 0x21bb;
        public static final int layout_tool_sticker = 0x21bc;
        public static final int layout_tools_function = 0x21bd;
        public static final int layout_zoom_photo = 0x21be;
        public static final int left = 0x21bf;
        public static final int leftToRight = 0x21c0;
        public static final int left_to_right = 0x21c1;
        public static final int legacy = 0x21c2;
        public static final int light = 0x21c3;
        public static final int lightness = 0x21c4;
        public static final int lightnessColorPickerSeekBar = 0x21c5;
        public static final int lightnessTitleTextView = 0x21c6;
        public static final int line1 = 0x21c7;
        public static final int line3 = 0x21c8;
        /**
         * The linear* entries take 0x21c9 to 0x21d2. linear (0x21c9) is the base name and the
         * linear_ snake_case ones follow.
         */
        public static final int linear = 0x21c9;
        public static final int linear_apply_audio = 0x21ca;
        public static final int linear_border_blur = 0x21cb;
        public static final int linear_container_bkg = 0x21cc;
        public static final int linear_empty_fonts = 0x21cd;
        public static final int linear_layout_back = 0x21ce;
        public static final int linear_loading = 0x21cf;
        public static final int linear_root_footer = 0x21d0;
        public static final int linear_root_menu = 0x21d1;
        public static final int linear_root_photo_empty = 0x21d2;
        public static final int lip = 0x21d3;
        /**
         * The list* camelCase entries (0x21d4–0x21e0) come before the list_ snake_case entries
         * (0x21e1–0x21e7).
         */
        public static final int listButtonBottomMainEmoji = 0x21d4;
        public static final int listCate = 0x21d5;
        public static final int listCateEmoji = 0x21d6;
        public static final int listCateSpiralDetail = 0x21d7;
        public static final int listColorBorder = 0x21d8;
        public static final int listEffect = 0x21d9;
        public static final int listEmoji = 0x21da;
        public static final int listFilter = 0x21db;
        public static final int listItemEffectForBackground = 0x21dc;
        public static final int listLayout = 0x21dd;
        public static final int listMode = 0x21de;
        public static final int listMoreAppsRecyclerView = 0x21df;
        public static final int listRatio = 0x21e0;
        public static final int list_font = 0x21e1;
        public static final int list_font_packs = 0x21e2;
        public static final int list_frame_category = 0x21e3;
        public static final int list_item = 0x21e4;
        public static final int list_tab_font = 0x21e5;
        public static final int list_view_audio = 0x21e6;
        public static final int list_view_status = 0x21e7;
        /**
         * The ll* entries run from 0x21e8 to 0x224b. Since 0x224b − 0x21e8 = 0x63 = 99, that is
         * 100 names on 100 consecutive values. The lowercase llstoryToolBar and the two llview*
         * names come last.
         */
        public static final int llAbout = 0x21e8;
        public static final int llAddBgPhoto = 0x21e9;
        public static final int llAddPhoto = 0x21ea;
        public static final int llAdjustmentBgPhoto = 0x21eb;
        public static final int llAdjustmentPhoto = 0x21ec;
        public static final int llAds = 0x21ed;
        public static final int llAdsBack = 0x21ee;
        public static final int llAdsBackRemove = 0x21ef;
        public static final int llAdsBottomEffectDetail = 0x21f0;
        public static final int llAdsCamera = 0x21f1;
        public static final int llAdsFilter = 0x21f2;
        public static final int llAdsFrame = 0x21f3;
        public static final int llAdsHeart = 0x21f4;
        public static final int llAdsHome = 0x21f5;
        public static final int llAdsPhoto = 0x21f6;
        public static final int llAdsRate = 0x21f7;
        public static final int llAdsSetting = 0x21f8;
        public static final int llAdsSky = 0x21f9;
        public static final int llAdsView = 0x21fa;
        public static final int llArrowCamera = 0x21fb;
        public static final int llBgFolderReskin = 0x21fc;
        public static final int llButtonWell = 0x21fd;
        public static final int llCenter = 0x21fe;
        public static final int llChangeEmoji = 0x21ff;
        public static final int llCollageClassic = 0x2200;
        public static final int llCreativeBgPhoto = 0x2201;
        public static final int llCreativePhoto = 0x2202;
        public static final int llDefaultLeft = 0x2203;
        public static final int llDefaultRight = 0x2204;
        public static final int llEditorBgPhoto = 0x2205;
        public static final int llEditorPhoto = 0x2206;
        public static final int llFeather = 0x2207;
        public static final int llFeature = 0x2208;
        public static final int llFilterBgPhoto = 0x2209;
        public static final int llFilterPhoto = 0x220a;
        public static final int llFolder = 0x220b;
        public static final int llForegroundElement = 0x220c;
        public static final int llForegroundOverlay = 0x220d;
        public static final int llFrame = 0x220e;
        public static final int llHorizon = 0x220f;
        public static final int llLibUIItemTopFeature = 0x2210;
        public static final int llListFilter = 0x2211;
        public static final int llLoadingApi = 0x2212;
        public static final int llMenuView = 0x2213;
        /**
         * The llMode* entries take 0x2214 to 0x2219 in alphabetical order: Add, Darken, Lighten,
         * Multiple, Overlay, Screen.
         */
        public static final int llModeAdd = 0x2214;
        public static final int llModeDarken = 0x2215;
        public static final int llModeLighten = 0x2216;
        public static final int llModeMultiple = 0x2217;
        public static final int llModeOverlay = 0x2218;
        public static final int llModeScreen = 0x2219;
        public static final int llMoreElement = 0x221a;
        public static final int llMoreOverlay = 0x221b;
        public static final int llMoreSky = 0x221c;
        public static final int llOnOffEmoji = 0x221d;
        public static final int llOpacity = 0x221e;
        public static final int llPortraitElement = 0x221f;
        public static final int llPortraitOverlay = 0x2220;
        public static final int llRoot = 0x2221;
        public static final int llSaveFrame = 0x2222;
        public static final int llSavePortrait = 0x2223;
        public static final int llSaveStory = 0x2224;
        public static final int llSelection = 0x2225;
        public static final int llShareFrame = 0x2226;
        public static final int llShift = 0x2227;
        public static final int llSplash = 0x2228;
        public static final int llStoryNoAdsPrice = 0x2229;
        public static final int llTabPhotoEditor = 0x222a;
        public static final int llTextFeature = 0x222b;
        public static final int llTickFilter = 0x222c;
        public static final int llTickSaveSprial = 0x222d;
        public static final int llToolBottom = 0x222e;
        public static final int llToolbar = 0x222f;
        public static final int llUndoRedo = 0x2230;
        public static final int llViewAds = 0x2231;
        public static final int llViewAdsFrame = 0x2232;
        public static final int llViewAdsIntro = 0x2233;
        public static final int llViewApiSky = 0x2234;
        public static final int llViewEmpty = 0x2235;
        public static final int llViewIconSplash = 0x2236;
        public static final int llViewImage = 0x2237;
        public static final int llViewIntro = 0x2238;
        public static final int llViewItem = 0x2239;
        public static final int llViewLoading = 0x223a;
        public static final int llViewLocation = 0x223b;
        public static final int llViewMore = 0x223c;
        public static final int llViewPickImage = 0x223d;
        public static final int llViewPolicy = 0x223e;
        public static final int llViewProgressEmo = 0x223f;
        public static final int llViewRateSplash = 0x2240;
        public static final int llViewSave = 0x2241;
        public static final int llViewSaveMirror = 0x2242;
        public static final int llViewSketch = 0x2243;
        public static final int llViewSlide = 0x2244;
        public static final int llViewTabButtom = 0x2245;
        public static final int llViewTabOverlayFrame = 0x2246;
        public static final int llViewTagSearch = 0x2247;
        public static final int llViewToturial = 0x2248;
        public static final int llstoryToolBar = 0x2249;
        public static final int llviewcatebgchangeadsdialog = 0x224a;
        public static final int llviewcatestoryuiadsdialog = 0x224b;
        /**
         * The 13 loading* entries take 0x224c to 0x2258 in written order.
         */
        public static final int loadingFrame = 0x224c;
        public static final int loadingIconEmoji = 0x224d;
        public static final int loadingListEffect = 0x224e;
        public static final int loadingListFilter = 0x224f;
        public static final int loadingListFrame = 0x2250;
        public static final int loadingListLayout = 0x2251;
        public static final int loadingModal = 0x2252;
        public static final int loadingOptimize = 0x2253;
        public static final int loadingOptimizes = 0x2254;
        public static final int loadingTopApps = 0x2255;
        public static final int loadingTopAppsMenu = 0x2256;
        public static final int loadingTopAppsSavePhoto = 0x2257;
        public static final int loadingView = 0x2258;
        public static final int locale = 0x2259;
        public static final int logo = 0x225a;
        public static final int logo_g3_loading = 0x225b;
        public static final int lottie = 0x225c;
        public static final int lottie_layer_name = 0x225d;
        public static final int ltr = 0x225e;
        public static final int mReplaceDialog = 0x225f;
        public static final int magenta = 0x2260;
        public static final int mainTab = 0x2261;
        public static final int mainView = 0x2262;
        public static final int mainViewSavePhoto = 0x2263;
        public static final int main_activity_content_id = 0x2264;
        public static final int manageTutorial = 0x2265;
        public static final int managerCollage = 0x2266;
        public static final int maskBlack = 0x2267;
        public static final int maskShape = 0x2268;
        public static final int masked = 0x2269;
        public static final int match_constraint = 0x226a;
        public static final int match_parent = 0x226b;
        /**
         * The material_ entries take 0x226c to 0x227e. The clock ones come first, then hour/minute
         * and the timepicker ones, in written order.
         */
        public static final int material_clock_display = 0x226c;
        public static final int material_clock_face = 0x226d;
        public static final int material_clock_hand = 0x226e;
        public static final int material_clock_period_am_button = 0x226f;
        public static final int material_clock_period_pm_button = 0x2270;
        public static final int material_clock_period_toggle = 0x2271;
        public static final int material_hour_text_input = 0x2272;
        public static final int material_hour_tv = 0x2273;
        public static final int material_label = 0x2274;
        public static final int material_minute_text_input = 0x2275;
        public static final int material_minute_tv = 0x2276;
        public static final int material_textinput_timepicker = 0x2277;
        public static final int material_timepicker_cancel_button = 0x2278;
        public static final int material_timepicker_container = 0x2279;
        public static final int material_timepicker_edit_text = 0x227a;
        public static final int material_timepicker_mode_button = 0x227b;
        public static final int material_timepicker_ok_button = 0x227c;
        public static final int material_timepicker_view = 0x227d;
        public static final int material_value_index = 0x227e;
        public static final int matrix = 0x227f;
        public static final int mbOpenAppLayoutSettingAlways = 0x2280;
        public static final int mbSettingHomeLayoutSettingAlways = 0x2281;
        /**
         * The mdsf_ entries take 0x2282 to 0x22a9. Since 0x22a9 − 0x2282 = 0x27 = 39, that is 40
         * names, ending with mdsf_drip_txtTitle at id's highest value.
         */
        public static final int mdsf_act_main_layout_back = 0x2282;
        public static final int mdsf_act_main_layout_category = 0x2283;
        public static final int mdsf_act_main_layout_root = 0x2284;
        public static final int mdsf_act_main_loading = 0x2285;
        public static final int mdsf_act_main_rv_list_filter = 0x2286;
        public static final int mdsf_act_main_rv_list_folder = 0x2287;
        public static final int mdsf_act_main_tv_no_filter = 0x2288;
        public static final int mdsf_act_main_tv_title = 0x2289;
        public static final int mdsf_act_test_btn_pick = 0x228a;
        public static final int mdsf_ads_favorite_header = 0x228b;
        public static final int mdsf_dialog_editor_btn_add = 0x228c;
        public static final int mdsf_dialog_editor_btn_darken = 0x228d;
        public static final int mdsf_dialog_editor_btn_lighten = 0x228e;
        public static final int mdsf_dialog_editor_btn_multiply = 0x228f;
        public static final int mdsf_dialog_editor_btn_overlay = 0x2290;
        public static final int mdsf_dialog_editor_btn_screen = 0x2291;
        public static final int mdsf_dialog_editor_img_blur = 0x2292;
        public static final int mdsf_dialog_editor_img_compare = 0x2293;
        public static final int mdsf_dialog_editor_img_filter = 0x2294;
        public static final int mdsf_dialog_editor_img_heart = 0x2295;
        public static final int mdsf_dialog_editor_img_opacity = 0x2296;
        public static final int mdsf_dialog_editor_img_photo = 0x2297;
        public static final int mdsf_dialog_editor_img_photo_origin = 0x2298;
        public static final int mdsf_dialog_editor_layout_cancel = 0x2299;
        public static final int mdsf_dialog_editor_layout_compare = 0x229a;
        public static final int mdsf_dialog_editor_layout_editor = 0x229b;
        public static final int mdsf_dialog_editor_layout_heart = 0x229c;
        public static final int mdsf_dialog_editor_layout_opacity = 0x229d;
        public static final int mdsf_dialog_editor_layout_photo = 0x229e;
        public static final int mdsf_dialog_editor_layout_share = 0x229f;
        public static final int mdsf_dialog_editor_loading_effect = 0x22a0;
        public static final int mdsf_dialog_editor_loading_filter = 0x22a1;
        public static final int mdsf_dialog_editor_seek_bar_opacity = 0x22a2;
        public static final int mdsf_dialog_editor_tv_name_effect = 0x22a3;
        public static final int mdsf_dialog_editor_tv_title = 0x22a4;
        public static final int mdsf_drip_txtCancel = 0x22a5;
        public static final int mdsf_drip_txtMessage = 0x22a6;
        public static final int mdsf_drip_txtNo = 0x22a7;
        public static final int mdsf_drip_txtSaveDialog = 0x22a8;
        public static final int mdsf_drip_txtTitle = 0x22a9;
    }

    /**
     * color spans 2577 to 2843: 267 names on 267 consecutive values, one per line in the order
     * written.
     */
    public static final class color {
        public static final int material_dynamic_secondary60 = 2577;
        public static final int material_dynamic_secondary70 = 2578;
        public static final int material_dynamic_secondary80 = 2579;
        public static final int material_dynamic_secondary90 = 2580;
        public static final int material_dynamic_secondary95 = 2581;
        public static final int material_dynamic_secondary99 = 2582;
        /**
         * The material_dynamic_tertiary entries follow text order, not the size of the number in
         * the name: tertiary0 is 2583, tertiary10 2584, tertiary100 2585 and tertiary20 2586.
         */
        public static final int material_dynamic_tertiary0 = 2583;
        public static final int material_dynamic_tertiary10 = 2584;
        public static final int material_dynamic_tertiary100 = 2585;
        public static final int material_dynamic_tertiary20 = 2586;
        public static final int material_dynamic_tertiary30 = 2587;
        public static final int material_dynamic_tertiary40 = 2588;
        public static final int material_dynamic_tertiary50 = 2589;
        public static final int material_dynamic_tertiary60 = 2590;
        public static final int material_dynamic_tertiary70 = 2591;
        public static final int material_dynamic_tertiary80 = 2592;
        public static final int material_dynamic_tertiary90 = 2593;
        public static final int material_dynamic_tertiary95 = 2594;
        public static final int material_dynamic_tertiary99 = 2595;
        /**
         * material_grey_100 (2596) and material_grey_300 (2597) come before material_grey_50
         * (2598). The suffix is ordered as text, so _50 sits after _300 and before _600.
         */
        public static final int material_grey_100 = 2596;
        public static final int material_grey_300 = 2597;
        public static final int material_grey_50 = 2598;
        public static final int material_grey_600 = 2599;
        public static final int material_grey_800 = 2600;
        public static final int material_grey_850 = 2601;
        public static final int material_grey_900 = 2602;
        public static final int material_harmonized_color_error = 2603;
        public static final int material_harmonized_color_error_container = 2604;
        public static final int material_harmonized_color_on_error = 2605;
        public static final int material_harmonized_color_on_error_container = 2606;
        public static final int material_on_background_disabled = 2607;
        public static final int material_on_background_emphasis_high_type = 2608;
        public static final int material_on_background_emphasis_medium = 2609;
        public static final int material_on_primary_disabled = 2610;
        public static final int material_on_primary_emphasis_high_type = 2611;
        public static final int material_on_primary_emphasis_medium = 2612;
        public static final int material_on_surface_disabled = 2613;
        public static final int material_on_surface_emphasis_high_type = 2614;
        public static final int material_on_surface_emphasis_medium = 2615;
        public static final int material_on_surface_stroke = 2616;
        public static final int material_slider_active_tick_marks_color = 2617;
        public static final int material_slider_active_track_color = 2618;
        public static final int material_slider_halo_color = 2619;
        public static final int material_slider_inactive_tick_marks_color = 2620;
        public static final int material_slider_inactive_track_color = 2621;
        public static final int material_slider_thumb_color = 2622;
        public static final int material_timepicker_button_background = 2623;
        public static final int material_timepicker_button_stroke = 2624;
        public static final int material_timepicker_clock_text_color = 2625;
        public static final int material_timepicker_clockface = 2626;
        public static final int material_timepicker_modebutton_tint = 2627;
        public static final int milky_white = 2628;
        public static final int mp_vip_color_tv__no_pick = 2629;
        public static final int mp_vip_color_tv__pick = 2630;
        public static final int msdf_c_for_tut_pick_cate = 2631;
        public static final int mt_color_background_default_textStatus = 2632;
        public static final int mt_color_border_default_textStatus = 2633;
        public static final int mt_color_text_edit = 2634;
        public static final int mt_color_text_style = 2635;
        public static final int mt_text_color = 2636;
        public static final int mt_text_color_pick_image = 2637;
        /**
         * The mtrl_ entries take 2638 to 2688 in written order. Because of alphabetical placement,
         * mtrl_btn_* starts the set and mtrl_textinput_* ends it.
         */
        public static final int mtrl_btn_bg_color_selector = 2638;
        public static final int mtrl_btn_ripple_color = 2639;
        public static final int mtrl_btn_stroke_color_selector = 2640;
        public static final int mtrl_btn_text_btn_bg_color_selector = 2641;
        public static final int mtrl_btn_text_btn_ripple_color = 2642;
        public static final int mtrl_btn_text_color_disabled = 2643;
        public static final int mtrl_btn_text_color_selector = 2644;
        public static final int mtrl_btn_transparent_bg_color = 2645;
        public static final int mtrl_calendar_item_stroke_color = 2646;
        public static final int mtrl_calendar_selected_range = 2647;
        public static final int mtrl_card_view_foreground = 2648;
        public static final int mtrl_card_view_ripple = 2649;
        public static final int mtrl_chip_background_color = 2650;
        public static final int mtrl_chip_close_icon_tint = 2651;
        public static final int mtrl_chip_surface_color = 2652;
        public static final int mtrl_chip_text_color = 2653;
        public static final int mtrl_choice_chip_background_color = 2654;
        public static final int mtrl_choice_chip_ripple_color = 2655;
        public static final int mtrl_choice_chip_text_color = 2656;
        public static final int mtrl_error = 2657;
        public static final int mtrl_fab_bg_color_selector = 2658;
        public static final int mtrl_fab_icon_text_color_selector = 2659;
        public static final int mtrl_fab_ripple_color = 2660;
        public static final int mtrl_filled_background_color = 2661;
        public static final int mtrl_filled_icon_tint = 2662;
        public static final int mtrl_filled_stroke_color = 2663;
        public static final int mtrl_indicator_text_color = 2664;
        public static final int mtrl_navigation_bar_colored_item_tint = 2665;
        public static final int mtrl_navigation_bar_colored_ripple_color = 2666;
        public static final int mtrl_navigation_bar_item_tint = 2667;
        public static final int mtrl_navigation_bar_ripple_color = 2668;
        public static final int mtrl_navigation_item_background_color = 2669;
        public static final int mtrl_navigation_item_icon_tint = 2670;
        public static final int mtrl_navigation_item_text_color = 2671;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2672;
        public static final int mtrl_on_surface_ripple_color = 2673;
        public static final int mtrl_outlined_icon_tint = 2674;
        public static final int mtrl_outlined_stroke_color = 2675;
        public static final int mtrl_popupmenu_overlay_color = 2676;
        public static final int mtrl_scrim_color = 2677;
        public static final int mtrl_tabs_colored_ripple_color = 2678;
        public static final int mtrl_tabs_icon_color_selector = 2679;
        public static final int mtrl_tabs_icon_color_selector_colored = 2680;
        public static final int mtrl_tabs_legacy_text_color_selector = 2681;
        public static final int mtrl_tabs_ripple_color = 2682;
        public static final int mtrl_text_btn_text_color_selector = 2683;
        public static final int mtrl_textinput_default_box_stroke_color = 2684;
        public static final int mtrl_textinput_disabled_color = 2685;
        public static final int mtrl_textinput_filled_box_default_background_color = 2686;
        public static final int mtrl_textinput_focused_box_stroke_color = 2687;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2688;
        public static final int no_color = 2689;
        public static final int no_color_story = 2690;
        public static final int notification_action_color_filter = 2691;
        public static final int notification_icon_bg_color = 2692;
        public static final int notification_material_background_media_default_color = 2693;
        public static final int orange_blur_story = 2694;
        public static final int orange_story = 2695;
        public static final int orange_story2 = 2696;
        public static final int orange_story3 = 2697;
        public static final int origin_btn_back_effects_lib = 2698;
        public static final int origin_btn_back_pic_photo_lib = 2699;
        public static final int page_color = 2700;
        public static final int parent_background = 2701;
        public static final int permission_color_86789A = 2702;
        public static final int permission_color_F6B9F5 = 2703;
        public static final int permission_color_black_50p = 2704;
        public static final int piclist_bg = 2705;
        public static final int piclist_bg_title = 2706;
        public static final int piclist_txt_title = 2707;
        public static final int pink_blur_story = 2708;
        public static final int pink_story = 2709;
        public static final int pink_story2 = 2710;
        public static final int pink_story3 = 2711;
        public static final int preview_bottom_size = 2712;
        public static final int preview_bottom_toolbar_bg = 2713;
        public static final int primary_background = 2714;
        public static final int primary_dark_material_dark = 2715;
        public static final int primary_dark_material_light = 2716;
        public static final int primary_material_dark = 2717;
        public static final int primary_material_light = 2718;
        public static final int primary_text = 2719;
        public static final int primary_text_default_material_dark = 2720;
        public static final int primary_text_default_material_light = 2721;
        public static final int primary_text_disabled_material_dark = 2722;
        public static final int primary_text_disabled_material_light = 2723;
        public static final int purple_200 = 2724;
        public static final int purple_500 = 2725;
        public static final int purple_700 = 2726;
        public static final int purple_blur_story = 2727;
        public static final int purple_story = 2728;
        public static final int purple_story2 = 2729;
        public static final int purple_story3 = 2730;
        public static final int radiobutton_themeable_attribute_color = 2731;
        public static final int real_black = 2732;
        public static final int red = 2733;
        public static final int red_story = 2734;
        public static final int rippelColor = 2735;
        public static final int ripple_material_dark = 2736;
        public static final int ripple_material_light = 2737;
        public static final int rotate_select = 2738;
        public static final int rotate_select_crop = 2739;
        public static final int rotate_un_select = 2740;
        public static final int rpb_default_progress_bg_color = 2741;
        public static final int rpb_default_progress_color = 2742;
        public static final int rpb_default_text_color = 2743;
        public static final int secondary_text_default_material_dark = 2744;
        public static final int secondary_text_default_material_light = 2745;
        public static final int secondary_text_disabled_material_dark = 2746;
        public static final int secondary_text_disabled_material_light = 2747;
        public static final int selector_image_back = 2748;
        public static final int selector_image_edit = 2749;
        public static final int selector_image_edit_yellow = 2750;
        public static final int sky_blue = 2751;
        public static final int star_fill = 2752;
        public static final int star_shadow = 2753;
        public static final int sticker_name = 2754;
        public static final int story_c_242424 = 2755;
        public static final int story_c_444444 = 2756;
        public static final int story_c_512967 = 2757;
        public static final int story_c_85919B = 2758;
        public static final int story_c_888888 = 2759;
        public static final int story_c_8D8D8D = 2760;
        public static final int story_c_FF9F95 = 2761;
        public static final int story_c_black = 2762;
        public static final int story_c_black_50 = 2763;
        public static final int story_c_white = 2764;
        public static final int story_white = 2765;
        public static final int storyui_c_444444 = 2766;
        public static final int storyui_c_transparent = 2767;
        public static final int stroke_color = 2768;
        public static final int switch_thumb_disabled_material_dark = 2769;
        public static final int switch_thumb_disabled_material_light = 2770;
        public static final int switch_thumb_material_dark = 2771;
        public static final int switch_thumb_material_light = 2772;
        public static final int switch_thumb_normal_material_dark = 2773;
        public static final int switch_thumb_normal_material_light = 2774;
        public static final int teal_200 = 2775;
        public static final int teal_700 = 2776;
        public static final int test_color = 2777;
        public static final int test_mtrl_calendar_day = 2778;
        public static final int test_mtrl_calendar_day_selected = 2779;
        public static final int textSelect = 2780;
        public static final int textUnselect = 2781;
        public static final int text_color = 2782;
        public static final int text_color_button_back_lib_pic_photo = 2783;
        public static final int text_color_primary = 2784;
        public static final int text_color_secondary = 2785;
        public static final int text_frame_name_shadow = 2786;
        public static final int text_gray = 2787;
        public static final int text_highlight = 2788;
        public static final int text_pic_photo_lib = 2789;
        public static final int text_title_sticker = 2790;
        public static final int theme_color_for_progress_dialog = 2791;
        public static final int title_color_for_progress_dialog = 2792;
        public static final int title_extends = 2793;
        public static final int title_text_on_photo = 2794;
        public static final int tooltip_background_dark = 2795;
        public static final int tooltip_background_light = 2796;
        public static final int transparent = 2797;
        public static final int ubercolor = 2798;
        /**
         * The ten vpi__ entries, with a double underscore, take 2799 to 2808 in written order.
         */
        public static final int vpi__background_holo_dark = 2799;
        public static final int vpi__background_holo_light = 2800;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2801;
        public static final int vpi__bright_foreground_disabled_holo_light = 2802;
        public static final int vpi__bright_foreground_holo_dark = 2803;
        public static final int vpi__bright_foreground_holo_light = 2804;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2805;
        public static final int vpi__bright_foreground_inverse_holo_light = 2806;
        public static final int vpi__dark_theme = 2807;
        public static final int vpi__light_theme = 2808;
        public static final int wallpaper_app_background_color = 2809;
        public static final int white = 2810;
        public static final int white_85919B = 2811;
        public static final int white_FF7470 = 2812;
        public static final int white_alpha2_story = 2813;
        public static final int white_alpha_story = 2814;
        public static final int white_b97ae7 = 2815;
        public static final int white_blur_story = 2816;
        public static final int white_default_story = 2817;
        public static final int white_story = 2818;
        public static final int white_trans = 2819;
        public static final int yellow = 2820;
        /**
         * The last 23 color names share one prefix and take 2821 to 2843. That ends the color band
         * 266 above its start at 2577.
         */
        public static final int zhihu_album_dropdown_count_text = 2821;
        public static final int zhihu_album_dropdown_thumbnail_placeholder = 2822;
        public static final int zhihu_album_dropdown_title_text = 2823;
        public static final int zhihu_album_empty_view = 2824;
        public static final int zhihu_album_popup_bg = 2825;
        public static final int zhihu_bottom_toolbar_apply = 2826;
        public static final int zhihu_bottom_toolbar_apply_text = 2827;
        public static final int zhihu_bottom_toolbar_apply_text_disable = 2828;
        public static final int zhihu_bottom_toolbar_bg = 2829;
        public static final int zhihu_bottom_toolbar_preview = 2830;
        public static final int zhihu_bottom_toolbar_preview_text = 2831;
        public static final int zhihu_bottom_toolbar_preview_text_disable = 2832;
        public static final int zhihu_capture = 2833;
        public static final int zhihu_item_checkCircle_backgroundColor = 2834;
        public static final int zhihu_item_checkCircle_borderColor = 2835;
        public static final int zhihu_item_placeholder = 2836;
        public static final int zhihu_page_bg = 2837;
        public static final int zhihu_preview_bottom_toolbar_apply = 2838;
        public static final int zhihu_preview_bottom_toolbar_apply_text = 2839;
        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2840;
        public static final int zhihu_preview_bottom_toolbar_back_text = 2841;
        public static final int zhihu_primary = 2842;
        public static final int zhihu_primary_dark = 2843;
    }

    /**
     * bool holds 12 entries, 1603 to 1614. That starts right after attr's last value, 1602.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1603;
        public static final int abc_config_actionMenuItemAllCaps = 1604;
        /**
         * The five default_*_indicator entries take 1605 to 1609 in written order.
         */
        public static final int default_circle_indicator_centered = 1605;
        public static final int default_circle_indicator_snap = 1606;
        public static final int default_line_indicator_centered = 1607;
        public static final int default_title_indicator_selected_bold = 1608;
        public static final int default_underline_indicator_fades = 1609;
        /**
         * The three enable_system_*_default entries take 1610 to 1612.
         */
        public static final int enable_system_alarm_service_default = 1610;
        public static final int enable_system_foreground_service_default = 1611;
        public static final int enable_system_job_service_default = 1612;
        public static final int mtrl_btn_textappearance_all_caps = 1613;
        public static final int workmanager_test_configuration = 1614;
    }

    /**
     * attr starts at 97, right after array's 96, and ends at 1602, right before bool's 1603. anim,
     * array, attr and bool therefore sit end to end from 1 to 1614.
     */
    public static final class attr {
        /**
         * SharedValue (97) and SharedValueId (98) have styleable twins under ViewTransition_ at
         * 16237 and 16238.
         */
        public static final int SharedValue = 97;
        public static final int SharedValueId = 98;
        /**
         * SpinKitViewStyle (99) comes before SpinKit_Color (100) and SpinKit_Style (101) in both
         * order and value.
         */
        public static final int SpinKitViewStyle = 99;
        public static final int SpinKit_Color = 100;
        public static final int SpinKit_Style = 101;
        /**
         * From action (102) to cardCornerRadius (262) the numbers rise by one per line: 161 names
         * on 161 consecutive values.
         */
        public static final int action = 102;
        public static final int actionBarDivider = 103;
        public static final int actionBarItemBackground = 104;
        public static final int actionBarPopupTheme = 105;
        public static final int actionBarSize = 106;
        public static final int actionBarSplitStyle = 107;
        public static final int actionBarStyle = 108;
        public static final int actionBarTabBarStyle = 109;
        public static final int actionBarTabStyle = 110;
        public static final int actionBarTabTextStyle = 111;
        public static final int actionBarTheme = 112;
        public static final int actionBarWidgetTheme = 113;
        public static final int actionButtonStyle = 114;
        public static final int actionDropDownStyle = 115;
        public static final int actionLayout = 116;
        public static final int actionMenuTextAppearance = 117;
        public static final int actionMenuTextColor = 118;
        public static final int actionModeBackground = 119;
        public static final int actionModeCloseButtonStyle = 120;
        public static final int actionModeCloseContentDescription = 121;
        public static final int actionModeCloseDrawable = 122;
        public static final int actionModeCopyDrawable = 123;
        public static final int actionModeCutDrawable = 124;
        public static final int actionModeFindDrawable = 125;
        public static final int actionModePasteDrawable = 126;
        public static final int actionModePopupWindowStyle = 127;
        public static final int actionModeSelectAllDrawable = 128;
        public static final int actionModeShareDrawable = 129;
        public static final int actionModeSplitBackground = 130;
        public static final int actionModeStyle = 131;
        public static final int actionModeTheme = 132;
        public static final int actionModeWebSearchDrawable = 133;
        public static final int actionOverflowButtonStyle = 134;
        public static final int actionOverflowMenuStyle = 135;
        public static final int actionProviderClass = 136;
        public static final int actionTextColorAlpha = 137;
        public static final int actionViewClass = 138;
        public static final int activityAction = 139;
        public static final int activityChooserViewStyle = 140;
        public static final int activityName = 141;
        public static final int adSize = 142;
        public static final int adSizes = 143;
        public static final int adUnitId = 144;
        public static final int album_dropdown_count_color = 145;
        public static final int album_dropdown_title_color = 146;
        public static final int album_element_color = 147;
        public static final int album_emptyView = 148;
        public static final int album_emptyView_textColor = 149;
        public static final int album_thumbnail_placeholder = 150;
        public static final int alertDialogButtonGroupStyle = 151;
        public static final int alertDialogCenterButtons = 152;
        public static final int alertDialogStyle = 153;
        public static final int alertDialogTheme = 154;
        public static final int allowStacking = 155;
        public static final int alpha = 156;
        public static final int alphabeticModifiers = 157;
        public static final int altSrc = 158;
        public static final int alwaysExpand = 159;
        public static final int animateCircleAngleTo = 160;
        public static final int animateRelativeTo = 161;
        public static final int animationMode = 162;
        public static final int appBarLayoutStyle = 163;
        public static final int applyMotionScene = 164;
        public static final int arcMode = 165;
        public static final int argType = 166;
        public static final int arrowHeadLength = 167;
        public static final int arrowShaftLength = 168;
        public static final int attributeName = 169;
        public static final int autoCompleteMode = 170;
        public static final int autoCompleteTextViewStyle = 171;
        public static final int autoSizeMaxTextSize = 172;
        public static final int autoSizeMinTextSize = 173;
        public static final int autoSizePresetSizes = 174;
        public static final int autoSizeStepGranularity = 175;
        public static final int autoSizeTextType = 176;
        public static final int autoTransition = 177;
        public static final int background = 178;
        public static final int backgroundColor = 179;
        public static final int backgroundInsetBottom = 180;
        public static final int backgroundInsetEnd = 181;
        public static final int backgroundInsetStart = 182;
        public static final int backgroundInsetTop = 183;
        public static final int backgroundOverlayColorAlpha = 184;
        public static final int backgroundSplit = 185;
        public static final int backgroundStacked = 186;
        public static final int backgroundTint = 187;
        public static final int backgroundTintMode = 188;
        public static final int badgeGravity = 189;
        public static final int badgeRadius = 190;
        public static final int badgeStyle = 191;
        public static final int badgeTextColor = 192;
        public static final int badgeWidePadding = 193;
        public static final int badgeWithTextRadius = 194;
        public static final int barLength = 195;
        /**
         * bar_icon, bar_icon_selected and bar_text take 196 to 198. Their styleable twins
         * item_bar_view_bar_* are 16270 to 16272.
         */
        public static final int bar_icon = 196;
        public static final int bar_icon_selected = 197;
        public static final int bar_text = 198;
        public static final int barrierAllowsGoneWidgets = 199;
        public static final int barrierDirection = 200;
        public static final int barrierMargin = 201;
        public static final int behavior_autoHide = 202;
        public static final int behavior_autoShrink = 203;
        public static final int behavior_draggable = 204;
        public static final int behavior_expandedOffset = 205;
        public static final int behavior_fitToContents = 206;
        public static final int behavior_halfExpandedRatio = 207;
        public static final int behavior_hideable = 208;
        public static final int behavior_overlapTop = 209;
        public static final int behavior_peekHeight = 210;
        public static final int behavior_saveFlags = 211;
        public static final int behavior_skipCollapsed = 212;
        /**
         * The four bgchange_bar_* entries take 213 to 216. Each is 16038 below its styleable twin,
         * for example 213 + 16038 = 16251.
         */
        public static final int bgchange_bar_icon = 213;
        public static final int bgchange_bar_icon_focus = 214;
        public static final int bgchange_bar_text = 215;
        public static final int bgchange_bar_type = 216;
        public static final int blendSrc = 217;
        public static final int borderAlpha = 218;
        public static final int borderColor = 219;
        public static final int borderRound = 220;
        public static final int borderRoundPercent = 221;
        public static final int borderWidth = 222;
        public static final int borderlessButtonStyle = 223;
        public static final int bottomAppBarStyle = 224;
        public static final int bottomInsetScrimEnabled = 225;
        public static final int bottomNavigationStyle = 226;
        public static final int bottomSheetDialogTheme = 227;
        public static final int bottomSheetStyle = 228;
        public static final int bottomToolbar_apply_textColor = 229;
        public static final int bottomToolbar_bg = 230;
        public static final int bottomToolbar_preview_textColor = 231;
        public static final int boxBackgroundColor = 232;
        public static final int boxBackgroundMode = 233;
        public static final int boxCollapsedPaddingTop = 234;
        public static final int boxCornerRadiusBottomEnd = 235;
        public static final int boxCornerRadiusBottomStart = 236;
        public static final int boxCornerRadiusTopEnd = 237;
        public static final int boxCornerRadiusTopStart = 238;
        public static final int boxStrokeColor = 239;
        public static final int boxStrokeErrorColor = 240;
        public static final int boxStrokeWidth = 241;
        public static final int boxStrokeWidthFocused = 242;
        public static final int brightness = 243;
        public static final int bringToFrontCurrentSticker = 244;
        public static final int buttonBarButtonStyle = 245;
        public static final int buttonBarNegativeButtonStyle = 246;
        public static final int buttonBarNeutralButtonStyle = 247;
        public static final int buttonBarPositiveButtonStyle = 248;
        public static final int buttonBarStyle = 249;
        public static final int buttonCompat = 250;
        public static final int buttonGravity = 251;
        public static final int buttonIconDimen = 252;
        public static final int buttonPanelSideLayout = 253;
        public static final int buttonSize = 254;
        public static final int buttonStyle = 255;
        public static final int buttonStyleSmall = 256;
        public static final int buttonTint = 257;
        public static final int buttonTintMode = 258;
        public static final int capture_textColor = 259;
        public static final int captureMode = 260;
        public static final int cardBackgroundColor = 261;
        public static final int cardCornerRadius = 262;

    
        /**
         * The attr numbers resume at 755 with gestureInsetBottomIgnored. From here to
         * rpbCornerRadiusBottomLeft they rise by one per line except for the three
         * item_checkCircle entries.
         */
        public static final int gestureInsetBottomIgnored = 755;
        public static final int goIcon = 756;
        public static final int gpuimage_show_loading = 757;
        public static final int gpuimage_surface_type = 758;
        public static final int graph = 759;
        public static final int grid_columnWeights = 760;
        public static final int grid_columns = 761;
        public static final int grid_horizontalGaps = 762;
        public static final int grid_orientation = 763;
        public static final int grid_rowWeights = 764;
        public static final int grid_rows = 765;
        public static final int grid_skips = 766;
        public static final int grid_spans = 767;
        public static final int grid_useRtl = 768;
        /**
         * grid_validateInputs (769) and grid_verticalGaps (770) end the grid_ run that began at
         * 760. The order is the same as the styleable Grid_ block.
         */
        public static final int grid_validateInputs = 769;
        public static final int grid_verticalGaps = 770;
        public static final int guidelineUseRtl = 771;
        public static final int haloColor = 772;
        public static final int haloRadius = 773;
        public static final int headerLayout = 774;
        public static final int height = 775;
        public static final int helperText = 776;
        public static final int helperTextEnabled = 777;
        public static final int helperTextTextAppearance = 778;
        public static final int helperTextTextColor = 779;
        public static final int hideAnimationBehavior = 780;
        public static final int hideMotionSpec = 781;
        public static final int hideOnContentScroll = 782;
        public static final int hideOnScroll = 783;
        public static final int hintAnimationEnabled = 784;
        public static final int hintEnabled = 785;
        public static final int hintTextAppearance = 786;
        public static final int hintTextColor = 787;
        public static final int homeAsUpIndicator = 788;
        public static final int homeLayout = 789;
        public static final int horizontalOffset = 790;
        public static final int horizontalOffsetWithText = 791;
        public static final int hoveredFocusedTranslationZ = 792;
        public static final int hslColoringMode = 793;
        public static final int hslMode = 794;
        public static final int icon = 795;
        public static final int iconEndPadding = 796;
        public static final int iconGravity = 797;
        public static final int iconPadding = 798;
        public static final int iconSize = 799;
        public static final int iconStartPadding = 800;
        public static final int iconTint = 801;
        public static final int iconTintMode = 802;
        public static final int iconifiedByDefault = 803;
        public static final int ifTagNotSet = 804;
        public static final int ifTagSet = 805;
        public static final int imageAspectRatio = 806;
        public static final int imageAspectRatioAdjust = 807;
        public static final int imageButtonStyle = 808;
        public static final int imagePanX = 809;
        public static final int imagePanY = 810;
        public static final int imageRotate = 811;
        public static final int imageZoom = 812;
        public static final int indeterminateAnimationType = 813;
        public static final int indeterminateProgressStyle = 814;
        public static final int indicatorColor = 815;
        public static final int indicatorDirectionCircular = 816;
        public static final int indicatorDirectionLinear = 817;
        public static final int indicatorInset = 818;
        public static final int indicatorName = 819;
        public static final int indicatorSize = 820;
        public static final int initialActivityCount = 821;
        public static final int insetForeground = 822;
        public static final int isLightTheme = 823;
        public static final int isMaterial3Theme = 824;
        public static final int isMaterialTheme = 825;
        /**
         * itemActiveIndicatorStyle holds 829, although the three item_ names written after
         * itemVerticalPadding (857) hold 826 to 828. The written order does not match the numbers
         * here.
         */
        public static final int itemActiveIndicatorStyle = 829;
        public static final int itemBackground = 830;
        public static final int itemFillColor = 831;
        public static final int itemHorizontalPadding = 832;
        public static final int itemHorizontalTranslationEnabled = 833;
        public static final int itemIconPadding = 834;
        public static final int itemIconSize = 835;
        public static final int itemIconTint = 836;
        public static final int itemMaxLines = 837;
        public static final int itemMinHeight = 838;
        public static final int itemPadding = 839;
        public static final int itemPaddingBottom = 840;
        public static final int itemPaddingTop = 841;
        public static final int itemRippleColor = 842;
        public static final int itemShapeAppearance = 843;
        public static final int itemShapeAppearanceOverlay = 844;
        public static final int itemShapeFillColor = 845;
        public static final int itemShapeInsetBottom = 846;
        public static final int itemShapeInsetEnd = 847;
        public static final int itemShapeInsetStart = 848;
        public static final int itemShapeInsetTop = 849;
        public static final int itemSpacing = 850;
        public static final int itemStrokeColor = 851;
        public static final int itemStrokeWidth = 852;
        public static final int itemTextAppearance = 853;
        public static final int itemTextAppearanceActive = 854;
        public static final int itemTextAppearanceInactive = 855;
        public static final int itemTextColor = 856;
        public static final int itemVerticalPadding = 857;
        /**
         * item_checkCircle_backgroundColor (826), item_checkCircle_borderColor (827) and
         * item_placeholder (828) sit numerically between isMaterialTheme (825) and
         * itemActiveIndicatorStyle (829), although they are written after itemVerticalPadding.
         */
        public static final int item_checkCircle_backgroundColor = 826;
        public static final int item_checkCircle_borderColor = 827;
        public static final int item_placeholder = 828;
        public static final int keyPositionType = 858;
        public static final int keyboardIcon = 859;
        public static final int keylines = 860;
        /**
         * lStar (861) is a separate constant from ColorStateListItem_lStar (14453) in styleable.
         */
        public static final int lStar = 861;
        public static final int labColoringMode = 862;
        public static final int labMode = 863;
        public static final int labelBehavior = 864;
        public static final int labelStyle = 865;
        public static final int labelVisibilityMode = 866;
        public static final int lastBaselineToBottomHeight = 867;
        public static final int lastItemDecorated = 868;
        public static final int launchSingleTop = 869;
        public static final int layout = 870;
        public static final int layoutDescription = 871;
        public static final int layoutDuringTransition = 872;
        public static final int layoutManager = 873;
        public static final int layout_anchor = 874;
        public static final int layout_anchorGravity = 875;
        public static final int layout_behavior = 876;
        public static final int layout_collapseMode = 877;
        public static final int layout_collapseParallaxMultiplier = 878;
        /**
         * The layout_constrained* and layout_constraint* entries take 879 to 924 in written order.
         * Each bare name matches a suffix of ConstraintLayout_Layout_layout_* and Layout_layout_*,
         * which have their own styleable numbers.
         */
        public static final int layout_constrainedHeight = 879;
        public static final int layout_constrainedWidth = 880;
        public static final int layout_constraintBaseline_creator = 881;
        public static final int layout_constraintBaseline_toBaselineOf = 882;
        public static final int layout_constraintBaseline_toBottomOf = 883;
        public static final int layout_constraintBaseline_toTopOf = 884;
        public static final int layout_constraintBottom_creator = 885;
        public static final int layout_constraintBottom_toBottomOf = 886;
        public static final int layout_constraintBottom_toTopOf = 887;
        public static final int layout_constraintCircle = 888;
        public static final int layout_constraintCircleAngle = 889;
        public static final int layout_constraintCircleRadius = 890;
        public static final int layout_constraintDimensionRatio = 891;
        public static final int layout_constraintEnd_toEndOf = 892;
        public static final int layout_constraintEnd_toStartOf = 893;
        public static final int layout_constraintGuide_begin = 894;
        public static final int layout_constraintGuide_end = 895;
        public static final int layout_constraintGuide_percent = 896;
        public static final int layout_constraintHeight = 897;
        public static final int layout_constraintHeight_default = 898;
        public static final int layout_constraintHeight_max = 899;
        public static final int layout_constraintHeight_min = 900;
        public static final int layout_constraintHeight_percent = 901;
        public static final int layout_constraintHorizontal_bias = 902;
        public static final int layout_constraintHorizontal_chainStyle = 903;
        public static final int layout_constraintHorizontal_weight = 904;
        public static final int layout_constraintLeft_creator = 905;
        public static final int layout_constraintLeft_toLeftOf = 906;
        public static final int layout_constraintLeft_toRightOf = 907;
        public static final int layout_constraintRight_creator = 908;
        public static final int layout_constraintRight_toLeftOf = 909;
        public static final int layout_constraintRight_toRightOf = 910;
        public static final int layout_constraintStart_toEndOf = 911;
        public static final int layout_constraintStart_toStartOf = 912;
        public static final int layout_constraintTag = 913;
        public static final int layout_constraintTop_creator = 914;
        public static final int layout_constraintTop_toBottomOf = 915;
        public static final int layout_constraintTop_toTopOf = 916;
        public static final int layout_constraintVertical_bias = 917;
        public static final int layout_constraintVertical_chainStyle = 918;
        public static final int layout_constraintVertical_weight = 919;
        public static final int layout_constraintWidth = 920;
        public static final int layout_constraintWidth_default = 921;
        public static final int layout_constraintWidth_max = 922;
        public static final int layout_constraintWidth_min = 923;
        public static final int layout_constraintWidth_percent = 924;
        public static final int layout_dodgeInsetEdges = 925;
        public static final int layout_editor_absoluteX = 926;
        public static final int layout_editor_absoluteY = 927;
        public static final int layout_goneMarginBaseline = 928;
        public static final int layout_goneMarginBottom = 929;
        public static final int layout_goneMarginEnd = 930;
        public static final int layout_goneMarginLeft = 931;
        public static final int layout_goneMarginRight = 932;
        public static final int layout_goneMarginStart = 933;
        public static final int layout_goneMarginTop = 934;
        public static final int layout_insetEdge = 935;
        public static final int layout_keyline = 936;
        public static final int layout_marginBaseline = 937;
        public static final int layout_optimizationLevel = 938;
        public static final int layout_scrollEffect = 939;
        public static final int layout_scrollFlags = 940;
        public static final int layout_scrollInterpolator = 941;
        public static final int layout_wrapBehaviorInParent = 942;
        public static final int lensFacing = 943;
        public static final int liftOnScroll = 944;
        public static final int liftOnScrollTargetViewId = 945;
        public static final int limitBoundsTo = 946;
        public static final int lineHeight = 947;
        public static final int linePosition = 948;
        public static final int lineSpacing = 949;
        public static final int lineWidth = 950;
        public static final int linearProgressIndicatorStyle = 951;
        public static final int listChoiceBackgroundIndicator = 952;
        public static final int listChoiceIndicatorMultipleAnimated = 953;
        public static final int listChoiceIndicatorSingleAnimated = 954;
        public static final int listDividerAlertDialog = 955;
        public static final int listItemLayout = 956;
        public static final int listLayout = 957;
        public static final int listMenuViewStyle = 958;
        public static final int listPopupWindowStyle = 959;
        public static final int listPreferredItemHeight = 960;
        public static final int listPreferredItemHeightLarge = 961;
        public static final int listPreferredItemHeightSmall = 962;
        public static final int listPreferredItemPaddingEnd = 963;
        public static final int listPreferredItemPaddingLeft = 964;
        public static final int listPreferredItemPaddingRight = 965;
        public static final int listPreferredItemPaddingStart = 966;
        public static final int logo = 967;
        public static final int logoAdjustViewBounds = 968;
        public static final int logoDescription = 969;
        public static final int logoScaleType = 970;
        public static final int lottieAnimationViewStyle = 971;
        /**
         * The 17 lottie_ entries take 972 to 988 in written order.
         */
        public static final int lottie_autoPlay = 972;
        public static final int lottie_cacheComposition = 973;
        public static final int lottie_clipToCompositionBounds = 974;
        public static final int lottie_colorFilter = 975;
        public static final int lottie_enableMergePathsForKitKatAndAbove = 976;
        public static final int lottie_fallbackRes = 977;
        public static final int lottie_fileName = 978;
        public static final int lottie_ignoreDisabledSystemAnimations = 979;
        public static final int lottie_imageAssetsFolder = 980;
        public static final int lottie_loop = 981;
        public static final int lottie_progress = 982;
        public static final int lottie_rawRes = 983;
        public static final int lottie_renderMode = 984;
        public static final int lottie_repeatCount = 985;
        public static final int lottie_repeatMode = 986;
        public static final int lottie_speed = 987;
        public static final int lottie_url = 988;
        public static final int marginHorizontal = 989;
        public static final int marginLeftSystemWindowInsets = 990;
        public static final int marginRightSystemWindowInsets = 991;
        public static final int marginTopSystemWindowInsets = 992;
        public static final int materialAlertDialogBodyTextStyle = 993;
        public static final int materialAlertDialogButtonSpacerVisibility = 994;
        public static final int materialAlertDialogTheme = 995;
        public static final int materialAlertDialogTitleIconStyle = 996;
        public static final int materialAlertDialogTitlePanelStyle = 997;
        public static final int materialAlertDialogTitleTextStyle = 998;
        public static final int materialButtonOutlinedStyle = 999;
        public static final int materialButtonStyle = 1000;
        public static final int materialButtonToggleGroupStyle = 1001;
        public static final int materialCalendarDay = 1002;
        public static final int materialCalendarDayOfWeekLabel = 1003;
        public static final int materialCalendarFullscreenTheme = 1004;
        public static final int materialCalendarHeaderCancelButton = 1005;
        public static final int materialCalendarHeaderConfirmButton = 1006;
        public static final int materialCalendarHeaderDivider = 1007;
        public static final int materialCalendarHeaderLayout = 1008;
        public static final int materialCalendarHeaderSelection = 1009;
        public static final int materialCalendarHeaderTitle = 1010;
        public static final int materialCalendarHeaderToggleButton = 1011;
        public static final int materialCalendarMonth = 1012;
        public static final int materialCalendarMonthNavigationButton = 1013;
        public static final int materialCalendarStyle = 1014;
        public static final int materialCalendarTheme = 1015;
        public static final int materialCalendarYearNavigationButton = 1016;
        public static final int materialCardViewElevatedStyle = 1017;
        public static final int materialCardViewFilledStyle = 1018;
        public static final int materialCardViewOutlinedStyle = 1019;
        public static final int materialCardViewStyle = 1020;
        public static final int materialCircleRadius = 1021;
        public static final int materialClockStyle = 1022;
        public static final int materialDisplayDividerStyle = 1023;
        public static final int materialDividerHeavyStyle = 1024;
        public static final int materialDividerStyle = 1025;
        public static final int materialThemeOverlay = 1026;
        public static final int materialTimePickerStyle = 1027;
        public static final int materialTimePickerTheme = 1028;
        public static final int materialTimePickerTitleStyle = 1029;
        public static final int maxAcceleration = 1030;
        public static final int maxActionInlineWidth = 1031;
        public static final int maxButtonHeight = 1032;
        public static final int maxCharacterCount = 1033;
        public static final int maxHeight = 1034;
        public static final int maxImageSize = 1035;
        public static final int maxLines = 1036;
        public static final int maxValue = 1037;
        public static final int maxVelocity = 1038;
        public static final int maxWidth = 1039;
        public static final int measureWithLargestChild = 1040;
        public static final int menu = 1041;
        public static final int menuGravity = 1042;
        public static final int metaButtonBarButtonStyle = 1043;
        public static final int metaButtonBarStyle = 1044;
        public static final int methodName = 1045;
        public static final int mimeType = 1046;
        public static final int minHeight = 1047;
        public static final int minHideDelay = 1048;
        public static final int minSeparation = 1049;
        public static final int minTouchTargetSize = 1050;
        public static final int minValue = 1051;
        public static final int minWidth = 1052;
        public static final int mock_diagonalsColor = 1053;
        public static final int mock_label = 1054;
        public static final int mock_labelBackgroundColor = 1055;
        public static final int mock_labelColor = 1056;
        public static final int mock_showDiagonals = 1057;
        public static final int mock_showLabel = 1058;
        public static final int motionDebug = 1059;
        /**
         * The motionDuration* (1060–1065) and motionEasing* (1066–1070) entries have no
         * counterpart in the styleable blocks here.
         */
        public static final int motionDurationLong1 = 1060;
        public static final int motionDurationLong2 = 1061;
        public static final int motionDurationMedium1 = 1062;
        public static final int motionDurationMedium2 = 1063;
        public static final int motionDurationShort1 = 1064;
        public static final int motionDurationShort2 = 1065;
        public static final int motionEasingAccelerated = 1066;
        public static final int motionEasingDecelerated = 1067;
        public static final int motionEasingEmphasized = 1068;
        public static final int motionEasingLinear = 1069;
        public static final int motionEasingStandard = 1070;
        public static final int motionEffect_alpha = 1071;
        public static final int motionEffect_end = 1072;
        public static final int motionEffect_move = 1073;
        public static final int motionEffect_start = 1074;
        public static final int motionEffect_strict = 1075;
        public static final int motionEffect_translationX = 1076;
        public static final int motionEffect_translationY = 1077;
        public static final int motionEffect_viewTransition = 1078;
        public static final int motionInterpolator = 1079;
        public static final int motionPath = 1080;
        public static final int motionPathRotate = 1081;
        public static final int motionProgress = 1082;
        public static final int motionStagger = 1083;
        public static final int motionTarget = 1084;
        public static final int motion_postLayoutCollision = 1085;
        public static final int motion_triggerOnCollision = 1086;
        public static final int moveWhenScrollAtTop = 1087;
        /**
         * The 12 mrl_ entries take 1088 to 1099. They mirror the MaterialRippleLayout_mrl_
         * styleable names in the same order.
         */
        public static final int mrl_rippleAlpha = 1088;
        public static final int mrl_rippleBackground = 1089;
        public static final int mrl_rippleColor = 1090;
        public static final int mrl_rippleDelayClick = 1091;
        public static final int mrl_rippleDimension = 1092;
        public static final int mrl_rippleDuration = 1093;
        public static final int mrl_rippleFadeDuration = 1094;
        public static final int mrl_rippleHover = 1095;
        public static final int mrl_rippleInAdapter = 1096;
        public static final int mrl_rippleOverlay = 1097;
        public static final int mrl_ripplePersistent = 1098;
        public static final int mrl_rippleRoundedCorners = 1099;
        public static final int multiChoiceItemLayout = 1100;
        public static final int navGraph = 1101;
        public static final int navigationContentDescription = 1102;
        public static final int navigationIcon = 1103;
        public static final int navigationIconTint = 1104;
        public static final int navigationMode = 1105;
        public static final int navigationRailStyle = 1106;
        public static final int navigationViewStyle = 1107;
        public static final int nestedScrollFlags = 1108;
        public static final int nestedScrollViewStyle = 1109;
        public static final int nestedScrollable = 1110;
        public static final int nullable = 1111;
        public static final int number = 1112;
        public static final int numericModifiers = 1113;
        public static final int onCross = 1114;
        public static final int onHide = 1115;
        public static final int onNegativeCross = 1116;
        public static final int onPositiveCross = 1117;
        public static final int onShow = 1118;
        public static final int onStateTransition = 1119;
        public static final int onTouchUp = 1120;
        public static final int overlapAnchor = 1121;
        public static final int overlay = 1122;
        public static final int paddingBottomNoButtons = 1123;
        public static final int paddingBottomSystemWindowInsets = 1124;
        public static final int paddingEnd = 1125;
        public static final int paddingLeftSystemWindowInsets = 1126;
        public static final int paddingRightSystemWindowInsets = 1127;
        public static final int paddingStart = 1128;
        public static final int paddingTopNoTitle = 1129;
        public static final int paddingTopSystemWindowInsets = 1130;
        public static final int page_bg = 1131;
        public static final int pageColor = 1132;
        public static final int panelBackground = 1133;
        public static final int panelMenuListTheme = 1134;
        public static final int panelMenuListWidth = 1135;
        public static final int passwordToggleContentDescription = 1136;
        public static final int passwordToggleDrawable = 1137;
        public static final int passwordToggleEnabled = 1138;
        public static final int passwordToggleTint = 1139;
        public static final int passwordToggleTintMode = 1140;
        public static final int pathMotionArc = 1141;
        public static final int path_percent = 1142;
        public static final int percentHeight = 1143;
        public static final int percentWidth = 1144;
        public static final int percentX = 1145;
        public static final int percentY = 1146;
        public static final int perpendicularPath_percent = 1147;
        public static final int pinchToZoomEnabled = 1148;
        public static final int pivotAnchor = 1149;
        public static final int placeholderActivityName = 1150;
        public static final int placeholderText = 1151;
        public static final int placeholderTextAppearance = 1152;
        public static final int placeholderTextColor = 1153;
        public static final int placeholder_emptyVisibility = 1154;
        public static final int polarRelativeTo = 1155;
        public static final int popEnterAnim = 1156;
        public static final int popExitAnim = 1157;
        public static final int popUpTo = 1158;
        public static final int popUpToInclusive = 1159;
        public static final int popUpToSaveState = 1160;
        public static final int popupMenuBackground = 1161;
        public static final int popupMenuStyle = 1162;
        public static final int popupTheme = 1163;
        public static final int popupWindowStyle = 1164;
        public static final int position = 1165;
        public static final int prefixText = 1166;
        public static final int prefixTextAppearance = 1167;
        public static final int prefixTextColor = 1168;
        public static final int preserveIconSpacing = 1169;
        public static final int pressedTranslationZ = 1170;
        public static final int preview_bottomToolbar_apply_textColor = 1171;
        public static final int preview_bottomToolbar_back_textColor = 1172;
        public static final int primaryActivityName = 1173;
        public static final int progressBarPadding = 1174;
        public static final int progressBarStyle = 1175;
        public static final int quantizeMotionInterpolator = 1176;
        public static final int quantizeMotionPhase = 1177;
        public static final int quantizeMotionSteps = 1178;
        public static final int queryBackground = 1179;
        public static final int queryHint = 1180;
        public static final int queryPatterns = 1181;
        public static final int radioButtonStyle = 1182;
        public static final int radius = 1183;
        public static final int rangeFillColor = 1184;
        public static final int ratingBarStyle = 1185;
        public static final int ratingBarStyleIndicator = 1186;
        public static final int ratingBarStyleSmall = 1187;
        /**
         * The seven rb_ entries take 1188 to 1194 in written order.
         */
        public static final int rb_color = 1188;
        public static final int rb_duration = 1189;
        public static final int rb_radius = 1190;
        public static final int rb_rippleAmount = 1191;
        public static final int rb_scale = 1192;
        public static final int rb_strokeWidth = 1193;
        public static final int rb_type = 1194;
        public static final int reactiveGuide_animateChange = 1195;
        public static final int reactiveGuide_applyToAllConstraintSets = 1196;
        public static final int reactiveGuide_applyToConstraintSet = 1197;
        public static final int reactiveGuide_valueId = 1198;
        public static final int recyclerViewStyle = 1199;
        public static final int region_heightLessThan = 1200;
        public static final int region_heightMoreThan = 1201;
        public static final int region_widthLessThan = 1202;
        public static final int region_widthMoreThan = 1203;
        public static final int restoreState = 1204;
        public static final int reverseLayout = 1205;
        public static final int rgbColoringMode = 1206;
        public static final int rgbMode = 1207;
        public static final int rippleColor = 1208;
        /**
         * The 12 riv_ entries take 1209 to 1220. riv_tile_mode (1218) comes before riv_tile_mode_x
         * and riv_tile_mode_y.
         */
        public static final int riv_border_color = 1209;
        public static final int riv_border_width = 1210;
        public static final int riv_corner_radius = 1211;
        public static final int riv_corner_radius_bottom_left = 1212;
        public static final int riv_corner_radius_bottom_right = 1213;
        public static final int riv_corner_radius_top_left = 1214;
        public static final int riv_corner_radius_top_right = 1215;
        public static final int riv_mutate_background = 1216;
        public static final int riv_oval = 1217;
        public static final int riv_tile_mode = 1218;
        public static final int riv_tile_mode_x = 1219;
        public static final int riv_tile_mode_y = 1220;
        public static final int rotationCenterId = 1221;
        public static final int round = 1222;
        public static final int roundPercent = 1223;
        public static final int route = 1224;
        /**
         * The rpb* entries start at 1225 and continue past the blank lines. The count of rpb*
         * names is 18, from 1225 to 1242.
         */
        public static final int rpbAnimationLength = 1225;
        public static final int rpbBackgroundColor = 1226;
        public static final int rpbBackgroundTextColor = 1227;
        public static final int rpbCornerRadius = 1228;
        public static final int rpbCornerRadiusBottomLeft = 1229;

    
        /**
         * rpbCornerRadiusBottomRight holds 1230, one above rpbCornerRadiusBottomLeft's 1229. The
         * blank lines between them leave the numbering unbroken.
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
        /**
         * The 14 rv_ entries take 1243 to 1256. The _BL, _BR, _TL and _TR corner suffixes sort as
         * text, so the uppercase pairs come in that order.
         */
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
        public static final int saturation = 1257;
        /**
         * The 18 sb_ entries take 1258 to 1275 in the same order as the styleable SwitchButton_
         * block.
         */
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
        /**
         * shapeAppearance (1295) and shapeAppearanceOverlay (1298) have many styleable twins under
         * prefixes such as Chip_, MaterialButton_ and TextInputLayout_, each with its own number.
         */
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
        /**
         * The tab* entries take 1379 to 1406. tabSecondaryStyle (1401) and tabStyle (1403) are
         * interleaved by alphabetical place with the names that do have TabLayout_ twins.
         */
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
        /**
         * text (1412) differs from the styleable text constants such as GlitchTextt_text (0x3b1f).
         * textAllCaps (1413) is followed by the textAppearance* run at 1414 to 1450.
         */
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
         * textsize, with a lowercase s, holds 1474. It matches the spelling of
         * GlitchTextt_textsize.
         */
        public static final int textsize = 1474;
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
        /**
         * The 12 umano* entries take 1550 to 1561 in written order.
         */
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
        /**
         * The six vpi* entries take 1577 to 1582. The styleable ViewPagerIndicator_ twins are each
         * 14650 higher, for example 1577 + 14650 = 16227.
         */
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
        /**
         * The ten window* entries take 1590 to 1599 in written order.
         */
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
        /**
         * yearSelectedStyle (1600), yearStyle (1601) and yearTodayStyle (1602) end attr. They
         * match MaterialCalendar_'s year* styleable names at 0x3C4E to 0x3C50.
         */
        public static final int yearSelectedStyle = 1600;
        public static final int yearStyle = 1601;
        public static final int yearTodayStyle = 1602;
    }

    /**
     * anim starts the lowest band: 80 names on 1 to 80, one per line in the order written.
     */
    public static final class anim {
        /**
         * The 12 abc_ entries take 1 to 12 in written order.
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
        /**
         * alpha_animation (13) and the anim_* names (14–19) follow the abc_ set directly.
         * anim_fade_in and anim_fade_in_mylibutils are separate constants.
         */
        public static final int alpha_animation = 13;
        public static final int anim_fade_in = 14;
        public static final int anim_fade_in_mylibutils = 15;
        public static final int anim_fade_out = 16;
        public static final int anim_fade_out_mylibutils = 17;
        public static final int anim_scale_in = 18;
        public static final int anim_scale_out = 19;
        /**
         * The btn_checkbox_* (20–25) and btn_radio_* (26–31) entries follow the written order.
         */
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
        /**
         * fade_in (37) and fade_out (42) are separate from anim_fade_in (14), fde_anim_fade_in
         * (45), mt_anim_fade_in (50), piclist_anim_fade_in (62) and pip_anim_fade_in (64).
         */
        public static final int fade_in = 37;
        public static final int fade_in_effect = 38;
        public static final int fade_in_lib_emoji = 39;
        public static final int fade_in_lib_sticker = 40;
        public static final int fade_in_libcollage = 41;
        public static final int fade_out = 42;
        public static final int fade_out_libcollage = 43;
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
        /**
         * The four nav_default_* entries take 58 to 61: enter, exit, pop_enter, pop_exit.
         */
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
        /**
         * tween_alpha (79) and tween_rotation (80) end the anim band. array continues at 81.
         */
        public static final int tween_alpha = 79;
        public static final int tween_rotation = 80;
    }

    /**
     * array spans 81 to 96, sixteen names, continuing from anim's 80 and ending one below attr's
     * 97.
     */
    public static final class array {
        public static final int array_message = 81;
        public static final int array_sort_value = 82;
        public static final int array_title = 83;
        public static final int fde_name_mode = 84;
        public static final int hex_colors = 85;
        public static final int mp_vip_list_name = 86;
        /**
         * pref_entries_* holds 87 to 91 and pref_entry_values_* holds 92 to 96.
         * pref_entries_values_pose_detector_performance_mode (91) and
         * pref_entry_values_pose_detector_performance_mode (96) differ in spelling and are
         * separate constants.
         */
        public static final int pref_entries_face_detector_classification_mode = 87;
        public static final int pref_entries_face_detector_contour_mode = 88;
        public static final int pref_entries_face_detector_landmark_mode = 89;
        public static final int pref_entries_face_detector_performance_mode = 90;
        public static final int pref_entries_values_pose_detector_performance_mode = 91;
        public static final int pref_entry_values_face_detector_classification_mode = 92;
        public static final int pref_entry_values_face_detector_contour_mode = 93;
        public static final int pref_entry_values_face_detector_landmark_mode = 94;
        public static final int pref_entry_values_face_detector_performance_mode = 95;
        /**
         * This is array's last value, 96. The bands of the nine nested classes do not overlap,
         * with the lowest here and the highest at styleable's 16273.
         */
        public static final int pref_entry_values_pose_detector_performance_mode = 96;
    }
}
