/*
 * Records WhatsApp message notifications in a local database and, when one of them later reports a
 * deleted message, re-posts the saved text as a notification of this app. onCreate must run before
 * onNotificationPosted, because it sets the context and DatabaseHandler that the handler and
 * showNotification use. Each ordinary message is inserted into Global.historyTable with its
 * URL-encoded sender title and its post time as text. A "This message was deleted" notice is
 * matched to notification_history rows by that same time text and title. Each matched message not
 * yet in Global.deleteHistoryTable is copied there and announced through showNotification.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover.Services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.format.DateFormat;
import android.util.Log;

import com.dorterex.whatsappdeletedmessage.R;
import com.dorterex.whatsappdeletedmessage.whatsrecover.DatabaseHandler;
import com.dorterex.whatsappdeletedmessage.whatsrecover.Global;
import com.dorterex.whatsappdeletedmessage.whatsrecover.GlobalMethods;
import com.dorterex.whatsappdeletedmessage.whatsrecover.MainDrawerActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps copies of com.whatsapp notifications. When a "This message was deleted" notice arrives, it
 * copies the matching saved text into the table named by Global.deleteHistoryTable and posts a notification of its
 * own.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationService extends NotificationListenerService {

    /**
     * Application context set in onCreate; used to build notifications and to reach the
     * notification system service.
     */
    Context context;
    DatabaseHandler dbHandler;
    /**
     * Reassigned from dbHandler on every posted notification, and used for both lookups and
     * inserts.
     */
    SQLiteDatabase database;

    /**
     * Posts one notification whose big-text style lets a long recovered message expand in full.
     * Tapping it opens MainDrawerActivity above its declared parent stack, and the notification
     * then cancels itself.
     */
    private void showNotification(String title, String message) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);

        mBuilder.setSmallIcon(getNotificationIcon());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        }

        mBuilder.setContentTitle(title);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(message));

        mBuilder.setContentText(message);
        // The vibration pattern alternates wait and vibrate times in milliseconds: wait 1 s,
        // vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
        mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        Intent resultIntent = new Intent(context, MainDrawerActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        stackBuilder.addParentStack(MainDrawerActivity.class);

        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification from here shares one
        // PendingIntent, which is updated in place rather than created anew.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);

        mBuilder.setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(generateNotificationId(), mBuilder.build());
    }

    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_launcher_background;
        }
        return R.mipmap.ic_launcher;
    }

    /**
     * Builds the id from day of month, hour, minute and second. On the 5th at 14:03:09 the text is
     * "05140309", which parses to 5140309. The largest value, 31235959, fits in an int. Two calls
     * within the same second return the same id, so the later notification replaces the earlier
     * one.
     */
    public int generateNotificationId() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddHHmmss", Locale.US);

        return Integer.parseInt(dateFormat.format(new Date()));

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The application context outlives this service and is what showNotification uses.
        context = getApplicationContext();
        dbHandler = new DatabaseHandler(context);

        Log.i("=========>", "onCreate: ");

    }


    /**
     * Runs for every notification from any app. Only com.whatsapp notifications with both a title
     * and a text, whose title is not exactly "WhatsApp" and whose text does not mention "new
     * messages", reach the database. The only exception caught is UnsupportedEncodingException.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {

            String packageName = sbn.getPackageName();

            // The notification's own posting time in epoch milliseconds, not the time this
            // callback runs.
            long when = sbn.getNotification().when;
            Log.i("time", when + "");
            // This text is both stored as created_at and used as the lookup key for a deletion, and
            // the screens parse it with the same Global.dateTimePattern.
            String date = DateFormat.format(Global.dateTimePattern, new Date(when)).toString();
            Log.i("time====>>>>>", date);

            Bundle extras = sbn.getNotification().extras;


            // Title, text and subtext may be styled, so all three are read as CharSequence. A
            // notification with no title or no text holds no message to keep.
            CharSequence titleChars = extras.getCharSequence("android.title");
            CharSequence textChars = extras.getCharSequence("android.text");
            if (titleChars == null || textChars == null) {
                return;
            }
            String notificationTitle = titleChars.toString().trim();
            String notificationText = textChars.toString();
            CharSequence notificationSubText = extras.getCharSequence("android.subText");

            // The same handle is used for the inserts below as well as the queries.
            database = dbHandler.getReadableDatabase();

            // Exact package match, so other packages are ignored here.
            if (packageName.equals("com.whatsapp")) {
                // The title is cut at the first "(" without trimming. "Team (2 messages)" becomes
                // "Team " in this test, and where it is stored it is trimmed to "Team". A title of
                // exactly "WhatsApp" is skipped. Text containing "new messages" in any letter case
                // is skipped too.
                if (!notificationTitle.split("\\(")[0].equals("WhatsApp") && !notificationText.toLowerCase().contains("new messages")) {
                    Log.i("NOTI========>", "onNotificationPosted: " + notificationTitle.split("\\(")[0]);

                    Log.i("NOTI MESS========>", "onNotificationPosted: " + notificationText);

                    // Exact, case-sensitive comparison against the whole text.
                    if (notificationText.equals("This message was deleted")) {

                        // Look up the original message posted by the same sender at the same time
                        Cursor cursor = database.rawQuery("SELECT notification_message FROM notification_history where created_at='" + date + "' and notification_title='" + URLEncoder.encode(notificationTitle.split("\\(")[0].trim(), "utf-8") + "'", null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                do {

                                    String savedMessage = cursor.getString(cursor.getColumnIndex(Global.messageColumn));
                                    Log.d("Datasen=========d", savedMessage);
                                    // Rows whose saved message is null are skipped without
                                    // touching the deleted history.
                                    if (savedMessage != null) {
                                        String query = "SELECT * FROM " + Global.deleteHistoryTable + " where " + Global.messageColumn + "=? and " + Global.titleColumn + "=?";

                                        GlobalMethods.log("+++++++", query);
                                        Cursor cur = database.rawQuery(query, new String[]{savedMessage, URLEncoder.encode(notificationTitle.split("\\(")[0].trim(), "utf-8")});

                                        GlobalMethods.log("query list size cur", cur.getCount() + "");

                                        // Inserts and notifies only when this text and title are
                                        // not already in the deleted history, so a repeated
                                        // notice posts no duplicate.
                                        if (cur.getCount() <= 0) {
                                            ContentValues contentValues = new ContentValues();
                                            contentValues.put(Global.titleColumn, URLEncoder.encode(notificationTitle.split("\\(")[0].trim(), "utf-8"));
                                            contentValues.put(Global.messageColumn, savedMessage);
                                            contentValues.put(Global.createdAtColumn, date);

                                            database.insert(Global.deleteHistoryTable, null, contentValues);

                                            // The visible title uses the raw cut title, before
                                            // trimming or encoding.
                                            showNotification(notificationTitle.split("\\(")[0] + " Was Message Deleted !", savedMessage);
                                        }
                                        cur.close();
                                    }


                                } while (cursor.moveToNext());
                            }
                            // Closed only after every matched row has been checked, since the
                            // inner queries reuse the same database handle.
                            cursor.close();
                        }
                    } else {

                        // Ordinary messages are stored once per text and title. Receiving "ok"
                        // twice from the same title keeps a single row holding the first time.
                        String query = "SELECT * FROM " + Global.historyTable + " where " + Global.messageColumn + "=? and " + Global.titleColumn + "=?";

                        GlobalMethods.log("+++++++", query);
                        Cursor cur = database.rawQuery(query, new String[]{notificationText, URLEncoder.encode(notificationTitle.split("\\(")[0].trim(), "utf-8")});

                        GlobalMethods.log("query list size cur", cur.getCount() + "");

                        if (cur.getCount() <= 0) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(Global.titleColumn, URLEncoder.encode(notificationTitle.split("\\(")[0].trim(), "utf-8"));
                            contentValues.put(Global.messageColumn, notificationText);
                            contentValues.put(Global.createdAtColumn, date);

                            database.insert(Global.historyTable, null, contentValues);
                        }
                        cur.close();


                    }


                }
            }

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so encoding is not expected to
            // fail. Any other exception thrown above is not caught here.
            e.printStackTrace();
        }
    }

    /**
     * Only logs. No row is written or removed when a notification is dismissed.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("MED=======>", "Notification Removed");
        if (sbn.getPackageName().contains("com.whatsapp")) {
            Log.i("test1", "-whatsapp removed");
        }
    }
}
