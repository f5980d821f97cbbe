package g3s.photoeditting;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. The
 * compiler copies the number into any class that reads it, and a changed value reaches that class
 * only when it is recompiled. Because they are constants, they can also serve as switch case
 * labels and annotation arguments.
 */
public final class R2 {

    /**
     * Fields are listed in ASCII order of their names, with upper case before lower case, but the
     * values follow an order of their own. Don't reorder values to match the listing, and don't
     * work out a value from a neighbour's. Every value in this class is distinct.
     */
    public static final class styleable {

        /**
         * The Constraint_ entries cover 0x38e6 to 0x38f5, sixteen consecutive values. The next
         * value in the class is 0x3a56, so adjacent declarations need not have adjacent values.
         */
        public static final int Constraint_layout_goneMarginStart = 0x38e6;
        public static final int Constraint_layout_goneMarginTop = 0x38e7;
        public static final int Constraint_layout_marginBaseline = 0x38e8;
        public static final int Constraint_layout_wrapBehaviorInParent = 0x38e9;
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
         * The CoordinatorLayout_Layout_ entries are listed first because 'L' sorts before 'k'.
         * Their values are 0x3a58 to 0x3a5e, after keylines (0x3a56) and statusBarBackground
         * (0x3a57) listed below them.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x3a58;
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x3a59;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x3a5a;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x3a5b;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x3a5c;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x3a5d;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x3a5e;
        /**
         * keylines at 0x3a56 is the lowest value from here on. From it to 0x3ba7 the numbers form
         * one unbroken run, with each name prefix taking a contiguous block.
         */
        public static final int CoordinatorLayout_keylines = 0x3a56;
        public static final int CoordinatorLayout_statusBarBackground = 0x3a57;
        public static final int CropAreaView_gest_aspect = 0x3a5f;
        public static final int CropAreaView_gest_backgroundColor = 0x3a60;
        public static final int CropAreaView_gest_borderColor = 0x3a61;
        public static final int CropAreaView_gest_borderWidth = 0x3a62;
        public static final int CropAreaView_gest_rounded = 0x3a63;
        public static final int CropAreaView_gest_rulesHorizontal = 0x3a64;
        public static final int CropAreaView_gest_rulesVertical = 0x3a65;
        public static final int CropAreaView_gest_rulesWidth = 0x3a66;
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
        public static final int DialogFragmentNavigator_android_name = 0x3a92;
        public static final int DiffuseView_diffuse_color = 0x3a93;
        public static final int DiffuseView_diffuse_coreColor = 0x3a94;
        public static final int DiffuseView_diffuse_coreImage = 0x3a95;
        public static final int DiffuseView_diffuse_coreRadius = 0x3a96;
        public static final int DiffuseView_diffuse_maxWidth = 0x3a97;
        public static final int DiffuseView_diffuse_speed = 0x3a98;
        public static final int DiffuseView_diffuse_width = 0x3a99;
        public static final int DiscreteScrollView_dsv_orientation = 0x3a9a;
        public static final int DrawerArrowToggle_arrowHeadLength = 0x3a9b;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x3a9c;
        public static final int DrawerArrowToggle_barLength = 0x3a9d;
        public static final int DrawerArrowToggle_color = 0x3a9e;
        public static final int DrawerArrowToggle_drawableSize = 0x3a9f;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x3aa0;
        public static final int DrawerArrowToggle_spinBars = 0x3aa1;
        public static final int DrawerArrowToggle_thickness = 0x3aa2;
        public static final int DrawerLayout_elevation = 0x3aa3;
        /**
         * The Behavior_Layout_ pair sorts first by name but holds 0x3aaa and 0x3aab, after the six
         * plain entries at 0x3aa4 to 0x3aa9.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x3aaa;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x3aab;
        public static final int ExtendedFloatingActionButton_collapsedSize = 0x3aa4;
        public static final int ExtendedFloatingActionButton_elevation = 0x3aa5;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x3aa6;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x3aa7;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 0x3aa8;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x3aa9;
        /**
         * behavior_autoHide is listed first yet holds 0x3abd, the last value of the
         * FloatingActionButton block that starts at 0x3aac.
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
        public static final int FlowLayout_itemSpacing = 0x3abe;
        public static final int FlowLayout_lineSpacing = 0x3abf;
        /**
         * FontFamilyFont_ sorts before FontFamily_ because 'F' precedes '_', yet FontFamily_ holds
         * 0x3ac0 to 0x3ac6 and FontFamilyFont_ follows at 0x3ac7 to 0x3ad0. In this block the
         * android_ entries take 0x3ac7 to 0x3acb as font, fontWeight, fontStyle, ttcIndex,
         * fontVariationSettings. The unprefixed ones then take 0x3acc to 0x3ad0 in name order.
         */
        public static final int FontFamilyFont_android_font = 0x3ac7;
        public static final int FontFamilyFont_android_fontStyle = 0x3ac9;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x3acb;
        public static final int FontFamilyFont_android_fontWeight = 0x3ac8;
        public static final int FontFamilyFont_android_ttcIndex = 0x3aca;
        public static final int FontFamilyFont_font = 0x3acc;
        public static final int FontFamilyFont_fontStyle = 0x3acd;
        public static final int FontFamilyFont_fontVariationSettings = 0x3ace;
        public static final int FontFamilyFont_fontWeight = 0x3acf;
        public static final int FontFamilyFont_ttcIndex = 0x3ad0;
        public static final int FontFamily_fontProviderAuthority = 0x3ac0;
        public static final int FontFamily_fontProviderCerts = 0x3ac1;
        public static final int FontFamily_fontProviderFetchStrategy = 0x3ac2;
        public static final int FontFamily_fontProviderFetchTimeout = 0x3ac3;
        public static final int FontFamily_fontProviderPackage = 0x3ac4;
        public static final int FontFamily_fontProviderQuery = 0x3ac5;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x3ac6;
        public static final int ForegroundLinearLayout_android_foreground = 0x3ad1;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x3ad2;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x3ad3;
        /**
         * FragmentContainerView_ is listed before Fragment_ but numbered after it. Fragment_ holds
         * 0x3ad4 to 0x3ad6, with name, id, tag in that value order. FragmentContainerView_ holds
         * 0x3ad7 and 0x3ad8.
         */
        public static final int FragmentContainerView_android_name = 0x3ad7;
        public static final int FragmentContainerView_android_tag = 0x3ad8;
        public static final int FragmentNavigator_android_name = 0x3ad9;
        public static final int Fragment_android_id = 0x3ad5;
        public static final int Fragment_android_name = 0x3ad4;
        public static final int Fragment_android_tag = 0x3ad6;
        public static final int GPUImageView_gpuimage_show_loading = 0x3ada;
        public static final int GPUImageView_gpuimage_surface_type = 0x3adb;
        /**
         * GestureFrameLayout_, GestureImageView_ and GestureView_ carry the same 22 suffixes in
         * the same order, so matching names differ by exactly 0x16. For example, gest_maxZoom is
         * 0x3ae7, then 0x3afd, then 0x3b13. Taking a constant from the wrong prefix gives a
         * different number.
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
        public static final int GlitchTextt_android_ems = 0x3b1e;
        public static final int GlitchTextt_text = 0x3b1f;
        public static final int GlitchTextt_textsize = 0x3b20;
        /**
         * GradientColorItem_ sorts before GradientColor_ but is numbered after it, at 0x3b2d and
         * 0x3b2e. GradientColor_ spans 0x3b21 to 0x3b2c, with startColor, endColor and type taking
         * the first three values, so they are not in name order.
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
        public static final int HSLColorPickerSeekBar_hslColoringMode = 0x3b3a;
        public static final int HSLColorPickerSeekBar_hslMode = 0x3b3b;
        public static final int IconMoveImageView_typeMove = 0x3b3c;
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
        public static final int Insets_marginLeftSystemWindowInsets = 0x3b4b;
        public static final int Insets_marginRightSystemWindowInsets = 0x3b4c;
        public static final int Insets_marginTopSystemWindowInsets = 0x3b4d;
        public static final int Insets_paddingBottomSystemWindowInsets = 0x3b4e;
        public static final int Insets_paddingLeftSystemWindowInsets = 0x3b4f;
        public static final int Insets_paddingRightSystemWindowInsets = 0x3b50;
        public static final int Insets_paddingTopSystemWindowInsets = 0x3b51;
        /**
         * The android_ entries take 0x3b52 to 0x3b5d in an order of their own, alpha first and
         * elevation last. The unprefixed entries then run 0x3b5e to 0x3b64 in name order.
         * KeyCycle_ and KeyTimeCycle_ below split the same way.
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
         * KeyCycle_ spans 0x3b65 to 0x3b79. Its android_ part goes alpha at 0x3b65, then
         * translationX at 0x3b66, and has no transformPivot entries, so positions do not line up
         * with KeyAttribute_.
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
        public static final int KeyCycle_waveOffset = 0x3b75;
        public static final int KeyCycle_wavePeriod = 0x3b76;
        public static final int KeyCycle_wavePhase = 0x3b77;
        public static final int KeyCycle_waveShape = 0x3b78;
        public static final int KeyCycle_waveVariesBy = 0x3b79;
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
         * KeyTimeCycle_ spans 0x3b86 to 0x3b9a. It has waveDecay at 0x3b96, which KeyCycle_ lacks,
         * and lacks waveVariesBy, which KeyCycle_ has.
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
        public static final int KeyTrigger_framePosition = 0x3b9b;
        public static final int KeyTrigger_motionTarget = 0x3b9c;
        /**
         * motion_postLayoutCollision comes after motionTarget because 'T' sorts before '_'. Here
         * the values agree with the listing, 0x3b9c then 0x3b9d.
         */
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
        /**
         * 0x3ba7 is the highest value in the class.
         */
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 0x3ba7;
    }
}
