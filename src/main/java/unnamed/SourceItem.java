package unnamed;

/** One picture of a LayoutImageView; its sourceId is passed on as the extra "SourceID". */
public class SourceItem {
    public String sourceId;
}
