/*
 * Backs a list of UploadItems held in the public items list. Callers add items and change their
 * progress or error fields, then call notifyDataSetChanged, as HttpClient.uploadFiles does, and
 * getView redraws each row as text.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The evaluation's upload list: one row per picture with its upload progress. */
public final class ImageUploadAdapter extends BaseAdapter {
    public final ArrayList<UploadItem> items = new ArrayList<UploadItem>();

    public UploadItem getUploadItem(int index) {
        return items.get(index);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is made.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        UploadItem item = items.get(position);
        row.setPadding(20, 10, 20, 10);
        // An error value of 1 shows the failure text; any other value shows the progress. Example:
        // the third item at 45 shows "Picture 3: 45%".
        row.setText("Picture " + (position + 1) + ": " + (item.error == 1 ? "upload failed" : item.progress + "%"));
        return row;
    }
}
