/*
 * Looks up the views of a photo editor screen and stores them in fields of a PhotoEditorActivity,
 * then clears those fields again on request. The constructors resolve every view from one root by
 * resource id and stop with an exception if any is absent, so the activity gets either all its
 * views or none. unbind must be called at most once per binding and drops the activity reference
 * before it nulls the fields. The direct field writes need those fields to be non-private, since
 * this class reaches them from the same package.
 */
package g3s.photoeditting.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.collage.ManagerCollage;
import com.devs.sketchimage.SketchView;
import com.xiaopo.flying.photo.ScaleImageView;
import com.xiaopo.flying.photo.ZoomLayout;
import com.xiaopo.flying.sticker.StickerView;

import g3.module.cameraglitch.ui.activity.ImageGlitchView;
import g3.module.filterphoto.ui.view.FilterPhotoView;
import g3.module.libadjustment.ui.AdjustmentPhotoView;

import g3s.photoeditting.R;
import g3s.photoeditting.cartoon.CartoonView;
import g3s.photoeditting.creativeframe.customview.CreativeFrameView;
import g3s.photoeditting.custom.FrameView;
import g3s.photoeditting.custom.TutPinchZoomOverlay;

/**
 * Holds one activity at a time; an instance becomes unusable once unbind has run.
 */
public class PhotoEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings were already
   * released.
   */
  private PhotoEditorActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched; the
   * activity's content must already be set, or the first required lookup fails.
   */
  public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from any given root view, so the same lookups work on a layout other than the window. If
   * one lookup fails, the fields assigned before it stay set and this binding is never returned.
   */
  public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source, checks it against the given class and throws
    // IllegalStateException if the view is missing or has another type; the quoted field name
    // appears in that message.
    target.managerCollage = Utils.findRequiredViewAsType(source, R.id.managerCollage, "field 'managerCollage'", ManagerCollage.class);
    target.photoTutZoom = Utils.findRequiredViewAsType(source, R.id.photo_zoom_tutorial, "field 'photoTutZoom'", TutPinchZoomOverlay.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", FrameLayout.class);
    target.photoMain = Utils.findRequiredViewAsType(source, R.id.photo_main, "field 'photoMain'", ScaleImageView.class);
    target.photoFilter = Utils.findRequiredViewAsType(source, R.id.photo_filter_overlay, "field 'photoFilter'", ScaleImageView.class);
    target.layoutZoom = Utils.findRequiredViewAsType(source, R.id.layout_zoom_photo, "field 'layoutZoom'", ZoomLayout.class);
    target.photoOverlayCreateFrame = Utils.findRequiredViewAsType(source, R.id.photoOverlayCreateFrame, "field 'photoOverlayCreateFrame'", ImageView.class);
    target.rlViewZoom = Utils.findRequiredViewAsType(source, R.id.rlViewZoom, "field 'rlViewZoom'", RelativeLayout.class);
    target.layoutRootSticker = Utils.findRequiredViewAsType(source, R.id.root_layout_sticker_view, "field 'layoutRootSticker'", RelativeLayout.class);
    target.rootCollage = Utils.findRequiredViewAsType(source, R.id.root_collage, "field 'rootCollage'", FrameLayout.class);
    target.viewBackgroundCollage = Utils.findRequiredViewAsType(source, R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'", RelativeLayout.class);
    target.ViewBGIntroText = Utils.findRequiredViewAsType(source, R.id.ViewBGIntroText, "field 'ViewBGIntroText'", RelativeLayout.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.rlTopTextOnReskin = Utils.findRequiredViewAsType(source, R.id.rlTopTextOnReskin, "field 'rlTopTextOnReskin'", RelativeLayout.class);
    target.btnCloseTexOnReskin = Utils.findRequiredViewAsType(source, R.id.btnCloseTexOnReskin, "field 'btnCloseTexOnReskin'", ImageView.class);
    target.btnApplyTexOnReskin = Utils.findRequiredViewAsType(source, R.id.btnApplyTexOnReskin, "field 'btnApplyTexOnReskin'", ImageView.class);
    target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
    target.frameView = Utils.findRequiredViewAsType(source, R.id.frameView, "field 'frameView'", FrameView.class);
    // This id is taken from the resource class of the g3.modulepip package rather than this app's
    // R, so that module's layout must supply the view inside the same tree.
    target.layoutAds = Utils.findRequiredViewAsType(source, g3.modulepip.R.id.layoutAds, "field 'layoutAds'", LinearLayout.class);
    target.cartoonView = Utils.findRequiredViewAsType(source, R.id.cartoonView, "field 'cartoonView'", CartoonView.class);
    target.viewCreateFrame = Utils.findRequiredViewAsType(source, R.id.viewCreateFrame, "field 'viewCreateFrame'", FrameLayout.class);
    target.sketchView = Utils.findRequiredViewAsType(source, R.id.sketchView, "field 'sketchView'", SketchView.class);
    target.glitchView = Utils.findRequiredViewAsType(source, R.id.glitchView, "field 'glitchView'", ImageGlitchView.class);
    target.filterPhotoView = Utils.findRequiredViewAsType(source, R.id.filterPhotoView, "field 'filterPhotoView'", FilterPhotoView.class);
    target.adjustmentPhotoView = Utils.findRequiredViewAsType(source, R.id.adjustmentPhotoView, "field 'adjustmentPhotoView'", AdjustmentPhotoView.class);
    target.text_title_main_editor = Utils.findRequiredViewAsType(source, R.id.text_title_main_editor, "field 'text_title_main_editor'", TextView.class);
    target.loadingFrame = Utils.findRequiredViewAsType(source, R.id.loadingFrame, "field 'loadingFrame'", LinearLayout.class);
    target.creativeFrame = Utils.findRequiredViewAsType(source, R.id.creativeFrame, "field 'creativeFrame'", CreativeFrameView.class);
    // Only presence is checked here, with no type cast, so this field receives a plain View.
    target.viewSelectImage = Utils.findRequiredView(source, R.id.viewSelectImage, "field 'viewSelectImage'");
    target.llViewTabOverlayFrame = Utils.findRequiredViewAsType(source, R.id.llViewTabOverlayFrame, "field 'llViewTabOverlayFrame'", LinearLayout.class);
    // The six mode rows bound from here through llModeAdd are kept as separate fields, so the
    // activity addresses each row on its own rather than as a list.
    target.llModeOverlay = Utils.findRequiredViewAsType(source, R.id.llModeOverlay, "field 'llModeOverlay'", LinearLayout.class);
    target.llModeMultiple = Utils.findRequiredViewAsType(source, R.id.llModeMultiple, "field 'llModeMultiple'", LinearLayout.class);
    target.llModeLighten = Utils.findRequiredViewAsType(source, R.id.llModeLighten, "field 'llModeLighten'", LinearLayout.class);
    target.llModeScreen = Utils.findRequiredViewAsType(source, R.id.llModeScreen, "field 'llModeScreen'", LinearLayout.class);
    target.llModeDarken = Utils.findRequiredViewAsType(source, R.id.llModeDarken, "field 'llModeDarken'", LinearLayout.class);
    target.llModeAdd = Utils.findRequiredViewAsType(source, R.id.llModeAdd, "field 'llModeAdd'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrowModeFrame, "field 'imgArrow'", ImageView.class);
    target.txtSizeOverlay = Utils.findRequiredViewAsType(source, R.id.txtSizeOverlay, "field 'txtSizeOverlay'", TextView.class);
    target.seekBarOverlayFrame = Utils.findRequiredViewAsType(source, R.id.seekBarOverlayFrame, "field 'seekBarOverlayFrame'", SeekBar.class);
    target.text_title_sticker_tools_sticker = Utils.findRequiredViewAsType(source, R.id.text_title_sticker_tools_sticker, "field 'text_title_sticker_tools_sticker'", TextView.class);
    target.layoutAllTabPhotoEditor = Utils.findRequiredViewAsType(source, R.id.layoutAllTabPhotoEditor, "field 'layoutAllTabPhotoEditor'", RelativeLayout.class);
  }

  /**
   * Releases every view reference set by the constructor so the activity no longer holds them
   * after its views are gone.
   */
  @Override
  public void unbind() {
    // Reading the field into a local first lets the stored reference be cleared before the view
    // fields are nulled.
    PhotoEditorActivity target = this.target;
    // A second call finds the field already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field writes means that even if a later write failed, a
    // repeated call would still be rejected.
    this.target = null;

    // The fields are nulled in the same order the constructor assigned them, which keeps both
    // lists easy to compare when a view is added or removed.
    target.managerCollage = null;
    target.photoTutZoom = null;
    target.mainView = null;
    target.photoMain = null;
    target.photoFilter = null;
    target.layoutZoom = null;
    target.photoOverlayCreateFrame = null;
    target.rlViewZoom = null;
    target.layoutRootSticker = null;
    target.rootCollage = null;
    target.viewBackgroundCollage = null;
    target.ViewBGIntroText = null;
    target.stickerView = null;
    target.rlTopTextOnReskin = null;
    target.btnCloseTexOnReskin = null;
    target.btnApplyTexOnReskin = null;
    target.seekBarAlphaForStickerView = null;
    target.frameView = null;
    target.layoutAds = null;
    target.cartoonView = null;
    target.viewCreateFrame = null;
    target.sketchView = null;
    target.glitchView = null;
    target.filterPhotoView = null;
    target.adjustmentPhotoView = null;
    target.text_title_main_editor = null;
    target.loadingFrame = null;
    target.creativeFrame = null;
    // Typed like the other fields but filled without a cast, this one is still cleared like the
    // rest.
    target.viewSelectImage = null;
    target.llViewTabOverlayFrame = null;
    target.llModeOverlay = null;
    target.llModeMultiple = null;
    target.llModeLighten = null;
    target.llModeScreen = null;
    target.llModeDarken = null;
    target.llModeAdd = null;
    target.imgArrow = null;
    target.txtSizeOverlay = null;
    target.seekBarOverlayFrame = null;
    target.text_title_sticker_tools_sticker = null;
    // After this last write the activity keeps none of the bound views; any later use of these
    // fields sees null.
    target.layoutAllTabPhotoEditor = null;
  }
}
