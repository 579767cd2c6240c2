/*
 * Fills the commodity detail page from one CommodityDetailData object and wires up its tap
 * handlers. run first stores the actions, the image array and the related items on the page view
 * through its static setters. The listeners created here read those values back through the
 * matching getters only when they are tapped. Each section is then filled, shown or hidden from
 * the data. The progress view is hidden at the end whether or not data was present.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CommodityDetailPageView;

public final class CommodityDetailBinder implements Runnable
{
	/**
	 * The page whose widgets are filled. The listeners built here reach it through this field to
	 * read the stored actions and images.
	 */
	final CommodityDetailPageView view;
    /**
     * The data being bound. It may be null, and product may be null inside it, but shop, secondary
     * and merchant are dereferenced without checks.
     */
    final CommodityDetailData data;
    /**
     * Context for image loading, resource lookup and the action launches done by the listeners.
     */
    final Activity activity;

    public CommodityDetailBinder(CommodityDetailPageView view, CommodityDetailData data, Activity activity)
    {
        super();
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    /**
     * Makes no return and throws nothing of its own. When data is null it only hides the progress
     * view.
     */
    public final void run()
    {
        if (data != null)
        {
            // The setters come first because the checks below read the same values back through
            // getters, for example getImages on the image row and getPrimaryAction before the
            // primary button. A null product stores null for both its action and its images.
            CommodityDetailPageView.setPrimaryAction(view, data.product == null ? null : data.product.action);
            CommodityDetailPageView.setShopAction(view, data.shop.action);
            CommodityDetailPageView.setImages(view, data.product == null ? null : data.product.images);
            CommodityDetailPageView.setSecondaryAction(view, data.secondary.action);
            CommodityDetailPageView.setMerchantAction(view, data.merchant.action);

            // Stored before the related section, because RelatedItemAdapter pulls its list from
            // the view rather than taking it as an argument.
            CommodityDetailPageView.setRelatedItems(view, data.relatedItems);

            // Everything from the image to the share button depends on a product. Without one,
            // none of these widgets is touched.
            if (data.product != null)
            {
                // 图片
                if (CommodityDetailPageView.getImages(view).length > 0 && !CommodityDetailPageView.getImages(view)[0].equals(""))
                {
                    // The image is a square 95 percent of the screen width, computed in integers.
                    // For example, 1080 * 95 / 100 = 1026 pixels, which is used for the layout
                    // width, the height and the requested image size.
                    int val = CommodityDetailPageView.getActivity(view).screenWidth * 95 / 100;
                    CommodityDetailPageView.getImageView(view).getLayoutParams().width = val;
                    CommodityDetailPageView.getImageView(view).getLayoutParams().height = val;
                    // The URL is built for the 1026 by 1026 size in that example. The activity's
                    // default image shows until the download finishes.
                    CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, CommodityDetailPageView.getImages(view)[0], val, val), CommodityDetailPageView.getImageView(view), CommodityDetailPageView.getActivity(view).defaultImage, val, val, null, 0);
                    
                    // 添加图片点击
                    CommodityDetailPageView.getImageView(view).setOnClickListener(new AlbumClickListener(this));
                }

                // 标题
                if (!data.product.title.equals(""))
                {
                    // Empty strings leave the widget's existing text in place; they do not clear
                    // it. The same holds for the subtitle, the tag and the shop and merchant text
                    // fields.
                    CommodityDetailPageView.getTitleView(view).setText(data.product.title);
                }

                // 副标题
                if (!data.product.subtitle.equals(""))
                {
                    CommodityDetailPageView.getSubtitleView(view).setText(data.product.subtitle);
                }

                // 标签
                if (!data.product.tag.equals(""))
                {
                    CommodityDetailPageView.getTagView(view).setText(data.product.tag);
                }

                // 原价
                if (!data.product.originalPrice.equals(""))
                {
                    // The original price is shown only when it is non-empty.
                    CommodityDetailPageView.getOriginalPriceView(view).setVisibility(android.view.View.VISIBLE);
                    CommodityDetailPageView.getOriginalPriceView(view).setText(data.product.originalPrice);
                    // The strike-through flag is ORed into the paint's existing flags, so other
                    // paint flags are kept.
                    CommodityDetailPageView.getOriginalPriceView(view).getPaint().setFlags(CommodityDetailPageView.getOriginalPriceView(view).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                else
                {
                    // An empty price, sales or sale-time string hides its widget with GONE, so no
                    // empty row takes space in the layout.
                    CommodityDetailPageView.getOriginalPriceView(view).setVisibility(android.view.View.GONE);
                }

                // 现价
                if (!data.product.price.equals(""))
                {
                    CommodityDetailPageView.getPriceView(view).setVisibility(android.view.View.VISIBLE);
                    CommodityDetailPageView.getPriceView(view).setText(data.product.price);
                }
                else
                {
                    CommodityDetailPageView.getPriceView(view).setVisibility(android.view.View.GONE);
                }

                // 销量
                if (!data.product.sales.equals(""))
                {
                    CommodityDetailPageView.getSalesView(view).setVisibility(android.view.View.VISIBLE);
                    CommodityDetailPageView.getSalesView(view).setText(data.product.sales);
                }
                else
                {
                    CommodityDetailPageView.getSalesView(view).setVisibility(android.view.View.GONE);
                }

                // 开售时间
                if (!data.product.saleTime.equals(""))
                {
                    CommodityDetailPageView.getSaleTimeView(view).setVisibility(android.view.View.VISIBLE);
                    CommodityDetailPageView.getSaleTimeView(view).setText(data.product.saleTime);
                }
                else
                {
                    CommodityDetailPageView.getSaleTimeView(view).setVisibility(android.view.View.GONE);
                }

                // 主操作
                if (data.product.primaryButton != null && CommodityDetailPageView.getPrimaryAction(view) != null)
                {
                    // The button is set up only when both the button description and a primary
                    // action exist. If either is missing, the else below hides it.
                    if (data.product.primaryButton.visible)
                    {
                    	CommodityDetailPageView.getPrimaryButton(view).setVisibility(android.view.View.VISIBLE);
                    	CommodityDetailPageView.getPrimaryButton(view).setClickable(true);
                    	CommodityDetailPageView.getPrimaryButtonText(view).setText(data.product.primaryButton.text);
                        // A disabled button stays visible and clickable but gets the grey style,
                        // and no new click listener is attached here.
                        if (!data.product.primaryButton.disabled)
                        {
                            // Style 0, 1 and 2 map to the grey, orange and red backgrounds. Any
                            // other value keeps the button's current background.
                            switch (data.product.primaryButton.style)
                            {
                                case 0:
                                	CommodityDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.btn_style_grey);
                                    break;

                                case 1:
                                	CommodityDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.btn_style_orange);
                                    break;

                                case 2:
                                	CommodityDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.btn_style_red);
                                    break;
                            }
                        	// Tapping the button launches the primary action stored on the view by
                        	// the setter at the top of run.
                        	CommodityDetailPageView.getPrimaryButton(view).setOnClickListener(new PrimaryActionListener(this));
                        }
                        else
                        {
                        	CommodityDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.btn_style_grey);
                        }
                    }
                    else
                    {
                    	CommodityDetailPageView.getPrimaryButton(view).setVisibility(View.GONE);
                    }
                }
                else
                {
                	// Reached when primaryButton or the stored primary action is null.
                	CommodityDetailPageView.getPrimaryButton(view).setVisibility(View.GONE);
                }

                // 店铺区域
                if (data.shop.title.equals(""))
                {
                    // 店铺区域隐藏
                	CommodityDetailPageView.getShopLayout(view).setVisibility(View.GONE);
                }
                else
                {
                    // 店铺区域显示
                	CommodityDetailPageView.getShopLayout(view).setVisibility(View.VISIBLE);

                    // 标题
                    if (!data.shop.title.equals(""))
                    {
                    	// The shop title is already known to be non-empty here, because an empty
                    	// title took the branch that hides the shop layout.
                    	CommodityDetailPageView.getShopTitleView(view).setText(data.shop.title);
                    }

                    // 评价
                    if (!data.shop.rating.equals(""))
                    {
                    	CommodityDetailPageView.getShopRatingView(view).setText(data.shop.rating);
                    }

                    // 副标题
                    if (!data.shop.subtitle.equals(""))
                    {
                    	CommodityDetailPageView.getShopSubtitleView(view).setText(data.shop.subtitle);
                    }

                    // 操作事件
                    if (CommodityDetailPageView.getShopAction(view) != null)
                    {
                    	// SecondaryActionListener launches the stored shop action. The whole shop
                    	// layout is the tap target, and only when that action is non-null.
                    	CommodityDetailPageView.getShopLayout(view).setOnClickListener(new SecondaryActionListener(this));
                    }
                }

                // 次要操作
                if (data.secondary.button != null && CommodityDetailPageView.getSecondaryAction(view) != null)
                {
                    // Mirrors the primary button rules, using the secondary button description and
                    // the stored secondary action.
                    if (data.secondary.button.visible)
                    {
                    	CommodityDetailPageView.getSecondaryButton(view).setVisibility(View.VISIBLE);
                    	CommodityDetailPageView.getSecondaryButton(view).setClickable(true);
                    	CommodityDetailPageView.getSecondaryButtonText(view).setText(data.secondary.button.text);
                        if (!data.secondary.button.disabled)
                        {
                            // Uses the same style mapping: 0 is grey, 1 is orange, 2 is red, and
                            // any other value leaves the background unchanged.
                            switch (data.secondary.button.style)
                            {
                                case 0:
                                	CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.btn_style_grey);
                                    break;

                                case 1:
                                	CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.btn_style_orange);
                                    break;

                                case 2:
                                	CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.btn_style_red);
                                    break;
                            }
                        	// TertiaryActionListener launches the stored secondary action.
                        	CommodityDetailPageView.getSecondaryButton(view).setOnClickListener(new TertiaryActionListener(this));
                        }
                        else
                        {
                        	CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.btn_style_grey);
                        }
                    }
                    else
                    {
                    	CommodityDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
                    }
                }
                else
                {
                	CommodityDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
                }

                // 商家
                if (data.merchant.name.equals(""))
                {
                	// An empty merchant name hides the whole merchant section.
                	CommodityDetailPageView.getMerchantLayout(view).setVisibility(View.GONE);
                }
                else
                {
                	CommodityDetailPageView.getMerchantLayout(view).setVisibility(View.VISIBLE);
                    if (!data.merchant.iconUrl.equals(""))
                    {
                    	// 获取Icon可视实际大小
                        int val2 = AppUtils.dipToPxFloat(activity, (float)CommodityDetailPageView.getMerchantIconView(view).getWidth());
                        // The icon size passed to the URL builder comes from the icon view's
                        // current width run through AppUtils.dipToPxFloat.
                        CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, data.merchant.iconUrl, val2, val2), CommodityDetailPageView.getMerchantIconView(view), CommodityDetailPageView.getActivity(view).defaultImage, val2, val2, null, 0);
                    }

                    if (!data.merchant.name.equals(""))
                    {
                    	CommodityDetailPageView.getMerchantNameView(view).setText(data.merchant.name);
                    }

                    if (!data.merchant.logo.equals(""))
                    {
                        // 先查本地资源，没有再下载
                        int val3 = AppUtils.getDrawableId(CommodityDetailPageView.getActivity(view), data.merchant.logo);
                        // getDrawableId returning 0 means no bundled resource matches the logo
                        // name. In that case the logo string is used directly as a download URL,
                        // requested as png at the logo view's current size.
                        if (val3 == 0)
                        {
                        	CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity, data.merchant.logo, CommodityDetailPageView.getMerchantLogoView(view), CommodityDetailPageView.getActivity(view).defaultImage, CommodityDetailPageView.getMerchantLogoView(view).getWidth(), CommodityDetailPageView.getMerchantLogoView(view).getHeight(), "png", 1);
                        }
                        else
                        {
                        	// A non-zero id is a local drawable, which is set directly with no
                        	// download.
                        	CommodityDetailPageView.getMerchantLogoView(view).setImageResource(val3);
                        }
                    }

                    // 响应店铺点击
                    if (CommodityDetailPageView.getMerchantAction(view) != null)
                    {
                    	// ShopActionListener launches the stored merchant action when the merchant
                    	// click view is tapped.
                    	CommodityDetailPageView.getMerchantClickView(view).setOnClickListener(new ShopActionListener(this));
                    }

                }

                // The related row is hidden if the list is null or empty, or if its first item has
                // no image URL. The first item decides for the whole list.
                if (data.relatedItems == null || data.relatedItems.size() == 0 || ((RelatedItem)data.relatedItems.get(0)).imageUrl.equals("") == true)
                {
                	CommodityDetailPageView.getRelatedLayout(view).setVisibility(View.GONE);
                }
                else
                {
                	CommodityDetailPageView.getRelatedLayout(view).setVisibility(View.VISIBLE);
                	// The adapter reads the list stored by setRelatedItems above.
                	RelatedItemAdapter mAdapter = new RelatedItemAdapter(view, CommodityDetailPageView.getActivity(view));
                	CommodityDetailPageView.getRelatedListView(view).setAdapter(mAdapter);
                }
                
                // The share button is wired on every run that has a product, so ShareClickListener
                // can count on data.product being non-null.
                CommodityDetailPageView.getShareButton(view).setImageResource(R.drawable.detail_share);
                CommodityDetailPageView.getShareButton(view).setOnClickListener(new ShareClickListener(this));
            }
        }
		// This runs outside both null checks, so the progress view is hidden even when data is
		// null.
		CommodityDetailPageView.getActivity(view).hideProgress(CommodityDetailPageView.getProgressView(view));
    }
}
