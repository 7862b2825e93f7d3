/*
 * Starts the app's main screen: it loads a banner ad, builds a fixed list of caption categories,
 * and shows that list either as a ListView or as a GridView, each fed by a ListViewAdapterMain.
 * The chosen mode lives in currentViewMode. It is read from SharedPreferences in onCreate and
 * written back whenever the menu item toggles it, and switchView then shows the matching stub and
 * attaches a fresh adapter. Both views share one click listener that maps a tapped position to a
 * category screen, an external web page or an in-app web view.
 */
package com.zenlavan.captionsforgirls;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Order in onCreate matters: the stubs are inflated before their views are looked up, productList
 * is built before switchView hands it to an adapter, and the saved mode is read before switchView
 * decides which view to show.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Both views exist for the activity's whole life; only their visibility and adapter change
     * when the mode flips.
     */
    private ListView listView;
    private GridView gridView;
    /**
     * Filled once by getProductList; its index order is the position numbering that onItemClick
     * switches on.
     */
    private List<Product> productList;
    /**
     * Replaced with a new instance on every switchView call, so it refers to whichever view was
     * set up last.
     */
    private ListViewAdapterMain listViewAdapter;

    /**
     * After inflate these stubs remain as handles, and ViewStub.setVisibility then forwards to the
     * inflated layout. That is how switchView hides one view and shows the other.
     */
    private ViewStub stubList;
    private ViewStub stubGrid;

    /**
     * These two values are also what is stored under the currentViewMode preference, so changing
     * them changes how saved choices are read back.
     */
    private static final int VIEW_MODE_LISTVIEW = 0;
    private static final int VIEW_MODE_GRIDVIEW = 1;
    /**
     * The list default holds only until onCreate overwrites it from preferences.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initialises the ads SDK with an application id before the banner below requests an ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The banner declared in activity_main loads a request built with no extra options.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        // Both stubs are inflated even though only one is shown, so both views can be found and
        // switched without inflating again.
        stubGrid.inflate();

        // These ids come from the stubbed layouts. Without the inflate calls above, findViewById
        // would return null and the listener calls below would throw.
        listView = findViewById(R.id.mylistviewmain);
        gridView = findViewById(R.id.mygridview);

        // The return value is unused; the call matters because it assigns productList.
        getProductList();


        // This file and key are also written in onOptionsItemSelected; if
        // nothing was saved, the list is shown.
        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", MODE_PRIVATE);
        currentViewMode = sharedPreferences.
                getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        // One listener serves both views, so a position means the same category whichever mode is
        // active.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        // Applies the loaded mode. For example, a stored 1 hides the list stub, shows the grid
        // stub and sets the adapter on the GridView.
        switchView();

    }


    /**
     * Show the ListView or the GridView according to the current view mode
     */
    private void switchView() {
        // Any value other than 0, including one not defined by the constants, falls to the grid
        // branch.
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }

        // Invoke adapter
        setAdapters();

    }

    /**
     * Builds a new adapter over the same productList each time and attaches it only to the visible
     * view; the hidden view keeps whatever adapter it had before.
     */
    private void setAdapters() {

        // If view mode is list
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            listViewAdapter = new ListViewAdapterMain(MainActivity.this, R.layout.list_item_main, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            // If view mode is grid
            listViewAdapter = new ListViewAdapterMain(MainActivity.this, R.layout.list_item_main, productList);
            // The grid uses the same list_item_main row layout as the list, so only the
            // container's arrangement differs between modes.
            gridView.setAdapter(listViewAdapter);
        }
    }

    /**
     * Rebuilds the list from scratch, so calling it again replaces rather than appends. Entries 0
     * to 29 open category screens, 30 and 31 open web pages and 32 opens the in-app web view, so
     * adding, removing or reordering an entry needs the same change in onItemClick.
     */
    private List<Product> getProductList() {

        productList = new ArrayList<>();
        productList.add(new Product(R.drawable.alone, "Alone", "Tap to share!"));
        productList.add(new Product(R.drawable.attitude, "Attitude", "Tap to share!"));
        productList.add(new Product(R.drawable.birthday, "Birthday", "Tap to share!"));
        productList.add(new Product(R.drawable.breakup, "Hurt : Break up", "Tap to share!"));
        productList.add(new Product(R.drawable.childhood, "Childhood", "Tap to share!"));
        productList.add(new Product(R.drawable.cooking, "Cooking", "Tap to share!"));
        productList.add(new Product(R.drawable.cool, "Cool", "Tap to share!"));
        productList.add(new Product(R.drawable.gym, "Fitness Freak", "Tap to share!"));
        productList.add(new Product(R.drawable.foodie, "Foodie", "Tap to share!"));
        productList.add(new Product(R.drawable.friend, "Friendship", "Tap to share!"));
        productList.add(new Product(R.drawable.hair, "Hair Style Captions", "Tap to share!"));
        productList.add(new Product(R.drawable.smile, "Happy Me", "Tap to share!"));
        productList.add(new Product(R.drawable.inspire, "Inspirational", "Tap to share!!"));
        productList.add(new Product(R.drawable.jealousy, "Jealous ", "Tap to share!"));
        productList.add(new Product(R.drawable.makeup, "Make Up Captions", "Tap to share!"));
        productList.add(new Product(R.drawable.nail, "Nail Art", "Tap to share!"));
        productList.add(new Product(R.drawable.nightout, "Nightouts Captions", "Tap to share!"));
        productList.add(new Product(R.drawable.party, "Party", "Tap to share!"));
        productList.add(new Product(R.drawable.dog, "Pet Lovers", "Tap to share!"));
        productList.add(new Product(R.drawable.saree, "Saree Captions", "Tap to share!"));
        productList.add(new Product(R.drawable.selfie, "Selfie Captions", "Tap to share!"));
        productList.add(new Product(R.drawable.heels, "Shoes and Heels", "Tap to share!"));
        productList.add(new Product(R.drawable.shopping, "Shopping", "Tap to share!"));
        productList.add(new Product(R.drawable.withoutmakeup, "Without Makeup", "Tap to share!"));
        // Several entries reuse another category's drawable; the image id only sets the picture
        // shown in the row, while navigation depends on position alone.
        productList.add(new Product(R.drawable.heels, "Self Love : Know Yourself", "Tap to share!"));
        productList.add(new Product(R.drawable.heels, "Mother Love", "Tap to share!"));
        productList.add(new Product(R.drawable.shopping, "Father Love", "Tap to share!"));
        productList.add(new Product(R.drawable.withoutmakeup, "Savage Girl", "Tap to share!"));
        productList.add(new Product(R.drawable.withoutmakeup, "Relationship Matters", "Tap to share!"));
        productList.add(new Product(R.drawable.heels, "Proud Girl", "Tap to share!"));
        productList.add(new Product(R.drawable.heels, "Girl Things: Designs & Trends App", "Tap to share!"));
        productList.add(new Product(R.drawable.newapp, "Other New Apps", "Tap to share!"));
        // The last entry is index 32, matching the final case in onItemClick; its description
        // differs from the others and shows in the row's second text view.
        productList.add(new Product(R.drawable.form, "Talk with Developer ❤", "Request|Send|Feedback"));


        return productList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the items of R.menu.main, including item_menu_1, which onOptionsItemSelected treats
        // as the view toggle.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * If user chooses the view menu item, toggle between ListView and GridView
     *
     * @return true
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item_menu_1 toggles. For example, mode 0 becomes 1, the grid is shown and 1 is
        // saved, so the next onCreate starts in grid mode.
        if (item.getItemId() == R.id.item_menu_1) {
            if (VIEW_MODE_LISTVIEW == currentViewMode) {
                currentViewMode = VIEW_MODE_GRIDVIEW;
            } else {
                currentViewMode = VIEW_MODE_LISTVIEW;
            }

            // Call method switch in this place
            switchView();

            // Save state of view mode to SharedPreferences object
            SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putInt("currentViewMode", currentViewMode);
            // apply writes to disk in the background without blocking the UI thread, while the
            // in-memory preferences already hold the new value.
            editor.apply();
        }
        // Returning true marks every selected item as handled, including items other than the
        // toggle, which do nothing here.
        return true;
    }

    /**
     * Held in a field so both views share one instance; it is created during construction, before
     * onCreate attaches it.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow productList order from getProductList; a position with no case,
            // such as one beyond 32, does nothing.
            switch (position) {
                case 0:
                    startActivity(new Intent(getApplicationContext(), Alone.class));
                    // Passing 0 for both animations starts the next screen with no transition.
                    overridePendingTransition(0, 0);
                    break;
                case 1:
                    startActivity(new Intent(getApplicationContext(), Attitude.class));
                    overridePendingTransition(0, 0);
                    break;
                case 2:
                    startActivity(new Intent(getApplicationContext(), Birthday.class));
                    overridePendingTransition(0, 0);
                    break;
                case 3:
                    startActivity(new Intent(getApplicationContext(), BreakUp.class));
                    overridePendingTransition(0, 0);
                    break;
                case 4:
                    startActivity(new Intent(getApplicationContext(), Childhood.class));
                    overridePendingTransition(0, 0);
                    break;
                case 5:
                    startActivity(new Intent(getApplicationContext(), Cooking.class));
                    overridePendingTransition(0, 0);
                    break;

                case 6:
                    startActivity(new Intent(getApplicationContext(), Cool.class));
                    overridePendingTransition(0, 0);
                    break;

                case 7:
                    startActivity(new Intent(getApplicationContext(), FitnessFreak.class));
                    overridePendingTransition(0, 0);
                    break;

                case 8:
                    startActivity(new Intent(getApplicationContext(), Foodie.class));
                    overridePendingTransition(0, 0);
                    break;
                case 9:
                    startActivity(new Intent(getApplicationContext(), Friendship.class));
                    overridePendingTransition(0, 0);
                    break;
                case 10:
                    startActivity(new Intent(getApplicationContext(), HairStyle.class));
                    overridePendingTransition(0, 0);
                    break;
                case 11:
                    startActivity(new Intent(getApplicationContext(), HappyMe.class));
                    overridePendingTransition(0, 0);
                    break;


                case 12:
                    startActivity(new Intent(getApplicationContext(), Inspirational.class));
                    overridePendingTransition(0, 0);
                    break;
                case 13:
                    startActivity(new Intent(getApplicationContext(), Jealous.class));
                    overridePendingTransition(0, 0);
                    break;
                case 14:
                    startActivity(new Intent(getApplicationContext(), MakeUp.class));
                    overridePendingTransition(0, 0);
                    break;
                case 15:
                    startActivity(new Intent(getApplicationContext(), NailArt.class));
                    overridePendingTransition(0, 0);
                    break;
                case 16:
                    startActivity(new Intent(getApplicationContext(), NightOuts.class));
                    overridePendingTransition(0, 0);
                    break;
                case 17:
                    startActivity(new Intent(getApplicationContext(), Party.class));
                    overridePendingTransition(0, 0);
                    break;
                case 18:
                    startActivity(new Intent(getApplicationContext(), PetLovers.class));
                    overridePendingTransition(0, 0);
                    break;
                case 19:
                    startActivity(new Intent(getApplicationContext(), SareeCaptions.class));
                    overridePendingTransition(0, 0);
                    break;
                case 20:
                    startActivity(new Intent(getApplicationContext(), Selfie.class));
                    overridePendingTransition(0, 0);
                    break;
                case 21:
                    startActivity(new Intent(getApplicationContext(), ShoesAndHeels.class));
                    overridePendingTransition(0, 0);
                    break;
                case 22:
                    startActivity(new Intent(getApplicationContext(), Shopping.class));
                    overridePendingTransition(0, 0);
                    break;
                case 23:
                    startActivity(new Intent(getApplicationContext(), WithoutMakeup.class));
                    overridePendingTransition(0, 0);
                    break;
                case 24:
                    startActivity(new Intent(getApplicationContext(), SelfLove.class));
                    overridePendingTransition(0, 0);
                    break;
                case 25:
                    startActivity(new Intent(getApplicationContext(), MotherDaughter.class));
                    overridePendingTransition(0, 0);
                    break;
                case 26:
                    startActivity(new Intent(getApplicationContext(), FatherDaughter.class));
                    overridePendingTransition(0, 0);
                    break;
                case 27:
                    startActivity(new Intent(getApplicationContext(), Savage.class));
                    overridePendingTransition(0, 0);
                    break;
                case 28:
                    startActivity(new Intent(getApplicationContext(), Relationship.class));
                    overridePendingTransition(0, 0);
                    break;
                case 29:
                    startActivity(new Intent(getApplicationContext(), ProudGirl.class));
                    overridePendingTransition(0, 0);
                    break;
                case 30:
                    // ACTION_VIEW lets the system pick an app that handles the link, and
                    // startActivity throws ActivityNotFoundException if none can. No transition
                    // override follows here.
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.girlquotes")));
                    break;

                case 31:
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")));
                    break;
                case 32:
                    // The last entry opens the Webview activity inside the app rather than an
                    // external one.
                    startActivity(new Intent(getApplicationContext(), Webview.class));
                    overridePendingTransition(0, 0);
                    break;

            }

        }
    };
}
