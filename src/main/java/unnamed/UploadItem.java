package unnamed;

/** One picture of an evaluation's upload list: its id, where it comes from (1 = a file of the phone) and its upload state. */
public class UploadItem {
    public String id;
    public int source;
    /** Per cent uploaded. */
    public int progress;
    /** 1 when the upload failed. */
    public int error;

    public UploadItem(String id, int source) {
        this.id = id;
        this.source = source;
    }
}
