/*
 * Feeds a gallery that seems endless. getCount reports Integer.MAX_VALUE and each position wraps
 * onto the backing list by modulo, so the items repeat as the user scrolls. getView makes one
 * ImageView per recycled view, sized by getGalleryWith, and fills it from the item. An ImageView
 * item is returned as is, an Integer is a drawable resource, and any other item is cast to Vod,
 * whose picture is loaded through the ImageFetcher over a placeholder. updateImage matches a
 * fetched bitmap to its item through the overridable getStrID and setBitmap methods.
 */
package com.huawei.uicommon.tm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.uicommon.tm.view.AutoGallery;

import java.util.ArrayList;
import java.util.List;

public class AutoGalleryAdapter<T> extends BaseAdapter {

    private Context mContext;
    private List<T> mObjectList;
    private ImageFetcher mImageFetcher;
    private int defaultHorizRecomResId;
    
    /**
     * A null list becomes an empty one, so getObjectsSize and updateList can call size() and
     * clear() without a null check. categoryId is not kept.
     */
    public AutoGalleryAdapter(Context context, List<T> objectList,int defaultHorizRecomResId, ImageFetcher imageFetcher, int categoryId) {
        this.mContext = context;
        this.defaultHorizRecomResId = defaultHorizRecomResId;
        this.mImageFetcher = imageFetcher;
        if(objectList == null){
            this.mObjectList = new ArrayList<T>();
        }else{
            this.mObjectList = objectList;
        }     
    }

    public void updateList(List<T> objectList) {
        // The held list is cleared before the swap, unless the same list is passed again. On null
        // the adapter keeps that same list object, now empty.
        if (objectList != this.mObjectList) {
            this.mObjectList.clear();
        }
        if(objectList == null){
            this.mObjectList.clear();
        }else{
            this.mObjectList = objectList;
        }
        notifyDataSetChanged();
    }
    
    /**
     * In this class these methods return defaults or do nothing. updateImage and getView call
     * setBitmap, getStrID and getGalleryWith, so they behave differently only when overridden.
     */
    public Bitmap getBitmap(T object){
        return null;
    }
        
    public void setBitmap(T object, Bitmap bitmap) {
        
    }
    
    /**
     * getView uses this value as the width of each newly built item view, so here that width is 0.
     */
    public int getGalleryWith(){
        return 0;
    }
    
    public void setGalleryWith(int w){
        
    }
    
    /**
     * Finds the first item whose getStrID parses to spID, hands it the bitmap, refreshes once and
     * stops. A non-numeric ID throws NumberFormatException. With the default "0", spID 0 matches
     * the item at index 0.
     */
    public void updateImage(Bitmap bitmap, int spID){
        for(int i = 0; i < mObjectList.size(); i++){
            T object = mObjectList.get(i);
            int specialID = Integer.valueOf(getStrID(object));
            if (specialID == spID) {               
                setBitmap(object, bitmap);
                notifyDataSetChanged();
                break;
            }
        }
    }
    
    /**
     * Does nothing when no fetcher was given.
     */
    public void setImageFetcherSize(int w, int h){
        if(mImageFetcher != null){
            mImageFetcher.setImageSize(w, h);
        }
    }
    
   
    public String getStrID(T object){
        return "0";
    }
    
    public int getObjectsSize(){
        return this.mObjectList.size();
    }
    
    @Override
    public int getCount() { 
        // The gallery never reaches an end. With an empty list, getItem returns null and getView
        // returns a blank view for every position.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        if(this.mObjectList == null || this.mObjectList.isEmpty()){
            return null;
        }else{
            // For example, with 3 items, position 7 maps to 7 % 3 = 1.
            return this.mObjectList.get(position % this.mObjectList.size());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    private static class ViewHolder {
        private ImageView image;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new view gets width getGalleryWith() and parent height. Its holder rides in the tag so
        // that recycled views skip the setup.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = new ImageView(this.mContext);
            viewHolder.image = (ImageView)convertView;
            viewHolder.image.setAdjustViewBounds(true);
            viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.image.setLayoutParams(new AutoGallery.LayoutParams(getGalleryWith(), 
                    ViewGroup.LayoutParams.MATCH_PARENT));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        if(this.mObjectList == null || this.mObjectList.isEmpty()){
            return convertView;
        }else{
            Object item = this.mObjectList.get(position % this.mObjectList.size());
            // An ImageView item is returned directly instead of convertView, so the recycled view
            // goes unused for that position.
            if (item instanceof ImageView) {
                return (ImageView)item;
            }else if (item instanceof Integer) {
                viewHolder.image.setImageResource((Integer)item);
            }else {
                // The placeholder is set first so a recycled view does not keep showing a previous
                // item's image while the new one loads. An item that is not a Vod throws
                // ClassCastException here.
                Vod mVod = (Vod)getItem(position);
                viewHolder.image.setImageResource(defaultHorizRecomResId);
                if (mVod != null && mVod.getmPicture() != null) {                  
                    mImageFetcher.loadImage(mVod.getmPicture().getStrAd(), viewHolder.image);
                }
            }
            return convertView;
        }
      
        
    }
    
}
