/*
 * Runs on the detail view's handler after a successful post. It empties the input box, hides the
 * soft keyboard, resets the box's background and focus, puts the new post at the front of the
 * product's post list and switches to tab 0.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopDetailPageView;

import java.util.ArrayList;

// 显示结果
final class ShowResultRunnable implements Runnable {
    private UploadTask parent;
    private PostResult result;

    ShowResultRunnable(UploadTask uploadTask, PostResult result) {
        this.parent = uploadTask;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getContentEdit(this.parent.outer.view).setText("");
        WeShopDetailPageView.getInputMethodManager(this.parent.outer.view)
                .hideSoftInputFromWindow(WeShopDetailPageView.getContentEdit(this.parent.outer.view).getWindowToken(), 0);
        WeShopDetailPageView.getContentEdit(this.parent.outer.view).setBackgroundResource(R.drawable.detail_post_edit_bg);
        WeShopDetailPageView.getContentEdit(this.parent.outer.view).clearFocus();
        // With no list or an empty one, a new list holding only the post is made, the list view is
        // shown, and a new DetailImageAdapter is built on that list and attached, since any old
        // adapter still holds the old list.
        if (WeShopDetailPageView.getProductData(this.parent.outer.view).dynamics.list == null ||
            WeShopDetailPageView.getProductData(this.parent.outer.view).dynamics.list.size() <= 0) {
            WeShopDetailPageView.getProductData(this.parent.outer.view).dynamics.list = new ArrayList();
            WeShopDetailPageView.getPostListView(this.parent.outer.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getProductData(this.parent.outer.view).dynamics.list.add(this.result.post);
            WeShopDetailPageView
                    .setPostAdapter(this.parent.outer.view,
                        new DetailImageAdapter(this.parent.outer.view, WeShopDetailPageView
                                .getProductData(this.parent.outer.view).dynamics.list));
            WeShopDetailPageView.getPostListView(this.parent.outer.view)
                    .setAdapter(WeShopDetailPageView.getPostAdapter(this.parent.outer.view));
        } else if (WeShopDetailPageView.getProductData(this.parent.outer.view).dynamics.list.size() <= 0 ||
                   WeShopDetailPageView.getProductData(this.parent.outer.view).dynamics.list.size() > 2) {
            // Reached only for more than two posts, since an empty list took the branch above. One
            // post leaves and one enters, so the count holds: for A, B, C the list becomes new, A,
            // B.
            WeShopDetailPageView.getProductData(this.parent.outer.view).dynamics.list.remove(2);
            WeShopDetailPageView.getProductData(this.parent.outer.view).dynamics.list.add(0, this.result.post);
            WeShopDetailPageView.getPostAdapter(this.parent.outer.view).notifyDataSetChanged();
        } else {
            // One or two posts: the new post is simply prepended, giving at most three.
            WeShopDetailPageView.getProductData(this.parent.outer.view).dynamics.list.add(0, this.result.post);
            WeShopDetailPageView.getPostAdapter(this.parent.outer.view).notifyDataSetChanged();
        }
        this.parent.outer.view.setTab(0);
    }
}
