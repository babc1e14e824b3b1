package fileinfo;

/** A document found on the device, listed for import. */
public class FileBean {
    public String path;
    public String name;
    /**
     * size is in bytes and time in milliseconds, as FileScanCallback fills them from File.
     * selected starts false.
     */
    public long size;
    public long time;
    public boolean selected;

    public FileBean(String path, String name, long size, long time) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.time = time;
    }
}
