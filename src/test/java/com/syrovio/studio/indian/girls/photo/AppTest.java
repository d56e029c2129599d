/*
 * Robolectric tests that drive each screen through the intents the app itself starts, checking
 * what the user would see. Helper methods start an activity with storage mounted, resolve an
 * intent's target class, and click a view to capture the next started intent. Tests that need the
 * gallery to resume keep their controller. The storage test builds its activity directly so that
 * the storage-missing dialog appears.
 */
package com.syrovio.studio.indian.girls.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalneza.BaseCaptureActivity;
import com.example.photosuit.BuildConfig;
import com.example.photosuit.R;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Each feature, through the activities as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest
{
    /**
     * Marks storage as mounted before building, so the capture screen's storage check shows no
     * dialog. setup() runs create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ShadowEnvironment.setExternalStorageState("mounted");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity start(Intent intent) throws Exception {
        // Needs an explicit component in the intent, because the class to build is taken from its
        // name.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns and removes the next intent started by the click, or null if the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensHomeThatStartsTheAdsAndOpensCaptureAndGallery() throws Exception {
        Activity home = start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID));
        // The ad class here keeps the id it was given, so this checks what the home screen passed
        // in.
        assertEquals("YOUR_AD_APP_ID", MobileAds.appId);
        assertEquals(CaptureActivity.class.getName(), click(home, R.id.capture).getComponent().getClassName());
        assertEquals(GalleryViewActivity.class.getName(), click(home, R.id.gallery).getComponent().getClassName());
    }

    @Test
    public void rateDialogShowsOnTheSecondLaunchOnly() {
        // The launch count carries over between the two home activities built in one test.
        start(HomeActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start(HomeActivity.class, null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void suitButtonStepsThroughAllSuitsAndWraps() {
        CaptureActivity capture = start(CaptureActivity.class, null);
        ImageView suit = capture.findViewById(R.id.suit);
        click(capture, R.id.next);
        // One click moves from index 0 to index 1, which is psuit2.
        assertEquals(R.drawable.psuit2, shadowOf(suit.getDrawable()).getCreatedFromResId());
        // 22 more clicks make 23 in all. With 23 suits, 23 % 23 = 0 brings the view back to
        // psuit1.
        for (int i = 2; i <= 23; i++)
            click(capture, R.id.next);
        assertEquals(R.drawable.psuit1, shadowOf(suit.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cameraPhotoShowsBehindTheSuitAndACancelChangesNothing() {
        CaptureActivity capture = start(CaptureActivity.class, null);
        Intent camera = click(capture, R.id.camera);
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ImageView face = capture.findViewById(R.id.face);
        // A cancel must be ignored even though the intent carries a bitmap.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_CANCELED, photo);
        assertNull(face.getDrawable());
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, photo);
        assertNotNull(face.getDrawable());
    }

    @Test
    public void saveWritesAJpegIntoThePhotoFolder() {
        CaptureActivity capture = start(CaptureActivity.class, null);
        click(capture, R.id.save);
        // The first listed file is taken to be the one just saved.
        File saved = BaseCaptureActivity.getPhotoFolder(capture).listFiles()[0];
        assertEquals("Saved to " + saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void folderButtonOpensTheGalleryForResult210() {
        CaptureActivity capture = start(CaptureActivity.class, null);
        click(capture, R.id.folder);
        // onFolder comes from CaptureActivity, and the request code is checked there.
        assertEquals(210, shadowOf(capture).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void withoutStorageTheCaptureDialogsOkFinishesIt() {
        // Built without start(), so storage is not marked mounted and the capture screen shows its
        // storage dialog.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued main-looper work so the finish triggered by OK takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(capture.isFinishing());
    }

    @Test
    public void galleryListsASavedJpegOnReturnAndItsViewerSharesAContentUri() throws Exception {
        // The controller is kept so that the gallery can be paused and resumed after the save.
        ActivityController<GalleryViewActivity> controller = Robolectric.buildActivity(GalleryViewActivity.class).setup();
        GalleryViewActivity gallery = controller.get();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.empty).getVisibility());
        assertEquals(CaptureActivity.class.getName(), click(gallery, R.id.capture).getComponent().getClassName());
        // Saves from a separate capture activity, and the gallery only sees the file after it
        // resumes.
        click(start(CaptureActivity.class, null), R.id.save);
        // Pause and resume run onResume again, which rebuilds the list with the new JPEG.
        controller.pause().resume();
        ((ViewGroup) gallery.findViewById(R.id.list)).getChildAt(0).performClick();
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(BaseCaptureActivity.getPhotoFolder(gallery).listFiles()[0].getPath(), view.getStringExtra("path"));
        Activity viewer = start(view);
        assertNotNull(((ImageView) viewer.findViewById(R.id.photo)).getDrawable());
        // The share click starts a chooser, and the real send intent travels inside it under
        // EXTRA_INTENT.
        Intent send = click(viewer, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        // The picture must be shared as a content URI, not a file path.
        assertEquals("content", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }
}
