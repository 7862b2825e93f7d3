/*
 * Shows a fixed set of friendship captions on one screen, either as a list or as a grid, and
 * copies a tapped caption to the clipboard. onCreate loads a banner and an interstitial ad,
 * inflates both view stubs, builds the caption list and reads the saved view mode. It then calls
 * switchView, which shows one container and gives it the matching adapter. Both containers share
 * one click listener, which opens a popup with its own banner and follow, rate and close controls,
 * and puts the tapped caption on the clipboard. The popup field keeps the latest popup so
 * onDestroy can close it, and onBackPressed plays a loaded interstitial before leaving.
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

public class Friendship extends AppCompatActivity {

    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;
    /**
     * Starts as list mode and is overwritten in onCreate from preferences. switchView and
     * setAdapters compare it only against VIEW_MODE_LISTVIEW, so any other stored value, such as
     * VIEW_MODE_GRIDVIEW (1), selects the grid.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private ListView listView;
    private GridView gridView;
    private ViewStub stubList;
    private ViewStub stubGrid;
    /**
     * Built once in onCreate and shared by both adapters and the click listener, so a position
     * reported by the list or the grid indexes it directly.
     */
    private List<Product> productList;
    /**
     * Holds the latest popup opened by the click listener. Each tap replaces it, so onDestroy can
     * only reach the most recent one.
     */
    private Dialog popup;
    /**
     * Refers to the screen's banner after onCreate, and to the most recent popup's banner after
     * each tap.
     */
    private AdView mAdView;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Loaded in onCreate and shown, when ready, from onBackPressed. After it closes it is loaded
     * again for the next back press.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set to this activity in onCreate. The click listener builds its Dialog from it, so it must
     * be set before any item can be tapped.
     */
    private Context context;
    private Button button;
    private ListViewAdapter listViewAdapter;
    /**
     * Order matters here. The content view must be set before any findViewById. The stubs must be
     * inflated before the list and grid inside them can be found. productList, the listeners and
     * the view mode must all be ready before switchView attaches an adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        // Fetched once here and reused by every tap to set the primary clip.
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

        // The first interstitial is requested now so it may be ready by the first back press.
        // onBackPressed checks isLoaded, so a request still in progress just means no ad is shown.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        context = this;
        button = findViewById(R.id.rateus);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);
        // Both stubs are inflated up front, whatever the mode. Until a stub is inflated, its list
        // or grid is not in the view tree, and the findViewById calls below would return null,
        // making the setOnItemClickListener calls fail.
        stubList.inflate();
        stubGrid.inflate();
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // getProductList also assigns the field itself, so this assignment stores the same list
        // object.
        productList = getProductList();

        // The mode comes from a private preferences file. If the key is absent, the default
        // VIEW_MODE_LISTVIEW (0) shows the list.
        SharedPreferences pref = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        currentViewMode = pref.getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        // One listener serves both containers, since both adapters show productList in the same
        // order.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);
        switchView();
    }

    /**
     * Both stubs are already inflated, so visibility set on a stub is applied to the view it
     * inflated, and exactly one container shows. For example, a stored mode of 1 hides the list,
     * shows the grid, and then setAdapters gives only the grid an adapter.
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
     * In either mode the adapter wraps productList itself, so a clicked position is also an index
     * into productList.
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
     * Builds 35 entries in display order, each with the same drawable and the same prompt text.
     * Position 0 is the first entry below and position 34 the last. A tap copies whatever getTitle
     * returns for the entry at that position, so adding, removing or reordering entries changes
     * which text each position copies.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<>();
        productList.add(new Product(R.drawable.cc, "Best friends are the people in your life that make you laugh louder, smile brighter, and live better.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Real friends don’t get offended when you insult them. They smile and insult you right back.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Friends knock on the door. Best friends walk into your house and start eating."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Just remember, if we get caught, you’re deaf and I don’t speak English."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Best friend: one million memories, ten thousand inside jokes, one hundred shared secrets."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Sometimes, being with your best friend is all the therapy you need!"
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "There comes a time when you have to stop crossing oceans for people who wouldn’t jump puddles for you."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I’m truly grateful to have you."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Best Friends make good times better and hard times easier!"
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Finding friends with the same mental disorder: priceless!"
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I hope we’re friends until we die. Then, I hope we stay ghost friends so we can walk through walls and scare the crap out of people."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Strangers think I’m quiet, my friends think I’m outgoing, but my best friends know that I’m completely insane."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I can’t really see another squad trying to cross us."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Good Times + Crazy Friends = Great Memories!"
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "We will always be friends until we are old and senile. Then we can be new friends"
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Friends come and go. So does a best friend, but a best friend will always find their way back."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Best friends are the people in your life that make you laugh louder, smile brighter, and live better"
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Best friends are the people you can do anything and nothing with and still have the best time."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Best friend: one million memories, ten thousand inside jokes, one hundred shared secrets."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Having those weird conversations with your friend and thinking, If anyone heard us, we’d be in a mental hospital."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Friends knock on the door. Best friends walk into your house and start eating"
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "A good friend knows how you take your coffee. A great friend adds booze."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "We all have that one friend who never learned how to whisper."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I hope we’re friends until we die. Then, I hope we stay ghost friends so we can walk through walls and scare the crap out of people together."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Friends don’t let friends do silly things alone."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "True friends don’t judge each other. They judge other people together."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Best friends don’t care if your house is clean. They care if you have wine."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "You know who your real friends are when you pull away from them and see who wonders why you are pulling away."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "It’s not about who’s real to your face, it’s about who stays real behind your back."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I’m not going to tell you to get over it. I’m going to help you get through it."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "A real friend is like an angel who warms you by her presence and remembers you in her prayers"
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "We are best friends. Always remember that if you fall, I’ll pick you up after I finish laughing."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Friendship is born at that moment when one person says to another: ‘What! You too? I thought I was the only one.”"
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Find a group of people who challenge and inspire you; spend a lot of time with them, and it will change your life."
                , "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The great thing about new friends is that they bring new energy to your soul."
                , "C l i c k  t o  c o p y !"));

        // Returns the same object already stored in the field.
        return productList;
    }

    /**
     * Kept in a field so the list and the grid share one instance. It is created with the activity
     * object, before onCreate runs, but is only invoked after onCreate has set context and
     * clipboardManager.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        // Each tap builds a new popup, shows it, loads a banner into it, wires its three controls
        // and finally copies the tapped caption. Touching outside and the back key are both turned
        // off, so the close text is the only way out short of the activity being destroyed.
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            dialog.setCanceledOnTouchOutside(false);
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
                    // Dismissing here is the only way the popup closes itself, because cancelling
                    // was disabled above.
                    dialog.dismiss();

                }

            });
            // Opens the profile first in the app whose package is set on the intent. If no
            // activity handles that intent, startActivity throws ActivityNotFoundException and the
            // plain web address is opened instead.
            buttonfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse("http://instagram.com/_u/example_account");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Restricting the intent to one package is what makes startActivity throw when
                    // that app is absent, instead of offering another handler.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/example_account")));
                    }
                }
            });

            // Opens this app's store listing, addressed by getPackageName so it follows the
            // installed package. The market scheme is tried first, and the https address is used
            // when nothing handles it.
            buttonrate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });

            // For example, a tap on the third row or cell copies the getTitle text of
            // productList.get(2), replacing whatever was on the clipboard.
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
        // No item is handled here; every selection goes to the superclass.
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
     * If an interstitial is ready, it is shown and leaving is delayed until the ad is closed;
     * otherwise the back action happens at once. The listener is set on each press, before show,
     * so the close handler is in place for the ad shown now.
     */
    @Override
    public void onBackPressed() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                // Load ads into Interstitial Ads
                interstitialAd.loadAd(adRequest);
                // The qualified super is needed because plain super inside the AdListener refers
                // to AdListener. This runs the activity's own back handling after the ad closes,
                // once a fresh ad has been requested.
                Friendship.super.onBackPressed();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load only defers to the base class. The next back press then finds no
                // loaded ad and leaves at once.
                super.onAdFailedToLoad(i);
            }
        });
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();

        }
    }
}
