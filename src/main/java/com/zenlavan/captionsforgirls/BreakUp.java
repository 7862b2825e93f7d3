/*
 * Shows a fixed set of breakup captions as either a list or a grid, and copies a tapped caption to
 * the clipboard. onCreate loads a banner ad and an interstitial ad, inflates both layout stubs,
 * builds the caption list and reads the saved view mode. It then hands control to switchView,
 * which shows one container and calls setAdapters to bind the captions to it. Both containers
 * share one click listener, which opens a popup with its own banner and close, follow and rate
 * buttons, and copies the caption at the tapped position. The back key shows the interstitial
 * first when it is ready.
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

public class BreakUp extends AppCompatActivity {
    private static final int VIEW_MODE_LISTVIEW = 0;
    static final int VIEW_MODE_GRIDVIEW = 1;
    /**
     * Starts as list mode but is overwritten in onCreate by the stored value. Any value other than
     * VIEW_MODE_LISTVIEW selects the grid in both switchView and setAdapters.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private Context context;
    private Button button;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private ListViewAdapter listViewAdapter;
    private AdView mAdView;
    private ListView listView;
    private GridView gridView;
    private ViewStub stubList;
    private ViewStub stubGrid;
    private InterstitialAd interstitialAd;


    /**
     * Built once in onCreate. The adapters and the click listener all use this same list, so a
     * position reported by either view maps directly onto an entry here.
     */
    private List<Product> productList;
    /**
     * Holds only the most recently opened caption popup so that onDestroy can dismiss it; earlier
     * popups are not kept.
     */
    private Dialog popup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        // Fetched once and reused by every caption click.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Requested here so the ad may already be loaded when the back key is pressed.
        // onBackPressed shows it only if isLoaded reports true.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Kept for the click listener, which builds its Dialog from this activity rather than from
        // the application context.
        context = BreakUp.this;

        button = findViewById(R.id.rateus);

        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        // Both stubs are inflated up front, so the list and the grid both exist and both lookups
        // below find their views. Switching modes later only toggles visibility.
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        productList = getProductList();

        // The mode argument is 0, the value of Context.MODE_PRIVATE. With no stored key, getInt
        // falls back to list mode.
        SharedPreferences viewMode = getSharedPreferences("ViewMode", VIEW_MODE_LISTVIEW);

        currentViewMode = viewMode.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        listView.setOnItemClickListener(onItemClick);
        // One listener serves both views, because both are bound to the same productList and
        // report positions into it.
        gridView.setOnItemClickListener(onItemClick);

        // Must run after productList and the listeners are set, since it binds an adapter over
        // that list.
        switchView();

    }
    /**
     * Shows exactly one of the two containers for the current mode and then binds an adapter to
     * it. Once a ViewStub has been inflated, its setVisibility is applied to the inflated view, so
     * hiding the stub hides the list or grid itself. For example, a stored mode of 1 hides the
     * list, shows the grid and binds a GridViewAdapter.
     */
    private void switchView() {

        switch (currentViewMode) {
            case VIEW_MODE_LISTVIEW:
                stubList.setVisibility(View.VISIBLE);
                stubGrid.setVisibility(View.GONE);

                break;
            default:
                stubList.setVisibility(View.GONE);
                stubGrid.setVisibility(View.VISIBLE);

                break;
        }

        setAdapters();

    }
    /**
     * Creates a new adapter on each call, and only for the visible container. The hidden container
     * keeps whatever adapter it had before, or none.
     */
    private void setAdapters() {

        switch (currentViewMode) {
            case VIEW_MODE_LISTVIEW:
                listViewAdapter = new ListViewAdapter(BreakUp.this, R.layout.list_item, productList);
                listView.setAdapter(listViewAdapter);
                break;

            default:
                GridViewAdapter gridViewAdapter = new GridViewAdapter(BreakUp.this, R.layout.grid_item, productList);
                gridView.setAdapter(gridViewAdapter);
                break;
        }
    }

    /**
     * Replaces the productList field with a new list of fixed captions and returns that same list.
     * Every entry uses the same drawable and the same prompt text, so only the caption differs.
     * The order here is the order shown on screen and the index a click uses.
     */
    private List<Product> getProductList() {

        productList = new ArrayList<>();

        productList.add(new Product(R.drawable.cc, "Always put yourself in the other's shoes. If you feel that it hurts you, it probably hurts the person too.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Being single and happy is better than being sad and afraid in an abuse relationship.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Strangers can become best friends just as quickly as best friends can become strangers.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I tried to keep us together, you were busy keeping secrets.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "You didn’t just cheat on me; you cheated on us. You didn’t just break my heart; you broke our future.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Your time is way too valuable to be wasted on people that can’t accept who you are, and who don’t give you the time back you deserve.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Our hearts are not in the same place, so teach me how to break up with you with grace.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The biggest distance between the two persons is “misunderstanding”", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Because sometimes you just can’t tell the truth", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Everything in your life happens for a reason. The things which hurt you the most, Make you more strong", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Never beg someone to stay.", "C l i c k  t o  c o p y !"));

        productList.add(new Product(R.drawable.cc, "People love and they leave, you just never know when. it will be okay soon. you won’t need them anymore.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I shall rise again wiser, fitter and learn better and stronger than I’ve ever been and I’ll show you things that you’ve never seen", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Our relationship is over, but there were more smiles than tears. So it was worth it.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Stop waiting for Friday, for summer, for someone to fall in love with you, for life. Happiness is achieved when you stop waiting for it and make the most of the moment you are in now.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Baby, we need to talk. I’ve been thinking a lot about us, and it’s just not working.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I love you so much and it so sad to hear that you are going to leave me.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Sometimes you just have to face whatever it is that’s causing you pain.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Today it feels like I just woke up from months of sleeping.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "My darling, how is it that you look into the mirror and lose your reflection", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Start loving yourself before you want someone to love you. Take care of yourself before you want to be taken care of ❤", "C l i c k  t o  c o p y !"));

        productList.add(new Product(R.drawable.cc, "The memories of us, you keep on fading every single day. I want to forget you and at the same time cling onto every beautiful moment we shared. Letting you go is tough and so is keeping you alive in my memories with the hope that you will return.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "someday I hope you hate yourself for it.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "It was harder than I thought, but breakups are never easy after all I guess.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Get up and get busy! Woke up feeling great today. I got this! You got this! Let’s do this!!", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "You get hurt because you care and you care because you’re in love. You know it’s love when it wrecked you but you know you’re the only one in love when he/she intentionally wrecked you. Because when you’re in love with someone, there’s no way you do something that you know will break him/her.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Some days, I stay up hoping I’ll get a moment of clarity", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "It was harder than I thought, but breakups are never easy after all I guess.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Everything in your life happens for a reason. The things which hurt you the most, Make you more strong", "C l i c k  t o  c o p y !"));


        return productList;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning the super result after inflating lets the menu from R.menu.main be displayed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on each tap in either view. It opens a fresh popup, wires its buttons, then copies the
     * caption at the tapped position.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {

            final Dialog dialog = new Dialog(context);
            // Overwrites any earlier reference, so onDestroy only sees the newest popup.
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            dialog.setCanceledOnTouchOutside(false);
            // Both cancel flags are off, so neither the back key nor a touch outside closes the
            // popup. Only the close text's listener dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            // From here on mAdView points at the popup's banner rather than the screen's own
            // banner.
            mAdView =  dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);



            TextView txtclose = dialog.findViewById(R.id.txtclose);
            Button btnfollow = dialog.findViewById(R.id.btnfollow);
            Button rateus = dialog.findViewById(R.id.rateus);
            txtclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            btnfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Uri uri = Uri.parse("http://instagram.com/_u/sample.page");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Restricting the intent to one package makes startActivity throw
                    // ActivityNotFoundException when that app is absent. The catch then opens the
                    // web page with an unrestricted view intent.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sample.page")));
                    }
                }
            });
            rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
                    }
                }
            });
            // Copying happens on every tap as soon as the popup is shown, whether or not any popup
            // button is used. For example, tapping position 2 copies "Strangers can become best
            // friends…".
            String caption = productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text",caption);
            clipboardManager.setPrimaryClip(clipData);
            // Uses the application context, so the toast does not depend on the popup window.
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();
        }

    };
    @Override
    protected void onDestroy() {
        // A popup still open when the screen goes away is closed with it, so its window does not leak.
        if (popup != null) {
            popup.dismiss();
        }
        // The popup is dismissed before the default teardown, while its window is still attached.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        {

            // The listener is replaced on each back press. When the ad is closed, the next ad is
            // requested first and then BreakUp.super.onBackPressed runs the default back handling
            // directly, bypassing this override so the ad is not shown again.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    BreakUp.super.onBackPressed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                }
            });

            // With no ad ready, the screen leaves at once and the listener set above goes unused
            // for this press.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                super.onBackPressed();

            }
        }}

}
