/*
 * Runs the vehicle look-up end to end under Robolectric against a local RcStatusServer. The server
 * reads vehicles from a TSV file and records each query it gets. Before each test the app is
 * pointed at that server through the rcstatus.site system property and opened on the search
 * screen. search types a number, taps search and waits for the progress dialog to close. The tests
 * then check the started OwnerInfoActivity, the saved database row, the share text, the exact
 * queries the server saw, and the alerts for empty input, no network and failed look-ups.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;
import com.selravo.tamilnadu.rto.vehicle.info.activity.OwnerInfoActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import algo.database.AppDatabase;
import algo.database.VehicleRecord;
import algo.utils.RtoResources;
import app.SavedSearchesTest;
import app.fragments.NavigationTest;
import rcstatus.RcStatusServer;

/** The vehicle look-up: search screen -> LookupTask -> VehicleInfoFetcher -> RC status stand-in -> details. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    /** RJ45CB0007 in stubs/rcstatus/vehicles.tsv, in the order of RtoResources.detailLabels. */
    static final List<String> RJ45CB0007 = Arrays.asList("RJ45CB0007", "SUNITA MEENA", "05-Aug-2019",
            "MALBB51BLKM654321", "G4LAKM765432", "LMV (Motor Car)", "DIESEL", "HYUNDAI / CRETA 1.6 SX",
            "RTO, JAIPUR (SOUTH)", "04-Aug-2034", "01-Aug-2027", "BHARAT STAGE IV");
    /**
     * One server for all tests in the class, started on port 0 so the system picks a free port
     * that port() reports.
     */
    static RcStatusServer site;
    MainActivity main;

    @BeforeClass
    public static void startSite() throws Exception {
        site = new RcStatusServer(0, Paths.get("stubs/rcstatus/vehicles.tsv"));
    }

    @AfterClass
    public static void stopSite() {
        site.stop();
    }

    @Before
    public void openSearchScreen() {
        // Set before every test because one test points it at another path, and system properties
        // are shared by the whole process.
        System.setProperty("rcstatus.site", "http://127.0.0.1:" + site.port());
        // Cleared so searches holds only this test's queries.
        site.searches.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationItemSelected(((NavigationView)
                main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_rcstatus));
        idle();
    }

    @After
    public void resetDatabase() throws Exception {
        SavedSearchesTest.forgetDatabase();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the number, taps search and, if a look-up started, waits (bounded) until it is over. */
    void search(String number) throws Exception {
        ((EditText) main.findViewById(R.id.search_view)).setText(number);
        main.findViewById(R.id.search_btn).performClick();
        // Empty input or no network shows an alert instead of the progress dialog, so there is no
        // look-up to wait for.
        if (!(ShadowDialog.getLatestDialog() instanceof ProgressDialog)) {
            return;
        }
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf(wait).getMessage());
        // Polls for up to ten seconds, running main looper tasks and sleeping 10 ms each turn,
        // because the look-up works off the main thread but closes the dialog through the main
        // looper.
        for (long end = System.currentTimeMillis() + 10_000; wait.isShowing() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(10);
        }
        assertFalse("look-up still running", wait.isShowing());
        // Also drains the AsyncTask executor, so the found vehicle is saved before a test reads
        // the database.
        NavigationTest.loaded(); // and the save tasks queued so far
    }

    OwnerInfoActivity detailsScreen() {
        // Consumes the next started intent, which must target OwnerInfoActivity. That activity is
        // then built from the same intent so it receives its extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OwnerInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OwnerInfoActivity.class, intent).setup().get();
    }

    static String alert() {
        // String.valueOf turns a null message into the text null instead of throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static String title() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void lookUpOpensDetailsOfTheSitesVehicleAndStoresIt() throws Exception {
        // Lower-case input still gives the upper-case number in the details, as the expected list
        // shows.
        search("rj45cb0007");
        OwnerInfoActivity details = detailsScreen();
        RecyclerView list = details.findViewById(R.id.item_list);
        // Measuring, then laying out at 10000 px high, makes every row a child view, so
        // getChildCount covers the whole list.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10_000);
        List<String> rows = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.emptxt)).getText() + ": "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.empInformation)).getText());
            expected.add(RtoResources.detailLabels[i] + ": " + RJ45CB0007.get(i));
        }
        // Twelve rows, one per value in RJ45CB0007.
        assertEquals(12, rows.size());
        assertEquals(expected, rows);

        List<VehicleRecord> stored = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).vehicleDao().getAll();
        // Exactly one saved record after one successful look-up.
        assertEquals(1, stored.size());
        assertEquals("RJ45CB0007 SUNITA MEENA", stored.get(0).getRegNo() + " " + stored.get(0).getOwnerName());
    }

    @Test
    public void shareSendsEveryDetailAndBackCloses() throws Exception {
        search("RJ45CB0007");
        OwnerInfoActivity details = detailsScreen();
        details.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        StringBuilder expected = new StringBuilder("Vehicle Registration Details:\n\n");
        for (int i = 0; i < 12; i++) {
            expected.append("-").append(RtoResources.detailLabels[i]).append("  : ").append(RJ45CB0007.get(i)).append("\n");
        }
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Only the start is checked: the header, one "-label  : value" line per detail, then a
        // blank line; anything after is free.
        assertTrue(text, text.startsWith(expected + "\n"));

        details.findViewById(R.id.img_view_back).performClick();
        // The back image finishes the details activity.
        assertTrue(details.isFinishing());
    }

    @Test
    public void everyNumberFormReachesTheSiteAsTyped() throws Exception {
        search("RJ14CA1234");
        search("RJ14C123");
        search("RJ14CA12345"); // neither form: sent whole as the series
        // The first number is sent as series RJ14CA and number 1234, joined by a space as the
        // server records them. The second is sent as RJ14C and 123. The third matches neither
        // form, so the whole text arrives with an empty number, hence the trailing space.
        assertEquals(Arrays.asList("RJ14CA 1234", "RJ14C 123", "RJ14CA12345 "), site.searches);
    }

    @Test
    public void searchNeedsNumberAndNetwork() throws Exception {
        // Blanks alone count as no number.
        search("   ");
        assertEquals("Please enter the registration number", alert());
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search("RJ45CB0007");
        assertEquals("Please check internet connection.", alert());
        // Neither rejected search reached the server or started the details screen.
        assertTrue(site.searches.isEmpty());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unknownNumberAndUnreadableReplyBothSaySorry() throws Exception {
        // A number the TSV lacks: the server is queried, but no details screen starts.
        search("RJ14ZZ9999");
        assertEquals(Arrays.asList("RJ14ZZ 9999"), site.searches);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Sorry!", title());
        // Kept to prove that the second failure shows a new dialog, not this one left over.
        AlertDialog unknown = ShadowAlertDialog.getLatestAlertDialog();

        // Same server with an added path; the test expects the same Sorry! outcome as for an
        // unknown number.
        System.setProperty("rcstatus.site", "http://127.0.0.1:" + site.port() + "/nothing");
        search("RJ45CB0007");
        assertNotSame(unknown, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Sorry!", title());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
