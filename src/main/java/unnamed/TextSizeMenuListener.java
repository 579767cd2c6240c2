/*
 * Menu handler that reads the stored text-size style from the htmlshow preferences. It shows a
 * single-choice dialog of small, medium and large with the current size preselected, and hands the
 * choice to TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener
{
  final ContentShowView view;

  public TextSizeMenuListener(ContentShowView paramContentShowView)
  {
    view = paramContentShowView;
  }

  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    SharedPreferences localSharedPreferences = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    // When nothing is saved, the default is TextAppearance_Small, so index 0 is preselected.
    int i = localSharedPreferences.getInt("txtSize", android.R.style.TextAppearance_Small);
    // index of the currently selected text size
    int j;
    // Any stored value other than the Small or Medium style maps to index 2, the large entry.
    if (i == android.R.style.TextAppearance_Small)
      j = 0;
    else if (i == android.R.style.TextAppearance_Medium)
      j = 1;
    else
      j = 2;
    // The shown dialog is kept in view.dialog, and the item order must match the indices computed
    // above.
    view.dialog = new AlertDialog.Builder(view.context).setIcon(R.drawable.iskuld_icon).setTitle(R.string.content_text_size).setSingleChoiceItems(new CharSequence[] { view.context.getString(R.string.text_small), view.context.getString(R.string.text_medium), view.context.getString(R.string.text_large) }, j, new TextSizeChoiceListener(this)).show();
    // Returning false leaves the tap unconsumed.
    return false;
  }
}
