package mylibsutil.myinterface;

/** The press-feedback listener (OnCustomClick(View, MotionEvent)) under this package's name. */
public interface OnCustomClickListener extends lib.mylibutils.OnCustomClickListener {
}
