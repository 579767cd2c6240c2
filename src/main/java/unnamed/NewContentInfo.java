package unnamed;

/** The new content that the notification hands to AlarmAlert as extras. */
public class NewContentInfo {
    public String newContent;
    public long newLastId;
    public int scId;
    public int softId;
    public int zhuiType;
    public int zhuiId;
}
