/*
 * Shows a fixed set of fitness captions as either a list or a grid and copies whichever caption is
 * tapped to the clipboard. onCreate loads a banner ad and an interstitial ad, inflates both view
 * stubs, fills productList, reads the saved view mode and calls switchView, which shows one
 * container and gives productList to the matching adapter. A tap in either view reaches the shared
 * onItemClick listener, which opens a popup with its own banner and close, follow and rate
 * buttons, then copies the caption at the tapped position. A back press shows the interstitial if
 * it has loaded and goes back only after that ad is closed.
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

public class FitnessFreak extends AppCompatActivity {
    private AdView mAdView;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Mode value 1 picks the grid, but switchView tests only for the list value, so any value
     * other than 0 gives the grid.
     */
    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;
    /**
     * List mode is the default until onCreate replaces it with the stored preference.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private ListView listView;
    private GridView gridView;
    /**
     * Adapter positions index straight into this list, so its order is both the on-screen order
     * and the lookup used when an item is tapped.
     */
    private List<Product> productList;
    /**
     * Holds only the most recently opened popup, which is the one onDestroy closes.
     */
    private Dialog popup;
    private Context context;
    private Button button;
    private ViewStub stubList;
    private ViewStub stubGrid;
    private ListViewAdapter listViewAdapter;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain adView, rateus, stub_list and stub_grid, because each is looked
        // up by id below.
        setContentView(R.layout.activity_shopping);
        clipboardManager=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE); //Defining the clipboardManager


        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
         mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request starts here and the ad shows once it arrives.
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest request=new AdRequest.Builder().build();
        // Loading starts here so the ad can be ready before the first back press, which checks
        // isLoaded.
        interstitialAd.loadAd(request);

        // Kept so the click listener can pass the activity to Dialog, since inside that anonymous
        // class this refers to the listener.
        context=this;

        //Initialize views
        button=findViewById(R.id.rateus);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);
        //Inflate ViewStub before get view reference
        stubList.inflate();
        // Both stubs are inflated whatever the mode, so both mylistview and mygridview exist for
        // the lookups below and switchView only has to toggle visibility.
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // productList must be filled before switchView runs, because setAdapters hands it to the
        // adapter.
        getProductList();
        //set up initial adapters

        SharedPreferences sharedPrefs = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // With no stored value the list mode is used; for example a stored 1 shows the grid.
        currentViewMode = sharedPrefs.getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        listView.setOnItemClickListener(onItemClick);
        // Both views get the same listener, so a tap works in either mode.
        gridView.setOnItemClickListener(onItemClick);
        switchView();
    }
    /**
     * switches between listview and gridview
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            // Once a stub has been inflated, setting its visibility applies to the view it
            // inflated into.
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }
        // Only the visible container receives an adapter, so the hidden one stays empty.
        setAdapters();
    }

    /**
     * sets list and grid adapters with respective layouts and product details
     */
    private void setAdapters() {
        if (currentViewMode == VIEW_MODE_LISTVIEW) {
            // A new adapter is built on every call; the list adapter is kept in a field, while the
            // grid adapter stays local.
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
            final Dialog dialog = new Dialog(context);
            // Recorded so that onDestroy can dismiss it if it is still open when the activity goes
            // away.
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            dialog.setCanceledOnTouchOutside(false);
            // With outside touches and back both disabled, the popup closes only through txtclose.
            dialog.setCancelable(false);
            dialog.show();

            // The popup layout carries its own banner under the id adViewd, which is looked up in
            // the dialog's view after setContentView.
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

                    // Limiting the intent to one package opens the profile in that app; when the
                    // app is missing, startActivity throws and the catch opens the plain web
                    // address with no package set.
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
                        // The market scheme opens the store app for this package; if no app
                        // handles that scheme, the catch opens the store's web page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });

            // For example a tap on the third row gives position 2, and productList.get(2) is the
            // third caption added in getProductList.
            String quote=productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text",quote);
            clipboardManager.setPrimaryClip(clipData);
            // The application context is used because the toast is not tied to the popup window.
            Toast.makeText(getApplicationContext(),"Captions Copied!",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Rebuilds the list from scratch on each call, adding thirty entries that share one drawable
     * and one subtitle and differ only in caption, then returns the same list it stored.
     */
    private List<Product> getProductList() {
        productList=new ArrayList<>();
        productList.add(new Product(R.drawable.cc,"Excuses don’t kill the fat, exercises do.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Let’s go to the gym.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I’m working on myself for myself by myself.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The hardest lift of all is lifting your butt off the couch.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Lift heavy and run fast.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Fall in love with taking care of my body.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Get ripped, get laid.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Eat clean. Train Mean. Get Lean.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Do your best and forget the rest.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Being a princess doesn’t mean you’re not a total QUEEN! Train like one to prove it.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"A gym is a place where fat is burned and pride is earned.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Being defeated is often a temporary condition. Giving up is what makes it permanent.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Think of your workouts as important meeting you’ve scheduled with yourself. Bosses don’t cancel.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Failure is only a temporary change in direction to set you straight for your next success.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I got 99 problems but I’m going to the gym and ignoring all of them.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Fitness is not about being better than someone else, it’s about being better than you used to be.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Just think about how you wanna look, just think about how you wanna look. Ok, up to it!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I don’t care how many reps you do, as long as you lift girl weights you’ll get a girl body!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The harder I train every day on the track and in the gym, the more trust I gain in myself.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"When it starts to hurt, that’s when the set starts.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"If you want to know the correct way to perform an exercise, the answer is: Whatever hurts most.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Your body is the most complete and miraculous piece of gym equipment you’ll ever need.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Just think about how you wanna look, just think about how you wanna look. OK, up with it!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Today I will do what others won’t, so tomorrow I can accomplish what others can’t.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Push yourself because no one else is going to do it for you.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Embrace and love your body is the only one , you will ever have.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"There are somethings that just are not meant to be changed , your body is not one of them.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The best day to start workout is today , tomorrow can turn into weeks , months or years.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"There’s no secret formula. I lift heavy, work hard, and aim to be the best.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The only time Success comes before Work is in the dictionary.","C l i c k  t o  c o p y !"));

        return productList;    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // After inflating R.menu.main, the result comes from the superclass.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No items are handled here, so every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A popup still open when the screen goes away is closed with it, so its window does not leak.
        if (popup != null) {
            popup.dismiss();
        }
        // The dismiss runs before the superclass teardown while the popup's window still exists.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // A new listener replaces the previous one on every back press.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                // Loads a fresh ad before leaving, so a later back press on this activity can show
                // one.
                interstitialAd.loadAd(adRequest);
                // The qualified super call reaches the activity's own back handling from inside
                // the listener, going back only now that the ad is closed.
                FitnessFreak.super.onBackPressed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // When no ad is ready, the activity goes back at once without waiting.
            super.onBackPressed();
        }

    }

}
