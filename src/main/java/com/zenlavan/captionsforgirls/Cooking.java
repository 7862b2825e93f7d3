/*
 * Shows a fixed list of cooking captions in either a list or a grid, chosen by a saved view-mode
 * setting, with banner and interstitial ads. onCreate inflates both view stubs, builds the caption
 * list, reads the saved mode, and then lets switchView pick which container is visible and which
 * adapter to attach. Tapping any item copies that caption to the clipboard and opens a popup with
 * close, follow and rate buttons. The back key shows a loaded interstitial first and leaves only
 * after it closes.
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

public class Cooking extends AppCompatActivity {

    /**
     * Values stored under "currentViewMode" in the "ViewMode" preferences; any value other than 0
     * counts as grid mode in switchView and setAdapters.
     */
    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;

    /**
     * Overwritten in onCreate by the saved preference, so this default holds only until then.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW; //switch between listview and gridview

    private ViewStub stubList;
    private ViewStub stubGrid;
    private ListView listView;
    private GridView gridView;

    private ListViewAdapter listViewAdapter;
    private List<Product> productList;
    /**
     * Keeps the most recently opened popup so onDestroy can dismiss it.
     */
    private Dialog popup;

    //ads
    private AdView mAdView;

    private ClipboardManager clipboardManager;
    private ClipData clipData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);




        //Interstitial ad
        MobileAds.initialize(this);

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);


        context = this;

        button = findViewById(R.id.rateus);

        // Both stubs are inflated up front so both the list and the grid exist before
        // findViewById; otherwise mylistview or mygridview could not be found and the listener
        // calls below would fail.
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // Called for its side effect of filling productList, which must happen before switchView
        // builds adapters over that list.
        getProductList();
        SharedPreferences preferences = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // Falls back to list mode when nothing has been saved yet.
        currentViewMode = preferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // The same listener serves both views; its position indexes productList, which both
        // adapters are built on.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        switchView();

    }

    /**
     * After inflation, setting visibility on a stub applies to the view it inflated, so exactly
     * one of the two containers is shown.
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
     * Builds a fresh adapter on each call for whichever container is visible; only that container
     * gets an adapter here.
     */
    private void setAdapters() {
        if (currentViewMode == VIEW_MODE_LISTVIEW) {
            //listview
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {

            //gridview
            GridViewAdapter adapter = new GridViewAdapter(this,R.layout.grid_item,productList);
            gridView.setAdapter(adapter);
        }
    }


    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each tap builds a new dialog; popup is pointed at it so onDestroy can close
            // whichever one is current.
            Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);

            // With both cancel paths off, neither the back key nor an outside touch closes the
            // popup, so the close text is the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            dialog.show();

            // Loads the banner inside the popup layout; from here on mAdView refers to this banner
            // instead of the one on the screen.
            mAdView = dialog.findViewById(R.id.adViewd);

            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);

            TextView btnclose = dialog.findViewById(R.id.txtclose);
            Button btnfollow = dialog.findViewById(R.id.btnfollow);
            Button btnrate = dialog.findViewById(R.id.rateus);


            btnclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btnfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse("http://instagram.com/_u/example.captions");

                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Pinning the package makes the intent resolve only to the Instagram app; if
                    // it is not installed, startActivity throws ActivityNotFoundException.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException anfe) {
                        // Fallback without a package, so any browser can open the profile page.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/example.captions")));
                    }
                }
            });

            btnrate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent goToMarket = null;
                    try {
                        // The market scheme needs a store app to handle it; without one the catch
                        // opens the Google Play web page for the same package name.
                        goToMarket = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                }
            });





            String caption = productList.get(position).getTitle(); // copy this text

            clipData = ClipData.newPlainText("text", caption);

            clipboardManager.setPrimaryClip(clipData);

            // Uses the application context so the toast does not depend on the dialog's window.
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Twenty entries, all sharing one drawable and one subtitle; only the title is copied on tap.
     * List order is the order shown and the index used by onItemClick.
     */
    private List<Product> getProductList() {
        // Replaces any earlier list, so each call starts from the same twenty entries.
        productList = new ArrayList<>();

        productList.add(new Product(R.drawable.cc, "The only thing I like better than talking about food is eating", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Food is for eating, and good food is to be enjoyed… I think food is, actually, very beautiful in itself.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "If you combine good flavors, food turns into an orchestra", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The closest I've been to a diet this year is erasing food searches from my browser history.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Food is really and truly the most effective medicine.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I'm just someone who likes cooking and for whom sharing food is a form of expression.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I cook with wine. Sometimes I even add it to the food.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Cooking is like love. It should be entered into with abandon or not at all.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I like hashtags because they look like waffles.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "There is no sincere love than the love of food.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Cooking is like magic, but my wand sometimes looks like a spatula.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Let food be thy medicine and medicine be thy food.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Ways to my heart: 1. Buy me food 2. Make me food 3. Be food.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Happiness is homemade.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Tell me what you eat, and I will tell you what you are.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "There is no love sincerer than the love of food", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Don’t eat anything your great-great-grandmother wouldn’t recognize as food.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Life is a combination of magic and pasta.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The preparation of good food is merely another expression of art, one of the joys of civilized living.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I think every woman should have a blowtorch.", "C l i c k  t o  c o p y !"));


        return productList;

    }

    private Context context;

    private Button button;

    private InterstitialAd interstitialAd;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Adds no handling of its own; every menu item goes to the default behaviour.
     */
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
    public void onBackPressed()
    {




        // Set on every back press, replacing any earlier listener, so the closing step always
        // refers to this press.
        interstitialAd.setAdListener(new AdListener()
        {

            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                // Request a new ad, then leave the screen.

                interstitialAd.loadAd(new AdRequest.Builder().build());

                // The screen is left only once the ad is closed, after a new ad has been requested
                // for the next back press.
                Cooking.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int i)
            {
                super.onAdFailedToLoad(i);
            }
        });

        // If no ad is loaded yet, the back press goes straight through and the listener set above
        // is not reached from this press.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }else{

            super.onBackPressed();
        }

    }

}
