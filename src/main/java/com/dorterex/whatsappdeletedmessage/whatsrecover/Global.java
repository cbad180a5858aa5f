/*
 * Holds app-wide constants shared by the activities and the database code: date formats, database
 * name and version, preference keys, and table and column names. Every field is static and
 * non-final, so any class can reassign them.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import java.text.SimpleDateFormat;

public class Global  {
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public static String dateTimePattern = "dd/MM/yyyy HH:mm:ss";
    public static String databaseName = "messageappdb";
    public static int databaseVersion = 1;
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static String timePattern = "HH:mm";
    public static String keepKey = "isskeep";
    public static boolean keepEnabled = false;
    public static String removeAdsKey = "checkdltmessage_remove_ads";


    /**
     * ChatListActivity also uses this as the intent extra key for the chat title.
     */
    public static String titleColumn = "notification_title";
    public static String messageColumn = "notification_message";
    public static String createdAtColumn = "created_at";
    public static String deleteHistoryTable = "notification_delete_history";
    public static String historyTable = "notification_history";
    public static String idColumn = "notification_id";

    public static String firstTimeKey = "isfirsttime";
}
