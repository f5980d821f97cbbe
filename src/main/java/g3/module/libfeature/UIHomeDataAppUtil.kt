/*
 * Builds fixed catalogues of home-screen feature entries and offers helpers that either draw a
 * random, non-repeating selection from a catalogue or copy a contiguous slice of one. Each of the
 * three catalogue builders creates a fresh ArrayList of new UIHomeFeatureModel objects. Each
 * object holds a numeric id, a string resource, a colour resource, four drawable resources and, in
 * some entries, an explicit boolean flag. A caller gets one catalogue and passes it to
 * randomFeatureList or getListFeature. Neither helper alters the list it is given, and both return
 * new lists holding the same model references. No state is kept between calls, so the methods may
 * be called in any order.
 */
package g3.module.libfeature

import android.util.Log
import com.google.gson.Gson
import kotlin.random.Random

/**
 * Holds no fields, so separate instances give identical results; every method works only on its
 * arguments and on the default kotlin Random.
 */
class UIHomeDataAppUtil {
    /**
     * Returns the full home catalogue of 22 entries in display order, which is not sorted by id.
     * After ids 1 to 8 it runs 10, 14, 19, 11, 24, 15, 12, 13, 17, 18, 20, 22, 23, 25, and ids 9,
     * 16 and 21 are absent. A new list and new models are built on every call, so callers may edit
     * the returned list without affecting later calls.
     */
    fun getFeature(): ArrayList<UIHomeFeatureModel> {
        val listFeature = ArrayList<UIHomeFeatureModel>()
        // Entries 1 to 6 use the same drawable in all four image slots and pass false explicitly;
        // only the id, string and colour resources tell them apart.
        listFeature.add(
            UIHomeFeatureModel(
                1,
                R.string.g3_gif_module_home_string_1_pic_gif,
                R.color.color_pic_gif_1,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                 R.drawable.g3_gif_module_home_ic_sky2,
                 R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                2,
                R.string.g3_gif_module_home_string_2_vid_gif,
                R.color.color_video_gif_2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                3,
                R.string.g3_gif_module_home_string_3_gif_vid,
                R.color.color_gif_video_3,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                4,
                R.string.g3_gif_module_home_string_4_gif_pic,
                R.color.color_gif_pic_4,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                5,
                R.string.g3_gif_module_home_string_5_cam_gif,
                R.color.color_cam_gif_5,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                6,
                R.string.g3_gif_module_home_string_6_edit_gif,
                R.color.color_edit_gif_6,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        // Entry 7 is the only one in this list that passes true explicitly. The same id in
        // getFeatureAllFalse passes false, and that flag is the only difference between the two
        // for this id.
        listFeature.add(
            UIHomeFeatureModel(
                7,
                R.string.g3_gif_module_home_string_7_sky_editor,
                R.color.color_sky_editor_7,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_sky1,
                R.drawable.g3_gif_module_home_sky2,
                true
            )
        )
        // Entry 8 uses its own icon in the first two drawable slots instead of the sky icon that
        // ids 1 to 7 share there.
        listFeature.add(
            UIHomeFeatureModel(
                8,
                R.string.g3_gif_module_home_string_8_auto_filter,
                R.color.color_auto_filter_8,
                R.drawable.g3_gif_module_home_ic_cam_gif_png,
                R.drawable.g3_gif_module_home_ic_cam_gif_png,
                R.drawable.g3_gif_module_home_autofilter1,
                R.drawable.g3_gif_module_home_autofilter2,
                false
            )
        )

        // From here to the end of this list no entry passes the ninth argument, so their flag
        // comes from whatever default UIHomeFeatureModel declares.
        listFeature.add(
            UIHomeFeatureModel(
                10,
                R.string.g3_gif_module_home_string_10_pip_frame,
                R.color.color_pip_frame_10,
                R.drawable.g3_gif_module_home_ic_pip2,
                R.drawable.g3_gif_module_home_ic_pip2,
                R.drawable.g3_gif_module_home_pip1,
                R.drawable.g3_gif_module_home_pip2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                14,
                R.string.g3_gif_module_home_string_14_auto_chang_background,
                R.color.color_auto_change_background_14,
                R.drawable.g3_gif_module_home_ic_auto_changebg2,
                R.drawable.g3_gif_module_home_ic_auto_changebg2,
                R.drawable.g3_gif_module_home_changebg1,
                R.drawable.g3_gif_module_home_changebg2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                19,
                R.string.g3_gif_module_home_string_19_frame,
                R.color.color_frame_19,
                R.drawable.g3_gif_module_home_ic_frame2,
                R.drawable.g3_gif_module_home_ic_frame2,
                R.drawable.g3_gif_module_home_frame1,
                R.drawable.g3_gif_module_home_frame2
            )
        )

        // Entry 11 sits after 19, so list position and id differ here. Code that selects by index,
        // such as getListFeature, must work with positions, not ids.
        listFeature.add(
            UIHomeFeatureModel(
                11,
                R.string.g3_gif_module_home_string_11_bg_emoji,
                R.color.color_bg_emoji_11,
                R.drawable.g3_gif_module_home_ic_bg_emoji2,
                R.drawable.g3_gif_module_home_ic_bg_emoji2,
                R.drawable.g3_gif_module_home_bgemoji1,
                R.drawable.g3_gif_module_home_bgemoji2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                24,
                R.string.g3_gif_module_home_string_24_spiral,
                R.color.color_spiral_24,
                R.drawable.g3_gif_module_home_ic_spiral2,
                R.drawable.g3_gif_module_home_ic_spiral2,
                R.drawable.g3_gif_module_home_spiral1,
                R.drawable.g3_gif_module_home_spiral2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                15,
                R.string.g3_gif_module_home_string_15_collage,
                R.color.color_collage_15,
                R.drawable.g3_gif_module_home_ic_collage2,
                R.drawable.g3_gif_module_home_ic_collage2,
                R.drawable.g3_gif_module_home_collage1,
                R.drawable.g3_gif_module_home_collage2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                12,
                R.string.g3_gif_module_home_string_12_blur_bg,
                R.color.color_blur_bg_12,
                R.drawable.g3_gif_module_home_ic_blur_bg2,
                R.drawable.g3_gif_module_home_ic_blur_bg2,
                R.drawable.g3_gif_module_home_blur1,
                R.drawable.g3_gif_module_home_blur2
            )
        )


        listFeature.add(
            UIHomeFeatureModel(
                13,
                R.string.g3_gif_module_home_string_13_brush,
                R.color.color_brush_13,
                R.drawable.g3_gif_module_home_ic_brush2,
                R.drawable.g3_gif_module_home_ic_brush2,
                R.drawable.g3_gif_module_home_brush1,
                R.drawable.g3_gif_module_home_brush2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                17,
                R.string.g3_gif_module_home_string_17_crown,
                R.color.color_crown_17,
                R.drawable.g3_gif_module_home_ic_crown2,
                R.drawable.g3_gif_module_home_ic_crown2,
                R.drawable.g3_gif_module_home_crown1,
                R.drawable.g3_gif_module_home_crown2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                18,
                R.string.g3_gif_module_home_string_18_drip,
                R.color.color_drip_18,
                R.drawable.g3_gif_module_home_ic_drip2,
                R.drawable.g3_gif_module_home_ic_drip2,
                R.drawable.g3_gif_module_home_drip1,
                R.drawable.g3_gif_module_home_drip2
            )
        )


        listFeature.add(
            UIHomeFeatureModel(
                20,
                R.string.g3_gif_module_home_string_20_mirror,
                R.color.color_mirror_20,
                R.drawable.g3_gif_module_home_ic_mirror2,
                R.drawable.g3_gif_module_home_ic_mirror2,
                R.drawable.g3_gif_module_home_mirror1,
                R.drawable.g3_gif_module_home_mirror2
            )
        )


        listFeature.add(
            UIHomeFeatureModel(
                22,
                R.string.g3_gif_module_home_string_22_photo_editor,
                R.color.color_photo_editor_22,
                R.drawable.g3_gif_module_home_ic_photo_edit2,
                R.drawable.g3_gif_module_home_ic_photo_edit2,
                R.drawable.g3_gif_module_home_photoeditor1,
                R.drawable.g3_gif_module_home_photoeditor2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                23,
                R.string.g3_gif_module_home_string_23_portrait,
                R.color.color_portrait_23,
                R.drawable.g3_gif_module_home_ic_portrait2,
                R.drawable.g3_gif_module_home_ic_portrait2,
                R.drawable.g3_gif_module_home_portrait1,
                R.drawable.g3_gif_module_home_portrait2
            )
        )

        // Entry 25 is last, which makes index 21 the highest valid position for getListFeature on
        // this list.
        listFeature.add(
            UIHomeFeatureModel(
                25,
                R.string.g3_gif_module_home_string_25_tattoo,
                R.color.color_tattoo_25,
                R.drawable.g3_gif_module_home_ic_tattoo2,
                R.drawable.g3_gif_module_home_ic_tattoo2,
                R.drawable.g3_gif_module_home_tattoo1,
                R.drawable.g3_gif_module_home_tattoo2
            )
        )
        // The size here, 22, is the largest listSize randomFeatureList can be given when this list
        // is the source.
        return listFeature
    }

    /**
     * Returns an 18-entry variant of getFeature with the same arguments for ids 1 to 8 and the
     * same relative order, minus ids 15, 17, 23 and 25; entry 7 again passes true. Every call
     * builds fresh objects, so models from this list and from getFeature are separate instances
     * even where their values match.
     */
    fun getFeatureCamera(): ArrayList<UIHomeFeatureModel> {
        val listFeature = ArrayList<UIHomeFeatureModel>()
        // Ids 1 to 8 repeat the getFeature entries argument for argument.
        listFeature.add(
            UIHomeFeatureModel(
                1,
                R.string.g3_gif_module_home_string_1_pic_gif,
                R.color.color_pic_gif_1,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                 R.drawable.g3_gif_module_home_ic_sky2,
                 R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                2,
                R.string.g3_gif_module_home_string_2_vid_gif,
                R.color.color_video_gif_2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                3,
                R.string.g3_gif_module_home_string_3_gif_vid,
                R.color.color_gif_video_3,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                4,
                R.string.g3_gif_module_home_string_4_gif_pic,
                R.color.color_gif_pic_4,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                5,
                R.string.g3_gif_module_home_string_5_cam_gif,
                R.color.color_cam_gif_5,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                6,
                R.string.g3_gif_module_home_string_6_edit_gif,
                R.color.color_edit_gif_6,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                7,
                R.string.g3_gif_module_home_string_7_sky_editor,
                R.color.color_sky_editor_7,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_sky1,
                R.drawable.g3_gif_module_home_sky2,
                true
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                8,
                R.string.g3_gif_module_home_string_8_auto_filter,
                R.color.color_auto_filter_8,
                R.drawable.g3_gif_module_home_ic_cam_gif_png,
                R.drawable.g3_gif_module_home_ic_cam_gif_png,
                R.drawable.g3_gif_module_home_autofilter1,
                R.drawable.g3_gif_module_home_autofilter2,
                false
            )
        )

        // As in getFeature, entries from id 10 onward omit the flag and fall back on the model's
        // default.
        listFeature.add(
            UIHomeFeatureModel(
                10,
                R.string.g3_gif_module_home_string_10_pip_frame,
                R.color.color_pip_frame_10,
                R.drawable.g3_gif_module_home_ic_pip2,
                R.drawable.g3_gif_module_home_ic_pip2,
                R.drawable.g3_gif_module_home_pip1,
                R.drawable.g3_gif_module_home_pip2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                14,
                R.string.g3_gif_module_home_string_14_auto_chang_background,
                R.color.color_auto_change_background_14,
                R.drawable.g3_gif_module_home_ic_auto_changebg2,
                R.drawable.g3_gif_module_home_ic_auto_changebg2,
                R.drawable.g3_gif_module_home_changebg1,
                R.drawable.g3_gif_module_home_changebg2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                19,
                R.string.g3_gif_module_home_string_19_frame,
                R.color.color_frame_19,
                R.drawable.g3_gif_module_home_ic_frame2,
                R.drawable.g3_gif_module_home_ic_frame2,
                R.drawable.g3_gif_module_home_frame1,
                R.drawable.g3_gif_module_home_frame2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                11,
                R.string.g3_gif_module_home_string_11_bg_emoji,
                R.color.color_bg_emoji_11,
                R.drawable.g3_gif_module_home_ic_bg_emoji2,
                R.drawable.g3_gif_module_home_ic_bg_emoji2,
                R.drawable.g3_gif_module_home_bgemoji1,
                R.drawable.g3_gif_module_home_bgemoji2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                24,
                R.string.g3_gif_module_home_string_24_spiral,
                R.color.color_spiral_24,
                R.drawable.g3_gif_module_home_ic_spiral2,
                R.drawable.g3_gif_module_home_ic_spiral2,
                R.drawable.g3_gif_module_home_spiral1,
                R.drawable.g3_gif_module_home_spiral2
            )
        )

        // Id 15 is dropped here, so 12 follows 24 directly. Positions from this point are shifted
        // compared with getFeature, so an index range means different features in the two lists.
        listFeature.add(
            UIHomeFeatureModel(
                12,
                R.string.g3_gif_module_home_string_12_blur_bg,
                R.color.color_blur_bg_12,
                R.drawable.g3_gif_module_home_ic_blur_bg2,
                R.drawable.g3_gif_module_home_ic_blur_bg2,
                R.drawable.g3_gif_module_home_blur1,
                R.drawable.g3_gif_module_home_blur2
            )
        )


        listFeature.add(
            UIHomeFeatureModel(
                13,
                R.string.g3_gif_module_home_string_13_brush,
                R.color.color_brush_13,
                R.drawable.g3_gif_module_home_ic_brush2,
                R.drawable.g3_gif_module_home_ic_brush2,
                R.drawable.g3_gif_module_home_brush1,
                R.drawable.g3_gif_module_home_brush2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                18,
                R.string.g3_gif_module_home_string_18_drip,
                R.color.color_drip_18,
                R.drawable.g3_gif_module_home_ic_drip2,
                R.drawable.g3_gif_module_home_ic_drip2,
                R.drawable.g3_gif_module_home_drip1,
                R.drawable.g3_gif_module_home_drip2
            )
        )


        listFeature.add(
            UIHomeFeatureModel(
                20,
                R.string.g3_gif_module_home_string_20_mirror,
                R.color.color_mirror_20,
                R.drawable.g3_gif_module_home_ic_mirror2,
                R.drawable.g3_gif_module_home_ic_mirror2,
                R.drawable.g3_gif_module_home_mirror1,
                R.drawable.g3_gif_module_home_mirror2
            )
        )


        listFeature.add(
            UIHomeFeatureModel(
                22,
                R.string.g3_gif_module_home_string_22_photo_editor,
                R.color.color_photo_editor_22,
                R.drawable.g3_gif_module_home_ic_photo_edit2,
                R.drawable.g3_gif_module_home_ic_photo_edit2,
                R.drawable.g3_gif_module_home_photoeditor1,
                R.drawable.g3_gif_module_home_photoeditor2
            )
        )
        // Returns 18 entries; the highest valid index for getListFeature on this list is 17.
        return listFeature
    }

    /**
     * Returns 18 entries ordered by id from 7 to 25, with no entries for ids 1 to 6 or 9. Unlike
     * the other builders, it passes the ninth argument explicitly in all but one entry, and always
     * as false. Ids 16 and 21 are included, which the other two lists lack.
     */
    fun getFeatureAllFalse(): ArrayList<UIHomeFeatureModel> {
        val listFeature = ArrayList<UIHomeFeatureModel>()

        listFeature.add(
            UIHomeFeatureModel(
                7,
                R.string.g3_gif_module_home_string_7_sky_editor,
                R.color.color_sky_editor_7,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_ic_sky2,
                R.drawable.g3_gif_module_home_sky1,
                R.drawable.g3_gif_module_home_sky2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                8,
                R.string.g3_gif_module_home_string_8_auto_filter,
                R.color.color_auto_filter_8,
                R.drawable.g3_gif_module_home_ic_cam_gif_png,
                R.drawable.g3_gif_module_home_ic_cam_gif_png,
                R.drawable.g3_gif_module_home_autofilter1,
                R.drawable.g3_gif_module_home_autofilter2,
                false
            )
        )
        // Entry 10 here passes false explicitly, whereas getFeature and getFeatureCamera leave it
        // to the default.
        listFeature.add(
            UIHomeFeatureModel(
                10,
                R.string.g3_gif_module_home_string_10_pip_frame,
                R.color.color_pip_frame_10,
                R.drawable.g3_gif_module_home_ic_pip2,
                R.drawable.g3_gif_module_home_ic_pip2,
                R.drawable.g3_gif_module_home_pip1,
                R.drawable.g3_gif_module_home_pip2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                11,
                R.string.g3_gif_module_home_string_11_bg_emoji,
                R.color.color_bg_emoji_11,
                R.drawable.g3_gif_module_home_ic_bg_emoji2,
                R.drawable.g3_gif_module_home_ic_bg_emoji2,
                R.drawable.g3_gif_module_home_bgemoji1,
                R.drawable.g3_gif_module_home_bgemoji2,
                false
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                12,
                R.string.g3_gif_module_home_string_12_blur_bg,
                R.color.color_blur_bg_12,
                R.drawable.g3_gif_module_home_ic_blur_bg2,
                R.drawable.g3_gif_module_home_ic_blur_bg2,
                R.drawable.g3_gif_module_home_blur1,
                R.drawable.g3_gif_module_home_blur2,
                false
            )
        )


        listFeature.add(
            UIHomeFeatureModel(
                13,
                R.string.g3_gif_module_home_string_13_brush,
                R.color.color_brush_13,
                R.drawable.g3_gif_module_home_ic_brush2,
                R.drawable.g3_gif_module_home_ic_brush2,
                R.drawable.g3_gif_module_home_brush1,
                R.drawable.g3_gif_module_home_brush2,
                false
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                14,
                R.string.g3_gif_module_home_string_14_auto_chang_background,
                R.color.color_auto_change_background_14,
                R.drawable.g3_gif_module_home_ic_auto_changebg2,
                R.drawable.g3_gif_module_home_ic_auto_changebg2,
                R.drawable.g3_gif_module_home_changebg1,
                R.drawable.g3_gif_module_home_changebg2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                15,
                R.string.g3_gif_module_home_string_15_collage,
                R.color.color_collage_15,
                R.drawable.g3_gif_module_home_ic_collage2,
                R.drawable.g3_gif_module_home_ic_collage2,
                R.drawable.g3_gif_module_home_collage1,
                R.drawable.g3_gif_module_home_collage2,
                false
            )
        )

        // Entry 16 is the only one in this list without a ninth argument, so its flag is whatever
        // UIHomeFeatureModel defaults to rather than the false given to the rest.
        listFeature.add(
            UIHomeFeatureModel(
                16,
                R.string.g3_gif_module_home_string_16_color_splash,
                R.color.color_color_splash_16,
                R.drawable.g3_gif_module_home_ic_color_splash2,
                R.drawable.g3_gif_module_home_ic_color_splash2,
                R.drawable.g3_gif_module_home_colorsplash1,
                R.drawable.g3_gif_module_home_colorsplash2
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                17,
                R.string.g3_gif_module_home_string_17_crown,
                R.color.color_crown_17,
                R.drawable.g3_gif_module_home_ic_crown2,
                R.drawable.g3_gif_module_home_ic_crown2,
                R.drawable.g3_gif_module_home_crown1,
                R.drawable.g3_gif_module_home_crown2,
                false
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                18,
                R.string.g3_gif_module_home_string_18_drip,
                R.color.color_drip_18,
                R.drawable.g3_gif_module_home_ic_drip2,
                R.drawable.g3_gif_module_home_ic_drip2,
                R.drawable.g3_gif_module_home_drip1,
                R.drawable.g3_gif_module_home_drip2,
                false
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                19,
                R.string.g3_gif_module_home_string_19_frame,
                R.color.color_frame_19,
                R.drawable.g3_gif_module_home_ic_frame2,
                R.drawable.g3_gif_module_home_ic_frame2,
                R.drawable.g3_gif_module_home_frame1,
                R.drawable.g3_gif_module_home_frame2,
                false
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                20,
                R.string.g3_gif_module_home_string_20_mirror,
                R.color.color_mirror_20,
                R.drawable.g3_gif_module_home_ic_mirror2,
                R.drawable.g3_gif_module_home_ic_mirror2,
                R.drawable.g3_gif_module_home_mirror1,
                R.drawable.g3_gif_module_home_mirror2,
                false
            )
        )

        // Ids 16 and 21 appear in no other builder, so a caller can reach them only through this
        // list.
        listFeature.add(
            UIHomeFeatureModel(
                21,
                R.string.g3_gif_module_home_string_21_motion,
                R.color.color_motion_21,
                R.drawable.g3_gif_module_home_ic_motion2,
                R.drawable.g3_gif_module_home_ic_motion2,
                R.drawable.g3_gif_module_home_motion1,
                R.drawable.g3_gif_module_home_motion2,
                false
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                22,
                R.string.g3_gif_module_home_string_22_photo_editor,
                R.color.color_photo_editor_22,
                R.drawable.g3_gif_module_home_ic_photo_edit2,
                R.drawable.g3_gif_module_home_ic_photo_edit2,
                R.drawable.g3_gif_module_home_photoeditor1,
                R.drawable.g3_gif_module_home_photoeditor2,
                false
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                23,
                R.string.g3_gif_module_home_string_23_portrait,
                R.color.color_portrait_23,
                R.drawable.g3_gif_module_home_ic_portrait2,
                R.drawable.g3_gif_module_home_ic_portrait2,
                R.drawable.g3_gif_module_home_portrait1,
                R.drawable.g3_gif_module_home_portrait2,
                false
            )
        )
        listFeature.add(
            UIHomeFeatureModel(
                24,
                R.string.g3_gif_module_home_string_24_spiral,
                R.color.color_spiral_24,
                R.drawable.g3_gif_module_home_ic_spiral2,
                R.drawable.g3_gif_module_home_ic_spiral2,
                R.drawable.g3_gif_module_home_spiral1,
                R.drawable.g3_gif_module_home_spiral2,
                false
            )
        )

        listFeature.add(
            UIHomeFeatureModel(
                25,
                R.string.g3_gif_module_home_string_25_tattoo,
                R.color.color_tattoo_25,
                R.drawable.g3_gif_module_home_ic_tattoo2,
                R.drawable.g3_gif_module_home_ic_tattoo2,
                R.drawable.g3_gif_module_home_tattoo1,
                R.drawable.g3_gif_module_home_tattoo2,
                false
            )
        )
        // Because the ids ascend here with only 9 skipped, index 0 is id 7 and index 1 is id 8.
        // From index 2 onward, index i holds id i + 8: index 2 is id 10 and index 17 is id 25.
        return listFeature
    }

    /**
     * Returns listSize entries drawn at random from listFeature with none repeated, in the order
     * drawn. The list under construction goes to randomFeature on each step, so the k-th pick
     * comes from entries not among the first k - 1. A listSize of zero or below leaves the range
     * empty and yields an empty list. listSize must not exceed the number of distinct entries in
     * listFeature: once all are taken, randomFeature keeps redrawing without end. An empty
     * listFeature with listSize above zero fails in Random.nextInt.
     */
    fun randomFeatureList(
        listSize: Int, listFeature: ArrayList<UIHomeFeatureModel>
    ): ArrayList<UIHomeFeatureModel> {

        // Serialises the whole source list to JSON on every call and writes it at error level
        // under the tag TAG; for a 22-entry list that is 22 objects rendered before any picking
        // starts.
        Log.e("TAG", "randomFeatureList: " + listSize + Gson().toJson(listFeature))
        // New result list; listFeature itself is only read, never reordered or trimmed.
        val list = ArrayList<UIHomeFeatureModel>()
        // 0..<listSize covers 0 to listSize - 1, so listSize = 3 runs the body three times.
        for (i in 0..<listSize) {
            // The result list is passed in while it is being filled, so it also serves as the set
            // of entries to exclude. The added references are the very objects stored in
            // listFeature.
            list.add(randomFeature(list, listFeature))
        }
        return list
    }

    /**
     * Draws one entry uniformly from listFeature that is not already in listRandomBefore, by
     * rejection: it picks any index and retries while the pick is present. Membership uses
     * contains, so it follows the model's equals, and picking one entry also excludes any entry
     * equal to it. The expected number of draws is n / (n - k) for n distinct entries with k
     * already picked: with n = 22 and k = 21 that averages 22 draws, each with a linear contains
     * scan.
     */
    private fun randomFeature(
        listRandomBefore: ArrayList<UIHomeFeatureModel>, listFeature: ArrayList<UIHomeFeatureModel>
    ): UIHomeFeatureModel {
        // Serialises all picks so far on every call, so logging work grows with each step of
        // randomFeatureList.
        Log.e("TAG", "randomFeature: " + Gson().toJson(listRandomBefore))
        // With no earlier picks nothing can be excluded, so the single draw further down is
        // enough.
        if (listRandomBefore.size != 0) {
            // keep drawing until an item not picked before comes up
            var newItem: UIHomeFeatureModel;
            // The do-while makes at least one draw before the check, so newItem is always assigned
            // before it is returned.
            do {
                // Random.nextInt(size) yields 0 to size - 1, so the index is always in range for a
                // non-empty list; a size of 0 makes it throw IllegalArgumentException.
                val index = Random.nextInt(listFeature.size);
                newItem = listFeature[index];
            } while (listRandomBefore.contains(newItem));
            // Logs only the accepted pick; rejected draws leave no log line.
            Log.e("TAG", "randomFeature2: " + Gson().toJson(newItem))
            return newItem;
        }
        // First-pick path: one uniform draw from 0 to size - 1 using the default Random, so the
        // first item can differ between runs.
        val index = Random.nextInt(listFeature.size);
        return listFeature[index];
    }

    /**
     * Copies the entries at positions from up to but excluding to into a new list, keeping their
     * order and the same object references. For example, from = 2 and to = 5 on the getFeature
     * list reads indices 2, 3 and 4 and returns ids 3, 4 and 5. If from is not below to, the loop
     * never runs and an empty list comes back, even for out-of-range values. Otherwise from must
     * be at least 0 and to at most the list size, or reading listFeature throws
     * IndexOutOfBoundsException.
     */
    fun getListFeature(
        from: Int, to: Int, listFeature: ArrayList<UIHomeFeatureModel>
    ): ArrayList<UIHomeFeatureModel> {
        // Unlike a subList view, this result is detached: later adds or removals on listFeature do
        // not show through it.
        val list = ArrayList<UIHomeFeatureModel>()
        var index = from
        // to is exclusive, so with valid bounds the result holds exactly to - from entries.
        while (index < to) {
            list.add(listFeature[index])
            index++
        }
        return list
    }
}
