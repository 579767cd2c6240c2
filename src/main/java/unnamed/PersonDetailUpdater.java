/*
 * A Runnable that fills the person detail page from a loaded PersonDetail. It sets the user header
 * with avatar, name, gender icon, signature, area and three stat blocks, then the action and send
 * buttons, then the post list with an optional more link. It reaches every widget through
 * PersonDetailPageView's static getters and changes views directly, so it must run on the UI
 * thread. A null detail leaves the page untouched. A null user hides the whole header, including
 * both buttons, and a null post list hides both the list and the more link.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.PersonDetailPageView;

public final class PersonDetailUpdater implements Runnable
{
    private PersonDetailPageView view;
    /**
     * The data to display; it may be null.
     */
    private PersonDetail detail;
    /**
     * Used for dp-to-pixel conversion and as the context for image loads and the post adapter.
     */
    final BaseActivity activity;

    public PersonDetailUpdater(PersonDetailPageView view, PersonDetail detail, BaseActivity activity)
    {
        this.view = view;
        this.detail = detail;
        this.activity = activity;
    }

    public final void run()
    {
        // Only detail itself is checked for null; detail.profile is dereferenced next and must be
        // non-null.
        if (this.detail == null) {
            return;
        }
        UserInfo user = this.detail.profile.user;
        if (user != null)
        {
            PersonDetailPageView.getUserLayout(view).setVisibility(View.VISIBLE);
            if (user != null)
            {
                // An empty string means absent. Each field's view is hidden when its string is
                // empty and made visible otherwise, because an earlier run may have hidden it.
                if (!user.avatarUrl.equals(""))
                {
                    PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                    // The avatar is requested and drawn at 64 dp converted to pixels, with the
                    // activity's default image as the placeholder.
                    int i = AppUtils.dipToPxFloat(activity, 64.0F);
                    PersonDetailPageView.getActivity(view).imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, user.avatarUrl, i, i), PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getActivity(view).defaultImage, i, i, null, 0);
                }
                else
                {
                    PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                }
                if (!user.name.equals(""))
                {
                    PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getNameView(view).setText(user.name);
                }
                else
                {
                    PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
                }
                // Gender is a boolean, so one of the two icons is set on every run.
                if (user.male) {
                    PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.icon_man);
                } else {
                    PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.icon_woman);
                }
                if (!user.signature.equals(""))
                {
                    PersonDetailPageView.getSignatureView(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getSignatureView(view).setText(user.signature);
                }
                else
                {
                    PersonDetailPageView.getSignatureView(view).setVisibility(View.GONE);
                }
                if (!user.area.equals(""))
                {
                    PersonDetailPageView.getAreaView(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getAreaView(view).setText(user.area);
                }
                else
                {
                    PersonDetailPageView.getAreaView(view).setVisibility(View.GONE);
                }
                // Each stat block is given a third of the screen width minus 10, using integer
                // division; a width of 1080 gives 1080 / 3 - 10 = 350 for each block.
                PersonDetailPageView.getFirstStatLayout(view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(view) / 3 - 10);
                PersonDetailPageView.getSecondStatLayout(view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(view) / 3 - 10);
                PersonDetailPageView.getThirdStatLayout(view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(view) / 3 - 10);
                // Counts become text by concatenation with an empty string, and labels are set as
                // they are.
                PersonDetailPageView.getFirstStatCountView(view).setText(user.firstStat.count+"");
                PersonDetailPageView.getFirstStatLabelView(view).setText(user.firstStat.label);
                PersonDetailPageView.getSecondStatCountView(view).setText(user.secondStat.count+"");
                PersonDetailPageView.getSecondStatLabelView(view).setText(user.secondStat.label);
                PersonDetailPageView.getThirdStatCountView(view).setText(user.thirdStat.count+"");
                PersonDetailPageView.getThirdStatLabelView(view).setText(user.thirdStat.label);
                // Each stat block gets a listener that holds this updater and the user shown.
                PersonDetailPageView.getFirstStatLayout(view).setOnClickListener(new FirstStatClickListener(this, user));
                PersonDetailPageView.getSecondStatLayout(view).setOnClickListener(new SecondStatClickListener(this, user));
                PersonDetailPageView.getThirdStatLayout(view).setOnClickListener(new ThirdStatClickListener(this, user));
            }
            // The action button is shown only when profile.actionButton is non-null; its text is
            // always set from it.
            ButtonInfo btn = this.detail.profile.actionButton;
            if (btn != null)
            {
                PersonDetailPageView.getActionButton(view).setVisibility(View.VISIBLE);
                PersonDetailPageView.getActionButton(view).setText(btn.text);
                // Active means a blue background with white text. Inactive means a grey background
                // with grey text.
                if (btn.active)
                {
                    PersonDetailPageView.getActionButton(view).setBackgroundResource(R.drawable.my_shop_btn_blue);
                    PersonDetailPageView.getActionButton(view).setTextColor(Color.WHITE);
                }
                else
                {
                    PersonDetailPageView.getActionButton(view).setBackgroundResource(R.drawable.my_shop_btn_grey);
                    PersonDetailPageView.getActionButton(view).setTextColor(view.getResources().getColor(R.color.default_font_grey));
                }

                // The listener is set in both states, so an inactive action button can still be
                // tapped.
                PersonDetailPageView.getActionButton(view).setOnClickListener(new ActionButtonClickListener(this, btn));
            }
            else
            {
                PersonDetailPageView.getActionButton(view).setVisibility(View.GONE);
            }
            ButtonInfo send = this.detail.profile.sendButton;
            if (send != null)
            {
                PersonDetailPageView.getSendButton(view).setVisibility(View.VISIBLE);
                // An inactive send button stays visible but disabled. Its text and listener are
                // not set in that branch, so it keeps whatever it had before.
                if (send.active)
                {
                    PersonDetailPageView.getSendButton(view).setEnabled(true);
                    PersonDetailPageView.getSendButton(view).setText(send.text);
                    PersonDetailPageView.getSendButton(view).setOnClickListener(new SendButtonClickListener(this, send));
                }
                else
                {
                    PersonDetailPageView.getSendButton(view).setEnabled(false);
                }
            }
            else
            {
                PersonDetailPageView.getSendButton(view).setVisibility(View.GONE);
            }
        }
        else
        {
            PersonDetailPageView.getUserLayout(view).setVisibility(View.GONE);
        }
        PostList uList = this.detail.posts;
        if (uList != null)
        {
            PersonDetailPageView.getPostListView(view).setVisibility(View.VISIBLE);
            // A new adapter over the post list's items is built on every run, so each update
            // replaces the list's contents entirely.
            PersonDetailListAdapter adapter = new PersonDetailListAdapter(view, activity, uList.items);
            PersonDetailPageView.getPostListView(view).setAdapter(adapter);
            // The more link is shown only when the post list's more field is non-null, and its
            // listener gets the whole post list.
            if (uList.more != null)
            {
                PersonDetailPageView.getMorePostsView(view).setVisibility(View.VISIBLE);
                PersonDetailPageView.getMorePostsView(view).setOnClickListener(new MorePostsClickListener(this, uList));
            }
            else
            {
                PersonDetailPageView.getMorePostsView(view).setVisibility(View.GONE);
            }
        }
        else
        {
            PersonDetailPageView.getPostListView(view).setVisibility(View.GONE);
            PersonDetailPageView.getMorePostsView(view).setVisibility(View.GONE);
        }
    }
}
