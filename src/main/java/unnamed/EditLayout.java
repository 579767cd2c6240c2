/*
 * Inflates the search-input row layout into this LinearLayout and keeps its text field and label
 * in public fields; SearchClickListener reads the typed keyword from input.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;

/*
*  系统搜索模式
*/
public final class EditLayout extends LinearLayout {
	public EditText input;
	public TextView label;

	public EditLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.moduledetail_home_edit, this);
		this.input = ((EditText) findViewById(R.id.gallery_edit_input));
		this.label = ((TextView) findViewById(R.id.gallery_edit_label));
	}
}
