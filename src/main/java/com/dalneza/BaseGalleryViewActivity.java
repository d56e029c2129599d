/*
 * Builds a list of thumbnails from every file in the capture photo folder. onResume rebuilds the
 * list, so a picture saved while this screen was paused appears when the user returns. Tapping a
 * thumbnail starts the subclass's viewer intent with the file path.
 */
package com.dalneza;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.photosuit.R;

import java.io.File;

/**
 * Gallery: the saved JPEGs as thumbnails; a tap opens the viewer.
 */
public abstract class BaseGalleryViewActivity extends Activity
{
    public abstract void startCapture();

    public abstract Intent getViewIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
    }

    @Override
    protected void onResume() {
        super.onResume();
        File[] files = BaseCaptureActivity.getPhotoFolder(this).listFiles();
        // The empty label is shown only when the folder holds no files.
        findViewById(R.id.empty).setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);
        LinearLayout list = findViewById(R.id.list);
        // Clearing first keeps repeated resumes from adding duplicate rows.
        list.removeAllViews();
        BitmapFactory.Options thumbnail = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height: a 1000×800 JPEG becomes a 250×200
        // thumbnail.
        thumbnail.inSampleSize = 4;
        for (final File file : files) {
            ImageView view = new ImageView(this);
            view.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), thumbnail));
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The viewer reads this "path" extra.
                    startActivity(getViewIntent().putExtra("path", file.getPath()));
                }
            });
            list.addView(view);
        }
    }

    public void onCapture(View view) {
        startCapture();
    }
}
