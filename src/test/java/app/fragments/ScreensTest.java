/*
 * Checks three screens reached from MainActivity: the Nearby Places cards, the Celebrity Cars list
 * and the links on the vehicle search screen. The h1000dp qualifier makes the screen tall enough
 * for every row to be laid out, so getChildCount and getChildAt cover whole lists. Navigation and
 * intent checks come from NavigationTest and HomeFragmentTest, and the database is reset after
 * each test.
 */
package app.fragments;

import static app.fragments.HomeFragmentTest.assertOpens;
import static app.fragments.NavigationTest.assertScreen;
import static app.fragments.NavigationTest.click;
import static app.fragments.NavigationTest.select;
import static app.fragments.NavigationTest.start;
import static app.fragments.NavigationTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import algo.utils.RtoResources;
import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;
import app.SavedSearchesTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nearby Places, Celebrity Cars and the search screen links, on a screen tall enough for every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ScreensTest {

    @After
    public void forgetDatabase() throws Exception {
        SavedSearchesTest.forgetDatabase();
    }

    /**
     * Reads a row's child TextView; a missing id or a non-TextView fails the cast or throws.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void nearbyPlacesShowOneCardPerPlaceAndTapSearchesMaps() {
        MainActivity activity = start();
        click(activity, R.id.rl_more);
        // The expected card names come from the app's own string array, so the count and order
        // follow its resources.
        String[] names = activity.getResources().getStringArray(R.array.place_type_name);
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        assertEquals(names.length, cards.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View card = cards.getChildAt(i);
            assertEquals(names[i], text(card, R.id.tv_title));
            ImageView icon = card.findViewById(R.id.imv_logo);
            // Compares the resource id each icon drawable was created from with
            // RtoResources.categoryIcons at the same index.
            assertEquals(RtoResources.categoryIcons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Card 4 is checked by its name from the same array, so its maps query is "Nearest " plus
        // that name.
        cards.getChildAt(4).performClick();
        assertOpens(activity, "https://www.google.com/maps/search/?api=1&query=Nearest " + names[4]);
    }

    @Test
    public void celebrityCarsListSampleOwnersAndTapFillsSearch() {
        MainActivity activity = start();
        select(activity, R.id.nav_trending);
        RecyclerView rows = activity.findViewById(R.id.item_list);
        // Seven rows, one per entry of the sample owner and number arrays read below.
        assertEquals(7, rows.getChildCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(RtoResources.sampleOwnerNames[i], text(rows.getChildAt(i), R.id.emptxt));
            assertEquals(RtoResources.sampleVehicleNumbers[i], text(rows.getChildAt(i), R.id.empInformation));
        }
        // Tapping row 3 opens the search screen with that row's number already in the search
        // field.
        tap(rows, 3);
        assertScreen(activity, FindOwnerFragment.class, "Vehicle Details");
        assertEquals("MH02BJ7800", ((TextView) activity.findViewById(R.id.search_view)).getText().toString());
    }

    @Test
    public void searchScreenLinksOpenTheirScreensAndPages() {
        MainActivity activity = start();
        select(activity, R.id.nav_rcstatus);
        // Each link replaces the search screen, so select is repeated to come back before the next
        // link.
        click(activity, R.id.dl_apply);
        assertScreen(activity, SearchHistoryFragment.class, "Recent Searches");

        select(activity, R.id.nav_rcstatus);
        click(activity, R.id.treding);
        assertScreen(activity, VehicleListFragment.class, "Celebrity Cars");

        select(activity, R.id.nav_rcstatus);
        click(activity, R.id.dl_status);
        assertOpens(activity, "https://parivahan.gov.in/rcdlstatus/?pur_cd=101");
        // The permit link stays on the search screen after the status link, so both are clicked
        // without reselecting.
        click(activity, R.id.online_permit);
        assertOpens(activity, "https://vahan.parivahan.gov.in/vahanservice/vahan/ui/statevalidation/homepage.xhtml");
    }
}
