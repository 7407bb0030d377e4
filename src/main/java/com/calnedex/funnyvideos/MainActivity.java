/*
 * Runs the main screen: a toolbar with a side drawer of channel titles and a container that
 * receives VideoListFragment, FavoriteFragment or WebFragment. onCreate branches on
 * AppState.lastMessage: when it equals "true" ignoring case it builds AppState.searchUrl and
 * starts FetchMainTask, otherwise it shows WebFragment. initView builds the drawer from
 * AppState.videoList and opens entry 0, and openVideo copies the chosen entry's id and channel
 * title into AppState before showing VideoListFragment. The options menu covers favorites, the
 * store page, sharing and an email draft.
 */
package com.calnedex.funnyvideos;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.e;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnedex.funnyvideos.config.ApiUrls;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.adapter.DrawerAdapter;
import com.calnedex.funnyvideos.fragment.FavoriteFragment;
import com.calnedex.funnyvideos.fragment.VideoListFragment;
import com.calnedex.funnyvideos.fragment.WebFragment;
import com.calnedex.funnyvideos.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends android.support.v7.a.ag {

    /**
     * Appended last to AppState.searchUrl; "date" is the only value assigned in this class.
     */
    String sortOrder = "date";
    /**
     * The fragment most recently handed to R.id.containerView; each menu or drawer choice replaces
     * it with a new instance.
     */
    public android.support.v4.b.v currentFragment = null;
    public TextView titleView;
    Button retryButton;
    public ImageView searchButton;
    DrawerLayout drawerLayout;
    ProgressDialog progressDialog;
    private Toolbar toolbar;
    private RelativeLayout mainLayout;
    private e drawerToggle;
    private ListView drawerList;
    private DrawerAdapter drawerAdapter;
    private List<CategoryItem> drawerItems;
    private MenuItem filterMenuItem;
    private com.google.firebase.a.a_2 mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mFirebaseAnalytics = com.google.firebase.a.a_2.a(this);

        drawerLayout = findViewById(R.id.drawer);

        mainLayout = findViewById(R.id.ll_Main);
        drawerList = findViewById(R.id.left_drawer);
        searchButton = findViewById(R.id.iv_search);

        toolbar = findViewById(R.id.toolbar);
        a(toolbar);

        titleView = toolbar.findViewById(R.id.tv_title);
        retryButton = findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(new RetryClickListener(this));
        // Runs after toolbar and drawerLayout are assigned, because DrawerToggle is built from
        // both.
        setupDrawer();


        // Both connectivity branches do the same work except the retry button: INVISIBLE online,
        // keeping its layout space, and VISIBLE offline, while FetchMainTask starts in either
        // case.
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            // AppState.lastMessage must be non-null here, or equalsIgnoreCase throws a
            // NullPointerException.
            if(AppState.lastMessage.equalsIgnoreCase("true")) {
                retryButton.setVisibility(View.INVISIBLE);
                // The URL is concatenated from AppState.videoId, AppState.searchApiKey and
                // sortOrder, so those must be set before this point.
                AppState.searchUrl = ApiUrls.searchUrlPrefix + AppState.videoId +
                        ApiUrls.videoTypeKeyParam + AppState.searchApiKey + ApiUrls.maxResultsParam + sortOrder;
                new FetchMainTask(this).execute();
            }else {
                currentFragment = new WebFragment();
                if (currentFragment != null) {

                    f().a().a(R.id.containerView, currentFragment).a();
                } else {
                    Toast.makeText(getApplicationContext(), "Something not right...", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if(AppState.lastMessage.equalsIgnoreCase("true")) {
                retryButton.setVisibility(View.VISIBLE);
                AppState.searchUrl = ApiUrls.searchUrlPrefix + AppState.videoId +
                        ApiUrls.videoTypeKeyParam + AppState.searchApiKey + ApiUrls.maxResultsParam + sortOrder;
                new FetchMainTask(this).execute();
            }else {
                currentFragment = new WebFragment();
                if (currentFragment != null) {

                    f().a().a(R.id.containerView, currentFragment).a();
                } else {
                    Toast.makeText(getApplicationContext(), "Something not right...", Toast.LENGTH_LONG).show();
                }
            }
        }
        // Registered after either branch, so search works whichever content was chosen.
        searchButton.setOnClickListener(new SearchClickListener(this));
    }

    final void initView() {
        Log.e("initview", "initview" + AppState.videoList.size());

        // Drawer width is 60% of the screen width, truncated; a 1080 px wide display gives 648 px.
        int w = (int) (getApplicationContext().getResources().getDisplayMetrics().widthPixels * 0.6);
        drawerList.getLayoutParams().width = w;
        drawerItems = new ArrayList<>();

        // With no videos the drawer gets no adapter and nothing is opened; only the toast and the
        // retry button appear.
        if (AppState.videoList.size() == 0) {
            Toast.makeText(MainActivity.this, "Internet not Connected", Toast.LENGTH_SHORT).show();
            retryButton.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < AppState.videoList.size(); i++) {
                // Drawer row i is built from AppState.videoList entry i, which lets openVideo use
                // the clicked row position as a list index.
                drawerItems.add(new CategoryItem(AppState.videoList.get(i).getChannelTitle()));
                Log.e("information", AppState.videoList.get(i).getChannelTitle());
            }
            Log.e("init", "init");
            drawerAdapter = new DrawerAdapter(this, R.layout.drawer_menu_layout, drawerItems);
            drawerList.setAdapter(drawerAdapter);
            drawerList.setOnItemClickListener(new DrawerItemClickListener(this));


            // Resolves the ActionBar height; the value is not used
            TypedArray actionBarAttrs = obtainStyledAttributes(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                    ? new int[]{android.R.attr.actionBarSize}
                    : new int[]{R.attr.actionBarSize});
            actionBarAttrs.getDimensionPixelSize(0, -1);
            actionBarAttrs.recycle();


            // Without extras entry 0 opens; with extras it opens only when "Page" equals "MyFav".
            // Extras lacking a "Page" string make page null, and the equals call then throws.
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                openVideo(0);
            } else {
                String page = extras.getString("Page");
                if (page.equals("MyFav")) {
                    openVideo(0);
                }
            }
        }
    }

    private void setupDrawer() {

        g().a("");
        // A transparent scrim leaves the content behind an open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        // The activity is passed in two arguments, and R.string.app_name serves as both string
        // resources.
        drawerToggle = new DrawerToggle(this, this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);

        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.a();

        // Enable ActionBar app icon to behave as action to toggle nav drawer
        g().b(true);
        g().a(true);
        g().a(R.drawable.ic_header_side_menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.submenu1:
                // Favorites open only when lastMessage is "true"; otherwise the item is still
                // reported as handled but nothing changes.
                if (AppState.lastMessage.equalsIgnoreCase("true")) {
                    Log.e("fav", "fav");
                    currentFragment = null;
                    currentFragment = new FavoriteFragment();
                    f().a().a(R.id.containerView, currentFragment).a();
                }
                break;
            case R.id.submenu2:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.storeUrl)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.storeUrl)));
                }
                break;
            case R.id.submenu3:
                shareApp();
                break;
            case R.id.submenu4: {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));

                String subject = getResources().getString(R.string.app_name);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                String emailId = "contact@support.example";
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});

                // The email app is started only if some activity resolves the mailto intent; the
                // drawerLayout.f(Gravity.START) call after it runs either way.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
                drawerLayout.f(Gravity.START);
            }
            break;
        }
        // Every selection, including unrecognised ids, is reported as consumed.
        return true;
    }

    /**
     * Builds a plain-text ACTION_SEND whose subject is AppState.appTitle and whose body holds
     * AppState.appName plus a store link formed from getPackageName().
     */
    private void shareApp() {
        Intent share = new android.content.Intent();
        share.setAction(android.content.Intent.ACTION_SEND);
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, AppState.appTitle);
        share.putExtra(android.content.Intent.EXTRA_TEXT, "Its awesome,Check out this app! " + "\n\n" + AppState.appName + "" +
                "\n\n Download it for free at " + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
        share.setType("text/plain");
        startActivity(share);
    }

    /**
     * position indexes AppState.videoList directly, so it must be within the list or get() throws
     * IndexOutOfBoundsException. AppState.resetState() runs before videoId and channelTitle are
     * written, so those two values are the ones the new VideoListFragment sees.
     */
    public void openVideo(int position) {
        // Show the video list for the selected drawer item
        searchButton.setVisibility(View.VISIBLE);
        Log.e("position", "" + position);
        AppState.resetState();
        AppState.videoId = AppState.videoList.get(position).getVideoId();
        AppState.channelTitle = AppState.videoList.get(position).getChannelTitle();
        currentFragment = new VideoListFragment();
        titleView.setText("Funny Video");
        if (filterMenuItem != null) {
            if (titleView.getText().equals("Draw Birds") || titleView.getText().equals("My Favorite"))
                filterMenuItem.setVisible(true);
            else if (titleView.getText().equals("More Videos"))
                filterMenuItem.setVisible(false);
        }

        if (currentFragment != null) {
            f().a().a(R.id.containerView, currentFragment)
                    .a();
        } else {
            Toast.makeText(getApplicationContext(),
                    "Something not right...", Toast.LENGTH_LONG)
                    .show();
        }
        // Highlight the selected item and close the drawer
        drawerList.setItemChecked(position, true);
        // Runs after the new fragment is handed over, so the drawer closes once the selection is
        // made.
        drawerLayout.f(Gravity.START);

    }

}
