/*
 * Gives the base capture screen its frame drawables by setting the inherited images array in a
 * static initializer. That runs when the class loads, before any instance exists. The folder
 * button opens this package's gallery.
 */
package com.syrovio.studio.indian.girls.photo;

import android.content.Intent;
import android.view.View;

import com.dalneza.BaseCaptureActivity;
import com.example.photosuit.R;

public class CaptureActivity extends BaseCaptureActivity
{
    static {
        images = new int[]{
                R.drawable.psuit1, R.drawable.psuit2, R.drawable.psuit3, R.drawable.psuit4,
                R.drawable.psuit5, R.drawable.psuit6, R.drawable.psuit7, R.drawable.psuit8,
                R.drawable.psuit9, R.drawable.psuit10, R.drawable.psuit11, R.drawable.psuit12,
                R.drawable.psuit13, R.drawable.psuit14, R.drawable.psuit15, R.drawable.psuit16,
                R.drawable.psuit17, R.drawable.psuit18, R.drawable.psuit19, R.drawable.psuit20,
                R.drawable.psuit21, R.drawable.psuit22, R.drawable.psuit23
        };
    }

    @Override
    public void onFolder(View view) {
        // Request code 210 comes back to onActivityResult when the gallery finishes.
        Intent launch = new Intent(this, GalleryViewActivity.class);
        startActivityForResult(launch, 210);
    }
}
