/*
 * Drives MainActivity through its navigation drawer, back presses and offline state under
 * Robolectric. It also holds the static helpers that the other screen tests import. start builds
 * and idles the activity, and select, click and tap each end by draining the main looper, so
 * asserts see a settled screen. select and click also drain the AsyncTask serial executor. Offline
 * cases clear the shadow ConnectivityManager's active network, and the @After hook resets the
 * saved-search database after every test.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.selravo.rajasthan.rto.vehicle.info.R;
import app.SavedSearchesTest;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drawer, back and the offline branches, all through MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @After
    public void forgetDatabase() throws Exception {
        // Runs after each test, so the next test starts without the searches this one saved.
        SavedSearchesTest.forgetDatabase();
    }

    public static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible. The idle after it
        // runs the fragment work they posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs only tasks already due on the main looper. It does not advance the clock, so
        // delayed messages stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void select(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Calls the activity's listener directly instead of clicking a drawer row, so the drawer
        // need not be open for the item to be handled.
        activity.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        loaded();
    }

    /** Lets a screen's loading task (Recent Searches) finish, as a user waits for it. */
    public static void loaded() {
        // Lets main-thread code run first so any loading task it starts is already on the executor
        // before the marker task.
        idle();
        // An empty marker task queued behind the AsyncTask work already on SERIAL_EXECUTOR. That
        // executor runs tasks one at a time in order, so a finished marker means the earlier tasks
        // ran.
        FutureTask<Void> queued = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(queued);
        try {
            // The ten-second bound turns a stuck task into an AssertionError instead of a hung
            // test run.
            queued.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Delivers results the finished tasks posted back to the main looper.
        idle();
    }

    static void click(MainActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        loaded();
    }

    /** A finger tap (DOWN, UP) at the centre of the row at position. */
    static void tap(RecyclerView list, int position) {
        // Advancing the clock a full second past any earlier tap keeps a gesture detector from
        // pairing two taps as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // no double tap
        // findViewByPosition gives null for a row that is not laid out, so position must be on
        // screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The centre in the list's coordinates: for example, a row at y 200 and 100 high is hit at
        // y 250.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN by 50 ms at the same point, so the pair reads as a single tap and not a
        // long press or a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static Fragment shown(MainActivity activity) {
        // The current screen is whatever fragment is in frame_layout.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    static void assertScreen(MainActivity activity, Class<?> screen, String title) {
        assertEquals(screen, shown(activity).getClass());
        assertEquals(title, activity.toolbarTitle.getText().toString());
    }

    static Intent started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // Reset so a later assertToast cannot pass on this same toast.
        ShadowToast.reset();
    }

    /** The drawer slides only as frames are drawn. */
    public static void settleDrawer(MainActivity activity) {
        // The bitmap only gives the decor view a surface to draw onto.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Forty steps of 50 ms give the drawer two seconds of clock, with a frame drawn at each
        // step so its slide can advance.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
        idle();
    }

    @Test
    public void drawerScreensShowWithTitleAndCloseDrawer() {
        MainActivity activity = start();
        Object[][] items = {
                {R.id.nav_trending, VehicleListFragment.class, "Celebrity Cars"},
                {R.id.nav_rcstatus, FindOwnerFragment.class, "Vehicle Details"},
                {R.id.nav_history, SearchHistoryFragment.class, "Recent Searches"},
                {R.id.nav_home, HomeFragment.class, "RTO and Challan Info"}};
        for (Object[] item : items) {
            // Opened without animation, so isDrawerOpen is true at once.
            activity.drawerLayout.openDrawer(GravityCompat.START, false);
            assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
            select(activity, (int) item[0]);
            settleDrawer(activity);
            assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
            assertScreen(activity, (Class<?>) item[1], (String) item[2]);
        }
    }

    @Test
    public void drawerRateOpensStorePageAndShareCarriesStoreLink() {
        MainActivity activity = start();
        String pkg = activity.getPackageName();

        select(activity, R.id.nav_rate);
        Intent rate = started(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + pkg, rate.getDataString());

        select(activity, R.id.nav_share);
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + pkg));
    }

    @Test
    public void backReturnsHomeFromEachScreenAndOnHomeShowsRateDialog() {
        MainActivity activity = start();
        // 0 marks the pass that reaches ChallanFragment through the more tile, which has no drawer
        // item.
        for (int item : new int[]{R.id.nav_rcstatus, R.id.nav_trending, R.id.nav_history, 0}) {
            if (item != 0) {
                select(activity, item);
            } else {
                click(activity, R.id.rl_more);
                assertEquals(ChallanFragment.class, shown(activity).getClass());
            }
            // Back from any non-home screen must land on HomeFragment with the home title.
            activity.onBackPressed();
            idle();
            assertScreen(activity, HomeFragment.class, "RTO and Challan Info");
        }

        // Back on the home screen shows a three-button dialog instead of leaving.
        activity.onBackPressed();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Rate", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void offlineEachNetworkActionOnlyShowsItsToast() {
        MainActivity activity = start();
        // A null active network is the offline state the app's checks see.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        select(activity, R.id.nav_rate);
        assertToast("Please enable wifi or data from settings");
        select(activity, R.id.nav_share);
        assertToast("Please enable wifi or data from settings");

        // All four grid rows, including the one that opens the in-app search screen, give the
        // toast while offline, and the screen stays Home.
        for (int i = 0; i < 4; i++) {
            tap(activity.findViewById(R.id.recycler_view), i);
            assertToast("Please Connect Internet.");
        }
        assertEquals(HomeFragment.class, shown(activity).getClass());
        ((RecyclerView) activity.findViewById(R.id.recycler_up)).getChildAt(0).performClick();
        assertToast("Please Connect Internet.");

        // From here recycler_view finds the Nearby Places card list, not the home grid, so the
        // next click hits its first card.
        click(activity, R.id.rl_more);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        assertToast("Please check internet connection.");
        // Null shows that no offline action in this test started an activity, since no earlier
        // step took an intent off the queue.
        assertNull(started(activity));
    }
}
