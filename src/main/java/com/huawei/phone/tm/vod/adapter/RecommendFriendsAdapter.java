/*
 * Shows friends as rows with name, mobile number, head image and a checkbox. The checked state
 * sits in a map from row position to Boolean, set all false by init and exposed through
 * getSeletcListMap so callers can read or change selections. getView only reads the map to set
 * each checkbox. The map is static, so every instance shares it, and each new adapter or init call
 * replaces it for all of them.
 */
package com.huawei.phone.tm.vod.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.vo.personal.Friend;
import com.huawei.phone.tm.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFriendsAdapter extends BaseAdapter {
    private Context mContext;
    private List<Friend> mFriendList;
    /**
     * Friend at the position bound most recently; it is overwritten on each getView, which reads
     * the list directly afterwards.
     */
    private Friend friend;
    private ViewHolder viewHolder;

    public static class ViewHolder {
        private TextView mFriendName;
        private TextView mFriendNumber;
        private ImageView mFriendHead;
        public CheckBox mFriendSelect;
    }

    /**
     * Keys are row positions 0..size-1, and each value is that row's checked state.
     */
    private static Map<Integer, Boolean> isSelected;

    public RecommendFriendsAdapter(Context context, List<Friend> lstFriend) {
        mContext = context;
        mFriendList = lstFriend;
        init();

    }

    /**
     * Rebuilds the map with one false entry per friend, so calling it again clears every
     * selection. It must be rerun whenever the list changes size, because getView unboxes the
     * value stored for each position.
     */
    @SuppressLint("UseSparseArrays")
    public void init() {
        isSelected = new HashMap<Integer, Boolean>();

        for (int i = 0; i < mFriendList.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public Map<Integer, Boolean> getSeletcListMap() {
        return isSelected;
    }

    @Override
    public int getCount() {
        return mFriendList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFriendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list must be non-null and hold an entry at every position, since getCount and this
        // lookup read it directly.
        friend = mFriendList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.friend_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mFriendHead = (ImageView) convertView.findViewById(R.id.friend_head_image);
            viewHolder.mFriendName = (TextView) convertView.findViewById(R.id.friend_name);
            viewHolder.mFriendNumber = (TextView) convertView.findViewById(R.id.friend_phone_number);
            viewHolder.mFriendSelect = (CheckBox) convertView.findViewById(R.id.friend_list_selected);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Missing name or number falls back to the unknown string, so no text is left blank.
        if (null != mFriendList.get(position)) {
            if (mFriendList.get(position).getName() != null) {
                viewHolder.mFriendName.setText(mFriendList.get(position).getName());
            } else {
                viewHolder.mFriendName.setText(R.string.unknown_string);
            }
            if (mFriendList.get(position).getMobileNumber() != null) {
                viewHolder.mFriendNumber.setText(mFriendList.get(position).getMobileNumber());
            } else {
                viewHolder.mFriendNumber.setText(R.string.unknown_string);
            }
            // The head image is the friend's bitmap when present; otherwise the default image.
            if (mFriendList.get(position).getImage() != null) {
                if (mFriendList.get(position).getBitmap() != null) {
                    viewHolder.mFriendHead.setImageBitmap(mFriendList.get(position).getBitmap());
                } else {
                    viewHolder.mFriendHead.setImageResource(R.drawable.my_personal_bg);
                }
            } else {
                viewHolder.mFriendHead.setImageResource(R.drawable.my_personal_bg);
            }
            // The checkbox mirrors the shared map, so a recycled row never keeps another friend's
            // checked state.
            viewHolder.mFriendSelect.setChecked(isSelected.get(position));
        }
        return convertView;
    }

}
