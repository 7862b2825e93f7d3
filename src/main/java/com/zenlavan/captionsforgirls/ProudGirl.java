/*
 * Shows a fixed list of short captions as either a list or a grid, and copies the tapped caption
 * to the clipboard. onCreate builds the caption list, inflates both layout stubs, reads the saved
 * view mode and then calls switchView, which shows one stub and gives only the visible view an
 * adapter. Both views share one click listener that opens a non-cancelable popup with follow and
 * rate buttons and copies the caption at the tapped position. A banner ad loads at start and in
 * each popup, and an interstitial loaded in onCreate may be shown before a back press is
 * completed.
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

public class ProudGirl extends AppCompatActivity {

    /**
     * Only the list value is ever compared against, so any stored mode other than 0, including
     * this 1, selects the grid.
     */
    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;
    /**
     * Starts in list mode but is overwritten in onCreate by the stored preference.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private ListView listView;
    private GridView gridView;
    private Context context;
    private ListViewAdapter listViewAdapter;
    private List<Product> productList;
    /**
     * Holds the most recent popup so onDestroy can dismiss it; each tap replaces the reference.
     */
    private Dialog popup;
    private ViewStub stubList;
    private ViewStub stubGrid;
    private Button button;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Holds the screen banner at first; each item click rebinds it to the banner inside the new
     * popup.
     */
    private AdView mAdView;
    /**
     * Loaded once in onCreate and loaded again after each close, so a later back press can show it
     * again.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alone);

        // Fetched once here; the click listener writes each copied caption through it.
        clipboardManager=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequestall = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestall);


        MobileAds.initialize(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest=new AdRequest.Builder().build();
        // Loading starts here so the ad may be ready by the first back press, where isLoaded
        // decides whether it is shown.
        interstitialAd.loadAd(adRequest);

        context = this;
        button = findViewById(R.id.rateus);

        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Both stubs are inflated up front so both views exist and switchView only has to toggle
        // visibility; a ViewStub can be inflated only once, so these calls must not run again.
        stubList.inflate();
        stubGrid.inflate();

        // These ids belong to the inflated layouts, so the lookups have to follow the inflate
        // calls.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);


        // Built before switchView, which passes this list to whichever adapter it creates.
        productList = getProductList();
        SharedPreferences sp = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // Falls back to list mode when nothing is stored; this key is read here but never written
        // in this class.
        currentViewMode = sp.getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        // Both views get the same listener, so a tap behaves the same in either mode.
        listView.setOnItemClickListener(onItemClick);

        gridView.setOnItemClickListener(onItemClick);

        switchView();
    }


    /**
     * The tapped position indexes productList directly, which holds because both adapters are
     * built from that same list; tapping the third row copies productList.get(2).
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            // Together with the next line, neither back nor an outside tap closes the popup; only
            // the close text does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            // The lookup goes through the dialog and runs after setContentView, because this
            // banner lives in the popup layout.
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            TextView closeButton = dialog.findViewById(R.id.txtclose);
            Button followus = dialog.findViewById(R.id.btnfollow);
            Button rateus = dialog.findViewById(R.id.rateus);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Open the profile in the Instagram app, falling back to the browser
            followus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse("http://instagram.com/_u/example.captions");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Setting the package limits the intent to that one app; when it is not
                    // installed startActivity throws ActivityNotFoundException and the catch opens
                    // the web address with any handler.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/example.captions")));
                    }

                }
            });
            rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The market scheme needs a store app to handle it; without one the https
                    // store page is opened instead, and both build the link from getPackageName so
                    // it points at this app.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });


            // The copy runs right after the popup is shown, so the caption is on the clipboard
            // whether or not the popup's buttons are used.
            String caption = productList.get(position).getTitle();
            clipData=ClipData.newPlainText("text",caption);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(),"Captions Copied!",Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Only visibility changes here, since both views already exist; setAdapters then fills just
     * the visible one.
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
     * Creates a new adapter on each call; the hidden view keeps whatever adapter it had, which is
     * none at first.
     */
    private void setAdapters() {
        if (currentViewMode == VIEW_MODE_LISTVIEW) {
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            gridView.setAdapter(new GridViewAdapter(this, R.layout.grid_item, productList));
        }
    }

    /**
     * Assigns the field as well as returning it, so onCreate's assignment stores the same list.
     * Every entry uses the same drawable and subtitle; only the title differs, and that title is
     * what a tap copies.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<>();


        productList.add(new Product(R.drawable.cc, "Be a lady AND a legend", "C l i c k  t o  C o p y!"));
        productList.add(new Product(R.drawable.cc, "If you’re sad, add more lipstick and attack.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Always dress like you’re going to see your worst enemy", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Never apologize for being a powerful woman", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "You can’t break this girl.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Cinderella never asked for a prince. She asked for a night off and a dress.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Pearls are always appropriate.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "More than anything, acting helped me discover who I’m not. I’ve learned that I’m a girly girl, but not a prissy girl.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "A strong woman looks a challenge in the eye and gives it a wink.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Real queens fix each other’s crowns", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "I have a tough personality but then have a very soft side to me. I’m kind of a tomboy, but I throw it together with girly pieces.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "A wise girl knows her limits, a smart girl knows that she has none.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "You’re a beautiful girl, and you can do anything you want in life.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Give a girl the correct footwear and she can conquer the world.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "We girls, we’re tough, darling. Soft on the outside but, deep down, we’re tough.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Heels and red lipstick will put the fear of God into people.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "A girl should be two things: classy and fabulous.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "She’s a little sass and a lott badass", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Better to be strong than pretty and useless.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Every beautiful girl need to hear some cute words but only one who deserve it.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Be the girl who just went for it", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "A clever girl may pass through the phase of foolish miss on the way to sensible woman.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Some girls are just born with glitter in their veins.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Don’t be the girl who needs a man, be a girl a man needs", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "A lady’s imagination is very rapid; it jumps from admiration to love, from love to matrimony in a moment.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "A girl doesn’t need anyone who doesn’t need her.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "You can never go wrong with a little pink… A lot work too.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "When I was just a cute little caterpillar, you loved me. So I became a butterfly so you would never leave.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "There is always a shade of pink for every color because Pink matches everything", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Tears are the biggest weapon used by every girl against the boys with a success rate of hundred percent.", "C l i c k  t o  C o p y!" ));
        productList.add(new Product(R.drawable.cc, "Elegance does not consist in putting on a new dress", "C l i c k  t o  C o p y!" ));


        return productList;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returns what the default handling returns, after the main menu items have been added.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here, so every selection goes to the default handling.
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


        // A new listener is set on each back press, replacing the earlier one. Its onAdClosed
        // loads the next interstitial and only then performs the default back action, so the
        // screen closes after the ad is dismissed rather than while it shows.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest=new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                ProudGirl.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load leaves isLoaded false, so later back presses take the direct path
                // below.
                super.onAdFailedToLoad(i);
            }
        });



        // When no ad has finished loading, back acts at once with no ad and the listener set above
        // is not reached.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        else{
            super.onBackPressed();
        }


    }

}
