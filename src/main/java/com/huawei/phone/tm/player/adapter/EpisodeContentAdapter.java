/*
 * Shows one page of episode buttons labelled "Ep NN" for the tab chosen through EpisodeTabAdapter;
 * mtabIndex picks the page and mShowCount, truncated to int, is the page size. A label turns white
 * when mChildVodList holds an episode whose sitcom number equals the label's number, and stays
 * gray otherwise. The button matching mChooseNum is drawn selected and disabled. Clicking an
 * episode that is in the list marks it chosen, redraws the page and posts message -8001 with the
 * episode number to the handler.
 */
package com.huawei.phone.tm.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

public class EpisodeContentAdapter extends BaseAdapter
{
    private Context mContext;

    private int mCount;

    private int mtabIndex = 0;

    private int chooseIndex; // 选中的list的第几项

    private int mTotal; // 剧集的总个数

    private LayoutInflater mInflater;

    private float mShowCount;

    private Handler mhandler;

    private String mChooseNum = "1";

    private int mGvTabNum = 1;

    private ArrayList<Vod> mChildVodList;

    private int childIndex = 0;

    private static final String TAG = null;

    static class ViewHolder
    {
        public Button btn;
    }

    private ViewHolder viewHolder;

    public EpisodeContentAdapter(Context context, int total, int count,
        float showCount, Handler handler, ArrayList<Vod> mChildvodList)
    {
        mContext = context;
        mTotal = total;
        mInflater = LayoutInflater.from(mContext);
        mShowCount = showCount;
        mhandler = handler;
        mChildVodList = mChildvodList;
    }

    @Override
    public int getCount()
    {
        // With total 25 and page size 10, mGvTabNum is 3 and the last page (index 2) gets 25 % 10
        // = 5 buttons while the other pages get 10. With total 20 the remainder is 0, so each page
        // gets a full 10. A total below the page size, e.g. 7, returns 7. A page size below 1
        // truncates to 0 and divides by zero.
        mGvTabNum = mTotal / (int)mShowCount + 1;// 分集标签页数
        return mTotal >= (int)mShowCount ? (mtabIndex == (mGvTabNum - 1) && mTotal
            % (int)mShowCount != 0 ? mTotal % (int)mShowCount
            : (int)mShowCount) : mTotal;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.vod_episode_content_item, null);
            viewHolder = new ViewHolder();
            viewHolder.btn = (Button)convertView.findViewById(R.id.episode_content_item);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        Log.e(TAG, "mtabIndex apek" + index);
        // The tag holds the zero-based episode index across all pages, e.g. tab 1, page size 10,
        // cell 3 gives 13, while text is "14".
        viewHolder.btn.setTag(mtabIndex * (int)mShowCount + index);
        final String text =
            String.valueOf((index + 1) + (mtabIndex * (int)mShowCount));
        // Pads single digits, so episode 7 reads "Ep 07" and episode 14 reads "Ep 14".
        if (Integer.parseInt(text) < 10)
        {
            viewHolder.btn.setText("Ep 0" + text);
        }
        else
        {
            viewHolder.btn.setText("Ep " + text);
        }

        // mChooseNum starts as "1", so episode 1 is drawn selected until another is chosen. The
        // selected button is disabled so it cannot be picked again.
        if (mChooseNum.equals(text)) // 选中项的背景
        {
            viewHolder.btn.setBackgroundResource(R.drawable.attend_do_on);
            viewHolder.btn.setClickable(false);
            viewHolder.btn.setEnabled(false);
        }
        else
        {
            viewHolder.btn.setBackgroundResource(R.drawable.atten_do);
            viewHolder.btn.setClickable(true);
            viewHolder.btn.setEnabled(true);
        }

        viewHolder.btn.setTextColor(Color.GRAY);
        // Scans the whole child list for each cell and compares the unpadded number with
        // getmStrSitcomnum by exact string equality.
        for (int i = 0; i < mChildVodList.size(); i++)
        {
            if (text.equals(mChildVodList.get(i).getmStrSitcomnum()))
            {
                viewHolder.btn.setTextColor(Color.WHITE);
                break;
            }
        }

        viewHolder.btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                for (int i = 0; i < mChildVodList.size(); i++)
                {
                    if (text.equals(mChildVodList.get(i).getmStrSitcomnum()))
                    {
                        // childIndex comes from the matched sitcom number, which equals text. A
                        // button with no matching episode does nothing when clicked.
                        childIndex =
                            Integer.parseInt(mChildVodList.get(i).getmStrSitcomnum());
                        // Setting the choice and redrawing before the message is posted moves the
                        // selected background to this button at once.
                        setmChooseNum(childIndex + "");
                        notifyDataSetChanged();
                        // tell the player which episode was chosen
                        mhandler.sendMessage(mhandler.obtainMessage(
                            -8001, childIndex));
                        break;
                    }
                }
            }
        });

        return convertView;
    }

    public void setmCount(int mCount)
    {
        this.mCount = mCount;
    }

    /**
     * Only stores the page; callers must call notifyDataSetChanged afterwards, as
     * EpisodeTabAdapter does.
     */
    public void setMtabIndex(int mtabIndex)
    {
        this.mtabIndex = mtabIndex;
    }

    public void setChooseIndex(int chooseIndex)
    {
        this.chooseIndex = chooseIndex;
    }

    public void setmChooseNum(String mChooseNum)
    {
        this.mChooseNum = mChooseNum;
    }

}
