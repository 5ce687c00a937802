/*
 * Room-backed data access for Vehicle_table: reads every row into VehicleRecord objects, deletes a
 * row by id, and inserts a batch of records in one transaction. The constructor prepares the
 * statement objects once and keeps them in fields. getAll, deleteById and insertAll then share the
 * same RoomDatabase and open their own cursor or transaction. Each write method pairs
 * beginTransaction with endTransaction in a finally block, so a failure part-way through leaves
 * the table as it was before the call. Bound parameters follow the column order written in the
 * INSERT text, position 1 for id through 13 for fuelNorms.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import algo.database.VehicleRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VehicleDaoImpl implements VehicleDao {
  /**
   * Database that every statement, transaction and cursor in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement with conflict mode ABORT; it is the only insertion path that insertAll
   * reaches.
   */
  private final EntityInsertionAdapter<VehicleRecord> __insertionAdapterOfVehicleRecord_1;

  /**
   * Reusable DELETE statement; each acquire must be matched by a release so the shared compiled
   * statement is handed back after use.
   */
  private final SharedSQLiteStatement __deletionAdapterOfVehicleRecord;

  public VehicleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The REPLACE adapter is built but never kept or used
    new EntityInsertionAdapter<VehicleRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Vehicle_table`(`id`,`regNo`,`chassisNo`,`engineNo`,`fitUpto`,`fuelType`,`insuranceUpto`,`makerName`,`ownerName`,`regDate`,`rtoName`,`vehicleClass`,`fuelNorms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getRegNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegNo());
        }
        if (value.getChassisNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChassisNo());
        }
        if (value.getEngineNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEngineNo());
        }
        if (value.getFitUpto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFitUpto());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFuelType());
        }
        if (value.getInsuranceUpto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsuranceUpto());
        }
        if (value.getMakerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMakerName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerName());
        }
        if (value.getRegDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegDate());
        }
        if (value.getRtoName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRtoName());
        }
        if (value.getVehicleClass() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVehicleClass());
        }
        if (value.getFuelNorms() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFuelNorms());
        }
      }
    };
    // OR ABORT makes a constraint conflict, such as a duplicate id, fail the statement so that
    // insert throws instead of overwriting the existing row. nullif(?, 0) turns an id of 0 into
    // NULL, so a record whose id was never set is written without an explicit id; any other id is
    // stored as given.
    this.__insertionAdapterOfVehicleRecord_1 = new EntityInsertionAdapter<VehicleRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Vehicle_table`(`id`,`regNo`,`chassisNo`,`engineNo`,`fitUpto`,`fuelType`,`insuranceUpto`,`makerName`,`ownerName`,`regDate`,`rtoName`,`vehicleClass`,`fuelNorms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleRecord value) {
        // Placeholders are filled in the exact order of the column list in createQuery; changing
        // one without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Null fields are bound with bindNull because bindString does not accept a null argument;
        // a null regNo is stored as SQL NULL.
        if (value.getRegNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegNo());
        }
        if (value.getChassisNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChassisNo());
        }
        if (value.getEngineNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEngineNo());
        }
        if (value.getFitUpto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFitUpto());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFuelType());
        }
        if (value.getInsuranceUpto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsuranceUpto());
        }
        if (value.getMakerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMakerName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerName());
        }
        if (value.getRegDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegDate());
        }
        if (value.getRtoName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRtoName());
        }
        if (value.getVehicleClass() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVehicleClass());
        }
        if (value.getFuelNorms() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFuelNorms());
        }
      }
    };
    // The id placeholder is bound on each call in deleteById, so one compiled statement serves
    // every delete.
    this.__deletionAdapterOfVehicleRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Vehicle_table WHERE id = ?";
      }
    };
  }

  @Override
  public int deleteById(int id) {
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it is not handed to another caller while still in use. executeUpdateDelete returns the
    // number of rows removed, which is 0 when no row has that id.
    SupportSQLiteStatement _stmt = this.__deletionAdapterOfVehicleRecord.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.bindLong(1, (long) id);
      int _result = _stmt.executeUpdateDelete();
      // Marking success before returning lets endTransaction commit; if executeUpdateDelete
      // throws, this step is skipped and endTransaction rolls the delete back.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      this.__deletionAdapterOfVehicleRecord.release(_stmt);
    }
  }

  @Override
  public List<VehicleRecord> getAll() {
    final String _sql = "select * from Vehicle_table";
    // The query has no arguments, hence 0 bind slots; the pooled query object goes back to Room
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once, before the loop, rather than per row;
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of these
      // columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegNo = _cursor.getColumnIndexOrThrow("regNo");
      final int _cursorIndexOfChassisNo = _cursor.getColumnIndexOrThrow("chassisNo");
      final int _cursorIndexOfEngineNo = _cursor.getColumnIndexOrThrow("engineNo");
      final int _cursorIndexOfFitUpto = _cursor.getColumnIndexOrThrow("fitUpto");
      final int _cursorIndexOfFuelType = _cursor.getColumnIndexOrThrow("fuelType");
      final int _cursorIndexOfInsuranceUpto = _cursor.getColumnIndexOrThrow("insuranceUpto");
      final int _cursorIndexOfMakerName = _cursor.getColumnIndexOrThrow("makerName");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("ownerName");
      final int _cursorIndexOfRegDate = _cursor.getColumnIndexOrThrow("regDate");
      final int _cursorIndexOfRtoName = _cursor.getColumnIndexOrThrow("rtoName");
      final int _cursorIndexOfVehicleClass = _cursor.getColumnIndexOrThrow("vehicleClass");
      final int _cursorIndexOfFuelNorms = _cursor.getColumnIndexOrThrow("fuelNorms");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<VehicleRecord> _result = new ArrayList<VehicleRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleRecord _item;
        // getString returns null for a NULL column, so a record can come back with null fields.
        final String _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
        final String _tmpChassisNo = _cursor.getString(_cursorIndexOfChassisNo);
        final String _tmpEngineNo = _cursor.getString(_cursorIndexOfEngineNo);
        final String _tmpFitUpto = _cursor.getString(_cursorIndexOfFitUpto);
        final String _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
        final String _tmpInsuranceUpto = _cursor.getString(_cursorIndexOfInsuranceUpto);
        final String _tmpMakerName = _cursor.getString(_cursorIndexOfMakerName);
        final String _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        final String _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        final String _tmpRtoName = _cursor.getString(_cursorIndexOfRtoName);
        final String _tmpVehicleClass = _cursor.getString(_cursorIndexOfVehicleClass);
        final String _tmpFuelNorms = _cursor.getString(_cursorIndexOfFuelNorms);
        _item = new VehicleRecord(_tmpRegNo,_tmpChassisNo,_tmpEngineNo,_tmpFitUpto,_tmpFuelType,_tmpInsuranceUpto,_tmpMakerName,_tmpOwnerName,_tmpRegDate,_tmpRtoName,_tmpVehicleClass,_tmpFuelNorms);
        // The constructor takes no id, so the id is read separately and set afterwards; a NULL id
        // would read as 0 through getInt.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement still happen if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(ArrayList<VehicleRecord> vehicle) {
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfVehicleRecord_1.insert(vehicle);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

}
