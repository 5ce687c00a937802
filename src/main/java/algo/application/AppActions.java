/*
 * Static helpers that ask for a store rating, open the store listing and share a store link.
 * showRateDialog first asks MyApplication to load ads with a null banner placement, so only the
 * interstitial step runs. Its Rate button goes through rateApp. Both rateApp and shareApp check
 * isNetworkAvailable first and show the same toast instead of launching anything when it returns
 * false.
 */
package algo.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.selravo.rajasthan.rto.vehicle.info.R;

public class AppActions {
    /**
     * Builds a dialog that cannot be cancelled. Exit closes every activity in the task with
     * finishAffinity, Rate opens the store and No only dismisses the dialog.
     */
    public static void showRateDialog(final Activity activity) {
        ((MyApplication) activity.getApplication()).loadBannerAndInterstitial(activity, null, null, activity.getString(R.string.test_fullpage_id));
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("Confirmation");
        alertDialog.setMessage("You really seem to like this app, we are working hard to give you new features. Give your valuable time to Rate it on Google Play Store.");
        alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finishAffinity();
            }
        });
        alertDialog.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppActions.rateApp(activity);
            }
        });
        alertDialog.setNeutralButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // setCancelable(false) stops back from closing the dialog, so this listener closes
                // it by hand and hides the navigation bar again. Returning false leaves the key
                // event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                return false;
            }
        });

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * True only when there is a non-null active network that reports both available and connected.
     * The null check runs first, so the two later calls are never made on null.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isAvailable() && connectivity.getActiveNetworkInfo().isConnected();
    }

    /**
     * Opens this package's store page through a market: URI. The new-task flag lets a non-Activity
     * context start it. If no app handles the URI, the exception is only logged and the user sees
     * nothing.
     */
    public static void rateApp(Context context) {
        if (isNetworkAvailable(context)) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shares plain text through a chooser titled "Share using": the app name as subject and a
     * store link built from the package name as body. The new-task flag again allows any Context.
     */
    public static void shareApp(Context context) {
        if (isNetworkAvailable(context)) {
            String shareBody = context.getResources().getString(R.string.app_name);
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Know All Vehicle Registration Details: download this app \nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent intent = Intent.createChooser(sharingIntent, "Share using");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
        }
    }
}
