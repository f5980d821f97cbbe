package g3s.photoeditting;

/**
 * Holder for int constants grouped by kind in nested classes. Every field is a static final int
 * with a literal initializer, so it is a compile-time constant: javac copies the number into each
 * class that uses it. Changing a value here does nothing for already-compiled callers until they
 * are rebuilt.
 */
public final class R2 {
    /**
     * The 42 constants here take every value from 13916 through 13957 exactly once (13957 - 13916
     * + 1 = 42). Keep values unique, because two names sharing a number would be indistinguishable
     * wherever the number is compared or used as a key.
     */
    public static final class style {
        /**
         * The blank-line groups follow name prefixes, not numeric order. This first group starts
         * at 13940 while the lowest value in the class, 13916, sits further down, so find the
         * highest value by scanning the whole class rather than reading the last line.
         */
        public static final int ads_manager_full_screen_dialog = 13940;
        public static final int full_screen_dialog = 13951;
        public static final int houseads_style_full_screen_dialog = 13952;

        /**
         * These eight take the consecutive run 13943 through 13950. That run sits between
         * ads_manager_full_screen_dialog at 13940 and full_screen_dialog at 13951, so this group
         * cannot grow in place without renumbering or using values outside the run.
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
         * Inside this group, numeric order and line order differ. This line holds 13917, the next
         * line holds 13916, and the OutlinedBox entries below run 13920, 13921, 13919, 13918. Do
         * not assume a neighbour's value is one more or one less.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 13917;
        /**
         * This is the smallest style value, 13916, even though it is not the first line of the
         * group.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 13916;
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
         * These four OutlinedBox and TextView entries fill 13918 through 13922. That closes the
         * gap left between the FilledBox pair at 13916 and 13917 and the TimePicker run that
         * starts at 13923.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 13920;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 13921;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 13919;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 13918;
        public static final int Widget_MaterialComponents_TextView = 13922;
        public static final int Widget_Support_CoordinatorLayout = 13938;
        public static final int Widget_TabPageIndicator = 13939;

        /**
         * These three are not consecutive with each other. 13941 and 13942 sit just after
         * ads_manager_full_screen_dialog, while leelawadee_bold at 13953 follows the houseads
         * entry.
         */
        public static final int bahnschrift = 13941;
        public static final int bahnschrift_regular = 13942;
        public static final int leelawadee_bold = 13953;

        /**
         * The last value in the class is 13957. A new style constant above the existing range
         * would start at 13958.
         */
        public static final int montserrat = 13954;
        public static final int segoe_ui = 13955;
        public static final int tallerBarStyle = 13956;
        public static final int tooltip_bubble_text = 13957;

    }

    /**
     * The 422 constants here take every value from 11102 through 11523 exactly once (11523 - 11102
     * + 1 = 422). Line order matches numeric order except for
     * com_google_firebase_crashlytics_mapping_file_id. Because the values are compile-time
     * constants, they can appear as switch case labels and annotation arguments. A duplicate value
     * would make such a switch fail to compile.
     */
    public static final class string {
        /**
         * Names beginning with a capital letter come first because the list is in character-code
         * order, where every uppercase letter sorts before every lowercase one. For the same
         * reason filter_Earlybird below sorts ahead of filter_amaro.
         */
        public static final int ADD = 11102;
        public static final int Accept = 11103;
        public static final int Adjustment = 11104;
        /**
         * Background and background further down are separate fields with separate values, 11105
         * and 11249. Java names are case-sensitive, so picking the wrong spelling compiles and
         * silently refers to the other entry.
         */
        public static final int Background = 11105;
        public static final int Brightness = 11106;
        /**
         * Brush (11107) and brush (11267) are distinct constants. See the note on Background.
         */
        public static final int Brush = 11107;
        public static final int CAMERA = 11108;
        /**
         * Cancel (11109) and cancel (11278) are distinct constants with different values.
         */
        public static final int Cancel = 11109;
        public static final int Capacity_Optimization = 11110;
        public static final int Change_photo = 11111;
        public static final int Choose_only_one_image = 11112;
        public static final int Continue = 11113;
        public static final int Contrast = 11114;
        public static final int Create_your_first_image = 11115;
        /**
         * Creative_Collage (11116) and creative_collage (11366) are distinct constants.
         */
        public static final int Creative_Collage = 11116;
        public static final int DARKEN = 11117;
        public static final int DATA_DOWNLOAD_FAILED = 11118;
        public static final int DOWNLOAD = 11119;
        public static final int Deleting_photos = 11120;
        public static final int Discovery = 11121;
        /**
         * Double_Exposure (11122) and double_exposure (11401) are distinct constants.
         */
        public static final int Double_Exposure = 11122;
        public static final int Enjoy_unlimited = 11123;
        public static final int Exposure = 11124;
        public static final int Feather = 11125;
        /**
         * Filter (11126) and filter (11499) are distinct constants.
         */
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
         * OVERLAY (11142) and Overlay (11145) differ only in case and have different values. An
         * autocomplete slip here still compiles.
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
         * Unlock_ALL (11169) and Unlock_All (11170) differ only in letter case. They are two
         * constants, and neither can replace the other without changing the value used.
         */
        public static final int Unlock_ALL = 11169;
        public static final int Unlock_All = 11170;
        public static final int Wellcome = 11171;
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
        public static final int about_Version = 11199;
        public static final int action_dialog_pick_negative = 11200;
        public static final int action_dialog_pick_positive = 11201;
        public static final int action_settings = 11202;
        public static final int activity_auto_erase = 11203;
        public static final int activity_erase = 11204;
        public static final int activity_zoom = 11205;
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
        public static final int cancel = 11278;
        public static final int cancel_blender = 11279;
        public static final int cannot_retrieve_selected_image = 11280;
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
        /**
         * Up to this line, each value is 11046 more than its position counted from the first
         * string line as 56 (56 -> 11102). The next run is shifted up by one because 11319 is
         * assigned out of line order further down.
         */
        public static final int color_potrait = 11318;
        /**
         * The run from here to com_facebook_tooltip_default takes 11320 through 11342. Its first
         * value is 11320, not 11319, since 11319 belongs to the Firebase Crashlytics entry placed
         * after this group.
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
         * This holds 11319, which numerically falls between color_potrait (11318) and
         * com_facebook_device_auth_instructions (11320). It is listed after the whole com_facebook
         * group, so the file's line order does not give its numeric position.
         */
        public static final int com_google_firebase_crashlytics_mapping_file_id = 11319;
        /**
         * From here the values again run one per line without gaps, continuing from 11343 up to
         * filter_none at 11523.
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
        public static final int filter = 11499;
        /**
         * The capital E puts this entry ahead of filter_amaro in character-code order. Its value,
         * 11500, follows that placement, so renaming it to a lowercase spelling would leave the
         * value out of step with alphabetical position.
         */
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
        /**
         * The highest string value is 11523. A new string constant placed after the existing range
         * would take 11524, and must not reuse any value already listed here.
         */
        public static final int filter_none = 11523;
    }
}
