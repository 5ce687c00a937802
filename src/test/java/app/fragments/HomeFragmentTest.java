/*
 * Checks the home screen of MainActivity under Robolectric: taps on the menu grid, the help-link
 * list and the shortcut tiles must each either start a view intent for an expected URL or swap the
 * shown fragment. It uses NavigationTest's static helpers to start the activity, send taps and
 * read started intents. ScreensTest reuses assertOpens.
 */
package app.fragments;

import static app.fragments.NavigationTest.assertScreen;
import static app.fragments.NavigationTest.click;
import static app.fragments.NavigationTest.start;
import static app.fragments.NavigationTest.started;
import static app.fragments.NavigationTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import algo.utils.HelpLinks;
import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's menu grid, help links and shortcut tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Takes the next started intent off the activity's queue, so calls must match the started
     * intents one for one and in order.
     */
    static void assertOpens(MainActivity activity, String url) {
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void menuGridOpensItsPagesAndTheSearchScreen() {
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Indexed by grid position. Position 2 is null because that row opens the in-app search
        // screen instead of a page, so the loop skips it.
        String[] pages = {"https://echallan.parivahan.gov.in/index/accused-challan",
                "http://echallanjaipur.rajasthan.gov.in/Home/Disclaimer", null,
                "https://parivahan.gov.in/rcdlstatus/?pur_cd=101"};
        // Each tap first moves the clock on a second, so consecutive taps are not read as a double
        // tap.
        for (int i : new int[]{0, 1, 3}) {
            tap(grid, i);
            assertOpens(activity, pages[i]);
        }
        tap(grid, 2);
        assertScreen(activity, FindOwnerFragment.class, "Vehicle Details");
    }

    @Test
    public void helpLinkOpensItsUrl() {
        MainActivity activity = start();
        RecyclerView links = activity.findViewById(R.id.recycler_up);
        // Expects one laid-out child row per HelpLinks.urls entry, since getChildAt counts visible
        // children rather than adapter positions.
        for (int i = 0; i < HelpLinks.urls.length; i++) {
            links.getChildAt(i).performClick();
            assertOpens(activity, HelpLinks.urls[i]);
        }
    }

    @Test
    public void tilesSearchMapsForNearestPlaceAndMoreOpensNearbyPlaces() {
        MainActivity activity = start();
        int[] tiles = {R.id.rl_rto, R.id.rl_car, R.id.rl_atm, R.id.rl_petrol};
        String[] places = {"Rto Office", "CAR REPAIR", "ATM", "PETROL PUMP"};
        for (int i = 0; i < tiles.length; i++) {
            click(activity, tiles[i]);
            // The expected query is "Nearest " with a literal space plus the tile's place name,
            // compared to the intent's data string as it is.
            assertOpens(activity, "https://www.google.com/maps/search/?api=1&query=Nearest " + places[i]);
        }
        // This tile starts no intent; it replaces the fragment with the Nearby Places screen.
        click(activity, R.id.rl_more);
        assertScreen(activity, ChallanFragment.class, "Nearby Places");
    }
}
