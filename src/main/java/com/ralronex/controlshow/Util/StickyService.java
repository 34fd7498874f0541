package com.ralronex.controlshow.Util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stays alive with the app's task. When the task is removed and the user did not choose to stay
 * connected, the session is cleared.
 */
public class StickyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        PrefUtil prefUtil = new PrefUtil(this);
        if (!"true".equals(prefUtil.getKeyConectado())) {
            prefUtil.clearSession();
        }
        stopSelf();
    }
}
