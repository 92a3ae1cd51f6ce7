/*
 * Shows a dialog with the buy_success layout whose positive button passes each tap to a
 * DialogOnClick callback set through setClick.
 */
package com.huawei.phone.tm.buy.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.huawei.ott.tm.utils.DialogOnClick;
import com.huawei.phone.tm.R;

public class BuySuccessDialog extends Dialog
{
    private DialogOnClick click;

    private Button mBtnOK;

    /**
     * The theme is passed straight to Dialog.
     */
    public BuySuccessDialog(Context context, int theme)
    {
        super(context, theme);
    }

    /**
     * Must be called before the button is tapped, since the listener calls the callback with no
     * null check.
     */
    public void setClick(DialogOnClick click)
    {
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.buy_success);
        mBtnOK = (Button) findViewById(R.id.positiveButton);
        // The button exists only after setContentView, so the listener is attached here rather
        // than in the constructor.
        mBtnOK.setOnClickListener(clickBtnOKListener);
    }

    private View.OnClickListener clickBtnOKListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            click.DialogCilick();
        }
    };
}
