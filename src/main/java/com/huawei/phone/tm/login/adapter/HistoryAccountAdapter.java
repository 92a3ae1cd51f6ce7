/*
 * Lists UserInfo entries in login_history_item rows and shows each user name. Each row's
 * history_delete button reports the row's position through DeleteAccount. The adapter removes
 * nothing itself; removing the entry and refreshing the list is left to the listener.
 */
package com.huawei.phone.tm.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.phone.tm.R;

import java.util.List;

/**
 * The accounts logged in before, each row with its name and a delete button.
 */
public class HistoryAccountAdapter extends BaseAdapter
{
    /** Told the position whose delete button was pressed. */
    public interface DeleteAccount
    {
        void deleteAccount(int i);
    }

    private List<UserInfo> userInfoList;

    private Context context;

    private DeleteAccount deleteAccount;

    public HistoryAccountAdapter(List<UserInfo> userInfoList, Context context)
    {
        this.userInfoList = userInfoList;
        this.context = context;
    }

    public void setDeleteAccount(DeleteAccount deleteAccount)
    {
        this.deleteAccount = deleteAccount;
    }

    @Override
    public int getCount()
    {
        // There is no null guard, so the list given to the constructor must not be null.
        return userInfoList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return userInfoList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.login_history_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(userInfoList.get(position).getUserName());
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it was first built for. setDeleteAccount must have been called
        // before any delete button is pressed, or the click throws NullPointerException.
        convertView.findViewById(R.id.history_delete).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                deleteAccount.deleteAccount(position);
            }
        });
        return convertView;
    }
}
