package unnamed;

import java.io.Serializable;

/** One picture of a LayoutImageView; its sourceId is passed on as the extra "SourceID". */
public class SourceItem implements Serializable {
    public String sourceId;
}
