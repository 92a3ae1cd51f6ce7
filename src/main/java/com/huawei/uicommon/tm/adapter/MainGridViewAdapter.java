/*
 * Builds a fixed row of main tab views whose order comes from configuration. The configured tab
 * indices, at most five, pick each tab's normal image, selected image and title out of the
 * caller's full lists. The layout and view ids are static fields written by instance setters. They
 * must be set, for example on an instance from the no-arg constructor, before the data constructor
 * runs, because it inflates mLayoutId and looks up mImgId and mTvId for every tab. Since they are
 * static, values set on any instance apply to all. setFocus highlights one position and greys the
 * rest. getItemId and getPositionByIndex translate between grid position and configured tab index.
 */
package com.huawei.uicommon.tm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.utils.ConfigDataUtil;

import java.util.ArrayList;
import java.util.List;

public class MainGridViewAdapter extends BaseAdapter {

    private Context mContext;

    private View[] views;
    
    /**
     * Static, so shared by every instance and read by the constructor when it inflates each tab.
     */
    private static int mLayoutId;
    private static int mImgId;
    private static int mTvId;
    private static int mBgId;
    private static int mBgDrawable;
    private Config config = null;
    
    private String terminalType;
    private int[] selResId;
    private int[] picIds;
    private int[] textStrings;
    
    /**
     * Configured tab indices in display order: grid position i shows tab mTableIndex.get(i).
     */
    List<Integer> mTableIndex = new ArrayList<Integer>();
    
    public MainGridViewAdapter(){
        
    }

    
    /**
     * initTabIndexValue must run before coverList2Array, because mTableIndex sets both the array
     * lengths and which list entries are taken. Each list needs an entry at every configured
     * index, or get throws. For example, tabs "2" and "0" give mTableIndex [2, 0] and picIds
     * {tabImgList[2], tabImgList[0]}.
     */
    public MainGridViewAdapter(Context c, List<Integer> tabImgList, List<Integer> tabSelectedImgList, List<Integer> tabTitlesList, String terminalType) {
        this.mContext = c;
        this.terminalType = terminalType;
        config=ConfigDataUtil.getInstance().getConfig();
        initTabIndexValue();
        selResId = coverList2Array(selResId, tabSelectedImgList);
        picIds = coverList2Array(picIds, tabImgList);
        textStrings = coverList2Array(textStrings, tabTitlesList);
        // One prebuilt view per configured tab. getView hands these out instead of building new
        // ones.
        views = new View[picIds.length];
        for (int i = 0; i < picIds.length; i++) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View currentSelectView = inflater.inflate(mLayoutId, null);
            ImageView mImageview = (ImageView) currentSelectView.findViewById(mImgId);
            TextView textview = (TextView) currentSelectView.findViewById(mTvId);
            mImageview.setAdjustViewBounds(false);
            // textStrings holds string resource ids, so this is the setText(int) overload.
            textview.setText(textStrings[i]);
            views[i] = currentSelectView;
        }
        
    }    

    public void setmLayoutId(int layoutId) {
        this.mLayoutId = layoutId;
    }


    public void setmImgId(int imgId) {
        this.mImgId = imgId;
    }


    public void setmTvId(int tvId) {
        this.mTvId = tvId;
    }


    public void setmBgId(int bgId) {
        this.mBgId = bgId;
    }


    public void setmBgDrawable(int bgDrawable) {
        this.mBgDrawable = bgDrawable;
    }

    /**
     * Empty settings are skipped, so the tab count is the number of non-empty entries, from 0 to
     * 5. A non-numeric entry throws NumberFormatException.
     */
    private void initTabIndexValue() {
        if(!TextUtils.isEmpty(config.getUISetting().getMainTab1())) {
            mTableIndex.add(Integer.valueOf(config.getUISetting().getMainTab1()));
        }
        if(!TextUtils.isEmpty(config.getUISetting().getMainTab2())) {
            mTableIndex.add(Integer.valueOf(config.getUISetting().getMainTab2()));
        }
        if(!TextUtils.isEmpty(config.getUISetting().getMainTab3())) {
            mTableIndex.add(Integer.valueOf(config.getUISetting().getMainTab3()));
        }
        if(!TextUtils.isEmpty(config.getUISetting().getMainTab4())) {
            mTableIndex.add(Integer.valueOf(config.getUISetting().getMainTab4()));
        }
        if(!TextUtils.isEmpty(config.getUISetting().getMainTab5())) {
            mTableIndex.add(Integer.valueOf(config.getUISetting().getMainTab5()));
        }
    }
    /**
     * Only the matching index reads selResId, so a position outside the tab range leaves every tab
     * grey with no highlight. Version 0 gets a blue title color; any other version gets white.
     */
    public void setFocus(int position) {
        for (int i = 0; i < views.length; i++) {
            if (i != position) {
                setBackgroundImage(this.picIds[i],i,Color.GRAY,0);
            }

            else {
                int color=Color.WHITE;
                if(ConfigDataUtil.getInstance().getVersion()==0){
                    color=Color.parseColor("#3a9bf8");
                }
                setBackgroundImage(selResId[position],i,color,mBgDrawable);
            }
        }
    }
    
    /**
     * Scratch references overwritten on every setBackgroundImage call; they end up holding the
     * last tab's views.
     */
    ImageView mImageView;    
    Drawable mDraw;
    BitmapDrawable mBitmapDraw;
    Bitmap mBitMap;
    TextView mTextview;
    LinearLayout mRelativeLayout;
    
    /**
     * The drawable must be a BitmapDrawable or the cast throws. Only the two pad terminal types
     * change the container background, and unselected tabs pass 0, which clears it.
     */
    private void setBackgroundImage(int selectedId,int index,int color,int seletedResId) {
        mImageView = (ImageView) views[index].findViewById(mImgId);
        mDraw = mContext.getResources().getDrawable(selectedId);  
        mBitmapDraw = ((BitmapDrawable)mDraw);
        mBitMap = mBitmapDraw.getBitmap();
        mImageView.setImageBitmap(mBitMap);
        mTextview=(TextView)views[index].findViewById(mTvId);
        mRelativeLayout = (LinearLayout)views[index].findViewById(mBgId);
        if ("apad".equals(terminalType) || "apadC5X".equals(terminalType)) {
            mRelativeLayout.setBackgroundResource(seletedResId);
        }
        mTextview.setTextColor(color);
    }
    
    @Override
    public int getCount() {
        return this.picIds.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        
        // The id is the configured tab index rather than the position, so a click handler's id
        // names the tab. With mTableIndex [2, 0], position 1 gives id 0.
        return getIndexByPostion(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are prebuilt and kept for the adapter's lifetime. A supplied convertView is
        // returned only when it is this position's prebuilt view.
        View v = views[position];
        if (convertView != null && convertView == views[position]) {
            v = convertView;
        }
        return v;
    }

    private int[] coverList2Array(int[] resArray,List<Integer> list) {
        // Whatever array was passed in is ignored; a new array sized to the configured tab count
        // is returned.
        resArray = new int[this.mTableIndex.size()];
        for(int i=0;i<this.mTableIndex.size();i++){
            resArray[i] = list.get(this.mTableIndex.get(i));
        }
        return resArray;
    }
    
    /**
     * Positions 0 to 10 map through mTableIndex, and any other position returns -1. A position at
     * or past the tab count throws IndexOutOfBoundsException.
     */
    private int getIndexByPostion(int posion) {
        int tabIndex = -1;
        switch (posion) {
            case 0:
                tabIndex = this.mTableIndex.get(0);
                break;
            case 1:
                tabIndex = this.mTableIndex.get(1);
                break;
            case 2:
                tabIndex = this.mTableIndex.get(2);
                break;
            case 3:
                tabIndex = this.mTableIndex.get(3);
                break;
            case 4:
                tabIndex = this.mTableIndex.get(4);
                break;
            case 5:
                tabIndex = this.mTableIndex.get(5);
                break;
            case 6:
                tabIndex = this.mTableIndex.get(6);
                break;
            case 7:
                tabIndex = this.mTableIndex.get(7);
                break;
            case 8:
                tabIndex = this.mTableIndex.get(8);
                break;
            case 9:
                tabIndex = this.mTableIndex.get(9);
                break;
            case 10:
                tabIndex = this.mTableIndex.get(10);
                break;
        }
        return tabIndex;
    }
    
    /**
     * Linear scan that keeps the last match, so a duplicated index yields its later position; -1
     * means the tab is not configured. With [2, 0], index 2 gives 0.
     */
    public int getPositionByIndex(int Index) {
        int tabPosition = -1;
        for(int i=0;i<this.mTableIndex.size();i++){
            if(Index == this.mTableIndex.get(i)) {
                tabPosition = i;
            }

        }
        return tabPosition;
    }
}
