/*
 * Lets the user step through suit drawables over a camera photo and save the combined frame view
 * as a JPEG. A subclass must fill images before onCreate, because onCreate shows images[0] (index
 * starts at 0). onCamera starts the camera with request code CAMERA, and onActivityResult puts the
 * returned bitmap into the face view. onSave draws whatever the frame currently shows.
 * getPhotoFolder is also where the gallery looks for files.
 */
package com.dalneza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalneza.utils.CommonUtils;
import com.example.photosuit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Capture screen: the camera's face photo under the chosen suit, saved as a JPEG.
 */
public abstract class BaseCaptureActivity extends Activity
{
    private static final int CAMERA = 100;

    /**
     * Shared by every instance and filled by a subclass. onCreate and onNext index into it, so it
     * must be non-null and non-empty; an empty array makes the modulo in onNext divide by zero.
     */
    protected static int[] images;

    private int index;
    private ImageView suit;

    /** Where capture saves and the gallery looks. */
    public static File getPhotoFolder(Context context) {
        File folder = new File(CommonUtils.getExternalStorageDirectory(context), context.getString(R.string.app_name));
        // The result is ignored: mkdirs returns false when the folder already exists, so calling
        // it on every lookup is harmless.
        folder.mkdirs();
        return folder;
    }

    public abstract void onFolder(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        suit = findViewById(R.id.suit);
        suit.setImageResource(images[index]);
        CommonUtils.checkStorageState(this);
    }

    public void onNext(View view) {
        // Wraps to the first suit: with 23 images, index 22 becomes (22 + 1) % 23 = 0.
        index = (index + 1) % images.length;
        suit.setImageResource(images[index]);
    }

    public void onCamera(View view) {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an output URI the camera returns a small thumbnail Bitmap under the "data"
        // extra. A cancel or any other request code leaves the face image unchanged.
        if (requestCode == CAMERA && resultCode == RESULT_OK && data != null) {
            ((ImageView) findViewById(R.id.face)).setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }

    public void onSave(View view) {
        View frame = findViewById(R.id.frame);
        // The bitmap takes the frame's current laid-out size, so this only works after the frame
        // has been measured.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        File file = new File(getPhotoFolder(this), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0–100 scale. The stream is closed by try-with-resources, and on an
            // IOException no toast is shown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Toast.makeText(this, "Saved to " + file, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
