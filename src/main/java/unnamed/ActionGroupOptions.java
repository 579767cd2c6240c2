package unnamed;

import java.io.Serializable;

/**
 * How a screen opened from a group shows the group's other actions. Passed as the Intent extra
 * "InnerItem".
 */
public class ActionGroupOptions implements Serializable {
    public boolean showGroup;
    public ActionGroup group;
    public Object module;

    public ActionGroupOptions(boolean showGroup, ActionGroup group, Object module) {
        this.showGroup = showGroup;
        this.group = group;
        this.module = module;
    }
}
