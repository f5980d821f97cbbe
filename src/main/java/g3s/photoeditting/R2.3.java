package g3s.photoeditting;

/**
 * Nested styleable index constants, which map attribute names to their resource ids.
 */
public final class R2 {
    /**
     * Every constant here is a compile-time constant, so javac copies its value into each class
     * that reads it. Changing a value here does not reach classes compiled against the old one
     * until they are recompiled too. The values run without a gap from 0x3BA8 to 0x3D04, so no two
     * are equal. That lets any number of them sit as case labels in one switch; giving two of them
     * the same value would make such a switch fail to compile.
     */
    public static final class styleable {
        /**
         * Each prefix before the attribute name marks a group, and each group holds one unbroken
         * run of values. Here the run is 0x3BA8 to 0x3BA9, 2 entries. The next group starts at the
         * next value, 0x3BAA.
         */
        public static final int LABColorPickerSeekBar_labColoringMode = 0x3BA8;
        public static final int LABColorPickerSeekBar_labMode = 0x3BA9;
        /**
         * Declaration order is by name, not by value, so neighbouring lines can be out of numeric
         * order. Here width (0x3BAB) and orientation (0x3BAA) sit lower than height (0x3BAC) but
         * are declared after it. Find a group's lowest or highest value by reading the numbers,
         * not by position.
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
        /**
         * Within a group, the android_ entries take the lowest values, and the rest follow in name
         * order. For Layout, the nine android_ entries fill 0x3BAA to 0x3BB2, and
         * barrierAllowsGoneWidgets continues at 0x3BB3. The whole group spans 0x3BAA to 0x3BF5,
         * which is 0xF5 - 0xAA + 1 = 76 entries.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 0x3BB3;
        public static final int Layout_barrierDirection = 0x3BB4;
        public static final int Layout_barrierMargin = 0x3BB5;
        public static final int Layout_chainUseRtl = 0x3BB6;
        public static final int Layout_constraint_referenced_ids = 0x3BB7;
        public static final int Layout_constraint_referenced_tags = 0x3BB8;
        public static final int Layout_guidelineUseRtl = 0x3BB9;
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
        public static final int Layout_layout_goneMarginBaseline = 0x3BE9;
        public static final int Layout_layout_goneMarginBottom = 0x3BEA;
        public static final int Layout_layout_goneMarginEnd = 0x3BEB;
        public static final int Layout_layout_goneMarginLeft = 0x3BEC;
        public static final int Layout_layout_goneMarginRight = 0x3BED;
        public static final int Layout_layout_goneMarginStart = 0x3BEE;
        public static final int Layout_layout_goneMarginTop = 0x3BEF;
        public static final int Layout_layout_marginBaseline = 0x3BF0;
        public static final int Layout_layout_wrapBehaviorInParent = 0x3BF1;
        public static final int Layout_maxHeight = 0x3BF2;
        public static final int Layout_maxWidth = 0x3BF3;
        public static final int Layout_minHeight = 0x3BF4;
        public static final int Layout_minWidth = 0x3BF5;
        /**
         * The LinePageIndicator run is 0x3BF6 to 0x3BFC, 7 entries. It picks up right after
         * Layout_minWidth (0x3BF5), so the two groups do not share a value.
         */
        public static final int LinePageIndicator_android_background = 0x3BF6;
        public static final int LinePageIndicator_centered = 0x3BF7;
        public static final int LinePageIndicator_gapWidth = 0x3BF8;
        public static final int LinePageIndicator_lineWidth = 0x3BF9;
        public static final int LinePageIndicator_selectedColor = 0x3BFA;
        public static final int LinePageIndicator_strokeWidth = 0x3BFB;
        public static final int LinePageIndicator_unselectedColor = 0x3BFC;
        /**
         * These LinearLayoutCompat_Layout entries are declared before the LinearLayoutCompat
         * entries below, yet hold the higher values, 0x3C06 to 0x3C09. The LinearLayoutCompat
         * group itself ends at 0x3C05.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x3C06;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x3C08;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x3C09;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x3C07;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x3BFF;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x3C00;
        public static final int LinearLayoutCompat_android_gravity = 0x3BFD;
        public static final int LinearLayoutCompat_android_orientation = 0x3BFE;
        public static final int LinearLayoutCompat_android_weightSum = 0x3C01;
        public static final int LinearLayoutCompat_divider = 0x3C02;
        public static final int LinearLayoutCompat_dividerPadding = 0x3C03;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x3C04;
        public static final int LinearLayoutCompat_showDividers = 0x3C05;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 0x3C0A;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x3C0B;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x3C0C;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x3C0D;
        public static final int LoadingImageView_circleCrop = 0x3C0E;
        public static final int LoadingImageView_imageAspectRatio = 0x3C0F;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x3C10;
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
         * MaterialAlertDialogTheme is declared ahead of MaterialAlertDialog, but its run (0x3C26
         * to 0x3C2B) comes after that group's run (0x3C22 to 0x3C25). Moving lines around to keep
         * them tidy leaves the values unchanged. It does not reorder anything by value.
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
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x3C2C;
        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 0x3C2D;
        public static final int MaterialAutoCompleteTextView_simpleItems = 0x3C2E;
        /**
         * MaterialButtonToggleGroup is declared before MaterialButton but numbered after it. Its
         * 0x3C44 follows MaterialButton_strokeWidth at 0x3C43.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x3C44;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x3C45;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x3C46;
        /**
         * MaterialButton runs from 0x3C2F to 0x3C43, which is 21 entries. Its six android_ entries
         * fill 0x3C2F to 0x3C34, and backgroundTint starts the named ones at 0x3C35.
         */
        public static final int MaterialButton_android_background = 0x3C2F;
        public static final int MaterialButton_android_checkable = 0x3C34;
        public static final int MaterialButton_android_insetBottom = 0x3C33;
        public static final int MaterialButton_android_insetLeft = 0x3C30;
        public static final int MaterialButton_android_insetRight = 0x3C31;
        public static final int MaterialButton_android_insetTop = 0x3C32;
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
        /**
         * The MaterialCalendar run is 0x3C47 to 0x3C50, 10 entries. MaterialCalendarItem continues
         * directly at 0x3C51, and both are declared in the same order as their values.
         */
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
        public static final int MaterialTextAppearance_android_letterSpacing = 0x3C80;
        public static final int MaterialTextAppearance_android_lineHeight = 0x3C81;
        public static final int MaterialTextAppearance_lineHeight = 0x3C82;
        public static final int MaterialTextView_android_lineHeight = 0x3C84;
        public static final int MaterialTextView_android_textAppearance = 0x3C83;
        public static final int MaterialTextView_lineHeight = 0x3C85;
        public static final int MaterialTimePicker_clockIcon = 0x3C86;
        public static final int MaterialTimePicker_keyboardIcon = 0x3C87;
        public static final int MaterialToolbar_logoAdjustViewBounds = 0x3C88;
        public static final int MaterialToolbar_logoScaleType = 0x3C89;
        public static final int MaterialToolbar_navigationIconTint = 0x3C8A;
        public static final int MaterialToolbar_subtitleCentered = 0x3C8B;
        public static final int MaterialToolbar_titleCentered = 0x3C8C;
        /**
         * In MenuGroup, the android_ entries are not numbered in name order. checkableBehavior is
         * declared first but holds the group's highest value, 0x3C92, while enabled holds the
         * lowest, 0x3C8D.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x3C92;
        public static final int MenuGroup_android_enabled = 0x3C8D;
        public static final int MenuGroup_android_id = 0x3C8E;
        public static final int MenuGroup_android_menuCategory = 0x3C90;
        public static final int MenuGroup_android_orderInCategory = 0x3C91;
        public static final int MenuGroup_android_visible = 0x3C8F;
        /**
         * MenuItem has 0x3C93 to 0x3CA9, 23 entries. The thirteen android_ entries take 0x3C93 to
         * 0x3C9F even though they are declared after actionLayout to alphabeticModifiers. Those
         * four take 0x3CA0 to 0x3CA3.
         */
        public static final int MenuItem_actionLayout = 0x3CA0;
        public static final int MenuItem_actionProviderClass = 0x3CA1;
        public static final int MenuItem_actionViewClass = 0x3CA2;
        public static final int MenuItem_alphabeticModifiers = 0x3CA3;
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
         * The MockView run, 0x3CB3 to 0x3CB8, ends just below Motion_animateCircleAngleTo at
         * 0x3CB9. That entry is declared much further down.
         */
        public static final int MockView_mock_diagonalsColor = 0x3CB3;
        public static final int MockView_mock_label = 0x3CB4;
        public static final int MockView_mock_labelBackgroundColor = 0x3CB5;
        public static final int MockView_mock_labelColor = 0x3CB6;
        public static final int MockView_mock_showDiagonals = 0x3CB7;
        public static final int MockView_mock_showLabel = 0x3CB8;
        /**
         * MotionEffect starts at 0x3CC3, directly after Motion_transitionEasing at 0x3CC2. This
         * holds even though the Motion_ group is declared after MotionTelltales.
         */
        public static final int MotionEffect_motionEffect_alpha = 0x3CC3;
        public static final int MotionEffect_motionEffect_end = 0x3CC4;
        public static final int MotionEffect_motionEffect_move = 0x3CC5;
        public static final int MotionEffect_motionEffect_start = 0x3CC6;
        public static final int MotionEffect_motionEffect_strict = 0x3CC7;
        public static final int MotionEffect_motionEffect_translationX = 0x3CC8;
        public static final int MotionEffect_motionEffect_translationY = 0x3CC9;
        public static final int MotionEffect_motionEffect_viewTransition = 0x3CCA;
        public static final int MotionHelper_onHide = 0x3CCB;
        public static final int MotionHelper_onShow = 0x3CCC;
        /**
         * MotionLabel spans 0x3CCD to 0x3CE5, 25 entries. Its nine android_ entries fill 0x3CCD to
         * 0x3CD5 in an order of their own, so textSize is the lowest and autoSizeTextType the
         * highest of them.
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
         * The Motion_ group is declared last among the Motion names but holds the lowest values of
         * them, 0x3CB9 to 0x3CC2 (10 entries). It sits between MockView and MotionEffect in
         * numeric order.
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
         * NavAction runs from 0x3CF1 to 0x3CFB, 11 entries. android_id leads the run, and the rest
         * follow in declaration order.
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
         * NavArgument keeps the android_-first rule: name (0x3CFC) is below defaultValue (0x3CFD),
         * although defaultValue is declared first.
         */
        public static final int NavArgument_android_defaultValue = 0x3CFD;
        public static final int NavArgument_android_name = 0x3CFC;
        public static final int NavArgument_argType = 0x3CFE;
        public static final int NavArgument_nullable = 0x3CFF;
        /**
         * action is declared before android_autoVerify but numbered after it. The android_ entry
         * keeps 0x3D00, the lowest value of this group.
         */
        public static final int NavDeepLink_action = 0x3D01;
        public static final int NavDeepLink_android_autoVerify = 0x3D00;
        public static final int NavDeepLink_mimeType = 0x3D02;
        public static final int NavDeepLink_uri = 0x3D03;
        /**
         * This is the highest value here, 0x3D04. A new group added after it would continue from
         * 0x3D05 only if its values are kept contiguous in the same way.
         */
        public static final int NavGraphNavigator_startDestination = 0x3D04;
    }
}
