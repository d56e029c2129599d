/*
 * Shares a saved picture, checks that external storage is mounted, decides when to prompt for a
 * rating and picks the folder where pictures go. The launch counter in the "rating" preferences
 * and a random roll both lead into showRateDialog. That method picks one of four fixed text sets.
 * Both dialogs are shown through runOnUiThread, so callers need not be on the main thread.
 */
package com.dalneza.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.example.photosuit.BuildConfig;
import com.example.photosuit.R;

import java.io.File;
import java.util.Random;

public class CommonUtils {
	/**
	 * Each set holds the message format (with %s replaced by the app name), then the positive,
	 * negative and neutral button labels; an empty negative label means no negative button.
	 */
	private static String[] rate0 = {
			"If you like %s, Please take a moment to rate it.Thanks for your support",
			"Rate", "Send Feedback", "Close" };
	private static String[] rate1 = {
			"If you like %s, Please take a moment to rate it. We would greatly appreciate it",
			"Yes", "", "Ask me later" };
	private static String[] rate2 = { "How is your experiece on using %s app",
			"I Like", "Not much", "Ask me later" };
	private static String[] rate3 = {
			"If you like %s, Please take a moment to rate it.Thanks for your support",
			"Rate", "", "Close" };

	/**
	 * A null path returns without doing anything; request code 200 comes back to the activity's
	 * onActivityResult once the chooser closes.
	 */
	public static void onSharePicture(Activity activity, String path) {
		if (path == null)
			return;
		Log.e("path", path);
		Intent intent = getSharePictureIntent(activity, path);

		if (intent != null) {
			activity.startActivityForResult(intent, 200);
		}
	}



	/**
	 * Any exception while building the intent is printed and null is returned, which
	 * onSharePicture treats as nothing to share.
	 */
	private static Intent getSharePictureIntent(Context context, String path) {

		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			Uri photoUri;
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
				photoUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", new File(path));
			}else {
				photoUri = Uri.fromFile(new File(path));
			}
			shareIntent.setType("image/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
			shareIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Hey!! Download this " + context.getString(R.string.app_name)
									+ " & Take picture with stylish look, Download it from Play Store https://play.google.com/store/apps/details?id="+BuildConfig.APPLICATION_ID);
			// Lets the receiving app read the content URI without holding storage permission.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			return Intent.createChooser(shareIntent, "Share using..");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns without UI when storage is mounted; otherwise the dialog can't be cancelled and its
	 * only button finishes the activity.
	 */
	public static void checkStorageState(final Activity activity) {
		if (isStorageAvailable())
			return;
		final AlertDialog.Builder alBuilder = new AlertDialog.Builder(activity);
		alBuilder.setMessage("No storage availabe!!");
		alBuilder.setCancelable(false);

		alBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});

		activity.runOnUiThread(new Runnable() {
			public void run() {
				alBuilder.create().show();
			}
		});
	}

	public static void launchedApp(final Activity activity) {
		if (activity == null)
			return;
		SharedPreferences preferences = activity.getSharedPreferences("rating",
                Context.MODE_PRIVATE);
		int count = preferences.getInt("lauchCount", 0);
		// When no time is stored yet, the default is now, so on the first launch the elapsed time
		// is zero.
		long time = preferences.getLong("time",
                System.currentTimeMillis() / 1000);
		SharedPreferences.Editor editor = preferences.edit();
		// The stored time is overwritten on every launch, so the 12-hour test measures the gap
		// since the previous launch.
		editor.putLong("time", System.currentTimeMillis() / 1000);
		count++;
		editor.putInt("lauchCount", count);
		editor.commit();

		// Counts 2, 4, 7, 9, 12 and so on pass the modulo test; 60*60*12 = 43200 seconds also
		// triggers after a gap of 12 hours or more.
		if (count % 5 == 2 || count % 5 == 4
				|| ((System.currentTimeMillis() / 1000) - time) >= 60 * 60 * 12) {
			showRateDialog(activity);
		}
	}

	public static void shouldShowRateDialog(Activity activity) {
		if (activity == null)
			return;
		Random random = new Random();
		// nextInt(6) yields 0 to 5, so the dialog appears on about one call in six.
		if (random.nextInt(6) != 3) {
			return;
		}
		showRateDialog(activity);
	}

	private static void showRateDialog(final Activity activity) {
        final String appName = activity.getString(R.string.app_name);
		Random random = new Random();
		// Each text set has a one-in-four chance; a roll of 0 keeps rate0.
		int pos = random.nextInt(4);
		String[] rate = rate0;
		if (pos == 1) {
			rate = rate1;
		} else if (pos == 2) {
			rate = rate2;
		} else if (pos == 3) {
			rate = rate3;
		}
		String message = String.format(rate[0], appName);
		final AlertDialog.Builder alBuilder = new AlertDialog.Builder(activity);
		alBuilder.setTitle("Rate " + appName);
		alBuilder.setMessage(message);
		alBuilder.setCancelable(true);
		final String[] toBind = rate;
		alBuilder.setPositiveButton(toBind[1],
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("market://details?id="
											+ activity.getPackageName()));
							activity.startActivity(intent);
						} catch (Exception e) {
							Intent intent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ activity.getPackageName()));
							activity.startActivity(intent);
						}
					}
				});
		// rate1 and rate3 have an empty negative label, so only rate0 and rate2 get the feedback
		// button.
		if (toBind[2].length() > 0) {
			alBuilder.setNegativeButton(toBind[2],
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							try {
								Intent intent = new Intent(
										Intent.ACTION_SEND);
								intent.putExtra(Intent.EXTRA_EMAIL, "");
								intent.setType("message/rfc822");
								intent.putExtra(Intent.EXTRA_SUBJECT,
										"Suggestion for " + appName);
								// If no mail app can take the intent, the exception is swallowed
								// and nothing happens.
								activity.startActivity(intent);
							} catch (Exception e) {
							}
						}
					});
		}
		// A null listener only dismisses the dialog.
		alBuilder.setNeutralButton(toBind[3], null);

		activity.runOnUiThread(new Runnable() {
			public void run() {
				alBuilder.create().show();
			}
		});
	}

	public static File getExternalStorageDirectory(Context context) {
		// Below Q this returns the shared storage root; from Q it returns the app-specific
		// Pictures folder, creating it if it is missing.
		if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
			return Environment.getExternalStorageDirectory();
		}else {
			final File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			if (!folder.exists())
				folder.mkdirs();
			return  folder;
		}
	}

    private static boolean isStorageAvailable() {
		boolean available = false;
		try {
			// Only MEDIA_MOUNTED counts as available; any exception leaves the result false.
			String status = Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED))
				available = true;
		} catch (Exception e) {
		}
		return available;
	}

}
