package com.huawei.phone.tm.virtualremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.phone.tm.R;

import java.util.List;

public class VirtualRemoteActivity extends Activity implements SensorEventListener {
    ConsumerIrManager _mCIR;
    AlertDialog RemotePatternDialog;
    private Button backBtn;
    private CheckBox gestureTogless;
    private Sensor accelerometer;
    private SensorManager sensorManager;
    private float x, y, z;
    private float speed ;
    private static final int SHAKE_THRESHOLD = 425;
    private static final String TAG = null;
    Vibrator _Vibe;
    int _RemoteChecked = 0;
    private float last_x, last_y, last_z;
    private boolean initialized = false;
    private long lastUpdate = 0;
    private String gestureCheck;



    final CharSequence[] _RemoteType = {"Remote 1", "Remote 2"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_virtual_remote);
        _mCIR = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        _Vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        //get gesture status from Preference.
        SharedPreferences getGesture= MyApplication.getContext().getSharedPreferences("GestureStatus",Context.MODE_PRIVATE);
        // An unset status reads as an empty string, which onResume and showMenu treat the same as
        // "1".
        gestureCheck=getGesture.getString("status","");

        //get accelerometer sensor
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // This registers even when gestures are off; onResume then unregisters when the status is
        // "0".
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void back(View view) {
        super.onBackPressed();
    }
    public void gestureTogle(View view) {
        // Is the toggle on?
        boolean on = ((CompoundButton) view).isChecked();

        if (on) {
            //set gesture status on in shared preference.
            SharedPreferences preferences1= MyApplication.getContext().getSharedPreferences("GestureStatus",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1=preferences1.edit();
            // clear() removes every other key stored under "GestureStatus", not just "status".
            editor1.clear();
            editor1.putString("status","1");
            // commit() writes synchronously so the restarted activity reads the new value in
            // onCreate.
            editor1.commit();
        } else {
            sensorManager.unregisterListener(this);
            //set gesture status off in shared preference.
            SharedPreferences preferences= MyApplication.getContext().getSharedPreferences("GestureStatus",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.clear();
            editor.putString("status", "0");
            editor.commit();
        }
        //restart Activity for resume gesture function.
        Intent intent = getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        RemotePatternDialog.dismiss();
        finish();
        startActivity(intent);
    }


    public void showMenu(View view) {
        AlertDialog.Builder _RemoteTypeBuilder = new AlertDialog.Builder(this);
        TextView title = new TextView(this.getBaseContext());
        title.setText("Choose Remote");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setPadding(0, 10, 0, 10);
        title.setHeight(200);
        title.setTextColor(Color.WHITE);
        _RemoteTypeBuilder.setCustomTitle(title);
        RemotePatternDialog = _RemoteTypeBuilder.create();

        LayoutInflater _Inflator = getLayoutInflater();
        View v = _Inflator.inflate(R.layout.activity_virtual_remote_popup, null);
        RemotePatternDialog.setView(v);
        RemotePatternDialog.show();

       //set toggle state from preference.
        gestureTogless=(CheckBox)v.findViewById(R.id.gestureTogle);
        // An unset status shows the toggle checked, matching onResume, which listens for gestures
        // in that case.
        if (gestureCheck.equals("1"))
        {
            gestureTogless.setChecked(true);

        }
        else if(gestureCheck.equals("0"))
        {
           gestureTogless.setChecked(false);

        }
        else
        {
            gestureTogless.setChecked(true);
        }
    }

    public void SelectIRRemotePattern(View v) {
        // Any content description other than "Pattern1" selects the second pattern set.
        if (v.getContentDescription().equals("Pattern1")) {
            _RemoteChecked = 0;
        } else {
            _RemoteChecked = 1;
        }
        RemotePatternDialog.dismiss();
    }

    public void IRBtnClick(View v) {
        int pattern[] = null;
        // The last entry whose Id matches wins; with no match pattern stays null and nothing is
        // transmitted.
        for (MenuConfigValue _Obj : MenuConfigValue.getMenus()) {
            if (v.getContentDescription().equals(_Obj.Id)) {
                if (_RemoteChecked == 0) {
                    pattern = _Obj.Pattern1;
                } else {
                    pattern = _Obj.Pattern2;
                }
            }
        }
        transmitIR(pattern);
    }

    //get and check current data that's send by sensor and detect any hand gesture.
    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor mSensor = event.sensor;
        if (mSensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            x = event.values[0];
            y = event.values[1];
            z = event.values[2];

            long curTime = System.currentTimeMillis();
            // Readings closer than 100 ms to the previous accepted one are dropped, which also
            // keeps diffTime above zero in the division.
            if ((curTime - lastUpdate) > 100) {
                long diffTime = (curTime - lastUpdate);
                lastUpdate = curTime;

                // Speed scales the change in summed axes per millisecond by 10000, so a sum change
                // of 5 over 120 ms gives about 417 and stays below the threshold, while the same
                // change over 100 ms would give 500.
                speed = Math.abs(x + y + z - last_x - last_y - last_z) / diffTime * 10000;
                //only a fast enough movement counts as a gesture.
                if (speed > SHAKE_THRESHOLD) {
                    // Must run before last_x, last_y and last_z are overwritten below, because it
                    // compares them against the current reading.
                    getAccelerometer(event);
                }

                last_x = x;
                last_y = y;
                last_z = z;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void getAccelerometer(SensorEvent event) {

        // get all the hand gesture data for motion.
        List<MenuConfigValue> value = MenuConfigValue.getMenus();
        int pattern[] = null;
        // The first shake only seeds the previous values, so pattern stays null and transmitIR
        // sends nothing.
        if (!initialized) {
            last_x = x;
            last_y = y;
            last_z = z;
            initialized = true;
        } else {
            // The deltas are previous minus current, so a negative value means that axis reading
            // rose.
            float vx_x = (last_x - x);
            float vy_y = (last_y - y);
            float vz_z = (last_z - z);

            //if hand get down which is negative value, less than -10 and less than y value because sometime we also shake my hand in y axis
            if (vx_x < -10 && vx_x < (vy_y)) {
                //if it is on RemoteChecked 0 then use pattern1 which is set in MenuConfigValue
                if (_RemoteChecked == 0) {
                    // These fixed positions in MenuConfigValue.getMenus() require the list to hold
                    // at least 20 entries in a stable order; reordering it changes which code a
                    // gesture sends.
                    pattern = value.get(14).Pattern1;
                } else {
                    pattern = value.get(14).Pattern2;
                }
                //make it blank after transmit the hand gesture.
                last_x = 0;
            }
            else
            //if hand get up which is positive value, greater than 10 and greater than y value because sometime we also shake my hand in y axis
            if (vx_x > 10 && vx_x > (vy_y)) {
                //if it is on RemoteChecked 0 then use pattern1 which is set in MenuConfigValue
                if (_RemoteChecked == 0) {
                    pattern = value.get(16).Pattern1;
                } else {
                    pattern = value.get(16).Pattern2;
                }
                //make it blank after transmit the hand gesture.
                last_x = 0;

            } else
            //if hand get go to the right which is positive value, greater than 10 and greater than x value because sometime we also shake my hand in x axis
            if (vy_y > 10 && vy_y > (vx_x)) {
                //if it is on RemoteChecked 0 then use pattern1 which is set in MenuConfigValue
                if (_RemoteChecked == 0) {
                    pattern = value.get(19).Pattern1;
                } else {
                    pattern = value.get(19).Pattern2;
                }
                //make it blank after transmit the hand gesture.
                last_y = 0;
            }
            else
            //if hand get go to the left which is negative value, less than -10 and less than x value because sometime we also shake my hand in x axis
            if (vy_y < -10 && vy_y < (vx_x)) {
                //if it is on RemoteChecked 0 then use pattern1 which is set in MenuConfigValue
                if (_RemoteChecked == 0) {
                    pattern = value.get(13).Pattern1;
                } else {
                    pattern = value.get(13).Pattern2;
                }
                //make it blank after transmit the hand gesture.
                last_y = 0;
            }
        }
        transmitIR(pattern);
    }

    public void transmitIR(int[] pattern) {
        if (_mCIR.hasIrEmitter()) {
            if (pattern != null) {
                // The pattern is sent on a 37900 Hz carrier; a null pattern sends nothing and does
                // not vibrate.
                _mCIR.transmit(37900, pattern);
                _Vibe.vibrate(80);
                Log.i("Pattern", pattern.toString());

            }
        } else {
            Log.i("Test", "No MCIR");

        }

    }

    //when activity resume, then this method will run to task which one is on.
    @Override
    protected void onResume() {
        // register this class as a listener for the accelerometer sensor
        super.onResume();
        // onPause always unregisters, so registration must be restored here from the stored
        // status.
        if (gestureCheck.equals("1")){
            //if gestureCheck is on then register for accelerometer onResume to restart it.
            sensorManager.registerListener(this, accelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        else if(gestureCheck.equals("0")) {
                //if gestureCheck is off then unregister for accelerometer to stop sensor.
                sensorManager.unregisterListener(this);

        }
        else
        {
                //if gestureCheck is not set then register for accelerometer onResume to restart it.
                sensorManager.registerListener(this, accelerometer,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }


    }

    //when activity pause, then this method will run.
    @Override
    protected void onPause() {
        super.onPause();
        //unregister current listening sensor.
        sensorManager.unregisterListener(this);
    }

}
