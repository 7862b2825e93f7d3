/*
 * Robolectric tests that run MainActivity and the Webview screen through create, start and resume,
 * then check the home list, the switch between list and grid mode, what each tapped entry starts,
 * and the feedback page. Each test builds its own activity. The mode test also builds a second
 * MainActivity inside the same test, so that it reads the "ViewMode" preferences the first one
 * wrote.
 */
package com.zenlavan.captionsforgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Index i is the screen expected for home entry i (30 entries, 0 to 29), so reordering either
     * the list or this array breaks the tap test.
     */
    static final Class<?>[] CATEGORY_SCREENS = {
            Alone.class, Attitude.class, Birthday.class, BreakUp.class, Childhood.class,
            Cooking.class, Cool.class, FitnessFreak.class, Foodie.class, Friendship.class,
            HairStyle.class, HappyMe.class, Inspirational.class, Jealous.class, MakeUp.class,
            NailArt.class, NightOuts.class, Party.class, PetLovers.class, SareeCaptions.class,
            Selfie.class, ShoesAndHeels.class, Shopping.class, WithoutMakeup.class, SelfLove.class,
            MotherDaughter.class, FatherDaughter.class, Savage.class, Relationship.class,
            ProudGirl.class};

    /**
     * The tests read shared preferences and queued started intents through this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Casts the adapter item to Product, so an adapter that holds other item types fails here with
     * ClassCastException.
     */
    private static String title(AdapterView<?> view, int position) {
        return ((Product) view.getAdapter().getItem(position)).getTitle();
    }

    @Test
    public void homeScreenListsAllEntriesWithBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.mylistviewmain);
        assertEquals(View.VISIBLE, list.getVisibility());
        // 33 is the 30 category entries plus three extra rows at positions 30, 31 and 32.
        assertEquals(33, list.getAdapter().getCount());
        assertEquals("Alone", title(list, 0));
        assertEquals("Proud Girl", title(list, 29));
        assertEquals("Talk with Developer ❤", title(list, 32));
        assertNotNull(activity.findViewById(R.id.adView));
    }

    @Test
    public void menuItemFlipsModeAndNextStartRestoresIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mylistviewmain);
        GridView grid = activity.findViewById(R.id.mygridview);

        // Starting in list mode (0), one click hides the list, shows the grid and stores mode 1.
        shadowOf(activity).clickMenuItem(R.id.item_menu_1);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(33, grid.getAdapter().getCount());
        assertEquals(1, app.getSharedPreferences("ViewMode", Context.MODE_PRIVATE)
                .getInt("currentViewMode", -1));

        // A fresh activity reads the stored 1 and opens straight in grid mode without any click.
        // The null list adapter shows that only the active view gets filled.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView restartedGrid = restarted.findViewById(R.id.mygridview);
        assertEquals(View.VISIBLE, restartedGrid.getVisibility());
        assertEquals("Talk with Developer ❤", title(restartedGrid, 32));
        assertNull(((ListView) restarted.findViewById(R.id.mylistviewmain)).getAdapter());

        // A second click flips mode 1 back to 0, in both the views and the stored value.
        shadowOf(restarted).clickMenuItem(R.id.item_menu_1);
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.mylistviewmain).getVisibility());
        assertEquals(0, app.getSharedPreferences("ViewMode", Context.MODE_PRIVATE)
                .getInt("currentViewMode", -1));
    }

    @Test
    public void tappingEntriesOpensTheirScreensLinksAndFeedback() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mylistviewmain);

        for (int position = 0; position < CATEGORY_SCREENS.length; position++) {
            // Passes a null view and an id equal to the position, so the click handler can only
            // rely on those two numbers.
            list.performItemClick(null, position, position);
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // intent from its own tap.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals("entry " + position, CATEGORY_SCREENS[position].getName(),
                    started.getComponent().getClassName());
        }

        // Positions 30 and 31 open ACTION_VIEW store pages instead of screens of this app.
        list.performItemClick(null, 30, 30);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.girlquotes",
                store.getDataString());

        list.performItemClick(null, 31, 31);
        Intent developer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Apps",
                developer.getDataString());

        // The last entry, 32, opens the in-app feedback screen.
        list.performItemClick(null, 32, 32);
        assertEquals(Webview.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackScreenLoadsFormInsideTheApp() {
        Webview activity = Robolectric.buildActivity(Webview.class).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        // The page must be loaded on create with JavaScript on. A set WebViewClient keeps clicked
        // links inside this WebView.
        assertEquals(Webview.FORM_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(webView).getWebViewClient());
    }
}
