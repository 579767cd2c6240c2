package iskuld.com.client993540.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.BackKeyListener;

/**
 * A screen that is only an AlertDialog showing the extra "message"; the Back key closes both
 * (BackKeyListener).
 */
public class AlertDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this).setMessage(getIntent().getStringExtra("message")).setCancelable(false)
                .setOnKeyListener(new BackKeyListener(this)).show();
    }
}
