/*
 * Shows a fixed set of self-love captions as either a list or a grid, and copies a caption's text
 * to the clipboard when it is tapped, while also opening a popup with a banner ad and buttons to
 * follow a profile or rate the app. onCreate builds the caption list first, and both adapters read
 * from that same list, so a tapped position indexes straight into it. The list-or-grid choice
 * comes from private preferences and is applied by switchView, which then calls setAdapters. An
 * interstitial is requested at start so that onBackPressed can show it before leaving, and the
 * popup field lets onDestroy close a dialog still on screen.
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

public class SelfLove extends AppCompatActivity {
    /**
     * Filled by getProductList in onCreate; the adapters and the click handler all read this one
     * list, so item positions match its indices.
     */
    private List<Product> productList;
    /**
     * Holds the popup opened by the most recent tap, so that onDestroy can dismiss it.
     */
    private Dialog popup;
    private ListView listView;
    private GridView gridView;
    private ViewStub stubList;
    private ViewStub stubGrid;

    /**
     * switchView and setAdapters test only for VIEW_MODE_LISTVIEW, so any other stored value, not
     * just 1, shows the grid.
     */
    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;

    private ListViewAdapter listViewAdapter;

    /**
     * Replaced in onCreate by the saved preference before switchView reads it.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    /**
     * Points first at the screen's banner, then at the banner inside each popup as that popup
     * opens.
     */
    private AdView mAdView;
    /**
     * The activity itself, kept so the anonymous click listener can build a Dialog, since inside
     * that listener this refers to the listener.
     */
    private Context context;
    private Button button;
    private ClipboardManager clipboardManager;
    /**
     * Last clip handed to the clipboard; each tap replaces it.
     */
    private ClipData clipData;

    /**
     * Loaded in onCreate and requested again after every close, so a back press usually finds an
     * ad ready.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alone);

        // Fetched once here and reused by every tap instead of being looked up per click.
        clipboardManager= (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        // The screen's banner starts loading as soon as the layout is set.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);
        // Requested at start so the ad has time to load before the user first presses back.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        context = this;
        button = findViewById(R.id.rateus);
        this.stubList = findViewById(R.id.stub_list);
        this.stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view!
        this.stubList.inflate();
        // Both stubs are inflated even though only one is shown, so listView and gridView both
        // exist and can take listeners; after this, switching modes only toggles visibility.
        this.stubGrid.inflate();

        this.listView = this.findViewById(R.id.mylistview);
        this.gridView = this.findViewById(R.id.mygridview);

        // Must run before switchView, because setAdapters passes productList to the new adapter;
        // the return value is not needed since the field is set inside.
        this.getProductList();

        SharedPreferences sharedPref = this.getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // With no saved value this is 0 and the list shows; a saved 1 shows the grid instead.
        this.currentViewMode = sharedPref.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // The same listener goes on both views, so a tap behaves the same in either mode.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);
        this.switchView();
    }

    /**
     * Once inflated, a ViewStub passes visibility changes on to the layout that replaced it, so
     * hiding a stub hides its list or grid.
     */
    private void switchView()  {
        if (this.currentViewMode == VIEW_MODE_LISTVIEW)  {
            this.stubList.setVisibility(View.VISIBLE);
            this.stubGrid.setVisibility(View.GONE);
        }
        else {
            this.stubList.setVisibility(View.GONE);
            this.stubGrid.setVisibility(View.VISIBLE);
        }
        // Runs after the visibility change, so only the view being shown gets an adapter.
        this.setAdapters();
    }
    /**
     * A fresh adapter is built on every call; the list adapter is kept in a field, while the grid
     * adapter lives only in this method.
     */
    private void setAdapters() {
        if (this.currentViewMode == VIEW_MODE_LISTVIEW) {
            this.listViewAdapter = new ListViewAdapter(this, R.layout.list_item, this.productList);
            listView.setAdapter(this.listViewAdapter);
        }
        else  {
            GridViewAdapter gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, this.productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    /**
     * Each tap shows a new popup first, then wires that popup's views, and only then copies the
     * tapped caption, so the copy happens while the popup is already on screen.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            // With both touch-outside and the back key disabled, the close text wired below is the
            // only way to leave the popup.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            // Looked up on the dialog, not the activity, because the banner lives in the popup
            // layout and exists only after setContentView.
            mAdView =dialog.findViewById(R.id.adViewd);
            AdRequest request = new AdRequest.Builder().build();
            mAdView.loadAd(request);



            // Every lookup goes through the dialog, so the ids resolve within the custompopup
            // layout.
            TextView txtclose = dialog.findViewById(R.id.txtclose);
             Button insta = dialog.findViewById(R.id.btnfollow);
             Button rate = dialog.findViewById(R.id.rateus);

                txtclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                insta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The app-style profile link is tried first, limited to the social app's
                        // package by setPackage.
                        Uri uri = Uri.parse("http://instagram.com/_u/example.account");
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                        likeIng.setPackage("com.instagram.android");

                        // If that app is not installed, startActivity throws
                        // ActivityNotFoundException and the catch opens the plain web profile with
                        // no package restriction.
                        try {
                            startActivity(likeIng);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://instagram.com/example.account")));
                        }
                    }
                });

                rate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The store link is built from the running package name, so it always
                        // points at this build's own listing.
                        final String appName = getPackageName();//your application package name i.e play store application url
                        // The market scheme is handled by a store app; when none is present, the
                        // catch falls back to the https store page.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="
                                            + appName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + appName)));
                        }
                    }
                });

            // position indexes productList directly because both adapters were built from this
            // list; only the title is copied, never the subtitle.
            final String productName = productList.get(position).getTitle();

            // The clip is labelled "text" and replaces whatever the clipboard held before.
            clipData=ClipData.newPlainText("text", productName);
            clipboardManager.setPrimaryClip(clipData);
            // The toast confirms the copy, because the popup shown above says nothing about it.
            Toast.makeText(getApplicationContext(),"Captions Copied!",Toast.LENGTH_SHORT).show();


        }
    };


    /**
     * Every entry shares the same drawable and the same spaced-out hint as its subtitle, so only
     * the title differs. The order here is the display order and therefore the index a tap
     * resolves to.
     */
    private List<Product> getProductList()  {
        this.productList = new ArrayList<Product>();
        this.productList.add(new Product(R.drawable.cc, "Who looks outside, dreams; who looks inside, awakes", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "You are very powerful, provided you know how powerful you are.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "We are each gifted in a unique and important way. It is our privilege and our adventure to discover our own special light.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "What lies behind us and what lies before us are tiny matters compared to what lies within us.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Everything worth having costs something, and the price of true love is self-knowledge.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Becoming acquainted with yourself is a price well worth paying for the love that will really address your needs.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "My willingness to be intimate with my own deep feelings creates the space for intimacy with another.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "People are like stained-glass windows. They sparkle and shine when the sun is out, but when the darkness sets in their true beauty is revealed only if there is light from within.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Above all, be true to yourself, and if you cannot put your heart in it, take yourself out of it.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Follow that will and that way which experience confirms to be your own.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "The hardest challenge is to be yourself in a world where everyone is trying to make you be somebody else", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Remember always that you not only have the right to be an individual, you have an obligation to be one", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "To be yourself in a world that is constantly trying to make you something else is the greatest accomplishment.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "I am not bound to win, but I am bound to be true. I am not bound to succeed, but I am bound to live up to what light I have.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "The most powerful relationship you will ever have is the relationship with yourself.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "The only person who can pull me down is myself, and I'm not going to let myself pull me down anymore.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Most of the shadows of this life are caused by standing in one's own sunshine.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Act as if what you do makes a difference. It does.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "It ain't what they call you, it's what you answer to.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Too many people overvalue what they are not and undervalue what they are.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Scarcity of self value cannot be remedied by money, recognition, affection, attention or influence.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "The deepest principle in human nature is the craving to be appreciated", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "To be beautiful means to be yourself. You don’t need to be accepted by others. You need to accept yourself.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Our entire life… consists ultimately in accepting ourselves as we are.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Your problem is you’re… too busy holding onto your unworthiness.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "To accept ourselves as we are means to value our imperfections as much as our perfections.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Believing in our hearts that who we are is enough is the key to a more satisfying and balanced life.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "You must love yourself before you love another. By accepting yourself and fully being what you are, your simple presence can make others happy.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "You yourself, as much as anybody in the entire universe, deserve your love and affection.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "You can’t build joy on a feeling of self-loathing.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "It's not your job to like me... it's mine!", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Your task is not to seek for Love, but merely to seek and find all the barriers within yourself that you have built against it.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Love is the great miracle cure. Loving ourselves works miracles in our lives.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "A loving person lives in a loving world. A hostile person lives in a hostile world. Everyone you meet is your mirror.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Self-love, my liege, is not so vile a sin, as self-neglecting.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "To love yourself right now, just as you are, is to give yourself heaven. Don't wait until you die. If you wait, you die now. If you love, you live now.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "I celebrate myself, and sing myself.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Find the love you seek, by first finding the love within yourself. Learn to rest in that place within you that is your true home", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "I love myself for I am a beloved child of the universe and the universe lovingly takes care of me now", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Whatever you are doing, love yourself for doing it. Whatever you are feeling, love yourself for feeling it.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "There is nothing noble about being superior to some other man. The true nobility is in being superior to your previous self.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "It is never too late to be what you might have been.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Plant your own garden and decorate your own soul, instead of waiting for someone to bring you flowers", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "Growth begins when we start to accept our own weakness.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "When you recover or discover something that nourishes your soul and brings joy, care enough about yourself to make room for it in your life.", "C l i c k  t o  C o p y!"));
        this.productList.add(new Product(R.drawable.cc, "It is not the mountain we conquer but ourselves", "C l i c k  t o  C o p y!"));

        // Returns the same list it stored in the field, so callers may use either.
        return productList;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The main menu is added to the action bar, and the base class decides the result.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * No item is handled here; every selection goes straight to the base class.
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
    public void onBackPressed() {

        // The listener is set again on each press, so a stale one cannot run. Example: if an ad is
        // ready, it shows, and leaving waits for onAdClosed; if none is ready, the else branch
        // leaves at once.
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The next interstitial is requested before leaving, so a later back press may
                // have one ready.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // SelfLove.super reaches the activity's own back handling from inside the
                // anonymous listener; calling onBackPressed on the activity instead would run this
                // override again rather than leave.
                SelfLove.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Nothing more is done on failure, because a press with no loaded ad already takes
                // the else branch below.
                super.onAdFailedToLoad(errorCode);
            }
        });
        // isLoaded decides between delaying the exit behind the ad and exiting right away.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {

            super.onBackPressed();

        }



    }


}
