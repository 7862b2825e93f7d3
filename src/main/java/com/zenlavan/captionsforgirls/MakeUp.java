/*
 * Shows a fixed set of makeup captions as a list or a grid. Tapping a caption copies it to the
 * clipboard and opens a popup with follow and rate buttons. onCreate loads the banner and
 * interstitial ads, inflates both view stubs, builds the caption list and reads the saved view
 * mode. It then calls switchView, which shows one of the two views and gives it an adapter. Both
 * views share one click listener that indexes into productList, so the list must be built before
 * any adapter is set or any click arrives. A back press shows the interstitial first when one is
 * ready, and leaves the screen only after that ad closes.
 */
package com.zenlavan.captionsforgirls;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
 * Screen for the makeup captions. It keeps the caption data, the two alternative collection views
 * and the ad objects as fields shared by onCreate, the click listener and the back handler.
 */
public class MakeUp extends AppCompatActivity {

    private ListViewAdapter listViewAdapter;
    /**
     * The captions built by getProductList. Both adapters are built over this same list, and the
     * click listener reads titles from it by position.
     */
    private List<Product> productList;
    /**
     * The most recently opened caption popup, kept so onDestroy can dismiss it.
     */
    private Dialog popup;

    private ListView listView;
    private Context context;

    private ViewStub stubList;
    private ViewStub stubGrid;
    private Button button;

    /**
     * Either VIEW_MODE_LISTVIEW (0) or VIEW_MODE_GRIDVIEW (1). Any value other than 0 is treated
     * as grid by switchView and setAdapters.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    /**
     * The last clip handed to the clipboard by a caption click.
     */
    private ClipData clipData;
    private ClipboardManager clipboardManager;
    static final int VIEW_MODE_GRIDVIEW = 1;
    private static final int VIEW_MODE_LISTVIEW = 0;
    private GridView gridView;
    private AdView mAdView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested as soon as the layout exists, so it loads while the user reads.
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this);
        interstitialAd = new InterstitialAd(MakeUp.this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The interstitial is requested up front so that it may already be loaded by the time
        // onBackPressed checks isLoaded.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        context = this;
        button = findViewById(R.id.rateus);

// get the reference of ViewStubs
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

// inflate ViewStubs before get view reference
        stubList.inflate();
        // Both stubs are inflated, not just the one for the current mode. This ensures both views
        // exist, so the lookups below cannot return null, and switchView can later toggle
        // visibility without inflating.
        stubGrid.inflate();

// get view reference
        listView = findViewById(R.id.mylistview);
        // These ids belong to the layouts the stubs inflate, so the lookups only work after the
        // inflate calls above.
        gridView = findViewById(R.id.mygridview);

// generate data
        getProductList();

// get current view mode from shared preferences
        currentViewMode = getSharedPreferences("ViewMode", Context.MODE_PRIVATE).getInt("currentViewMode", VIEW_MODE_LISTVIEW);

// set item click event
        listView.setOnItemClickListener(onItemClick);
        // One listener serves both views. That is correct only because both adapters expose
        // productList in the same order, so a position means the same caption in either view.
        gridView.setOnItemClickListener(onItemClick);

// switch view
        switchView();
    }
    /**
     * Handles a tap on any caption. It shows a popup that cannot be dismissed by touching outside
     * or pressing back, loads the popup's own banner, wires its three controls, and copies the
     * tapped caption's title to the clipboard.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final Dialog dialog = new Dialog(context);
            // The field is overwritten on each tap, so only the newest popup is tracked for
            // onDestroy.
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);


            dialog.setCanceledOnTouchOutside(false);
            // With both cancel paths off, the close text below is the only way this popup goes
            // away.
            dialog.setCancelable(false);
            dialog.show();

            // After a tap, mAdView refers to the banner inside the popup instead of the one in the
            // activity layout.
            mAdView = dialog.findViewById(R.id.adViewd);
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
                public void onClick(View v) {
                    Uri uri = Uri.parse("http://instagram.com/_u/sample_profile");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Restricting the intent to the Instagram app package makes startActivity
                    // throw ActivityNotFoundException when that app is not installed. The catch
                    // then opens the profile's web address with no package set, so any browser can
                    // handle it.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sample_profile")));
                    }
                }
            });

            rateus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The market scheme opens this app's own store page, because
                        // getPackageName supplies the id. If nothing handles that scheme, the
                        // catch falls back to the same page over https.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + getPackageName())));
                    }
                }
            });


            // Example: tapping the fourth row (position 3) copies "All things are possible with a
            // little coffee and mascara." The subtitle shown on the row is not copied.
            String title = productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text", title);
            clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Makes only the view for currentViewMode visible and hides the other with GONE, so the hidden
     * one takes no space. It then rebuilds the adapter for the visible view.
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }

// after switch view, you must set adapters again
        setAdapters();
    }


    /**
     * Creates a new adapter on every call rather than reusing one, using the row layout that
     * matches the mode.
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
     * Replaces productList with a new list of 30 captions, positions 0 to 29. Every entry uses the
     * same drawable and the same subtitle, so the title is the only part that differs between rows
     * and the only part that gets copied. The list order is the order shown in both views.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<Product>();
        productList.add(new Product(R.drawable.cc, "The only drama I enjoy is in my lashes", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Never underestimate the power of brow game.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Beneath the makeup and behind the smile I am just a girl who wishes for the world.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "All things are possible with a little coffee and mascara.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I'm addicted to buying makeup and I'm not rich enough to have this problem.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Makeup is art. Makeup is passion. Makeup is expression.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Beauty begins the moment you decide to be yourself", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Makeup is the finishing touch, the final accessory", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Creativity is your best makeup skill, don’t be afraid to experiment.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Your eye makeup says so much about you and your style.", "C l i c k  t o  c o p y !"));


        productList.add(new Product(R.drawable.cc, "I do put on a little makeup every day because it helps me feel put together. Mascara is essential.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Treat your makeup like jewelry for the face. Play with colors, shapes, structure – it can transform you.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "That’s one of the things I love about makeup. You can change your whole attitude by just doing your eyeliner or lipstick differently.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I just like playing with makeup and clothes – so I really don’t feel like there are rules, and if there are rules, then I think it’s up to you to break them.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Beauty is power, and makeup is something that really enhances that; it’s a woman’s secret.", "C l i c k  t o  c o p y !"));

        productList.add(new Product(R.drawable.cc, "Foundation should unify tone, but it shouldn’t take away the individuality of the skin.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Girls have always wanted to be pretty, even in Egyptian times. Cleopatra wore all the eyeliner, you know", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "If she likes makeup, let her wear it. If she likes fashion, let her dress up. But if she doesn’t like either, let her be.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "I love being super–tough, but if I need to put on a dress and do my hair and makeup, I can do that too.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "To me, the essence of truly modern makeup is the freedom to be yourself, to express who you are.", "C l i c k  t o  c o p y !"));

        productList.add(new Product(R.drawable.cc, "When I put on makeup, I’m not doing it to pander to antiquated patriarchal ideals of feminine beauty. I’m doing it because it makes me feel good.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Lipstick is really magical. It holds more than a waxy bit of color – it holds the promise of a brilliant smile, a brilliant day, both literally and figuratively.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Fenty Beauty was created for everyone: for women of all shades, personalities, attitudes, cultures, and races. I wanted everyone to feel included. That’s the real reason I made this line.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Have a better relationship with your makeup and take the time to learn what your products will do.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Black eyeliner. It’s standard. It’s all you need. It just makes the world a better place.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Bronzer is a booster. Choose a shade that’s one shade darker than your skin tone. It adds warmth and richness.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Just because you want to be glamorous, don’t be a sheep about your eye makeup.", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "There’s nothing worse than sleeping in makeup. You wake up looking like a painting that’s been left out in a rainstorm", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "Makeup can only make you look pretty on the outside, but it doesn’t help if you’re ugly on the inside. Unless you eat the makeup", "C l i c k  t o  c o p y !"));
        productList.add(new Product(R.drawable.cc, "The notion that wearing makeup is anti-feminist is silly. Cleopatra pretty much invented the eyeliner, and she ruled a kingdom!” – Natasha Scripture", "C l i c k  t o  c o p y !"));
        return productList;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Inflates R.menu.main into the action bar and then defers to the default handling for the
        // return value.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here, so every selection goes to the default behaviour.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A popup still open when the screen goes away is closed with it, so its window does not leak.
        if (popup != null) {
            // Only the last popup opened is dismissed here, because each tap overwrites the popup
            // field.
            popup.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Defers leaving the screen until a loaded interstitial has been shown and closed. If no ad is
     * loaded yet, the screen is left immediately.
     */
    @Override
    public void onBackPressed() {

        // The listener is replaced on every back press, so only the most recent one receives ad
        // events.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A new ad is requested before leaving. MakeUp.super then calls the activity's own
                // default back behaviour, not the listener's superclass.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                MakeUp.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load only calls the default handler. isLoaded then stays false, so the
                // next back press takes the immediate branch.
                super.onAdFailedToLoad(i);
            }
        });
        // While the ad is showing, the back action waits for onAdClosed above instead of running
        // here.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }
}
