/*
 * Supplies a list view with one text row per category string, painting the row at the selected
 * index in a fixed highlight colour and every other row white. The category list and the selected
 * index are set from outside through the setters. Neither setter refreshes the view, so callers
 * must call notifyDataSetChanged afterwards.
 */
package com.huawei.phone.tm.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.phone.tm.R;

import java.util.ArrayList;

public class TvCategoryAdapter extends BaseAdapter{
    
  private static final String TAG = TvCategoryAdapter.class.getName();

  private Context mContext;
  
  /**
   * Stays null until setmCategoryList is called, and getCount and getItem read it without a check,
   * so a list must be set before the adapter is attached to a view.
   */
  private ArrayList<String> mCategoryList=null;
  
  /**
   * Starts at 0, so the first row is highlighted until another index is set.
   */
  private int mSelectPos=0;
  
  /**
   * Cached in each row's tag so that recycled rows skip the findViewById lookups.
   */
  static class ViewHolder 
  {
      TextView mCategoryBtn;
      
      ImageView mImageView;
  }
  
  public TvCategoryAdapter(Context mContext) 
  {
    super();
    this.mContext = mContext;
  }

  public ArrayList<String> getmCategoryList() 
  {
    return mCategoryList;
  }
  
  public void setmCategoryList(ArrayList<String> mCategoryList) 
  {
    this.mCategoryList = mCategoryList;
  }
  
  public int getmSelectPos() {
    return mSelectPos;
  }

  public void setmSelectPos(int mSelectPos) {
    this.mSelectPos = mSelectPos;
  }
  
  @Override
  public int getCount()
  {
    return mCategoryList.size();
  }

  @Override
  public Object getItem(int position)
  {
    return mCategoryList.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The position doubles as the row ID, so IDs shift whenever the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder mViewHolder;
    
    if(convertView==null)
    {
        mViewHolder = new ViewHolder();

        LayoutInflater mLayoutInflater=LayoutInflater.from(mContext);
        
        convertView=mLayoutInflater.inflate(R.layout.tv_category_item,null);
        
        mViewHolder.mCategoryBtn=(TextView)convertView.findViewById(R.id.tv_item_category_btn);    
        
        mViewHolder.mImageView=(ImageView)convertView.findViewById(R.id.tv_item_category_img);
        
        convertView.setTag(mViewHolder);
        
    } else 
    {
      mViewHolder = (ViewHolder) convertView.getTag();
    }
    
    
    mViewHolder.mCategoryBtn.setText(mCategoryList.get(position));
    
    Log.i(TAG, "Apek category = "+mCategoryList.get(position));
    
    // Both colours are assigned on every bind because a recycled row may still carry the highlight
    // from the position it showed before.
    if(this.mSelectPos==position)
    {
        mViewHolder.mCategoryBtn.setTextColor(Color.rgb(83, 187, 234));
    } else {
        mViewHolder.mCategoryBtn.setTextColor(Color.WHITE);
    }
    
    return convertView;
  }
}
