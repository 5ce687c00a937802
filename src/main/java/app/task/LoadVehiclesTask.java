/*
 * Reads every stored vehicle off the main thread and hands the list to the callback in
 * onPostExecute, on the UI thread. setListener must be called before execute, because
 * onPostExecute calls the listener without checking for null.
 */
package app.task;

import algo.database.AppDatabase;
import algo.database.VehicleRecord;

import android.content.Context;
import android.os.AsyncTask;

import app.dao.VehicleListCallback;

import java.util.List;

public class LoadVehiclesTask extends AsyncTask<Void, Void, List<VehicleRecord>> {

    private VehicleListCallback listener;
    private Context context;

    public LoadVehiclesTask(Context context) {
        this.context = context;
    }

    @Override
    protected List<VehicleRecord> doInBackground(Void... voids) {
        return AppDatabase.getInstance(context).vehicleDao().getAll();
    }

    public void setListener(VehicleListCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(List<VehicleRecord> vehicles) {
        super.onPostExecute(vehicles);
        listener.onVehiclesLoaded(vehicles);
    }
}
