/*
 * Starts MainActivity under Robolectric and checks the home screen's toolbar title and the tile
 * captions of its two lists, in order.
 */
package com.selravo.tamilnadu.rto.vehicle.info.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selravo.rajasthan.rto.vehicle.info.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Collects tv_title text only from children currently attached to the list, in child order, so
     * a tile that was never laid out is left out; a child without a TextView under tv_title would
     * throw.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void appStartsOnHomeScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks that setup left on the main looper, so the lists are laid out before
        // their children are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("RTO and Challan Info", activity.toolbarTitle.getText().toString());
        // List equality compares element by element, so these captions must appear in exactly this
        // order.
        assertEquals(Arrays.asList("Search Challan Details", "Pay Online E-Challan", "RC Status", "DL Status"),
                titles(activity.findViewById(R.id.recycler_view)));
        assertEquals(Arrays.asList("E-PAYMENT Instructions", "Live Parking", "Contact us", "Official website"),
                titles(activity.findViewById(R.id.recycler_up)));
    }
}
