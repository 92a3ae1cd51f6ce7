/*
 * Shows search result categories as grid cells, each with a type title and its result count, and
 * highlights the cell at selectPosition. Every getView call inflates a new view and ignores
 * convertView, so a cell that is not selected always starts from the layout's default look.
 * setSelectPosition only stores the index; the highlight changes when the cells are next drawn.
 */
package com.huawei.phone.tm.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.search.SearchResultModel;
import com.huawei.phone.tm.R;

import java.util.List;

/**
 * search adapter
 */
public class SearchGridAdapter extends BaseAdapter {

	List<SearchResultModel> mSearchResultList;
	Context mContext;
	/**
	 * Index of the highlighted cell; it defaults to 0, so the first category is highlighted at
	 * first.
	 */
	int selectPosition = 0;

	public SearchGridAdapter(List<SearchResultModel> searchResultList,
			Context context) {
		mSearchResultList = searchResultList;
		mContext = context;
	}

	public int getCount() {
		return mSearchResultList.size();
	}

	public void clear() {
		// Empties the caller's own list, because the adapter keeps the reference passed to its
		// constructor.
		mSearchResultList.clear();
	}

	public Object getItem(int item) {
		return mSearchResultList.get(item);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, final View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.search_grid_item, null);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.layout = (LinearLayout) view.findViewById(R.id.layout_item);
		viewHolder.title = (TextView) view.findViewById(R.id.tv_title);
		viewHolder.title.setText(mSearchResultList.get(position).getType());
		viewHolder.num = (TextView) view.findViewById(R.id.tv_num);
		// The count is turned into text by string concatenation; passing an int directly to
		// setText would be read as a resource ID.
		viewHolder.num.setText(mSearchResultList.get(position).getCount() + "");
		// Only the selected cell gets the highlighted background and white title. The others need
		// no reset because their views are newly inflated.
		if (selectPosition == position ) {
			viewHolder.layout.setBackgroundResource(R.drawable.search_title_on);
			viewHolder.title.setTextColor(Color.WHITE);
		}
		return view;
	}

	static class ViewHolder {
		LinearLayout layout;
		TextView title;

		TextView num;
	}

	/**
	 * SelectPosition
	 * 
	 * @param position
	 */
	public void setSelectPosition(int position) {
		this.selectPosition = position;
	}
}
