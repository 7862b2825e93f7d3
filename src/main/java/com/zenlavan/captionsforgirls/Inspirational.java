/*
 * Shows a fixed set of inspirational captions as a list or a grid, copies a tapped caption to the
 * clipboard and opens a popup with its own banner ad and buttons to follow an Instagram profile or
 * rate the app. onCreate builds productList, reads the stored view mode and then calls switchView,
 * which shows one inflated stub and gives productList to the matching adapter through setAdapters.
 * The shared click listener indexes the same productList by the clicked position, so the adapters
 * and the list stay in one order. A back press shows a loaded interstitial first and closes the
 * screen only after it is dismissed.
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
 * State here is shared between onCreate, the item click listener and the back handler; the click
 * listener reads productList and clipboardManager, so both must be set before any tap arrives.
 */
public class Inspirational extends AppCompatActivity {
    private ListView listView;
    private Button button;
    private GridView gridView;
    /**
     * Starts as list mode, but onCreate overwrites it from SharedPreferences before switchView
     * reads it.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private static final int VIEW_MODE_LISTVIEW = 0;
    /**
     * switchView and setAdapters only test for list mode, so this value and any other nonzero
     * number all select the grid.
     */
    static final int VIEW_MODE_GRIDVIEW = 1;
    private ViewStub stubList;
    private ViewStub stubGrid;
    private List<Product> productList;
    /**
     * Holds the latest dialog opened by the click listener so onDestroy can reach it.
     */
    private Dialog popup;
    private Context context;
    private ListViewAdapter listViewAdapter;
    private InterstitialAd interstitialAd;
    /**
     * First the activity's banner; each item click reassigns it to that popup's banner.
     */
    private AdView mAdView;

    private ClipData clipData;
    private ClipboardManager clipboardManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);

        // Fetched once here and reused by every item click to place the copied caption.
        clipboardManager  = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);



        // Loading at creation gives the interstitial time to be ready by the first back press;
        // onAdClosed loads the next one.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());


        // Kept because inside the anonymous click listener `this` is the listener, while the
        // Dialog constructor needs a Context.
        context = this;


        button = findViewById(R.id.rateus);



        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        stubGrid.inflate();

        // Both lookups work only because both stubs were inflated above; an uninflated stub leaves
        // its view out of the layout, findViewById returns null and setOnItemClickListener would
        // then throw a NullPointerException.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // The return value is ignored because the method also fills the productList field; this
        // must run before switchView, which passes that field to the adapters.
        getProductList();

        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // Retrieving value from SharedPreferences
        // Second argument defines what value to return if key is not found
        currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // Register onItemClickListener
        listView.setOnItemClickListener(onItemClick);
        // One listener serves both views, so its position argument maps to the same productList
        // entry in either layout.
        gridView.setOnItemClickListener(onItemClick);

        // Runs last, once productList and currentViewMode are both ready.
        switchView();
    }

    /**
     * Once inflated, a ViewStub passes setVisibility on to the view it inflated. For a stored mode
     * of 1 the list becomes GONE, the grid VISIBLE, and setAdapters builds a GridViewAdapter.
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        }
        else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }

        setAdapters();
    }

    /**
     * Only the visible view gets an adapter; the hidden one is left with none until the mode
     * changes.
     */
    private void setAdapters() {

       if (VIEW_MODE_LISTVIEW == currentViewMode) {
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            GridViewAdapter gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }



    /**
     * Builds a new ArrayList on each call, replacing the field, and returns that same list. Every
     * entry shares drawable cc and the same subtitle; only the title is copied on a tap.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<Product>();
        productList.add(new Product(R.drawable.cc, "Keep going, because you did not come this far just to come this far", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Become the hardest working person you know.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"You don't have to go fast. You just have to go.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"You will never always be motivated, so you must learn to be disciplined.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"You can never expect to succeed if you only put in work on the days you feel like it.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Quitter Never Win and Winners will never Quit.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Learn to wait. There’s always time for everything.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Everything You need is already inside you, Get Started.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"If you woke up without a goal then go back to sleep.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Accept the challenges so that you can feel the exhilaration of victory.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"No matter how down you are, always get up and give your best!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Mindset is what separates the best from the rest.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The best revenge is a massive success","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"You were not given this life to be Average","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Today is the only day. Yesterday is gone" ,"C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"A choice is simple. Work on your life or Someone’s else.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"That’s why they call it the American Dream, because you have to be asleep to believe it.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Nobody can go back and start a new beginning, but anyone can start today and make a new ending.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Everything You need is already inside you, Get Started.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Your talent is God’s gift to you. What you do with it is your gift back to God.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I can’t give you a sure-fire formula for success, but I can give you a formula for failure: try to please everybody all the time.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"They told me I’d never get that Far. They were right, I got even Further.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Discouragement is not the absence of adequacy but the absence of courage","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"It’s going to happen because I’m going to make it happen","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"We can be more than ever people. Beyond lust and desire, cut free and individualize.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"You can’t always be nice that people take advantage of you","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Be de darkest of the night, deepest of the ocean, and the brightest of the stars","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Getting over a painful experience is much like crossing monkey bars. You have to let go at some point in order to move forward.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"People usually forget to thank when you did good to them, but they never forget to blame when you did wrong to them.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Patience is not the ability to wait, but the ability to keep a good attitude while waiting.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Sometimes good things fall apart so better things can fall together","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"There is some kind of a sweet innocence in being human – in not having to be just happy or just sad – in the nature of being able to be both broken and whole, at the same time.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Spending a large amount of time with someone literally causes you to pick up their habits.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Life is like a roller coaster it has its ups n downs… It’s our choice to scream or to enjoy the ride.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"It doesn’t matter where you are, you are nowhere compared to where you can go.","C l i c k  t o  c o p y !"));




        return productList;
    }

    /**
     * Each tap opens a new popup and copies that row's caption. Back and outside touches cannot
     * cancel the dialog, so txtclose is its only close control.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
        {
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);


            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();




            // After this the field points at the popup's banner, not the activity's.
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            final TextView txtclose =dialog.findViewById(R.id.txtclose);



            Button follow = dialog.findViewById(R.id.btnfollow);
            Button  rateus = dialog.findViewById(R.id.rateus);
            txtclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });

            // The Intent is pinned to the Instagram app package; if that app is missing,
            // startActivity throws ActivityNotFoundException and the catch opens the profile's web
            // address with no package set, so a browser can take it. The fallback call is not
            // caught.
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    Uri uri = Uri.parse("http://instagram.com/_u/sample.account");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sample.account")));
                    }
                }
            });

            rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });



            // i is the adapter position. For i = 2 this copies "You don't have to go fast. You
            // just have to go." The copy happens on every tap, after the popup is shown.
            String textToCopy = productList.get(i).getTitle();

            // Replaces whatever primary clip was on the clipboard, under the label "text".
            clipData = ClipData.newPlainText("text", textToCopy);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * No item is handled here; every selection goes straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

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

    /**
     * The ad listener is replaced on every press. With a loaded ad, closing the screen waits for
     * onAdClosed; otherwise the screen closes right away.
     */
    @Override
    public void onBackPressed() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loads the next interstitial before leaving, so a later back press can show an ad
                // again.
                interstitialAd.loadAd(new AdRequest.Builder().build());

                // Qualified super skips this override; a plain onBackPressed() call would come
                // back here and try to show another ad.
                Inspirational.super.onBackPressed();

            }

            // A failed load only reaches the superclass; isLoaded then stays false, so back
            // presses take the direct path at the else branch.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        } else {

            super.onBackPressed();
        }
    }

}
