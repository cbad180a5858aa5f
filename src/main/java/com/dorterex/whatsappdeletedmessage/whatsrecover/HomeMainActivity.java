/*
 * Start screen. onCreate hides the server-ad and more-apps layouts and shows the no-server-ad
 * layout. It attaches an animation to animationView only when a network is connected or
 * connecting. Tapping the start image starts a bounce animation driven by ElasticInterpolator,
 * then opens MainDrawerActivity and finishes this activity straight away.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorterex.whatsappdeletedmessage.R;

import java.util.ArrayList;

public class HomeMainActivity extends Activity {
    public static ArrayList<String> firstList ;
    public static ArrayList<String> secondList ;
    public static ArrayList<String> thirdList;


    public static String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    ImageView startButton;

    Animation animation;
    RelativeLayout animationView;
    RecyclerView styleGrid ;
    ProgressDialog progressDialog;
    LinearLayout moreAppLayout;
    LinearLayout serverAdLayout;
    RelativeLayout noServerAdLayout;

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then returns null;
     * a network that is still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        startButton = findViewById(R.id.startApp);
        serverAdLayout = findViewById(R.id.server_ad);
        serverAdLayout.setVisibility(View.GONE);
        noServerAdLayout = findViewById(R.id.noserver_ad);
        noServerAdLayout.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(HomeMainActivity.this);
        moreAppLayout = findViewById(R.id.moreapptag);
        moreAppLayout.setVisibility(View.GONE);

        // Without a network, animationView and styleGrid are never looked up and stay null.
        if (isNetworkAvailable()) {
            animationView = findViewById(R.id.animationview);
            styleGrid = findViewById(R.id.style_grid);
            animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.sample_animation);
            animationView.setAnimation(animation);

        }

        startButton.setOnClickListener(new StartClickListener(this));


    }

    /**
     * Maps animation progress t in 0..1 to 1 - e^(-t/decay) * cos(frequency * t). It starts at 0,
     * swings above and below 1, and settles near 1 as the exponential decays.
     */
    class ElasticInterpolator implements Interpolator {

        // the amount to dampen the effect as it travels 0 to 1
        private double decay = 1.0;

        // the frequency that the effect will oscillate as it travels from 0 to 1
        private double frequency = 10.0;
        final HomeMainActivity activity;
        public ElasticInterpolator( HomeMainActivity activity, double decay, double frequency) {
            this.activity = activity;
            // The constructor overrides the field defaults of 1.0 and 10.0.
            this.decay = decay;
            this.frequency = frequency;
        }

        @Override
        public float getInterpolation(float input) {
            // With decay 0.2 and frequency 20: at t = π/20 ≈ 0.157, e^(-0.785) ≈ 0.456 and cos(π)
            // = -1, giving about 1.456, an overshoot. At t = 1, e^(-5) ≈ 0.0067 times cos(20) ≈
            // 0.408 gives about 0.997.
            return (float)(-1f*Math.pow(Math.E, -input/decay) * Math.cos(frequency*input) + 1);
        }
    }


        class StartClickListener implements View.OnClickListener {
        final HomeMainActivity activity;
        StartClickListener(HomeMainActivity activity){
            this.activity = activity;

        }

        @Override
        public void onClick(View view) {
            // A fresh bounce animation replaces the field on each tap, with decay 0.2 and
            // frequency 20 passed to the interpolator.
            activity.animation = AnimationUtils.loadAnimation(HomeMainActivity.this,
                    R.anim.bounce);
            activity.animation.setInterpolator(new ElasticInterpolator(activity, 0.2, 20));
            activity.startButton.startAnimation(activity.animation);
            // startAnimation returns without waiting for the animation to end, so the next screen
            // starts and this one finishes right after it begins.
            activity.startActivity(new Intent(getApplicationContext(),MainDrawerActivity.class));
            activity.finish();

        }
    }


}
