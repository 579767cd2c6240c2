/*
 * Caps a compose row's input at 140 characters and keeps its counter showing the current length
 * followed by a suffix string, turned red when the cap was reached.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ActionView;

public final class CharCountWatcher implements TextWatcher {
    private ActionView view;
    private ComposeRow holder;

    public CharCountWatcher(ActionView argView, ComposeRow argHolder) {
        view = argView;
        holder = argHolder;
    }

    public final void afterTextChanged(Editable editable) {
        if (holder.input.getText().length() > 140) {
            holder.input.getText().subSequence(0, 140);
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The counter is updated before truncation, so with 141 characters it shows 141 first.
        holder.counter.setText(holder.input.getText().length() + view.getResources().getString(R.string.action_counter_suffix));
        if (holder.input.getText().length() > 140) {
            // setText runs this watcher again at once; that nested call sees 140 characters and
            // sets the normal colour, so the red set below is what remains. The selection then
            // moves back to the end.
            holder.input.setText(holder.input.getText().subSequence(0, 140));
            holder.input.setSelection(140);
            holder.counter.setTextColor(Color.RED);
            return;
        }
        holder.counter.setTextColor(view.getResources().getColor(R.color.action_counter));
    }
}
