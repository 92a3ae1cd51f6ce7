/*
 * Shows a wall of favourite VOD posters, each with an image, a name, a charge marker and an
 * optional delete icon. getView binds each Vod's poster bitmap and name and shows the charge
 * marker when the converted price is above zero, a step it skips when ConfigDataUtil reports
 * version 1. Delete icons appear after setDelete(true) and a refresh. The adapter handles icon
 * clicks itself: the icon's tag carries the row position, and onClick records it, stores that Vod
 * in mVod1 and passes it to the FavoriteDeleteListener. That listener must be set with
 * setmFavoriteListener before any icon can be tapped.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.CommonDateUtil;

import java.util.ArrayList;

/**
 * 
 * 海报墙的适配器
 * 
 */
public class PlanarPosterWallAdapter extends BaseAdapter implements View.OnClickListener {
    private static final String TAG = PlanarPosterWallAdapter.class.getName();

    /**
     * Set only in the constructor; when true, getView leaves the charge marker's visibility
     * untouched.
     */
    private boolean isC5xProvider = false;

    public ArrayList<Bitmap> mPosterImgList;

    public ArrayList<String> mPosterNameList;

    public ArrayList<Vod> favoritesVodList;

    private FavoriteDeleteListener mFavoriteListener;

    /**
     * Index of the last tapped delete icon, also settable by the caller; getView's parameter of
     * the same name shadows it.
     */
    private int position = 0;

    //删除按钮显示或隐藏
    private boolean mIsDeleteIconVisibility;
    //当前点击的项的索引
    public int mOperateItemIndex;

    /**
     * Vod of the last tapped delete icon, the one reported to the listener; getView uses a local
     * of the same name and leaves this field alone.
     */
    private Vod mVod1;

    static final class ViewHolder {
        protected ImageView mPosterImg;

        protected TextView mPosterName;

        protected ImageView mDeleteIcon;
        
        private ImageView chargeImg;
    }

    private Context mContext;

    public PlanarPosterWallAdapter(Context context, ArrayList<Vod> favoritesVodList) {
        super();
        if (1 == ConfigDataUtil.getInstance().getVersion()) {
            isC5xProvider = true;
        }
        mContext = context;
        this.favoritesVodList = favoritesVodList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        return favoritesVodList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the Vod; callers read favoritesVodList at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.more_planar_post_layout, null);
            viewHolder.mPosterImg = (ImageView) convertView.findViewById(R.id.poster_img);
            viewHolder.mPosterName = (TextView) convertView.findViewById(R.id.poster_text);
            viewHolder.mDeleteIcon = (ImageView) convertView.findViewById(R.id.poster_delete_img);
            viewHolder.chargeImg = (ImageView) convertView.findViewById(R.id.is_movie_charge);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Resetting the poster first means a recycled row shows the default image rather than
            // the previous title's bitmap.
            viewHolder.mPosterImg.setImageResource(R.drawable.bg_default_portait);
        }
        // Tagged before any early return, so onClick can read the row index from whichever icon it
        // receives.
        viewHolder.mDeleteIcon.setTag(position);

        Bitmap mBitmap = null;
        if (null == favoritesVodList || favoritesVodList.isEmpty()) {
            viewHolder.mDeleteIcon.setOnClickListener(this);
            return convertView;
        }
        Vod mVod1 = favoritesVodList.get(position);
        if (mVod1 == null) {
            // A null entry gets only the unknown-name label; the poster, charge marker and delete
            // icon stay as the recycled row last had them.
            viewHolder.mPosterName.setText(R.string.unknown_string);
            return convertView;
        }
        mBitmap = mVod1.getmPostImage();
        if (null != mBitmap) {
            viewHolder.mPosterImg.setImageBitmap(mBitmap);
        } else {
            viewHolder.mPosterImg.setImageResource(R.drawable.bg_default_portait);
        }
        if (!TextUtils.isEmpty(mVod1.getmStrName())) {
            viewHolder.mPosterName.setText(mVod1.getmStrName());
        } else {
            viewHolder.mPosterName.setText(R.string.unknown_string);
        }
        if (!isC5xProvider) {
            // The price passes through getConverPrice and then converStringToDouble; a result at
            // or below zero hides the marker, so a free title shows none.
            String converPrice = CommonDateUtil.getConverPrice(mVod1.getmStrPrice());
            if (CommonDateUtil.converStringToDouble(converPrice) <= 0) {
                viewHolder.chargeImg.setVisibility(View.GONE);
            }else{                
                viewHolder.chargeImg.setVisibility(View.VISIBLE);
            }
        }
        // Applied on every bind, so after setDelete and a refresh every visible row shows or hides
        // its icon together.
        if (mIsDeleteIconVisibility) {
            viewHolder.mDeleteIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mDeleteIcon.setVisibility(View.GONE);
        }
        viewHolder.mDeleteIcon.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer stored in getView; mOperateItemIndex and position receive the
        // same index.
        mOperateItemIndex = (Integer) (v.getTag());
        Logger.d(TAG, "deleted index：" + mOperateItemIndex);

        position = (Integer) (v.getTag());
        mVod1 = favoritesVodList.get(position);
        // Throws NullPointerException if no listener was set through setmFavoriteListener.
        mFavoriteListener.onDeleteListener(mVod1);

    }

    public void setFavoritesVodList(ArrayList<Vod> favoritesVodList) {
        this.favoritesVodList = favoritesVodList;
    }

    public boolean isDelete() {
        return mIsDeleteIconVisibility;
    }

    /**
     * Only stores the flag; the icons change on the next bind.
     */
    public void setDelete(boolean isDelete) {
        this.mIsDeleteIconVisibility = isDelete;
    }

    public Vod getmVod1() {
        return mVod1;
    }

    public void setmVod1(Vod mVod1) {
        this.mVod1 = mVod1;
    }

    public FavoriteDeleteListener getmFavoriteListener() {
        return mFavoriteListener;
    }

    public void setmFavoriteListener(FavoriteDeleteListener mFavoriteListener) {
        this.mFavoriteListener = mFavoriteListener;
    }

}
