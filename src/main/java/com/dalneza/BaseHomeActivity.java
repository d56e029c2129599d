/*
 * Entry screen whose two buttons start the subclass's capture and gallery intents. onCreate also
 * starts the ad SDK with the subclass's id and records a launch through CommonUtils.
 */
package com.dalneza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalneza.utils.CommonUtils;
import com.example.photosuit.R;
import com.google.android.gms.ads.MobileAds;

/**
 * Home screen: opens capture or the gallery, starts the ads, counts launches for rating.
 */
public abstract class BaseHomeActivity extends Activity
{
    public abstract Intent getCaptureIntent();

    public abstract Intent getGalleryIntent();

    public abstract String getAdId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        MobileAds.initialize(this, getAdId());
        // AppTest expects no rate dialog on the first launch and a showing one on the second.
        CommonUtils.launchedApp(this);
    }

    public void onCapture(View view) {
        startActivity(getCaptureIntent());
    }

    public void onGallery(View view) {
        startActivity(getGalleryIntent());
    }
}
