/*
 * Lists 23 night-out captions as a list or a grid and copies whichever one is tapped to the
 * clipboard. Setup in onCreate loads the banner and interstitial, inflates both stubs, fills
 * productList and reads the saved view mode before switchView picks the visible container and
 * setAdapters binds the list to it. A tap runs onItemClick, which shows a popup with its own
 * banner and follow and rate buttons, then copies the item's title. The popup field keeps the
 * newest popup so onDestroy can close it, and back presses show the interstitial first when one is
 * ready.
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
import android.view.MenuInflater;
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

public class NightOuts extends AppCompatActivity {
    /**
     * Starts as the activity banner; every item tap reassigns it to the banner in that tap's
     * popup.
     */
    private AdView mAdView;

    /**
     * Assigned this activity in onCreate and used by onItemClick to create the Dialog.
     */
    private Context context;
    private Button button;
    /**
     * Shared by the adapters and the click handler, so a view position maps straight to an element
     * here.
     */
    private List<Product> productList;
    /**
     * Keeps only the latest popup, for onDestroy.
     */
    private Dialog popup;
    private ListView listView;

    private ViewStub stubList;
    private ViewStub stubGrid;

    //Grid view
    private GridView gridView;

    //Adapters
    private ListViewAdapter listViewAdapter;
    /**
     * Loaded in onCreate and loaded again after each close in onBackPressed.
     */
    private InterstitialAd mInterstitialAd;
    //Constants

    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;

    /**
     * 0 selects the list; every other value falls into the grid branches.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;


    private ClipboardManager clipboardManager;
    private ClipData clipData;





//Copy to clipboard

    private final AdapterView.OnItemClickListener onItemClick = new
            AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(final AdapterView<?> l, View v, final int position, long id) {
                    final Dialog dialog;
                    dialog = new Dialog(context);
                    popup = dialog;
                    dialog.setContentView(R.layout.custompopup);
                    // Turning off both outside taps and the back key leaves txtclose as the only
                    // way to close the popup.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();

                    // The popup layout has its own banner, so it is looked up in the dialog.
                    mAdView = dialog.findViewById(R.id.adViewd);
                    AdRequest adRequestt = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequestt);
                    TextView txtclose =dialog.findViewById(R.id.txtclose);
                    Button btnfollow = dialog.findViewById(R.id.btnfollow);
                    Button rateus = dialog.findViewById(R.id.rateus);
                    txtclose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    btnfollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            // Limited to the Instagram app by setPackage below; when that app is
                            // absent startActivity throws and the catch opens the web profile
                            // without any package limit.
                            Uri uri = Uri.parse("http://instagram.com/_u/example_account");
                            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                            likeIng.setPackage("com.instagram.android");

                            try {
                                startActivity(likeIng);

                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://instagram.com/example_account")));
                            }
                        }
                    });

                    rateus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Opens the store app on this app's own page via getPackageName;
                                // if none can handle the market scheme, the catch uses the https
                                // page.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            }

                        }
                    });




                    // Copies the title at the tapped position, so position 3 copies "Dance the
                    // night away"; a title holding a line break is copied with it.
                    String text = productList.get(position).getTitle();

                    clipData = ClipData.newPlainText("text", text);
                    // Runs right after show(), so copying does not wait for the popup to close.
                    clipboardManager.setPrimaryClip(clipData);

                    Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();
                }
            };


    //Override our onCreate() method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to precede the findViewById calls that follow.
        setContentView(R.layout.activity_shopping);

        // Needed by onItemClick on every tap, so it is set before listeners are attached.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        MobileAds.initialize(this);
        mInterstitialAd = new InterstitialAd(this);
        // Loaded now so it can be ready for the first back press.
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequesti = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequesti);

        context = this;
        button = findViewById(R.id.rateus);


        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        //inflate ViewStub before get view reference
        stubList.inflate();
        stubGrid.inflate();

        // These views only exist once the stubs are inflated, so the lookups must stay after
        // inflate().
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // Sets productList, which setAdapters needs, so it has to run before switchView.
        getProductList();


        //get current view mode
        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // Uses 0, the list, when no mode was saved.
        currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);


        // Sharing one listener lets taps work in either mode.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);
        switchView();
    }

    //Switch between two modes of viewing
    private void switchView() {

        // Once inflated, each stub passes visibility changes on to the view it inflated.
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);

        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }

        // Binds data to the container just made visible.
        setAdapters();

    }

    //set the view adapters to list view and grid view
    private void setAdapters() {
        // Each call gives the visible view a new adapter and leaves the other one untouched.
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            // When using ListView
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);

        } else {
            // When using GridView
            GridViewAdapter gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);

        }
    }


    //Captions shown in the list

    private List<Product> getProductList() {

        // A new list on every call; its order decides which caption a given position copies.
        productList = new ArrayList<>();
        productList.add(new
                Product(R.drawable.cc, "Put on your dancing shoes, it’s girls night!", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Cinderella never asked for a prince. She asked for a night off and a dress.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Every woman needs a girls night out.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Dance the night away", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Here’s to the memories we’ll never remember with the friends we’ll never forget", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Dancing under the moon with my girls", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Life was meant for good friends and great adventures with them.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Let’s get ready to stumble", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Runnin’ wild and looking pretty", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Time to drink champagne and dance on the table", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Good times and best friends make the best memories", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Here’s to the nights that turned into mornings with the friends who turned into family", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Dance it out", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "We meant to behave but there were too many other options", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Let’s have a wine tasting on the couch\nKeep calm, it’s ladies night", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "All I need is a bottle of wine, a good movie, and a few of my closest friends.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "netflix and drink wine while talking about our feelings?", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "pjs, good wine, and good conversation. Ladies nights are so necessary.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Squad means family and family means no one gets left behind.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "I'm a better person in this lovely circle of ladies.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Here's to the nights that turned into mornings, and the friends that turned into family.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Friends who slay together, stay together", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "There are so many beautiful reasons to be happy, and these ladies are mine.", "C l i c k  t o  c o p y !"));

        return productList;
    }

    //setup menu options
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Fills the action bar from R.menu.main.
        inflater.inflate(R.menu.main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean
    onOptionsItemSelected(MenuItem item) {

        // All selections are handed to the base class.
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
        // Replaced on every back press; used only when the ad is shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                // Requests the next ad before leaving so later back presses can show one.
                mInterstitialAd.loadAd(adRequest);
                // NightOuts.super is required inside the anonymous AdListener; the screen is left
                // only after the ad closes.
                NightOuts.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // With no ad loaded, back acts at once.
            super.onBackPressed();
        }
    }

}
