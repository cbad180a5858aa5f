/*
 * Shows the deleted messages stored for one chat, whose title arrives as an intent extra under
 * Global.titleColumn. onCreate sets the toolbar title, then setupViews opens the database, starts
 * ad loading and runs LoadChatsTask. That task queries rows off the main thread and fills the
 * titles list the adapter reads. The clear-chat menu asks for confirmation, shows the interstitial
 * if one has loaded, then runs DeleteChatTask and leaves the screen on success. The floating
 * button asks for storage permission, and a grant takes a screenshot; the banner ad is paused,
 * resumed and destroyed along with the activity.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorterex.whatsappdeletedmessage.R;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ChatListActivity extends AppCompatActivity implements View.OnClickListener {

    Context context = this;
    ArrayList<TitleModel> titles;
    /**
     * Built during field initialisation, where context already refers to this activity; the
     * database is only opened in setupViews and is closed through this helper in onDestroy.
     */
    DatabaseHandler dbHandler = new DatabaseHandler(context);
    MessageListAdapter messageAdapter;
    RecyclerView recyclerView;
    /**
     * Shared by both tasks for their queries; null until setupViews runs.
     */
    SQLiteDatabase database;
    RelativeLayout emptyView;
    /**
     * Read once in onCreate and used, URL-encoded, as the key for both loading and deleting rows.
     */
    String chatName = "";
    FloatingActionButton screenshotButton;
    /**
     * Shown in each task's onPreExecute and dismissed in its result handler, whether the task
     * succeeded or not.
     */
    Dialog progressDialog;
    Toolbar toolbar;

    InterstitialAd interstitialAd ;

    private AdView adView;

    /**
     * Order matters: the dialog, list, adapter and views must exist before LoadChatsTask starts,
     * since its onPreExecute shows the dialog and its result handler touches the list and views.
     */
    private void setupViews(){
        loadInterstitialAd();
        database = dbHandler.getReadableDatabase();
        progressDialog = GlobalMethods.getProgressDialog(context);
        titles = new ArrayList<>();
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is only made visible once an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(adRequest);
        emptyView = findViewById(R.id.constraint_errormessage);
        recyclerView = findViewById(R.id.rv_messagelist);
        messageAdapter = new MessageListAdapter(this, titles);
        screenshotButton = findViewById(R.id.floating_btn_screenshort);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Rows arrive newest first; a reversed layout puts item 0 at the bottom, so the newest
        // message sits at the bottom with older ones above it.
        mLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(messageAdapter);
        screenshotButton.setOnClickListener(this);
        new LoadChatsTask(this).execute();
    }




    /**
     * Uses chatName as the title, so onCreate must read the extra first. setSupportActionBar is
     * what makes getSupportActionBar non-null for the calls below.
     */
    private void setupToolbar(){
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(chatName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back);
    }

    private void loadInterstitialAd(){

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full));
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("YOUR_TEST_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Request code 1 is the one onRequestPermissionsResult handles; the screenshot is
            // taken there, not here.
            case R.id.floating_btn_screenshort: {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
            break;


        }


    }

    /**
     * Loads the rows for chatName off the main thread; showResult adds them to activity.titles.
     * The result is "" on success, otherwise an error text.
     */
    class LoadChatsTask extends AsyncTask<String, Void, String> {

        boolean isEmpty ;
        final ChatListActivity activity;
        /**
         * Filled off the main thread and handed to activity.titles in showResult, so the list the
         * adapter reads only changes on the main thread.
         */
        final ArrayList<TitleModel> loaded = new ArrayList<>();
        private LoadChatsTask(ChatListActivity activity){
            this.activity = activity;
            isEmpty = false ;

        }

        protected String queryMessages(String... params){

            // Empty means success; showResult tests for exactly this value.
            String result = "";
            Cursor cur = null;

            try {
                // The title is URL-encoded as UTF-8 and bound as an argument, so stored titles are
                // compared exactly in that form. For example, "My Chat" becomes "My+Chat". Titles
                // are decoded again when read.
                String query = "SELECT  * From "+Global.deleteHistoryTable + " where "+
                        Global.titleColumn + " = ?" +
                        " ORDER BY " + Global.createdAtColumn +" DESC";
                GlobalMethods.log("chat list query", query);
                // encode can throw UnsupportedEncodingException; like a query or parse error, it
                // ends in the catch, and rows gathered so far stay only in loaded.
                cur = activity.database.rawQuery(query, new String[]{URLEncoder.encode(activity.chatName,"utf-8")});
                GlobalMethods.log("query list size cur", cur.getCount() +"");
                // With no rows the loop is skipped, since a do-while would otherwise read from an
                // empty cursor.
                if(cur.getCount() > 0) {
                    cur.moveToFirst();
                    do {

                        TitleModel title = new TitleModel();
                        String titleText = URLDecoder.decode(cur.getString(
                                cur.getColumnIndex(Global.titleColumn))
                                ,"utf-8");
                        String messageText = cur.getString(
                                cur.getColumnIndex(Global.messageColumn));
                        String createAtText = cur.getString(
                                cur.getColumnIndex(Global.createdAtColumn));
                        title.setTitle(titleText);
                        title.setMessage(messageText);
                        // created_at must be text in Global.dateTimeFormat; a value whose time
                        // part is 14:05:33 is shown as 14:05. Text that does not parse throws
                        // ParseException and fails the whole load.
                        title.setDate(Global.timeFormat.format(Global.dateTimeFormat
                                .parse(createAtText)));
                        loaded.add(title);


                    } while (cur.moveToNext());
                }
                else {
                    isEmpty = true ;
                }
            }
            catch (Exception e) {
                // Any non-empty result means failure. An exception with no message or an empty one
                // becomes "No Data".
                result = TextUtils.isEmpty(e.getMessage()) ? "No Data" : e.getMessage();
            }
            finally {
                // Closed on both success and failure.
                if (cur != null) {
                    cur.close();
                }
            }
            return result;
        }

        protected void showResult(String result){
            super.onPostExecute(result);
            // Rows of a load that failed part way are dropped, so the list matches what the
            // adapter was last told.
            if(result.equals("")) {
                activity.titles.addAll(loaded);
            }

            // An empty list, including after a failed first load, swaps the list for the empty
            // view.
            if(activity.titles.size() <= 0) {
                activity.recyclerView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }

            // The adapter is notified only when the list actually changed.
            if(result.equals("")) {
                activity.messageAdapter.notifyDataSetChanged();
            }
            else {
                GlobalMethods.showMessage(activity.context, activity.getResources().getString(
                        R.string.data_base_error_message
                ));
            }

            // Dismissed on every outcome, so a failed load doesn't leave the dialog up.
            activity.progressDialog.dismiss();


        }

        // run listview all items task in background
        @Override
        protected String doInBackground(String... strings) {
            return queryMessages(strings);
        }

        // after getting all items show them in the view
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            showResult(result);
        }

        // pre task execution
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog is showing while the
            // query runs.
            activity.progressDialog.show();
        }
    }

    /**
     * Deletes every deleted-history row whose title equals chatName in the URL-encoded form the
     * rows are stored in. The name is bound as a query argument.
     */
    class DeleteChatTask extends AsyncTask<String, Void, String> {

        final ChatListActivity activity;
        private DeleteChatTask(ChatListActivity activity){
            this.activity = activity;
        }

        protected String deleteChat(String... params){

            // Empty on success, otherwise the error text, as in LoadChatsTask.
            String result = "";

            try {
                String query = "DELETE FROM "+Global.deleteHistoryTable + " WHERE " +
                        Global.titleColumn + " = ? ";
                GlobalMethods.log("chat delete query", query);
                // Bound arguments again; only rows in deleteHistoryTable are removed, and
                // historyTable is left alone.
                activity.database.execSQL(query, new Object[]{URLEncoder.encode(activity.chatName, "utf-8")});

            }
            catch (Exception e) {
                result = TextUtils.isEmpty(e.getMessage()) ? "No Data" : e.getMessage();
            }
            return result;
        }

        protected void showDeleteResult(String result){
            super.onPostExecute(result);
            if(result.equals("")) {
                // On success, leaves the screen through the normal back handling, since the chat's
                // rows are gone.
                activity.onBackPressed();
            }
            else {
                GlobalMethods.showMessage(activity.context, activity.getResources().getString(
                        R.string.data_base_error_message
                ));
            }

            activity.progressDialog.dismiss();

        }

        @Override
        protected String doInBackground(String... strings) {
            return deleteChat(strings);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            showDeleteResult(s);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.progressDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        // The extra's key is the title column name; without the extra, chatName keeps its initial
        // value.
        if(getIntent().hasExtra(Global.titleColumn)) {
            chatName = getIntent().getExtras().getString(Global.titleColumn, "");
        }
        // Toolbar first, as it reads chatName; setupViews then starts the load that also uses it.
        setupToolbar();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.chat_menu, menu);
        return true;
    }

    /**
     * Positive button of the clear-chat dialog. It reads the activity's current interstitialAd,
     * the one loaded in setupViews.
     */
    class ClearChatClickListener implements DialogInterface.OnClickListener {

        final ChatListActivity activity;
        ClearChatClickListener(ChatListActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(final DialogInterface dialog, int which) {
            // If an ad is ready, deletion waits until the ad closes; otherwise it starts at once.
            // Either way, the dialog is dismissed after the task starts.
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        new DeleteChatTask(activity).execute();
                        dialog.dismiss();
                    }
                });
                interstitialAd.show();
            }
            else {
                new DeleteChatTask(activity).execute();
                dialog.dismiss();
            }

        }
    }

    /**
     * Negative button: closes the dialog and changes nothing.
     */
    class DismissClickListener implements DialogInterface.OnClickListener {

        final ChatListActivity activity;
        DismissClickListener(ChatListActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home :
                onBackPressed();
                return true ;
            case R.id.menu_clear_chat:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("Are you sure you want to clear this chat ?");
                // Not cancelable, so back or outside taps don't dismiss it; only Yes or No closes
                // it.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Yes",
                        new ClearChatClickListener(this));
                alertDialogBuilder.setNegativeButton("No",
                        new DismissClickListener(this));
                alertDialogBuilder.show();
                return true;
        }


        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // adView is null only if setupViews never ran.
        if (adView != null) {
            adView.destroy();
        }
        // Closes the database the helper opened in setupViews.
        dbHandler.close();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Counts as granted only if the first returned permission is the storage one and
                // it was granted; an empty result counts as denied.
                if (permissions.length > 0 && grantResults.length > 0
                        && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    GlobalMethods.takeScreenshot(context);
                }
                else {
                    Toast.makeText(context, "Permission denied ",
                    Toast.LENGTH_SHORT).show();
                }
            }
            break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
