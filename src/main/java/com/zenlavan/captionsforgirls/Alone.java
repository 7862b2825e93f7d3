/*
 * Shows a fixed set of captions as either a list or a grid, picked by a mode saved in shared
 * preferences, and copies a tapped caption's title to the clipboard. onCreate loads a banner and
 * preloads an interstitial ad, inflates both view stubs, builds productList, reads the saved mode
 * and calls switchView. switchView shows one stub and lets setAdapters attach an adapter over
 * productList to that view. One click listener serves both views: it opens a modal popup with its
 * own banner, a close control and buttons that open a profile page or this app's store page, then
 * copies the caption. A back press shows the interstitial if it has loaded and leaves when the ad
 * closes; otherwise it leaves at once.
 */
package com.zenlavan.captionsforgirls;

import android.app.Dialog;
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
 * Screen that lists captions about being alone as a list or a grid. Tapping an entry copies its
 * title to the clipboard and opens a popup with a banner, a close control, a follow button and a
 * rate button.
 */
public class Alone extends AppCompatActivity {
    private AdView mAdView;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;
    /**
     * 0 means list and any other value means grid, because switchView and setAdapters test only
     * for 0; a stored 1, or any other number, shows the grid.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private ListView listView;
    private GridView gridView;
    /**
     * Filled by getProductList and shared by the adapters and the click listener, so a click
     * position points straight at an entry here.
     */
    private List<Product> productList;
    /**
     * The latest popup opened by a tap, kept so onDestroy can dismiss it; it stays null until the
     * first tap.
     */
    private Dialog popup;
    private Context context;
    private Button button;
    private ViewStub stubList;
    private ViewStub stubGrid;
    private ListViewAdapter listViewAdapter;
    /**
     * Shown from onBackPressed only if it has finished loading by then.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alone);
        clipboardManager=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE); //Defining the clipboardManager


        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
         mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);

        // The interstitial is requested early because onBackPressed shows it only when isLoaded is
        // already true.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest request=new AdRequest.Builder().build();
        interstitialAd.loadAd(request);

        // Kept so the anonymous click listener can build its Dialog on this activity rather than
        // on the application context.
        context=this;

        //Initialize views
        button=findViewById(R.id.rateus);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);
        //Inflate ViewStub before get view reference
        stubList.inflate();
        // Both stubs are inflated even though only one is shown, so both findViewById calls below
        // return real views and both can take the click listener.
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // Must run before switchView, because setAdapters hands productList to the adapter; the
        // return value is ignored since the method also stores the list in the field.
        getProductList();
        //set up initial adapters

        SharedPreferences sharedPrefs = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // With no saved key the screen starts as a list.
        currentViewMode = sharedPrefs.getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        // Both views show the same productList in the same order, so one listener fits both and a
        // position means the same entry in either.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);
        switchView();
    }
    /**
     * switches between listview and gridview
     */
    private void switchView() {
        // After inflation, setVisibility on a ViewStub is applied to the view it inflated, so
        // these calls show and hide the list and grid themselves.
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
     * sets list and grid adapters with respective layouts and product details
     */
    private void setAdapters() {
        // Only the visible view gets an adapter, so the hidden one shows no items until
        // setAdapters runs in the other mode.
        if (currentViewMode == VIEW_MODE_LISTVIEW) {
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            GridViewAdapter gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    //Handle the GridView and ListView clicks here
    //Show the popup, copy the clicked caption to the clipboard and confirm it in a Toast
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // A new Dialog is built on every tap, and popup is pointed at it so onDestroy closes
            // the latest one.
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            // With both cancel flags off, neither a touch outside nor the back key closes the
            // popup; only the close control below dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            // Each popup loads its own banner, and from here on mAdView refers to that banner
            // instead of the screen's.
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            TextView txtclose=dialog.findViewById(R.id.txtclose);
            Button follow=dialog.findViewById(R.id.btnfollow);
            Button rateus=dialog.findViewById(R.id.rateus);

            txtclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("http://instagram.com/_u/sample_profile");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Pinning the package sends the intent to one app only; if it is not
                    // installed, startActivity throws ActivityNotFoundException and the catch
                    // opens the web address with a plain view intent.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sample_profile")));
                    }

                }
            });
            rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The market scheme works only when a store app is installed; otherwise
                        // the catch opens the https store page for this package name.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });

            // For example, tapping position 0 copies "Alone, but never lonely."; only the title
            // goes to the clipboard, not the description.
            String quote=productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text",quote);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(),"Captions Copied!",Toast.LENGTH_SHORT).show();
        }
    };

    private List<Product> getProductList() {
        // Each call starts a new list, so any older entries are dropped. All twelve entries share
        // one image and one description and differ only in title, at positions 0 to 11.
        productList=new ArrayList<>();
        productList.add(new Product(R.drawable.cc,"Alone, but never lonely.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Some days I just want my own company.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Quiet evenings, a good book and me.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I learned to enjoy my own company first.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Table for one, and I love it.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Solitude is where I find myself again.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I walk alone because my path is mine.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Being alone gives me time to grow.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Sometimes the best company is your own.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Alone with my thoughts and my coffee.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Peace is a room with nobody asking for anything.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I am my own safe place.","C l i c k  t o  c o p y !"));

        return productList;    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selection goes straight to the superclass, so this screen adds no menu handling of
        // its own.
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

        // The listener is set before the ad can be shown, so it is in place when the ad closes and
        // finishes the back navigation.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                // Calling the outer class's super skips this override, so leaving does not try to
                // show the ad again; a fresh ad is requested just before.
                Alone.super.onBackPressed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
        // If no ad has loaded yet, back acts as normal and nothing is shown.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }

    }

}
