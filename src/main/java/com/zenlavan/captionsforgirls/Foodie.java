/*
 * Shows a fixed set of food captions in a list or a grid and puts the tapped caption on the
 * clipboard. onCreate starts a banner and an interstitial ad, inflates both view stubs, builds
 * productList, reads the stored view mode and calls switchView, which makes one container visible
 * and gives it an adapter over productList. Taps in either container go to one shared listener
 * that opens a popup with its own banner and close, follow and rate buttons, then copies the
 * caption at that position and confirms with a toast. Pressing back shows the interstitial when
 * one has loaded and goes back once it is dismissed.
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

public class Foodie extends AppCompatActivity {
    private AdView mAdView;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Grid mode is 1, yet switchView compares only against the list value, so every value other
     * than 0 means the grid.
     */
    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;
    /**
     * Starts in list mode and is overwritten in onCreate with the saved preference.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private ListView listView;
    private GridView gridView;
    /**
     * Tapped positions are used as indices into this list, so adding, removing or reordering
     * entries changes both what is shown and what gets copied.
     */
    private List<Product> productList;
    /**
     * Refers only to the last popup opened, which is the one onDestroy dismisses.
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
        // The views looked up by id below, adView, rateus, stub_list and stub_grid, must all exist
        // in this layout.
        setContentView(R.layout.activity_shopping);
        clipboardManager=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE); //Defining the clipboardManager


        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner's request is sent here and the ad appears when it loads.
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest request=new AdRequest.Builder().build();
        // The first interstitial is requested here so it may be loaded by the time back is
        // pressed, where isLoaded is checked.
        interstitialAd.loadAd(request);

        // Stored so the anonymous click listener can build its Dialog on this activity, since this
        // inside the listener is the listener itself.
        context=this;

        //Initialize views
        button=findViewById(R.id.rateus);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);
        //Inflate ViewStub before get view reference
        stubList.inflate();
        // Both stubs are inflated up front, so mylistview and mygridview can both be found below
        // and switching modes is only a visibility change.
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // Must run before switchView, since setAdapters reads productList.
        getProductList();
        //set up initial adapters

        SharedPreferences sharedPrefs = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // A missing key yields list mode; a saved 1 yields the grid.
        currentViewMode = sharedPrefs.getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        listView.setOnItemClickListener(onItemClick);
        // The same listener serves both views, so a tap copies a caption in either mode.
        gridView.setOnItemClickListener(onItemClick);
        switchView();
    }
    /**
     * switches between listview and gridview
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            // After inflation, visibility set on the stub is applied to the view that replaced it.
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }
        // Only the container just made visible gets an adapter.
        setAdapters();
    }

    /**
     * sets list and grid adapters with respective layouts and product details
     */
    private void setAdapters() {
        if (currentViewMode == VIEW_MODE_LISTVIEW) {
            // Each call makes a new adapter; the list one is stored in a field, while the grid one
            // exists only in this method.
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
            // Kept so onDestroy can close the popup if it is still showing.
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            dialog.setCanceledOnTouchOutside(false);
            // Neither an outside tap nor back closes the popup, so txtclose is its only way out.
            dialog.setCancelable(false);
            dialog.show();

            // The popup has its own banner with id adViewd, looked up in the dialog's content
            // after setContentView.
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

                    // Binding the intent to one package makes it open in that app; if that app is
                    // not installed, ActivityNotFoundException sends the catch to the web address
                    // without a package.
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
                        // The market link goes to the store app for this package, and if nothing
                        // can open it the catch falls back to the store's web page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });

            // Position is used directly as the index; for example tapping the first item gives
            // position 0, the first caption added in getProductList.
            String quote=productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text",quote);
            clipboardManager.setPrimaryClip(clipData);
            // The toast uses the application context rather than the popup.
            Toast.makeText(getApplicationContext(),"Captions Copied!",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Each call creates a new list and adds thirty entries with the same drawable and subtitle and
     * different captions, storing it in productList and also returning it.
     */
    private List<Product> getProductList() {
        productList=new ArrayList<>();
        productList.add(new Product(R.drawable.cc,"First we eat, then we do everything else.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"One of the very nicest things about life is the way we must regularly stop whatever it is we are doing and devote our attention to eating.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Don't judge your taco by its price.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I hate people who are not serious about meals. It is so shallow of them","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"All happiness depends on a leisurely breakfast.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Food is everything we are. It's an extension of nationalist feeling, ethnic feeling, your personal history, your province, your region, your tribe, your grandma. It's inseparable from those from the get-go.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Life is uncertain. Eat dessert first","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"People who love to eat are always the best people.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I am not a great cook, I am not a great artist, but I love art, and I love food, so I am the perfect traveller.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"A human being is primarily a bag for putting food into.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Part of the secret of success in life is to eat what you like and let the food fight it out inside","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Great art is horseshit, buy tacos.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Seize the moment. Remember all those women on the Titanic who waved off the dessert cart","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"There is no sincerer love than the love of food","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Good people drink good beer","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Life is a combination of magic and pasta","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"My doctor told me I had to stop throwing intimate dinners for four unless there are three other people.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Vegetables are a must on a diet. I suggest carrot cake, zucchini bread and pumpkin pie","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The only thing I like better than taking about food is eating","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The trouble with eating Italian food is that five or six days later, you’re hungry again.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"It’s fun to get together and have something good to eat at least once a day. That’s what human life is all about - enjoying things.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"There’s no better feeling in the world than a warm pizza box on your lap. Anything is good if it’s made of chocolate.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Some days I eat salads and go to the gym. Some days I eat cupcakes and refuse to put on pants. It’s called balance.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"If more of us valued food and cheer and song above hoarded gold, it would be a merrier world.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I’m trying to eat better. And, I do feel wise after drinking tea. After eating vegetables, I just feel hungry.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"If we’re not willing to settle for junk living, we certainly shouldn’t settle for junk food","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"I just want a guy to say the three magic words to me…’I brought food","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Perfect has seven letters, so does food. Coincidence? I think not.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"If you combine wine and dinner, the new word is the winner.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"You cannot taste me until you undress me. Sincerely, banana.","C l i c k  t o  c o p y !"));

        return productList;    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The menu from R.menu.main is inflated before the superclass supplies the return value.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Nothing is handled here, so all menu selections fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A popup still open when the screen goes away is closed with it, so its window does not leak.
        if (popup != null) {
            popup.dismiss();
        }
        // The popup is dismissed before the superclass tears the activity down.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Each back press installs a fresh listener, replacing any earlier one.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                // A new ad is requested before going back, so the next back press on this activity
                // may have one ready.
                interstitialAd.loadAd(adRequest);
                // The qualified super call runs the activity's normal back behaviour from inside
                // the listener, so the screen goes back only after the ad is dismissed.
                Foodie.super.onBackPressed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // When no ad has loaded, back is handled immediately.
            super.onBackPressed();
        }

    }

}
