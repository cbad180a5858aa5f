/*
 * On any broadcast it receives, starts NotificationService with an explicit intent built from the
 * application context, logging at error level first.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorterex.whatsappdeletedmessage.whatsrecover.Services.NotificationService;

public class RestartServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("test1","onRestart");
        context.startService(new Intent(context.getApplicationContext(),NotificationService.class));
    }
}
