/*
 * Holds one list row's decoded title, latest message and formatted date, filled by LoadTitlesTask
 * and read by TitleListAdapter.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

public class TitleModel {

    private String title;
    private String message;
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
