/*
 * Shows a fixed set of 35 happiness captions as either a list or a grid, and copies a caption to
 * the clipboard when it is tapped. onCreate sets things up in order: it loads a banner and an
 * interstitial ad, inflates both view stubs, builds the caption list, reads the saved view mode,
 * and then calls switchView, which picks the visible container and attaches the matching adapter.
 * One item-click listener serves both views. It opens a popup with its own banner and follow and
 * rate buttons, and it copies the chosen title. Pressing back shows the interstitial first when
 * one is ready.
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

    public class HappyMe extends AppCompatActivity {
        private AdView mAdView;

        /**
         * The saved mode is read under the key "currentViewMode". switchView and setAdapters treat
         * 0 as list and any other value as grid.
         */
        static final int VIEW_MODE_GRIDVIEW = 1;
        private static final int VIEW_MODE_LISTVIEW = 0;
        private InterstitialAd interstitialAd;
        private GridViewAdapter gridViewAdapter;
        private ListViewAdapter listViewAdapter;

        private ViewStub stubList;
        private ViewStub stubGrid;

        private ListView listView;
        private GridView gridView;
        private Button button;
        /**
         * Rebuilt on every tap from the tapped caption's title.
         */
        private ClipData clipData;
        private ClipboardManager clipboardManager;
        // Contain value of the current View mode.
        private int currentViewMode = VIEW_MODE_LISTVIEW;
        /**
         * Filled by getProductList. Both adapters are built from this same list, so adapter
         * position i is index i here, which onItemClick relies on.
         */
        private List<Product> productList;
        /**
         * Holds only the most recent popup, so onDestroy can dismiss it. An earlier popup is no
         * longer referenced once a newer one replaces it.
         */
        private Dialog popup;

        // Shared click listener for the ListView and GridView: shows the popup and copies the caption.
        private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // context is assigned in onCreate before the listeners are attached, so it is
                // already set when a tap arrives.
                final Dialog dialog = new Dialog(context);
                popup = dialog;
                dialog.setContentView(R.layout.custompopup);
                // With both outside touches and the back key disabled, the close view (txtclose)
                // is the only way out of the popup.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                // The popup layout carries its own banner. This reassigns mAdView, so the field
                // now points to the popup's banner instead of the screen's.
                mAdView = dialog.findViewById(R.id.adViewd);
                AdRequest adRequestd = new AdRequest.Builder().build();
                mAdView.loadAd(adRequestd);
                final TextView txt = dialog.findViewById(R.id.txtclose);
                final Button followButton = dialog.findViewById(R.id.btnfollow);
                final Button rateUsButton = dialog.findViewById(R.id.rateus);

                txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri uri = Uri.parse("http://instagram.com/_u/example.profile");
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                        // Restricting the intent to the Instagram package makes startActivity
                        // throw ActivityNotFoundException when that app is not installed. The
                        // catch then opens the web profile in whatever handles ACTION_VIEW.
                        likeIng.setPackage("com.instagram.android");

                        try {
                            startActivity(likeIng);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://instagram.com/example.profile")));
                        }

                    }
                });

                rateUsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The market scheme is handled by the Play Store app. Without it, the
                            // exception falls back to the https page for the same package name.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    }
                });

                // The copy happens as soon as the item is tapped, whatever the user later does in
                // the popup. For example, position 0 copies "Happiness is the only thing that
                // multiplies when you share it."
                String mytext = productList.get(position).getTitle();
                clipData = ClipData.newPlainText("text", mytext);
                clipboardManager.setPrimaryClip(clipData);
                // The application context is used for the toast rather than the popup's context.
                Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();
            }
        };
        private Context context;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_shopping);
            // Fetched before any listener exists, because onItemClick calls it without a null
            // check.
            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            // This is the screen's own banner from activity_shopping. The popup's banner is
            // handled separately in onItemClick.
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            MobileAds.initialize(this);
            // Loaded during creation so it has time to be ready by the time back is pressed.
            // onBackPressed only shows it when isLoaded is true.
            interstitialAd = new InterstitialAd(this);

            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequestt = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequestt);

            context = this;
            button = findViewById(R.id.rateus);

            stubList = findViewById(R.id.stub_list);
            stubGrid = findViewById(R.id.stub_grid);

            // Inflate the layout for ListView at runtime.
            stubList.inflate();

            // Inflate the layout for GridView at runtime.
            stubGrid.inflate();

            // These lookups only succeed because both stubs were inflated just above. A view
            // inside a stub that has not been inflated is not in the hierarchy, so findViewById
            // would return null.
            listView = findViewById(R.id.mylistview);
            gridView = findViewById(R.id.mygridview);

            // Must run before switchView, because setAdapters passes productList to the adapters.
            // The return value is ignored, and the field assignment is what matters.
            getProductList();

            // Restore the saved View mode (list by default).
            SharedPreferences sharedPreferences = this.getSharedPreferences("ViewMode", MODE_PRIVATE);
            // With nothing stored, the default is 0, giving the list. A stored 1 gives the grid.
            currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

            // The same listener instance serves both views. Its position argument indexes
            // productList either way.
            listView.setOnItemClickListener(onItemClick);
            gridView.setOnItemClickListener(onItemClick);

            // Init switch View mode.
            switchView();
        }

        /**
         * Switch view modes.
         * Shows the list or the grid for the current view mode and sets the adapters.
         */
        private void switchView() {
            // Example: a restored mode of 1 takes the else branch, which hides the list stub,
            // shows the grid stub, and makes setAdapters attach a GridViewAdapter using grid_item.
            if (currentViewMode == VIEW_MODE_LISTVIEW) {
                stubList.setVisibility(View.VISIBLE);
                stubGrid.setVisibility(View.GONE);
            } else {
                stubList.setVisibility(View.GONE);
                stubGrid.setVisibility(View.VISIBLE);
            }

            setAdapters();
        }

        /**
         * Set adapter for the ListView, GridView.
         */
        private void setAdapters() {
            // Only the view for the current mode gets a new adapter. The other view keeps whatever
            // adapter it had, which is none on the first call from onCreate.
            if (currentViewMode == VIEW_MODE_LISTVIEW) {
                listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
                listView.setAdapter(listViewAdapter);
            } else {
                gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
                gridView.setAdapter(gridViewAdapter);
            }
        }


        /**
         * Fills the list of captions.
         * @return the list of all Captions
         */
        private List<Product> getProductList() {
            // A new list is created on each call, replacing the old one, so calling this again
            // rebuilds the list rather than appending duplicates.
            productList = new ArrayList<>();


            // Every entry uses the same drawable and the same subtitle. Only the title differs,
            // and the title is what onItemClick copies.
            productList.add(new Product(R.drawable.cc, "Happiness is the only thing that multiplies when you share it.", "C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "But without the dark, we’d never see the stars.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Happiness is not having to set the alarm for the next day.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "The happiest people are givers, not takers.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Let yourself be happy, you deserve it.","C l i c k  t o  c o p y !"));

            productList.add(new Product(R.drawable.cc, "Happiness is acceptance.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Learn to let go. That is the key to happiness.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "I have only two kinds of days: happy and hysterically happy.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Doing what you like is freedom. Liking what you do is happiness.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Happiness is not something ready-made. It comes from your own actions.","C l i c k  t o  c o p y !"));

            productList.add(new Product(R.drawable.cc, "We don’t laugh because we’re happy – we’re happy because we laugh.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Sometimes your joy is the source of your smile, but sometimes your smile can be the source of your joy.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "It’s the moments that I stopped just to be, rather than do, that have given me true happiness.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "The secret of happiness is not in doing what one likes, but in liking what one does.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "The moments of happiness we enjoy take us by surprise. It is not that we seize them, but that they seize us.","C l i c k  t o  c o p y !"));

            productList.add(new Product(R.drawable.cc, "I am very happy because I have conquered myself and not the world. I am very happy because I have loved the world and not myself.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Happiness is the art of never holding in your mind the memory of any unpleasant thing that has passed.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "The foolish man seeks happiness in the distance, the wise grows it under his feet.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "If you don’t embrace who you are and accept who you are, you won’t be able to live a happy life.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Very little is needed to make a happy life; it is all within yourself, in your way of thinking.","C l i c k  t o  c o p y !"));

            productList.add(new Product(R.drawable.cc, "Happiness is not a good looking guy. If it doesn’t come to you it means you are not easily impressed.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "This is my day, I will live my life how I want it to be, who knows what will happen tomorrow.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "I like what I am doing and there is freedom in doing the things that you like, so I am happy.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Happiness, not in another place but this place…not for another hour, but this hour.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Sorry, even the latest update of my life does not feature an unhappy button.","C l i c k  t o  c o p y !"));

            productList.add(new Product(R.drawable.cc, "Happiness isn’t rare or limited. It’s just not for the complicated minds.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Happiness is something that comes into our lives through doors we don’t even remember leaving open.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "What a wonderful life I’ve had! I only wish I’d realized it sooner.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "You will never be happy if you continue to search for what happiness consists of. You will never live if you are looking for the meaning of life.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "There is only one way to happiness and that is to cease worrying about things which are beyond the power of our will.","C l i c k  t o  c o p y !"));

            productList.add(new Product(R.drawable.cc, "You see happiness ‘in’ other people but why don’t you look for it ‘in’ you?","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "If happiness was kidnapped and locked in a room, simplicity would be the only key for the lock.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Lead a simple life with good intention. Happiness will find you.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Happiness doesn’t have an address, it’s everywhere.","C l i c k  t o  c o p y !"));
            productList.add(new Product(R.drawable.cc, "Do you know why Wise people don’t waste time looking for happiness? Because they know it’s an abstract noun.","C l i c k  t o  c o p y !"));




            // The list holds 35 captions, at positions 0 through 34.
            return productList;
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
            // After inflating R.menu.main, returns whatever the superclass decides about showing
            // the menu.
            return super.onCreateOptionsMenu(menu);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Every selected item is passed straight to the superclass. No entry from R.menu.main
            // gets its own handling here.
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



            // Show the interstitial first if one is ready; leave once it is closed.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // A new interstitial is requested after the shown one closes, because an
                    // interstitial that has been shown cannot be shown again.
                    AdRequest adRequest=new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                    // The qualified HappyMe.super is needed because a plain super inside this
                    // anonymous AdListener would refer to AdListener. It runs the activity's
                    // normal back handling only after the ad is dismissed.
                    HappyMe.super.onBackPressed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A failed load only calls through. isLoaded then stays false, so a later back
                    // press takes the else branch and leaves at once.
                    super.onAdFailedToLoad(i);
                }
            });
            // If the ad is still loading or failed to load, the user leaves immediately without
            // seeing an ad.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                super.onBackPressed();
            }

        }


    }
