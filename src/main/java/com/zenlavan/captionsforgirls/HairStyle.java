/*
 * Shows a fixed set of hairstyle captions in a list or a grid, and copies whichever one is tapped
 * to the clipboard. onCreate loads a banner and an interstitial, inflates both stubs, builds the
 * captions and reads the saved view mode. It then calls switchView, which picks the visible
 * container and gives it an adapter. One click listener serves both containers: it opens a popup
 * with a banner and follow, rate and close controls, then copies the caption. onDestroy closes the
 * last popup still referenced, and onBackPressed lets a loaded interstitial play before leaving.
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

public class HairStyle extends AppCompatActivity {


    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;
    /**
     * Compared only with VIEW_MODE_LISTVIEW: 0 shows the list, and anything else, such as 1 read
     * from preferences, shows the grid.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private ListView listView;
    private GridView gridView;
    private ViewStub stubList;
    private ViewStub stubGrid;
    /**
     * Shared by the adapters and the click listener. Its indexes are the positions the list and
     * grid report.
     */
    private List<Product> productList;
    /**
     * Only the newest popup is kept here, overwritten on each tap.
     */
    private Dialog popup;
    /**
     * Refers to the screen's banner after onCreate, and to the latest popup's banner once an item
     * has been tapped.
     */
    private AdView mAdView;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private InterstitialAd interstitialAd;
    private Context context;
    private Button button;
    private ListViewAdapter listViewAdapter;

    /**
     * The list and grid live inside ViewStubs, so both stubs are inflated before findViewById
     * looks for mylistview and mygridview. Otherwise both lookups return null and setting the
     * click listeners fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        /////////ADMOB///////////////
        MobileAds.initialize(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MobileAds.initialize(this);
        ///Interstitial ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Requests the first interstitial now. onBackPressed shows it only if isLoaded is already
        // true when back is pressed.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        context = this;
        button = findViewById(R.id.rateus);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);
        stubList.inflate();
        stubGrid.inflate();
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // getProductList has already stored the same list in the field; this assignment keeps it.
        productList = getProductList();

        // The mode is read from a private preferences file, and an absent key yields list mode
        // (0).
        SharedPreferences pref = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        currentViewMode = pref.getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);
        switchView();
    }

    /**
     * Hides one container and shows the other; because both stubs were inflated, the stub passes
     * the visibility on to its inflated view. It then attaches an adapter to the visible container
     * only.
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
     * Both adapters wrap productList itself, so a reported position indexes productList directly.
     * A new adapter is created on each call.
     */
    private void setAdapters() {
        if (currentViewMode == VIEW_MODE_LISTVIEW) {
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            GridViewAdapter gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }


    /**
     * Fills the field with 22 captions, all with the same drawable and prompt text, and returns
     * that same list. Positions run from 0 to 21 in the order written, and a tap copies the
     * getTitle text at its position.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<>();
        productList.add(new Product(R.drawable.cc, "Invest in your hair. It is the crown you never take off.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Long hair, don’t care", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "To make new something is style.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I am looking classy with my new hairstyles", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Long hair in simple style looks beautiful.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The longer the better.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Hair is jewelry. It’s an accessory.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Hair is a beautiful form of self-expression.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I’m a queen and my hair is my crown.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Having long hair is the most annoying and wonderful thing ever, all at the same time.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Hair color is just an expression of something different that you want to have, or something creative.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "A woman who cuts her hair is about to change her life", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I like to create a lot of texture in my hair, and I like it a bit messy.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Your hair tells a lot about you. Make sure it’s telling the right story.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Sorry, I can’t hear you over the volume of my hair.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I make hair contact before I make eye contact", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I didn’t want to go out, but my hair looked too good to stay in", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I always feel good after I change my hair. You get a haircut and feel positive and ready to take on the day.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Gorgeous hair is the best revenge", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Everything feels better after a haircut.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I have very short hair. It’s the only cute haircut I think I’ve ever had", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Let your hair do the talking", "C l i c k  t o  c o p y !"));

        return productList;
    }

    /**
     * Created with the activity object, before onCreate, and used only after onCreate has set
     * context and clipboardManager.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        // Opens a popup that cannot be cancelled, loads its banner, wires the close, follow and
        // rate controls, and finally copies the tapped caption and shows a toast.
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            dialog.setCanceledOnTouchOutside(false);
            // With both touch-outside and back-key cancelling turned off, only the close text or
            // the activity being torn down ends the popup.
            dialog.setCancelable(false);

            dialog.show();

            //////////Admob////////////////
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            TextView close = dialog.findViewById(R.id.txtclose);
            Button buttonfollow = dialog.findViewById(R.id.btnfollow);
            Button buttonrate = dialog.findViewById(R.id.rateus);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }

            });
            buttonfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse("http://instagram.com/_u/example_account");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Setting the package limits the intent to that one app. If that app is not
                    // installed, startActivity throws and the catch opens the web address instead.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/example_account")));
                    }
                }
            });

            buttonrate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The store listing is addressed by this app's package name. If no app
                        // handles the market scheme, the https listing is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });

            // For example, tapping the first entry copies the getTitle text of productList.get(0),
            // replacing the current clip.
            String myCopyText = productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text", myCopyText);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here.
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
        // The listener is set before show is called, so the close callback is in place when the ad
        // is dismissed.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                // Load ads into Interstitial Ads
                interstitialAd.loadAd(adRequest);
                // HairStyle.super reaches the activity's own back handling from inside the
                // anonymous AdListener. It runs only after the next ad has been requested.
                HairStyle.super.onBackPressed();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load changes nothing here, so the next back press sees no loaded ad.
                super.onAdFailedToLoad(i);
            }
        });
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // With no loaded ad, the back press is handled immediately.
            super.onBackPressed();

        }
    }
}
