/*
 * Shows a fixed list of sixty caption strings as either a list or a grid, and copies a tapped
 * caption to the clipboard while showing a popup with a banner ad and links to follow the account
 * and rate the app. onCreate builds the data, inflates both view stubs, and attaches one shared
 * click listener before switchView picks which view is shown and gets an adapter. The display mode
 * is read from the "ViewMode" shared preferences. A banner ad loads on the main layout and an
 * interstitial ad is preloaded. The back key shows that interstitial when it is ready, and only
 * leaves the screen after the ad is closed.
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

public class Savage extends AppCompatActivity {
    /**
     * Obtained once in onCreate and used by every item click, so onItemClick assumes onCreate has
     * already run.
     */
    private ClipboardManager clipboardManager;
    private AdView mAdView;
    /**
     * Loaded in onCreate and reloaded after each close in onBackPressed, so a later back press can
     * show it again.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the activity itself; the anonymous click listener uses it to build its Dialog.
     */
    private Context context;
    private ClipData clipData;
    private Button button;
    private ListViewAdapter listViewAdapter;
    private ListView listView;
    private GridView gridView;
    /**
     * Shared by both adapters and by onItemClick, so a click position indexes the same list the
     * visible adapter draws from.
     */
    private List<Product> productList;
    /**
     * Holds only the most recently opened dialog; each item click overwrites it, and onDestroy
     * dismisses whatever it holds.
     */
    private Dialog popup;

    /**
     * After inflate(), setVisibility on a ViewStub is passed on to the view it inflated, which is
     * how switchView can show or hide the list and grid through these references.
     */
    private ViewStub stubList;
    private ViewStub stubGrid;
    /**
     * Mode 0 means list and mode 1 means grid; switchView and setAdapters treat any value other
     * than 0 as grid.
     */
    private static final int VIEW_MODE_LISTVIEW = 0;

    static final int VIEW_MODE_GRIDVIEW = 1;
    /**
     * Starts as list mode but is replaced in onCreate by the saved preference, which also falls
     * back to list mode when nothing is saved.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alone);

        // Fetched before any view work, because the item click listener copies text through it.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Ad setup runs before the views are built, so the banner request and the interstitial
        // preload start as early as possible.
        MobileAds.initialize(this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The stubs must be inflated before findViewById can return the list and grid, because
        // those ids only exist once the stub layouts have been inflated.
        context = this;
        button = findViewById(R.id.rateus);

        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        stubGrid.inflate();

        // Both views exist from here on, whatever the mode, so both can take the click listener
        // even though only one gets an adapter.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // The list must exist before switchView, since setAdapters passes it to whichever adapter
        // it creates.
        productList = getProductList();
        // A missing key yields VIEW_MODE_LISTVIEW; for example, on first launch currentViewMode
        // ends up as 0 and the list is shown.
        SharedPreferences modePref = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        currentViewMode = modePref.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // Just set same Listener for both AdapterView
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        // Runs last, so visibility and the adapter follow the mode that was just read from
        // preferences.
        switchView();

    }

    /**
     * Shows the view for currentViewMode and hides the other, then hands off to setAdapters. For
     * example, mode 1 hides the list, shows the grid, and builds a GridViewAdapter.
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
     * Builds a new adapter on each call, and only the view for the current mode gets one. The
     * hidden view keeps whatever adapter it had, which after onCreate is none.
     */
    private void setAdapters() {
        // Set the adapter for the view of the current mode
        if (currentViewMode == VIEW_MODE_LISTVIEW) {
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            GridViewAdapter gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    /**
     * Every tap runs the same four steps in this order: it opens a popup, loads a banner ad inside
     * it, wires the popup's three controls, and then copies the tapped caption and confirms with a
     * toast.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each tap builds a new Dialog, and the popup field keeps a reference so onDestroy can
            // close it.
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            // With both outside-touch and back-key cancel turned off, the close text is the only
            // control in the popup that dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            // INITIALIZE BANNER AD
            mAdView = dialog.findViewById(R.id.adViewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            //set up button
            TextView txtclose = dialog.findViewById(R.id.txtclose);
            Button follow = dialog.findViewById(R.id.btnfollow);
            Button rateus= dialog.findViewById(R.id.rateus);

            // Dismissing here leaves popup still holding the dialog. Calling dismiss again from
            // onDestroy on a dialog that is already gone has no effect.
            txtclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // First tries to open the profile link in a named app package. When that app is
            // missing, startActivity throws ActivityNotFoundException, and the catch opens the web
            // profile instead.
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("http://instagram.com/_u/sample.account");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Setting the package makes the intent resolve only to that app, which is why
                    // the fallback in the catch is needed.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sample.account")));
                    }
                }
            });

            // Opens the store listing for this app's own package name, first through the market:
            // scheme and then through the https store page if no app handles market: links.
            rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });

            String text = productList.get(position).getTitle();

            // The clip label is "text" and the content is only the caption title. Each tap
            // replaces the previous primary clip.
            clipData = ClipData.newPlainText("text", text);
            clipboardManager.setPrimaryClip(clipData);

            // The toast uses the application context, so it is not tied to the popup's window.
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds sixty Product entries in a fixed order, each with the same drawable and the same "C l
     * i c k  t o  C o p y!" string, and a different caption as the middle argument.
     */
    private List<Product> getProductList() {
        // This assigns the field as well as building the list, so the field and the returned value
        // are the same object, and onCreate's assignment keeps that object.
        productList = new ArrayList<Product>();
        Product p1 = new Product(R.drawable.cc, "I'm not bossy, I'm the boss.", "C l i c k  t o  C o p y!");
        productList.add(p1);

        Product p2 = new Product(R.drawable.cc, "The question isn’t who is going to let me: it’s who is going to stop me.", "C l i c k  t o  C o p y!");
        productList.add(p2);

        Product p3 = new Product(R.drawable.cc, "Sunshine mixed with a little hurricane.", "C l i c k  t o  C o p y!");
        productList.add(p3);

        Product p4 = new Product(R.drawable.cc, "Sorry, I can’t hear you over the sound of how awesome I am.", "C l i c k  t o  C o p y!");
        productList.add(p4);

        Product p5 = new Product(R.drawable.cc, "You can’t move mountains by whispering at them.", "C l i c k  t o  C o p y!");
        productList.add(p5);

        Product p6 = new Product(R.drawable.cc, "Too glam to give a d**n.", "C l i c k  t o  C o p y!");
        productList.add(p6);

        Product p7 = new Product(R.drawable.cc, "It is better to let everyone think you are stupid, then to open your mouth and remove all doubt.", "C l i c k  t o  C o p y!");
        productList.add(p7);

        Product p8 = new Product(R.drawable.cc, "I’m tough, I’m ambitious, and I know exactly what I want. If that makes me a b-tch, okay.", "C l i c k  t o  C o p y!");
        productList.add(p8);

        Product p9 = new Product(R.drawable.cc, "5'2 but my attitude 6'1.", "C l i c k  t o  C o p y!");
        productList.add(p9);

        Product p10 = new Product(R.drawable.cc, "Next time you all see someone call a little girl bossy, you walk right up to that person, big smile, and you say, 'That little girl's not bossy. That little girl has executive leadership skills.", "C l i c k  t o  C o p y!");
        productList.add(p10);

        Product p11 = new Product(R.drawable.cc, "Never interrupt someone doing what you said couldn’t be done.", "C l i c k  t o  C o p y!");
        productList.add(p11);

        Product p12 = new Product(R.drawable.cc, "I do a thing called what I want.", "C l i c k  t o  C o p y!");
        productList.add(p12);

        Product p13 = new Product(R.drawable.cc, "It's okay if you don't like me. Not everyone has good taste.", "C l i c k  t o  C o p y!");
        productList.add(p13);

        Product p14 = new Product(R.drawable.cc, "I’ve learned that you shouldn’t go through life with a catcher’s mitt on both hands; you need to be able to throw something back.", "C l i c k  t o  C o p y!");
        productList.add(p14);

        Product p15 = new Product(R.drawable.cc, "What's a queen without her king? Well, historically speaking, more powerful.", "C l i c k  t o  C o p y!");
        productList.add(p15);

        Product p16 = new Product(R.drawable.cc, "Kill them with success and bury them with a smile", "C l i c k  t o  C o p y!");
        productList.add(p16);

        Product p17 = new Product(R.drawable.cc, "Throw me to the wolves and I'll come back leading the pack.", "C l i c k  t o  C o p y!");
        productList.add(p17);

        Product p18 = new Product(R.drawable.cc, "I keep it real cause I'm not afraid to make enemies.", "C l i c k  t o  C o p y!");
        productList.add(p18);

        Product p19 = new Product(R.drawable.cc, "I heard you're a player. Nice to meet you, I'm the coach.", "C l i c k  t o  C o p y!");
        productList.add(p19);


        Product p20 = new Product(R.drawable.cc, "I can resist everything, except temptation.", "C l i c k  t o  C o p y!");
        productList.add(p20);

        Product p21 = new Product(R.drawable.cc, "I know I'm a handful but that's why you got two hands.", "C l i c k  t o  C o p y!");
        productList.add(p21);

        Product p22 = new Product(R.drawable.cc, "I’m selfish, impatient, and a little insecure. I make mistakes, I’m out of control, and at times hard to handle. But if you can’t handle me at my worst, then you sure as hell don’t deserve me at my best.", "C l i c k  t o  C o p y!");
        productList.add(p22);

        Product p23 = new Product(R.drawable.cc, "I’m single because I was born that way.", "C l i c k  t o  C o p y!");
        productList.add(p23);

        Product p24 = new Product(R.drawable.cc, "Treat me like a joke and I'll leave you like it's funny.", "C l i c k  t o  C o p y!");
        productList.add(p24);

        Product p25 = new Product(R.drawable.cc, "Sweet as sugar. Cold as ice. Hurt me once, I'll break you twice.", "C l i c k  t o  C o p y!");
        productList.add(p25);

        Product p26 = new Product(R.drawable.cc, "Love is like a brick. You can build a house, or you can sink a dead body.", "C l i c k  t o  C o p y!");
        productList.add(p26);

        Product p27 = new Product(R.drawable.cc, "Nobody can understand what you’re feeling unless they burn the way you burned.", "C l i c k  t o  C o p y!");
        productList.add(p27);

        Product p28 = new Product(R.drawable.cc, "Why chase you when I'm the catch?", "C l i c k  t o  C o p y!");
        productList.add(p28);

        Product p29 = new Product(R.drawable.cc, "My lips are the gun. My smile is the trigger. My kisses are the bullets. Label me a killer.", "C l i c k  t o  C o p y!");
        productList.add(p29);

        Product p30 = new Product(R.drawable.cc, "I only want one thing of men, and that is, that they should leave me alone.", "C l i c k  t o  C o p y!");
        productList.add(p30);

        Product p31 = new Product(R.drawable.cc, "Are you free tomorrow? No, I'm expensive.", "C l i c k  t o  C o p y!");
        productList.add(p31);

        Product p32 = new Product(R.drawable.cc, "There's no 'we' in fries.", "C l i c k  t o  C o p y!");
        productList.add(p32);

        Product p33 = new Product(R.drawable.cc, "The difference between pizza and your opinion is that I only asked for pizza.", "C l i c k  t o  C o p y!");
        productList.add(p33);

        Product p34 = new Product(R.drawable.cc, "This is my cup of care. Oh look, it's empty.", "C l i c k  t o  C o p y!");
        productList.add(p34);

        Product p35 = new Product(R.drawable.cc, "I don’t care what you think about me; I don’t think about you at all!", "C l i c k  t o  C o p y!");
        productList.add(p35);

        Product p36 = new Product(R.drawable.cc, "Before coffee: I hate everybody. After coffee: I feel good about hating everybody.", "C l i c k  t o  C o p y!");
        productList.add(p36);

        Product p37 = new Product(R.drawable.cc, "If I was meant to be controlled I would have come with a remote.", "C l i c k  t o  C o p y!");
        productList.add(p37);

        Product p38 = new Product(R.drawable.cc, "Housework can’t kill you, but why take a chance?", "C l i c k  t o  C o p y!");
        productList.add(p38);

        Product p39 = new Product(R.drawable.cc, "An apple a day keeps anyone away if you throw it hard enough.", "C l i c k  t o  C o p y!");
        productList.add(p39);

        Product p40 = new Product(R.drawable.cc, "If I had any talent in the world... I would be a great diva.", "C l i c k  t o  C o p y!");
        productList.add(p40);

        Product p41 = new Product(R.drawable.cc, "Someday I want to be perfect; until then, I’ll be happy being incredible.", "C l i c k  t o  C o p y!");
        productList.add(p41);

        Product p42 = new Product(R.drawable.cc, "I want a bf — and by bf I mean a Benjamin Franklin as in a hunnit dolla bill boy bye.", "C l i c k  t o  C o p y!");
        productList.add(p42);

        Product p43 = new Product(R.drawable.cc, "Didn’t they tell you that I was a savage? F— your white horse and a carriage.", "C l i c k  t o  C o p y!");
        productList.add(p43);

        Product p44 = new Product(R.drawable.cc, "It’s the good girls who keep diaries; the bad girls never have the time.", "C l i c k  t o  C o p y!");
        productList.add(p44);

        Product p45 = new Product(R.drawable.cc, "I like my coffee how I like myself: Dark, bitter and too hot for you.", "C l i c k  t o  C o p y!");
        productList.add(p45);

        Product p46 = new Product(R.drawable.cc, "People say I act like I don't care. It's not an act.", "C l i c k  t o  C o p y!");
        productList.add(p46);

        Product p47 = new Product(R.drawable.cc, "Keep your head high and your middle finger higher.", "C l i c k  t o  C o p y!");
        productList.add(p47);

        Product p48 = new Product(R.drawable.cc, "They say good things take time ... that's why I'm always late.", "C l i c k  t o  C o p y!");
        productList.add(p48);

        Product p49 = new Product(R.drawable.cc, "I’m gracing you with my presence.", "C l i c k  t o  C o p y!");
        productList.add(p49);

        Product p50 = new Product(R.drawable.cc, "You wouldn’t worry so much about what others think of you if you realized how seldom they do.", "C l i c k  t o  C o p y!");
        productList.add(p50);

        Product p51 = new Product(R.drawable.cc, "Not all girls are made of sugar, spice, and everything nice. I'm made of sarcasm, wine, and everything fine.", "C l i c k  t o  C o p y!");
        productList.add(p51);

        Product p52 = new Product(R.drawable.cc, "You wanted fire? Sorry, my speciality is ice.", "C l i c k  t o  C o p y!");
        productList.add(p52);

        Product p53 = new Product(R.drawable.cc, "Be a stiletto in a room of flats", "C l i c k  t o  C o p y!");
        productList.add(p53);

        Product p54 = new Product(R.drawable.cc, "Pour yourself a drink, put on some lipstick, and pull yourself together.", "C l i c k  t o  C o p y!");
        productList.add(p54);

        Product p55 = new Product(R.drawable.cc, "There’s nothing a man can do, that I can’t do better and in heels.", "C l i c k  t o  C o p y!");
        productList.add(p55);

        Product p56 = new Product(R.drawable.cc, "Underestimate me. That'll be fun.", "C l i c k  t o  C o p y!");
        productList.add(p56);

        Product p57 = new Product(R.drawable.cc, "Out of the way world. I've got my sassy pants on today.", "C l i c k  t o  C o p y!");
        productList.add(p57);

        Product p58 = new Product(R.drawable.cc, "If I ever let my head down it will be just to admire my shoes.", "C l i c k  t o  C o p y!");
        productList.add(p58);

        Product p59 = new Product(R.drawable.cc, "Focused. Intelligent. Motivated. Oh, and cute.", "C l i c k  t o  C o p y!");
        productList.add(p59);

        Product p60 = new Product(R.drawable.cc, "Life is short. Make every hair flip count.", "C l i c k  t o  C o p y!");
        productList.add(p60);

        // List order is display order, so adding, removing or moving an entry here changes which
        // caption each position copies.
        return productList;

    }

    /**
     * The menu is inflated from R.menu.main, and the return value is whatever the superclass
     * returns.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * No menu item is handled here; every selection goes to the superclass.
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

    /**
     * A listener is set each time back is pressed. It decides what happens after the ad closes,
     * and it takes the place of any listener set by an earlier press.
     */
    @Override
    public void onBackPressed() {

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A fresh request starts right after the close, so the next back press can find an
                // ad ready. It only matters if the activity stays alive after back.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Savage.super reaches the activity's own onBackPressed from inside the anonymous
                // listener. Back navigation therefore happens only once the ad is closed.
                Savage.super.onBackPressed();
            }

            // This only calls the superclass. A failed load leaves isLoaded false, so back presses
            // take the direct path below.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

        // When the ad is ready, the back action waits for onAdClosed. If it is still loading or
        // failed to load, back happens at once, as on a press made right after launch.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

}
