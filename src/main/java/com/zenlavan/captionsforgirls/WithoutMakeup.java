/*
 * Lists fixed captions about makeup and natural beauty as a list or a grid and copies a tapped
 * caption to the clipboard. It reuses the activity_shopping layout, so the stubs, views and banner
 * ids it looks up come from that layout. onCreate prepares the ads, inflates both stubs, builds
 * productList and reads the stored view mode before switchView picks the visible view and its
 * adapter. One click listener opens a popup and copies the caption, and the back key waits for a
 * loaded interstitial to close before leaving.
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

public class WithoutMakeup extends AppCompatActivity {
    private ListView listView;
    private GridView gridView;
    private ViewStub stubList;
    private ViewStub stubGrid;
    /**
     * 0 selects the list; every other value, VIEW_MODE_GRIDVIEW included, leads switchView and
     * setAdapters into their grid branch.
     */
    private static final int VIEW_MODE_LISTVIEW = 0;
    static final int VIEW_MODE_GRIDVIEW = 1;

    /**
     * Kept so the anonymous click listener can pass the activity to the Dialog constructor.
     */
    private Context context;
    /**
     * The single source for both adapters and for the click lookup by position; if the order
     * changes, what is shown and what is copied change together.
     */
    private List<Product> productList;
    /**
     * Points at the latest popup only; onDestroy dismisses it if it is still open.
     */
    private Dialog popup;
    private Button button;
    /**
     * Overwritten in onCreate by the stored preference before any view is chosen.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private ListViewAdapter listViewAdapter;

    /**
     * Starts as the activity banner and is reassigned to each popup's banner when a caption is
     * tapped.
     */
    private AdView mAdView;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Requested in onCreate and again after every close, so later back presses can find a loaded
     * ad.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);

        // Obtained once and reused by every tap that copies a caption.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);

        // Loading starts at creation so an ad may be ready by the time back is pressed;
        // onBackPressed checks isLoaded before showing it.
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
        // The list and grid views exist only after their stubs inflate, so both are inflated
        // before the findViewById calls below; otherwise those lookups would return null.
        this.stubGrid.inflate();


        this.listView = findViewById(R.id.mylistview);
        this.gridView = findViewById(R.id.mygridview);

        // getProductList assigns the field itself too, so this only stores the same list again.
        productList = getProductList();


        SharedPreferences sharedPreferences = this.getSharedPreferences("ViewMode", MODE_PRIVATE);
        // A missing "currentViewMode" key gives list mode; this class only reads the preference.
        this.currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        this.listView.setOnItemClickListener(onItemClick);
        // Giving both views the same listener keeps the tap behaviour identical whichever view is
        // visible.
        this.gridView.setOnItemClickListener(onItemClick);
        // Called last because setAdapters needs productList to be filled already.
        this.switchView();

    }


    /**
     * Makes the current mode's stub visible and hides the other; on an inflated ViewStub,
     * setVisibility applies to the view it was replaced with. Only the visible view then receives
     * an adapter.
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
     * Each call builds a fresh adapter over productList; list mode also keeps it in
     * listViewAdapter, and the view not in use is left without one.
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
     * Rebuilds productList with 17 entries in the order shown, all sharing one drawable and
     * subtitle. Only the title changes, and it is the copied text: position 1 copies "Good skin is
     * the best foundation for your makeup."
     */
    private List<Product> getProductList()  {
        this.productList = new ArrayList<>();

        this.productList.add(new Product(R.drawable.cc,"I believe all women are pretty without makeup – but with the right makeup can be pretty powerful.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Good skin is the best foundation for your makeup.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"I feel beautiful without makeup on, but when I do put makeup on, it just gives me this extra pop.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Whether I’m wearing lots of makeup or no makeup, I’m always the same person inside.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"I love natural beauty, and I think it’s your best look, but I think makeup as an artist is so transformative.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"I really believe less is more. When you get older, too much makeup can be aging, and when you’re young, you should enjoy the fact your skin is free from lines and wrinkles rather than overloading it with products.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"That’s the mistake women make – you shouldn’t see your makeup. We don’t want to look like we’ve made an effort.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"There’s beauty in the things we think are imperfect. That sounds very cliche, but it’s true.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Less makeup is better, and it’s always better to let your natural beauty shine. Essentially, be happy with your appearance.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"“Makeup is not a mask that covers up your beauty; it’s a weapon that helps you express who you are from the inside.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"The best thing is to look natural, but it takes makeup to look natural.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Keep it simple. You don’t want to overdo it with too much makeup or crazy, over–the–top hairstyles. Let your natural beauty show through","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"I don’t have makeup on all the time, but when I want, I have fun with my friends choosing clothes and putting nail polish on.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Beauty to me is about being comfortable in your own skin. That, or a kick-ass red lipstick","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"Real beauty isn’t about symmetry or weight or makeup: it’s about looking life right in the face and seeing all its magnificence reflected in your own.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"I’m very proud of my skin and face, and I have no problem not wearing makeup. I don’t wear makeup because I feel like I need to cover myself up or because I don’t feel confident. I wear makeup because it’s fun; it’s like painting on my face.","C l i c k  t o  c o p y !"));
        this.productList.add(new Product(R.drawable.cc,"To me, beauty is natural beauty. If you’re naturally yourself, you’re beautiful.","C l i c k  t o  c o p y !"));

        return this.productList;
    }



    /**
     * Shared by the list and grid views. A tap creates a new popup and puts the tapped caption on
     * the clipboard in the same call, before the user touches the popup.
     */
    private final AdapterView.OnItemClickListener onItemClick =new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            final Dialog dialog = new Dialog(context);
            // Stored so onDestroy can close the popup if the activity goes away while it is
            // showing.
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            // With outside touches and back presses disabled, only the txtclose view can close the
            // popup.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            // Resolved in the dialog because adViewd is part of the popup layout rather than the
            // activity layout.
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            TextView textview = dialog.findViewById(R.id.txtclose);
            Button follow = dialog.findViewById(R.id.btnfollow);
            // Found inside the popup, so this is not the same view as the button field taken from
            // the activity layout.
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

                    // Restricting the intent to the Instagram package makes startActivity throw
                    // ActivityNotFoundException when that app is missing, which triggers the
                    // fallback below.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        // Without a package set, any app that handles web links can open the
                        // profile page.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sample.profile")));
                    }

                }
            });



            btnrateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens this app's own store listing through the market scheme, using
                        // getPackageName for the id.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // Used when nothing handles market links: the same listing opens over
                        // https.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });



            // position indexes productList directly; it lines up with the screen because the
            // visible adapter was built from this list.
            String s = productList.get(position).getTitle();


            // The clip's "text" label is descriptive only; the caption string is the pasted
            // content.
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
        // Whether the inflated menu is shown depends on the superclass result.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every item selection goes straight to the superclass; none is handled here.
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

        // The listener is replaced on every back press, so only the newest one acts when the ad
        // closes.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A shown interstitial cannot be shown again, so a new one is requested.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // Plain super would mean AdListener here, so the outer class qualifier is used;
                // leaving the screen waits until the ad is closed.
                WithoutMakeup.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        // If no ad is loaded, back acts at once; otherwise the back action is deferred to
        // onAdClosed.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }


}
