/*
 * Backs a single-choice list of levels taken from a key-to-label map. The keys are sorted and
 * shown in that order, each row displaying the label for its key and a radio button that is
 * checked only on the current position. The constructor builds the sorted key list and finds the
 * index of the given current key. Callers can later move the check with setCurrentPos or swap the
 * key list with setmLevelsList, and labels are still looked up in the original map. With a null or
 * empty map the key list stays null and the adapter reports zero rows.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class LevelsAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;

    /**
     * Index into mLevelsList of the checked row; it stays 0 when no key matches, so the first
     * sorted level is checked.
     */
    private int currentPos;

    private Map<String, String> levelsMap;

    private ArrayList<String> mLevelsList;

    public LevelsAdapter(Context context, Map<String, String> levels, String currentPosKey) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.levelsMap = levels;
        if (levels != null && !levels.isEmpty()) {
            Logger.d("LevelsAdapter", "mLevels:" + levels.toString());
            mLevelsList = new ArrayList<String>();
            /**
             * 对层级排序 
             */
            Object[] arrLevels = levels.keySet().toArray();
            // Keys sort by natural String order, which is lexicographic, so "10" comes before "2".
            Arrays.sort(arrLevels);
            boolean isNoDefaultValue = true;
            for (int i = 0; i < arrLevels.length; i++) {
                String key = String.valueOf(arrLevels[i]);
                Logger.d("LevelsAdapter", "counstruct() i:" + i + " key:" + key);
                mLevelsList.add(key);
                // Example: keys {"2","1","3"} with currentPosKey "3" sort to ["1","2","3"], so
                // currentPos becomes 2.
                if (isNoDefaultValue && !TextUtils.isEmpty(currentPosKey) && !TextUtils.isEmpty(key)
                        && String.valueOf(arrLevels[i]).equals(currentPosKey)) {
                    currentPos = i;
                    isNoDefaultValue = true;
                }
            }
        }
    }

    @Override
    public int getCount() {
        // Guards the null list left when the constructor received no levels.
        return mLevelsList != null ? mLevelsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mLevelsList.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.items, null);
            viewHolder = new ViewHolder();
            viewHolder.mTextView = (TextView) convertView.findViewById(R.id.list_text);
            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_button);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTextView.setText(getItemValue(position));
        // Each bound row is set checked or unchecked explicitly, so a recycled row never keeps a
        // stale check.
        if (currentPos == position) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }
        return convertView;
    }

    public String getItemValue(int position) {
        String result = "";
        // Returns an empty string when there are no levels; otherwise the label is null if the map
        // lacks the key, as after setmLevelsList with keys not in the map.
        if (mLevelsList == null || mLevelsList.isEmpty()) {
            return result;
        }
        result = levelsMap.get(mLevelsList.get(position));
        Logger.d("LevelsAdapter", "position=" + position + " key=" + mLevelsList.get(position) + " value=" + result);
        return result;
    }

    public String getItemValueByKey(String key) {
        // Gives an empty string only when the map is null; a key absent from the map yields null.
        return levelsMap != null ? levelsMap.get(key) : "";
    }

    private static class ViewHolder {
        private TextView mTextView;

        private RadioButton radioButton;
    }

    public ArrayList<String> getmLevelsList() {
        return mLevelsList;
    }

    public void setmLevelsList(ArrayList<String> mLevelsList) {
        this.mLevelsList = mLevelsList;
    }

    /**
     * Only records the index; the radio buttons change once the view is refreshed and getView runs
     * again.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;

    }

    public int getCurrentPos() {
        return currentPos;
    }
}
