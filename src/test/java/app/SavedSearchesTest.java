/*
 * Drives saved searches through MainActivity and OwnerInfoActivity. Showing lookup results stores
 * the first record once. The history list shows the saved records, or a toast when there are none.
 * Tapping a row opens that record's details, and the delete icon removes both the row and the
 * stored record. rec and forgetDatabase are shared with VehicleDatabaseTest.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;
import com.selravo.tamilnadu.rto.vehicle.info.activity.OwnerInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import algo.database.AppDatabase;
import algo.database.VehicleRecord;

/** Saved searches through the screens. AsyncTasks run inline; their results post to the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough to lay out all twelve detail rows
public class SavedSearchesTest {
    final Application app = RuntimeEnvironment.getApplication();
    final VehicleRecord a = rec("TN01AB1234", "Ravi"), b = rec("TN02CD5678", "Mala"), c = rec("TN03EF9012", "Kumar");

    public static VehicleRecord rec(String no, String owner) {
        // Every detail is the registration number with a prefix, so a shown value such as
        // CH-TN02CD5678 names both the field and the record.
        return new VehicleRecord(no, "CH-" + no, "EN-" + no, "FIT-" + no, "FUEL-" + no, "INS-" + no,
                "MAKER-" + no, owner, "DATE-" + no, "RTO-" + no, "CLASS-" + no, "NORMS-" + no);
    }

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() throws Exception {
        forgetDatabase();
    }

    /** Each test has a fresh data dir, so the static singleton must not outlive it. */
    public static void forgetDatabase() throws Exception {
        Field f = AppDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        // Closed before the field is cleared, so the previous test's database is released rather
        // than only forgotten.
        if (f.get(null) != null) ((AppDatabase) f.get(null)).close();
        f.set(null, null);
    }

    List<String> stored() {
        List<String> out = new ArrayList<>();
        // Number and owner together show which of two records sharing a number was kept.
        for (VehicleRecord r : AppDatabase.getInstance(app).vehicleDao().getAll()) out.add(r.getRegNo() + "/" + r.getOwnerName());
        return out;
    }

    MainActivity start(VehicleRecord... saved) {
        // Stored before the activity is built, so the first screen already sees them.
        AppDatabase.getInstance(app).vehicleDao().insertAll(new ArrayList<>(Arrays.asList(saved)));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static RecyclerView drawer(MainActivity main, int item) {
        // Calls the selection handler directly instead of tapping the menu; the idle runs the
        // resulting screen change and any posted task results.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.item_list);
    }

    static List<String> rows(RecyclerView list, int... ids) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            // Joins the text of each requested view in one visible row with '|', and substring(1)
            // drops the leading bar; only laid-out children are counted.
            for (int id : ids) row.append('|').append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            out.add(row.substring(1));
        }
        return out;
    }

    static List<String> historyRows(RecyclerView list) {
        return rows(list, R.id.txt_name, R.id.txt_vehicleno, R.id.txt_vehiclType);
    }

    @Test
    public void lookedUpVehicleIsSavedOnce() {
        // The first screen shows a and b, the second shows another record with a's number. Only a
        // ends up stored, so just the first result is saved and a repeated number does not replace
        // it.
        for (VehicleRecord[] found : new VehicleRecord[][]{{a, b}, {rec(a.getRegNo(), "Other")}}) {
            Intent shown = new Intent(app, OwnerInfoActivity.class).putParcelableArrayListExtra("reg", new ArrayList<>(Arrays.asList(found)));
            Robolectric.buildActivity(OwnerInfoActivity.class, shown).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("TN01AB1234/Ravi"), stored());
    }

    @Test
    public void recentSearchesListsSavedVehiclesOrSaysEmpty() {
        MainActivity main = start();
        drawer(main, R.id.nav_history);
        // With no saved records the history screen shows this toast and no rows.
        assertEquals("Empty history List", ShadowToast.getTextOfLatestToast());

        AppDatabase.getInstance(app).vehicleDao().insertAll(new ArrayList<>(Arrays.asList(a, b)));
        drawer(main, R.id.nav_rcstatus);
        // Records inserted after start appear once the nav_rcstatus screen's dl_apply button is
        // pressed, listed in insert order.
        main.findViewById(R.id.dl_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Ravi|TN01AB1234|CLASS-TN01AB1234", "Mala|TN02CD5678|CLASS-TN02CD5678"),
                historyRows(main.findViewById(R.id.item_list)));
    }

    @Test
    public void tappingRowShowsThatVehiclesDetails() {
        MainActivity main = start(a, b);
        drawer(main, R.id.nav_history).getChildAt(1).findViewById(R.id.relytBtn).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Both extras are 1 for the second row, b.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(started.getIntExtra("key", 0), started.getIntExtra("pos", 0)));

        OwnerInfoActivity info = Robolectric.buildActivity(OwnerInfoActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Twelve label and value rows, every value taken from b, in a fixed order.
        assertEquals(Arrays.asList("Vehicle Number|TN02CD5678", "Owner Name|Mala", "Registration Date|DATE-TN02CD5678",
                "Chassis Number.|CH-TN02CD5678", "Engine Number|EN-TN02CD5678", "Vehicle Class|CLASS-TN02CD5678",
                "Fuel Type|FUEL-TN02CD5678", "Maker Model|MAKER-TN02CD5678", "Registration Authority|RTO-TN02CD5678",
                "Fit Upto|FIT-TN02CD5678", "Insurance Upto|INS-TN02CD5678", "Fuel Norms|NORMS-TN02CD5678"),
                rows(info.findViewById(R.id.item_list), R.id.emptxt, R.id.empInformation));
    }

    @Test
    public void deleteIconRemovesRowAndRecord() {
        RecyclerView list = drawer(start(a, b, c), R.id.nav_history);
        list.getChildAt(1).findViewById(R.id.img_view_delite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second row, b, is gone from both the list and the database, and a and c keep their
        // order.
        assertEquals(Arrays.asList("Ravi|TN01AB1234|CLASS-TN01AB1234", "Kumar|TN03EF9012|CLASS-TN03EF9012"), historyRows(list));
        assertEquals(Arrays.asList("TN01AB1234/Ravi", "TN03EF9012/Kumar"), stored());
    }
}
