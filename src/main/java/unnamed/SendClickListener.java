/*
 * Send button handler for MySendMessage. When a send listener is set, it calls send and then hides
 * the soft keyboard using the input view's window token. With no listener set, a click does
 * nothing.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.component.MySendMessage;

public final class SendClickListener implements View.OnClickListener {
	private MySendMessage messageView;

	public SendClickListener(MySendMessage paramObject) {
		this.messageView = paramObject;
	}

	public final void onClick(View paramView) {
		if (MySendMessage.getSendListener(this.messageView) != null) {
			MySendMessage.getSendListener(this.messageView).send();
             MySendMessage.getInputMethodManager(this.messageView).hideSoftInputFromWindow(MySendMessage.getInputView(this.messageView).getWindowToken(), 0);
		}
	}
}
