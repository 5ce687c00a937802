/*
 * A floating action button that the user can drag within its parent and that still clicks on a
 * tap. On touch down it records the raw start point and the offset between the view's position and
 * the finger. Each move places the view at the finger plus that offset, clamped to the parent's
 * bounds. On release, movement under 10 px on both axes counts as a click.
 */
package algo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * The offset is fixed at touch down so the view keeps its grip point: a view at x 100 touched
     * at raw x 150 gives offsetX -50, and a finger later at 300 puts the view at 250.
     */
    private float offsetX, offsetY;
    private float touchStartX, touchStartY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setupTouchListener();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouchListener();
    }

    private void setupTouchListener() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();

                // Raw coordinates are screen-based while getX is relative to the parent; the
                // offset absorbs that constant difference during one drag.
                offsetX = v.getX() - touchStartX;
                offsetY = v.getY() - touchStartY;
                return true;

            case MotionEvent.ACTION_MOVE:
                int viewWidth = v.getWidth();
                int viewHeight = v.getHeight();

                View viewParent = (View) v.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + offsetX;
                newX = Math.max(0, newX); // Don't allow X to be less than 0
                newX = Math.min(parentWidth - viewWidth, newX); // Don't allow X + width to be more than
                // parent's width
                float newY = event.getRawY() + offsetY;
                newY = Math.max(0, newY); // Don't allow Y to be less than 0
                newY = Math.min(parentHeight - viewHeight, newY); // Don't allow Y + height to be more
                // than parent's height

                v.animate().x(newX).y(newY).setDuration(0).start();
                return true;

            case MotionEvent.ACTION_UP:
                float x = event.getRawX();
                float y = event.getRawY();

                float diffX = x - touchStartX;
                float diffY = y - touchStartY;

                // Only the net distance from the start point is checked, so a drag that returns
                // within 10 px of where it began also counts as a click.
                if (Math.abs(diffX) < 10 && Math.abs(diffY) < 10) {
                    return performClick();
                }

                return true;
        }

        // Any other action, such as ACTION_CANCEL, goes to the button's normal touch handling.
        return super.onTouchEvent(event);
    }
}
