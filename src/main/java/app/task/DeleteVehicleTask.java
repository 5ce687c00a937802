/*
 * Deletes a stored vehicle on a background thread, picking it by its position in the list that
 * getAll returns. The position must therefore come from a list in that same order. An index
 * outside the list throws from doInBackground.
 */
package app.task;

import algo.database.AppDatabase;
import algo.database.VehicleRecord;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class DeleteVehicleTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private int position;

    public DeleteVehicleTask(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        List<VehicleRecord> fetchedVehicles = AppDatabase.getInstance(context).vehicleDao().getAll();
        AppDatabase.getInstance(context).vehicleDao().deleteById(fetchedVehicles.get(position).getId());
        return null;
    }
}
