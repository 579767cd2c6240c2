/*
 * Reads the stored page, fills the views for one of four page types, and attaches a listener that
 * launches the page's first action when tapped. Afterwards, whatever the type, it makes the block
 * from showBlockOfType visible and clears the busy flag.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CShakeView;

/**
 * Fills views from CShakeView.getPage(view). The value of CShakeView.getPageType(view) picks
 * which group of views is filled and which listener is attached.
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
        // This early return also skips the visibility change and the setBusy(view, false) call at the
        // end.
        if (CShakeView.getPage(this.view) == null) {
            return;
        }
        // Only the values 11, 12, 18 and 19 fill anything. Any other value goes to default and
        // straight on to the visibility step.
        switch (CShakeView.getPageType(this.view))
        {
        default: 
            break;
        case 11: 
            // The image is requested and decoded at CShakeView.getImageSize(view) in both width and height.
            CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), AppLog.buildImageUrl(CShakeView.getActivity(this.view), CShakeView.getPage(this.view).detail.reward.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getRewardImage(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
            CShakeView.getRewardTitle(this.view).setText(CShakeView.getPage(this.view).detail.reward.title);
            // The count is appended directly to the shake_reward_count text, so a count of 3 shows
            // that label followed by 3.
            CShakeView.getRewardCount(this.view).setText(CShakeView.getActivity(this.view).getString(R.string.shake_reward_count) + CShakeView.getPage(this.view).detail.reward.count);
            // A tap on the reward block goes to ShakeDetailClickListener.
            CShakeView.getRewardBlock(this.view).setOnClickListener(new ShakeDetailClickListener(this));
            break;
        case 12: 
            // i is AppUtils.dipToPxFloat of 32.0 for this activity. It is used as both width and
            // height for the avatar URL and its decode, unlike the other images, which use
            // getImageSize.
            int i = AppUtils.dipToPxFloat(CShakeView.getActivity(this.view), 32.0F);
            CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), AppLog.buildImageUrl(CShakeView.getActivity(this.view), CShakeView.getPage(this.view).detail.post.avatarUrl, i, i), CShakeView.getAvatar(this.view), CShakeView.getActivity(this.view).defaultIcon, i, i, null, 0);
            // A colon is appended, so an author value of abc shows as abc:.
            CShakeView.getAuthor(this.view).setText(CShakeView.getPage(this.view).detail.post.author + ":");
            CShakeView.getPostText(this.view).setText(CShakeView.getPage(this.view).detail.post.text);
            // An empty imageUrl sets the post image to GONE so it takes no space. Otherwise the
            // image view is made visible before its load starts.
            if (!CShakeView.getPage(this.view).detail.post.imageUrl.equals(""))
            {
                CShakeView.getPostImage(this.view).setVisibility(View.VISIBLE);
                CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), AppLog.buildImageUrl(CShakeView.getActivity(this.view), CShakeView.getPage(this.view).detail.post.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getPostImage(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
            }
            else
            {
                CShakeView.getPostImage(this.view).setVisibility(View.GONE);
            }
            // A tap on the post block goes to ShakeItemClickListener.
            CShakeView.getPostBlock(this.view).setOnClickListener(new ShakeItemClickListener(this));
            break;
        case 18: 
            CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), AppLog.buildImageUrl(CShakeView.getActivity(this.view), CShakeView.getPage(this.view).detail.item.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getItemImage(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
            CShakeView.getItemTitle(this.view).setText(CShakeView.getPage(this.view).detail.item.title);
            // The liked flag picks between the shake_liked and shake_not_liked drawables.
            if (CShakeView.getPage(this.view).detail.item.liked) {
                CShakeView.getLikedIcon(this.view).setImageResource(R.drawable.shake_liked);
            } else {
                CShakeView.getLikedIcon(this.view).setImageResource(R.drawable.shake_not_liked);
            }
            CShakeView.getItemSubtitle(this.view).setText(CShakeView.getPage(this.view).detail.item.subtitle);
            CShakeView.getItemDescription(this.view).setText(CShakeView.getPage(this.view).detail.item.description);
            // A tap on the item block goes to ShakeCommentClickListener.
            CShakeView.getItemBlock(this.view).setOnClickListener(new ShakeCommentClickListener(this));
            break;
        case 19: 
            // Type 19 takes its image from detail.post.imageUrl, the same field as type 12, and
            // sets no text.
            CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), AppLog.buildImageUrl(CShakeView.getActivity(this.view), CShakeView.getPage(this.view).detail.post.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getLinkImage(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
            // As the last case, this needs no break.
            CShakeView.getLinkBlock(this.view).setOnClickListener(new ShakeLinkClickListener(this));
        }
        // This runs for every non-null page, including unknown types.
        CShakeView.showBlockOfType(this.view).setVisibility(View.VISIBLE);
        // This is the counterpart of setBusy(view, true) in ShakeLoadTask.
        CShakeView.setBusy(this.view, false);
    }

    /**
     * Package-visible because the four click listeners reach the view through task.view.
     */
    final CShakeView view;
}
