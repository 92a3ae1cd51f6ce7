/*
 * Binds PackageContent entries to item_vod_purchased_mypackages rows showing the package name, an
 * end time formatted by DateUtil.formatPurchasedTime and a synopsis prefixed with a string
 * resource. Rows reuse their views through a ViewHolder stored in the view's tag.
 */
package com.huawei.phone.tm.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.PackageContent;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

/**
 * 类简述：我的租放 一级页面列表adapter
 */
public class VodPurchasedCategorylistAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Read directly by position; a null list gives zero rows.
	 */
	private ArrayList<PackageContent> list = null;

	long preTimeStamp = -1;

	/**
	 * 构造函数
	 * 
	 * @param context 上下文对象
	 * @param categoryList 选中分类列表
	 */
	public VodPurchasedCategorylistAdapter(Context context,
			ArrayList<PackageContent> categoryList) {
		this.context = context;
		this.list = categoryList;
	}

	/**
	 * 影视剧主AdapterView相关的ViewHolder
	 */
	class ViewHolder {
		/**
		 * 包名
		 */
		private TextView Name;
		/**
		 * 过期时间
		 */
		private TextView EndTime;
		/**
		 * 简括
		 */
		private TextView Synopsys;
	}

	/** 数据集合内容总数 */
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	/** @return int 下标 */
	@Override
	public Object getItem(int position) {
		// Returns the position, not the package entry.
		return position;
	}

	/** @return long 下标 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/** @return View 视图对象 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_vod_purchased_mypackages, null);
			holder.Name = (TextView) convertView
					.findViewById(R.id.mypackage_name);
			holder.EndTime = (TextView) convertView
					.findViewById(R.id.available_tilltime);
			holder.Synopsys = (TextView) convertView
					.findViewById(R.id.mypackage_synopsys);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PackageContent packageContent = list.get(position);
		//don't fill in packages without a name or named FX or FOX Movies
		if(packageContent.getName()==null||
				packageContent.getName().equals("FX")||packageContent.getName().equals("FOX Movies")){
			// The row is returned without setting any of its text views.
			return convertView;
		}
		if (packageContent.getName() != null) {
			holder.Name.setText(packageContent.getName());
		}
		
		String tmp = "";
		// Without an introduction the synopsis shows only the prefix resource.
		if (packageContent.getIntroduce() != null) {
			tmp = context.getResources().getString(R.string.purchase_synopsys)
					+ packageContent.getIntroduce();
		}else{
			tmp = context.getResources().getString(R.string.purchase_synopsys);
		}
		// The end-time view is written only when an end time exists.
		if (packageContent.getEndtime()!=null){
			holder.EndTime.setText(DateUtil.formatPurchasedTime(packageContent.getEndtime()));
		}
		holder.Synopsys.setText(tmp);

		return convertView;
	}

}
