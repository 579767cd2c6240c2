package unnamed;

import iskuld.com.client993540.view.CShakeView;

/**
 * Fills views from CShakeView.h(view). The value of CShakeView.i(view) picks which group of views
 * is filled and which listener is attached.
 */
public final class ShakeUiUpdateTask implements Runnable
{
    public ShakeUiUpdateTask(CShakeView paramCShakeView)
    {
        this.view = paramCShakeView;
    }
    
    @Override
    public final void run()
    {
        // This early return also skips the visibility change and the a(view, false) call at the
        // end.
        if (CShakeView.h(this.view) == null) {
            return;
        }
        switch (CShakeView.i(this.view))
        {
        // An unmatched value fills nothing but still reaches the two calls after the switch.
        default: 
            break;
        case 11: 
            // The image is requested and decoded at CShakeView.d(view) in both width and height.
            CShakeView.b(this.view).imageLoader.loadImage(CShakeView.b(this.view), AppLog.buildImageUrl(CShakeView.b(this.view), CShakeView.h(this.view).detail.reward.imageUrl, CShakeView.d(this.view), CShakeView.d(this.view)), CShakeView.j(this.view), CShakeView.b(this.view).defaultImage, CShakeView.d(this.view), CShakeView.d(this.view), null, 0);
            CShakeView.k(this.view).setText(CShakeView.h(this.view).detail.reward.title);
            CShakeView.l(this.view).setText(CShakeView.b(this.view).getString(2131165212) + CShakeView.h(this.view).detail.reward.count);
            CShakeView.m(this.view).setOnClickListener(new ShakeDetailClickListener(this));
            break;
        case 12: 
            // The avatar is a 32dp square turned into pixels. For example, a density of 2.0 gives
            // 64 px each side.
            int i = AppUtils.dipToPxFloat(CShakeView.b(this.view), 32.0F);
            CShakeView.b(this.view).imageLoader.loadImage(CShakeView.b(this.view), AppLog.buildImageUrl(CShakeView.b(this.view), CShakeView.h(this.view).detail.post.avatarUrl, i, i), CShakeView.n(this.view), CShakeView.b(this.view).defaultIcon, i, i, null, 0);
            CShakeView.o(this.view).setText(CShakeView.h(this.view).detail.post.author + ":");
            CShakeView.p(this.view).setText(CShakeView.h(this.view).detail.post.text);
            // An empty image URL hides the image view (View.GONE, 8). Otherwise the view is made
            // visible (View.VISIBLE, 0) and loaded.
            if (!CShakeView.h(this.view).detail.post.imageUrl.equals(""))
            {
                CShakeView.q(this.view).setVisibility(0);
                CShakeView.b(this.view).imageLoader.loadImage(CShakeView.b(this.view), AppLog.buildImageUrl(CShakeView.b(this.view), CShakeView.h(this.view).detail.post.imageUrl, CShakeView.d(this.view), CShakeView.d(this.view)), CShakeView.q(this.view), CShakeView.b(this.view).defaultImage, CShakeView.d(this.view), CShakeView.d(this.view), null, 0);
            }
            else
            {
                CShakeView.q(this.view).setVisibility(8);
            }
            CShakeView.r(this.view).setOnClickListener(new ShakeItemClickListener(this));
            break;
        case 18: 
            CShakeView.b(this.view).imageLoader.loadImage(CShakeView.b(this.view), AppLog.buildImageUrl(CShakeView.b(this.view), CShakeView.h(this.view).detail.item.imageUrl, CShakeView.d(this.view), CShakeView.d(this.view)), CShakeView.s(this.view), CShakeView.b(this.view).defaultImage, CShakeView.d(this.view), CShakeView.d(this.view), null, 0);
            CShakeView.t(this.view).setText(CShakeView.h(this.view).detail.item.title);
            // Both branches set an icon, so the view never keeps an icon from an earlier item.
            if (CShakeView.h(this.view).detail.item.liked) {
                CShakeView.u(this.view).setImageResource(2130837980);
            } else {
                CShakeView.u(this.view).setImageResource(2130837979);
            }
            CShakeView.v(this.view).setText(CShakeView.h(this.view).detail.item.subtitle);
            CShakeView.w(this.view).setText(CShakeView.h(this.view).detail.item.description);
            CShakeView.x(this.view).setOnClickListener(new ShakeCommentClickListener(this));
            break;
        // This is the last case, so it has no break. A case added after it needs one here.
        case 19: 
            CShakeView.b(this.view).imageLoader.loadImage(CShakeView.b(this.view), AppLog.buildImageUrl(CShakeView.b(this.view), CShakeView.h(this.view).detail.post.imageUrl, CShakeView.d(this.view), CShakeView.d(this.view)), CShakeView.y(this.view), CShakeView.b(this.view).defaultImage, CShakeView.d(this.view), CShakeView.d(this.view), null, 0);
            CShakeView.z(this.view).setOnClickListener(new ShakeLinkClickListener(this));
        }
        // Runs for every value that passes the null check, including unmatched ones.
        CShakeView.A(this.view).setVisibility(0);
        CShakeView.a(this.view, false);
    }

    final CShakeView view;
}
