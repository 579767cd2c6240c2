/*
 * One share target: the icon resource and text shown by ShareAdapter, plus an action id taken from
 * the tag argument.
 */
package unnamed;

import iskuld.com.client993540.ShareActivity;

public final class ShareItem {
    String text;
    Integer iconRes;
    int actionId;

    public ShareItem(ShareActivity shareActivity, Integer icon, String text, int tag) {
        super();
        this.iconRes = icon;
        this.text = text;
        this.actionId = tag;
    }
}
