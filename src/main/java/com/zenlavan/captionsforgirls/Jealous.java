/*
 * Shows a fixed set of jealousy captions as a list or a grid, copies a tapped caption to the
 * clipboard and opens a popup with a banner ad plus follow and rate buttons. onCreate sets up ads
 * and the clipboard, inflates both view stubs, fills productList, restores the stored view mode
 * and calls switchView. switchView shows one stub and setAdapters gives productList to the
 * matching adapter. The one click listener serves both views and reads productList by position,
 * and back presses are routed through an interstitial ad when one is loaded.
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
 * Fields are shared by onCreate, the click listener and the back handler; clipboardManager and
 * productList must be set before the first tap.
 */
public class Jealous extends AppCompatActivity {
    private ListView listView;
    private Button button;
    private GridView gridView;
    /**
     * Overwritten in onCreate from the "ViewMode" preferences before switchView reads it.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private static final int VIEW_MODE_LISTVIEW = 0;
    /**
     * Only list mode is tested anywhere, so any nonzero mode, this one included, means grid.
     */
    static final int VIEW_MODE_GRIDVIEW = 1;
    private ViewStub stubList;
    private ViewStub stubGrid;
    private List<Product> productList;
    /**
     * Keeps the latest dialog from the click listener so onDestroy can dismiss it.
     */
    private Dialog popup;
    private Context context;
    private ListViewAdapter listViewAdapter;
    private InterstitialAd interstitialAd;
    /**
     * Reassigned from the activity banner to each popup's banner on item click.
     */
    private AdView mAdView;

    private ClipData clipData;
    private ClipboardManager clipboardManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);

        clipboardManager  = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);




        // Initialize the Mobile Ads SDK.

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);



        // Loaded here so it may be ready for the first back press; onAdClosed requests the next
        // one.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());


        // Needed inside the anonymous listener, where `this` no longer refers to the activity.
        context = this;


        button = findViewById(R.id.rateus);



        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        stubGrid.inflate();

        // Found only because both stubs were inflated just above; an uninflated stub's view would
        // come back null here.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // Fills the productList field; switchView below relies on it.
        getProductList();

        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // Retrieving value from SharedPreferences
        // Second argument defines what value to return if key is not found
        currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // Register onItemClickListener
        listView.setOnItemClickListener(onItemClick);
        // Shared listener, so a position means the same productList entry in list or grid.
        gridView.setOnItemClickListener(onItemClick);

        switchView();
    }

    /**
     * For mode 0 the list stub is shown and the grid hidden; an inflated ViewStub forwards these
     * calls to its inflated view. Then setAdapters attaches the matching adapter.
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        }
        else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }

        setAdapters();
    }

    /**
     * Only the shown view receives an adapter; listViewAdapter is kept as a field, the grid
     * adapter is local.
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
     * Replaces productList with a fresh list of entries that all use drawable cc and one subtitle,
     * and returns it; the title is the text copied on a tap.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<Product>();
        productList.add(new Product(R.drawable.cc, "People were hurt, and because they were hurt, they were angry and quarreled and were jealous of one another.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"People is, I think, it's their nature - some people's nature, in a way, to be angry or jealous or just spiteful about somebody else's blessings. ","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Photography has become a small world with so many jealous people. You do a story and then a lot of people try to do the same thing.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The worst part of success is trying to find someone who is happy for you.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"A lot of people get so hung up on what they can't have that they don't think for a second about whether they really want it.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Jealousy is no more than feeling alone against smiling enemies." ,"C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"He that is not jealous is not in love.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Jealousy in romance is like salt in food. A little can enhance the savor, but too much can spoil the pleasure and, under certain circumstances, can be life-threatening.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Jealousy... is a mental cancer.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Jealousy is that pain which a man feels from the apprehension that he is not equally beloved by the person whom he entirely loves.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Humans are suspicious and jealous creatures. When they see something perfect, they want to find a flaw.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"He who is jealous, is never jealous of what you see, with what is imagined is enough.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Jealousy is both reasonable and belongs to reasonable men, while envy is base and belongs to the base, for the one makes himself get good things by jealousy, while the other does not allow his neighbour to have them through envy.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Potter is jealous of potter, and craftsman of craftsman; and the poor have a grudge against the poor, and the poet against the poet.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The envious person grows lean with the fatness of their neighbor.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Plain women are always jealous of their husbands. Beautiful women never are. They are always so occupied with being jealous of other women's husbands.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"If you find happiness, people may be jealous. Be happy anyway.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The only woman a wife should ever be jealous of is her husband's mom.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Resentment is like drinking poison and waiting for the other person to die.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"For where envying and strife is, there is confusion and every evil work.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The venom clamours of a jealous woman poison more deadly than a mad dog's tooth.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Cruelty has a human heart, And Jealousy a human face; Terror the human form divine, And Secrecy the human dress.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The jealous are possessed by a mad devil and a dull spirit at the same time.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"The envious man grows lean at the success of his neighbour.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Do not envy a sinner; you don't know what disaster awaits him.","C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc,"Never waste jealousy on a real man: it is the imaginary man that supplants us all in the long run.","C l i c k  t o  c o p y !"));



        return productList;
    }

    /**
     * Each tap builds and shows a new popup that back and outside touches cannot cancel, wires its
     * buttons, then copies the tapped caption.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
        {
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);


            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();


            // From here the field refers to this popup's banner.
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            final TextView txtclose =dialog.findViewById(R.id.txtclose);



            Button follow = dialog.findViewById(R.id.btnfollow);
            Button  rateus = dialog.findViewById(R.id.rateus);
            // The only way to close the popup, since cancelling is turned off above.
            txtclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });

            // Targets the Instagram app; when it is absent, ActivityNotFoundException sends the
            // user to the web profile in any handler for that URL. The fallback itself is not
            // caught.
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    Uri uri = Uri.parse("http://instagram.com/_u/sample.account");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sample.account")));
                    }
                }
            });

            // Opens the store app via the market scheme using the running package name; if no app
            // handles it, the https store page is opened instead.
            rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });



            // For i = 0 this copies "People were hurt, and because they were hurt, they were angry
            // and quarreled and were jealous of one another."
            String textToCopy = productList.get(i).getTitle();

            clipData = ClipData.newPlainText("text", textToCopy);
            // Overwrites the current primary clip every time an item is tapped.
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

    /**
     * Nothing is handled locally; every item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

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
     * Installs a fresh listener on every press, then either shows the loaded ad and waits for
     * onAdClosed, or closes the screen at once.
     */
    @Override
    public void onBackPressed() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests the next ad so later back presses can show one again.
                interstitialAd.loadAd(new AdRequest.Builder().build());

                // Qualified super bypasses this override; calling onBackPressed() here would loop
                // back into the ad logic.
                Jealous.super.onBackPressed();

            }

            // A failed load leaves isLoaded false, so the next back press goes straight to the
            // else branch.
            @Override
            public void onAdFailedToLoad(int i) {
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
