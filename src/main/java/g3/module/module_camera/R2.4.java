package g3.module.module_camera;

/**
 * Every field in this class is a static final int set from a literal, so each is a compile-time
 * constant. The compiler copies the number into every class that reads it. A changed value
 * therefore reaches only code compiled after the change, and classes built earlier keep the old
 * number until they are rebuilt.
 */
public final class R2 {
    /**
     * Values in this group run without a gap from 6284 (BOTTOM_END) to 6595 (btnEraser), one apart
     * in declaration order: 312 names and 312 numbers. Inserting a name anywhere but at the end
     * shifts every later value up by one, so btnEraser would become 6596. Any code that stored or
     * compared the old numbers would then point at the wrong name.
     */
    public static final class id {

        /**
         * Because the three groups use ranges that do not overlap (6284 to 6595, 8590 to 8668,
         * 9173 to 9232), a number from this class belongs to exactly one group. For example, 8600
         * can only be an integer entry. Two fields with the same name in one group would not
         * compile, but nothing stops two fields from sharing a value. Since these are constants,
         * they can serve as switch case labels, and a switch listing two fields with one value
         * would fail with a duplicate case label.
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

        public static final int NO_DEBUG = 6302;

        public static final int Pulse = 6303;

        public static final int PulseRing = 6304;

        public static final int RotatingCircle = 6305;

        public static final int RotatingPlane = 6306;

        public static final int SHOW_ALL = 6307;

        public static final int SHOW_PATH = 6308;

        public static final int SHOW_PROGRESS = 6309;

        public static final int TOP_END = 6310;

        /**
         * Names are ordered by character code, with uppercase before lowercase. TOP_START (6311)
         * comes before ThreeBounce (6312) because 'O' precedes 'h'. For the same reason
         * BOTTOM_START (6285) sits ahead of BarBgColor (6286).
         */
        public static final int TOP_START = 6311;

        public static final int ThreeBounce = 6312;

        public static final int ViewStartText = 6313;

        public static final int WanderingCubes = 6314;

        public static final int Wave = 6315;

        /**
         * This is the first name in the group that begins with a lowercase letter. Every name
         * starting with an uppercase letter sorts before it, ending with Wave at 6315.
         */
        public static final int a = 6316;

        public static final int accelerate = 6317;

        public static final int accessibility_action_clickable_span = 6318;

        /**
         * Digits sort as characters, not as numbers. _1 is 6320, _10 through _19 take 6321 to
         * 6330, and _2 follows only at 6331. Counting from _0 by adding the index breaks above 1:
         * 6319 + 2 gives 6321, which is _10, not _2.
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

        /**
         * aviLoading (6422) and avi_loading (6423) are two separate fields with different values,
         * not aliases of one another. A check against one never matches the other.
         */
        public static final int aviLoading = 6422;

        public static final int avi_loading = 6423;

        public static final int b = 6424;

        public static final int back = 6425;

        public static final int background_image_view = 6426;

        public static final int background_place_holder_image_view = 6427;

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

        public static final int bgchange_act_main_tv_no_filter = 6465;

        public static final int bgchange_ads_favorite_header = 6466;

        public static final int bgchange_camera_pic_photo_lib = 6467;

        public static final int bgchange_cate_total_item = 6468;

        public static final int bgchange_cate_total_item_dialog_ads = 6469;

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

        public static final int borderApply = 6512;

        public static final int borderCancel = 6513;

        public static final int borderColorSelectBrush = 6514;

        public static final int border_apply_cancel_container = 6515;

        public static final int border_rv_container = 6516;

        public static final int border_tv_title_size = 6517;

        public static final int bottom = 6518;

        public static final int bounce = 6519;

        public static final int browser_actions_header_text = 6520;

        public static final int browser_actions_menu_item_icon = 6521;

        public static final int browser_actions_menu_item_text = 6522;

        public static final int browser_actions_menu_items = 6523;

        public static final int browser_actions_menu_view = 6524;

        public static final int brushView = 6525;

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
         * This is the last value in the group; integer starts at 8590. The 1994 values from 6596
         * to 8589 are unused here, so this group can grow by that many names before its range
         * meets the next one.
         */
        public static final int btnEraser = 6595;

    }
    /**
     * Values in this group run without a gap from 8590 (COLOR_BLACK) to 8668
     * (status_bar_notification_info_maxnum): 79 names, one apart in declaration order. The
     * lowercase class name is distinct from java.lang.Integer because Java names are
     * case-sensitive, so references must be written R2.integer.
     */
    public static final class integer {

        /**
         * COLOR_BLACK and COLOR_GREEN hold 8590 and 8591, which are positions in this group and
         * not colour values. They sort first only because uppercase letters come before lowercase
         * ones.
         */
        public static final int COLOR_BLACK = 8590;

        public static final int COLOR_GREEN = 8591;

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

        public static final int google_play_services_version = 8610;

        public static final int hide_password_duration = 8611;

        public static final int m3_btn_anim_delay_ms = 8612;

        public static final int m3_btn_anim_duration_ms = 8613;

        public static final int m3_card_anim_delay_ms = 8614;

        public static final int m3_card_anim_duration_ms = 8615;

        public static final int m3_chip_anim_duration = 8616;

        /**
         * The number inside the name is sorted as text. _100 is 8617, _1000 is 8618 and _150 is
         * 8619. The field value 8617 is a place in this sequence, not the 100 in the name.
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

        public static final int m3_sys_motion_duration_long1 = 8633;

        public static final int m3_sys_motion_duration_long2 = 8634;

        public static final int m3_sys_motion_duration_medium1 = 8635;

        public static final int m3_sys_motion_duration_medium2 = 8636;

        public static final int m3_sys_motion_duration_short1 = 8637;

        public static final int m3_sys_motion_duration_short2 = 8638;

        public static final int m3_sys_motion_path = 8639;

        public static final int m3_sys_shape_large_corner_family = 8640;

        public static final int m3_sys_shape_medium_corner_family = 8641;

        public static final int m3_sys_shape_small_corner_family = 8642;

        public static final int material_motion_duration_long_1 = 8643;

        public static final int material_motion_duration_long_2 = 8644;

        public static final int material_motion_duration_medium_1 = 8645;

        public static final int material_motion_duration_medium_2 = 8646;

        public static final int material_motion_duration_short_1 = 8647;

        public static final int material_motion_duration_short_2 = 8648;

        public static final int material_motion_path = 8649;

        public static final int mt_alpha_default_textStatus = 8650;

        public static final int mt_padding_default_textStatus = 8651;

        public static final int mt_radius_default_textStatus = 8652;

        public static final int mt_size_border_default_textStatus = 8653;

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

        public static final int mtrl_view_gone = 8664;

        public static final int mtrl_view_invisible = 8665;

        public static final int mtrl_view_visible = 8666;

        public static final int show_password_duration = 8667;

        public static final int status_bar_notification_info_maxnum = 8668;

    }
    /**
     * Values in this group run without a gap from 9173 (pip_item_layout_filter) to 9232
     * (upsdk_ota_update_view): 60 names, one apart in declaration order. The 504 values from 8669
     * to 9172 lie between integer and this group and are not used by either.
     */
    public static final class layout {

        public static final int pip_item_layout_filter = 9173;

        public static final int pip_item_pip = 9174;

        public static final int pip_layout_tools_sticker = 9175;

        public static final int pip_main_activity = 9176;

        public static final int place_autocomplete_fragment = 9177;

        public static final int place_autocomplete_item_powered_by_google = 9178;

        public static final int place_autocomplete_item_prediction = 9179;

        public static final int place_autocomplete_progress = 9180;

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

        public static final int save_dialog = 9191;

        public static final int save_dialog_blender = 9192;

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

        public static final int tab_background = 9206;

        public static final int tab_blur = 9207;

        public static final int tab_color = 9208;

        public static final int tab_effect = 9209;

        public static final int tab_emoji = 9210;

        public static final int tab_opacity = 9211;

        public static final int tab_spiral = 9212;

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

        public static final int text_view_with_line_height_from_appearance = 9224;

        public static final int text_view_with_line_height_from_layout = 9225;

        public static final int text_view_with_line_height_from_style = 9226;

        public static final int text_view_with_theme_line_height = 9227;

        public static final int text_view_without_line_height = 9228;

        public static final int toggle_style = 9229;

        public static final int tooltip = 9230;

        public static final int upsdk_app_dl_progress_dialog = 9231;

        public static final int upsdk_ota_update_view = 9232;

    }
}
