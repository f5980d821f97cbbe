package g3.module.module_camera;

// Resource id constants for the camera module.
public final class R2 {

    /**
     * Every field here is a static final int initialised with a literal, so each is a compile-time
     * constant. Java copies such values into the class files of the code that reads them, so a
     * caller compiled against an older value keeps that value until it is recompiled too. Because
     * they are constant expressions, these fields can also serve as case labels in a switch.
     */
    public static final class drawable {
        /**
         * Ids run with no gaps, in steps of one, from 0x1283 here to 0x1428 in the last entry.
         * 0x1428 - 0x1283 = 0x1A5 = 421, so the block holds 422 ids. Each name maps to exactly one
         * value, and no two entries here share a value.
         */
        public static final int custom_image_zoom = 0x1283;
        public static final int custom_in_video_reskin = 0x1284;
        public static final int custom_in_video_reskin_un = 0x1285;
        public static final int custom_indication_status = 0x1286;
        public static final int custom_indicator_reskin = 0x1287;
        public static final int custom_indicator_reskin_se = 0x1288;
        public static final int custom_item_blur = 0x1289;
        public static final int custom_item_click = 0x128a;
        public static final int custom_item_click_horizontal = 0x128b;
        public static final int custom_item_click_horizontal_sky = 0x128c;
        public static final int custom_item_click_sprial_api = 0x128d;
        public static final int custom_item_color_selected = 0x128e;
        public static final int custom_item_drip = 0x128f;
        public static final int custom_item_drip_reskin = 0x1290;
        public static final int custom_item_drip_reskin_ex = 0x1291;
        public static final int custom_item_fliter = 0x1292;
        public static final int custom_item_fliter_dx_reskin = 0x1293;
        public static final int custom_item_folder_reskin = 0x1294;
        public static final int custom_item_horizontal = 0x1295;
        public static final int custom_item_horizontal_sky = 0x1296;
        public static final int custom_item_horizontal_sky_end = 0x1297;
        public static final int custom_item_horizontal_sky_end_reskin = 0x1298;
        public static final int custom_item_horizontal_sky_left = 0x1299;
        public static final int custom_item_horizontal_sky_left_reskin = 0x129a;
        public static final int custom_item_horizontal_sky_reskin = 0x129b;
        public static final int custom_item_horizontal_sky_reskin_pip = 0x129c;
        public static final int custom_item_horizontal_sky_reskin_sky = 0x129d;
        public static final int custom_item_new_reskin = 0x129e;
        public static final int custom_item_new_reskin_bg = 0x129f;
        public static final int custom_item_new_reskin_sp = 0x12a0;
        public static final int custom_item_portrait = 0x12a1;
        public static final int custom_item_portrait_re = 0x12a2;
        public static final int custom_item_portrait_reskin = 0x12a3;
        public static final int custom_item_portrait_reskin_1 = 0x12a4;
        public static final int custom_item_portrait_white = 0x12a5;
        public static final int custom_item_sprial_api = 0x12a6;
        public static final int custom_item_sprial_api_reskin = 0x12a7;
        public static final int custom_item_status_reskin = 0x12a8;
        public static final int custom_layout_bg_filter = 0x12a9;
        public static final int custom_lib_sticker_viewpager = 0x12aa;
        public static final int custom_lib_sticker_viewpager_reskin = 0x12ab;
        public static final int custom_lib_sticker_viewpager_reskin_v2 = 0x12ac;
        public static final int custom_line = 0x12ad;
        public static final int custom_mode_draw_exposure = 0x12ae;
        public static final int custom_noty_sticker = 0x12af;
        public static final int custom_over = 0x12b0;
        public static final int custom_over_tick = 0x12b1;
        public static final int custom_pro = 0x12b2;
        public static final int custom_pro_horizontal = 0x12b3;
        public static final int custom_pro_sprial_api = 0x12b4;
        public static final int custom_progressbar_drawable = 0x12b5;
        /**
         * In character-code order, digits come before '_', which comes before lowercase letters.
         * So custom_ra_15 comes before custom_ra_15_camera, and the whole custom_ra_15 group comes
         * before custom_ra_5_camera, because '1' sorts below '5'. This is a comparison of
         * characters, not numbers.
         */
        public static final int custom_ra_15 = 0x12b6;
        public static final int custom_ra_15_camera = 0x12b7;
        public static final int custom_ra_15_camera_15 = 0x12b8;
        public static final int custom_ra_15_camera_15_sticker = 0x12b9;
        public static final int custom_ra_15_ov = 0x12ba;
        public static final int custom_ra_15_oview = 0x12bb;
        public static final int custom_ra_5_camera = 0x12bc;
        public static final int custom_ra_5_camera_50 = 0x12bd;
        public static final int custom_radius_10_portrait = 0x12be;
        public static final int custom_radius_10_portrait_reskin = 0x12bf;
        public static final int custom_radius_10_sky = 0x12c0;
        public static final int custom_radius_15_horizontal = 0x12c1;
        public static final int custom_radius_15_horizontal_sky = 0x12c2;
        public static final int custom_radius_15_sprial_api = 0x12c3;
        public static final int custom_radius_15_sprial_api_reskin = 0x12c4;
        public static final int custom_ratio_color = 0x12c5;
        public static final int custom_save_portrait = 0x12c6;
        public static final int custom_save_sky = 0x12c7;
        public static final int custom_select = 0x12c8;
        public static final int custom_select_blender = 0x12c9;
        public static final int custom_select_intro = 0x12ca;
        public static final int custom_select_intro_reskin = 0x12cb;
        public static final int custom_select_item_sky = 0x12cc;
        public static final int custom_select_mode_reskin = 0x12cd;
        public static final int custom_shutter_camera = 0x12ce;
        public static final int custom_shutter_camera_child = 0x12cf;
        public static final int custom_shutter_camera_save = 0x12d0;
        public static final int custom_size = 0x12d1;
        public static final int custom_star_60 = 0x12d2;
        public static final int custom_star_home = 0x12d3;
        public static final int custom_star_home_select = 0x12d4;
        public static final int custom_star_home_select_adapter = 0x12d5;
        public static final int custom_start_exposure = 0x12d6;
        public static final int custom_start_exposure_kawaii = 0x12d7;
        public static final int custom_start_intro_reskin = 0x12d8;
        public static final int custom_stiker_lok = 0x12d9;
        public static final int custom_tab_nome = 0x12da;
        public static final int custom_thumb = 0x12db;
        public static final int custom_thumb_sb = 0x12dc;
        public static final int custom_thumb_sb_exposure = 0x12dd;
        public static final int custom_thumb_sb_exposure_reskin = 0x12de;
        public static final int custom_thumb_sb_reskin = 0x12df;
        public static final int custom_thumb_spiral = 0x12e0;
        public static final int custom_time = 0x12e1;
        public static final int custom_tran = 0x12e2;
        public static final int custom_triangle_camera = 0x12e3;
        public static final int custom_triangle_exposure = 0x12e4;
        public static final int custom_un_select = 0x12e5;
        public static final int custom_unselect_intro = 0x12e6;
        public static final int custom_view_api_filter_new = 0x12e7;
        public static final int custom_view_api_filter_new_reskin = 0x12e8;
        public static final int custom_view_api_sky = 0x12e9;
        public static final int custom_view_size = 0x12ea;
        public static final int custom_watch = 0x12eb;
        /**
         * The custom_ prefix ends at 0x12eb and d_ starts at 0x12ec. The count simply carries on
         * across the change of prefix. Nothing in the numbering marks where one name group stops
         * and the next starts.
         */
        public static final int d_border_splash_ad_install_lib_admob = 0x12ec;
        public static final int d_border_splash_ad_install_selected_lib_admob = 0x12ed;
        public static final int d_click_btn_ad_install_lib_admob = 0x12ee;
        public static final int d_custom_seekbar_thumb = 0x12ef;
        public static final int dash_line = 0x12f0;
        public static final int design_bottom_navigation_item_background = 0x12f1;
        public static final int design_fab_background = 0x12f2;
        public static final int design_ic_visibility = 0x12f3;
        public static final int design_ic_visibility_off = 0x12f4;
        public static final int design_password_eye = 0x12f5;
        public static final int design_snackbar_background = 0x12f6;
        public static final int double_bg = 0x12f7;
        public static final int double_change_photo = 0x12f8;
        public static final int double_filter = 0x12f9;
        public static final int double_focus = 0x12fa;
        public static final int double_none = 0x12fb;
        public static final int double_overlay_kawaii = 0x12fc;
        /**
         * drawable_20 sorts before drawable_none because the digit '2' has a lower code than the
         * letter 'n'.
         */
        public static final int drawable_20 = 0x12fd;
        public static final int drawable_none = 0x12fe;
        public static final int edit_bg_adjust_contrast = 0x12ff;
        public static final int edit_bg_adjust_contrast_press = 0x1300;
        public static final int edit_bg_adjust_exposure = 0x1301;
        public static final int edit_bg_adjust_exposure_press = 0x1302;
        public static final int edit_bg_adjust_hdr = 0x1303;
        public static final int edit_bg_adjust_hdr_press = 0x1304;
        public static final int edit_bg_adjust_saturation = 0x1305;
        public static final int edit_bg_adjust_saturation_press = 0x1306;
        public static final int edit_bg_adjust_sharpness = 0x1307;
        public static final int edit_bg_adjust_sharpness_press = 0x1308;
        public static final int edit_bg_adjust_vibrance = 0x1309;
        public static final int edit_bg_adjust_vibrance_press = 0x130a;
        public static final int edit_bg_done = 0x130b;
        public static final int edit_bg_done_disenable = 0x130c;
        public static final int edit_bg_done_press = 0x130d;
        public static final int edit_color_hue = 0x130e;
        public static final int edit_color_hue_press = 0x130f;
        public static final int emboss = 0x1310;
        public static final int emoji_icon_back_tab = 0x1311;
        public static final int emoji_icon_background = 0x1312;
        public static final int emoji_icon_close_bottom_tab = 0x1313;
        public static final int emoji_icon_color = 0x1314;
        public static final int emoji_icon_done_bottom_tab = 0x1315;
        public static final int emoji_more_effect = 0x1316;
        public static final int fde_bg_dialog_editor = 0x1317;
        public static final int fde_d_custom_seekbar_thumb = 0x1318;
        public static final int fde_ic_back = 0x1319;
        public static final int fde_ic_cancel = 0x131a;
        public static final int fde_ic_dialog = 0x131b;
        public static final int fde_ic_editor = 0x131c;
        public static final int fde_ic_opacity = 0x131d;
        public static final int fde_ic_share = 0x131e;
        public static final int fde_no_image_pic_photo_lib = 0x131f;
        public static final int fde_rip_saver_dialog = 0x1320;
        /**
         * filter_thumb_1977 comes first in its group because a leading digit sorts before every
         * letter. The whole filter_thumb_ group spans 0x1321 to 0x134a, which is 42 ids.
         */
        public static final int filter_thumb_1977 = 0x1321;
        public static final int filter_thumb_amoro = 0x1322;
        public static final int filter_thumb_antique = 0x1323;
        public static final int filter_thumb_beauty = 0x1324;
        public static final int filter_thumb_blackcat = 0x1325;
        public static final int filter_thumb_brannan = 0x1326;
        public static final int filter_thumb_brooklyn = 0x1327;
        public static final int filter_thumb_calm = 0x1328;
        public static final int filter_thumb_cool = 0x1329;
        public static final int filter_thumb_crayon = 0x132a;
        public static final int filter_thumb_earlybird = 0x132b;
        public static final int filter_thumb_emerald = 0x132c;
        public static final int filter_thumb_evergreen = 0x132d;
        public static final int filter_thumb_fairytale = 0x132e;
        public static final int filter_thumb_freud = 0x132f;
        public static final int filter_thumb_healthy = 0x1330;
        public static final int filter_thumb_hefe = 0x1331;
        public static final int filter_thumb_hudson = 0x1332;
        public static final int filter_thumb_inkwell = 0x1333;
        public static final int filter_thumb_kevin = 0x1334;
        public static final int filter_thumb_latte = 0x1335;
        public static final int filter_thumb_lomo = 0x1336;
        public static final int filter_thumb_nashville = 0x1337;
        public static final int filter_thumb_nostalgia = 0x1338;
        public static final int filter_thumb_original = 0x1339;
        public static final int filter_thumb_piaxr = 0x133a;
        public static final int filter_thumb_rise = 0x133b;
        public static final int filter_thumb_romance = 0x133c;
        public static final int filter_thumb_sakura = 0x133d;
        public static final int filter_thumb_sierra = 0x133e;
        public static final int filter_thumb_sketch = 0x133f;
        public static final int filter_thumb_sunrise = 0x1340;
        public static final int filter_thumb_sunset = 0x1341;
        public static final int filter_thumb_sutro = 0x1342;
        public static final int filter_thumb_sweets = 0x1343;
        public static final int filter_thumb_tender = 0x1344;
        public static final int filter_thumb_toastero = 0x1345;
        public static final int filter_thumb_valencia = 0x1346;
        public static final int filter_thumb_walden = 0x1347;
        public static final int filter_thumb_warm = 0x1348;
        public static final int filter_thumb_whitecat = 0x1349;
        public static final int filter_thumb_xpro = 0x134a;
        /**
         * The two-digit suffixes keep frame_shape_10 after frame_shape_09 in character order.
         * Without the zero, frame_shape_10 would sort between frame_shape_1 and frame_shape_2. The
         * group spans 0x134b to 0x1368, and 0x1368 - 0x134b = 29, so it holds 30 ids.
         * frame_shape_N has the id 0x134b + (N - 1); for N = 30 that is 0x134b + 29 = 0x1368.
         */
        public static final int frame_shape_01 = 0x134b;
        public static final int frame_shape_02 = 0x134c;
        public static final int frame_shape_03 = 0x134d;
        public static final int frame_shape_04 = 0x134e;
        public static final int frame_shape_05 = 0x134f;
        public static final int frame_shape_06 = 0x1350;
        public static final int frame_shape_07 = 0x1351;
        public static final int frame_shape_08 = 0x1352;
        public static final int frame_shape_09 = 0x1353;
        public static final int frame_shape_10 = 0x1354;
        public static final int frame_shape_11 = 0x1355;
        public static final int frame_shape_12 = 0x1356;
        public static final int frame_shape_13 = 0x1357;
        public static final int frame_shape_14 = 0x1358;
        public static final int frame_shape_15 = 0x1359;
        public static final int frame_shape_16 = 0x135a;
        public static final int frame_shape_17 = 0x135b;
        public static final int frame_shape_18 = 0x135c;
        public static final int frame_shape_19 = 0x135d;
        public static final int frame_shape_20 = 0x135e;
        public static final int frame_shape_21 = 0x135f;
        public static final int frame_shape_22 = 0x1360;
        public static final int frame_shape_23 = 0x1361;
        public static final int frame_shape_24 = 0x1362;
        public static final int frame_shape_25 = 0x1363;
        public static final int frame_shape_26 = 0x1364;
        public static final int frame_shape_27 = 0x1365;
        public static final int frame_shape_28 = 0x1366;
        public static final int frame_shape_29 = 0x1367;
        public static final int frame_shape_30 = 0x1368;
        /**
         * In these names, pairs ending in 1 and 2 sit next to each other with ids one apart, for
         * example 0x1369 and 0x136a. Inserting a name between them would change the second id of
         * the pair.
         */
        public static final int g3_gif_module_home_autofilter1 = 0x1369;
        public static final int g3_gif_module_home_autofilter2 = 0x136a;
        public static final int g3_gif_module_home_bg_btn_createnow = 0x136b;
        public static final int g3_gif_module_home_bg_btn_save = 0x136c;
        public static final int g3_gif_module_home_bg_buy_premium = 0x136d;
        public static final int g3_gif_module_home_bg_clickmenuleft = 0x136e;
        public static final int g3_gif_module_home_bg_dialog_settings = 0x136f;
        public static final int g3_gif_module_home_bg_edittext_search = 0x1370;
        public static final int g3_gif_module_home_bg_menuleft = 0x1371;
        public static final int g3_gif_module_home_bg_menuleft_header = 0x1372;
        public static final int g3_gif_module_home_bg_ok_premium = 0x1373;
        public static final int g3_gif_module_home_bg_search = 0x1374;
        public static final int g3_gif_module_home_bg_search2 = 0x1375;
        public static final int g3_gif_module_home_bg_settings = 0x1376;
        public static final int g3_gif_module_home_bg_title_home = 0x1377;
        public static final int g3_gif_module_home_bg_tv_gif = 0x1378;
        /**
         * g3_gif_module_home_bgemoji1 follows g3_gif_module_home_bg_tv_gif because '_' (0x5F)
         * sorts before 'e' (0x65). Ordering that ignores underscores would put these entries in a
         * different sequence.
         */
        public static final int g3_gif_module_home_bgemoji1 = 0x1379;
        public static final int g3_gif_module_home_bgemoji2 = 0x137a;
        public static final int g3_gif_module_home_blur1 = 0x137b;
        public static final int g3_gif_module_home_blur2 = 0x137c;
        public static final int g3_gif_module_home_blur_premium = 0x137d;
        public static final int g3_gif_module_home_brush1 = 0x137e;
        public static final int g3_gif_module_home_brush2 = 0x137f;
        public static final int g3_gif_module_home_changebg1 = 0x1380;
        public static final int g3_gif_module_home_changebg2 = 0x1381;
        public static final int g3_gif_module_home_collage1 = 0x1382;
        public static final int g3_gif_module_home_collage2 = 0x1383;
        public static final int g3_gif_module_home_colorsplash1 = 0x1384;
        public static final int g3_gif_module_home_colorsplash2 = 0x1385;
        public static final int g3_gif_module_home_crown1 = 0x1386;
        public static final int g3_gif_module_home_crown2 = 0x1387;
        public static final int g3_gif_module_home_doubleex1 = 0x1388;
        public static final int g3_gif_module_home_doubleex2 = 0x1389;
        public static final int g3_gif_module_home_drip1 = 0x138a;
        public static final int g3_gif_module_home_drip2 = 0x138b;
        public static final int g3_gif_module_home_frame1 = 0x138c;
        public static final int g3_gif_module_home_frame2 = 0x138d;
        public static final int g3_gif_module_home_gradient_bg = 0x138e;
        /**
         * The g3_gif_module_home_ic_ names run from 0x138f to 0x13b7. They fall between
         * gradient_bg and mirror1 because 'i' sorts between 'g' and 'm'.
         */
        public static final int g3_gif_module_home_ic_auto_changebg2 = 0x138f;
        public static final int g3_gif_module_home_ic_auto_ex2 = 0x1390;
        public static final int g3_gif_module_home_ic_auto_filter2 = 0x1391;
        public static final int g3_gif_module_home_ic_bg_emoji2 = 0x1392;
        public static final int g3_gif_module_home_ic_blur_bg2 = 0x1393;
        public static final int g3_gif_module_home_ic_brush2 = 0x1394;
        public static final int g3_gif_module_home_ic_cam_gif2 = 0x1395;
        public static final int g3_gif_module_home_ic_cam_gif_png = 0x1396;
        public static final int g3_gif_module_home_ic_collage2 = 0x1397;
        public static final int g3_gif_module_home_ic_color_splash2 = 0x1398;
        public static final int g3_gif_module_home_ic_crown2 = 0x1399;
        public static final int g3_gif_module_home_ic_drip2 = 0x139a;
        public static final int g3_gif_module_home_ic_edit_gif2 = 0x139b;
        public static final int g3_gif_module_home_ic_feedback = 0x139c;
        public static final int g3_gif_module_home_ic_frame2 = 0x139d;
        public static final int g3_gif_module_home_ic_gif_pic2 = 0x139e;
        public static final int g3_gif_module_home_ic_gif_vid2 = 0x139f;
        public static final int g3_gif_module_home_ic_home = 0x13a0;
        public static final int g3_gif_module_home_ic_left = 0x13a1;
        public static final int g3_gif_module_home_ic_menu = 0x13a2;
        public static final int g3_gif_module_home_ic_mirror2 = 0x13a3;
        public static final int g3_gif_module_home_ic_motion2 = 0x13a4;
        public static final int g3_gif_module_home_ic_mygif = 0x13a5;
        public static final int g3_gif_module_home_ic_photo_edit2 = 0x13a6;
        public static final int g3_gif_module_home_ic_pic_gif2 = 0x13a7;
        public static final int g3_gif_module_home_ic_pip2 = 0x13a8;
        public static final int g3_gif_module_home_ic_policy = 0x13a9;
        public static final int g3_gif_module_home_ic_portrait2 = 0x13aa;
        public static final int g3_gif_module_home_ic_rate = 0x13ab;
        public static final int g3_gif_module_home_ic_reset = 0x13ac;
        public static final int g3_gif_module_home_ic_restorevip = 0x13ad;
        public static final int g3_gif_module_home_ic_right = 0x13ae;
        public static final int g3_gif_module_home_ic_search = 0x13af;
        public static final int g3_gif_module_home_ic_setting = 0x13b0;
        public static final int g3_gif_module_home_ic_sky2 = 0x13b1;
        public static final int g3_gif_module_home_ic_spiral2 = 0x13b2;
        public static final int g3_gif_module_home_ic_tattoo2 = 0x13b3;
        public static final int g3_gif_module_home_ic_vid_gif2 = 0x13b4;
        public static final int g3_gif_module_home_ic_vip = 0x13b5;
        public static final int g3_gif_module_home_ic_vip_1 = 0x13b6;
        public static final int g3_gif_module_home_ic_vip_bg = 0x13b7;
        public static final int g3_gif_module_home_mirror1 = 0x13b8;
        public static final int g3_gif_module_home_mirror2 = 0x13b9;
        public static final int g3_gif_module_home_motion1 = 0x13ba;
        public static final int g3_gif_module_home_motion2 = 0x13bb;
        public static final int g3_gif_module_home_photoeditor1 = 0x13bc;
        public static final int g3_gif_module_home_photoeditor2 = 0x13bd;
        public static final int g3_gif_module_home_pip1 = 0x13be;
        public static final int g3_gif_module_home_pip2 = 0x13bf;
        public static final int g3_gif_module_home_portrait1 = 0x13c0;
        public static final int g3_gif_module_home_portrait2 = 0x13c1;
        public static final int g3_gif_module_home_sky1 = 0x13c2;
        public static final int g3_gif_module_home_sky2 = 0x13c3;
        public static final int g3_gif_module_home_spiral1 = 0x13c4;
        public static final int g3_gif_module_home_spiral2 = 0x13c5;
        public static final int g3_gif_module_home_tab_bg = 0x13c6;
        public static final int g3_gif_module_home_tattoo1 = 0x13c7;
        public static final int g3_gif_module_home_tattoo2 = 0x13c8;
        /**
         * g3_gif_module_homeui_ starts after all the g3_gif_module_home_ names because '_' sorts
         * before 'u'. That is why the whole home_ block ends at 0x13c8 and homeui_ begins at
         * 0x13c9.
         */
        public static final int g3_gif_module_homeui_ic_back = 0x13c9;
        public static final int g3_gif_module_homeui_ic_facebook = 0x13ca;
        public static final int g3_gif_module_homeui_ic_instagram = 0x13cb;
        public static final int g3_gif_module_homeui_ic_message = 0x13cc;
        public static final int g3_gif_module_homeui_ic_more = 0x13cd;
        public static final int g3_gif_module_homeui_ic_pause = 0x13ce;
        public static final int g3_gif_module_homeui_ic_play = 0x13cf;
        public static final int g3_gif_module_homeui_ic_twitter = 0x13d0;
        /**
         * g3_gif_module_uihome_ic_right sorts after every homeui_ name because 'u' sorts after 'h'
         * at that position. Its id is 0x13d1, one above the last homeui_ entry.
         */
        public static final int g3_gif_module_uihome_ic_right = 0x13d1;
        public static final int gif_color_select_brush = 0x13d2;
        public static final int gif_custom_color_select_brush = 0x13d3;
        public static final int gif_custom_thumb_sb = 0x13d4;
        public static final int googleg_disabled_color_18 = 0x13d5;
        public static final int googleg_standard_color_18 = 0x13d6;
        public static final int grayscale = 0x13d7;
        public static final int highlight_shadow = 0x13d8;
        public static final int horizon7 = 0x13d9;
        public static final int horizon_2 = 0x13da;
        public static final int horizon_3 = 0x13db;
        public static final int i_adds = 0x13dc;
        public static final int i_adds_blue = 0x13dd;
        public static final int i_auto_beauty = 0x13de;
        public static final int i_auto_beauty_pressed = 0x13df;
        public static final int i_cosmesis = 0x13e0;
        public static final int i_cosmesis_blue = 0x13e1;
        public static final int i_edit = 0x13e2;
        public static final int i_edit_blue = 0x13e3;
        public static final int i_effect = 0x13e4;
        public static final int i_effect_blue = 0x13e5;
        public static final int i_frame = 0x13e6;
        public static final int i_frame_blue = 0x13e7;
        public static final int i_skinprocess = 0x13e8;
        public static final int i_skinprocess_pressed = 0x13e9;
        /**
         * In the ic_ block, comparison goes one character at a time. ic_11_camera comes before
         * ic_169_camera, since '1' < '6' at the fifth character. ic_169_camera comes before
         * ic_16_9_select, since '9' < '_' at the sixth. ic_19_9 comes before ic_1_1, since '9' <
         * '_' at the fifth.
         */
        public static final int ic_1 = 0x13ea;
        public static final int ic_11_camera = 0x13eb;
        public static final int ic_11_camera_w = 0x13ec;
        public static final int ic_169_camera = 0x13ed;
        public static final int ic_16_9_select = 0x13ee;
        public static final int ic_19_9 = 0x13ef;
        public static final int ic_1_1 = 0x13f0;
        public static final int ic_1_1_select = 0x13f1;
        public static final int ic_1_2 = 0x13f2;
        public static final int ic_1_2_select = 0x13f3;
        public static final int ic_34_camera = 0x13f4;
        public static final int ic_3_4 = 0x13f5;
        public static final int ic_3_4_select = 0x13f6;
        public static final int ic_43_camera = 0x13f7;
        public static final int ic_4_3 = 0x13f8;
        public static final int ic_4_3_select = 0x13f9;
        public static final int ic_5_4 = 0x13fa;
        public static final int ic_5_4_select = 0x13fb;
        public static final int ic_9_16 = 0x13fc;
        public static final int ic_9_16_select = 0x13fd;
        /**
         * ic_a5 comes before ic_a_5_select because '5' sorts before '_'. The two are adjacent ids,
         * 0x13fe and 0x13ff.
         */
        public static final int ic_a5 = 0x13fe;
        public static final int ic_a_5_select = 0x13ff;
        public static final int ic_add = 0x1400;
        public static final int ic_add_font_update = 0x1401;
        public static final int ic_alpha = 0x1402;
        public static final int ic_api_back_horizontal = 0x1403;
        public static final int ic_api_back_sprial_api = 0x1404;
        public static final int ic_apply = 0x1405;
        public static final int ic_apply_pip = 0x1406;
        public static final int ic_arrow_filter_camera = 0x1407;
        public static final int ic_arrow_show = 0x1408;
        public static final int ic_arrow_sky = 0x1409;
        public static final int ic_auto_doubleex = 0x140a;
        public static final int ic_autofilter = 0x140b;
        public static final int ic_autofilter_ic_tick = 0x140c;
        /**
         * ic_back comes before ic_back2 because a name that is a prefix of another always sorts
         * first. The same rule puts ic_background after all the ic_back_ names, since '_' sorts
         * before 'g'.
         */
        public static final int ic_back = 0x140d;
        public static final int ic_back2 = 0x140e;
        public static final int ic_back_blender = 0x140f;
        public static final int ic_back_default = 0x1410;
        public static final int ic_back_effect_reskin = 0x1411;
        public static final int ic_back_filter_new_reskin = 0x1412;
        public static final int ic_back_image_pick_image = 0x1413;
        public static final int ic_back_portrait = 0x1414;
        public static final int ic_back_reskin = 0x1415;
        public static final int ic_back_save_image = 0x1416;
        public static final int ic_back_show = 0x1417;
        public static final int ic_back_sky = 0x1418;
        public static final int ic_back_status_reskin = 0x1419;
        public static final int ic_background = 0x141a;
        public static final int ic_background_active = 0x141b;
        public static final int ic_background_normal = 0x141c;
        public static final int ic_background_select = 0x141d;
        public static final int ic_bg_drip_lib = 0x141e;
        public static final int ic_bg_emoji_lib = 0x141f;
        public static final int ic_bg_emoji_photo = 0x1420;
        public static final int ic_bg_emoji_reskin = 0x1421;
        public static final int ic_bg_emoji_reskin_se = 0x1422;
        public static final int ic_bg_emoji_sprial_reskin = 0x1423;
        public static final int ic_bg_lib = 0x1424;
        public static final int ic_bg_not_found = 0x1425;
        public static final int ic_bg_reskin_co = 0x1426;
        public static final int ic_bg_reskin_co_se = 0x1427;
        /**
         * This is the highest id in the block, 0x1428. A name that sorts after it can take 0x1429
         * without moving any existing value.
         */
        public static final int ic_bg_reskin_drip = 0x1428;
    }
}
