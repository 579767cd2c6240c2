/*
 * A horizontal input bar. Its button's SendClickListener reaches the listener, the field and the
 * keyboard service through the static getters. setMessage and getText replace and read the field's
 * text.
 */
package iskuld.com.client993540.component;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import unnamed.SendClickListener;
import unnamed.SendListener;

/** The input bar of a conversation: a text field and a send button that hands the text to its SendListener. */
public class MySendMessage extends LinearLayout {
    private final EditText input;
    private SendListener sendListener;

    public MySendMessage(Context context) {
        super(context);
        input = new EditText(context);
        input.setHint(R.string.chat_input_hint);
        // Width 0 with weight 1 gives the field all the width the button leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText(R.string.chat_send);
        send.setOnClickListener(new SendClickListener(this));
        addView(send);
    }

    public void setSendListener(SendListener listener) {
        sendListener = listener;
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setMessage(String text) {
        input.setText(text);
    }

    public static SendListener getSendListener(MySendMessage view) {
        return view.sendListener;
    }

    public static InputMethodManager getInputMethodManager(MySendMessage view) {
        // Looked up from the view's context on each call. The cast holds because
        // INPUT_METHOD_SERVICE yields an InputMethodManager.
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static View getInputView(MySendMessage view) {
        return view.input;
    }
}
