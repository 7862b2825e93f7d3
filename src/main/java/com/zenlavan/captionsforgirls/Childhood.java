/*
 * Shows a fixed set of childhood-themed captions as either a list or a grid, and copies the title
 * of a tapped entry to the clipboard. onCreate loads a banner and an interstitial, inflates both
 * view stubs and builds productList once through getProductList. It then reads the saved view mode
 * and calls switchView, which shows one view, hides the other and lets setAdapters bind an adapter
 * over the same productList. A tap in either view runs the shared onItemClick listener, which
 * opens a popup with its own banner, follow and rate buttons, then copies that position's title. A
 * back press shows a loaded interstitial first and leaves only after it closes, or at once when
 * none is loaded.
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
 * State lives in fields so that the click listener, the back handler and onDestroy can reach the
 * views, popup and ads created in onCreate.
 */
public class Childhood extends AppCompatActivity {

    /**
     * Both views are found only after their stubs inflate; only the view matching currentViewMode
     * is visible and gets an adapter.
     */
    private ListView listView;
    private GridView gridView;
    /**
     * Filled once in onCreate; click positions from either view index straight into it, so its
     * order must match what the adapters show.
     */
    private List<Product> productList;
    /**
     * Holds only the most recent popup from onItemClick, so onDestroy can dismiss that one;
     * earlier popups are not kept.
     */
    private Dialog popup;
    private ListViewAdapter listViewAdapter;
    /**
     * Starts as list mode and is overwritten in onCreate from preferences; switchView and
     * setAdapters only test equality with VIEW_MODE_LISTVIEW, so 1 or any other stored int selects
     * the grid.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private static final int VIEW_MODE_LISTVIEW = 0;
    static final int VIEW_MODE_GRIDVIEW = 1;
    private ViewStub stubList;
    private ViewStub stubGrid;
    /**
     * Fetched in onCreate before any listener is attached, so a click always finds it set.
     */
    private ClipboardManager clipboardManager;
    /**
     * Keeps the last ClipData built from a tapped caption.
     */
    private ClipData clipData;
    /**
     * Set to the activity in onCreate so the anonymous click listener can build a Dialog with it.
     */
    private Context context;
    private Button button;
    /**
     * First holds the activity banner; each popup tap then reassigns it to that popup's banner.
     */
    private AdView mAdView;
    /**
     * Created and first loaded in onCreate; onBackPressed shows it when loaded and reloads it
     * after it closes.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain adView, rateus and both view stubs, since they are looked up by
        // id below.
        setContentView(R.layout.activity_shopping);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is built with no extra settings and loads as soon as the activity is
        // created.
        mAdView.loadAd(adRequest);



        MobileAds.initialize(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading starts here, so onBackPressed can only show the ad if this request has finished
        // by then; otherwise the screen closes without an ad.
        interstitialAd.loadAd(new AdRequest.Builder().build());


        // Captured before any listener is set, because the listener's Dialog needs a context.
        context = this;
        button = findViewById(R.id.rateus);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Both stubs are inflated up front so both views exist at once; after inflation, the
        // setVisibility calls in switchView on these stub references act on the inflated views.
        stubList.inflate();
        stubGrid.inflate();

        // These ids come from the inflated stub layouts, so the lookups must follow inflate or
        // they would return null.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // getProductList already assigns the field itself, so this assignment stores the same list
        // again.
        productList = getProductList();

        SharedPreferences preferences = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // With no stored value the default applies, e.g. a first launch reads VIEW_MODE_LISTVIEW
        // and shows the list.
        currentViewMode = preferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        // One listener serves both views, so a position names the same product whether it came
        // from the list or the grid.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        // Runs after productList is built and the listeners are attached, since setAdapters needs
        // the list.
        switchView();


    }

    /**
     * Makes exactly one of the two inflated views visible and then binds an adapter for that mode
     * only; e.g. a stored 1 hides the list, shows the grid and sets a GridViewAdapter.
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {

            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);

        } else {

            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);

        }

        // Adapters are set after the visibility change, so only the view now shown receives a
        // fresh adapter.
        setAdapters();
    }

    /**
     * Shared by list and grid; each tap builds a new popup, wires its three controls, then copies
     * the tapped product's title.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
            // A new Dialog on every tap; popup keeps only the latest one for onDestroy.
            final Dialog dialog = new Dialog(context);
            popup = dialog;
            dialog.setContentView(R.layout.custompopup);
            // With outside taps and the back key both ignored, the txtclose view is the only way
            // shown here to close the popup.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // findViewById on the dialog searches the custompopup layout set just above, and the
            // popup's banner gets its own new request.
            mAdView = dialog.findViewById(R.id.adViewd);


            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            // Looked up on the dialog, so these ids must exist in custompopup; a missing id
            // returns null and setOnClickListener below would throw.
            final TextView closeTextView = dialog.findViewById(R.id.txtclose);
            final Button followBtn = dialog.findViewById(R.id.btnfollow);
            final Button rateusBtn = dialog.findViewById(R.id.rateus);

            closeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only dismisses the popup; the caption was already copied when the
                    // popup opened.
                    dialog.dismiss();
                }
            });
            followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String instagramid = "examplepage";
                    Uri uri = Uri.parse("http://instagram.com/_u/"+instagramid);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Restricting the intent to one package makes startActivity throw
                    // ActivityNotFoundException when that package cannot handle it, which sends
                    // control into the catch.
                    likeIng.setPackage("com.instagram.android");

                    // fall back to the browser when the Instagram app is not installed
                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        // The fallback has no package set and drops the _u segment, so any handler
                        // of a plain web link can open the profile.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/"+ instagramid)));
                    }
                }
            });
            rateusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The market scheme needs an installed store app; without one
                        // startActivity throws and the https store page is opened instead. Both
                        // links use getPackageName, so they follow the installed app's id.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });






            // position comes from whichever view was tapped and indexes the same productList both
            // adapters were built from.
            String getcaptions = productList.get(position).getTitle();

            // copy the clicked caption to the clipboard
            clipData = ClipData.newPlainText("text", getcaptions);
            // Replaces whatever the clipboard held before.
            clipboardManager.setPrimaryClip(clipData);
            // The confirmation is shown right after the popup opens, while the popup stays on
            // screen.
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();


        }
    };

    /**
     * The list keeps its adapter in listViewAdapter and the grid gets a GridViewAdapter. Both modes
     * build their adapter from the same productList instance.
     */
    private void setAdapters() {
        // Only the visible view gets a new adapter on each call; the hidden view keeps whatever
        // adapter it had, or none.
        if (VIEW_MODE_LISTVIEW == currentViewMode) {

            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {

            gridView.setAdapter(new GridViewAdapter(this, R.layout.grid_item, productList));

        }
    }

    /**
     * Builds the fixed caption set in display order; every entry uses the same drawable and the
     * same copy prompt, and only the middle text differs. It both assigns the field and returns
     * it, so a second call would replace productList with a new list.
     */
    private List<Product> getProductList() {
        // A fresh list on each call; entries keep insertion order, so the first add is position 0
        // in both views.
        productList = new ArrayList<>();

        // Each Product gets the drawable, the caption text and the prompt in that order; the text
        // passed second is what the click listener reads through getTitle.
        productList.add(new Product(R.drawable.cc,
                "I clearly remember that day, when we were still so young, when everything was still alright.",
                "C l i c k  t o  c o p y !"));

        productList.add(new Product(R.drawable.cc,
                "Sometimes, I wish I am a child again so I can be whoever I want to be in the future, I wish",
                "C l i c k  t o  c o p y !"));

        productList.add(new Product(R.drawable.cc,
                "Things were so much better in the past, back when I was still a child, back when it was okay.",
                "C l i c k  t o  c o p y !"));


        productList.add(new Product(R.drawable.cc,
                "In each person, there is a child hidden deep inside his heart, waiting to be awakened again.",
                "C l i c k  t o  c o p y !"));


        productList.add(new Product(R.drawable.cc,
                "Back when we were still kids, the air was so much better, pollution was just a nightmare.",
                "C l i c k  t o  c o p y !"));


        productList.add(new Product(R.drawable.cc,
                "There are times when being a child was all I ever wanted to be again because it was better.",
                "C l i c k  t o  c o p y !"));


        productList.add(new Product(R.drawable.cc,
                "Being an adult sucks most of the times, it just freaking hurts, it just is not what I expected.",
                "C l i c k  t o  c o p y !"));


        productList.add(new Product(R.drawable.cc,
                "Children look at everything and see the magic, feel it and breathe it while I cannot do so.",
                "C l i c k  t o  c o p y !"));


        productList.add(new Product(R.drawable.cc,
                "How will you measure how great your childhood is? By how much fun you truly had.",
                "C l i c k  t o  c o p y !"));


        productList.add(new Product(R.drawable.cc,
                "I miss being a child and there are a lot of times that I wished that I can go back to then.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Will you turn back time and let me live my childhood once more, I was happier back then.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "It is quite nice to be a child again, to be foolish, to live life the way you want to, it was okay.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Childhood is practically the most beautiful part of a person’s life, the most innocent too.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "What is a childhood but a promise that has never been kept, all but broken pieces of the heart.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "It was back when I was still a child that I felt what my calling was, but as I grew up, it faded.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I have always thought that things would be better once I grew up but it certainly never did.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "One day, when you feel like being a child again, remember to be kind, remember to be you.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "There would always be one moment in time when you want to be a child even if you cannot.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "For so long, I have believed that I had it all only to find out it was all but a dream in time.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Time is playful, it speeds up when you want it to slow down, I wish I can go back to that time.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "There are childhood memories that you just want to keep going back to no matter how old.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Childhood is your foundation to whom you will become in the future, treasure just that thing.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "If you have a happy childhood, chances are that you will be happy when you grow up, okay?",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "There would always be that moment in your childhood that defines who you soon become.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "You have opened so many doors in your childhood and soon enough it will define who you are.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "When you go back to your hometown, what you miss is not the town itself but your childhood.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "The people in your childhood are the one that you will miss the most when you are an adult.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "When you are no longer allowed to play because you are meant to conform to rules, it sucks.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Childhood is practically a heaven, it knows no person, it knows no bounds, just happiness.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I miss being a child and doing practically senseless stuff and yet having the time of my life.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "We were once permitted to be crazy, to be insane but after childhood, everything else change.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "The only way not to lose your childhood is to carry it with you even when you become older.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I would not join Peter Pan in Neverland, I may be attached to my childhood but not that much.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "It will never be too late for you to have the best childhood, you can just redo it over again.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "The memories we have in our childhood are the ones that will mark us for the rest of forever.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "What makes a great person is a great foundation which to say is the childhood he has been in.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Childhood is but a short time, a fleeting moment of your life you wish you could have stayed.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "The best thing about your childhood memories is that mostly, they are not yours alone.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "You share your childhood with your friends and they become your friends for the rest of it.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Being a child is one of the best thing that can ever happen to a person, pure bliss is what it is.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "When did we all stop being a child, when did we stop trying to become who we wanted to be?",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Children always want to grow up but when they realize they do not want that, it is too late",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Growing up sucks, you stop being the child you once were because they all tell you to grow up.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Some days, I still wish to never grow up, to keep being the child I once were, I still wish for it.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I knew of a man who carried his childhood wherever he went and he was wonderful, truly.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I am in awe of people who are still young at heart and shows it, who means it and do it.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Every child deserves a happy childhood, one they would not be sad to remember later on.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "In life, there will always be a person to remind you of your childhood, so make the most of it.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Years passed by and yet all I ever thought of was my childhood, all of its delights and I love it.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "The happiness never leaves me whenever I am reminiscing my childhood days, I treasure them.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I think that being a child is the best season of my life, it was the one that makes me most happy",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "The best thing about childhood is that it made you wonder, it made you believe the impossible.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I miss being the child whose eyes shone brightly at the thought of seeing the simplest of things.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "The saddest moment in the world is when you realize that childhood is done and you move on.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "People expect us to move on from childhood, but it really is impossible to do so, you know?",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "The point is that no one should ever have a childhood that he would not want to remember.",
                "C l i c k  t o  c o p y !"));



        // The two literals are joined into one caption string, so this stays a single entry at one
        // position.
        productList.add(new Product(R.drawable.cc,
                "Later on, after you have a family, your children would have a life, and you have to give them " +
                        "the best that you can give them, give them a happy childhood.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "There are still days that I wish that there would be a channel for all those old cartoons on TV.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Those childhood days were practically the best time of my life, I wish I was there right now.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Today marks the beginning of the days I would love to go back to my childhood days, sadly",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I just know that one day, I will look back at my childhood days and realize how lucky I was.",
                "C l i c k  t o  c o p y !"));



        // Entries may differ widely in length; each is still a single list item and is copied
        // whole.
        productList.add(new Product(R.drawable.cc,
                "I was lucky to have loving friends even back when I was still in my childhood days that still cares for me up until now and loves me as much as I love them.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Childhood is practically being drunk where you remember nothing but all of them do.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "So let us go back to when we were kids and we do things that we can laugh about today.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I miss being a child, laughing about the little things, not caring about a thing in the world.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Who know what a good childhood really is? As long as you were happy back then, it is.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I never would have thought I would come to a point in life where I would wish childhood back.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "I wanted to be the person to give you strength but even as a child I had always been weak.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "The us we were when we were children are still the us we are now that we are young adults.",
                "C l i c k  t o  c o p y !"));



        productList.add(new Product(R.drawable.cc,
                "Some habits never change, the ones that we carry from childhood still remains until now.",
                "C l i c k  t o  c o p y !"));






        // Returns the same list that was just stored in productList.
        return productList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The superclass result is passed on, so whether the menu is shown follows the default
        // handling.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No item is handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);

    }


    @Override
    protected void onDestroy() {
        // A popup still open when the screen goes away is closed with it, so its window does not leak.
        if (popup != null) {
            popup.dismiss();
        }
        // The superclass call runs last, after any open popup has been dismissed.
        super.onDestroy();
    }

    /**
     * Delays leaving the screen until an interstitial closes: a loaded ad is shown and the real
     * back action runs from onAdClosed, while with no loaded ad the screen goes back at once.
     */
    @Override
    public void onBackPressed() {

        // A new listener is set on each back press and replaces the one set before.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The next interstitial starts loading before the back action, so a later back
                // press can show one again.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // Childhood.super reaches the activity's own default back handling from inside the
                // anonymous class; a plain super here would refer to AdListener.
                Childhood.super.onBackPressed();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load does nothing beyond the superclass call; isLoaded then stays
                // false, so back presses go straight to the default handling.
                super.onAdFailedToLoad(errorCode);
            }
        });

        // Only a finished load is shown; in that branch the actual back action waits for
        // onAdClosed.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }

    }
}
