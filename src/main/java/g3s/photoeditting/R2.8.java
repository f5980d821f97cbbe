package g3s.photoeditting;

// Resource identifier constants for view ids.
public final class R2 {

    /**
     * Every constant in this class is a static final int set to a literal, so Java treats it as a
     * compile-time constant. Its value is copied into each class that reads it, including switch
     * case labels. Changing a value here has no effect on an already compiled caller until that
     * caller is recompiled too; until then the caller keeps matching the old number.
     */
    public static final class id {
        /**
         * This is the base value for the run: 0x20c6 is 8390 in decimal. Each later value is this
         * base plus the entry's position. For example, imgSave three lines down is 0x20c6 + 3 =
         * 0x20c9.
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
        /**
         * imgTa and imgTab... are separate constants, 0x20e4 versus 0x20e5 and up. A name that is
         * a prefix of another name sorts directly before it.
         */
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
        /**
         * img_feed_main comes after imgZoomOut because the order compares character codes, not
         * letters ignoring case. '_' (0x5F) sorts after every uppercase letter (up to 0x5A) but
         * before every lowercase letter. Case-insensitive sorting would move this entry and
         * renumber the ones around it.
         */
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
         * The iv... names start a new block only because 'v' sorts after "it"; the prefix carries
         * no grouping beyond the sort order.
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
        /**
         * This single-letter name still takes its own slot in the sequence, at 0x2141, between
         * kotlin_entry_point and labeled.
         */
        public static final int l = 0x2141;
        public static final int labeled = 0x2142;
        public static final int large = 0x2143;
        public static final int layerBg = 0x2144;
        public static final int layerBgColor = 0x2145;
        public static final int layerEmoji = 0x2146;
        public static final int layerMask = 0x2147;
        public static final int layerNeonBackend = 0x2148;
        public static final int layerNeonFrontend = 0x2149;
        public static final int layerZoomImageView = 0x214a;
        /**
         * layout, layoutAd and layout_ad_advanced are three distinct ids: 0x214b, 0x214c and
         * 0x21b4. Every camel-case layout... name sorts before the underscore forms. Per character
         * code, the 'A' to 'T' of those names is below '_'.
         */
        public static final int layout = 0x214b;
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
         * This is the first underscore-style layout name. It follows layoutTopPhotoEditor for the
         * same reason img_feed_main follows imgZoomOut: '_' sorts after uppercase letters.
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
        /**
         * leftToRight and left_to_right are not aliases. They hold 0x21c0 and 0x21c1, so code that
         * switches on one will not match the other. The same holds for ltr further down at 0x225e.
         */
        public static final int leftToRight = 0x21c0;
        public static final int left_to_right = 0x21c1;
        public static final int legacy = 0x21c2;
        public static final int light = 0x21c3;
        public static final int lightness = 0x21c4;
        public static final int lightnessColorPickerSeekBar = 0x21c5;
        public static final int lightnessTitleTextView = 0x21c6;
        /**
         * The sequence has line1 and line3 with no line2. The numbering is still contiguous:
         * 0x21c7 is followed directly by 0x21c8.
         */
        public static final int line1 = 0x21c7;
        public static final int line3 = 0x21c8;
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
         * Names beginning "ll" sort after every "li..." and "lo..." name that starts lowercase
         * only when the third character decides it. Here 'l' (0x6C) falls after 'i' (0x69) and
         * before 'o' (0x6F), which is why this block sits between list_view_status and
         * loadingFrame.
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
        /**
         * llstoryToolBar comes after llViewToturial rather than near llS... because its lowercase
         * 's' (0x73) sorts after every uppercase letter.
         */
        public static final int llstoryToolBar = 0x2249;
        /**
         * These two all-lowercase names close the ll... block for the same reason: their fourth
         * characters are lowercase and sort above every uppercase letter used in the names before
         * them.
         */
        public static final int llviewcatebgchangeadsdialog = 0x224a;
        public static final int llviewcatestoryuiadsdialog = 0x224b;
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
        /**
         * mReplaceDialog sorts before magenta because 'R' (0x52) is below 'a' (0x61). It takes
         * 0x225f, directly after ltr.
         */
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
        /**
         * match_constraint and match_parent are ordinary ids in this sequence, 0x226a and 0x226b,
         * like every other entry here.
         */
        public static final int match_parent = 0x226b;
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
         * The mdsf_... names are the last group and follow mbSetting... because 'd' (0x64) sorts
         * after 'b' (0x62) once the common "m" is passed. Their values continue the same
         * single-step run.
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
        /**
         * This is the last value: 0x22a9 = 0x20c6 + 483, the 484th constant counting from zero. A
         * constant added after it without renumbering would take 0x22aa.
         */
        public static final int mdsf_drip_txtTitle = 0x22a9;
    }
}
