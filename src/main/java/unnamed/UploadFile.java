package unnamed;

/** A file part of a multipart upload: its file name, bytes, form field name and content type. */
public class UploadFile {
    public String name;
    public byte[] data;
    public String field;
    public String mime;

    public UploadFile(String name, byte[] data, String field, String mime) {
        this.name = name;
        this.data = data;
        this.field = field;
        this.mime = mime;
    }
}
