package g3.module.module_camera;

/**
 * This class holds only static final int constants, grouped by resource kind into nested classes.
 * Each constant is a compile-time constant, so javac copies its number into every class that reads
 * it. A changed value therefore reaches a caller only when that caller is recompiled too. Because
 * they are constant expressions, the values can also serve as switch case labels and annotation
 * element values.
 */
public final class R2 {

    /**
     * There are 35 drawable constants, from 4288 to 4322, each one above the previous. 4322 - 4288
     * + 1 = 35, so there is no gap and no repeat. Names run in character-code order with the
     * values rising alongside. Adding a name in sorted position while keeping the run dense would
     * shift every later value by one.
     */
    public static final class drawable {
        /**
         * This is the lowest drawable value, and the run starts here. None of 4288–4322 falls
         * inside the id range below, so a drawable number never equals an id number in this file.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 4288;
        public static final int abc_action_bar_item_background_material = 4289;
        public static final int abc_btn_borderless_material = 4290;
        public static final int abc_btn_check_material = 4291;
        public static final int abc_btn_check_material_anim = 4292;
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
        /**
         * This is the highest drawable value, 4322. A constant appended after it would take 4323
         * if the run stays dense, which is still below the first id value of 8115.
         */
        public static final int abc_ic_menu_cut_mtrl_alpha = 4322;
    }

    /**
     * There are 475 id constants, from 8115 to 8589, each one above the previous. 8589 - 8115 + 1
     * = 475, so the run has no gaps and no duplicate values. Only the number matters when matching
     * an id. A caller comparing a view's id against these must compare the int, not the field
     * name.
     */
    public static final class id {
        /**
         * This is the lowest id value. Names are sorted by character code, not by a
         * case-insensitive rule, and the values follow that order.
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
        /**
         * Character-code order puts uppercase before underscore and underscore before lowercase.
         * Here seekBarWidth is 8139, seek_bar is 8140, and seekbarColorHue is 8144. A
         * case-insensitive sort would place these differently and break the one-step rise of the
         * values.
         */
        public static final int seekBarWidth = 8139;
        public static final int seek_bar = 8140;
        public static final int seek_bar_controls = 8141;
        public static final int seek_bar_item_menu = 8142;
        public static final int seek_bar_text_size = 8143;
        /**
         * The lowercase "seekbar" names come after every "seek_bar" name for the same reason: 'b'
         * sorts after '_'. So 8141–8143 go to the underscore names first.
         */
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
         * Names that extend one another sort shortest first. text is 8247, text1 is 8248, text2 is
         * 8249, and textReloadListImageLibBackground is 8250. Uppercase 'R' sorts before lowercase
         * letters, which is why it follows the digits here.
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
         * Within the tv names the same ordering applies. tvTitle is 8324 and tv_bluetext is 8325,
         * because uppercase letters sort before the underscore.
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
        /**
         * After the tv names comes twolayerrootlayout at 8328, then the txt names start at 8329.
         * Lowercase 'w' sorts after 'v' in the second letter, and 'x' after 'w'.
         */
        public static final int twolayerrootlayout = 8328;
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
        public static final int txtIntroMode1 = 8363;
        public static final int txtIntroMode2 = 8364;
        public static final int txtIntroStart = 8365;
        public static final int txtIntroStartZoom = 8366;
        public static final int txtIntroTabLayout = 8367;
        public static final int txtMessage = 8368;
        public static final int txtMessageSelectImage = 8369;
        public static final int txtMirrorReskin = 8370;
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
        /**
         * txt_name at 8467 follows every camel-case txt name. An underscore sorts after all
         * uppercase letters, so txtWatchVideoSky at 8466 comes first.
         */
        public static final int txtWatchVideoSky = 8466;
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
        public static final int viewImage1 = 8525;
        public static final int viewImage2 = 8526;
        public static final int viewImage3 = 8527;
        public static final int viewImage4 = 8528;
        public static final int viewInTroTran = 8529;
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
        /**
         * view_color at 8562 follows viewTran at 8561 for the same reason. The underscore names
         * then run to view_tree_view_model_store_owner at 8568.
         */
        public static final int viewTran = 8561;
        public static final int view_color = 8562;
        public static final int view_offset_helper = 8563;
        public static final int view_transition = 8564;
        public static final int view_tree_lifecycle_owner = 8565;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 8566;
        public static final int view_tree_saved_state_registry_owner = 8567;
        public static final int view_tree_view_model_store_owner = 8568;
        /**
         * viewpagerSticker, viewrecyclerViewListBlurEffect and viewtool1 take 8569–8571. Their
         * lowercase fifth letters sort after both the uppercase letters and the underscore used by
         * the names above.
         */
        public static final int viewpagerSticker = 8569;
        public static final int viewrecyclerViewListBlurEffect = 8570;
        public static final int viewtool1 = 8571;
        public static final int visible = 8572;
        public static final int visible_removing_fragment_view_tag = 8573;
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
        public static final int x_left = 8586;
        public static final int x_right = 8587;
        public static final int yellow = 8588;
        /**
         * This is the highest id value, 8589, and it closes the run. Under the dense, sorted
         * scheme, a name sorting after zero_corner_chip would take 8590. A name sorting earlier
         * would push this value up by one.
         */
        public static final int zero_corner_chip = 8589;
    }
}
