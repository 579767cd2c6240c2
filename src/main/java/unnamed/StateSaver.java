/*
 * Saves the action view's form input into a bundle under each field's definition key: an
 * EditText's text is stored as a string and a Spinner's selected position as an int.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import iskuld.com.client993540.view.ActionView;

import java.util.ArrayList;

public final class StateSaver implements BundleSaver {
	
	public StateSaver(ActionView a) {
		actionView = a;
	}
	@Override
	public final void saveState(Bundle bundle) {
		for (FormField field : (ArrayList<FormField>) ActionView.getFormFields(actionView)) {
			if (field.view instanceof EditText)
				bundle.putString(field.definition.key,
						((EditText) field.view).getText().toString());
			else if (field.view instanceof Spinner) {
				bundle.putInt(field.definition.key,
						((Spinner) field.view).getSelectedItemPosition());
			}
		}		
	}
	private ActionView actionView;

}
