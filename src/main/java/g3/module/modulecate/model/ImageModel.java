package g3.module.modulecate.model;

/** One travel category: its folder, names, search keywords (comma separated) and picture count. */
public class ImageModel {
    public String name_folder = "";
    public String name_en = "";
    public String key_search = "";
    public int total_file;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
