/*
 * Neutral button of the login prompt. It opens the registration screen with isExtends set to true
 * and finishes the user info screen, so going back from registration does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import iskuld.com.client993540.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener {

    private LoginButtonListener parent;

    RegisterClickListener(final LoginButtonListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(parent.parent.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        parent.parent.activity.startActivity(intent);
        parent.parent.activity.finish();
    }
}
