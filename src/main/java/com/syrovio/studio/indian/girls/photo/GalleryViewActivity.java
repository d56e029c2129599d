/*
 * Points the base gallery at this package's screens: capture starts CaptureActivity, and viewing
 * targets PhotoViewerActivity.
 */
package com.syrovio.studio.indian.girls.photo;

import android.content.Intent;

import com.dalneza.BaseGalleryViewActivity;

public class GalleryViewActivity extends BaseGalleryViewActivity
{
    @Override
    public void startCapture() {
        startActivity(new Intent(this, CaptureActivity.class));
    }

    @Override
    public Intent getViewIntent() {
        return new Intent(this, PhotoViewerActivity.class);
    }
}
