/*
 * Checks two custom views under Robolectric. For AdvanceDrawerLayout, the content is wrapped in a
 * CardView that is shifted, rounded and raised while a drawer with a configured look is open, with
 * the scrim made transparent and drawer elevation set to 0. A drawer without a look gets the
 * earlier scrim and elevation back. For MovableFloatingActionButton, a drag moves the button
 * within its parent and fires no click, while a small movement clicks. Each test gets fresh views
 * from the field initializers.
 */
package algo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.selravo.rajasthan.rto.vehicle.info.R;
import com.selravo.tamilnadu.rto.vehicle.info.activity.MainActivity;

import app.fragments.NavigationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomControlsTest {

    /**
     * setup() takes the activity through create, start and resume, so setContentView in the
     * helpers attaches views to a live window.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final AdvanceDrawerLayout drawer = new AdvanceDrawerLayout(activity);
    private final View content = new View(activity);
    private final NavigationView left = new NavigationView(activity);
    private final View right = new View(activity);

    /** Content via addView(View), a NavigationView on the left and a plain view on the right, 200 px wide. */
    private CardView buildDrawer() {
        // Added without layout params; the card returned below shows that the drawer wrapped this
        // first child.
        drawer.addView(content);
        // The two drawers get their gravity by different routes, one through setLayoutParams and
        // one through addView's params.
        left.setLayoutParams(new DrawerLayout.LayoutParams(200, -1, Gravity.START));
        drawer.addView(left);
        drawer.addView(right, new DrawerLayout.LayoutParams(200, -1, Gravity.END));
        activity.setContentView(drawer, new ViewGroup.LayoutParams(320, 400));
        return (CardView) content.getParent();
    }

    private void layout() {
        // EXACTLY specs fix the drawer at 320 by 400, the size the translation and margin values
        // are checked against.
        drawer.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 320, 400);
    }

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A finger drags the left drawer in from the edge until it is half open (100 of its 200 px). */
    private void dragLeftHalfOpen() {
        touch(drawer, MotionEvent.ACTION_DOWN, 5, 200);
        touch(drawer, MotionEvent.ACTION_MOVE, 25, 200);
        touch(drawer, MotionEvent.ACTION_MOVE, 125, 200);
    }

    private static int scrim(DrawerLayout drawer) throws Exception {
        // mScrimColor is a private DrawerLayout field, read by reflection to see the scrim
        // currently set.
        java.lang.reflect.Field f = DrawerLayout.class.getDeclaredField("mScrimColor");
        f.setAccessible(true);
        return f.getInt(drawer);
    }

    @Test
    public void appContentCardFollowsStartDrawerOpenedByToggle() throws Exception {
        MainActivity app = NavigationTest.start();
        AdvanceDrawerLayout appDrawer = app.drawerLayout;
        Toolbar toolbar = app.findViewById(R.id.toolbar);
        View nav = app.findViewById(R.id.nav_view);
        // Toolbar and frame_layout both sit two levels below this card, as the next assert checks,
        // so the whole app content moves as one card.
        CardView card = (CardView) toolbar.getParent().getParent();
        assertSame(card, app.findViewById(R.id.frame_layout).getParent().getParent());
        assertSame(appDrawer, nav.getParent());

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // the toggle's button
        }
        NavigationTest.settleDrawer(app);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getLayoutParams();
        assertEquals(35f, card.getRadius(), 0);
        assertEquals(20f, card.getCardElevation(), 0);
        assertEquals(nav.getWidth() + 20f, card.getTranslationX(), 0);
        // The margins shrink the card to 90% of the drawer height: for a height of 400 px, (1 -
        // 0.9) * 400 / 2 gives 20 px at top and at bottom.
        assertEquals((int) ((1 - 0.9f) * appDrawer.getHeight() / 2), lp.topMargin);
        assertEquals(lp.topMargin, lp.bottomMargin);
        assertEquals(Color.TRANSPARENT, scrim(appDrawer));
        assertEquals(0f, appDrawer.getDrawerElevation(), 0);

        appDrawer.closeDrawer(GravityCompat.START);
        NavigationTest.settleDrawer(app);
        assertEquals(0f, card.getTranslationX(), 0);
        assertEquals(0f, card.getRadius(), 0);
    }

    @Test
    public void gravityWithLookShiftsCardLeftwardAndOneWithoutGetsDefaultsBack() throws Exception {
        CardView card = buildDrawer();
        drawer.setScrimColor(0x55123456);
        drawer.setDrawerElevation(5);
        // Only END gets a look here; START keeps none, which the drag below relies on.
        drawer.setCardElevation(Gravity.END, 8);
        layout();

        drawer.openDrawer(right, false);
        // -208 is the 200 px drawer width plus the elevation 8, negative because an END drawer
        // pushes the card left.
        assertEquals(-208f, card.getTranslationX(), 0);
        assertEquals(Color.TRANSPARENT, scrim(drawer));
        assertEquals(0f, drawer.getDrawerElevation(), 0);

        drawer.closeDrawer(right, false);
        // Dragging START, which has no look, brings back the scrim and elevation set before the
        // END drawer opened.
        dragLeftHalfOpen();
        assertEquals(0x55123456, scrim(drawer));
        assertEquals(5f, drawer.getDrawerElevation(), 0);
    }

    @Test
    public void openDrawerReappliesEndState() {
        CardView card = buildDrawer();
        drawer.setCardRadius(Gravity.START, 20);
        drawer.setCardElevation(Gravity.START, 8);
        drawer.openDrawer(left, false); // before the first layout: no slide is dispatched
        layout();
        // Idling runs what the layout posted; the card still ends up with the START look, 200 + 8
        // = 208 px across.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(20f, card.getRadius(), 0);
        assertEquals(8f, card.getCardElevation(), 0);
        assertEquals(208f, card.getTranslationX(), 0);
    }

    // MovableFloatingActionButton

    private final FrameLayout parent = new FrameLayout(activity);
    private final MovableFloatingActionButton fab = new MovableFloatingActionButton(activity);
    private int clicks;

    private void buildFab() {
        // Wrap-content size inside a 300 by 300 parent, whose bounds limit the drag.
        parent.addView(fab, new FrameLayout.LayoutParams(-2, -2));
        activity.setContentView(parent, new ViewGroup.LayoutParams(300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        fab.setOnClickListener(v -> clicks++);
    }

    private void fabGesture(float dx, float dy) {
        touch(fab, MotionEvent.ACTION_DOWN, 10, 10);
        touch(fab, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy);
        touch(fab, MotionEvent.ACTION_UP, 10 + dx, 10 + dy);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragMovesButtonWithoutClick() {
        buildFab();
        fabGesture(100, 50);
        assertEquals(100f, fab.getX(), 0);
        assertEquals(50f, fab.getY(), 0);
        assertEquals(0, clicks);
    }

    @Test
    public void touchUnderTenPixelsOnBothAxesClicks() {
        buildFab();
        // 9 and -9 both stay under 10, so this counts as a tap; the second gesture moves exactly
        // 10 on y and does not.
        fabGesture(9, -9);
        assertEquals(1, clicks);
        fabGesture(0, 10);
        assertEquals(1, clicks);
    }

    @Test
    public void dragIsClampedAtEachEdge() {
        buildFab();
        // X and y are held between 0 and the parent's 300 px minus the button's size.
        fabGesture(-500, -500);
        assertEquals(0f, fab.getX(), 0);
        assertEquals(0f, fab.getY(), 0);
        fabGesture(1000, 1000);
        assertEquals(300f - fab.getWidth(), fab.getX(), 0);
        assertEquals(300f - fab.getHeight(), fab.getY(), 0);
    }
}
