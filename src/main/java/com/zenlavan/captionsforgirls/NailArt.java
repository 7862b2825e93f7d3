/*
 * Shows a fixed set of nail-art captions in either a list or a grid and copies a tapped caption to
 * the clipboard. onCreate loads a banner and an interstitial ad, inflates both view stubs, fills
 * productList, reads the stored view mode and calls switchView, which shows one container and lets
 * setAdapters bind productList to it. Each tap goes through onItemClick, which opens a popup with
 * its own banner and follow and rate buttons, then copies that item's title. The popup field keeps
 * the latest popup so onDestroy can close it. Pressing back shows the interstitial first when one
 * is ready and leaves the screen only after it is closed.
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

public class NailArt extends AppCompatActivity {
    /**
     * Points at the screen's banner after onCreate; each item tap repoints it at the banner inside
     * the new popup.
     */
    private AdView mAdView;
    /**
     * Set to this activity in onCreate; onItemClick builds its Dialog from it, which works because
     * the click listeners are only attached later in onCreate.
     */
    private Context context;
    private Button button;
    /**
     * Filled by getProductList; both adapters and the click handler read it, so a tapped position
     * in either view is a direct index into this list.
     */
    private List<Product> productList;
    /**
     * Holds only the most recently opened popup; a second tap replaces the reference to the first.
     */
    private Dialog popup;
    private ListView listView;
    private ViewStub stubList;
    private ViewStub stubGrid;

    //Grid view
    private GridView gridView;

    //Adapters
    private ListViewAdapter listViewAdapter;

    //Constants

    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;

    /**
     * 0 means list; any other value takes the grid branch in both switchView and setAdapters, so 1
     * and, say, 2 both show the grid.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    /**
     * Loaded once in onCreate and requested again each time it is closed in onBackPressed.
     */
    private InterstitialAd interstitialAd;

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
                    // With both flags off, neither a tap outside nor the back key closes the
                    // popup; only txtclose does.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();




                    // Looked up in the dialog, not the activity, because the popup layout carries
                    // its own banner with a different id.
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

                            // The _u path is meant for the Instagram app; setPackage limits the
                            // intent to that app, so if it is not installed startActivity throws
                            // ActivityNotFoundException and the catch opens the plain web profile
                            // in any app that handles it.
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
                                // The market scheme opens the store app on this app's own listing,
                                // found through getPackageName; with no store app it throws and
                                // the catch opens the https page instead.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            }

                        }
                    });






                    // The position from either view indexes productList, and the title, not the
                    // subtitle, is copied; tapping position 11 copies "Nailed it!".
                    String text = productList.get(position).getTitle();

                    clipData = ClipData.newPlainText("text", text);
                    // dialog.show() above does not block, so the copy and toast happen at once,
                    // whatever the user later does in the popup.
                    clipboardManager.setPrimaryClip(clipData);

                    Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();
                }
            };


    //Override our onCreate() method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_shopping);

        // Fetched before the listeners are attached, since onItemClick uses it on every tap.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        MobileAds.initialize(this);
        // Requested here so an ad may be ready by the first back press; onBackPressed falls back
        // to a plain exit if it is not.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequesti = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequesti);

        context = this;
        button = findViewById(R.id.rateus);


        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        //inflate ViewStub before get view reference
        stubList.inflate();
        stubGrid.inflate();

        // These ids exist only after the stubs above are inflated, so moving these lookups higher
        // would leave both fields null.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // Must run before switchView, because setAdapters hands productList to the adapter; the
        // return value is unused since the method also sets the field.
        getProductList();


        //get current view mode
        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // Falls back to 0, the list, when nothing has been stored under this key.
        currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);


        // Both views get the same listener so taps work in whichever mode is shown.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);
        switchView();
    }

    //Switch between two modes of viewing
    private void switchView() {

        // After inflation a ViewStub forwards setVisibility to the view it inflated, so these
        // calls show one container and remove the other from the layout.
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);

        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }

        // Run after the visibility change so the shown container gets its data.
        setAdapters();

    }

    //set the view adapters to list view and grid view
    private void setAdapters() {
        // Only the shown view receives a fresh adapter; the hidden one keeps whatever it had,
        // which is none on the first call.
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

        // Builds a new list on each call; all 30 entries share one image and one subtitle, and
        // their order fixes which caption each position copies.
        productList = new ArrayList<>();
        productList.add(new
                Product(R.drawable.cc, "Imagination is the only limitation of nail art.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Your nails are like jewels - don't use them like tools", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "When life gives you nail polishes, make nail art.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "The only time a woman is helpless is when her nails are drying. Other than that, watch out.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Nail art does not need to be perfect. It just needs to be you.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "The happiest girls always have the prettiest nails.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Nail art is a language.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "It's all fun and games until someone breaks a nail.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Nail art is a vacation for plain nails.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "I do nails, what's your superpower?", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "When in doubt, paint your nails.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Nailed it!", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Nails take any old outfit and makes it new.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "You can't buy happiness but you can buy nail art and that's basically the same thing.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Your nails are a reflection of yourself.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Life is not perfect, but your nails can be.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Don't cry because it's Monday. Smile because your nails are on point.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Love is the site of how good your nails look when you're typing on your iPhone.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "So many nail art possibilities, so few fingers.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "When I grow up, I want to be a nail polish namer", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "My parents told me to become a psychiatrist or an architect, so I became both! A nail technician.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Good nails don't lie.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "This'll look great when I'm giving you the middle finger.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Life just wouldn't be the same if we didn't have nail polish.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "May your Monday be short, your coffee be strong, and your nails get compliments.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "What happens at the nail salon stays at the nail salon.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "When your nails are part of your outfit, they become more than nails. They become an accessory.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Nails are the period at the end of the sentence. They complete the look.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Life is too short to have plain nails.", "C l i c k  t o  c o p y !"));
        productList.add(new
                Product(R.drawable.cc, "Keep calm and do nail art.", "C l i c k  t o  c o p y !"));

        return productList;
    }

    //setup menu options
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Adds the items from R.menu.main to the action bar menu.
        inflater.inflate(R.menu.main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean
    onOptionsItemSelected(MenuItem item) {

        // Every menu item is left to the base class.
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
        // The listener is set again on each back press; it only matters if the ad is shown below.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                // A new ad is requested on close so a later back press can show one too.
                interstitialAd.loadAd(adRequest);
                // The class-qualified super is needed because plain super here would mean
                // AdListener; leaving the screen waits until the ad is closed.
                NailArt.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // No ad ready, so the screen is left at once.
            super.onBackPressed();
        }
    }

}
