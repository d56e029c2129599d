/*
 * Tells the base home screen which activities open for capture and gallery, and which ad id string
 * to use; each call builds a new intent.
 */
package com.syrovio.studio.indian.girls.photo;

import android.content.Intent;

import com.dalneza.BaseHomeActivity;

public class HomeActivity extends BaseHomeActivity
{
    @Override
    public Intent getCaptureIntent() {
        return new Intent(this, CaptureActivity.class);
    }

    @Override
    public Intent getGalleryIntent() {
        return new Intent(this, GalleryViewActivity.class);
    }

    @Override
    public String getAdId() {
        return "YOUR_AD_APP_ID";
    }

}
