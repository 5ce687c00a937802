/*
 * Stores a looked-up vehicle off the main thread, unless one with the same registration number is
 * already saved. Only the first element of the given list is ever used.
 */
package app.task;

import algo.database.AppDatabase;
import algo.database.VehicleRecord;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class SaveVehicleTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private ArrayList<VehicleRecord> vehicles;

    public SaveVehicleTask(Context context, ArrayList<VehicleRecord> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    @Override
    protected Void doInBackground(Void... strings) {
        try {
            ArrayList<VehicleRecord> storage = new ArrayList<>();
            // The first record is wrapped in a new one-element list for insertAll. An empty input
            // throws here and is swallowed by the catch below, so nothing is saved.
            storage.add(vehicles.get(0));
            boolean matched = false;
            List<VehicleRecord> fetchedVehicles = AppDatabase.getInstance(context).vehicleDao().getAll();
            // Linear scan comparing registration numbers exactly: a saved "RJ14CA1234" matches
            // only that same string, not "rj14ca1234".
            for (int i = 0; i < fetchedVehicles.size(); i++) {
                if (vehicles.get(0).getRegNo().equals(fetchedVehicles.get(i).getRegNo())) {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                AppDatabase.getInstance(context).vehicleDao().insertAll(storage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
