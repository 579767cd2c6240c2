/*
 * Keeps a MyRange quantity field within bounds as the user types: text longer than five characters
 * is cut to five, a value above the range's maximum is replaced by that maximum, and the cursor is
 * moved to the end. After each change, the parsed value goes to the value-change listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import iskuld.com.client993540.component.MyRange;

/*
*  数量输入框文本变化事件监听
*/
public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;

	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (s.length() > 5) {
			CharSequence newS = s.subSequence(0, 5);
			MyRange.getEditText(range).setText(newS);
			// setText has checked the cut text already; the overlong s is not parsed.
			return;
		}
		if (s.length() != 0 && Integer.parseInt(s.toString()) > MyRange.getMaxValue(range))
			MyRange.getEditText(range).setText("" + MyRange.getMaxValue(range));
		MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void afterTextChanged(Editable s) {
		try {
			// Empty or non-numeric text is not reported, because the parse error is caught and
			// dropped.
			if (MyRange.getValueChangeListener(range) != null)
				MyRange.getValueChangeListener(range).onValueChanged(
						Integer.parseInt(MyRange.getEditText(range).getText().toString()));
		} catch (NumberFormatException ex) {
		}
	}
}
