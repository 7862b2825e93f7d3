/*
 * Shows a fixed set of shopping captions as either a list or a grid and copies a tapped caption to
 * the clipboard. onCreate sets up a banner and an interstitial ad, inflates both view stubs,
 * builds the caption list, reads the saved view mode and then calls switchView, which shows one
 * stub and gives that mode's adapter the same productList. A tap in either view reaches one shared
 * listener, which opens a popup with its own banner, follow and rate buttons and copies the
 * caption at the tapped position. Pressing back shows the interstitial first when one is loaded,
 * and completes the back action only after the ad closes.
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

public class Shopping extends AppCompatActivity {

    private ListView listView;
    private GridView gridView;
    private ViewStub stubList;
    private ViewStub stubGrid;

    /**
     * List mode is 0; switchView and setAdapters treat any other stored value, including
     * VIEW_MODE_GRIDVIEW, as grid mode.
     */
    private static final int VIEW_MODE_LISTVIEW = 0;
    static final int VIEW_MODE_GRIDVIEW = 1;
    /**
     * Holds the activity itself so the item-click listener, where this refers to the listener
     * object, can build its Dialog.
     */
    private Context context;
    /**
     * Both adapters are built from this list and the click listener indexes it by position, so the
     * order shown on screen matches the caption that gets copied.
     */
    private List<Product> productList;
    /**
     * Only the most recently opened popup is kept here, so onDestroy can dismiss that one.
     */
    private Dialog popup;
    private Button button;
    /**
     * Starts as list mode, but onCreate replaces it with the stored preference before the first
     * switchView call.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private ListViewAdapter listViewAdapter;
    /**
     * First holds the banner from the activity layout, then is reassigned to the banner inside
     * each new popup.
     */
    private AdView mAdView;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Loaded in onCreate and reloaded after each close, so a later back press can find an ad
     * ready.
     */
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);

        // Fetched once here; the item-click listener uses it for every copy.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);

        // The interstitial is requested at startup so it has time to load before the user presses
        // back; onBackPressed shows it only if isLoaded reports true.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest2);

        this.context = this;

        button = findViewById(R.id.rateus);

        this.stubList = findViewById(R.id.stub_list);
        this.stubGrid = findViewById(R.id.stub_grid);

        // Must load!
        this.stubList.inflate();
        // Both stubs are inflated whatever the mode, because the views inside a ViewStub layout do
        // not exist until it is inflated; without this, the findViewById calls below would return
        // null and setting the click listeners would fail.
        this.stubGrid.inflate();


        this.listView = findViewById(R.id.mylistview);
        this.gridView = findViewById(R.id.mygridview);

        // getProductList already assigns the field itself; this line stores the same list again.
        productList = getProductList();


        SharedPreferences sharedPreferences = this.getSharedPreferences("ViewMode", MODE_PRIVATE);
        // Reads the mode from the private "ViewMode" preferences and falls back to list mode when
        // no value is stored; this class never writes the value.
        this.currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // Both views get the same listener even though only one is visible, so a tap behaves the
        // same way in either mode.
        this.listView.setOnItemClickListener(onItemClick);
        this.gridView.setOnItemClickListener(onItemClick);
        // Must run after productList is built, because setAdapters passes that list to the new
        // adapter.
        this.switchView();

    }


    /**
     * Shows the stub for the current mode and hides the other. Since both stubs are already
     * inflated, setVisibility on a ViewStub passes the value on to the view that replaced it. It
     * then attaches an adapter to the visible view only.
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
        this.setAdapters();
    }

    /**
     * Creates a new adapter on every call, built on the same productList. In list mode the adapter
     * is also kept in listViewAdapter; in grid mode only the GridView holds it. The hidden view
     * gets no adapter and stays empty.
     */
    private void setAdapters()  {
        if (this.currentViewMode == VIEW_MODE_LISTVIEW)  {
            this.listViewAdapter= new ListViewAdapter(this,R.layout.list_item,this.productList);
            this.listView.setAdapter(this.listViewAdapter);
        }
        else  {
            GridViewAdapter gridViewAdapter = new GridViewAdapter(this,R.layout.grid_item,this.productList);
            this.gridView.setAdapter(gridViewAdapter);
        }

    }

    /**
     * Replaces productList with a new list of 32 entries in the order shown. Every entry has the
     * same drawable and subtitle, and only the title differs. The title is what a tap copies:
     * position 2 copies It's an "add to cart" kind of day!.
     */
    private List<Product> getProductList()  {
        this.productList = new ArrayList<>();

        this.productList.add(new Product(R.drawable.cc,"It's shop o'clock somewhere!","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Nothing haunts us like the things we didn't buy","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"It's an \"add to cart\" kind of day!","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Shortest horror story every told: sold out.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Life is too short to wear boring clothes.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"I wish retail therapy was covered by my health insurance.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Buy now or cry later.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Me, every morning: I really need some new clothes.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Shopping is always a good idea.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Life is short. Buy the dress.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"I could give up shopping, but I'm not quitter.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Work hard so you can shop harder.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Born to shop. Forced to work.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Just let me shop and no one gets hurt.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"I'm nicer when I like my outfit.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"If you can't stop thinking about it, then buy it.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"It's all about good friends and good shopping.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Shopping is an art and I'm an artist.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"My favorite words: It's on sale.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"If you can’t stop thinking about it, then buy it.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Whoever said money can‘t buy happiness didn‘t know where to go shopping","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Fashion is what you buy, style is what you do with it.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Whoever said that money can’t buy happiness simply didn’t know where to go shopping.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Happiness is not in money, but in shopping.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Each day is a page in your fashion story.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Keep calm and go shopping.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Shopping is an art and I’m an artist.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Shopping is the only sport I need","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"My favorite words: It’s on sale","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"When I get tired of shopping, I sit down and try on shoes","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"I love to go shopping and see what catches my eye","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"I always say shopping is cheaper than a psychiatrist.","C l i c k  t o  c o p y !"));
        return this.productList;
    }



    /**
     * One listener serves both views. Each tap opens a new popup and copies the caption in the
     * same call, so the caption is on the clipboard even if the popup is closed straight away.
     */
    private final AdapterView.OnItemClickListener onItemClick =new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            final Dialog dialog = new Dialog(context);
            // Recorded so that onDestroy can dismiss this popup if the activity ends while it is
            // still open.
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            // Outside touches and the back key cannot close the popup, so the txtclose view is the
            // only way to dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            // Looked up with dialog.findViewById because adViewd belongs to the popup layout, not
            // the activity layout.
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            TextView textview = dialog.findViewById(R.id.txtclose);
            Button follow = dialog.findViewById(R.id.btnfollow);
            // This rateus id is resolved inside the popup, so it is a different view from the
            // button field found in the activity layout.
            Button btnrateus = dialog.findViewById(R.id.rateus);

            textview.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            follow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    Uri uri = Uri.parse("http://instagram.com/_u/sample.profile");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // setPackage limits the intent to the Instagram app. If that app is not
                    // installed, nothing matches and startActivity throws
                    // ActivityNotFoundException.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        // The fallback has no package, so any app that handles web links can open
                        // the profile page.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sample.profile")));
                    }

                }
            });



            btnrateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The market scheme is handled by a store app, and getPackageName puts
                        // this app's own id in the link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // When no app handles market links, the same listing opens as an https
                        // page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });



            // position comes straight from the clicked view and indexes productList. This matches
            // the screen because the visible adapter was built from this list in the same order.
            String s = productList.get(position).getTitle();


            // The "text" label only describes the clip; the caption string is what gets pasted.
            clipData = ClipData.newPlainText("text", s);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(),
                    "Captions Copied!", Toast.LENGTH_SHORT)
                    .show();
        }

    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The superclass result decides whether the inflated menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // No item is handled here; every selection is passed to the superclass.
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

        // Each back press installs a new listener that replaces the previous one, so only the
        // latest listener reacts when the ad closes.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Starts loading a new interstitial, because one that has already been shown
                // cannot be shown again.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // The qualified super is needed because plain super here would refer to
                // AdListener. The activity's normal back action runs only after the ad is
                // dismissed.
                Shopping.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        // With no ad ready, back works at once; when an ad is shown, the back action waits for
        // onAdClosed.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }
}
