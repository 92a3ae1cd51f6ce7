/*
 * Lists the current billing services, each row showing a service description and its charge with
 * the configured currency in front. Rows reuse a ViewHolder kept in the view tag, and
 * setMcurrentList can replace the whole list later.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Service;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.StringUtil;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

/**
 * @ClassName:CurrentBillingAdapter<br/>
 * @Description:当前计费Adapter<br/>
 */
public class CurrentBillingAdapter extends BaseAdapter
{
	private Context mContext = null;
	/**
	 * Replaced by the constructor's argument, so an empty starting list matters only until then.
	 */
	private ArrayList<Service> mcurrentList = new ArrayList<Service>();

	public CurrentBillingAdapter(Context billingActivity,
			ArrayList<Service> servie)
	{
		super();
		this.mContext = billingActivity;
		mcurrentList = servie;
	}

	/**
	 * Swaps only the list reference. The rows show the new list after notifyDataSetChanged.
	 */
	public void setMcurrentList(ArrayList<Service> servie)
	{
		mcurrentList = servie;
	}

	@Override
	public int getCount()
	{
		return mcurrentList.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return mcurrentList.get(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (view == null)
		{
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_billing_current, null);
			holder.mName = (TextView) view
					.findViewById(R.id.current_billing_name);
			holder.mPrice = (TextView) view
					.findViewById(R.id.current_billing_price);
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) view.getTag();
		}
		Service tempService = mcurrentList.get(position);
		if (!mcurrentList.isEmpty() && (tempService != null)
				&& !"".equals(tempService))
		{
			// A null description leaves the name view as it was.
			if (tempService.getServiceDescription() != null)
			{
				holder.mName.setText(tempService.getServiceDescription());
			}
			// The charge string is parsed as a double and formatted by MoneyFormat, with a space
			// after the currency. A missing charge clears the price so that a recycled row does
			// not show the previous service's amount.
			if (tempService.getServiceCharges() != null)
			{
				holder.mPrice
						.setText(ConfigDataUtil.getInstance().getConfig().getMoney()
								+ " "
								+ StringUtil.MoneyFormat(Double
										.parseDouble(tempService
												.getServiceCharges())));
			}
			else
			{
				holder.mPrice.setText(null);
			}
		}

		return view;
	}

	private static class ViewHolder
	{
		private TextView mName;
		private TextView mPrice;

	}
}
