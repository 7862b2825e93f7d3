/*
 * Shows a fixed set of birthday captions in either a list or a grid, and copies a tapped caption
 * to the clipboard. onCreate loads the banner and interstitial ads, inflates both layout stubs,
 * builds the caption list, and reads the saved view mode before switchView picks which container
 * is visible and fills it through setAdapters. One click listener serves both containers. It
 * copies the caption at the tapped position and opens a popup with its own banner and buttons for
 * following an account and rating the app. The interstitial loaded at start is shown on the first
 * back press if it is ready, and the screen only closes after that ad is dismissed.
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
 * Screen that lists captions and copies the one tapped; it holds the ad views, popup and view-mode
 * state for its own lifetime.
 */
public class Birthday extends AppCompatActivity {

    private ListView listView;
    private GridView gridView;
    /**
     * Adapter for the list container, kept only in list mode; grid mode builds its adapter as a
     * local in setAdapters.
     */
    private ListViewAdapter listViewAdapter;
    /**
     * Built once in onCreate by getProductList. The click handler indexes it by adapter position,
     * so it must hold the same items, in the same order, as the adapter in use.
     */
    private List<Product> productList;
    /**
     * Last popup opened by a tap. onDestroy reads it to dismiss a popup that is still showing.
     */
    private Dialog popup;
    private Button button;
    /**
     * The activity itself, stored so the anonymous click listener can pass it to the Dialog
     * constructor.
     */
    private Context context;
    private AdView mAdView;
    /**
     * Full-screen ad, loaded in onCreate and shown by onBackPressed; it is reloaded after each
     * close.
     */
    private InterstitialAd interstitialAd;



    private static final int VIEW_MODE_LISTVIEW = 0;
    static final int VIEW_MODE_GRIDVIEW = 1;


    /**
     * Either of the two view-mode constants. Any value other than VIEW_MODE_LISTVIEW selects the
     * grid in both switchView and setAdapters.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private ViewStub stubList;
    private ViewStub stubGrid;
    /**
     * Obtained once in onCreate and reused by every tap to replace the primary clip.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the banner, the rate button and both ViewStubs looked up below,
        // or the later findViewById results are null and the calls on them throw.
        setContentView(R.layout.activity_shopping);
        clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

        // Loads the bottom banner with a default request and starts the interstitial load early,
        // so an ad may be ready by the time the user presses back.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.loadAd(new AdRequest.Builder().build());
        context = this;
        button = findViewById(R.id.rateus);

        // Both stubs are inflated, not just the one for the saved mode. That way listView and
        // gridView both exist and can take listeners, and switching only has to change visibility.
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        stubGrid.inflate();

        // These ids come from the layouts the stubs replaced themselves with. Looking them up
        // before inflate() would return null.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);


        // Fills the productList field; the returned reference is not needed here because the field
        // is already set.
        getProductList();

        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // Reads the mode saved under "ViewMode"/"currentViewMode" and falls back to the list view
        // when nothing is stored. This activity reads the value but never writes it.
        currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);


        listView.setOnItemClickListener(onItemClick);

        gridView.setOnItemClickListener(onItemClick);

        // Runs after the list is built and the mode is read, because setAdapters passes
        // productList to the adapters and picks one using currentViewMode.
        switchView();
    }
    /**
     * Shared click handler for both containers. On each tap it opens a popup and copies the
     * caption at the tapped position to the clipboard.
     */
    private  final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            // The popup ignores outside taps and the back key, so the close text is the only way
            // to dismiss it.
            final Dialog dialog = new Dialog(context);
            // Only the most recent popup is remembered. Each tap creates a new Dialog and
            // overwrites this field.
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // The banner inside the popup is looked up on the dialog, not the activity, and it
            // only exists once setContentView and show have run above.
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            TextView close = dialog. findViewById(R.id.txtclose);
            Button follow = dialog.findViewById(R.id.btnfollow);
            final Button rate = dialog.findViewById(R.id.rateus);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();

                }
            });


            // Tries the Instagram app first by restricting the intent to its package. If that app
            // is missing, startActivity throws ActivityNotFoundException and the same profile
            // opens in whatever handles a plain web link.
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "http://instagram.com/_u/sample_account";
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    i.setPackage("com.instagram.android");
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("http://instagram.com/sample_account")));
                    }
                }
            });

            // Opens this app's own store page via the market scheme. If no store app handles it,
            // the fallback uses the Play Store web address built from the same package name.
            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                }
            });

            // The caption is the Product title at the clicked position. For example, a tap on
            // position 2 copies the third entry added in getProductList, whichever container was
            // tapped.
            final String caption = productList.get(position).getTitle();

            // Replaces whatever was on the clipboard with the caption exactly as stored, including
            // any trailing newline. The toast confirms the copy while the popup is already
            // showing.
            clipData = ClipData.newPlainText("text",caption);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shows the container for the current mode and hides the other. The stubs are already
     * inflated, so ViewStub.setVisibility is applied to the inflated view that replaced each stub.
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }
        // Adapters are attached after visibility is set. Only the visible container gets an
        // adapter here.
        setAdapters();
    }
    /**
     * Makes a new adapter over the shared productList on every call. Each container uses its own
     * item layout, list_item or grid_item.
     */
    private void setAdapters() {

        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        }else {
            GridViewAdapter gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    /**
     * Rebuilds the caption list from scratch, assigning it to the field and returning the same
     * reference. Each Product takes the same drawable, a caption used as its title, and the same
     * spaced prompt text. List order fixes the position each caption gets in both containers.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<Product>();
        productList.add(new Product(R.drawable.cc, "You understand me more than I can even understand myself. I could never thank you enough for all that you have done for me. Happy Birthday to the best friend in this whole world.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Don’t worry about your age, you will be older next year. Happy birthday!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I’m just here for the birthday cake.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "If you are lucky enough to find a weirdo, never let them go. A big happy birthday to my weirdo, who’s another year older, but not wiser.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I love my crazy, goofy, sometimes stupid boyfriend and wish him a very happy birthday!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Happy Birthday to the best boyfriend in the world. I wanted to plan you a surprise birthday party but we all know that I can’t keep a secret.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,  "They say it’s the thought that counts. So I thought I’d save my money instead of buying you a gift. Best wishes, happy birthday!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Forget about your age. Just have fun! It will catch up with you later when you find that your body can’t handle your lifestyle. Enjoy your birthday!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Some would say you’re at an awkward stage: You’re an adult, but still not out of your teens. But you’re never this young again! Happy Birthday, enjoy it!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Thank you, God, for blessing me with another wonderful year","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Happy Birthday, Baby. I promise that if I get mad today, I won’t take it out on you. I’ll wait until tomorrow. Enjoy your special day.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Just wanted to say a massive thank you for all the lovely birthday wishes.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "You understand me like nobody else. I have a sibling in you my friend. Happy birthday to my best friend!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Thank you always being there to listen. I am so lucky to have you as my best friend. Enjoy your birthday!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "A friend is always valuable but a best friend’s value cannot be counted. So, I cannot tell you how valuable you are to me. Enjoy the day today!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Happy birthday to my best friend with whom I have spent my best years. Here’s too many more years to come!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Happy Birthday, Baby! Being your girlfriend rocks. Except on your birthday because you have expensive taste.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "We’ve been best friends for so long I can’t remember which one of us is the bad influence. Guess we’ll find out this weekend. Happy birthday!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I am looking forward to many more years of friendship and birthdays with you. Have a fantastic birthday!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Every step of the way you were there for me. Through thick and thin I’ll always be there for you. Happy birthday wishes!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Happy Birthday to the man who makes my blood pressure rise. Love you always!","C l i c k  t o  c o p y !"));
        // Entries from here on end with a newline. It is kept as part of the title, so it appears
        // in the copied text.
        productList.add(new Product(R.drawable.cc, "Yay! It’s my birthday once again!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I am grateful that you are a part of my life. All the best on your birthday!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Life’s too short to not celebrate every chance you get! Happy Birthday to me!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "You simply are the best. Never spend a moment doubting it. Keep shining, my bright star. Have the best birthday!","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "You understand me more than I can even understand myself. I could never thank you enough for all that you have done for me. Happy Birthday to the best friend in this whole world.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Best friends are hard to find, because the very best one is already mine. Happy birthday!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Don’t worry about your age, you will be older next year. Happy birthday!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,  "They say it’s the thought that counts. So I thought I’d save my money instead of buying you a gift. Best wishes, happy birthday!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Have a very happy birthday from the most grateful girlfriend on the planet. I love you more than you know\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "If you are lucky enough to find a weirdo, never let them go. A big happy birthday to my weirdo, who’s another year older, but not wiser.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Forget about your age. Just have fun! It will catch up with you later when you find that your body can’t handle your lifestyle. Enjoy your birthday!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "May your birthday be more fun and magical than a unicorn farting glittery hearts!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "You may be getting older but at least I still look great! Happy birthday best friend!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "May your birthday be more fun and magical than a unicorn farting glittery hearts!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I am grateful for your true friendship. Hope you birthday is amazing as you are my best friend!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Surround yourself with people who are more excited for your birthday than you are.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Happy birthday to my best friend, the one who laughs at my silly jokes and still stands beside me even when I do dumb and stupid things!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "A good friend knows all your stories; a best friend helped you write them. Write a new one tonight as we celebrate your birthday!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Today, I just want to thank God for adding another year to my life.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "A friend is one with whom I share happiness, but a best friend is one with whom I can share grief, too. Happy birthday to my best friend!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "May your troubles be as few and far between as my grandmother’s teeth.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Happy, happy birthday! You deserve all the cakes, love, hugs and happiness today. Enjoy your day my friend!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "On this day, the most beautiful mind was born. She is my best friend and I am proud of her.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Life was meant for good friends and great adventures. Let’s make your birthday one of them.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Happy birthday to my best friend! We are such a great team: I am smart, good-looking and talented and you are great at being my friend!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "For your birthday, I wanted to give you something that was both funny and charming, but then I remembered you already have me in your life.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Many friends come and go but only a true friend leaves his footprints in our hearts. Happy birthday to my best true friend!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Eating my cake and wearing it, too.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I want to thank everyone for the special day, come and join me as I celebrate it.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I am going to spend one more year with my friend. May God bless you on your birthday for the fulfilment of all your dreams and wishes!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I feel privileged to have spent one more year of my life with you. Happy birthday!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Birthdays are incomplete without the ones who love and care for you.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Happy Birthday, Baby. I promise that if I get mad today, I won’t take it out on you. I’ll wait until tomorrow. Enjoy your special day.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Thanks for another year of being an awesome friend. Happy birthday dear friend!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I am so proud to be your best friend. May you have a happy and healthy birthday!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Birthdays are good for you. Statistics show that the more you have the longer you live.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Thanks for giving me great memories that will last a lifetime. Best wishes to you on your Birthday.\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I am so thankful and happy that we are best friends. Enjoy your birthday and happy birthday wishes for my best friend!\n","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I don’t think of it as my 22nd birthday, I see it as my one year anniversary of being able to buy wine.\n","C l i c k  t o  c o p y !"));
        return productList;
    }
    /**
     * Inflates the main menu into the action bar. This class has no handler for its items, so any
     * taps go to the default handling.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delegates everything to the superclass, so menu items selected here trigger no action
        // defined in this activity.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back shows the interstitial if one is loaded and delays leaving until that ad closes. If no
     * ad is ready, it goes back at once.
     */
    @Override
    public  void onBackPressed(){
        // The listener is set again on each back press before show(), so the close callback below
        // always belongs to the current press.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Starts loading the next interstitial before leaving. Then it calls the
                // superclass back handling directly, which skips this override so the ad is not
                // shown twice.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                Birthday.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }else {

            super.onBackPressed();

        }
    }

    /**
     * Runs cleanup before the superclass so the popup is dismissed while the activity window still
     * exists.
     */
    @Override
    protected void onDestroy() {
        // A popup still open when the screen goes away is closed with it, so its window does not leak.
        if (popup != null) {
            popup.dismiss();
        }
        super.onDestroy();
    }
}
