/*
 * Lets the user mail a report with the fixed text "play log" to one or more addresses. The address
 * field is filled from, and saved to, the mailaddress preferences, and sending builds a SendMail
 * from the mail settings in the config file. The send runs on a worker thread, which posts a
 * MAIL_SEND message with the result state to handler. handler then shows a success or failure
 * toast on the main thread.
 */
package com.huawei.phone.tm.more.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SendMail;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;

import java.util.HashMap;

public class ErrorReportActivity extends BaseActivity implements View.OnClickListener {
    private EditText adrEditText;
    private Button sendBtn;
    private Button backBtn;
    /**
     * Private preferences file that holds the last address typed; it is read at start and written
     * on every click.
     */
    private SharedPreferences sp = MyApplication.getContext().getSharedPreferences("mailaddress",
            Context.MODE_PRIVATE);
    private static final String SUCCESS = "success";
    private static final String FAIL = "failed";
    private static final String TAG = ErrorReportActivity.class.getName();
    private static final String MAIL_ADDRESS = "mailaddress";
    private static final String MAIL_CONTENT = "play log";
    private static final int MAIL_SEND = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_error);
        initView();
    }

    @Override
    public boolean isInitImageCache() {
        return false;
    }

    void initView() {
        adrEditText = (EditText) findViewById(R.id.more_adr);
        sendBtn = (Button) findViewById(R.id.more_send);
        backBtn = (Button) findViewById(R.id.back_btn);
        // Only a stored, non-empty address is put into the field; otherwise the field keeps its
        // layout content.
        String adrStr = sp.getString(MAIL_ADDRESS, null);
        if (adrStr != null && adrStr.length() != 0) {
            adrEditText.setText(adrStr);
        }
        backBtn.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // Saved before the switch, so both back and send keep the trimmed address. commit writes
        // it synchronously on the main thread.
        sp.edit().putString(MAIL_ADDRESS, adrEditText.getText().toString().trim()).commit();
        switch (resId) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.more_send:
                Logger.i(TAG, "start send mail===>");
                sendMail();
                break;
            default:
                break;
        }
    }

    private void sendMail() {
        Config cfg = ConfigDataUtil.getConfigFromFile();
        String mailFromStr = cfg.getMailLogConfig().getMailFrom().trim();
        String adrStr = adrEditText.getText().toString();
        String[] sendtos;
        // Semicolons take priority over commas: "a;b,c" gives "a" and "b,c", while "a,b" gives "a"
        // and "b". Only the single-address case is trimmed.
        if (adrStr.contains(";")) {
            sendtos = adrStr.split(";");
        } else if (adrStr.contains(",")) {
            sendtos = adrStr.split(",");
        } else {
            sendtos = new String[] { adrStr.trim() };
        }

        // The configured sender address fills three arguments, and the fixed "play log" text fills
        // the last two.
        final SendMail sm = new SendMail(cfg.getMailLogConfig().getSmtpServer().trim(),
                mailFromStr, mailFromStr, mailFromStr, cfg.getMailLogConfig().getMailPwd(),
                sendtos, MAIL_CONTENT, MAIL_CONTENT);

        // The send runs off the main thread, and its result reaches the screen only through
        // handler.
        new Thread() {
            public void run() {
                HashMap res = null;
                try {
                    res = sm.send();
                } catch (Exception e) {
                    Logger.e(TAG, "send fail===>", e);
                    e.printStackTrace();
                }
                // The result defaults to FAIL, which remains when send throws or returns null;
                // otherwise the map's state entry replaces it.
                Message msg = new Message();
                msg.what = MAIL_SEND;
                msg.obj = FAIL;
                if (res != null) {
                    msg.obj = res.get("state");
                }
                handler.sendMessage(msg);
            };
        }.start();

    }

    /**
     * Created on the main thread, so the toast is shown there. Only an exact "success" or "failed"
     * state shows a toast; any other value, null included, is ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (MAIL_SEND == msg.what) {
                if (SUCCESS.equals(msg.obj)) {
                    showMessageToast(getResources().getString(R.string.report)
                            + getResources().getString(R.string.success));
                } else if (FAIL.equals(msg.obj)) {
                    showMessageToast(getResources().getString(R.string.report)
                            + getResources().getString(R.string.fail));
                }
            }
        }
    };

}
