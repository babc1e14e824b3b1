package flc.ast.bean;

import java.util.List;

/**
 * One entry of the user's files: a "folder", a "fileScan" (photo pages), a "fontScan"
 * (recognised text) or an imported "otherFile". parentFolder is the id of the folder holding it
 * (0 = top level).
 */
public class ScanBean implements Cloneable {
    private String type;
    private long id;
    private String name;
    private String filePath;
    private String content;
    private List<String> photoList;
    private long parentFolder;
    private String createTime;
    /**
     * transient, so serialisation leaves it out. It starts false in every constructor.
     */
    private transient boolean selected;

    /**
     * Leaves filePath, content and photoList null, and parentFolder 0, the top level.
     */
    public ScanBean(String type, long id, String name, String createTime) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.createTime = createTime;
    }

    /**
     * parentFolder stays 0, so entries built this way start at the top level.
     */
    public ScanBean(String type, long id, String name, String filePath, String content, String createTime) {
        this(type, id, name, createTime);
        this.filePath = filePath;
        this.content = content;
    }

    /**
     * name stays null, so displays fall back to the file's name until setName is called.
     */
    public ScanBean(String type, long id, String filePath, long parentFolder, String createTime) {
        this(type, id, null, createTime);
        this.filePath = filePath;
        this.parentFolder = parentFolder;
    }

    /** Keeps photoList itself (callers pass ArrayLists and rely on sharing it). */
    public ScanBean(String type, long id, String name, List<String> photoList, long parentFolder, String createTime) {
        this(type, id, name, createTime);
        this.photoList = photoList;
        this.parentFolder = parentFolder;
    }

    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public long getParentFolder() {
        return parentFolder;
    }

    public void setParentFolder(long parentFolder) {
        this.parentFolder = parentFolder;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** A shallow copy with the same id (a move or copy re-parents it). */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is shallow. It shares photoList with the original until setPhotoList gives it
        // its own, and it keeps the selected flag.
        return super.clone();
    }
}
