/*
 * Loads one page of 20 coupons for the activity's current page, merges it into the activity's
 * coupon list and posts either the list or the empty view to the UI thread. The result, the page
 * counters and the list all live on the activity, and this runnable reads and writes them in
 * sequence. A failed status or an exception posts nothing.
 */
package unnamed;

import iskuld.com.client993540.MyCouponActivity;

// 读取可用优惠券
public final class LoadCouponPageRunnable implements Runnable{
    final MyCouponActivity activity;

    public LoadCouponPageRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {

            String url = ApiHelper.getServerUrl(MyCouponActivity.getContext(activity), "") +
                    "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + MyCouponActivity.getCurrentPage(activity) +
                    "&PageSize=20" + ApiHelper.getCommonParams(MyCouponActivity.getContext(activity));
            MyCouponActivity.setPageResult(activity, new CouponListResult(
                    HttpClient.request(MyCouponActivity.getContext(activity), url, 0, true, false)));
            if (MyCouponActivity.getPageResult(activity).status.success) {
                // success
                if (MyCouponActivity.getPageResult(activity).pageInfo != null) {
                    // The page info from the server replaces the requested page number. Without
                    // pageInfo the old counters stay.
                    MyCouponActivity.setCurrentPage(activity, MyCouponActivity.getPageResult(activity).pageInfo.currentPage);
                    MyCouponActivity.setPageCount(activity, MyCouponActivity.getPageResult(activity).pageInfo.pageCount);
                }

                // For example, page 3 of 3 sets lastPage, while page 2 of 3 clears it.
                if (MyCouponActivity.getCurrentPage(activity) == MyCouponActivity.getPageCount(activity)) {
                    MyCouponActivity.getCouponListView(activity).lastPage = true;
                } else {
                    MyCouponActivity.getCouponListView(activity).lastPage = false;
                }

                // Later pages are appended to the existing list, while page 1 replaces it, so a
                // reload from page 1 drops the old entries.
                if (MyCouponActivity.getCurrentPage(activity) > 1) {
                    // 非第一页
                    MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getPageResult(activity).coupons);
                } else {
                    // 第一页
                    MyCouponActivity.setCoupons(activity, MyCouponActivity.getPageResult(activity).coupons);
                }

                // Extra coupons are appended after the page's own coupons on every successful
                // page.
                if (MyCouponActivity.getPageResult(activity).extraCoupons != null &&
                        MyCouponActivity.getPageResult(activity).extraCoupons.size() > 0) {
                    MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getPageResult(activity).extraCoupons);
                }

                // A null or empty merged list posts the empty view instead.
                if (MyCouponActivity.getCoupons(activity) != null &&
                        MyCouponActivity.getCoupons(activity).size() > 0) {
                    MyCouponActivity.getUiHandler(activity).post(new ShowCouponPageRunnable(this));
                } else {
                    MyCouponActivity.getUiHandler(activity).post(new ShowEmptyCouponPageRunnable(this));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
