/*
 * Builds the user centre from the weshop_user_info layout. refresh() starts two independent
 * background loads: the user info, which is posted to show(), and the order counts, loaded by
 * OrderNumberLoader. show() fills the user block, the order entries and the menu, and every
 * listener it creates gets this view. Touch handling stores the pull distance in PullState, which
 * the touch listener reads through getPullState. The static accessors expose the handler, views,
 * badges, user info and action code to those listener classes.
 */
package iskuld.com.client993540.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.HttpClient;
import unnamed.OrderFooterClickListener;
import unnamed.OrderItem2;
import unnamed.OrderItemOneClickListener;
import unnamed.OrderItemTwoClickListener;
import unnamed.OrderItemZeroClickListener;
import unnamed.OrderNumberLoader;
import unnamed.OrderStatusOneClickListener;
import unnamed.OrderStatusTwoClickListener;
import unnamed.OrderStatusZeroClickListener;
import unnamed.OrderSummary;
import unnamed.OrderSummaryClickListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultListener;
import unnamed.UserInfoTouchListener;
import unnamed.UserMenuClickListener;
import unnamed.WeShopUserInfo;

/**
 * The WeShop user centre (action 260): the user with the avatar, the order summary with a count
 * badge on each waiting state, and the user menu. Pulled down past the loading text it reloads.
 * The results of the screens it opens go to its UserInfoResultListener.
 */
public class WeShopUserInfoView extends LinearLayout {
    private BaseActivity activity;
    private Handler handler = new Handler(Looper.getMainLooper());
    private WeShopUserInfo userInfo;
    /**
     * Changed and read only through the static setter and getter, which are used by the listeners.
     */
    private int actionCode;
    private PullState pullState = new PullState();
    /**
     * Y of the last ACTION_DOWN; every later event measures the pull from this point.
     */
    private float downY;

    public WeShopUserInfoView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setClickable(true);
        inflate(activity, R.layout.weshop_user_info, this);
        setOnTouchListener(new UserInfoTouchListener(this));
        // Results of screens opened from here go to this listener rather than to the view.
        BaseActivity.setResultCallback(activity, new UserInfoResultListener(this));
        // Starts both loads as soon as the layout is inflated.
        refresh(this);
    }

    /** How far the page is pulled down: negative while pulling. */
    public static class PullState {
        public int offset;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        // offset = min(0, downY - y). Pulling down from y 100 to 250 gives -150, while moving up
        // gives 0. Every event updates it, including the first one right after downY is set.
        pullState.offset = (int) Math.min(0, downY - event.getY());
        // The event is still dispatched normally, and onInterceptTouchEvent sees the offset that
        // was just updated.
        return super.dispatchTouchEvent(event);
    }

    /** A pull takes the touch from the rows, so that the page's touch listener follows it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Once the offset goes negative, the rest of the gesture goes to this view's own touch
        // listener instead of the child rows.
        return pullState.offset < 0;
    }

    /** Loads the user centre and the order counts anew. */
    public static void refresh(final WeShopUserInfoView view) {
        // The two threads have no order between them, so the counts may arrive before or after the
        // user info.
        new Thread(new Runnable() {
            public void run() {
                try {
                    final UserInfoResult result = AppLog.fetchUserInfo(view.activity);
                    view.handler.post(new Runnable() {
                        public void run() {
                            view.show(result);
                        }
                    });
                } catch (Exception e) {
                    // A failed fetch is only printed; no message is shown and the page keeps its
                    // content.
                    e.printStackTrace();
                }
            }
        }).start();
        new Thread(new OrderNumberLoader(view)).start();
    }

    private void show(UserInfoResult result) {
        // A failed request shows a toast and leaves the page's earlier content unchanged.
        if (!result.errorInfo.success) {
            showError(this, activity, result.errorInfo.message);
            return;
        }
        userInfo = result.userInfo;
        // The user block is hidden when there is no user or no avatar; the name and picture are
        // set only when it is shown.
        boolean shown = userInfo != null && userInfo.avatar != null;
        findViewById(R.id.userInfoView).setVisibility(shown ? VISIBLE : GONE);
        if (shown) {
            ((TextView) findViewById(R.id.userName)).setText(userInfo.name);
            showAvatar(userInfo.avatar, userInfo.avatar.url);
        }
        OrderSummary summary = result.orderSummary;
        // Each entry sets its text, listener and visibility, and an entry whose action text is
        // empty is hidden.
        entry(R.id.orderAll, summary.orderItems.action, new OrderSummaryClickListener(this, summary));
        // The item entries use positions 0 to 2 of the list. With two items, orderItem2 is hidden
        // because index 2 is not less than size 2.
        entry(R.id.orderItem0, summary.orderItems.items, 0, new OrderItemZeroClickListener(this, summary));
        entry(R.id.orderItem1, summary.orderItems.items, 1, new OrderItemOneClickListener(this, summary));
        entry(R.id.orderItem2, summary.orderItems.items, 2, new OrderItemTwoClickListener(this, summary));
        entry(R.id.orderStatus0, summary.orderStatus.items, 0, new OrderStatusZeroClickListener(this, summary));
        entry(R.id.orderStatus1, summary.orderStatus.items, 1, new OrderStatusOneClickListener(this, summary));
        entry(R.id.orderStatus2, summary.orderStatus.items, 2, new OrderStatusTwoClickListener(this, summary));
        entry(R.id.orderFooter, summary.footer.action, new OrderFooterClickListener(this, summary));
        LinearLayout menu = (LinearLayout) findViewById(R.id.menuList);
        // Clears the previous menu rows so that a refresh does not duplicate them.
        menu.removeAllViews();
        for (Object row : result.menu) {
            TextView label = new TextView(activity);
            label.setText(((ActionItem) row).text);
            label.setTextColor(Color.BLACK);
            label.setPadding(20, 20, 20, 20);
            // Each menu element is cast to ActionItem, and the listener receives only its
            // actionId.
            label.setOnClickListener(new UserMenuClickListener(this, ((ActionItem) row).actionId));
            menu.addView(label);
        }
    }

    private void entry(int id, ArrayList items, int index, View.OnClickListener listener) {
        if (index < items.size()) {
            entry(id, ((OrderItem2) items.get(index)).action, listener);
        } else {
            findViewById(id).setVisibility(GONE);
        }
    }

    private void entry(int id, ActionItem action, View.OnClickListener listener) {
        TextView view = (TextView) findViewById(id);
        view.setText(action.text);
        // An empty text hides the entry, but the listener is still attached.
        view.setVisibility(action.text.equals("") ? GONE : VISIBLE);
        view.setOnClickListener(listener);
    }

    /** Loads the avatar picture into the user block. */
    public void showAvatar(WeShopUserInfo.Avatar avatar, final String url) {
        // The picture is downloaded off the UI thread and set on the avatar image through the main
        // handler. On an exception the previous picture stays.
        new Thread(new Runnable() {
            public void run() {
                try {
                    final Bitmap bitmap = HttpClient.download(activity, url);
                    handler.post(new Runnable() {
                        public void run() {
                            ((ImageView) findViewById(R.id.avatarImage)).setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** Shows a failed request's message; may be called from any thread. */
    public static void showError(WeShopUserInfoView view, final BaseActivity activity, final String message) {
        // Posting to the main-looper handler shows the toast on the UI thread whichever thread
        // calls this method.
        view.handler.post(new Runnable() {
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static BaseActivity getActivity(WeShopUserInfoView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopUserInfoView view) {
        return view.handler;
    }

    /**
     * This getter and the ones below look the view up by id in the inflated layout on every call.
     */
    public static View getLoadingView(WeShopUserInfoView view) {
        return view.findViewById(R.id.loadingView);
    }

    public static View getContentLayout(WeShopUserInfoView view) {
        return view.findViewById(R.id.contentLayout);
    }

    public static View getUserInfoView(WeShopUserInfoView view) {
        return view.findViewById(R.id.userInfoView);
    }

    public static TextView getWaitPayBadge(WeShopUserInfoView view) {
        return (TextView) view.findViewById(R.id.waitPayBadge);
    }

    public static TextView getWaitShipBadge(WeShopUserInfoView view) {
        return (TextView) view.findViewById(R.id.waitShipBadge);
    }

    public static TextView getWaitReceiveBadge(WeShopUserInfoView view) {
        return (TextView) view.findViewById(R.id.waitReceiveBadge);
    }

    public static TextView getWaitCommentBadge(WeShopUserInfoView view) {
        return (TextView) view.findViewById(R.id.waitCommentBadge);
    }

    public static TextView getRefundBadge(WeShopUserInfoView view) {
        return (TextView) view.findViewById(R.id.refundBadge);
    }

    public static WeShopUserInfo getUserInfo(WeShopUserInfoView view) {
        return view.userInfo;
    }

    /**
     * Lets a listener replace the user object that show() stored.
     */
    public static void setUserInfo(WeShopUserInfoView view, WeShopUserInfo userInfo) {
        view.userInfo = userInfo;
    }

    public static int getActionCode(WeShopUserInfoView view) {
        return view.actionCode;
    }

    public static void setActionCode(WeShopUserInfoView view, int actionCode) {
        view.actionCode = actionCode;
    }

    public static PullState getPullState(WeShopUserInfoView view) {
        return view.pullState;
    }
}
