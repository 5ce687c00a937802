/*
 * A DrawerLayout that wraps every child other than a NavigationView in a CardView, and keeps those
 * cards in a single FrameLayout. While a drawer slides, it moves, rounds, shrinks and shadows the
 * cards according to a DrawerConfig for that side. Configs are keyed by absolute horizontal
 * gravity and are created on first use by setCardRadius, setCardElevation or setParallaxOffset.
 * Sides without a config fall back to the default scrim colour and drawer elevation.
 * updateCardLayout does all the work; it runs from the slide listener, after openDrawer, and on
 * configuration changes.
 */
package algo.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import androidx.core.view.ViewCompat;

import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;

public class AdvanceDrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    // Per-gravity look of the content card while a drawer slides.
    private class DrawerConfig {
        /**
         * These initializers read the outer defaults when each config is created, so a later
         * setScrimColor or setDrawerElevation does not reach existing configs.
         */
        int scrimColor = defaultScrimColor;
        float radius;
        /**
         * 1 keeps the card at full height; setParallaxOffset lowers it to shrink the card as the
         * drawer opens.
         */
        float slideFactor = 1.0f;
        float cardElevation = 0;
        float drawerElevation = defaultDrawerElevation;
    }

    /**
     * Last drawer seen sliding; onConfigurationChanged redraws the cards for it.
     */
    public View activeDrawer;
    private float defaultDrawerElevation;
    private FrameLayout cardContainer;
    private HashMap<Integer, DrawerConfig> panelConfigs = new HashMap<>();

    /**
     * Semi-transparent black, 0x99 alpha over black.
     */
    private int defaultScrimColor = 0x99000000;

    public AdvanceDrawerLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Captures the layout's starting drawer elevation so that sides without a config can
        // restore it.
        defaultDrawerElevation = getDrawerElevation();
        addDrawerListener(new androidx.drawerlayout.widget.DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                activeDrawer = drawerView;
                updateCardLayout(drawerView, slideOffset);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        });
        // Added through super.addView so the container is not itself wrapped in a card; it is
        // added before any drawer, so it lies beneath them.
        cardContainer = new FrameLayout(context);
        super.addView(cardContainer);
    }

    private void updateCardLayout(final View drawerView, float slideOffset) {
        // START is resolved against the layout direction, so in right-to-left layouts it becomes
        // RIGHT and the card shifts the other way.
        int leftDrawerGravity = toAbsoluteGravity(Gravity.START);
        int drawerGravity = getDrawerGravity(drawerView);
        for (int i = 0; i < cardContainer.getChildCount(); i++) {
            CardView card = (CardView) cardContainer.getChildAt(i);
            DrawerConfig config = panelConfigs.get(drawerGravity);
            if (config != null) {
                // The radius grows with the slide offset; for example radius 20 at offset 0.25
                // gives 5.
                card.setRadius(((int) (config.radius * slideOffset)));
                super.setScrimColor(config.scrimColor);
                super.setDrawerElevation(config.drawerElevation);
                // Worked example: slideFactor 0.8, height 1000 and offset 0.5 give centeringRoom
                // 100, so top and bottom margins of 50 each shrink the card evenly around its
                // centre.
                float centeringRoom = (1 - config.slideFactor) * getHeight() * slideOffset;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getLayoutParams();
                lp.bottomMargin = lp.topMargin = (int) (centeringRoom / 2);
                card.setLayoutParams(lp);
                card.setCardElevation(config.cardElevation * slideOffset);
                float elevation = config.cardElevation;
                int width = drawerView.getWidth();
                // The card moves by the drawer width plus its elevation, scaled by the offset: a
                // left drawer 300 wide with elevation 10 at offset 1 moves the card +310, and a
                // right drawer moves it -310.
                float translationX = (drawerGravity == leftDrawerGravity ?
                        width + elevation : -width - elevation) * slideOffset;
                ViewCompat.setTranslationX(card, translationX);
            } else {
                // With no config for this side, only the scrim and drawer elevation are reset; the
                // cards are left where they are.
                super.setScrimColor(defaultScrimColor);
                super.setDrawerElevation(defaultDrawerElevation);
            }
        }
    }

    /**
     * Gravity may be relative (START or END); it is normalized so that it hits the same key as the
     * slide lookup.
     */
    public void setCardRadius(int gravity, float radiusDp) {
        gravity = toAbsoluteGravity(gravity);
        DrawerConfig config;
        if (!panelConfigs.containsKey(gravity)) {
            config = new DrawerConfig();
            panelConfigs.put(gravity, config);
        } else {
            config = panelConfigs.get(gravity);
        }
        config.radius = radiusDp;
    }

    // Content views are wrapped in cards; navigation views are added directly.
    @Override
    public void addView(View child) {
        // A NavigationView goes straight into the DrawerLayout so that it acts as a drawer; every
        // other view ends up in a card inside cardContainer.
        if (child instanceof NavigationView) {
            super.addView(child);
        } else {
            CardView card = new CardView(getContext());
            card.setRadius(0);
            card.addView(child);
            card.setCardElevation(0);
            cardContainer.addView(card);
        }
    }

    /**
     * Also makes the scrim transparent and drops the drawer elevation to 0 on this side, so the
     * card's own shadow takes their place.
     */
    public void setCardElevation(int drawerGravity, float elevationDp) {
        drawerGravity = toAbsoluteGravity(drawerGravity);
        DrawerConfig config;
        if (!panelConfigs.containsKey(drawerGravity)) {
            config = new DrawerConfig();
            panelConfigs.put(drawerGravity, config);
        } else {
            config = panelConfigs.get(drawerGravity);
        }
        config.scrimColor = Color.TRANSPARENT;
        config.drawerElevation = 0;
        config.cardElevation = elevationDp;
    }

    @Override
    public void openDrawer(View drawerView, boolean animate) {
        super.openDrawer(drawerView, animate);
        // Posted so the card update runs after super.openDrawer returns; the offset is forced to
        // exactly 1 or 0.
        post(new Runnable() {
            @Override
            public void run() {
                updateCardLayout(drawerView, isDrawerOpen(drawerView) ? 1 : 0);
            }
        });
    }

    /**
     * factor is the fraction of height the card keeps when fully open; for example 0.8 leaves 80%.
     * Like setCardElevation, this also clears the scrim and the drawer elevation for the side.
     */
    public void setParallaxOffset(int drawerGravity, float factor) {
        drawerGravity = toAbsoluteGravity(drawerGravity);
        DrawerConfig config;
        if (!panelConfigs.containsKey(drawerGravity)) {
            config = new DrawerConfig();
            panelConfigs.put(drawerGravity, config);
        } else {
            config = panelConfigs.get(drawerGravity);
        }
        config.slideFactor = factor;
        config.scrimColor = Color.TRANSPARENT;
        config.drawerElevation = 0;
    }

    /**
     * The view must carry DrawerLayout.LayoutParams; otherwise the cast throws ClassCastException.
     */
    int getDrawerGravity(View drawerView) {
        int gravity = (((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) drawerView.getLayoutParams())).gravity;
        return toAbsoluteGravity(gravity);
    }

    int toAbsoluteGravity(int gravity) {
        // Vertical bits are masked off, so START|TOP and START map to the same key; in a
        // left-to-right layout END becomes RIGHT.
        return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the fully open or fully closed layout, since a change such as rotation alters
        // getHeight and the drawer width.
        if (activeDrawer != null) {
            updateCardLayout(activeDrawer, isDrawerOpen(activeDrawer) ? 1 : 0);
        }
    }

    @Override
    public void setDrawerElevation(float elevation) {
        // Records the value as the default that sides without a config fall back to during a
        // slide.
        defaultDrawerElevation = elevation;
        super.setDrawerElevation(elevation);
    }

    @Override
    public void setScrimColor(int color) {
        defaultScrimColor = color;
        super.setScrimColor(color);
    }
}
