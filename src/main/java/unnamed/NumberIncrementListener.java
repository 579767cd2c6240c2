/*
 * Handles the plus button of a MyRange quantity box: it adds one while the parsed value is below
 * both 99999 and the range's maximum, then moves the cursor to the end and reports the value to
 * the increment listener.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.component.MyRange;

/*
*  数量增加按钮事件监听
*/
public final class NumberIncrementListener implements View.OnClickListener {
	private MyRange range;

	public NumberIncrementListener(MyRange range) {
		this.range = range;
	}

	public final void onClick(View v) {
		try {
			// E.g. with maximum 10, text 9 becomes 10 and text 10 stays 10, yet the listener is
			// told 10 both times; empty or non-numeric text is reset to 1 with no listener call.
			if (Integer.parseInt(MyRange.getEditText(range).getText().toString()) < 99999
					&& Integer.parseInt(MyRange.getEditText(range).getText().toString()) < MyRange
							.getMaxValue(range))
				MyRange.getEditText(range).setText(
						""
								+ (Integer.parseInt(MyRange.getEditText(range).getText()
										.toString()) + 1));
			MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
			if (MyRange.getIncrementListener(range) != null) {
				MyRange.getIncrementListener(range).onValueChanged(
						Integer.parseInt(MyRange.getEditText(range).getText().toString()));
			}
		} catch (NumberFormatException ex) {
			MyRange.getEditText(range).setText("1");
			MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
		}
	}
}
