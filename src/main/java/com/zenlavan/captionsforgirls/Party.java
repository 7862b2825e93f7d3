/*
 * Shows a fixed list of party captions as either a list or a grid, picked by a saved view-mode
 * setting, with a banner ad on the screen and an interstitial ad preloaded for the back button.
 * onCreate loads the ads, inflates both view stubs, fills productList and then calls switchView,
 * which shows one of the two views and gives it an adapter over that list. A tap on either view
 * goes to the shared onItemClick, which opens a popup with its own banner, close, follow and rate
 * controls and copies the tapped caption to the clipboard. Pressing back shows the interstitial
 * first when one is ready and leaves the screen after it closes.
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

/**
 * Screen of party captions. Tapping an entry copies its title to the clipboard and opens a popup
 * with follow and rating buttons.
 */
public class Party extends AppCompatActivity {

    private Button button;
    private ClipboardManager clipboardManager;
    /**
     * Holds the last clip put on the clipboard; each tap replaces it.
     */
    private ClipData clipData;
    private InterstitialAd interstitialAd;
    /**
     * Set to this activity in onCreate so the anonymous click listener can build its Dialog, since
     * inside that listener this refers to the listener itself.
     */
    private Context context;
    /**
     * Starts as the screen banner, then is pointed at each popup's banner when an item is tapped.
     */
    private   AdView mAdView;


    /**
     * Both stubs are inflated in onCreate; after that, a ViewStub forwards setVisibility to the
     * layout it inflated, which is how switchView shows one view and hides the other.
     */
    private ViewStub stubList;
    private ViewStub stubGrid;
    private ListView listView;
    private GridView gridView;
    private ListViewAdapter listViewAdapter;
    /**
     * Filled by getProductList; the adapters and the click handler both read it, so a tap at
     * position n copies entry n.
     */
    private List<Product> productList;
    /**
     * Only the most recently opened popup is kept here, so onDestroy can dismiss it.
     */
    private Dialog popup;

    /**
     * 0 selects the list; any other stored value falls into the grid branch of switchView and
     * setAdapters.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW ;
    private static final int VIEW_MODE_LISTVIEW = 0;
    static final int VIEW_MODE_GRIDVIEW = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);

        // Fetched once and reused for every copy in onItemClick.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest .Builder()
                .build();

        // Starts loading the screen banner; the request completes later without holding up
        // onCreate.
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Loads the interstitial now so it can be ready by the time back is pressed; onBackPressed
        // only shows it when isLoaded reports true.
        interstitialAd.loadAd(adRequest2);


        context=this;
        button=findViewById(R.id.rateus);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);
        // Both stubs are inflated up front whatever the view mode, because switchView only toggles
        // visibility and never inflates; the list and grid lookups below run after both
        // inflations.
        stubList.inflate();
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView =  findViewById(R.id.mygridview);
        // Must run before switchView and before any tap, since setAdapters and onItemClick read
        // the productList field this fills; the returned list is not used here.
        getProductList();
        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // Nothing in this class writes this key, so the value comes from whatever saved it in the
        // ViewMode preferences; with nothing saved, the list view is used.
        currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW );

        // Both views share one handler, so the popup and the copy behave the same in either mode.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);
        switchView();
    }
    /**
     * Shows exactly one of the two inflated views according to currentViewMode, then attaches an
     * adapter to that one. Example: a stored value of 1 hides the list, shows the grid and gives
     * the grid a GridViewAdapter.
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
     * Only the visible view gets an adapter; the hidden one is left without one. Both adapters are
     * built over the same productList, which keeps item positions aligned with the list indices
     * used in onItemClick.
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
     * Handles taps from both the list and the grid: opens a fresh popup per tap, loads its banner,
     * wires its three controls and copies the tapped caption.
     */
    private final AdapterView.OnItemClickListener onItemClick
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Uses the saved context because this, inside the anonymous listener, is not the
            // activity.
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            dialog.setCanceledOnTouchOutside(false);
            // With outside touches and back both disabled, the close text is the only control here
            // that dismisses the popup.
            dialog.setCancelable(false);
            dialog.show();
            // Repoints the shared banner field at the popup's own banner, so after the first tap
            // the field no longer refers to the screen banner.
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

                    // Pinning the intent to the Instagram app's package makes startActivity fail
                    // rather than offer other apps when that app is missing.
                    likeIng.setPackage("com.instagram.android");

                    // When that app is not installed, startActivity throws
                    // ActivityNotFoundException and the profile is opened through whatever handles
                    // the web link instead.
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
                        // The market scheme is handled by a store app; getPackageName puts this
                        // app's own id into the link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // Without such an app, the same listing is opened as a web page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });
            // position is the adapter index, which matches productList because both adapters are
            // built over that list in the same order. Example: tapping the third row copies the
            // title of productList.get(2).
            String caption=productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text", caption);
            clipboardManager.setPrimaryClip(clipData);

            // Confirms the copy on every tap, right after the popup opens.
            Toast.makeText(getApplicationContext(),"Captions Copied!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Rebuilds productList from scratch on each call, storing it in the field and also returning
     * it. Every entry uses the same drawable and the same prompt as its third argument; only the
     * caption differs, and list order is display order.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<Product>();
        productList.add(new Product(R.drawable.cc, "\"Beer is proof that God loves us.\" -Benjamin Franklin", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I know this was very well but everybody tries to pretend it like a party -Kristin Cashore", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "It's easy to impress me, I don't need a part, all I need is good food, some good friend, and the most important good laugh, that's it.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "No party is fulfilled without cocktails, all of my friends have a different choice but when it comes to their turn to drinks as their choice then I choose wells stocked bar with different types of alcohol to keep everyone happy.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Time to drink and dance on the table.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The only party, that's it.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "When you at the party then don't look at the past and worried about something, just a party.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Life is not a party we hope so, but when you at the party than just dance.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I want to throw some fake alcohol at the party than watch how many are act fake drinkers.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I am not an alcoholic that I am on the meeting,  I am a drunk, I going for parties.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Let's celebrate with a toast and get lost.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Forget about the world and enjoy the moment because we are young.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The night is already you, are you?", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I wish this night will be long and long-lasting forever.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The night does not mean sleep.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Life is made by some little beautiful moment like this.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Wine improves with age. The older I get, the better I like it.", "C l i c k  t o  c o p y !"));
        // This caption ends with a newline, which is copied along with it.
        productList.add(new Product(R.drawable.cc, "She leaves a little sparkle wherever she goes.\" - Kate Spade\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Like human beings, a wine’s taste is going to depend a great deal on its origins and its upbringing.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "At a party, there are two types of people, one who wants to go home and another don't. but the fact is they married to each other.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Who's on the floor, oh sorry it just me.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I am crazy than you in the party","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I wish this night will be long and long-lasting forever.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "He who does not get fun and enjoyment out of everyday needs to reorganize his life.","C l i c k  t o  c o p y !"));
        return productList;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu; onOptionsItemSelected handles no item itself and passes every
        // selection to the superclass.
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

        // The listener is set on every back press, replacing the one set before.
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A new interstitial is requested for the next back press before this one's
                // navigation is finished.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // Party.super is needed because plain super here would mean the AdListener; back
                // only completes once the shown ad is closed.
                Party.super.onBackPressed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
        // If the ad is not ready yet, back works as usual without waiting for it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }

    }
}
