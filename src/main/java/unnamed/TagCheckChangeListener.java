/*
 * Keeps the action view's selected tags in step with a checkbox. For each list item key,
 * StringPair entries hold a comma-terminated list of option values, such as "a,b,".
 */
package unnamed;

import android.widget.CompoundButton;

import iskuld.com.client993540.view.ActionView;

public final class TagCheckChangeListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {

	public TagCheckChangeListener(ActionView a, ListItem i) {
		actionView = a;
		item = i;
	}
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
		CatalogOption option=(CatalogOption) buttonView.getTag();
		if (isChecked) {
			// A value is added to the pairs with this key; a key without a pair gets a new one.
			boolean found = false;
			for (int i=0;i<ActionView.getSelectedTags(actionView).size();i++){
				if (((StringPair) ActionView.getSelectedTags(actionView).get(i)).key.equals(item.key)){
					found = true;
					// A comma is put in front so that the search matches whole values only. For a
					// value of "12,3,", the check for 2 looks for ",2," in ",12,3," and finds
					// nothing.
					if ((","+((StringPair) ActionView.getSelectedTags(actionView).get(i)).value).indexOf(","+option.value+",")<0){
						((StringPair) ActionView.getSelectedTags(actionView).get(i)).value+=(option.value+",");
					}
				}
			}
			if (!found) {
				ActionView.getSelectedTags(actionView).add(new StringPair(actionView,item.key,option.value+","));
			}
		} else {
			// Unchecking removes the value from every pair with this key. For "a,b," and value a,
			// the string ",a,b," becomes ",b," and then "b,".
			for (int i=0;i<ActionView.getSelectedTags(actionView).size();i++){
				if (((StringPair) ActionView.getSelectedTags(actionView).get(i)).key.equals(item.key)
						&&(","+((StringPair) ActionView.getSelectedTags(actionView).get(i)).value).indexOf(","+option.value+",")>=0){
					((StringPair) ActionView.getSelectedTags(actionView).get(i)).value=
							(","+((StringPair) ActionView.getSelectedTags(actionView).get(i)).value).replace(","+option.value+",", ",").substring(1);
				}
			}
		}

	}
	private ActionView actionView;
	private ListItem item;
}
