/*
 * Runs VehicleInfoFetcher for one registration number behind a "Please wait..." progress dialog
 * that cannot be cancelled. The dialog is built in the constructor, so the task must be created on
 * the UI thread with a Context that can show a window. onPreExecute shows the dialog, and
 * onPostExecute dismisses it whatever the fetch outcome. The fetched list is dropped here, because
 * the fetcher opens the result screen or the error dialog itself.
 */
package app.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class LookupTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private String registrationNumber;
    private ProgressDialog progressDialog;

    public LookupTask(Context context, String registrationNumber) {
        progressDialog = new ProgressDialog(context);
        this.context = context;
        this.registrationNumber = registrationNumber;
    }

    @Override
    protected Void doInBackground(Void... aVoid) {
        new VehicleInfoFetcher().fetchVehicleDetails(context, registrationNumber);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
