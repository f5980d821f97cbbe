package g3.module.cartoonmodule.object;

/** One style of the flat style list: its links, folder title and place in its folder. */
public class CartoonUrlObject {
    private String urlThumb = "";
    private String urlOrigin = "";
    private String title = "";
    private boolean startStyle;
    private boolean endStyle;
    private Integer titlePositionFirst;

    public String getUrlThumb() {
        return urlThumb;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public String getUrlOrigin() {
        return urlOrigin;
    }

    public void setUrlOrigin(String urlOrigin) {
        this.urlOrigin = urlOrigin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getStartStyle() {
        return startStyle;
    }

    public void setStartStyle(boolean startStyle) {
        this.startStyle = startStyle;
    }

    public boolean getEndStyle() {
        return endStyle;
    }

    public void setEndStyle(boolean endStyle) {
        this.endStyle = endStyle;
    }

    /** The flat position of the folder's first style; null for the folder's other styles. */
    public Integer getTitlePositionFirst() {
        return titlePositionFirst;
    }

    public void setTitlePositionFirst(Integer titlePositionFirst) {
        this.titlePositionFirst = titlePositionFirst;
    }
}
