/*
 * Shows a fixed set of mother-and-daughter captions as either a list or a grid, and copies a
 * caption to the clipboard when its item is tapped. onCreate loads a banner and an interstitial
 * ad, inflates both view stubs, builds the caption list, reads the saved view mode and hands off
 * to switchView. switchView shows one container and attaches the matching adapter over the same
 * shared list. Each tap opens a popup that can't be cancelled, with its own banner and follow and
 * rate buttons, and copies that caption. Pressing back shows the interstitial first when one is
 * loaded and finishes the back step after the ad closes.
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

public class MotherDaughter extends AppCompatActivity {

    /**
     * Single source for both adapters and for the click handler; positions reported by the list or
     * grid index straight into it, so its order must match what the adapter shows.
     */
    private List<Product> productList;
    /**
     * Holds the most recently opened popup so onDestroy can dismiss it; earlier popups are not
     * tracked.
     */
    private Dialog popup;
    /**
     * Set to the activity in onCreate; the click handler builds its dialogs with it, so no tap may
     * be handled before that assignment.
     */
    private Context context;
    /**
     * Loaded in onCreate and reloaded after each close, so onBackPressed shows it only when
     * isLoaded reports true.
     */
    private InterstitialAd interstitialAd;
    private Button button;
    private ListViewAdapter listViewAdapter;
    /**
     * Fetched once in onCreate; every tap writes the clipboard through it.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private ViewStub stubList;
    private ViewStub stubGrid;
    private ListView listView;
    private GridView gridView;
    /**
     * First refers to the activity banner; each tap reassigns it to that popup's banner.
     */
    private AdView mAdView;
    private static final  int VIEW_MODE_LISTVIEW=0;
     static final int VIEW_MODE_GRIDVIEW=1;
    /**
     * Starts in list mode; onCreate overwrites it from stored preferences before switchView reads
     * it.
     */
    private int currentViewMode=VIEW_MODE_LISTVIEW;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain adView, rateus, stub_list and stub_grid, because each is looked
        // up below and used without a null check.
        setContentView(R.layout.activity_alone);

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);



        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The activity banner loads here, separately from the banners each popup loads on its own.
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Starts the first interstitial load now so that one may be ready by the first back press.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        context = this;

        button = findViewById(R.id.rateus);


        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        //Inflate Stubs
        stubList.inflate();
        stubGrid.inflate();

        // mylistview and mygridview exist only after both stubs are inflated, so these lookups
        // must stay after the inflate calls.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // Must run before switchView, since setAdapters passes productList to the adapter, and
        // before any tap, since the click handler reads from it.
        getProductList();

        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // Any stored value other than 0 selects the grid, because switchView tests only for list
        // mode; with nothing stored, the default 0 gives the list.
        currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        //Click for Copy
        listView.setOnItemClickListener(onItemClick);
        // Both views share one listener, so a tap in either mode takes the same popup-and-copy
        // path.
        gridView.setOnItemClickListener(onItemClick);

        switchView();


    }


    /**
     * After a stub has been inflated, setVisibility on it applies to the inflated view, so these
     * calls show one container and hide the other. For example, a stored mode of 1 hides the list,
     * shows the grid and then attaches a GridViewAdapter, leaving the hidden list without an
     * adapter.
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
     * Repeats the same mode test as switchView, so the visible view and the adapter always agree.
     * Each call builds a new adapter over the shared productList; the list adapter is also kept in
     * a field, while the grid adapter is not.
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
     * Replaces productList with a new list on each call, filling it in display order. Every entry
     * uses the same drawable and the same third string, and only the caption text differs. The
     * tapped position later selects an entry here, so inserting or reordering lines changes which
     * caption each item copies.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<>();
        productList.add(new Product(R.drawable.cc, "A daughter is someone you laugh with, dream with, and love with all your heart.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A daughter is just a little girl who grows up to be your best friend.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "There were times when…I didn’t have a lot of friends. But my mom was always my friend. Always.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Someday when the pages of my life end, I know that you will be one of the most beautiful chapters.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Mother and daughter never truly part, maybe in distance but never in heart.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A mother and a daughter always share a special bond, which is engraved on their hearts.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Words are not enough to express the unconditional love that exists between a mother and a daughter.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "For all the things my hands have held, the best by far is you", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My daughter is my biggest achievement. She is a little star and my life has changed so much for the better since she came along.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "In my life, you are the sun that never fades and the moon that never wanes.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My daughter makes me laugh with her incredibly humorous take on the world. Everything makes her laugh, and I aspire to take in the world the same shoes she does", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A mother is not a person to lean on but a person to make leaning unnecessary.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The more a daughter knows the details of her mother’s life the stronger the daughter.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My mom taught me a woman’s mind should be the most beautiful part of her.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The older I get, the more I see the power of that young woman, my mother.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My mother wanted me to be her wings, to fly as she never quite had the courage to do. I love her for that. I love the fact that she wanted to give birth to her own wings.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "We mothers are learning to mark our mothering success by our daughters’ lengthening flight.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "You are my angel, you remind me of the goodness in this world and inspire me to be the greatest version of myself.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A mother is the only person in the world, who can turn daughter’s worries and fears into happiness.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My highest hope for her is just that she has the fearlessness to always be her authentic self, no matter what she thinks men want her to be.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "I’ve never had a moment’s doubt. I love you. I believe in you completely. You are my dearest one. My reason for life", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A daughter is the happy memories of the past, the joyful moments of the present, and the hope and promise of the future", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Courage, sacrifice, determination, commitment, toughness, heart, talent, guts. That’s what little girls are made of.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "If you ever feel like giving up, just remember there is a little girl watching who wants to be just like you.If you ever feel like giving up, just remember there is a little girl watching who wants to be just like you.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A daughter is God’s way of saying, ‘thought you could use a lifelong friend.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Life doesn’t come with a manual, it comes with a Mother.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Mother. One person who does the work of twenty. For free.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The first lesson every child of Athena learned: Mom was the best at everything, and you should never, ever suggest otherwise.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Having a little girl has been like following an old treasure map with the important paths torn away.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "If evolution really works, how come mothers only have two hands?", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My mom is literally a part of me. You can’t say that about many people except relatives, and organ donors.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Chin up Princess or the crown slips.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Little girls are the nicest things that happen to people. They are born with a little bit of angelshine about them, and though it wears thin sometimes there is always enough left to lasso your heart.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "I could never love anyone the way I love you, I used to tell my wife. And then the second I looked in that baby’s eyes, in that exact moment, that if we were ever under attack, I would use my wife as a human shield to protect that baby.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "It’s not ’empty nest syndrome’ until all of their crap is out of your basement", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "What’s it like to have the greatest daughter in the world? I don’t know ask your grandmother.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "I smile because I’m your daughter, I laugh because there’s nothing you can do about it.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "By the time a woman realizes her mother was right, she has a daughter who thinks she’s wrong.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Thank you to the woman who carried me for 9 months and for 29 years financially.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "I got it from my mama.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The phrase ‘working mother’ is redundant.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Daughters are like flowers, they fill the world with beauty, and sometimes attract pests.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "All I know is that I carried you for nine months. I fed you, I clothed you, I paid for your college education. Friending me on Facebook seems like a small thing to ask in return.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A mother is a daughter’s best friend.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A mother’s treasure is her daughter.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Happiness is mother and daughter time.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Always love your mother because you will never get another.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The love between a mother and daughter is FOREVER", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A daughter is a day brightener and a heart warmer.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The best place to cry is on a mother’s arms.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Mother and daughter from the start, best friends forever from the heart.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Sometimes the smallest things take up the most room in your heart.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My greatest blessings call me mom", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "You’re always with me, like a handprint on my heart.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Daughters are far more precious than jewels.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Angels are often disguised as daughters.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "You are my sun, my moon, and all of my stars", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The dearest things I know are what you are.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "As they get older, our daughters become more and more like us too", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Daughters are like flowers that fill the world with beauty", "C l i c k  t o  C o p y!"));

        return productList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the items from the main menu resource; selecting one falls through to the default
        // handling below.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles one tap in one pass: opens the popup and copies the caption, using the activity's
     * fields for the dialog context, the clipboard and the list.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            // Together these keep outside touches and the back key from closing the popup, so only
            // txtclose, or onDestroy for the latest popup, closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            dialog.show();

            // Reassigns mAdView to the popup's own banner; custompopup must hold adViewd,
            // txtclose, btnfollow and rateus, or these calls throw a NullPointerException.
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            TextView txtclose =  dialog.findViewById(R.id.txtclose);
            Button follow=dialog.findViewById(R.id.btnfollow);
            Button rate=dialog.findViewById(R.id.rateus);

            txtclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri=Uri.parse("http://instagram.com/_u/sample_account");
                    Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                    // Restricting the intent to one package makes startActivity throw when that
                    // app is absent, which sends control to the catch branch and its web address.
                    intent.setPackage("com.instagram.android");

                    try {
                        startActivity(intent);
                    }catch (ActivityNotFoundException e){
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://instagram.com/sample_account")));
                    }
                }
            });

            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // The market scheme is handled by a store app; when none is installed, the
                        // exception routes to the https store page for the same package name. For
                        // example, a package name p yields details?id=p in both addresses.
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName())));
                    }catch (ActivityNotFoundException e){
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));

                    }


                }
            });





            // position comes from the list or grid whose adapter wraps productList, so it indexes
            // the same entry the user tapped.
            String itemVal = productList.get(position).getTitle();

            clipData = ClipData.newPlainText("text", itemVal);
            // Replaces whatever the clipboard held, then the toast confirms it. This runs on every
            // tap, alongside the popup, and not in response to any popup button.
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();

        }


    };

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
        // A new listener replaces the previous one on each back press, so a close handler set by
        // this press is the one that finishes it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                //Ad closed, load the next one and go back
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // Inside the anonymous listener a plain super would name AdListener, so the
                // qualified form reaches the activity's default back handling. The reload runs
                // first so that a later back press can find an ad ready.
                MotherDaughter.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load does nothing beyond the default, so isLoaded stays false and back
                // presses take the else branch below.
                super.onAdFailedToLoad(i);
            }
        });
        if (interstitialAd.isLoaded()) {
            //Show Ad
            interstitialAd.show();
        } else {
            // With no ad ready, back proceeds at once and the listener set above goes unused for
            // this press.
            super.onBackPressed();
        }
    }
}
