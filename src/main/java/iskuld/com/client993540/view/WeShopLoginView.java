/*
 * Inflates the login layout into this vertical LinearLayout and wires its controls. The send-code,
 * login, pending-orders and completed-orders controls each get a listener built with this view.
 * Those listeners reach the phone and code fields, the send-code button, the activity and a
 * main-thread Handler through the static accessors. The accessors return the objects found once in
 * the constructor.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.CompletedOrdersClickListener;
import unnamed.LoginClickListener3;
import unnamed.NoOpDialogClickListener;
import unnamed.PendingOrdersClickListener;
import unnamed.SendCodeClickListener;

/**
 * The WeShop login page (action 200001): the user asks for an SMS code for a phone number, then
 * logs in with the phone and the code. A guest may open the pending and completed orders.
 */
public class WeShopLoginView extends LinearLayout {
    private BaseActivity activity;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView sendCodeButton;
    /**
     * Main looper, so posts through getHandler run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // With this view as root the layout's children are attached here, so the findViewById
        // calls below only work after this line.
        inflate(activity, R.layout.weshop_login, this);
        phoneInput = (EditText) findViewById(R.id.phoneInput);
        codeInput = (EditText) findViewById(R.id.codeInput);
        // Kept in a field, unlike the submit and orders buttons, so getSendCodeButton can hand it
        // out.
        sendCodeButton = (TextView) findViewById(R.id.sendCodeButton);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        findViewById(R.id.loginSubmit).setOnClickListener(new LoginClickListener3(this));
        findViewById(R.id.pendingOrdersButton).setOnClickListener(new PendingOrdersClickListener(this));
        findViewById(R.id.completedOrdersButton).setOnClickListener(new CompletedOrdersClickListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static TextView getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    public static Handler getHandler(WeShopLoginView view) {
        return view.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        // Looked up from the activity on each call; nothing is cached.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Shows the server's message in a dialog. */
    public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
        // The dialog is built on the activity passed in, and its confirm button's listener is
        // built with this view.
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.confirmTitle, new NoOpDialogClickListener(view)).show();
    }
}
