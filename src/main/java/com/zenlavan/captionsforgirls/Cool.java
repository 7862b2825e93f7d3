/*
 * Shows a fixed set of caption strings in either a list or a grid and copies a tapped caption to
 * the clipboard. onCreate loads the ads and inflates both layouts, builds the caption list, then
 * reads the saved view mode so that switchView can show one layout and attach an adapter to it. A
 * single item click listener serves both layouts: it opens a popup with its own banner ad and
 * follow and rate buttons, then copies the caption at the tapped position. Pressing back shows the
 * interstitial ad when one is loaded and leaves only after it is closed.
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
 * Activity state: views found in onCreate, the caption list shared by both adapters and the click
 * handler, and the ad objects reused across callbacks.
 */
public class Cool extends AppCompatActivity {

    /**
     * Both stubs are inflated in onCreate, so from then on only their visibility changes; setting
     * visibility on an inflated stub applies it to the layout that replaced it.
     */
    private ViewStub stubList;
    private ViewStub stubGrid;

    private ListView listView;
    private GridView gridView;

    /**
     * Any stored mode other than VIEW_MODE_LISTVIEW (0) makes switchView pick the grid, so 1 is
     * not the only value that does.
     */
    static final int VIEW_MODE_GRIDVIEW = 1;

    /**
     * Only a starting value; onCreate replaces it with the saved preference before switchView
     * first reads it.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;

    private static final int VIEW_MODE_LISTVIEW = 0;

    /**
     * Item positions from either layout index directly into this list, so both adapters must be
     * built from it in this order.
     */
    private List<Product> productList;
    /**
     * Holds only the most recently opened dialog; each click replaces it, so onDestroy dismisses
     * only that one.
     */
    private Dialog popup;




    private ListViewAdapter listViewAdapter;
    /**
     * Set to the activity in onCreate so the anonymous click listener can build a Dialog without
     * using its own this.
     */
    private Context context;
    private Button button;
    /**
     * Fetched at the start of onCreate, before any click listener is attached that writes to it.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Starts as the activity banner; each item click points it at the banner inside the new popup.
     */
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Loaded in onCreate so it may be ready by the first back press, and loaded again after each
     * time it is closed.
     */
    private InterstitialAd interstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        //banner
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Loads the activity banner right away; the request carries no extra targeting.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //inter
        com.google.android.gms.ads.MobileAds.initialize(this);
        // Created and loaded here rather than on back press, since show only works once loading
        // has finished.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());


        context = this;
        button = findViewById(R.id.rateus);


        // The stubs must be looked up before inflate, because inflating removes each stub from the
        // layout and puts the inflated view in its place.
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        // Both layouts are inflated whatever the saved mode, so listView and gridView below are
        // never missing and switching only toggles visibility.
        stubGrid.inflate();

        // These ids exist only after the inflate calls above.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // Must run before switchView, because setAdapters passes productList to the adapter
        // constructors.
        getProductList();


        // Reads the mode from the private preference file "ViewMode" under key "currentViewMode";
        // when nothing is stored, the list layout is used.
        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode",Context.MODE_PRIVATE);
        currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        // One listener fits both layouts because both adapters wrap the same productList in the
        // same order.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        switchView();
    }


    /**
     * Makes exactly one layout visible and hides the other with GONE so it takes no space, then
     * attaches an adapter. For example, a stored mode of 1 hides the list, shows the grid and
     * builds only a GridViewAdapter.
     */
    private void switchView()  {

        if (currentViewMode == VIEW_MODE_LISTVIEW)   {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        }
        else   {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }
        this.setAdapters();
    }

    /**
     * Builds a new adapter on every call and attaches it only to the visible view; the hidden view
     * keeps whatever adapter it already had.
     */
    private void setAdapters()  {

        if (this.currentViewMode == VIEW_MODE_LISTVIEW)   {

            // Create a new ListViewAdapter.
            this.listViewAdapter = new ListViewAdapter(this, R.layout.list_item, this.productList);

            // Assign adapter to ListView.
            this.listView.setAdapter(this.listViewAdapter);
        }
        else   {

            // Create a new GridViewAdapter.
            GridViewAdapter gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, this.productList);

            // Assign adapter to GridView.
            this.gridView.setAdapter(gridViewAdapter);
        }
    }

    /**
     * Rebuilds productList from scratch, replacing any earlier list, and returns it. Every entry
     * uses the same drawable and the same prompt text; getTitle on an entry gives what the click
     * handler copies.
     */
    private List<Product> getProductList() {

        productList = new ArrayList<Product>();
        productList.add(new Product(R.drawable.cc, "The only person you are destined to become is the person you decide to be", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Always forgive your enemies; nothing annoys them so much.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "If you settle for just anything, you'll never know what you're truly worthy of.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Life is too short for arguments. Just say \"i dont care\" & move on.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Don't let the internet rush you. No one is posting their failures.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Life goes on, with or without you.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "5’2 my height but my attitude 6’1\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Don’t Study me. You won’t Graduate!\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "her attitude savage but her heart is gold.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Own what’s yours, or else others will try to.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Life goes on, with or without you.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "You couldn’t handle me even if I came with instructions.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Forgive, yes. Forget, never.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "There’s a hole in my heart where you use to be.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I don’t need any part-time people in my life.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Exhale the bullshit.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I got it from my mama.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Thick thighs and pretty eyes.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Be a Warrior, not a Worrier.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Go wild for a while.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Rolling with the homies.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "When you are Downie, eat a brownie.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "All we have is NOW.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "We got that Friday feeling.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Catch flights, not Feelings.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Disappointed but not surprised.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "How I feel when there is no Coffee. DEPRESSO!\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "50% Savage. 50% Sweetness.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "You can’t do epic shit with basic people.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "It is not how much we have, but how much we enjoy, that makes happiness.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The most important thing is to enjoy your life – to be happy – it’s all that matters.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Life is not a problem to be solved, but a reality to be experienced.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I love those who can smile in trouble, who can gather strength from distress, and grow brave by reflection. ‘Tis the business of little minds to shrink, but they whose heart is firm, and whose conscience approves their conduct, will pursue their principles unto death.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "It had long since come to my attention that people of accomplishment rarely sat back and let things happen to them. They went out and happened to things.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Love can be unselfish, in the sense of being benevolent and generous, without being selfless.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "When I feel a little down, I put on my favorite high heels and dance\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Women drivers rev my engine.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Watch more sunsets than Netflix.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Hey, I just met you, this is crazy.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "At least this balloon is attracted to me!\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I must destroy you with hugs and kisses\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Stop looking for happiness in the same place you just lost it.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Keep smiling because life is a beautiful thing and there’s so much to smile about.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "No one is you. That’s your power!\n ", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Got my coffee and donut.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Escape the ordinary.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Proof that I can do selfies better than you\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "When your mom lectures you about how you need to lose weight for an hour and you’re like ‘shit I don’t care I have got a skinny mirror to make me look good’!\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "A friend will always make you Smile, especially when you don’t want to…\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Life is like a balloon..If you never let go, you will not know how high can you rise.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Sometimes life can surprise you with a happy coincidence.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "This is to the Echos of our laughter. The looks That we Share. The never-ending gossips. and the Sudden amazing getaways. This is to our Past And This is to Our Future. This is to our Friendship that will Never Fade.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Always classy, never trashy, and a little bit sassy.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "With You, I forget all my problems. With You, Time Stands Still.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "If you are Mine, You are Mine. I don’t like Sharing.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "When I fell for you, I fell Hard\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Good Times + Crazy Friends = Great Memories!\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Sometimes, being with your bff is all the therapy you need!\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I don’t need your approval to be me.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I was both loved and hated for being upfront. But I was just being myself.\n", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I am who I am, I am what I am, I do what I do and I ain’t never gonna do it any different. I don’t care who likes it and who doesn’t.\n", "C l i c k  t o  c o p y !"));

        return productList;
    }
    /**
     * Here i is the tapped position in the visible layout and is used unchanged as the productList
     * index.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {
            // The outer context field is used because this here would be the listener, not an
            // Activity.
            final Dialog dialog = new Dialog(context);
            // Stored so onDestroy can close the dialog if the activity ends while it is still
            // showing.
            popup = dialog;


            dialog.setContentView(R.layout.custompopup);
            // Together with setCancelable(false), this means neither back nor a touch outside
            // closes the popup; only txtclose dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            // The popup banner is found in the dialog's own view tree, since the activity's
            // findViewById would not reach it.
            mAdView=dialog.findViewById(R.id.adViewd);
            AdRequest adRequest= new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // These ids are looked up in the popup layout, so the rateus button here is the
            // popup's, not the one found in onCreate.
            TextView txtclose = dialog.findViewById(R.id.txtclose);
            Button follow = dialog.findViewById(R.id.btnfollow);
            Button rateus = dialog.findViewById(R.id.rateus);

            txtclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            follow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The _u form of the link is meant for the Instagram app itself; the plain
                    // profile link is used as the fallback below.
                    Uri uri = Uri.parse("http://instagram.com/_u/sample_account");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Restricting the intent to the Instagram package makes startActivity throw
                    // ActivityNotFoundException when that app is not installed.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        // Without a package set, any installed browser can open the web link.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sample_account")));
                    }

                }
            });

            rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });
            // The copy happens as soon as the item is tapped, while the popup opens; it does not
            // wait for any popup button.
            String title = productList.get(i).getTitle();
            // "text" is only the clip's label; the caption itself is the clip content.
            clipData = ClipData.newPlainText("text", title);

            clipboardManager.setPrimaryClip(clipData);
            // The application context is used so the toast does not depend on the dialog or the
            // listener.
            Toast.makeText(getApplicationContext(), "Captions Copied!",
                    Toast.LENGTH_SHORT).show();
        }
    };




    /**
     * Adds the items from R.menu.main; the result from super decides whether the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * No item is handled here; every selection goes to the default handling.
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

    /**
     * A new listener is set on every press, replacing the last one. When an ad is loaded, leaving
     * is deferred until the ad is closed; otherwise back is handled at once.
     */
    @Override
    public void onBackPressed() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // A fresh ad is requested before leaving, so a later back press can show one too.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // Cool.super is needed because inside the AdListener a plain super would refer to
                // AdListener, not the activity.
                Cool.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load only leaves isLoaded false, so the next back press takes the
                // direct path below.
                super.onAdFailedToLoad(i);

            }
        });
        // Checked at the moment of the press; an ad still loading counts as not loaded, and back
        // proceeds without it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }
}
