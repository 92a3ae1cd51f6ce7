/*
 * Binds a list of Vod items to rows that each show a poster image and a name, reusing row views
 * through a tagged holder. When the item, its picture and the ImageFetcher are all present, the
 * poster URL and target view go to ImageFetcher; otherwise a default portrait drawable is shown. A
 * null list gives zero rows.
 */
package com.huawei.phone.tm.vod.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    private BaseActivity mContext;
    private ArrayList<Vod> vodList;
    private ImageFetcher mImageFetcher;
    private Bitmap mBitmap;

    public ImageAdapter(BaseActivity context, ArrayList<Vod> list, ImageFetcher mImageFetcher) {
        mContext = context;
        this.mImageFetcher = mImageFetcher;
        vodList = list;

    }

    public int getCount() {
        // A null list yields no rows, so the adapter can exist before data arrives.
        return (vodList == null ? 0 : vodList.size());
    }

    public Object getItem(int position) {
        return vodList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detail_bottom, null);
            holder.vodPicView = (ImageView) convertView.findViewById(R.id.detail_img);
            holder.vodNameView = (TextView) convertView.findViewById(R.id.detail_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Vod vod = vodList.get(position);
        // Any missing link (item, picture or fetcher) falls back to the default portrait, so a
        // recycled row never keeps a stale poster in that case.
        if (vod != null && vod.getmPicture() != null && mImageFetcher != null) {
            String mUrl = vod.getmPicture().getStrPoster();

            mImageFetcher.loadImage(mUrl, holder.vodPicView);
        } else {
            holder.vodPicView.setImageResource(R.drawable.bg_default_portait);
        }
        holder.vodPicView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image view's id is replaced by the row position on every bind, so on later binds
        // only the holder's direct reference reaches it, not R.id.detail_img.
        holder.vodPicView.setId(position);
        // The name is set only for a non-null item.
        if (vod != null) {
            holder.vodNameView.setText(vod.getmStrName());
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView vodPicView;
        private TextView vodNameView;
    }

}
