/*
 * Decodes the file named by the "path" extra into the photo view at full size. The same path is
 * kept for sharing. When a share started with request code 200 returns, the rating check runs.
 */
package com.dalneza;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalneza.utils.CommonUtils;
import com.example.photosuit.R;

/**
 * Viewer: shows the picture at the path it is given and shares it.
 */
public class BasePhotoViewerActivity extends Activity
{
    /**
     * Set once in onCreate and then read by onShare.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer);
        path = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public void onShare(View view) {
        CommonUtils.onSharePicture(this, path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200: the share of CommonUtils.onSharePicture.
        if (requestCode == 200)
            CommonUtils.shouldShowRateDialog(this);
    }
}
