/*
 * Drives each category screen under Robolectric through the same path a user takes: a saved view
 * mode is read at creation, a tap on a caption copies it and opens the popup, popup buttons start
 * intents, and back either shows the interstitial or leaves. Tests share the app's real
 * preferences, clipboard and toast record, so each test writes the mode it needs before starting a
 * screen and compares counts against values taken just before acting.
 */
package com.zenlavan.captionsforgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    private static final int LIST = 0;
    private static final int GRID = 1;

    private final Application app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);

    /**
     * Writes the same preference file and key that the screens read in onCreate. The value must be
     * saved before start, because the mode is read only during creation.
     */
    private void saveHomeScreenMode(int mode) {
        app.getSharedPreferences("ViewMode", Context.MODE_PRIVATE).edit()
                .putInt("currentViewMode", mode).commit();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Class<?> screen) {
        // setup() drives the activity through creation to resumed, so onCreate has already loaded
        // ads and set adapters when the activity is returned.
        return Robolectric.buildActivity((Class<Activity>) screen).setup().get();
    }

    /**
     * Reads the caption from the adapter rather than a hard-coded string, so the check holds for
     * any screen's list.
     */
    private static String title(AdapterView<?> view, int position) {
        return ((Product) view.getAdapter().getItem(position)).getTitle();
    }

    /** Taps a caption and checks that it is copied, confirmed in a toast and the popup opens. */
    private Dialog tapCopiesAndOpensPopup(String screen, AdapterView<?> view, int position) {
        // Overwriting the clip first means a caption left over from an earlier tap cannot satisfy
        // the assertion below.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", ""));
        int toasts = ShadowToast.shownToastCount();

        // With a null view and the position as id, this calls the screen's item click listener
        // directly, as a real tap would.
        view.performItemClick(null, position, position);

        assertEquals(screen, title(view, position),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen, toasts + 1, ShadowToast.shownToastCount());
        assertEquals(screen, "Captions Copied!", ShadowToast.getTextOfLatestToast());
        // The popup is taken as the newest dialog, which works because the listener builds a new
        // Dialog on each tap.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(screen, popup.isShowing());
        assertNotNull(screen, popup.findViewById(R.id.adViewd));
        return popup;
    }

    @Test
    public void everyScreenShowsItsOwnCaptionsAndCopiesATapInListAndGrid() {
        for (int mode : new int[] {LIST, GRID}) {
            saveHomeScreenMode(mode);
            Set<String> firstCaptions = new HashSet<>();
            // With LIST the first pass checks every screen in the list layout, and GRID then
            // repeats it in the grid layout.
            for (Class<?> screenClass : MainActivityTest.CATEGORY_SCREENS) {
                String screen = screenClass.getSimpleName() + (mode == LIST ? " list" : " grid");
                Activity activity = start(screenClass);
                AdapterView<?> list = activity.findViewById(R.id.mylistview);
                AdapterView<?> grid = activity.findViewById(R.id.mygridview);
                AdapterView<?> shown = mode == LIST ? list : grid;
                AdapterView<?> hidden = mode == LIST ? grid : list;

                assertEquals(screen, View.VISIBLE, shown.getVisibility());
                assertEquals(screen, View.GONE, hidden.getVisibility());
                assertNotNull(screen, shown.getAdapter());
                // setAdapters gives an adapter only to the view for the current mode, so the
                // hidden one must still have none.
                assertNull(screen, hidden.getAdapter());
                // Building cell 0 checks that the adapter binds the title into txtTitle, not just
                // that it holds the item.
                View cell = shown.getAdapter().getView(0, null, shown);
                assertEquals(screen, title(shown, 0),
                        ((TextView) cell.findViewById(R.id.txtTitle)).getText().toString());
                firstCaptions.add(title(shown, 0));

                tapCopiesAndOpensPopup(screen, shown, 1);
            }
            // A set of first captions as large as the number of screens shows that no two screens
            // share a first caption.
            assertEquals(MainActivityTest.CATEGORY_SCREENS.length, firstCaptions.size());
        }
    }

    /**
     * Gives Robolectric's package manager a resolvable activity for an intent, so startActivity
     * succeeds for it.
     */
    private static ResolveInfo handler(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".ViewActivity";
        return info;
    }

    private void installHandler(Intent intent) {
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, handler("handler"));
    }

    @Test
    public void popupButtonsCloseFollowAndRate() {
        saveHomeScreenMode(LIST);
        Activity activity = start(FitnessFreak.class);
        Dialog popup = tapCopiesAndOpensPopup("FitnessFreak", activity.findViewById(R.id.mylistview), 0);
        // With activity checks on, startActivity throws ActivityNotFoundException for an intent
        // with no installed handler, which is what sends the screen into its catch fallbacks.
        shadowOf(app).checkActivities(true);
        Intent instagramApp = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://instagram.com/_u/sample_profile")).setPackage("com.instagram.android");
        Intent webProfile = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sample_profile"));
        // The expected store URIs assume getPackageName returns this exact package name.
        Intent market = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.zenlavan.captionsforgirls"));
        Intent storePage = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.zenlavan.captionsforgirls"));
        // Only the fallback targets resolve at this point, so both buttons must reach their catch
        // branches.
        installHandler(webProfile);
        installHandler(storePage);

        // Without the Instagram app or a store app, the web addresses open.
        popup.findViewById(R.id.btnfollow).performClick();
        assertTrue(webProfile.filterEquals(shadowOf(activity).getNextStartedActivity()));
        popup.findViewById(R.id.rateus).performClick();
        assertTrue(storePage.filterEquals(shadowOf(activity).getNextStartedActivity()));

        // Once the primary intents resolve too, each button's first startActivity succeeds and the
        // fallback is not used.
        installHandler(instagramApp);
        installHandler(market);
        popup.findViewById(R.id.btnfollow).performClick();
        assertTrue(instagramApp.filterEquals(shadowOf(activity).getNextStartedActivity()));
        popup.findViewById(R.id.rateus).performClick();
        assertTrue(market.filterEquals(shadowOf(activity).getNextStartedActivity()));

        popup.findViewById(R.id.txtclose).performClick();
        assertFalse(popup.isShowing());
    }

    /** Stands in for the screen's interstitial and counts what the screen asks of it. */
    private static class CountingInterstitial extends InterstitialAd {
        /**
         * Count every loadAd and show call, including calls the test itself makes, while still
         * passing them on to the real ad.
         */
        int loads;
        int shows;

        CountingInterstitial(Context context) {
            super(context);
        }

        @Override
        public void loadAd(AdRequest request) {
            loads++;
            super.loadAd(request);
        }

        @Override
        public void show() {
            shows++;
            super.show();
        }
    }

    /** Swaps the screen's interstitial for a counting one, loaded as onCreate left the first. */
    private static CountingInterstitial countInterstitial(Activity activity, boolean loaded)
            throws Exception {
        // Finds the interstitial by its type through reflection, so the same helper works for
        // every screen class.
        for (Field field : activity.getClass().getDeclaredFields()) {
            if (field.getType() == InterstitialAd.class) {
                field.setAccessible(true);
                // The screen's own interstitial must already report loaded, which confirms
                // onCreate requested it before the swap.
                assertTrue(activity.getClass().getSimpleName(),
                        ((InterstitialAd) field.get(activity)).isLoaded());
                CountingInterstitial counting = new CountingInterstitial(activity);
                // Loading here makes loads start at 1 and makes isLoaded true, so onBackPressed
                // takes the show branch.
                if (loaded) {
                    counting.loadAd(new AdRequest.Builder().build());
                }
                // Replacing the field means onBackPressed sets its listener on, and calls, the
                // counting instance.
                field.set(activity, counting);
                return counting;
            }
        }
        throw new AssertionError("no interstitial in " + activity.getClass().getSimpleName());
    }

    @Test
    public void backShowsTheLoadedInterstitialRequestsANewOneAndLeaves() throws Exception {
        for (Class<?> screenClass : MainActivityTest.CATEGORY_SCREENS) {
            String screen = screenClass.getSimpleName();
            Activity activity = start(screenClass);
            CountingInterstitial interstitial = countInterstitial(activity, true);

            activity.onBackPressed();

            assertEquals(screen, 1, interstitial.shows);
            // Two loads means the one made in countInterstitial plus the reload in onAdClosed, so
            // this and isFinishing hold only if closing the ad ran the listener.
            assertEquals(screen, 2, interstitial.loads);
            assertTrue(screen, activity.isFinishing());
        }
    }

    @Test
    public void backLeavesAtOnceWithoutALoadedInterstitial() throws Exception {
        Activity activity = start(FitnessFreak.class);
        CountingInterstitial interstitial = countInterstitial(activity, false);

        // The counting ad was never loaded, so isLoaded is false and the screen leaves with no
        // show call.
        activity.onBackPressed();

        assertEquals(0, interstitial.shows);
        assertTrue(activity.isFinishing());
    }
}
