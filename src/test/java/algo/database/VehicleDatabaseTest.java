/*
 * Runs the Room database behind saved searches under Robolectric and checks three rules. A
 * registration number already stored is not saved again. DeleteVehicleTask removes the row at a
 * list position, not the row with that id. A Vehicle_table with other columns makes the database
 * fail to open.
 */
package algo.database;

import static app.SavedSearchesTest.rec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.SavedSearchesTest;
import app.dao.VehicleDao;
import app.task.DeleteVehicleTask;
import app.task.SaveVehicleTask;

/** The rules the saved searches rest on. AsyncTasks run inline. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDatabaseTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created with the test instance, so each test gets a DAO on the database that tearDown later
     * closes and clears.
     */
    final VehicleDao dao = AppDatabase.getInstance(app).vehicleDao();

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() throws Exception {
        SavedSearchesTest.forgetDatabase();
    }

    List<String> stored() {
        List<String> out = new ArrayList<>();
        // Pairs id with number, so one assert checks both which rows remain and the ids they got.
        for (VehicleRecord r : dao.getAll()) out.add(r.getId() + ":" + r.getRegNo());
        return out;
    }

    @Test
    public void savesGetFreshIdsAndANumberIsStoredOnce() {
        // The third record repeats TN01 with another owner; the expected list keeps only the first
        // TN01, with id 1.
        for (VehicleRecord r : Arrays.asList(rec("TN01", "A"), rec("TN02", "B"), rec("TN01", "C"))) {
            new SaveVehicleTask(app, new ArrayList<>(Arrays.asList(r))).execute();
        }
        assertEquals(Arrays.asList("1:TN01", "2:TN02"), stored());
    }

    @Test
    public void deletingRowNRemovesOnlyTheRecordShownThere() {
        dao.insertAll(new ArrayList<>(Arrays.asList(rec("TN01", "A"), rec("TN02", "B"), rec("TN03", "C"), rec("TN04", "D"))));
        // The gap at id 2 makes position and id differ: the rows are ids 1, 3 and 4, so a task
        // treating 1 as an id would remove TN01 instead.
        dao.deleteById(2);
        new DeleteVehicleTask(app, 1).execute(); // row 1 now shows TN03 (id 3)
        assertEquals(Arrays.asList("1:TN01", "4:TN04"), stored());
    }

    /**
     * Room 2.1.0 compares Vehicle_table with the expected map only after a migration step
     * (RoomOpenHelper.onUpgrade); AppDatabase.getInstance registers none, so a database file is
     * taken here from a later version 2 down to 1 by a no-op migration.
     */
    @Test
    public void tableWithOtherColumnsFailsToOpen() {
        File file = app.getDatabasePath("VEHICLE_DATABASE");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Only id, regNo and owner, so the table cannot match the columns Room expects for
        // VehicleRecord.
        db.execSQL("CREATE TABLE `Vehicle_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `regNo` TEXT, `owner` TEXT)");
        db.setVersion(2);
        db.close();
        AppDatabase opened = Room.databaseBuilder(app, AppDatabase.class, "VEHICLE_DATABASE").addMigrations(new Migration(2, 1) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
            }
        }).build();
        try {
            opened.getOpenHelper().getWritableDatabase();
            fail("opened");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Migration didn't properly handle Vehicle_table"));
        } finally {
            // Closed in finally, so the file is released even when fail() throws.
            opened.close();
        }
    }
}
