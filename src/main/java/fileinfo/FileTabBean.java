package fileinfo;

/** A tab of the import screen: label and the two extensions it lists ("" = all). */
public class FileTabBean {
    public String name;
    public String kind1;
    public String kind2;
    /**
     * If several tabs are set, FileScanCallback uses the last one in the list.
     */
    public boolean sel;

    public FileTabBean(String name, String kind1, String kind2, boolean sel) {
        this.name = name;
        this.kind1 = kind1;
        this.kind2 = kind2;
        this.sel = sel;
    }
}
