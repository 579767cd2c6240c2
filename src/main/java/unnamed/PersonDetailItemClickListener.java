/*
 * Handles a choice in a person detail error dialog whose items are the error's actions followed by
 * at least one more entry; the dialog itself is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import iskuld.com.client993540.view.PersonDetailPageView;

public final class PersonDetailItemClickListener implements DialogInterface.OnClickListener {

    private PersonDetailPageView view;
    private ErrorInfo data;
    private Context context;
    private CharSequence[] choices;

    public PersonDetailItemClickListener(PersonDetailPageView view, ErrorInfo data, Context context, CharSequence[] choices){
        this.view = view;
        this.data = data;
        this.context = context;
        this.choices = choices;
    }

    public final void onClick(DialogInterface dialogInterface, int paramInt)
    {
        // Indices below the action count map one to one onto the actions, which are launched with
        // a null third argument. For example, with two actions, items 0 and 1 launch them and item
        // 2 is the entry after them.
        if (paramInt < this.data.actions.size())
        {
            ActionLauncher.launch(this.context, (ActionItem)this.data.actions.get(paramInt), null);
        }else{
            // The item equal to the action count restarts the page's load task on a new thread,
            // unless retry is hidden. Higher indices do nothing.
            if (paramInt == this.data.actions.size()){
                if (!this.data.retryHidden){
                    new Thread(PersonDetailPageView.getLoadTask(view)).start();
                }else{
                    CharSequence[] shownChoices = this.choices;
                }
            }
        }
    }
}
