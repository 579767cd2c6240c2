/*
 * Handles the minus button of a MyRange quantity box: it parses the text, lowers the value by one
 * while it is above 1, moves the cursor to the end and reports the current value to the decrement
 * listener.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.component.MyRange;

/*
*  数量减少按钮事件监听
*/
public final class NumberDecrementListener implements View.OnClickListener {
	private MyRange range;

	public NumberDecrementListener(MyRange range) {
		this.range = range;
	}

	public final void onClick(View v) {
		try {
			int number = Integer.parseInt(MyRange.getEditText(range).getText()
					.toString());
			// The floor is 1: at 1 the text stays 1, yet the listener is still told 1. Empty or
			// non-numeric text is reset to 1 without a listener call.
			if (number > 1) {
				MyRange.getEditText(range).setText("" + (number - 1));
				MyRange.getEditText(range).setSelection(
						MyRange.getEditText(range).getText().length());
			}
			if (MyRange.getDecrementListener(range) != null) {
				MyRange.getDecrementListener(range).onValueChanged(
						Integer.parseInt(MyRange.getEditText(range).getText().toString()));
			}
		} catch (NumberFormatException ex) {
			MyRange.getEditText(range).setText("1");
			MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
		}
	}
}
