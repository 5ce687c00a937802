package algo.database;

import app.dao.VehicleDao;
import app.dao.VehicleDaoImpl;

import c.o.e_2;
import c.o.g;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  private volatile VehicleDao _vehicleDao;

  @Override
  protected c.p.a.c_2 a(c.o.a_2 configuration) {
    // The first hash string passed at the end of this constructor is the same value written to row
    // 42 below, so the two must always be changed together.
    final g _openCallback = new g(configuration, new g.a_2(1) {
      @Override
      public void a(c.p.a.b_2 _db) {
        // These columns must match the expected map built in e(); any difference makes e() throw
        // IllegalStateException.
        _db.a("CREATE TABLE IF NOT EXISTS `Vehicle_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `regNo` TEXT, `chassisNo` TEXT, `engineNo` TEXT, `fitUpto` TEXT, `fuelType` TEXT, `insuranceUpto` TEXT, `makerName` TEXT, `ownerName` TEXT, `regDate` TEXT, `rtoName` TEXT, `vehicleClass` TEXT, `fuelNorms` TEXT)");
        _db.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, even if this runs more than once.
        _db.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e100f218937762dbb9e1ae85c9ebee42\")");
      }

      @Override
      public void b(c.p.a.b_2 _db) {
        // Drops the table together with every stored vehicle; nothing is copied elsewhere first.
        _db.a("DROP TABLE IF EXISTS `Vehicle_table`");
      }

      @Override
      protected void c(c.p.a.b_2 _db) {
        if (AppDatabase_Impl.this.g != null) {
          final int _size = AppDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            ((e_2.b_2) AppDatabase_Impl.this.g.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(c.p.a.b_2 _db) {
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.g != null) {
          final int _size = AppDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            ((e_2.b_2) AppDatabase_Impl.this.g.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void e(c.p.a.b_2 _db) {
        // Expected shape: 13 columns, with id as the only non-null column and the only primary key
        // position (1). There are no foreign keys or indices.
        final HashMap<String, c.o.k.a_2.a_3> _columnsVehicleTable = new HashMap<String, c.o.k.a_2.a_3>(13);
        _columnsVehicleTable.put("id", new c.o.k.a_2.a_3("id", "INTEGER", true, 1));
        _columnsVehicleTable.put("regNo", new c.o.k.a_2.a_3("regNo", "TEXT", false, 0));
        _columnsVehicleTable.put("chassisNo", new c.o.k.a_2.a_3("chassisNo", "TEXT", false, 0));
        _columnsVehicleTable.put("engineNo", new c.o.k.a_2.a_3("engineNo", "TEXT", false, 0));
        _columnsVehicleTable.put("fitUpto", new c.o.k.a_2.a_3("fitUpto", "TEXT", false, 0));
        _columnsVehicleTable.put("fuelType", new c.o.k.a_2.a_3("fuelType", "TEXT", false, 0));
        _columnsVehicleTable.put("insuranceUpto", new c.o.k.a_2.a_3("insuranceUpto", "TEXT", false, 0));
        _columnsVehicleTable.put("makerName", new c.o.k.a_2.a_3("makerName", "TEXT", false, 0));
        _columnsVehicleTable.put("ownerName", new c.o.k.a_2.a_3("ownerName", "TEXT", false, 0));
        _columnsVehicleTable.put("regDate", new c.o.k.a_2.a_3("regDate", "TEXT", false, 0));
        _columnsVehicleTable.put("rtoName", new c.o.k.a_2.a_3("rtoName", "TEXT", false, 0));
        _columnsVehicleTable.put("vehicleClass", new c.o.k.a_2.a_3("vehicleClass", "TEXT", false, 0));
        _columnsVehicleTable.put("fuelNorms", new c.o.k.a_2.a_3("fuelNorms", "TEXT", false, 0));
        final HashSet<c.o.k.a_2.b_2> _foreignKeysVehicleTable = new HashSet<c.o.k.a_2.b_2>(0);
        final HashSet<c.o.k.a_2.d_2> _indicesVehicleTable = new HashSet<c.o.k.a_2.d_2>(0);
        final c.o.k.a_2 _infoVehicleTable = new c.o.k.a_2("Vehicle_table", _columnsVehicleTable, _foreignKeysVehicleTable, _indicesVehicleTable);
        // Reads the table as it actually exists in _db so it can be compared with the expected
        // shape.
        final c.o.k.a_2 _existingVehicleTable = c.o.k.a_2.a(_db, "Vehicle_table");
        // Any mismatch stops the open, for example a column added to the CREATE statement but not
        // to the map above.
        if (!_infoVehicleTable.equals(_existingVehicleTable)) {
          throw new IllegalStateException("Migration didn't properly handle Vehicle_table(algo.database.VehicleTable).\n"
                  + " Expected:\n" + _infoVehicleTable + "\n"
                  + " Found:\n" + _existingVehicleTable);
        }
      }
    }, "e100f218937762dbb9e1ae85c9ebee42", "3d4535992820f49736fe0d0244243a52");
    final c.p.a.c_2.b_2.a_2 _builder = c.p.a.c_2.b_2.a(configuration.b);
    _builder.a(configuration.c);
    _builder.a(_openCallback);
    final c.p.a.c_2.b_2 _sqliteConfig = _builder.a();
    final c.p.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected c.o.c_2 c() {
    return new c.o.c_2(this, "Vehicle_table");
  }

  @Override
  public VehicleDao vehicleDao() {
    // The volatile field lets this unlocked fast path see only a fully built DAO. The second null
    // check inside the lock keeps a single instance when two threads race.
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDaoImpl(this);
        }
        return _vehicleDao;
      }
    }
  }
}
