/*
 * Shows a fixed list of father-and-daughter captions as either a list or a grid, with a banner ad
 * on the screen and an interstitial ad loaded for leaving it. onCreate builds the caption list,
 * inflates both layouts and reads the saved view mode, then switchView shows one layout and gives
 * it an adapter over that same list. Tapping any item opens a popup with its own banner, an
 * Instagram follow button and a rate button, and copies that item's caption to the clipboard.
 * Pressing back shows the interstitial if it has loaded, and goes back once it closes.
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
 * Screen for one caption category. Every caption comes from getProductList, and the item position
 * from a tap is used directly as an index into that list.
 */
public class FatherDaughter extends AppCompatActivity {

    /**
     * Built once in onCreate and shared by whichever adapter is active, so adapter positions and
     * list indexes always match.
     */
    private List<Product> productList;
    /**
     * Latest popup opened by a tap, or null if none was opened; only the most recent one is kept
     * for onDestroy to dismiss.
     */
    private Dialog popup;
    private ListViewAdapter listViewAdapter;
    private ListView listView;
    private GridView gridView;

    private ViewStub stubList;
    private ViewStub stubGrid;

    private InterstitialAd interstitialAd;

    /**
     * Holds the activity so the anonymous click listener can build a Dialog, where a plain this
     * would refer to the listener instead.
     */
    private Context context;

    private ClipboardManager clipboardManager;
    private ClipData clipData;

    private Button button;

    /**
     * Starts as the screen's banner, but each item tap reassigns it to the banner inside the new
     * popup.
     */
    private AdView mAdView;


    /**
     * Stored under "currentViewMode" in the "ViewMode" preferences; it is also the default when
     * nothing is stored.
     */
    private static final int VIEW_MODE_LISTVIEW = 0;
    /**
     * switchView and setAdapters only test for the list value, so this value or any other value
     * selects the grid.
     */
    static final int VIEW_MODE_GRIDVIEW = 1;


    /**
     * Replaced in onCreate by the saved preference before the first switchView call.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alone);
        // Kept for the whole activity so each tap can set the primary clip without looking the
        // service up again.
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Banner request for the main screen, sent once per onCreate.
        mAdView.loadAd(adRequest);




        MobileAds.initialize(this);

        // Loaded here so that an ad may be ready by the time back is pressed; onBackPressed only
        // shows it if it has finished loading.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        context = this;

        button = findViewById(R.id.rateus);

        this.stubList = findViewById(R.id.stub_list);
        this.stubGrid = findViewById(R.id.stub_grid);
        // Inflate ViewStub before get view!
        this.stubList.inflate();
        // Both stubs are inflated whatever the saved mode is, so both lookups below find their
        // views and both can get the click listener; switchView later only changes which one is
        // visible.
        this.stubGrid.inflate();
        this.listView = findViewById(R.id.mylistview);
        this.gridView = findViewById(R.id.mygridview);
        // Must run before switchView, because setAdapters passes this list to the adapter it
        // creates.
        this.productList = this.getProductList();
        // Only read here; the saved mode decides the starting layout, and list mode is used when
        // nothing is stored.
        SharedPreferences sharedPreferences = getSharedPreferences(
                "ViewMode",MODE_PRIVATE);

        // Apply Mode.
        this.currentViewMode = sharedPreferences.getInt("currentViewMode",VIEW_MODE_LISTVIEW);

        // On ItemClick for ListView.
        this.listView.setOnItemClickListener(this.onItemClick );
        // On ItemClick for GridView.
        this.gridView.setOnItemClickListener(this.onItemClick );


        // Switch View Type (ListView or GridView)
        this.switchView();

    }
    /**
     * Shared by the list and the grid, so a tap in either layout shows the same popup and copies
     * the caption at the tapped position.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            // A new dialog is built on every tap instead of reusing the previous one.
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            dialog.setCanceledOnTouchOutside(false);
            // With cancel-on-outside-touch and back-cancel both off, the close text is the only
            // way to dismiss the popup.
            dialog.setCancelable(false);

            dialog.show();
            // The popup's banner can only be found after setContentView and show, and it is
            // requested fresh each time a popup opens.
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            TextView txtclose =dialog.findViewById(R.id.txtclose);
            Button follow = dialog.findViewById(R.id.btnfollow);
            Button rateus = dialog.findViewById(R.id.rateus);

            // Dismisses only this dialog; popup still refers to it afterwards, and dismissing it
            // again in onDestroy is harmless.
            txtclose.setOnClickListener((v) -> dialog.dismiss());


            // setPackage limits the view intent to the Instagram app. If that app is missing,
            // startActivity throws ActivityNotFoundException and the catch opens the web address
            // in a browser instead.
            follow.setOnClickListener((v) -> {
                Uri uri = Uri.parse("http://instagram.com/_u/sample_profile");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/sample_profile")));
                }
            });

            // The market: scheme opens the store app on this app's page; on devices with no
            // handler for it, the catch opens the same page over https.
            rateus.setOnClickListener((v) -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            });
            // position comes straight from the adapter and indexes productList. For example,
            // tapping the third row copies the caption added third in getProductList.
            String message = productList.get(position).getTitle();

            // The copy happens as soon as the item is tapped, before any popup button is used, and
            // it replaces whatever the clipboard held.
            clipData = ClipData.newPlainText("text", message);
            clipboardManager.setPrimaryClip(clipData);
            // Uses the application context, so the toast stays valid even if the popup or the
            // activity goes away.
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();


        }
    };

    /**
     * Both stubs were inflated in onCreate, so setVisibility here is passed on to the inflated
     * layouts. Exactly one layout is visible after either branch.
     */
    private void switchView() {
        if(VIEW_MODE_LISTVIEW == this.currentViewMode) {
            // Show ListView.
            this.stubList.setVisibility(View.VISIBLE);
            // Hide GridView.
            this.stubGrid.setVisibility(View.GONE);


        }

        else  {
            // Hide ListView.
            this.stubList.setVisibility(View.GONE);
            // Show GridView.
            this.stubGrid.setVisibility(View.VISIBLE);


        }

        // Runs after the visibility change so that only the shown layout gets a fresh adapter
        // built over productList.
        this.setAdapters();
    }

    /**
     * Builds a new adapter on each call and never clears the hidden view's adapter; both adapters
     * take the row layout and the same shared list.
     */
    private void setAdapters() {
        if(VIEW_MODE_LISTVIEW == currentViewMode) {
            this.listViewAdapter = new ListViewAdapter(
                    this, R.layout.list_item, this.productList);

            this.listView.setAdapter(this.listViewAdapter);
        }

        else  {
            // Held only in this local variable, because nothing else in this class uses the grid
            // adapter after it is set.
            GridViewAdapter gridViewAdapter = new GridViewAdapter(
                    this, R.layout.grid_item, this.productList);

            this.gridView.setAdapter(gridViewAdapter);

        }
    }

    /**
     * Returns a new ArrayList filled in a fixed order, and the position of each item in the views
     * follows this order. The list is built once in onCreate.
     */
    private List<Product> getProductList() {
        List<Product> productList = new ArrayList<Product>();

        // Every entry uses the same drawable and the same spaced-out label; only the caption text
        // differs between entries.
        productList.add(new Product(R.drawable.cc, "The bond that links your true family is not one of blood, but of respect and joy in each other's life.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Fathering is not something perfect men do, but something that perfects the man.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The heart of a father is the masterpiece of nature", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A son is a son till he gets a wife; a daughter is a daughter for the rest of her life.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Of all the titles I've been privileged to have, 'Dad' has always been the best.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "You fathers will understand. You have a little girl. She looks up to you. You’re her oracle. You’re her hero.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "He sweeps her hair back from her ears and he swings her above his head. He says she is his émerveillement, he says he will never leave her, not in a million years.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc,"I love my father as the stars—he’s a bright shining example and a happy twinkling in my heart.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc,"A little girl giggles when she is denied an ice cream by her mother. She knows daddy will get her some later.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "One of the greatest things about daughters is how they adored you when they were little; how they rushed into your arms with electric delight and demanded that you watch everything they do and listen to everything they say.", "C l i c k  t o  C o p y!"));;
        productList.add(new Product(R.drawable.cc, "A father is always making his baby into a little woman. And when she is a woman he turns her back again.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Fathers, be your daughter’s first love and she’ll never settle for anything less.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "There’s something like a line of gold thread running through a man’s words when he talks to his daughter, and gradually over the years it gets to be long enough for you to pick up in your hands and weave into a cloth that feels like love itself.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "I cannot think of any need in childhood as strong as the need for a father’s protection.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Having a daughter makes you see things in a different way. This is my only girl. So I don’t care what it takes to protect her. You can call it what you want to call it. As long as you treat her the same way I treat her, like my princess, I don’t mind.", "C l i c k  t o  C o p y!"));

        productList.add(new Product(R.drawable.cc, "Daddy, thanks for being my hero, chauffeur, financial support, listener, life mentor, friend, guardian and simply being there every time I need a hug.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "He was a father. That’s what a father does. Eases the burdens of those he loves. Saves the ones he loves from painful last images that might endure for a lifetime.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Certain is it that there is no kind of affection so purely angelic as of a father to a daughter.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My dear father; my dear friend; the best and wisest man I ever knew, who taught me many lessons and showed me many things as we went together along the country by-ways.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "When I come home, my daughter will run to the door and give me a big hug, and everything that’s happened that day just melts away.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The happiest moment of my life was probably when my daughter was born", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My father gave me the greatest gift anyone could give another person, he believed in me.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A daughter is a treasure and a cause of sleeplessness.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A man’s daughter is his heart. Just with feet, walking out in the world.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A father’s tears and fears are unseen, his love is unexpressed, but his care and protection remain as a pillar of strength throughout our lives.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A good father will leave his imprint on his daughter for the rest of her life.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "There will always be a few people who have the courage to love what is untamed inside us. One of those men is my father.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My Daddy was my hero. He was always there for me when I needed him. He listened to me and taught me so many things. But most of all he was fun.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "I love my daddy. My daddy’s everything. I hope I can find a man that will treat me as good as my dad.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "When my daughter says 'Daddy, I need you!' I wonder if she has any idea that I need her billion times more.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Being a daddy’s girl is like having a permanent armor for the rest of your life.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "I think my mom put it best. Little girls soften their daddy’s hearts.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The greatest thing a father can do for his daughter is to love her mother.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "My father didn’t tell me how to live. He lived, and let me watch him do it", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Many a man wishes he were strong enough to tear a telephone book in half―especially if he has a teenage daughter.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Old as she was, she still missed her daddy sometimes.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "It was my father who taught me to value myself.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "To a father growing old nothing is dearer than a daughter.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Dad is and always will be my living, breathing superhero.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "To her, the name of father was another name for love.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "She did not stand alone, but what stood behind her, the most potent moral force in her life, was the love of her father.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A girl’s first true love is her father.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "On behalf of every man looking out for every girl, you are the God and weight of her world.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "I am not ashamed to say that no man I ever met was my father’s equal, and I never loved any other man as much.", "C l i c k  t o  C o p y!"));


        productList.add(new Product(R.drawable.cc, "Certain is it that there is no kind of affection so purely angelic as of a father to a daughter.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "No one in this world can love a girl more than her father", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "You've had me wrapped around your finger since the day you were born.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A daughter may outgrow your lap, but she will never outgrow your heart.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "When my father didn’t have my hand, he had my back.", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A daughter needs a dad to be the standard against she will judge all men", "C l i c k  t o  C o p y!"));

        // Returned as an ordinary mutable list, so a caller could change it, but here it is only
        // stored and read.
        return productList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Returning the superclass result keeps the default behaviour, so the inflated menu is
        // still shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Adds no handling of its own, so every menu selection gets the default behaviour.
        return super.onOptionsItemSelected(item);
    }





    @Override
    protected void onDestroy() {
        // A popup still open when the screen goes away is closed with it, so its window does not leak.
        if (popup != null) {
            popup.dismiss();
        }
        // Called after the dismiss, so the popup is closed before the activity finishes being torn
        // down.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A new listener is set on every back press and replaces the previous one, so only the
        // latest one reacts to the ad closing.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests the next interstitial before leaving, so that another ad can be ready
                // if this activity gets back-press handling again.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // Goes back only once the ad has closed. FatherDaughter.super is needed because
                // super inside the listener would refer to AdListener.
                FatherDaughter.super.onBackPressed();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Only calls the superclass, so a failed load leaves isLoaded false and the next
                // back press skips the ad.
                super.onAdFailedToLoad(i);


            }
        });

        // Pressing back before the first load has finished, or after a reload has failed, skips
        // the ad and leaves the screen at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        } else {
            super.onBackPressed();



        }
    }


}
