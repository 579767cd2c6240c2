/*
 * A plain key and value holder; the ActionView argument is ignored.
 */
package unnamed;

import iskuld.com.client993540.view.ActionView;

public final class StringPair {
    public String key;
    public String value;

    public StringPair(ActionView paramActionView, String s_key, String s_value) {
        key = s_key;
        value = s_value;
    }
}
