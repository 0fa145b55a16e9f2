/*
 * Shows the sticker packs handed over in the launching intent's "sticker_pack_list" extra in a
 * vertical RecyclerView, together with a banner ad sized to its container, a preloaded
 * interstitial and a navigation drawer. onCreate builds the views, then looks up the latest
 * version with a 3 second limit and may show an update dialog that only its buttons can close.
 * Each onResume starts an ImageLoadTask that refreshes each pack's available flag and then rebinds
 * the adapter. Deferred steps go through pendingAction: a code is stored, showInterstitialAd opens
 * Splash_Pausa with touches blocked, and the next onResume unblocks the window and runs the stored
 * step once.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseDrawerActivity;
import app.core.MainMenuListener;
import app.core.NoOpClickListener;
import app.core.PackListLayoutListener;
import app.core.PrefsHelper;
import app.core.RateClickListener;
import app.core.SessionTimer;
import app.core.StickerPackListAdapter;
import app.core.StickerUtils;
import app.core.VersionChecker;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;

import app.helpers.IntentHelper;

import app.network.ConnectionChecker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The pack list activity.
 */
public class StickerPackListActivity extends BaseDrawerActivity
{
    public static final int defaultCode = 0;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    /**
     * True for 4 seconds after a first Back press; a second press inside that window closes the
     * screen, otherwise the Runnable posted in onBackPressed resets it.
     */
    public boolean exitPending = false;
    /**
     * Set to "" before the version lookup in onCreate, to the lookup result on success and to null
     * on timeout; null suppresses the update dialog.
     */
    public String latestVersion;
    /**
     * versionName of this installed package, compared with latestVersion by exact string equality.
     */
    public String currentVersion;

    public ProgressBar progressBar;
    /**
     * Recreated and started in every onResume.
     */
    public ImageLoadTask loadTask;
    public StickerPackListAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Code of the step that the next onResume runs: "1" to "6" each select one branch there, and
     * "" or null mean nothing is pending. A branch resets it to "" before acting, so a stored step
     * runs at most once.
     */
    public String pendingAction;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * Read from the intent extra in onCreate; the same list is given to the adapter and to each
     * ImageLoadTask.
     */
    public ArrayList<StickerPack> stickerPacks;

    static {
        // Forces the application class to be loaded.
        MAplication application = MAplication.instance;
    }

    /**
     * Fills each pack's available flag off the main thread by asking ConnectionChecker about its
     * identifier, then has the adapter rebind on the main thread. The activity is held through a
     * WeakReference so a running task does not keep a finished activity in memory; once it is
     * gone, doInBackground returns the packs untouched and onPostExecute does nothing.
     */
    public static class ImageLoadTask extends AsyncTask<List<StickerPack>, Void, List<StickerPack>>
    {
        public final WeakReference<StickerPackListActivity> activityRef;

        public ImageLoadTask(StickerPackListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @SafeVarargs
        @Override
        protected final  List<StickerPack> doInBackground(List<StickerPack>... params) {
            // Only the first argument is read; onResume passes exactly one list.
            List<StickerPack> packs = params[0];

            StickerPackListActivity activity = activityRef.get();
            if (activity != null) {
                for (StickerPack p : packs) {
                    // Sets the flag on the pack objects themselves, and the list returned is the
                    // same one that was passed in.
                    p.available = ConnectionChecker.isAvailable(activity, p.identifier);
                }
            }
            return packs;
        }

        @Override
        protected void onPostExecute(List<StickerPack> packs) {
            StickerPackListActivity activity = activityRef.get();
            if (activity != null) {
                // Runs on the main thread, where adapter calls are allowed; the result list itself
                // is not used beyond triggering this rebind.
                activity.adapter.notifyDataSetChanged();
            }
        }
    } // end class ImageLoadTask


    /**
     * The request is asynchronous: interstitialAd keeps its old value until a callback fires, then
     * holds the new ad on success or null on failure, and showInterstitialAd reads that value to
     * choose its branch.
     */
    public void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), getString(R.string.ZR_interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                interstitialAd = ad;
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for request code 200 that carries data is inspected; its
        // "validation_error" extra, when present, is logged and nothing else changes.
        if (requestCode == 200 && resultCode == Activity.RESULT_CANCELED && data != null) {
            String reason = data.getStringExtra("validation_error");
            if (reason != null) {
                Log.e("StickerPackListActivity", "Validation failed:" + reason);
            }
        }
    }


    @Override
    public void onBackPressed()
    {
        if (exitPending)
        {
            super.onBackPressed();
            finish();
            return;
        }

        // The first press only arms the exit: the toast is shown and the delayed Runnable below
        // disarms it after 4 * 1000 ms, so the second press must come inside that window.
        exitPending = true;

        Toast.makeText(this, getString(R.string.restart_app), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                exitPending=false;
            }
        }, 4 * 1000);
    }


    @Override
    public void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
        // Keeps the drawer toggle's indicator in step with the new configuration; drawerToggle is
        // created in onCreate.
        drawerToggle.onConfigurationChanged(config);
    }


    @Override
    public void onCreate(Bundle saveInstBundle)
    {
        super.onCreate(saveInstBundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.sticker_pack_list_activity);

        adContainer = findViewById(R.id.adContainer);
        // A first AdView is attached at once; the posted block below replaces it after the
        // container has been laid out.
        adView = new AdView(StickerPackListActivity.this);
        adView.setAdUnitId(getString(R.string.ZZadMobBannerID));
        adContainer.addView(adView);

        // Posted so it runs after layout, when adContainer.getWidth() reports a measured width.
        // The adView field is overwritten with this second view, so onPause, onResume and
        // onDestroy act on it.
        adContainer.post(() -> {
            adView = new AdView(StickerPackListActivity.this);
            adView.setAdUnitId(getString(R.string.ZZadMobBannerID));
            adContainer.removeAllViews();
            adContainer.addView(adView);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;
            float adWidthPixels = adContainer.getWidth();

            // The width can still be 0 if the container was not measured; the full screen width in
            // pixels is used instead.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // Pixels to dp, then kept narrower than the container: above 300 dp it becomes 270,
            // otherwise 30 dp less. Example: 1080 px at density 3.0 is 360 dp, giving 270; 720 px
            // at density 2.5 is 288 dp, giving 258.
            int adWidth = (int) (adWidthPixels / density);
            if (adWidth > 300)
                adWidth = 270;
            else
                adWidth = adWidth - 30;

            // With an inline adaptive size, the ad library picks the banner height for the given
            // dp width.
            AdSize adSize = AdSize.getPortraitInlineAdaptiveBannerAdSize(StickerPackListActivity.this, adWidth);
            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        });

        // Started now so that an ad can be ready by the time a deferred action calls
        // showInterstitialAd.
        loadInterstitialAd();

        recyclerView = findViewById(R.id.sticker_pack_list);
        // The launching intent must supply this list; it is used by the adapter here and by the
        // load task in every onResume.
        stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");

        adapter = new StickerPackListAdapter(stickerPacks);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(layoutManager);
        // PackListLayoutListener is given this activity and registered for the list's global
        // layout events.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new PackListLayoutListener(this));

        progressBar = findViewById(R.id.progress_bar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        // The title is wrapped in a font tag so that Html.fromHtml returns it with white text
        // spans.
        Spanned txtTitle = Html.fromHtml("<font color='#ffffff'>" + getString(R.string.title_activity_sticker_pack_list) + "</font>");
        actionBar.setTitle(txtTitle);

        drawerLayout = findViewById(R.id.drawer_layout);
        // Registered as the drawer listener so the icon follows drawer slides; onPostCreate syncs
        // its starting state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_open);
        drawerLayout.setDrawerListener(drawerToggle);
        latestVersion = "";

        PackageManager pm = getPackageManager();
        PackageInfo pInfo = null;

        try
        {
            // Flag 0 requests only basic package data, which already includes versionName.
            pInfo = pm.getPackageInfo(getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        currentVersion = pInfo.versionName;
        Log.e("StickerPackListActivity", "=====>>>> Current version = " + currentVersion);

        try
        {
            VersionChecker versionChecker = new VersionChecker();
            // get() waits 3 s at most for VersionChecker, so a stalled store page cannot hold
            // this screen longer. On InterruptedException or
            // ExecutionException, latestVersion keeps its earlier value.
            latestVersion = versionChecker.execute().get(3, TimeUnit.SECONDS);
            Log.e("StickerPackListActivity", "=====>>>> Latest version = " + latestVersion);
        }
        catch (InterruptedException | ExecutionException e)
        {
            e.printStackTrace();
        }
        catch (TimeoutException e)
        {
            // No answer in time: as with no answer at all, no dialog.
            latestVersion = null;
        }

        // Shown only when latestVersion is non-null and differs from currentVersion as a string;
        // for example "1.2" against "1.2.0" counts as a difference.
        if ((latestVersion != null) && (!currentVersion.equals(latestVersion)))
        {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.title_activity_sticker_pack_list));
            builder.setMessage(getString(R.string.new_version_available) + "\n\n" + "Versão Atual: " + currentVersion + "\nNova Versão: "+latestVersion);
            builder.setPositiveButton(getString(R.string.action_update), new RateClickListener(this));
            builder.setNegativeButton(getString(R.string.string_cancel), new app.core.NoOpClickListener(this));
            AlertDialog alert = builder.create();
            // Not cancelable, so Back or an outside tap leaves it open; only the two buttons close
            // it.
            alert.setCancelable(false);
            alert.show();

            // The buttons are read after show(), because AlertDialog creates them while showing;
            // the null checks skip any button that is absent.
            Button negButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button posButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);

            if(negButton!=null)
            {
            	negButton.setTextColor(getResources().getColor(R.color.vermelho)); 
            }
            if(posButton!=null)
            {
            	posButton.setTextColor(getResources().getColor(R.color.bluezy));
            }
        }

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new MainMenuListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Returning true makes the menu inflated from R.menu.main visible.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }


    @Override
    public void onDestroy()
    {
        // Releases the current banner, the one made in the posted layout block, before the
        // activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean flag = false;
        // Throws NullPointerException if this runs before onCreate has created drawerToggle.
        Objects.requireNonNull(drawerToggle);
        // The home button only toggles the drawer; the toggle's return value is ignored and the
        // event is reported as consumed.
        if (item != null && item.getItemId() == android.R.id.home) {
            drawerToggle.onOptionsItemSelected(item);
            flag = true;
        }

        if (flag)
            return true;
        else
        {
        	if (item.getItemId() == R.id.action_share)
        	{
        		// Sharing depends on the StickerUtils.getMinutes value for the stored entry time:
        		// at 2 or more the share is deferred behind the interstitial as action "6", below
        		// 2 it runs now. Example: a value of 5 goes through showInterstitialAd, while 1
        		// opens the chooser at once.
        		long minutes = StickerUtils.getMinutes(PrefsHelper.getInstance(getApplicationContext()).getEntryTime());

                if (minutes >= 2)
                {
                    pendingAction = "6";
                    showInterstitialAd();
                }
                else
                {
                    // Cleared so that no earlier pending code fires in the onResume that follows
                    // the return from the chooser.
                    pendingAction = "";

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String sAux = getString(R.string.outside_app_text) + getString(R.string.url_share_app);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_activity_sticker_pack_list));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.send_app)));

                    loadInterstitialAd();
                }

        		return true;
            }

            // Any other item is left to the base drawer activity.
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onPause()
    {
        // Pauses the banner while the screen is not in the foreground; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Synced after state restore so the toggle icon matches whether the drawer was left open
        // or closed.
        drawerToggle.syncState();
    }


    @Override
    public void onResume()
    {
    	super.onResume();

    	if (adView != null) {
            adView.resume();
        }

        // Gives touch back after the pause screen that showInterstitialAd opened.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // A new task runs on every resume, so availability is checked again each time the user
        // comes back, including from Splash_Pausa and from the screens started below.
        loadTask = new ImageLoadTask(this);
        loadTask.execute(stickerPacks);

        // The progress bar is hidden on every return to this screen.
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.INVISIBLE);

    	// Null skips the whole dispatch, the final ad request included. Each branch sets
    	// pendingAction to "" before acting, so the later equals checks fail and at most one
    	// branch runs per resume; its launched screen pauses this activity, and the resume after
    	// that finds nothing pending.
    	if (pendingAction != null)
    	{
    		// Every branch ends with the same steps: SessionTimer.ticks is reloaded from the
    		// stored timer, logged through IntentHelper.appendAndLog and passed to startCountdown,
    		// "ZYMOSTRAR" is stored as "NAO" with apply(), which writes in the background, and a
    		// new interstitial is requested.
    		if (pendingAction.equals("1"))
    		{
    			pendingAction = "";

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String sAux = getString(R.string.outside_app_text) + getString(R.string.url_share_app);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_activity_sticker_pack_list));
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.send_app)));

                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                StringBuilder a = IntentHelper.startBuilder("*** C O M E Ç A N D O *** C O M = ");
                IntentHelper.appendAndLog(SessionTimer.ticks, 1000, a, "StickerPackListActivity");
                SessionTimer.startCountdown(SessionTimer.ticks);
                SharedPreferences.Editor editor = PrefsHelper.getInstance(getApplicationContext()).prefs.edit();
                editor.putString("ZYMOSTRAR", "NAO");
                editor.apply();

    			loadInterstitialAd();
    		}
    		
    		if (pendingAction.equals("2"))
    		{
    			pendingAction = "";

                // Opens the store listing for this app's own package through the market: scheme.
                Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", Uri.parse(IntentHelper.startBuilder("market://details?id=").append(getApplicationContext().getPackageName()).toString()), 1208483840);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app handles market: links, ActivityNotFoundException leads to the
                    // web listing for the same package id.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(IntentHelper.startBuilder("http://play.google.com/store/apps/details?id=").append(getApplicationContext().getPackageName()).toString())));
                }

                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                StringBuilder a = IntentHelper.startBuilder("*** C O M E Ç A N D O *** C O M = ");
                IntentHelper.appendAndLog(SessionTimer.ticks, 1000, a, "StickerPackListActivity");
                SessionTimer.startCountdown(SessionTimer.ticks);
                SharedPreferences.Editor editor = PrefsHelper.getInstance(getApplicationContext()).prefs.edit();
                editor.putString("ZYMOSTRAR", "NAO");
                editor.apply();

    			loadInterstitialAd();
    		}

    		if (pendingAction.equals("3"))
    		{
    			pendingAction = "";
    			startActivity(new Intent(StickerPackListActivity.this, Mais_Apps.class));

                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                StringBuilder a = IntentHelper.startBuilder("*** C O M E Ç A N D O *** C O M = ");
                IntentHelper.appendAndLog(SessionTimer.ticks, 1000, a, "StickerPackListActivity");
                SessionTimer.startCountdown(SessionTimer.ticks);
                SharedPreferences.Editor editor = PrefsHelper.getInstance(getApplicationContext()).prefs.edit();
                editor.putString("ZYMOSTRAR", "NAO");
                editor.apply();

                loadInterstitialAd();
    		}

    		if (pendingAction.equals("4"))
			{
    			pendingAction = "";

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type offers the chooser apps that handle mail; address,
                // subject and body all come from string resources.
                sendIntent.setType("message/rfc822");
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.url_mobifone_email)});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_subject));
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.send_text));
    			
    			try
    			{
    				startActivity(Intent.createChooser(sendIntent, getText(R.string.send_email)));
    			}
    			catch (ActivityNotFoundException ex)
    			{
    				// Without such an app the user sees a toast, and the timer, preference and ad
    				// steps below still run.
    				Toast.makeText(StickerPackListActivity.this, getString(R.string.alert_no_email), Toast.LENGTH_SHORT).show();
    			}

                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                StringBuilder a = IntentHelper.startBuilder("*** C O M E Ç A N D O *** C O M = ");
                IntentHelper.appendAndLog(SessionTimer.ticks, 1000, a, "StickerPackListActivity");
                SessionTimer.startCountdown(SessionTimer.ticks);
                SharedPreferences.Editor editor = PrefsHelper.getInstance(getApplicationContext()).prefs.edit();
                editor.putString("ZYMOSTRAR", "NAO");
                editor.apply();

    			loadInterstitialAd();
    		}

    		if (pendingAction.equals("5"))
    		{
    			pendingAction = "";
    			startActivity(new Intent(StickerPackListActivity.this, My_PPrivacy.class));

                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                StringBuilder a = IntentHelper.startBuilder("*** C O M E Ç A N D O *** C O M = ");
                IntentHelper.appendAndLog(SessionTimer.ticks, 1000, a, "StickerPackListActivity");
                SessionTimer.startCountdown(SessionTimer.ticks);
                SharedPreferences.Editor editor = PrefsHelper.getInstance(getApplicationContext()).prefs.edit();
                editor.putString("ZYMOSTRAR", "NAO");
                editor.apply();

                loadInterstitialAd();
    		}

            // Code "6" is the share that onOptionsItemSelected deferred behind the interstitial;
            // it builds the same share intent as the direct path there.
            if (pendingAction.equals("6"))
            {
                pendingAction = "";

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String sAux = getString(R.string.outside_app_text) + getString(R.string.url_share_app);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_activity_sticker_pack_list));
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.send_app)));

                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                StringBuilder a = IntentHelper.startBuilder("*** C O M E Ç A N D O *** C O M = ");
                IntentHelper.appendAndLog(SessionTimer.ticks, 1000, a, "StickerPackListActivity");
                SessionTimer.startCountdown(SessionTimer.ticks);
                SharedPreferences.Editor editor = PrefsHelper.getInstance(getApplicationContext()).prefs.edit();
                editor.putString("ZYMOSTRAR", "NAO");
                editor.apply();

                loadInterstitialAd();
            }

            // Runs whenever pendingAction is non-null, whether or not one of the branches above
            // matched.
            loadInterstitialAd();
    	}
    }


    /**
     * Does not display the ad here. If one is loaded, it blocks touches on this window and opens
     * Splash_Pausa. If none is loaded, it clears pendingAction, so no later onResume runs it,
     * and requests a new ad.
     */
    public void showInterstitialAd()
    {
        Log.e("StickerPackListActivity", "Chamando AD...");

        // Only checks that an ad has loaded; this method neither shows the ad object nor clears
        // it.
        if (interstitialAd != null)
        {
            Intent splash;

            // FLAG_NOT_TOUCHABLE is set here and cleared in onResume.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Leaving Splash_Pausa resumes this activity, where the touch flag is cleared and the
            // stored pendingAction runs.
            splash = new Intent(getApplicationContext(), Splash_Pausa.class);
            startActivity(splash);
        }
        else
        {
            Log.e("StickerPackListActivity", "interstitial NULL");
            pendingAction = "";
            loadInterstitialAd();
        }
    }


}
