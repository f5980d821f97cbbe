package g3.module.module_camera;

/**
 * Every constant in this class is a static final int with a literal initializer, so Java treats it
 * as a compile-time constant. Code in other classes that reads one of these fields gets the number
 * copied into its own compiled code. If a value here changes, every class that uses it must be
 * recompiled, or it will keep the old number.
 */
public final class R2 {

    /**
     * The ids in this group run from 2717 to 3004 in steps of exactly 1, which makes 288 entries.
     * Each name maps to a different number, and none of these numbers falls inside the drawable
     * range below. Code that compares or switches on these ids relies on that uniqueness.
     */
    public static final class dimen {
        /**
         * This is the start of the sequence. The next entry, _100ssp, is 2718 because 'd' sorts
         * before 's' in the sdp/ssp suffixes.
         */
        public static final int _100sdp = 2717;
        public static final int _100ssp = 2718;
        public static final int _101sdp = 2719;
        public static final int _102sdp = 2720;
        public static final int _103sdp = 2721;
        public static final int _104sdp = 2722;
        public static final int _105sdp = 2723;
        public static final int _106sdp = 2724;
        public static final int _107sdp = 2725;
        public static final int _108sdp = 2726;
        public static final int _109sdp = 2727;
        /**
         * _10sdp comes after _109sdp because the two names first differ at their fourth character,
         * and '9' sorts before 's'. That is why _10sdp gets 2728, one more than _109sdp's 2727,
         * even though 10 is smaller than 109.
         */
        public static final int _10sdp = 2728;
        /**
         * Where both suffixes exist for the same number, the ssp entry always directly follows the
         * sdp entry and is exactly one higher. Here that is 2728 followed by 2729.
         */
        public static final int _10ssp = 2729;
        public static final int _110sdp = 2730;
        public static final int _111sdp = 2731;
        public static final int _112sdp = 2732;
        public static final int _113sdp = 2733;
        public static final int _114sdp = 2734;
        public static final int _115sdp = 2735;
        public static final int _116sdp = 2736;
        public static final int _117sdp = 2737;
        public static final int _118sdp = 2738;
        public static final int _119sdp = 2739;
        /**
         * The same rule places every two-digit name right after the last three-digit name that
         * shares its leading digits. For example, _11sdp (2740) comes after _119sdp (2739).
         */
        public static final int _11sdp = 2740;
        public static final int _11ssp = 2741;
        public static final int _120sdp = 2742;
        public static final int _121sdp = 2743;
        public static final int _122sdp = 2744;
        public static final int _123sdp = 2745;
        public static final int _124sdp = 2746;
        public static final int _125sdp = 2747;
        public static final int _126sdp = 2748;
        public static final int _127sdp = 2749;
        public static final int _128sdp = 2750;
        public static final int _129sdp = 2751;
        public static final int _12sdp = 2752;
        public static final int _12ssp = 2753;
        public static final int _130sdp = 2754;
        public static final int _131sdp = 2755;
        public static final int _132sdp = 2756;
        public static final int _133sdp = 2757;
        public static final int _134sdp = 2758;
        public static final int _135sdp = 2759;
        public static final int _136sdp = 2760;
        public static final int _137sdp = 2761;
        public static final int _138sdp = 2762;
        public static final int _139sdp = 2763;
        public static final int _13sdp = 2764;
        public static final int _13ssp = 2765;
        public static final int _140sdp = 2766;
        public static final int _141sdp = 2767;
        public static final int _142sdp = 2768;
        public static final int _143sdp = 2769;
        public static final int _144sdp = 2770;
        public static final int _145sdp = 2771;
        public static final int _146sdp = 2772;
        public static final int _147sdp = 2773;
        public static final int _148sdp = 2774;
        public static final int _149sdp = 2775;
        public static final int _14sdp = 2776;
        public static final int _14ssp = 2777;
        public static final int _150sdp = 2778;
        public static final int _151sdp = 2779;
        public static final int _152sdp = 2780;
        public static final int _153sdp = 2781;
        public static final int _154sdp = 2782;
        public static final int _155sdp = 2783;
        public static final int _156sdp = 2784;
        public static final int _157sdp = 2785;
        public static final int _158sdp = 2786;
        public static final int _159sdp = 2787;
        public static final int _15sdp = 2788;
        public static final int _15ssp = 2789;
        public static final int _160sdp = 2790;
        public static final int _161sdp = 2791;
        public static final int _162sdp = 2792;
        public static final int _163sdp = 2793;
        public static final int _164sdp = 2794;
        public static final int _165sdp = 2795;
        public static final int _166sdp = 2796;
        public static final int _167sdp = 2797;
        public static final int _168sdp = 2798;
        public static final int _169sdp = 2799;
        public static final int _16sdp = 2800;
        public static final int _16ssp = 2801;
        public static final int _170sdp = 2802;
        public static final int _171sdp = 2803;
        public static final int _172sdp = 2804;
        public static final int _173sdp = 2805;
        public static final int _174sdp = 2806;
        public static final int _175sdp = 2807;
        public static final int _176sdp = 2808;
        public static final int _177sdp = 2809;
        public static final int _178sdp = 2810;
        public static final int _179sdp = 2811;
        public static final int _17sdp = 2812;
        public static final int _17ssp = 2813;
        public static final int _180sdp = 2814;
        public static final int _181sdp = 2815;
        public static final int _182sdp = 2816;
        public static final int _183sdp = 2817;
        public static final int _184sdp = 2818;
        public static final int _185sdp = 2819;
        public static final int _186sdp = 2820;
        public static final int _187sdp = 2821;
        public static final int _188sdp = 2822;
        public static final int _189sdp = 2823;
        public static final int _18sdp = 2824;
        public static final int _18ssp = 2825;
        public static final int _190sdp = 2826;
        public static final int _191sdp = 2827;
        public static final int _192sdp = 2828;
        public static final int _193sdp = 2829;
        public static final int _194sdp = 2830;
        public static final int _195sdp = 2831;
        public static final int _196sdp = 2832;
        public static final int _197sdp = 2833;
        public static final int _198sdp = 2834;
        public static final int _199sdp = 2835;
        public static final int _19sdp = 2836;
        public static final int _19ssp = 2837;
        /**
         * _1sdp sorts after _19ssp because '9' comes before 's' at the third character. So the
         * smallest number in the names gets 2838, near the middle of the range rather than at the
         * start.
         */
        public static final int _1sdp = 2838;
        public static final int _1ssp = 2839;
        public static final int _200sdp = 2840;
        public static final int _201sdp = 2841;
        public static final int _202sdp = 2842;
        public static final int _203sdp = 2843;
        public static final int _204sdp = 2844;
        public static final int _205sdp = 2845;
        public static final int _206sdp = 2846;
        public static final int _207sdp = 2847;
        public static final int _208sdp = 2848;
        public static final int _209sdp = 2849;
        public static final int _20sdp = 2850;
        public static final int _20ssp = 2851;
        public static final int _210sdp = 2852;
        public static final int _211sdp = 2853;
        public static final int _212sdp = 2854;
        public static final int _213sdp = 2855;
        public static final int _214sdp = 2856;
        public static final int _215sdp = 2857;
        public static final int _216sdp = 2858;
        public static final int _217sdp = 2859;
        public static final int _218sdp = 2860;
        public static final int _219sdp = 2861;
        public static final int _21sdp = 2862;
        public static final int _21ssp = 2863;
        public static final int _220sdp = 2864;
        public static final int _221sdp = 2865;
        public static final int _222sdp = 2866;
        public static final int _223sdp = 2867;
        public static final int _224sdp = 2868;
        public static final int _225sdp = 2869;
        public static final int _226sdp = 2870;
        public static final int _227sdp = 2871;
        public static final int _228sdp = 2872;
        public static final int _229sdp = 2873;
        public static final int _22sdp = 2874;
        public static final int _22ssp = 2875;
        public static final int _230sdp = 2876;
        public static final int _231sdp = 2877;
        public static final int _232sdp = 2878;
        public static final int _233sdp = 2879;
        public static final int _234sdp = 2880;
        public static final int _235sdp = 2881;
        public static final int _236sdp = 2882;
        public static final int _237sdp = 2883;
        public static final int _238sdp = 2884;
        public static final int _239sdp = 2885;
        public static final int _23sdp = 2886;
        public static final int _23ssp = 2887;
        public static final int _240sdp = 2888;
        public static final int _241sdp = 2889;
        public static final int _242sdp = 2890;
        public static final int _243sdp = 2891;
        public static final int _244sdp = 2892;
        public static final int _245sdp = 2893;
        public static final int _246sdp = 2894;
        public static final int _247sdp = 2895;
        public static final int _248sdp = 2896;
        public static final int _249sdp = 2897;
        public static final int _24sdp = 2898;
        public static final int _24ssp = 2899;
        public static final int _250sdp = 2900;
        public static final int _251sdp = 2901;
        public static final int _252sdp = 2902;
        public static final int _253sdp = 2903;
        public static final int _254sdp = 2904;
        public static final int _255sdp = 2905;
        public static final int _256sdp = 2906;
        public static final int _257sdp = 2907;
        public static final int _258sdp = 2908;
        public static final int _259sdp = 2909;
        public static final int _25sdp = 2910;
        public static final int _25ssp = 2911;
        public static final int _260sdp = 2912;
        public static final int _261sdp = 2913;
        public static final int _262sdp = 2914;
        public static final int _263sdp = 2915;
        public static final int _264sdp = 2916;
        public static final int _265sdp = 2917;
        public static final int _266sdp = 2918;
        public static final int _267sdp = 2919;
        public static final int _268sdp = 2920;
        public static final int _269sdp = 2921;
        public static final int _26sdp = 2922;
        public static final int _26ssp = 2923;
        public static final int _270sdp = 2924;
        public static final int _271sdp = 2925;
        public static final int _272sdp = 2926;
        public static final int _273sdp = 2927;
        public static final int _274sdp = 2928;
        public static final int _275sdp = 2929;
        public static final int _276sdp = 2930;
        public static final int _277sdp = 2931;
        public static final int _278sdp = 2932;
        public static final int _279sdp = 2933;
        public static final int _27sdp = 2934;
        public static final int _27ssp = 2935;
        public static final int _280sdp = 2936;
        public static final int _281sdp = 2937;
        public static final int _282sdp = 2938;
        public static final int _283sdp = 2939;
        public static final int _284sdp = 2940;
        public static final int _285sdp = 2941;
        public static final int _286sdp = 2942;
        public static final int _287sdp = 2943;
        public static final int _288sdp = 2944;
        public static final int _289sdp = 2945;
        public static final int _28sdp = 2946;
        public static final int _28ssp = 2947;
        public static final int _290sdp = 2948;
        public static final int _291sdp = 2949;
        public static final int _292sdp = 2950;
        public static final int _293sdp = 2951;
        public static final int _294sdp = 2952;
        public static final int _295sdp = 2953;
        public static final int _296sdp = 2954;
        public static final int _297sdp = 2955;
        public static final int _298sdp = 2956;
        public static final int _299sdp = 2957;
        public static final int _29sdp = 2958;
        public static final int _29ssp = 2959;
        /**
         * _2sdp (2960) follows _29ssp (2959) for the same reason as _1sdp. Each single-digit name
         * closes the block of names that start with its digit.
         */
        public static final int _2sdp = 2960;
        public static final int _2ssp = 2961;
        /**
         * From _300sdp onward, the step of 1 per entry still holds. For example, _300sdp is 2962
         * and _336sdp is 2962 + 42 = 3004, which covers 36 sdp names plus _30ssp, _31ssp and
         * _32ssp in between.
         */
        public static final int _300sdp = 2962;
        public static final int _301sdp = 2963;
        public static final int _302sdp = 2964;
        public static final int _303sdp = 2965;
        public static final int _304sdp = 2966;
        public static final int _305sdp = 2967;
        public static final int _306sdp = 2968;
        public static final int _307sdp = 2969;
        public static final int _308sdp = 2970;
        public static final int _309sdp = 2971;
        public static final int _30sdp = 2972;
        public static final int _30ssp = 2973;
        public static final int _310sdp = 2974;
        public static final int _311sdp = 2975;
        public static final int _312sdp = 2976;
        public static final int _313sdp = 2977;
        public static final int _314sdp = 2978;
        public static final int _315sdp = 2979;
        public static final int _316sdp = 2980;
        public static final int _317sdp = 2981;
        public static final int _318sdp = 2982;
        public static final int _319sdp = 2983;
        public static final int _31sdp = 2984;
        public static final int _31ssp = 2985;
        public static final int _320sdp = 2986;
        public static final int _321sdp = 2987;
        public static final int _322sdp = 2988;
        public static final int _323sdp = 2989;
        public static final int _324sdp = 2990;
        public static final int _325sdp = 2991;
        public static final int _326sdp = 2992;
        public static final int _327sdp = 2993;
        public static final int _328sdp = 2994;
        public static final int _329sdp = 2995;
        public static final int _32sdp = 2996;
        public static final int _32ssp = 2997;
        public static final int _330sdp = 2998;
        public static final int _331sdp = 2999;
        public static final int _332sdp = 3000;
        public static final int _333sdp = 3001;
        public static final int _334sdp = 3002;
        public static final int _335sdp = 3003;
        /**
         * This is the highest id in the group at 3004. A new entry here would have to stay unique
         * against both 2717–3004 and the drawable range starting at 6065.
         */
        public static final int _336sdp = 3004;
    }

    /**
     * The ids in this group run from 6065 to 6283 in steps of exactly 1, which makes 219 entries.
     * They use the same character-by-character name order and the same one-number-per-name rule as
     * the group above.
     */
    public static final class drawable {
        /**
         * This is the first id in the group at 6065. Its position and every later value come from
         * the names' sorted order, so the numbers carry no meaning of their own beyond uniqueness.
         */
        public static final int pip_ic_border = 6065;
        public static final int pip_ic_character = 6066;
        public static final int pip_ic_dialog = 6067;
        public static final int pip_ic_download_horizontal = 6068;
        public static final int pip_ic_download_sky = 6069;
        public static final int pip_ic_edit = 6070;
        public static final int pip_ic_edit_bg = 6071;
        public static final int pip_ic_edit_selected = 6072;
        public static final int pip_ic_progress = 6073;
        public static final int pip_ic_random = 6074;
        public static final int pip_ic_tick = 6075;
        public static final int pip_ic_vid1 = 6076;
        public static final int pip_ic_vid2 = 6077;
        public static final int pip_ic_vid_border = 6078;
        public static final int pip_ic_video_sky = 6079;
        public static final int pip_ic_x = 6080;
        public static final int pip_icon_add_sticker = 6081;
        public static final int pip_mask_default_1 = 6082;
        public static final int pip_no_image_pic_photo_lib = 6083;
        public static final int pip_progress = 6084;
        public static final int pip_progress_fill = 6085;
        public static final int pip_progress_thumb = 6086;
        public static final int pip_rip_saver_dialog = 6087;
        public static final int pip_sticker_ic_close = 6088;
        public static final int pip_sticker_ic_edit_text = 6089;
        public static final int pip_sticker_ic_edit_text_sp = 6090;
        public static final int pip_sticker_ic_flip = 6091;
        public static final int pip_sticker_ic_flip_sp = 6092;
        public static final int pip_sticker_ic_reset_rotation = 6093;
        public static final int pip_sticker_ic_reset_rotation_sp = 6094;
        public static final int pip_sticker_ic_scale = 6095;
        public static final int pip_sticker_ic_scale_sp = 6096;
        /**
         * pixelation follows all the pip_ names because the two first differ at the third
         * character, and 'p' sorts before 'x'.
         */
        public static final int pixelation = 6097;
        public static final int places_ic_clear = 6098;
        public static final int places_ic_search = 6099;
        public static final int powered_by_google_dark = 6100;
        public static final int powered_by_google_light = 6101;
        public static final int progress = 6102;
        public static final int progress_effect = 6103;
        public static final int progress_fill = 6104;
        public static final int progress_fill_effect = 6105;
        public static final int quantum_ic_art_track_grey600_48 = 6106;
        public static final int quantum_ic_bigtop_updates_white_24 = 6107;
        public static final int quantum_ic_cast_connected_white_24 = 6108;
        public static final int quantum_ic_cast_white_36 = 6109;
        public static final int quantum_ic_clear_white_24 = 6110;
        public static final int quantum_ic_closed_caption_grey600_36 = 6111;
        public static final int quantum_ic_closed_caption_white_36 = 6112;
        public static final int quantum_ic_forward_10_white_24 = 6113;
        public static final int quantum_ic_forward_30_grey600_36 = 6114;
        public static final int quantum_ic_forward_30_white_24 = 6115;
        public static final int quantum_ic_forward_30_white_36 = 6116;
        public static final int quantum_ic_keyboard_arrow_down_white_36 = 6117;
        public static final int quantum_ic_pause_circle_filled_grey600_36 = 6118;
        public static final int quantum_ic_pause_circle_filled_white_36 = 6119;
        public static final int quantum_ic_pause_grey600_36 = 6120;
        public static final int quantum_ic_pause_grey600_48 = 6121;
        public static final int quantum_ic_pause_white_24 = 6122;
        public static final int quantum_ic_play_arrow_grey600_36 = 6123;
        public static final int quantum_ic_play_arrow_grey600_48 = 6124;
        public static final int quantum_ic_play_arrow_white_24 = 6125;
        public static final int quantum_ic_play_circle_filled_grey600_36 = 6126;
        public static final int quantum_ic_play_circle_filled_white_36 = 6127;
        public static final int quantum_ic_refresh_white_24 = 6128;
        public static final int quantum_ic_replay_10_white_24 = 6129;
        public static final int quantum_ic_replay_30_grey600_36 = 6130;
        public static final int quantum_ic_replay_30_white_24 = 6131;
        public static final int quantum_ic_replay_30_white_36 = 6132;
        public static final int quantum_ic_replay_white_24 = 6133;
        public static final int quantum_ic_skip_next_grey600_36 = 6134;
        public static final int quantum_ic_skip_next_white_24 = 6135;
        public static final int quantum_ic_skip_next_white_36 = 6136;
        public static final int quantum_ic_skip_previous_grey600_36 = 6137;
        public static final int quantum_ic_skip_previous_white_24 = 6138;
        public static final int quantum_ic_skip_previous_white_36 = 6139;
        public static final int quantum_ic_stop_grey600_36 = 6140;
        public static final int quantum_ic_stop_grey600_48 = 6141;
        public static final int quantum_ic_stop_white_24 = 6142;
        public static final int quantum_ic_volume_off_grey600_36 = 6143;
        public static final int quantum_ic_volume_off_white_36 = 6144;
        public static final int quantum_ic_volume_up_grey600_36 = 6145;
        public static final int quantum_ic_volume_up_white_36 = 6146;
        public static final int radius_10_button = 6147;
        public static final int radius_10_button_intro = 6148;
        public static final int radius_save = 6149;
        public static final int ratio_insta_1_1 = 6150;
        public static final int ratio_insta_1_1_select = 6151;
        public static final int record_camera_switch_normal = 6152;
        public static final int record_camera_switch_press = 6153;
        public static final int right_cheek_1_5face = 6154;
        public static final int right_cheek_point5_face_oval9_left = 6155;
        public static final int right_ear_2_5face = 6156;
        public static final int right_ear_5_7face = 6157;
        public static final int right_ear_point7_face_oval2_right = 6158;
        /**
         * A name that is a prefix of another sorts first. So ring (6159) comes before ring_solid
         * (6160), and view (6273) comes before view_seekbar (6274).
         */
        public static final int ring = 6159;
        public static final int ring_solid = 6160;
        public static final int rip_back_all = 6161;
        public static final int rip_close_name = 6162;
        public static final int rip_close_save = 6163;
        public static final int rip_default_bg = 6164;
        public static final int rip_default_icon = 6165;
        public static final int rip_default_icon_double = 6166;
        public static final int rip_default_icon_horizontal = 6167;
        public static final int rip_default_icon_reskin = 6168;
        public static final int rip_default_icon_sprial_api = 6169;
        public static final int rip_saver = 6170;
        public static final int rip_saver_default = 6171;
        public static final int rip_saver_dialog = 6172;
        public static final int rip_saver_reskin = 6173;
        public static final int seek_thumb_normal = 6174;
        public static final int seek_thumb_pressed = 6175;
        public static final int seekbar_background = 6176;
        public static final int seekbar_bg = 6177;
        public static final int seekbar_bg_light = 6178;
        public static final int seekbar_primary_progress = 6179;
        public static final int seekbar_progress = 6180;
        public static final int seekbar_progress_light = 6181;
        public static final int seekbar_thumb = 6182;
        public static final int seekbar_thumb_light = 6183;
        public static final int seekbar_thumb_white = 6184;
        public static final int seekbar_transparent_bg = 6185;
        public static final int selector_btn_back_pic_photo_lib = 6186;
        public static final int selector_btn_save_main_editor = 6187;
        public static final int selector_checked_tv_color = 6188;
        public static final int selector_filter_favorite_btn = 6189;
        public static final int selector_filter_selected = 6190;
        public static final int selector_image_adds = 6191;
        public static final int selector_image_back = 6192;
        public static final int selector_image_beauty = 6193;
        public static final int selector_image_edit = 6194;
        public static final int selector_image_edit_adjust_bright = 6195;
        public static final int selector_image_edit_adjust_contrast = 6196;
        public static final int selector_image_edit_adjust_exposure = 6197;
        public static final int selector_image_edit_adjust_hue = 6198;
        public static final int selector_image_edit_adjust_saturation = 6199;
        public static final int selector_image_edit_adjust_sharpness = 6200;
        public static final int selector_image_edit_adjust_vibrance = 6201;
        public static final int selector_image_fragment_skin = 6202;
        public static final int selector_image_frame = 6203;
        public static final int selector_image_save = 6204;
        public static final int selector_item_filter = 6205;
        public static final int selector_item_frames = 6206;
        public static final int selector_list = 6207;
        public static final int selector_list_sticker = 6208;
        public static final int selector_row_item_pic_photo_lib = 6209;
        public static final int sepia = 6210;
        public static final int shadow_bg_bar_bottom = 6211;
        public static final int shadow_bg_bar_top = 6212;
        /**
         * The shape entries show how the digits and the underscore compare. '1' and '3' both sort
         * before '_', so shape1 and shape30 (6213, 6214) come ahead of every shape_ name.
         */
        public static final int shape1 = 6213;
        public static final int shape30 = 6214;
        public static final int shape_1 = 6215;
        /**
         * shape_10 (6216) sits between shape_1 and shape_2 because the comparison is by character.
         * shape_30 to shape_33 likewise come before shape_4.
         */
        public static final int shape_10 = 6216;
        public static final int shape_2 = 6217;
        public static final int shape_3 = 6218;
        public static final int shape_30 = 6219;
        public static final int shape_31 = 6220;
        public static final int shape_32 = 6221;
        public static final int shape_33 = 6222;
        public static final int shape_4 = 6223;
        public static final int shape_5 = 6224;
        public static final int shape_6 = 6225;
        /**
         * shape_6_re_skin falls between shape_6 and shape_7 because shape_6 is a prefix of it.
         * Each re_skin variant is exactly one higher than its base name, for example 6225 followed
         * by 6226.
         */
        public static final int shape_6_re_skin = 6226;
        public static final int shape_7 = 6227;
        public static final int shape_7_re_skin = 6228;
        public static final int shape_8 = 6229;
        public static final int shape_9 = 6230;
        public static final int shape_button_unlock_effect = 6231;
        public static final int shape_effect_selected = 6232;
        public static final int shape_effect_selected_eff = 6233;
        public static final int shape_text_color_border = 6234;
        public static final int shape_text_color_border_radius = 6235;
        public static final int shape_text_color_border_radius_1 = 6236;
        public static final int sketch = 6237;
        public static final int sky_ic_sticker = 6238;
        public static final int sky_ic_text = 6239;
        public static final int solid_color_item_pressed = 6240;
        public static final int solid_color_transparent = 6241;
        public static final int square = 6242;
        public static final int sticker_ic_close = 6243;
        public static final int sticker_ic_flip = 6244;
        public static final int sticker_ic_scale = 6245;
        public static final int sticker_transparent_background = 6246;
        public static final int swirl = 6247;
        public static final int take_filter_confirm_btn_skin_flat = 6248;
        public static final int take_filter_favorite_btn01_layer00_skin_flat = 6249;
        public static final int take_filter_favorite_btn01_layer01_skin_flat = 6250;
        public static final int take_filter_favorite_btn02_skin_flat = 6251;
        public static final int take_filter_favorite_icon01_skin_flat = 6252;
        public static final int take_filter_favorite_icon02_skin_flat = 6253;
        public static final int take_filter_random_btn_skin_flat = 6254;
        public static final int test_custom_background = 6255;
        public static final int test_level_drawable = 6256;
        public static final int thumb = 6257;
        public static final int thumb_effect = 6258;
        public static final int thumb_switch = 6259;
        public static final int tonecurve = 6260;
        public static final int tongue_2_7face = 6261;
        public static final int tongue_point5_lower_lip_top9_left = 6262;
        public static final int tooltip_frame_dark = 6263;
        public static final int tooltip_frame_light = 6264;
        public static final int txt_bottom_color = 6265;
        public static final int txt_bottom_color_reskin = 6266;
        public static final int upsdk_btn_emphasis_normal_layer = 6267;
        public static final int upsdk_cancel_bg = 6268;
        public static final int upsdk_cancel_normal = 6269;
        public static final int upsdk_cancel_pressed_bg = 6270;
        public static final int upsdk_third_download_bg = 6271;
        public static final int upsdk_update_all_button = 6272;
        public static final int view = 6273;
        public static final int view_seekbar = 6274;
        /**
         * The vpi__ names contain a double underscore, and these ids are matched by exact field
         * name. Code that refers to them must use the name exactly as written.
         */
        public static final int vpi__tab_indicator = 6275;
        public static final int vpi__tab_selected_focused_holo = 6276;
        public static final int vpi__tab_selected_holo = 6277;
        public static final int vpi__tab_selected_pressed_holo = 6278;
        public static final int vpi__tab_unselected_focused_holo = 6279;
        public static final int vpi__tab_unselected_holo = 6280;
        public static final int vpi__tab_unselected_pressed_holo = 6281;
        public static final int wallpaper_ic_user = 6282;
        /**
         * This is the highest id in the group at 6283.
         */
        public static final int white_radius = 6283;
    }
}
