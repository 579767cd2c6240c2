package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.MyCouponActivity;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter
{
    final MyCouponActivity activity;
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

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CouponItem localCouponItem = (CouponItem)this.coupons.get(paramInt);
    switch (localCouponItem.type)
    {
    case 1:
    case 3:
    {
      if (localCouponItem.state == 0)
      {
        CouponViewHolder localCouponViewHolder;
        if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CouponViewHolder))
        {
          localCouponViewHolder = (CouponViewHolder)paramView.getTag();
        }
        else
        {
          localCouponViewHolder = new CouponViewHolder(this.activity);
          paramView = this.inflater.inflate(2130903141, null);
          localCouponViewHolder.icon = ((ImageView)paramView.findViewById(2131362050));
          localCouponViewHolder.title = ((TextView)paramView.findViewById(2131362008));
          localCouponViewHolder.merchant = ((TextView)paramView.findViewById(2131362133));
          localCouponViewHolder.discount = ((TextView)paramView.findViewById(2131361976));
          localCouponViewHolder.validity = ((TextView)paramView.findViewById(2131362132));
          paramView.setTag(localCouponViewHolder);
        }
        localCouponViewHolder.title.setText(localCouponItem.title);
        if (localCouponItem.merchant != null)
          localCouponViewHolder.merchant.setText(localCouponItem.merchant.getName());
        else
          localCouponViewHolder.merchant.setText("");
        if (localCouponItem.discount != null)
        {
          localCouponViewHolder.discount.setVisibility(View.VISIBLE);
          localCouponViewHolder.discount.setText(String.format(this.activity.getResources().getString(2131165670), new Object[] { localCouponItem.discount.value }));
        }
        else
        {
          localCouponViewHolder.discount.setVisibility(View.GONE);
        }
        if (localCouponItem.hasPeriod)
          localCouponViewHolder.validity.setText(this.context.getResources().getString(2131165669) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
        else
          localCouponViewHolder.validity.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
        if (localCouponItem.type == 1)
          localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
        else if (localCouponItem.type == 3)
          localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
        break;
      }
      CouponDetailViewHolder localCouponDetailViewHolder;
      if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CouponDetailViewHolder))
      {
        localCouponDetailViewHolder = (CouponDetailViewHolder)paramView.getTag();
      }
      else
      {
        localCouponDetailViewHolder = new CouponDetailViewHolder(this.activity);
        paramView = this.inflater.inflate(2130903142, null);
        localCouponDetailViewHolder.icon = ((ImageView)paramView.findViewById(2131362050));
        localCouponDetailViewHolder.title = ((TextView)paramView.findViewById(2131362008));
        localCouponDetailViewHolder.merchant = ((TextView)paramView.findViewById(2131362133));
        localCouponDetailViewHolder.usage = ((TextView)paramView.findViewById(2131361976));
        localCouponDetailViewHolder.note = ((TextView)paramView.findViewById(2131362135));
        localCouponDetailViewHolder.firstAction = ((TextView)paramView.findViewById(2131362137));
        localCouponDetailViewHolder.secondAction = ((TextView)paramView.findViewById(2131362136));
        localCouponDetailViewHolder.discount = ((TextView)paramView.findViewById(2131362134));
        paramView.setTag(localCouponDetailViewHolder);
      }
      // A row that showed a used type-2 coupon has its merchant hidden.
      localCouponDetailViewHolder.merchant.setVisibility(View.VISIBLE);
      localCouponDetailViewHolder.title.setText(localCouponItem.title);
      if (localCouponItem.type == 1)
        localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
      else if (localCouponItem.type == 3)
        localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
      if (localCouponItem.merchant != null)
        localCouponDetailViewHolder.merchant.setText(localCouponItem.merchant.getName());
      else
        localCouponDetailViewHolder.merchant.setText("");
      localCouponDetailViewHolder.usage.setText(String.format(this.activity.getResources().getString(2131165680), new Object[] { localCouponItem.usedCount, localCouponItem.totalCount }));
      if ((localCouponItem.note != null) && (!localCouponItem.note.equals("")))
        localCouponDetailViewHolder.note.setText(localCouponItem.note);
      else
        localCouponDetailViewHolder.note.setText("");
      if (localCouponItem.discount != null)
      {
        localCouponDetailViewHolder.discount.setVisibility(View.VISIBLE);
        localCouponDetailViewHolder.discount.setText(String.format(this.activity.getResources().getString(2131165670), new Object[] { localCouponItem.discount.value }));
      }
      else
      {
        localCouponDetailViewHolder.discount.setVisibility(View.GONE);
      }
      localCouponDetailViewHolder.firstAction.setOnClickListener(new CouponFirstActionListener(this, localCouponItem));
      localCouponDetailViewHolder.secondAction.setOnClickListener(new CouponSecondActionListener(this, localCouponItem));
      break;
    }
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
          paramView = this.inflater.inflate(2130903140, null);
          localCouponCompactViewHolder.icon = ((ImageView)paramView.findViewById(2131362050));
          localCouponCompactViewHolder.title = ((TextView)paramView.findViewById(2131362008));
          localCouponCompactViewHolder.validity = ((TextView)paramView.findViewById(2131362132));
          paramView.setTag(localCouponCompactViewHolder);
        }
        localCouponCompactViewHolder.title.setText(localCouponItem.title);
        localCouponCompactViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
        if (localCouponItem.hasPeriod)
        {
          localCouponCompactViewHolder.validity.setText(this.context.getResources().getString(2131165669) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
          break;
        }
        localCouponCompactViewHolder.validity.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
        break;
      }
      CouponDetailViewHolder localCouponDetailViewHolder;
      if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CouponDetailViewHolder))
      {
        localCouponDetailViewHolder = (CouponDetailViewHolder)paramView.getTag();
      }
      else
      {
        localCouponDetailViewHolder = new CouponDetailViewHolder(this.activity);
        paramView = this.inflater.inflate(2130903142, null);
        localCouponDetailViewHolder.icon = ((ImageView)paramView.findViewById(2131362050));
        localCouponDetailViewHolder.title = ((TextView)paramView.findViewById(2131362008));
        localCouponDetailViewHolder.merchant = ((TextView)paramView.findViewById(2131362133));
        localCouponDetailViewHolder.usage = ((TextView)paramView.findViewById(2131361976));
        localCouponDetailViewHolder.note = ((TextView)paramView.findViewById(2131362135));
        localCouponDetailViewHolder.firstAction = ((TextView)paramView.findViewById(2131362137));
        localCouponDetailViewHolder.secondAction = ((TextView)paramView.findViewById(2131362136));
        localCouponDetailViewHolder.discount = ((TextView)paramView.findViewById(2131362134));
        paramView.setTag(localCouponDetailViewHolder);
      }
      localCouponDetailViewHolder.discount.setVisibility(View.GONE);
      localCouponDetailViewHolder.merchant.setVisibility(View.GONE);
      localCouponDetailViewHolder.title.setText(localCouponItem.title);
      localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
      if (localCouponItem.merchant != null)
        localCouponDetailViewHolder.merchant.setText(localCouponItem.merchant.getName());
      else
        localCouponDetailViewHolder.merchant.setText("");
      localCouponDetailViewHolder.usage.setText(String.format(this.activity.getResources().getString(2131165680), new Object[] { localCouponItem.usedCount, localCouponItem.totalCount }));
      if ((localCouponItem.note != null) && (!localCouponItem.note.equals("")))
        localCouponDetailViewHolder.note.setText(localCouponItem.note);
      else
        localCouponDetailViewHolder.note.setText("");
      localCouponDetailViewHolder.firstAction.setOnClickListener(new CouponThirdActionListener(this, localCouponItem));
      localCouponDetailViewHolder.secondAction.setOnClickListener(new CouponFourthActionListener(this, localCouponItem));
      break;
    }
    default:
      break;
    }
    return paramView;
  }
}
