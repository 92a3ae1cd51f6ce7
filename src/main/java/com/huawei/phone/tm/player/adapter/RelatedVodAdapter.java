/*
 * Lists related VOD items as cells holding a poster and a name. A missing poster bitmap falls back
 * to a default portrait drawable, and every poster is stretched to fill its view.
 */
package com.huawei.phone.tm.player.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.vod.adapter.ImageAdapter;

import java.util.ArrayList;

public class RelatedVodAdapter extends ImageAdapter
{
    private ArrayList<Vod> vodList;

    private Activity instance;

    private Bitmap mBitmap;

    public RelatedVodAdapter(Activity context, ArrayList<Vod> vodList)
    {
        // The list goes to the parent and is also kept here for getCount and getView.
        super(null, vodList, null);
        this.vodList = vodList;
        this.instance = context;
    }

    /**
     * Changes only this class's reference and does not notify, so callers must call
     * notifyDataSetChanged. What the parent received in the constructor stays as it was.
     */
    public void resetVodList(ArrayList<Vod> vodList)
    {
        this.vodList = vodList;
    }

    public int getCount()
    {
        // A null list counts as empty.
        return vodList == null ? 0 : vodList.size();
    }

    public Object getItem(int position)
    {
        // No range check; it relies on callers staying below getCount.
        return vodList.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView,
             ViewGroup parent)
    {
        // The view holder is created with a new cell and kept in its tag, so recycled cells skip
        // the findViewById lookups.
        ImageViewHolder holder = null;
        if (convertView == null)
        {
            holder = new ImageViewHolder();
            convertView =
                LayoutInflater.from(instance).inflate(R.layout.item_detail_bottom,
                    null);
            holder.vodPicView = (ImageView)convertView.findViewById(R.id.detail_img);
            holder.vodNameView = (TextView)convertView.findViewById(R.id.detail_text);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ImageViewHolder)convertView.getTag();
        }

        Vod vod = vodList.get(position);

        // mBitmap is overwritten on each bind and ends up holding the poster of the last cell
        // drawn.
        mBitmap = vod.getmPostImage();
        if (mBitmap != null)
        {
            holder.vodPicView.setImageBitmap(mBitmap);
        }
        else
        {
            holder.vodPicView.setImageResource(R.drawable.bg_default_portait);
        }
        holder.vodPicView.setScaleType(
                ImageView.ScaleType.FIT_XY);

        // The poster view's id becomes its index, e.g. the first cell's image gets id 0.
        holder.vodPicView.setId(position);
        holder.vodNameView.setText(vod.getmStrName());
        return convertView;
    }

    class ImageViewHolder
    {
        private TextView vodNameView;

        private ImageView vodPicView;
    }
}
