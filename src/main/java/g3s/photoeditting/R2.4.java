package g3s.photoeditting;

/**
 * Every field here is a static final int with a constant initializer, so it is a compile-time
 * constant. Java copies the value into each class that uses it. Changing a number here therefore
 * has no effect on callers until they are recompiled too. Because the values are constants, they
 * can be used as switch case labels and as annotation arguments. Two constants with the same value
 * cannot both label cases in one switch, so any renumbering has to keep values distinct within a
 * nested class. The two nested classes use ranges that do not overlap: style runs 12709–12756 and
 * styleable runs 15954–16273.
 */
public final class R2 {
    /**
     * This class uses the 48 values 12709 to 12756, each once. Fields are declared in plain ASCII
     * order of their names, but the values follow a different order. Values must be looked up by
     * name, never worked out from a neighbour's value or from a field's position in the list.
     */
    public static final class style {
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
         * Example of declaration order and value order disagreeing. AppTheme is 12725 and
         * AppThemeDialog is 12730, not 12726. The four AppTheme_ entries declared below take
         * 12726–12729. In ASCII, 'D' (0x44) sorts before '_' (0x5F), so AppThemeDialog is declared
         * first, yet the numbering places the AppTheme_ variants first.
         */
        public static final int AppThemeDialog=12730;
        public static final int AppThemeLight=12731;
        public static final int AppThemeLightNoMultiTouch=12732;
        /**
         * These four follow straight on from AppTheme (12725) in value, even though
         * AppThemeDialog, AppThemeLight and AppThemeLightNoMultiTouch (12730–12732) are declared
         * between them.
         */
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
         * The same split again: this entry is declared first but holds 12743, while
         * Base_DialogWindowTitle_AppCompat, declared next, holds the lower 12742.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=12743;
        public static final int Base_DialogWindowTitle_AppCompat=12742;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=12744;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=12745;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=12746;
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
    }
    /**
     * This class runs from 15954 to 16273. Names take the form Group_attribute. Within a group,
     * entries whose attribute part starts with android_ take the group's lowest numbers, and the
     * group's own attributes come after them. For example, Tooltip_android_* holds 16177–16183 and
     * Tooltip_backgroundTint holds 16184. As in the style class, declaration order is not value
     * order, so no constant may be derived from another by adding an offset.
     */
    public static final class styleable {
        public static final int State_android_id=15954;
        public static final int State_constraints=15955;
        public static final int StickerView_borderAlpha=15964;
        public static final int StickerView_borderColor=15965;
        public static final int StickerView_bringToFrontCurrentSticker=15966;
        public static final int StickerView_showBorder=15967;
        public static final int StickerView_showIcons=15968;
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
         * Declared before textOn but numbered one higher: textOff is 15988 and textOn is 15987.
         * Within the android_ entries of a group, numbers do not follow alphabetical order.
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
        public static final int SwitchMaterial_useMaterialThemeColors=16001;
        public static final int TabItem_android_icon=16002;
        public static final int TabItem_android_layout=16003;
        public static final int TabItem_android_text=16004;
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
         * The TextAppearance_android_ entries fill 16031–16042 in an order unrelated to their
         * names. fontFamily is declared first but holds 16041, while textSize holds the lowest
         * value, 16031. The group's own attributes, fontFamily through textLocale, follow at
         * 16043–16046.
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
         * The same layout as TextAppearance. The android_ entries take 16047–16055, with textSize
         * lowest at 16047 and fontFamily at 16055. The group's own attributes then run
         * 16056–16060.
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
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=16061;
        /**
         * android_ entries take 16062–16068 here, textColorHint is the lowest at 16063, and
         * boxBackgroundColor starts the group's own attributes at 16069.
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
        public static final int ThemeEnforcement_android_textAppearance=16129;
        public static final int ThemeEnforcement_enforceMaterialTheme=16130;
        public static final int ThemeEnforcement_enforceTextAppearance=16131;
        /**
         * Here too the android_ entries come first in value but not in name order. textSize is
         * 16132, textColor 16133 and background 16134, all below clipPadding at 16135.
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
        public static final int Tooltip_android_layout_margin=16180;
        public static final int Tooltip_android_minHeight=16182;
        public static final int Tooltip_android_minWidth=16181;
        public static final int Tooltip_android_padding=16179;
        public static final int Tooltip_android_text=16183;
        public static final int Tooltip_android_textAppearance=16177;
        public static final int Tooltip_android_textColor=16178;
        public static final int Tooltip_backgroundTint=16184;
        /**
         * The eleven android_ entries of Transform hold 16185–16195. transformPivotX is the lowest
         * and elevation, declared first, is the highest. The only non-android attribute,
         * transformPivotTarget, takes the next value, 16196.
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
        public static final int UnderlinePageIndicator_android_background=16208;
        public static final int UnderlinePageIndicator_fadeDelay=16209;
        public static final int UnderlinePageIndicator_fadeLength=16210;
        public static final int UnderlinePageIndicator_fades=16211;
        public static final int UnderlinePageIndicator_selectedColor=16212;
        public static final int Variant_constraints=16213;
        public static final int Variant_region_heightLessThan=16214;
        public static final int Variant_region_heightMoreThan=16215;
        public static final int Variant_region_widthLessThan=16216;
        public static final int Variant_region_widthMoreThan=16217;
        /**
         * ViewBackgroundHelper (16223–16225) is declared between Variant and ViewPager2. In value,
         * though, it comes right after the View_ group (16218–16222), which is declared much
         * further down.
         */
        public static final int ViewBackgroundHelper_android_background=16223;
        public static final int ViewBackgroundHelper_backgroundTint=16224;
        public static final int ViewBackgroundHelper_backgroundTintMode=16225;
        public static final int ViewPager2_android_orientation=16226;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=16227;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle=16228;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=16229;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=16230;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=16231;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=16232;
        public static final int ViewStubCompat_android_id=16233;
        public static final int ViewStubCompat_android_inflatedId=16235;
        public static final int ViewStubCompat_android_layout=16234;
        /**
         * Uppercase attribute names sort before lowercase ones in both orders: SharedValue is
         * 16237 and clearsTag is 16239. ViewTransition_android_id, declared after these two, still
         * holds the group's lowest value, 16236.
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
         * The View_ group is declared after every ViewTransition_ entry, because 'T' sorts before
         * '_' in ASCII. In value, though, it holds 16218–16222, below ViewBackgroundHelper at
         * 16223 and ViewTransition at 16236–16250. So a group whose name is a prefix of another
         * group's name is numbered before it.
         */
        public static final int View_android_focusable=16219;
        public static final int View_android_theme=16218;
        public static final int View_paddingEnd=16220;
        public static final int View_paddingStart=16221;
        public static final int View_theme=16222;
        /**
         * Group names starting with a lowercase letter come last in both orders. They hold the top
         * of the range, 16251–16273, after the last uppercase group value, 16250.
         */
        public static final int bgchange_item_bar_view_bgchange_bar_icon=16251;
        public static final int bgchange_item_bar_view_bgchange_bar_icon_focus=16252;
        public static final int bgchange_item_bar_view_bgchange_bar_text=16253;
        public static final int bgchange_item_bar_view_bgchange_bar_type=16254;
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
         * The order within a group still applies to lowercase groups: image_dst (16267) is
         * declared and numbered before image_src (16268).
         */
        public static final int draw_porter_duff_attributes_draw_porter_duff_image_dst=16267;
        public static final int draw_porter_duff_attributes_draw_porter_duff_image_src=16268;
        /**
         * This is a single-entry group. It takes 16269 between draw_porter_duff_attributes (ending
         * at 16268) and item_bar_view (starting at 16270).
         */
        public static final int include_constraintSet=16269;
        /**
         * item_bar_view holds the last four values, 16270–16273, so 16273 is the highest value in
         * this class.
         */
        public static final int item_bar_view_bar_icon=16270;
        public static final int item_bar_view_bar_icon_selected=16271;
        public static final int item_bar_view_bar_text=16272;
        public static final int item_bar_view_position=16273;
    }
}
