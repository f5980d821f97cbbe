package g3.module.mirror.ui;

/** The mirror screen as its presenter sees it. */
public interface MirrorView {
    void showLoading();

    void hideLoading();
}
