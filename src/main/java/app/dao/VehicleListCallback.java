/*
 * Receives a list of vehicle records once they have been loaded.
 */
package app.dao;

import algo.database.VehicleRecord;

import java.util.List;

public interface VehicleListCallback {
    void onVehiclesLoaded(List<VehicleRecord> vehicleRecords);
}
