/*
 * Lists fixed dog-themed captions in a list or grid picked by a saved view-mode setting, and
 * copies a tapped caption to the clipboard while opening a popup with a banner, a close control
 * and follow and rate buttons. onCreate starts a banner and a preloaded interstitial, inflates
 * both view stubs, fills productList and calls switchView, which reveals one view and attaches an
 * adapter built over productList. Taps from either view reach the single onItemClick listener,
 * which indexes productList by the tapped position. Back shows the interstitial when it has loaded
 * and completes the navigation only after the ad is closed.
 */
package com.zenlavan.captionsforgirls;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class PetLovers extends AppCompatActivity {

    private Button button;
    private ClipboardManager clipboardManager;
    /**
     * Replaced by a new clip on each tap.
     */
    private ClipData clipData;
    private InterstitialAd interstitialAd;
    /**
     * Kept so the anonymous listener below has the activity to build a Dialog with; this inside
     * that listener would be the listener.
     */
    private Context context;
    /**
     * Refers to the screen banner until the first tap, then to the banner inside the latest popup.
     */
    private   AdView mAdView;


    /**
     * After onCreate inflates them, setVisibility on these stubs reaches the inflated layouts,
     * letting switchView swap the two views.
     */
    private ViewStub stubList;
    private ViewStub stubGrid;
    private ListView listView;
    private GridView gridView;
    private ListViewAdapter listViewAdapter;
    /**
     * Shared by the adapters and onItemClick, so adapter positions index straight into it.
     */
    private List<Product> productList;
    /**
     * Tracks just the newest popup, for dismissal in onDestroy.
     */
    private Dialog popup;

    /**
     * Overwritten from shared preferences in onCreate; 0 means list, every other value means grid.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW ;
    private static final int VIEW_MODE_LISTVIEW = 0;
    static final int VIEW_MODE_GRIDVIEW = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);

        // One clipboard service handle, reused by every tap.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest .Builder()
                .build();

        // The banner request runs in the background; onCreate carries on at once.
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Preloaded so a back press can show it; onBackPressed checks isLoaded before showing.
        interstitialAd.loadAd(adRequest2);


        context=this;
        button=findViewById(R.id.rateus);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);
        // Switching modes never inflates anything, so both stubs are inflated here regardless of
        // the saved mode, before the two views are looked up.
        stubList.inflate();
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView =  findViewById(R.id.mygridview);
        // Fills the productList field that setAdapters and onItemClick rely on, so it runs before
        // switchView; the return value is ignored.
        getProductList();
        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // This class never stores the mode itself; with no value saved under this key, the list is
        // the default.
        currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW );

        listView.setOnItemClickListener(onItemClick);
        // One handler for both views keeps tap behaviour identical in list and grid mode.
        gridView.setOnItemClickListener(onItemClick);
        switchView();
    }
    /**
     * Makes one inflated view visible and hides the other, then calls setAdapters for the visible
     * one. Example: a saved 0 shows the list and hides the grid.
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }
        setAdapters();
    }
    /**
     * Attaches an adapter only to the view currently shown, both kinds built over productList, so
     * row and cell positions equal list indices.
     */
    private void setAdapters() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            // Create the adapter to convert the array to views
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            gridView.setAdapter(new GridViewAdapter(this, R.layout.grid_item, productList));

        }
    }

    /**
     * A new popup is created on every tap; it gets its own banner request, close, follow and rate
     * handlers, and the tapped caption is copied.
     */
    private final AdapterView.OnItemClickListener onItemClick
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The activity context is needed for a Dialog, and this in here is the listener.
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            dialog.setCanceledOnTouchOutside(false);
            // Back and outside touches cannot close the popup; the close text dismisses it.
            dialog.setCancelable(false);
            dialog.show();
            // From here on the banner field points at this popup's banner instead of the screen
            // one.
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest .Builder()
                    .build();

            mAdView.loadAd(adRequest);
            TextView txtclose = dialog.findViewById(R.id.txtclose);
            Button follow = dialog.findViewById(R.id.btnfollow);
            final Button rateus = dialog.findViewById(R.id.rateus);
            txtclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("http://instagram.com/_u/example.account");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Restricting the intent to the Instagram app's package makes the launch throw
                    // when that app is absent instead of offering a chooser.
                    likeIng.setPackage("com.instagram.android");

                    // On ActivityNotFoundException the profile is opened from its web address by
                    // any app that handles it.
                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/example.account")));
                    }
                }
            });

            rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A store app handles the market scheme; the id comes from getPackageName,
                        // so the link targets this app.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // Used when no store app is present, opening the listing in a browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });
            // Both adapters list productList in order, so position maps straight to an index.
            // Example: the first row, position 0, copies the first caption added in
            // getProductList.
            String caption=productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text", caption);
            clipboardManager.setPrimaryClip(clipData);

            // Shown on each tap to confirm the copy.
            Toast.makeText(getApplicationContext(),"Captions Copied!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Creates a new list each call, assigns it to productList and returns it. All entries share
     * one drawable and one prompt string; the captions differ, and their order here is the order
     * shown.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<Product>();
        productList.add(new Product(R.drawable.cc, "The better I get to know men, the more I love dogs", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Whoever said you can’t buy happiness forgot about dogs", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Dogs never bite me; just humans.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "If my dog makes you uncomfortable I’d be happy to lock you in the other room.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "No home decor is complete without dog hair!", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "My windows aren’t dirty, that’s just my dog’s nose art.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "A dog is the only thing on earth that loves you more than he loves himself", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Not to brag or anything, but I’m kind of a big deal to my dog", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "At the end of the day, I still like dogs better than people", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Love is wet noses, sloppy kisses, and wagging tails.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Home is where the dog hair sticks to everything. BUT THE DOG.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Dogs have a way of finding people who need them and filling an emptiness they didn’t know they had.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "If there are no dogs in heaven, I want to go wherever they went.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "All you need is love & a dog.All you need is love & a dog.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I would rather be called a dog lady than a people person", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "People who say money can’t buy you happiness, have never paid an adoption fee.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Dog leave paw prints on your heart.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The road to my heart is paved with pawprints.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The journey of life is sweeter when traveled with a dog", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Dogs do speak, but only to those who know how to listen.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "In life, it’s not about where you go, but who goes with you.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Everyone thinks they have the best dog, and none of them are wrong.", "C l i c k  t o  c o p y !"));

        return productList;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the main menu's items; selections are left to the superclass, since
        // onOptionsItemSelected only calls super.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onDestroy() {
        // A popup still open when the screen goes away is closed with it, so its window does not leak.
        if (popup != null) {
            popup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Each back press installs a fresh listener over the previous one.
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests the next interstitial before finishing this back navigation.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // PetLovers.super reaches the activity's own back handling from inside the
                // AdListener, so leaving waits for the ad to close.
                PetLovers.super.onBackPressed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                // Nothing extra happens on a failed load; isLoaded stays false, so the next back
                // press leaves directly.
                super.onAdFailedToLoad(i);
            }
        });
        // When no ad has loaded, back proceeds straight away.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }

    }
}
