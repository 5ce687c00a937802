/*
 * Contract for reading all vehicle rows, deleting one by id, and batch-inserting records.
 */
package app.dao;

import algo.database.VehicleRecord;

import java.util.ArrayList;
import java.util.List;

public interface VehicleDao {

    public List<VehicleRecord> getAll();

    public int deleteById(int id);

    public void insertAll(ArrayList<VehicleRecord> arrayList);

}
