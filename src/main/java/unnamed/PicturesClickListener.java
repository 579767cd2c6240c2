/*
 * Opens the product's pictures on a tap. It starts BaseActivity with the product's pictures under
 * the extra "Pictures" and an ActionItem under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopDetailPageView;

// 图片的点击
public final class PicturesClickListener implements View.OnClickListener {
    // 宿主Activity引用
    private WeShopDetailPageView view;

    // 初始化引用变量
    public PicturesClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    // 跳转到BaseActivity显示图片
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getProductData(this.view).pictures);
        ActionItem action = new ActionItem();
        // Only actionId is set on this ActionItem before it goes into the intent; the pictures
        // value must be a type putExtra accepts.
        action.actionId = 200002;
        intent.putExtra("ActionItem", action);
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }
}
