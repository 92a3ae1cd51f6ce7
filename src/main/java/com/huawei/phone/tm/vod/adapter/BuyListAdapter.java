/*
 * Backs a list of purchasable products. Each row shows a name, a formatted price, a collapsible
 * introduction and a checkbox that is on only for the row at mSelectPos. Rows whose type is "0"
 * take the monthly path, where the suffix comes from the charge mode. All other rows take the
 * time-based path, where the name comes from the price object type and the price field is
 * preferred according to isHeasUser. Amounts from getStrPrice are divided by 100 before
 * conversion, while amounts from getStrContentprice are converted as they are. Every amount is
 * prefixed with the configured money text.
 */
package com.huawei.phone.tm.vod.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.provider.TvServiceProvider;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.CommonDateUtil;

import java.util.ArrayList;

public class BuyListAdapter extends BaseAdapter
{
	private static final String TAG = null;
	private ArrayList<Product> mBuyList;
	static class ViewHolder
	{
		ImageView mProductSelect;
		TextView mProductNameTxt;
		TextView mBuyMoney;
		TextView mMoreInfo;
		TextView mProInfoTextView;
		LinearLayout mProInfo;
	}

	private LayoutInflater inflater;
	private TvServiceProviderR5 mTvServiceProvider;
	/**
	 * Row drawn with the checked box. It defaults to 0, so the first row starts selected, and it
	 * is not checked against the list size. Callers must call notifyDataSetChanged after changing
	 * it.
	 */
	private int mSelectPos = 0;

	/**
	 * Swaps which of the two price fields setTimePrice tries first.
	 */
	private boolean isHeasUser = false;
	/**
	 * Set from the constructor's flag. When true, series and episode suffixes are dropped, and
	 * charge mode "10" shows a day count instead of "/Bundle".
	 */
	private boolean isLive = false;
	private Activity mActivity;
	/**
	 * @return the mSelectPos
	 */
	public int getmSelectPos()
	{
		return mSelectPos;
	}

	/**
	 * @param mSelectPos
	 *            the mSelectPos to set
	 */
	public void setmSelectPos(final int mSelectPos)
	{
		this.mSelectPos = mSelectPos;
	}

	/**
	 * Leaves isLive and isHeasUser false and the three content fields null. Time-based prices
	 * therefore get no series or episode suffix, because fatherVodId is empty.
	 */
	public BuyListAdapter(final Activity mActivity, final ArrayList<Product> mBuyList)
	{
		this.mActivity = mActivity;
		this.inflater = LayoutInflater.from(mActivity);
		this.mBuyList = mBuyList;
	}

	/**
	 * When fatherVodId equals a product's content id, the price is labelled per series; any other
	 * non-empty id is labelled per episode.
	 */
	private String fatherVodId;
	private String contentId;
	private String contentName;

	public BuyListAdapter(final Activity mActivity, final ArrayList<Product> mBuyList,
			final boolean flag, final String fatherVodId, final String contentId,
			final String contentName, final boolean isHeasUser)
	{
		this.mActivity = mActivity;
		this.inflater = LayoutInflater.from(mActivity);
		this.mBuyList = mBuyList;
		this.isLive = flag;
		this.fatherVodId = fatherVodId;
		this.contentId = contentId;
		this.contentName = contentName;
		this.isHeasUser = isHeasUser;

	}

	@Override
	public int getCount()
	{
		// The list is stored by reference, so changes the caller makes appear after
		// notifyDataSetChanged, and a null list fails here.
		return mBuyList.size();
	}

	/**
	 * get id
	 * 
	 * @param position
	 *            pos
	 * @return id
	 */
	@Override
	public long getItemId(final int position)
	{
		return Long.valueOf(position);
	}

	@Override
	public Object getItem(final int position)
	{
		return mBuyList.get(position);
	}

	/**
	 * view
	 * 
	 * @param position
	 *            pos
	 * @param convertView
	 *            view
	 * @param parent
	 *            parent
	 */
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		// A fresh row is inflated on every call and convertView is ignored. An expanded info panel
		// therefore returns to the layout's default visibility whenever the row is redrawn.
		final View view = this.inflater.inflate(R.layout.buy_list_item, null);
		final ViewHolder holder = new ViewHolder();

		final Product mProduct = this.mBuyList.get(position);

		holder.mProductSelect = (ImageView) view.findViewById(R.id.buy_list_selected);
		holder.mProductNameTxt = (TextView) view.findViewById(R.id.product_item_name);
		holder.mBuyMoney = (TextView) view.findViewById(R.id.item_price);
		holder.mMoreInfo = (TextView) view.findViewById(R.id.more_info_btn);
		holder.mProInfoTextView = (TextView) view.findViewById(R.id.more_info_text);
		holder.mProInfo = (LinearLayout) view.findViewById(R.id.more_info);

		// A null product leaves the name and price at the layout's defaults, but the checkbox and
		// info toggle are still wired.
		if (mProduct != null)
		{

			setPriceName(holder, mProduct);
			
            if (!TextUtils.isEmpty(mProduct.getStrIntroduce()))
            {
            	holder.mProInfoTextView.setText(mProduct.getStrIntroduce());
            }
            else
            {
            	holder.mProInfoTextView.setText(R.string.unknown_string);
            }
		}

		if (this.mSelectPos == position)
		{
			holder.mProductSelect.setImageResource(R.drawable.checkbox_on);
		}
		else
		{
			holder.mProductSelect.setImageResource(R.drawable.checkbox_off);
		}

		// The listener captures this row's holder, so each toggle flips only its own panel and
		// swaps the arrow between up and down to match.
		holder.mMoreInfo.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				if (View.GONE == holder.mProInfo.getVisibility())
				{
					holder.mProInfo.setVisibility(View.VISIBLE);
					holder.mMoreInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, BuyListAdapter.this.mActivity.getResources().getDrawable(R.drawable.more_arrow_up), null);
				}
				else
				{
					holder.mProInfo.setVisibility(View.GONE);
					holder.mMoreInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, BuyListAdapter.this.mActivity.getResources().getDrawable(R.drawable.more_arrow_down), null);
				}

			}

		});

		// Makes the arrow match the panel's starting visibility before any click.
		if (View.GONE == holder.mProInfo.getVisibility())
		{
			holder.mMoreInfo.setCompoundDrawablesWithIntrinsicBounds(null, null,mActivity.getResources().getDrawable(R.drawable.more_arrow_down), null);
		}
		else
		{
			holder.mMoreInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getResources().getDrawable(R.drawable.more_arrow_up), null);
		}

		holder.mProInfo.setClickable(false);
		return view;
	}

	/**
	 * Handles type "0" rows. An empty name or price shows the unknown string instead of
	 * formatting.
	 */
	private void setMouthPriceName(final ViewHolder holder, final Product mProduct)
	{
		if (!TextUtils.isEmpty(mProduct.getStrName()))
		{
			holder.mProductNameTxt.setText(mProduct.getStrName());
		}
		else
		{
			holder.mProductNameTxt.setText(R.string.unknown_string);
		}

		if (!TextUtils.isEmpty(mProduct.getStrPrice()))
		{
			setAutoPrice(holder, mProduct);
		}
		else
		{
			holder.mBuyMoney.setText(R.string.unknown_string);
		}
	}
	
	/**
	 * Amount = price / 100 passed to getConverPrice, with the money text in front. The suffix
	 * comes from the charge mode: empty or "0" gives per month, "18" per day, "19" per week, "13"
	 * a slash, the period length and per months, "20" the same with per weeks, and "10" either the
	 * period with per days when live or "/Bundle" otherwise. For example, price "300", mode "13"
	 * and period 3 give money + converted "3.0" + "/3" + per months. Any other mode sets no text,
	 * and a non-numeric price makes Double.valueOf throw NumberFormatException.
	 */
	private void setAutoPrice(final ViewHolder viewHolder, final Product mProduct)
    {

        if (TextUtils.isEmpty(mProduct.getChargeMode()))
        {
            viewHolder.mBuyMoney.setText(ConfigDataUtil.getInstance().getConfig().getMoney() +  
                    CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
                            mProduct.getStrPrice()) / 100 ))
                    + ConfigDataUtil.getInstance().getConfig().getPerMonth());
            Log.e(TAG,"apek BuyList mProduct.getContenttype 1= " + mProduct.getStrType());
        }
        else
        {
            if (mProduct.getChargeMode().equals("0"))
            {
                Log.e(TAG,"apek BuyList mProduct.getContenttype 2= " + mProduct.getStrType());
                viewHolder.mBuyMoney.setText(ConfigDataUtil.getInstance().getConfig().getMoney() +
                        CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
                                mProduct.getStrPrice()) / 100))
                        + ConfigDataUtil.getInstance().getConfig().getPerMonth());
            }
            else if (mProduct.getChargeMode().equals("18"))
            {
                Log.e(TAG,"apek BuyList mProduct.getContenttype 3= " + mProduct.getStrType());
                viewHolder.mBuyMoney.setText(ConfigDataUtil.getInstance().getConfig().getMoney() +
                        CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
                                mProduct.getStrPrice()) / 100))
                        + ConfigDataUtil.getInstance().getConfig().getPerDay());
            }
            else if (mProduct.getChargeMode().equals("19"))
            {
                Log.e(TAG,"apek BuyList mProduct.getContenttype 4= " + mProduct.getStrType());
                viewHolder.mBuyMoney.setText(ConfigDataUtil.getInstance().getConfig().getMoney() + 
                        CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
                                mProduct.getStrPrice()) / 100))
                        + ConfigDataUtil.getInstance().getConfig().getPerWeek());
            }
            else if (mProduct.getChargeMode().equals("10"))
            {
                Log.e(TAG,"apek BuyList mProduct.getContenttype 5= " + mProduct.getContenttype());
                Log.e(TAG,"apek BuyList mProduct.getContenttype 5 isLive= " + isLive);
                if (isLive)
                {
                    viewHolder.mBuyMoney.setText(ConfigDataUtil.getInstance().getConfig().getMoney() + 
                            CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
                                    mProduct.getStrPrice()) / 100))
                            + "/" + mProduct.getPeriodLength() + ConfigDataUtil.getInstance().getConfig().getPerDays());
                }
                else
                {
                    viewHolder.mBuyMoney.setText(ConfigDataUtil.getInstance().getConfig().getMoney() + 
                            CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
                                    mProduct.getStrPrice()) / 100))
                            + "/Bundle");
                }
            }
            else if (mProduct.getChargeMode().equals("13"))
            {
                Log.e(TAG,"apek BuyList mProduct.getContenttype 6= " + mProduct.getStrType());
                viewHolder.mBuyMoney.setText(ConfigDataUtil.getInstance().getConfig().getMoney() + 
                        CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
                                mProduct.getStrPrice()) / 100))
                        + "/" + mProduct.getPeriodLength() + ConfigDataUtil.getInstance().getConfig().getPerMonths());
            }
            else if (mProduct.getChargeMode().equals("20"))
            {
                Log.e(TAG,"apek BuyList mProduct.getContenttype 7= " + mProduct.getStrType());
                viewHolder.mBuyMoney.setText(ConfigDataUtil.getInstance().getConfig().getMoney() + 
                        CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
                                mProduct.getStrPrice()) / 100))
                        + "/" + mProduct.getPeriodLength() + ConfigDataUtil.getInstance().getConfig().getPerWeeks());
            }
        }
    }

	/**
	 * Non-HESA users see the content price when it exists and fall back to the plain price. HESA
	 * users get the reverse order. When both are empty, the unknown string is shown.
	 */
	private void setTimePrice(final ViewHolder holder, final Product mProduct)
	{
		if (!isHeasUser)
		{

			if (!TextUtils.isEmpty(mProduct.getStrContentprice()))
			{
				holder.mBuyMoney.setText(getFormattedContentprice(mProduct, fatherVodId));
			}
			else if (!TextUtils.isEmpty(mProduct.getStrPrice()))
			{
				holder.mBuyMoney.setText(getFormattedPrice(mProduct, fatherVodId));
			}
			else
			{
				holder.mBuyMoney.setText(R.string.unknown_string);
			}
		}
		else
		{
			if (!TextUtils.isEmpty(mProduct.getStrPrice()))
			{
				holder.mBuyMoney.setText(getFormattedPrice(mProduct, fatherVodId));
			}
			else if (!TextUtils.isEmpty(mProduct.getStrContentprice()))
			{
				holder.mBuyMoney.setText(getFormattedContentprice(mProduct, fatherVodId));
			}
			else
			{
				holder.mBuyMoney.setText(R.string.unknown_string);
			}
		}
	}

	/**
	 * Price object types "2" and "3" show the product's own content name. Any other type, or null,
	 * shows the name passed to the constructor.
	 */
	private void setTimePriceName(final ViewHolder holder, final Product mProduct)
	{
		final String priceobjecttype = mProduct.getStrPriceObjectType();

		if (priceobjecttype != null && (priceobjecttype.equals("2") || priceobjecttype.equals("3")))
		{
			holder.mProductNameTxt.setText(mProduct.getContentname());
		}
		else
		{
			holder.mProductNameTxt.setText(this.contentName);
		}
		setTimePrice(holder, mProduct);
	}

	/**
	 * Only a type of exactly "0" counts as monthly. Null and every other value go to the
	 * time-based path.
	 */
	private void setPriceName(final ViewHolder holder, final Product mProduct)
	{
		final String tmpType = mProduct.getStrType();

		if (tmpType != null && tmpType.equals("0"))
		{
			setMouthPriceName(holder, mProduct);
		}
		else
		{
			setTimePriceName(holder, mProduct);
		}
	}

	/**
	 * Unlike getFormattedPrice, the amount is not divided by 100, so "4.5" is converted as 4.5. A
	 * null product yields an empty string.
	 */
	private String getFormattedContentprice(final Product product, final String fatherVodId)
	{
		String result = "";
		if (product != null)
		{
			if (!isLive)
			{
				// Both ids must be non-empty before a series or episode suffix is added; otherwise
				// only the money text and the amount remain.
				if (!TextUtils.isEmpty(product.getStrContentid()) && !TextUtils.isEmpty(fatherVodId))
				{
					if (product.getStrContentid().equals(fatherVodId))
					{
						result = ConfigDataUtil.getInstance().getConfig().getMoney() + 
								CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
										product.getStrContentprice())))
								+ ConfigDataUtil.getInstance().getConfig().getPerSeries();
					}
					else
					{
						result = ConfigDataUtil.getInstance().getConfig().getMoney() + 
								CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
										product.getStrContentprice())))
								+ ConfigDataUtil.getInstance().getConfig().getPerEpisode();
					}
				}
				else
				{
					result = ConfigDataUtil.getInstance().getConfig().getMoney()  +
							CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
									product.getStrContentprice())));
				}
			}
			else
			{
				result = ConfigDataUtil.getInstance().getConfig().getMoney() + 
						CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
								product.getStrContentprice())));
			}
		}

		return result;

	}

	/**
	 * The price is divided by 100, so "1250" gives 12.5. In every case the money text comes before
	 * the converted number.
	 */
	private String getFormattedPrice(final Product product, final String fatherVodId)
	{
		// The suffix rules are the same as in getFormattedContentprice, with live products and
		// missing ids both ending with no suffix. Only the scaling of the amount differs.
		String result = "";
		if (product != null)
		{
			if (!isLive)
			{
				if (!TextUtils.isEmpty(product.getStrContentid()) && !TextUtils.isEmpty(fatherVodId))
				{
					if (product.getStrContentid().equals(fatherVodId))
					{
						result = ConfigDataUtil.getInstance().getConfig().getMoney() +
								CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
								product.getStrPrice()) / 100))
								+ ConfigDataUtil.getInstance().getConfig().getPerSeries();
					}
					else
					{
						result = ConfigDataUtil.getInstance().getConfig().getMoney() +
								CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
								product.getStrPrice()) / 100))
								+ ConfigDataUtil.getInstance().getConfig().getPerEpisode();
					}
				}
				else
				{
					result = ConfigDataUtil.getInstance().getConfig().getMoney()  +
							CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
									product.getStrPrice()) / 100));
				}
			}
			else
			{
				result = ConfigDataUtil.getInstance().getConfig().getMoney()  +
						CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(
								product.getStrPrice()) / 100));
			}
		}
		return result;
	}

	/**
	 * @return the mTvServiceProvider
	 */
	public TvServiceProvider getmTvServiceProvider()
	{
		return this.mTvServiceProvider;
	}

	/**
	 * @param mTvServiceProvider
	 *            the mTvServiceProvider to set
	 */
	public void setmTvServiceProvider(final TvServiceProviderR5 mTvServiceProvider)
	{
		this.mTvServiceProvider = mTvServiceProvider;
	}
}
