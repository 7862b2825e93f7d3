/*
 * Shows a fixed list of relationship captions in either a list or a grid, and copies a tapped
 * caption to the clipboard while showing a popup with a banner ad, a follow link and a rate link.
 * onCreate inflates both layouts, fills productList, reads the saved view mode and calls
 * switchView, which shows one layout and gives only that one an adapter over productList. Item
 * taps on either view go to the shared onItemClick listener. A banner and an interstitial ad are
 * loaded at start, and the back key shows the interstitial first if it has loaded.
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

public class Relationship extends AppCompatActivity {

    /**
     * Obtained once in onCreate; the item click listener uses it to put the tapped caption on the
     * clipboard.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Starts as the screen's banner, but each item click reassigns it to the banner inside the new
     * popup, so afterwards it refers to the latest popup's ad view.
     */
    private AdView mAdView;
    private ListViewAdapter listViewAdapter;
    /**
     * Only VIEW_MODE_LISTVIEW is compared against; any stored mode other than 0, such as 1 or 2,
     * takes the grid branch in switchView and setAdapters.
     */
    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    /**
     * Built by getProductList; both adapters and the click listener index the same list, so a
     * tapped position maps straight to an entry here.
     */
    private List<Product> productList;
    /**
     * Holds only the most recently opened popup, so onDestroy can close it.
     */
    private Dialog popup;
    private GridView gridView;
    private ListView listView;
    private InterstitialAd interstitialAd;
    /**
     * Set to the activity in onCreate because code inside the anonymous click listener needs an
     * activity context for the Dialog, and there plain this would mean the listener.
     */
    private Context context;
    private Button button;
    private ViewStub stubList, stubGrid;



    /**
     * Order matters here: both stubs must be inflated before the inner views can be found, and
     * productList must be filled before switchView, because setAdapters passes it to the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alone);

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The banner on the main layout gets its own request right away, independent of the
        // interstitial loaded below.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);
        // The interstitial is requested now so it has time to load before the back key calls
        // isLoaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);


        context = this;

        button = findViewById(R.id.rateus);



        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);
        // Both stubs are inflated up front, so both views always exist and switchView only toggles
        // visibility instead of inflating on demand.
        stubList.inflate();
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        getProductList();

        SharedPreferences viewModePreferences = getSharedPreferences("ViewMode",MODE_PRIVATE); //Getting reference of our file as context as in which file we want to save values
        // Falls back to the list layout when no mode has been stored; this class only reads this
        // key and never writes it.
        currentViewMode = viewModePreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // One listener serves both views, so a tap behaves the same whichever layout is showing.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);
        switchView();


    }



    /**
     * Built as a field initializer when the activity object is created, but it reads context and
     * productList only when an item is tapped, after onCreate has set them.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A new dialog is created on every tap; earlier ones are no longer referenced by popup
            // once this assignment runs.
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            // With outside touches and the back key both disabled, the close text below is the
            // only way shown to dismiss the popup.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // Each popup loads its own banner, and the mAdView field now points at it.
            mAdView=dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            TextView txt =dialog.findViewById(R.id.txtclose);
            Button follbtn = dialog.findViewById(R.id.btnfollow);
            Button rate = dialog.findViewById(R.id.rateus);

            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            follbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The app scheme link is tried first, restricted by setPackage to one app
                    // package.
                    Uri uri = Uri.parse("http://instagram.com/_u/sample_profile");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Because the intent is tied to that package, a device without it throws
                    // ActivityNotFoundException instead of showing a chooser, which sends control
                    // to the catch.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        // The fallback drops the package restriction and opens the profile's web
                        // address in whatever handles it.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sample_profile")));
                    }
                }
            });

            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    // The market scheme opens the store app on this app's own listing, built from
                    // getPackageName.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (
                            android.content.ActivityNotFoundException anfe) {
                        // When no app handles the market scheme, the same listing is opened as an
                        // https store page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + getPackageName())));
                    }

                }
            });


           // For a tap at position 3, this copies the fourth caption added in getProductList; the
           // subtitle text of each entry is never copied.
           String title = productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text", title);
            clipboardManager.setPrimaryClip(clipData);

            // The toast uses the application context, so it is not tied to the popup's window.
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();




        }
    };

    /**
     * Visibility is set before the adapters so the visible stub always receives the fresh adapter;
     * with mode 0 the list shows, and anything else shows the grid.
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
     * Only the view matching the mode gets a new adapter on each call; the hidden view keeps
     * whatever adapter it had, or none on first run.
     */
    private void setAdapters() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            // A fresh adapter is built on every call and kept in listViewAdapter; the grid adapter
            // is only a local.
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);


        } else {



           GridViewAdapter gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
           gridView.setAdapter(gridViewAdapter);

        }
    }

    /**
     * Replaces productList with a new list on every call rather than appending, so calling it
     * twice never duplicates entries. It both assigns the field and returns the list, and onCreate
     * relies on the field.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<>();
        // All 47 entries share the same drawable and the same subtitle; only the caption text
        // differs, and that is what the click listener copies.
        productList.add(new Product(R.drawable.cc, "All relationships go through hell, real relationships get through it.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "No matter how busy you are, if you really care, you will always find the time for someone.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Never chase love, affection, or attention. If it isn’t given freely by another person, it isn’t worth having.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "In a relationship, when communication starts to fade, everything else follows.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Do what you did in the beginning of a relationship and there won’t be an end.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A great relationship doesn’t happen because of the love you had in the beginning, but how well you continue building love until the end.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Most relationship fail not because of the absence of love. Love is always present. It’s just that one loves too much and the other loves too little.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A relationship is like a house. When a lightbulb burns out you do not go and buy a new house, you fix the light bulb”","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A successful relationship requires falling in love multiple times, but always with the same person.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "If you truly love someone, being faithful is easy.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "If the feelings are mutual, the effort will be equal","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Best relationship: talk like bestfriends, play like children, argue like husband and wife, protect each other like brother and sister.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The best relationship is when you can act like lovers and best friends at the same time.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Someone who truly loves you, sees what a mess you can be, how moody you can get, and how hard you can be to handle, but still wants you.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Relationships include: fights, jealousy, arguments, faith, tears, disagreements, but a real relationship fights through all that with love.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Assumptions are the termites of relationships","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A person that truly loves you will never let you go, no matter how hard the situation is","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A great relationship is about two things. First, appreciating the similarities, and second, respecting the differences","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "All relationships have one law. Never make the one you love feel alone, especially when you’re there","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "If someone truly loves you, they won’t make you feel like you need to constantly fight for their attention.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "It will never be perfect. Make it work.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Never leave a true relationship for a few faults. Nobody is perfect, nobody is correct in the end affection is always greater than perfection.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "In the end there doesn’t have to be anyone who understands you. There just has to be someone who wants to.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Relationships are worth fighting for, but you can’t be the only one fighting","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A true relationship is two imperfect people refusing to give up on each other.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A strong relationship requires choosing to love each other, even in those moments when you struggle to like each other.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Relationships fail because people take their own insecurities and try and twist them into their partner’s flaws.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Don’t take your frustrations out on your partner. They should be the one person you can go to and feel at peace","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "If you don’t value yourself, then you will always be attracted to people who don’t value you either.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "You deserve to be with someone who looks at you every single day like they’ve won the lottery and have the whole world in front of them.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Being in a relationship isn’t about the kissing, the dates, or the showing off. It’s about being with someone who makes you happy in a way that no one else can.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Lose your pride for your love. But never lose your love just because of your pride.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Far too many people are looking for the right person, instead of trying to be the right person","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The person you’re meant to be with will never have to be chased, begged or given an ultimatum","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "If you can’t figure out where you stand with someone, it might be time to stop standing and start walking.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The wrong relationships teach you how to recognize the right one when it arrives.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "A true relationship is someone who accepts your past. Supports your present, loves you and encourages your future.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Fall in love with someone who makes you glad to be different.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Don’t worry when I fight with you, worry when I stop because it means there’s nothing left for us to fight for.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "When a person tells you that you hurt them, you don’t get to decide that you didn’t","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The grass isn’t greener on the other side. Its green where you water it.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Find a heart that will love you at your worst and arms that will hold you at your weakest.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "You deserve someone who is utterly obsessed with you","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Find someone who knows that you’re not perfect but treats you as if you are.","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Take a lover who looks at you like maybe you are magic ","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "Be with someone who won’t stay mad at you, who can’t stand not talking to you, and who’s afraid of losing you","C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "The wrong person makes you beg for attention, affection, love and commitment. The right person give you these things because they love you.","C l i c k  t o  C o p y!"));



        return productList;
    }



    /**
     * The menu comes from the main menu resource; returning super's result keeps the default
     * decision about showing it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }



    /**
     * No item is handled here, so every menu selection goes to the default handling.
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

        // Leave only after the interstitial is closed, if one is ready
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // A fresh interstitial is requested before leaving so a later back press can show
                // one if this activity is still around.
                AdRequest ads = new AdRequest.Builder().build();
                interstitialAd.loadAd(ads);
                // The outer class's super is called because super here would refer to AdListener,
                // not the activity.
                Relationship.super.onBackPressed();
            }

            // A failed load only calls through; isLoaded then stays false, so the next back press
            // takes the plain exit below.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);


            }




        });

        // If no ad has loaded yet, the screen closes at once and the listener above is never
        // triggered for this press.
        if(interstitialAd.isLoaded()){

            interstitialAd.show();

        }else {
            super.onBackPressed();
        }

    }
}
