/*
 * Lists one row per title stored in Global.deleteHistoryTable, newest first. onCreate builds the
 * toolbar and a RecyclerView bound to the titles list. onResume then clears that list and runs
 * LoadTitlesTask each time the screen comes back, so the list is rebuilt rather than appended to.
 * LoadTitlesTask queries on a background thread and fills its own list. Back on the main thread it
 * merges those rows, shows the empty layout when nothing is left, and dismisses the shared
 * progress dialog. The clear-all menu item asks for confirmation, then runs ClearChatsTask, which
 * deletes every row and closes the screen when it succeeds.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorterex.whatsappdeletedmessage.R;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows one row per title from the table named by Global.deleteHistoryTable, newest first, with options to open a
 * title's chat or to clear the whole table.
 */
public class TitleListActivity extends AppCompatActivity {
    private AdView adView;

    Context context = this;
    /**
     * Created in a field initializer with this activity as context. Its database is opened in
     * initList and the helper is closed in onDestroy.
     */
    DatabaseHandler dbHandler = new DatabaseHandler(context);
    /**
     * Shared by both tasks: each shows it in onPreExecute and dismisses it once its result is
     * handled.
     */
    Dialog progressDialog;
    TitleListAdapter adapter;
    Toolbar toolbar;
    RelativeLayout errorLayout;
    SQLiteDatabase database;
    RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter. It must be changed in place and followed by a
     * notify call, never replaced.
     */
    ArrayList<TitleModel> titles;

    @Override
    public void onBackPressed() {
        // Also reached from the toolbar home button and after a successful clear; each of these
        // closes the screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        initToolbar();
        // Must run in onCreate, because onResume clears titles and notifies the adapter that this
        // creates.
        initList();


        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad view is made visible only after an ad has actually loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(adRequest);
    }


    private void initList() {
        // One handle, opened on the main thread, is then used by both tasks on background threads.
        database = dbHandler.getReadableDatabase();
        progressDialog = GlobalMethods.getProgressDialog(context);

        titles = new ArrayList<TitleModel>();
        errorLayout = findViewById(R.id.constraint_errormessage);
        recyclerView = findViewById(R.id.rv_titlelist);

        // Passing the activity matters, because the adapter casts its context to Activity to start
        // ChatListActivity.
        adapter = new TitleListAdapter(this, titles);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }


    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back);
    }


    /**
     * Loads grouped titles off the main thread. It returns "" on success, or an error text that
     * showResult uses to decide what to show.
     */
    class LoadTitlesTask extends AsyncTask<String, String, String> {
        boolean hasNoData = false;
        final TitleListActivity activity;
        /**
         * Filled off the main thread and handed to activity.titles in showResult, so the list the
         * adapter reads only changes on the main thread.
         */
        final ArrayList<TitleModel> loaded = new ArrayList<>();

        private LoadTitlesTask(TitleListActivity activity) {
            this.activity = activity;
        }

        /**
         * Builds one TitleModel per grouped row, decoding the title and normalising the date text.
         * Any failure stops the loop and becomes the returned text.
         */
        protected String queryTitles(String... strings) {
            String lastError = "";
            Cursor cursor = null;

            try {
                // GROUP BY Global.titleColumn gives one row per stored title, and rows are sorted on the
                // Global.createdAtColumn text in descending order.
                String query = "SELECT  DISTINCT  max(" + Global.idColumn + ") as" + Global.idColumn + "," + Global.titleColumn + "," + Global.messageColumn + "," + Global.createdAtColumn + " " +
                        "From " + Global.deleteHistoryTable + " GROUP BY " + Global.titleColumn + " ORDER BY " + Global.createdAtColumn + " DESC";

                GlobalMethods.log("title list query", query);
                cursor = activity.database.rawQuery(query, null);

                GlobalMethods.log("query list size cur", cursor.getCount() + "");

                // With zero rows, loaded stays empty and "" is returned, so showResult ends up
                // showing the empty layout.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    do {
                        TitleModel titleModel = new TitleModel();
                        Log.e("titile", cursor.getString(cursor.getColumnIndex(Global.titleColumn)));
                        Log.e("message", cursor.getString(cursor.getColumnIndex(Global.messageColumn)));
                        Log.e("datetime", cursor.getString(cursor.getColumnIndex(Global.createdAtColumn)));
                        String encodedTitle = cursor.getString(cursor.getColumnIndex(Global.titleColumn));
                        // Titles are stored URL-encoded by NotificationService, so this reverses
                        // it: a stored "Team+Chat" becomes "Team Chat".
                        String title = URLDecoder.decode(encodedTitle, "utf-8");
                        String message = cursor.getString(cursor.getColumnIndex(Global.messageColumn));
                        String datetime = cursor.getString(cursor.getColumnIndex(Global.createdAtColumn));
                        // The stored text is parsed and reformatted through Global.dateTimeFormat. A value that
                        // fails to parse throws and ends the whole load, returning that
                        // exception's message.
                        Date createdAt = Global.dateTimeFormat.parse(datetime);
                        datetime = Global.dateTimeFormat.format(createdAt);

                        titleModel.setTitle(title);
                        titleModel.setMessage(message);
                        titleModel.setDate(datetime);
                        loaded.add(titleModel);

                    } while (cursor.moveToNext());
                } else {
                    hasNoData = true;
                }

            } catch (Exception ex) {
                // An exception with no message or an empty one is reported as "No Data"; any other message
                // is returned as it is.
                lastError = TextUtils.isEmpty(ex.getMessage()) ? "No Data" : ex.getMessage();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return lastError;

        }


        /**
         * Runs on the main thread: it merges the rows, picks list or empty layout, reports any
         * error, and always dismisses the dialog.
         */
        protected void showResult(String result) {
            super.onPostExecute(result);
            // Rows of a load that failed part way are dropped, so the list matches what the
            // adapter was last told.
            if (result.equals("")) {
                activity.titles.addAll(loaded);
            }
            // Checked after the merge, so a failed load on an empty list also shows the empty
            // layout.
            if (activity.titles.size() <= 0) {
                activity.recyclerView.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.VISIBLE);
            }


            if (result.equals("")) {
                activity.adapter.notifyDataSetChanged();

            } else {
                // Shows the exception text, or "No Data" when the exception carried no message.
                GlobalMethods.showMessage(activity.context, result);

            }

            activity.progressDialog.dismiss();
        }

        @Override
        protected String doInBackground(String... strings) {
            return queryTitles(strings);
        }


        /**
         * onPostExecute hands off to onResult, which calls showResult; all three run on the main
         * thread.
         */
        protected void onResult(String result) {
            super.onPostExecute(result);
            showResult(result);
        }

        @Override
        protected void onPostExecute(String s) {
            onResult(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the background query starts.
            activity.progressDialog.show();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.title_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.menu_clear_all_chat:
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("Are you sure you want to clear all chat ?");
                dialog.setCancelable(false);
                // The dialog cannot be cancelled, so only Yes or No closes it.
                dialog.setPositiveButton("Yes", new ConfirmClearListener(TitleListActivity.this));
                dialog.setNegativeButton("No", new DismissListener(TitleListActivity.this));
                dialog.show();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Only dismisses the dialog; nothing in the database changes.
     */
    class DismissListener implements DialogInterface.OnClickListener {
        final TitleListActivity activity;

        DismissListener(TitleListActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }


    /**
     * Yes starts the delete task, then closes the dialog straight away without waiting for the
     * result.
     */
    class ConfirmClearListener implements DialogInterface.OnClickListener {
        final TitleListActivity activity;

        ConfirmClearListener(TitleListActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            new ClearChatsTask(TitleListActivity.this).execute();

            dialogInterface.dismiss();
        }
    }


    /**
     * Deletes every row of the table named by Global.deleteHistoryTable. On success the screen closes rather than
     * reloading an empty list.
     */
    class ClearChatsTask extends AsyncTask<String, String, String> {
        final TitleListActivity activity;

        private ClearChatsTask(TitleListActivity activity) {
            this.activity = activity;
        }
        /**
         * A single DELETE with no WHERE clause removes every row. It returns "" on success or the
         * error text.
         */
        protected String deleteAllChats(String... strings) {
            String lastError = "";

            try {
                String query = "DELETE FROM " + Global.deleteHistoryTable;

                GlobalMethods.log("chat delete query", query);

                activity.database.execSQL(query);

            } catch (Exception ex) {
                lastError = TextUtils.isEmpty(ex.getMessage()) ? "No Data" : ex.getMessage();
            }

            return lastError;

        }

        protected void showDeleteResult(String result) {
            super.onPostExecute(result);

            // On success the activity finishes instead of reloading, so an empty list is never
            // shown after a clear.
            if (result.equals("")) {
                activity.onBackPressed();
            } else {
                // The user sees a fixed resource message rather than the exception text.
                GlobalMethods.showMessage(activity.context, activity.getResources().getString(R.string.data_base_error_message));
            }

            activity.progressDialog.dismiss();
        }

        @Override
        protected String doInBackground(String... strings) {
            return deleteAllChats(strings);
        }

        protected void onDeleteResult(String result) {
            super.onPostExecute(result);
            showDeleteResult(result);
        }

        @Override
        protected void onPostExecute(String s) {
            onDeleteResult(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.progressDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps rows from doubling each time the user comes back, for example from
        // ChatListActivity.
        titles.clear();
        adapter.notifyDataSetChanged();
        new LoadTitlesTask(this).execute();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        dbHandler.close();
        super.onDestroy();
    }

}
