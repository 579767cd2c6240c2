/*
 * Supplies list rows for coupons, picking one of three row layouts from each coupon's type and
 * state. Types 1 and 3 in state 0 use coupon_row. Type 2 in state 0 uses coupon_row_compact. Every
 * other state of types 1, 2 and 3 uses coupon_row_detail, which has two clickable actions. Each
 * layout keeps a holder in its view tag, and a recycled view is reused only when its tag is the
 * holder class its branch needs; otherwise a fresh row is inflated. The action listeners receive
 * this adapter so that they can reach the owning activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.MyCouponActivity;
import iskuld.com.client993540.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter
{
    /**
     * Package-visible so that the coupon action listeners can pass it to MyCouponActivity's static
     * helpers.
     */
    final MyCouponActivity activity;
    /**
     * Raw list stored as given, not copied; getView casts every element to CouponItem, so any
     * other element type throws ClassCastException.
     */
    private ArrayList coupons;
    private Context context;
    private LayoutInflater inflater;

   public CouponAdapter(MyCouponActivity paramMyCouponActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramMyCouponActivity;
    this.coupons = paramArrayList;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.coupons.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.coupons.get(paramInt);
  }

  /**
   * The id is just the position, so ids are not stable when the list contents change.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Binds the coupon at the given position into a reused or newly inflated row. The switch picks
   * the layout from the type, and state 0 versus any other state picks the simple or the detailed
   * form within that type.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CouponItem localCouponItem = (CouponItem)this.coupons.get(paramInt);
    // Types other than 1, 2 and 3 hit default, which binds nothing and returns the passed view
    // untouched.
    switch (localCouponItem.type)
    {
    case 1:
    case 3:
    {
      if (localCouponItem.state == 0)
      {
        CouponViewHolder localCouponViewHolder;
        // The list mixes three layouts, so a recycled view may carry a different holder class; it
        // is reused only when its tag is a CouponViewHolder.
        if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CouponViewHolder))
        {
          localCouponViewHolder = (CouponViewHolder)paramView.getTag();
        }
        else
        {
          localCouponViewHolder = new CouponViewHolder(this.activity);
          // Inflated with a null parent; the view is only attached by the list itself after it is
          // returned.
          paramView = this.inflater.inflate(R.layout.coupon_row, null);
          localCouponViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
          localCouponViewHolder.title = ((TextView)paramView.findViewById(R.id.item_title));
          localCouponViewHolder.merchant = ((TextView)paramView.findViewById(R.id.coupon_merchant));
          localCouponViewHolder.discount = ((TextView)paramView.findViewById(R.id.item_label));
          localCouponViewHolder.validity = ((TextView)paramView.findViewById(R.id.coupon_validity_text));
          paramView.setTag(localCouponViewHolder);
        }
        localCouponViewHolder.title.setText(localCouponItem.title);
        // A missing merchant sets empty text, so a recycled row never keeps the previous coupon's
        // name.
        if (localCouponItem.merchant != null)
          localCouponViewHolder.merchant.setText(localCouponItem.merchant.getName());
        else
          localCouponViewHolder.merchant.setText("");
        // The discount label is hidden with GONE when there is no discount, and shown again
        // otherwise, because recycled rows may have either state.
        if (localCouponItem.discount != null)
        {
          localCouponViewHolder.discount.setVisibility(View.VISIBLE);
          // The coupon_discount format string receives discount.value as its only argument.
          localCouponViewHolder.discount.setText(String.format(this.activity.getResources().getString(R.string.coupon_discount), new Object[] { localCouponItem.discount.value }));
        }
        else
        {
          localCouponViewHolder.discount.setVisibility(View.GONE);
        }
        // Each hyphen in the start and end values becomes a dot, and the two are joined by a
        // hyphen after the coupon_validity prefix; for example, a start of 1-2 and an end of 3-4
        // give the prefix followed by 1.2-3.4. Without a period, the coupon_no_end text follows
        // the prefix.
        if (localCouponItem.hasPeriod)
          localCouponViewHolder.validity.setText(this.context.getResources().getString(R.string.coupon_validity) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
        else
          localCouponViewHolder.validity.setText(this.context.getResources().getString(R.string.coupon_validity) + this.context.getResources().getString(R.string.coupon_no_end));
        // Only types 1 and 3 reach this case, so one of these two icons is always set: shop for 1,
        // cash for 3.
        if (localCouponItem.type == 1)
          localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_shop));
        else if (localCouponItem.type == 3)
          localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_cash));
        // Ends the state-0 path; what follows handles types 1 and 3 in any other state.
        break;
      }
      // The detail holder is shared with the type-2 branch, so the visibility of each field must
      // be set again on every bind.
      CouponDetailViewHolder localCouponDetailViewHolder;
      if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CouponDetailViewHolder))
      {
        localCouponDetailViewHolder = (CouponDetailViewHolder)paramView.getTag();
      }
      else
      {
        localCouponDetailViewHolder = new CouponDetailViewHolder(this.activity);
        paramView = this.inflater.inflate(R.layout.coupon_row_detail, null);
        localCouponDetailViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
        localCouponDetailViewHolder.title = ((TextView)paramView.findViewById(R.id.item_title));
        localCouponDetailViewHolder.merchant = ((TextView)paramView.findViewById(R.id.coupon_merchant));
        localCouponDetailViewHolder.usage = ((TextView)paramView.findViewById(R.id.item_label));
        localCouponDetailViewHolder.note = ((TextView)paramView.findViewById(R.id.coupon_note));
        localCouponDetailViewHolder.firstAction = ((TextView)paramView.findViewById(R.id.coupon_first_action));
        localCouponDetailViewHolder.secondAction = ((TextView)paramView.findViewById(R.id.coupon_second_action));
        localCouponDetailViewHolder.discount = ((TextView)paramView.findViewById(R.id.coupon_discount_text));
        paramView.setTag(localCouponDetailViewHolder);
      }
      // A row that showed a used type-2 coupon has its merchant hidden.
      localCouponDetailViewHolder.merchant.setVisibility(View.VISIBLE);
      localCouponDetailViewHolder.title.setText(localCouponItem.title);
      if (localCouponItem.type == 1)
        localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_shop));
      else if (localCouponItem.type == 3)
        localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_cash));
      if (localCouponItem.merchant != null)
        localCouponDetailViewHolder.merchant.setText(localCouponItem.merchant.getName());
      else
        localCouponDetailViewHolder.merchant.setText("");
      // The coupon_usage format string receives usedCount and then totalCount.
      localCouponDetailViewHolder.usage.setText(String.format(this.activity.getResources().getString(R.string.coupon_usage), new Object[] { localCouponItem.usedCount, localCouponItem.totalCount }));
      // A null or empty note both give empty text, clearing whatever a recycled row showed before.
      if ((localCouponItem.note != null) && (!localCouponItem.note.equals("")))
        localCouponDetailViewHolder.note.setText(localCouponItem.note);
      else
        localCouponDetailViewHolder.note.setText("");
      if (localCouponItem.discount != null)
      {
        localCouponDetailViewHolder.discount.setVisibility(View.VISIBLE);
        localCouponDetailViewHolder.discount.setText(String.format(this.activity.getResources().getString(R.string.coupon_discount), new Object[] { localCouponItem.discount.value }));
      }
      else
      {
        localCouponDetailViewHolder.discount.setVisibility(View.GONE);
      }
      // New listeners are made on every bind, tied to the coupon now shown, so a recycled row's
      // buttons act on the current item. The first action opens the coupon detail; the second
      // shows the coupon code.
      localCouponDetailViewHolder.firstAction.setOnClickListener(new CouponFirstActionListener(this, localCouponItem));
      localCouponDetailViewHolder.secondAction.setOnClickListener(new CouponSecondActionListener(this, localCouponItem));
      break;
    }
    // Type 2 has no merchant-specific icon; every type-2 row uses the plain coupon icon.
    case 2:
    {
      if (localCouponItem.state == 0)
      {
        CouponCompactViewHolder localCouponCompactViewHolder;
        if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CouponCompactViewHolder))
        {
          localCouponCompactViewHolder = (CouponCompactViewHolder)paramView.getTag();
        }
        else
        {
          localCouponCompactViewHolder = new CouponCompactViewHolder(this.activity);
          paramView = this.inflater.inflate(R.layout.coupon_row_compact, null);
          localCouponCompactViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
          localCouponCompactViewHolder.title = ((TextView)paramView.findViewById(R.id.item_title));
          localCouponCompactViewHolder.validity = ((TextView)paramView.findViewById(R.id.coupon_validity_text));
          paramView.setTag(localCouponCompactViewHolder);
        }
        localCouponCompactViewHolder.title.setText(localCouponItem.title);
        localCouponCompactViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_plain));
        if (localCouponItem.hasPeriod)
        {
          localCouponCompactViewHolder.validity.setText(this.context.getResources().getString(R.string.coupon_validity) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
          // Breaks out early so that the no-period text below is set only when hasPeriod is false.
          break;
        }
        localCouponCompactViewHolder.validity.setText(this.context.getResources().getString(R.string.coupon_validity) + this.context.getResources().getString(R.string.coupon_no_end));
        break;
      }
      // Type 2 in a state other than 0 shares the detail layout with types 1 and 3.
      CouponDetailViewHolder localCouponDetailViewHolder;
      if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CouponDetailViewHolder))
      {
        localCouponDetailViewHolder = (CouponDetailViewHolder)paramView.getTag();
      }
      else
      {
        localCouponDetailViewHolder = new CouponDetailViewHolder(this.activity);
        paramView = this.inflater.inflate(R.layout.coupon_row_detail, null);
        localCouponDetailViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
        localCouponDetailViewHolder.title = ((TextView)paramView.findViewById(R.id.item_title));
        localCouponDetailViewHolder.merchant = ((TextView)paramView.findViewById(R.id.coupon_merchant));
        localCouponDetailViewHolder.usage = ((TextView)paramView.findViewById(R.id.item_label));
        localCouponDetailViewHolder.note = ((TextView)paramView.findViewById(R.id.coupon_note));
        localCouponDetailViewHolder.firstAction = ((TextView)paramView.findViewById(R.id.coupon_first_action));
        localCouponDetailViewHolder.secondAction = ((TextView)paramView.findViewById(R.id.coupon_second_action));
        localCouponDetailViewHolder.discount = ((TextView)paramView.findViewById(R.id.coupon_discount_text));
        paramView.setTag(localCouponDetailViewHolder);
      }
      // Discount and merchant are hidden for type 2; the merchant text is still set below, and the
      // types 1 and 3 path makes it visible again.
      localCouponDetailViewHolder.discount.setVisibility(View.GONE);
      localCouponDetailViewHolder.merchant.setVisibility(View.GONE);
      localCouponDetailViewHolder.title.setText(localCouponItem.title);
      localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_plain));
      if (localCouponItem.merchant != null)
        localCouponDetailViewHolder.merchant.setText(localCouponItem.merchant.getName());
      else
        localCouponDetailViewHolder.merchant.setText("");
      localCouponDetailViewHolder.usage.setText(String.format(this.activity.getResources().getString(R.string.coupon_usage), new Object[] { localCouponItem.usedCount, localCouponItem.totalCount }));
      if ((localCouponItem.note != null) && (!localCouponItem.note.equals("")))
        localCouponDetailViewHolder.note.setText(localCouponItem.note);
      else
        localCouponDetailViewHolder.note.setText("");
      // These listeners reach the same targets as the types 1 and 3 path: the first action opens
      // the detail and the second shows the code.
      localCouponDetailViewHolder.firstAction.setOnClickListener(new CouponThirdActionListener(this, localCouponItem));
      localCouponDetailViewHolder.secondAction.setOnClickListener(new CouponFourthActionListener(this, localCouponItem));
      break;
    }
    default:
      break;
    }
    // This is either the recycled view or the newly inflated one, whichever the chosen branch
    // used.
    return paramView;
  }
}
