package g3s.photoeditting;

/**
 * Every field in this class and its nested classes is a public static final int with a literal
 * value, so each is a compile-time constant. The Java compiler copies the number into any class
 * that reads it. If a value changes here, classes built against the old value keep using it until
 * they are recompiled too.
 */
public final class R2 {

    /**
     * Fields here run in one unbroken sequence, one value per name, starting at 2577 and ending at
     * 2843. That is 2843 - 2577 + 1 = 267 fields.
     */
    public static final class color {
        /**
         * This is the lowest value in color. Nothing in this file assigns 2576 or anything between
         * bool's last value (1614) and this one.
         */
        public static final int material_dynamic_secondary60 = 2577;
        public static final int material_dynamic_secondary70 = 2578;
        public static final int material_dynamic_secondary80 = 2579;
        public static final int material_dynamic_secondary90 = 2580;
        public static final int material_dynamic_secondary95 = 2581;
        public static final int material_dynamic_secondary99 = 2582;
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
        /**
         * Names do not follow one naming scheme; some use mixed case or hex-like suffixes. Each
         * field is found only by its exact spelling, so a rename breaks every reference to it.
         */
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
        /**
         * The suffix is part of the field name only; the int value is still just the next number
         * in the run (2702). The name carries no numeric meaning the code uses.
         */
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
        /**
         * Referenced by this exact spelling; the sequence continues here with 2735 between 2734
         * and 2736.
         */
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
        /**
         * Mixed-case names such as this one sit in the same run as the snake_case ones (2780
         * follows 2779). Case changes nothing about how the value is assigned.
         */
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
        /**
         * This is the highest value in color (2843). A new field appended after it would take 2844
         * only if no other class in this file uses that number, and none does here.
         */
        public static final int zhihu_primary_dark = 2843;
    }

    /**
     * Despite the class name, every field is an int in a consecutive run, not a boolean. Reading
     * one as true or false makes no sense; the number only tells one name from another.
     */
    public static final class bool {
        /**
         * This is the lowest value in bool. It sits well above attr's highest value (262) and
         * below color's lowest (2577), so the three ranges never meet.
         */
        public static final int abc_action_bar_embed_tabs = 1603;
        public static final int abc_config_actionMenuItemAllCaps = 1604;
        public static final int default_circle_indicator_centered = 1605;
        public static final int default_circle_indicator_snap = 1606;
        public static final int default_line_indicator_centered = 1607;
        public static final int default_title_indicator_selected_bold = 1608;
        public static final int default_underline_indicator_fades = 1609;
        public static final int enable_system_alarm_service_default = 1610;
        public static final int enable_system_foreground_service_default = 1611;
        public static final int enable_system_job_service_default = 1612;
        public static final int mtrl_btn_textappearance_all_caps = 1613;
        /**
         * This is the highest value in bool (1614). The next number used in this file is 2577 in
         * color, so 1615 to 2576 are not assigned by any field shown here.
         */
        public static final int workmanager_test_configuration = 1614;
    }

    /**
     * Fields here form one unbroken run from 97 to 262, which is 262 - 97 + 1 = 166 fields with no
     * repeated value.
     */
    public static final class attr {
        /**
         * This is the lowest value in attr (97), and the lowest in the whole file. Nothing here
         * assigns any value from 0 to 96.
         */
        public static final int SharedValue = 97;
        public static final int SharedValueId = 98;
        public static final int SpinKitViewStyle = 99;
        public static final int SpinKit_Color = 100;
        public static final int SpinKit_Style = 101;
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
        /**
         * adSize and adSizes are separate fields with adjacent values (142 and 143). One must not
         * be used in place of the other, since they are different ints.
         */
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
        /**
         * background and backgroundColor are distinct fields (178 and 179) even though one name is
         * a prefix of the other. Each needs its own value.
         */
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
        /**
         * This is the highest value in attr (262). An appended field would need a value not
         * already taken in attr, bool or color. The next free one after this run is 263, as no
         * field here uses it.
         */
        public static final int cardCornerRadius = 262;
    }
}
