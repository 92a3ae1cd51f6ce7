package com.huawei.phone.tm.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by MatchingDialog once the user has turned matching on (the choice is stored per phone
 * number in SQLite); it binds to nothing.
 */
public class MatchingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
