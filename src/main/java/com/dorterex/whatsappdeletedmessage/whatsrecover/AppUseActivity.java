/*
 * Walks a first-run user through a two-page image guide, with a row of dots marking the current
 * page and Next/Finish buttons that swap on the last page. onCreate loads an interstitial ad,
 * wires up the pager and buttons, then builds the dots. onPageSelected keeps the dots and buttons
 * in step with the pager. Finish and back both show the interstitial first when it has loaded and
 * do their work in its close callback; otherwise they act at once. Finishing opens
 * MainDrawerActivity and stores false under Global.firstTimeKey in the default shared preferences.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorterex.whatsappdeletedmessage.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppUseActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    Context context = this;
    SharedPreferences preferences;
    /**
     * Created in onCreate from preferences; both Finish paths write through it, so onCreate must
     * have run before any click.
     */
    SharedPreferences.Editor editor;
    /**
     * Replaced by a fresh instance each time loadInterstitialAd runs, including after an ad
     * closes, so a new ad starts loading for the next show.
     */
    InterstitialAd interstitialAd ;

    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    private LinearLayout dotsLayout;
    private ImageView[] dotViews;
    private Button nextButton, finishButton;

    /**
     * Set by setupDots from the adapter and read by onPageSelected and the Next button; it stays 0
     * until setupDots runs.
     */
    private int pageCount;
    /**
     * Handed to ViewPagerAdapter in onCreate; setupDots takes the page count from the adapter, not
     * from this array.
     */
    private int[] pageImages = {R.drawable.howitswork1,R.drawable.howitworks2};

    /**
     * Builds one unselected dot per adapter page in dotsLayout, then marks the first as selected
     * to match the pager starting at item 0. Needs at least one page, since it indexes
     * dotViews[0]; with none it throws ArrayIndexOutOfBoundsException.
     */
    private void setupDots(){
        pageCount = pagerAdapter.getCount();
        dotViews = new ImageView[pageCount];
        for(int i=0; i<pageCount; i++){
            dotViews[i] = new ImageView(this);
            dotViews[i].
                    setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so neighbouring dots sit 8 px apart (4 on each
            // side).
            params.setMargins(4, 0, 4, 0);
            dotsLayout.addView(dotViews[i], params);
        }
        dotViews[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }




    /**
     * Each call creates a new ad object and starts loading it; isLoaded stays false until that
     * load completes, so callers fall back to acting immediately.
     */
    private void loadInterstitialAd(){

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full));
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("YOUR_TEST_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        // With no ad ready the screen closes at once; with one ready it closes only after the user
        // dismisses the ad, and a new ad is requested first.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialAd();
                    finish();
                }
            });
            interstitialAd.show();
        }
        else {
            finish();
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPageSelected(int position) {

        // Clears every dot before highlighting the chosen one, so exactly one dot is selected
        // after each page change.
        for(int i=0; i< pageCount; i++){
            dotViews[i].setImageDrawable
                    (getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }

        dotViews[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));

        // With pageCount 2, position 1 gives 1 + 1 == 2, so the last page shows Finish and hides
        // Next; any earlier page shows Next.
        if(position+1 == pageCount){
            nextButton.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
        }else{
            nextButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                {

                    // Swaps the buttons before moving; setCurrentItem then triggers
                    // onPageSelected, which sets them again for the new page.
                    finishButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);
                    // The current index is always below pageCount, so this moves forward one page,
                    // e.g. from 0 to 1 with two pages.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() < pageCount ?
                            viewPager.getCurrentItem() + 1 : 0);
                }


                break;
            case R.id.btn_finish:
                {
                // Same order as back: a loaded ad runs first, and the hand-off to
                // MainDrawerActivity happens in its close callback.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInterstitialAd();
                            finishButton.setVisibility(View.GONE);
                            nextButton.setVisibility(View.VISIBLE);
                            startActivity(new Intent(AppUseActivity.this,
                                    MainDrawerActivity.class));
                            // finish() only schedules the close, so the preference write after it
                            // still runs; commit writes synchronously before returning.
                            finish();
                            editor.putBoolean(Global.firstTimeKey, false);
                            editor.commit();
                        }
                    });
                    interstitialAd.show();
                }
                else {
                    finishButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                    startActivity(new Intent(AppUseActivity.this,
                            MainDrawerActivity.class));
                    finish();
                    editor.putBoolean(Global.firstTimeKey, false);
                    editor.commit();
                }

            }
            break;

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guidelines);
        // The ad is created first, so interstitialAd is never null when back or Finish checks it.
        loadInterstitialAd();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();

        viewPager = findViewById(R.id.pager_introduction);
        nextButton = findViewById(R.id.btn_next);
        finishButton = findViewById(R.id.btn_finish);
        dotsLayout = findViewById(R.id.viewPagerCountDots);

        nextButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        pagerAdapter = new ViewPagerAdapter(this, pageImages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // setCurrentItem(0) runs before the listener is attached, so no onPageSelected fires for
        // it; setupDots marks the first dot itself.
        viewPager.setOnPageChangeListener(this);

        // Must follow setAdapter, as it takes its page count from pagerAdapter.
        setupDots();

    }
}
