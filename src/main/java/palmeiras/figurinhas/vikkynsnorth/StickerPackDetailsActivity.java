/*
 * Shows one sticker pack as a grid of previews with a banner ad, a navigation drawer, a share menu
 * item and buttons that either act at once or go through an ad pause screen. The pack arrives as a
 * parcelable intent extra and is copied into static fields, which onCreate and onResume both
 * refresh from the intent. Taps on the add button, the share item and enableStickerPack check
 * StickerUtils.getMinutes of the stored entry time. At 2 or more they record a code in
 * pendingAction and open the pause screen; below that they act directly. On resume, onResume runs
 * the action matching the recorded code, restarts the session countdown and requests a fresh
 * interstitial, and PackCheckTask's completion swaps the loading indicator for the action area.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.ActionBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;

import app.core.BaseDrawerActivity;
import app.core.NavigationListener;
import app.core.PackDetailsClickListener;
import app.core.PrefsHelper;
import app.core.RateDialogFragment;
import app.core.SessionTimer;
import app.core.StickerPreviewAdapter;
import app.core.StickerUtils;
import app.network.ConnectionChecker;

import java.lang.ref.WeakReference;

/**
 * The sticker pack details page.
 */
public class StickerPackDetailsActivity extends BaseDrawerActivity implements View.OnClickListener {

    /**
     * These fields are static, so they are shared by every instance of this page. onClick and
     * onResume read this page's pack, which onResume sets back from its intent first.
     */
    public static StickerPack stickerPack;
    /**
     * Name of the current pack, copied from stickerPack.name in onCreate and onResume; onClick and
     * deferred code 8 compare it with a fixed pack name to pick the next screen.
     */
    public static String packName;
    // Action deferred until the activity resumes after the ad screen.
    public static String pendingAction;
    /**
     * Within this class it is only ever reset to an empty string, by onClick.
     */
    public static String pendingNote = "";

    public AdView adView;
    /**
     * Last interstitial delivered by loadInterstitial's callback, or null after a failed load;
     * showInterstitial treats null as no ad ready.
     */
    public InterstitialAd interstitialAd;

    public Button addButton;
    public RecyclerView stickerList;
    public View actionView;
    public View loadingView;
    public View scrollTopView;
    /**
     * Pack check started by each onResume and cancelled in onPause, so its result is not delivered
     * once the page has paused.
     */
    public PackCheckTask checkTask;
    public GridLayoutManager gridLayoutManager;
    /**
     * Current grid span count; it starts at 0, so the first layout pass that yields a nonzero
     * count always applies it.
     */
    public int columnCount;
    public StickerPreviewAdapter adapter;

    public ProgressBar progressBar;

    public FrameLayout adContainer;

    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * Adds this pack through the external enable-sticker-pack intent, passing the pack identifier,
     * this app's provider authority and the pack name. When the minutes check reaches 2 it instead
     * stores code 7, which onResume replays with the same intent after the pause screen. Request
     * code 200 is the one onActivityResult checks.
     */
    public final void enableStickerPack() {
        if (StickerUtils.getMinutes(PrefsHelper.getInstance(getApplicationContext()).getEntryTime()) >= 2L) {
            pendingAction = "7";
            showInterstitial();
        } else {
            pendingAction = "";

            Intent intent = new Intent();
            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
            intent.putExtra("sticker_pack_id", stickerPack.identifier);
            intent.putExtra("sticker_pack_authority", "palmeiras.figurinhas.vikkynsnorth.stickercontentprovider");
            intent.putExtra("sticker_pack_name", packName);
            try {
                startActivityForResult(intent, 200);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
            }
            // A new interstitial is requested after each direct action, so one may be loaded for
            // the next timed tap.
            loadInterstitial();
        }
    }
    public void showInterstitial() {
        Log.e("StickerPackDetails", "Chamando AD...");
        // The window is made untouchable before the pause screen starts, so taps cannot reach this
        // page meanwhile. onResume clears the flag. With no loaded ad nothing is started, and the
        // pending code is cleared, so no later onResume runs it, and a new ad is requested.
        if (interstitialAd != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(new Intent(getApplicationContext(), Splash_Pausa.class));
        } else {
            Log.e("StickerPackDetails", "interstitial NULL");
            pendingAction = "";
            loadInterstitial();
        }
    }

    /**
     * Requests an interstitial asynchronously; the field changes only when a callback fires, so a
     * showInterstitial call right after this still sees the previous value or null.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(),getString(R.string.adMob_Interstitial_Unit_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(ad);
                interstitialAd = ad;
            }
        });
    }

    /**
     * Called from PackCheckTask.onPostExecute once the check finishes, replacing the loading
     * indicator with the action area.
     */
    public final void showActionView() {
        actionView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Fits as many columns as whole sticker cells fit across the list, by integer division of the
     * list width by the cell size. For example a 1080 px wide list with a 300 px cell gives 1080 /
     * 300 = 3 columns. Since this runs on every layout pass, the span and adapter are only touched
     * when the count changes.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int i = stickerList.getWidth()
                    / stickerList.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
            if (columnCount != i) {
                gridLayoutManager.setSpanCount(i);
                columnCount = i;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Shows the scroll-to-top view once the list has scrolled away from its top; at offset 0 it
     * becomes INVISIBLE, which keeps its layout space.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            updateScrollTopView(recyclerView);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateScrollTopView(recyclerView);
        }

        public final void updateScrollTopView(RecyclerView recyclerView) {
            boolean showButton = recyclerView.computeVerticalScrollOffset() > 0;
            if (scrollTopView != null) {
                scrollTopView.setVisibility(showButton ? View.VISIBLE : View.INVISIBLE);
            }
        }
    };

    /**
     * Only the enable-pack result (request code 200) is examined; a cancelled result carrying a
     * validation_error extra has its message logged, and nothing else changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_CANCELED && data != null) {
            String message = data.getStringExtra("validation_error");
            if (message != null) {
                Log.e("StickerPackDetails", "Validation failed:" + message);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Handles the add button registered in onCreate. Below the 2-minute mark it opens the pack's
     * viewer straight away: MostrarGif for the pack named 01 - Animadas do Palmeiras, MostrarFig
     * for any other pack. At or past it, code 8 is stored so onResume opens the same screen after
     * the pause screen.
     */
    @Override
    public void onClick(View v) {
        pendingNote = "";

        if (StickerUtils.getMinutes(PrefsHelper.getInstance(getApplicationContext()).getEntryTime()) >= 2L) {
            pendingAction = "8";
            showInterstitial();
        } else {
            pendingAction = "";
            if (packName.equals("01 - Animadas do Palmeiras")) {
                Log.e("StickerPackDetails", "MostrarGif (04 - 798");
                startActivity(new Intent(this, MostrarGif.class));
            } else {
                Log.e("StickerPackDetails", "MostrarFig (Todas - 802)");
                startActivity(new Intent(this, MostrarFig.class));
            }
            AdRequest adRequest = new AdRequest.Builder().build();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the page: banner, interstitial preload, rating prompt, sticker grid, action bar and
     * drawer. The pack must be in the sticker_pack extra, since packName and the adapter are read
     * from it here.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.sticker_pack_details);
        Log.e("StickerPackDetails", ">>>>>>>> E N T R E I <<<<<<");

        adContainer = findViewById(R.id.adContainer);

        // A banner is attached at once, then replaced inside the posted Runnable below once the
        // container has been laid out and its width can be measured.
        adView = new com.google.android.gms.ads.AdView(StickerPackDetailsActivity.this);
        adView.setAdUnitId(getString(R.string.adMob_Banner_Unit_ID));
        adContainer.addView(adView);
        // Posting defers sizing until after layout, so getWidth has a real value; if it is still 0
        // the screen width in pixels is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adView = new com.google.android.gms.ads.AdView(StickerPackDetailsActivity.this);

                adView.setAdUnitId(getString(R.string.adMob_Banner_Unit_ID));
                adContainer.removeAllViews();
                adContainer.addView(adView);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // The pixel width is turned into dp, then capped: over 300 dp becomes 270 dp,
                // anything else loses 30 dp. For example 1080 px at density 2.625 gives 411 dp and
                // so 270, while 720 px at density 2.5 gives 288 dp and so 258.
                int adWidth = (int) (adWidthPixels / density);
                if (adWidth > 300) {
                    adWidth = 270;
                } else {
                    adWidth = adWidth - 30;
                }

                // The ads SDK picks the banner height for this width in portrait.
                AdSize adSize = AdSize.getPortraitInlineAdaptiveBannerAdSize(StickerPackDetailsActivity.this, adWidth);
                adView.setAdSize(adSize);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        });

        // An interstitial is requested early so one may already be loaded when a timed action
        // needs it.
        loadInterstitial();

        progressBar = findViewById(R.id.progress_bar);

        getSupportFragmentManager();
        // The rating prompt is shown on each visit until the fragment's rate or neutral button
        // stores DISABLED as true in APP_RATER. Its negative button leaves the flag unset. A
        // recreated page gets the showing prompt back from the fragment manager, so only a fresh
        // create adds one.
        if (savedInstanceState == null && !getSharedPreferences("APP_RATER", RateDialogFragment.PRIVATE_MODE).getBoolean("DISABLED", false)) {
            new RateDialogFragment().show(getSupportFragmentManager(), "RateDialogFragment");
        }

        // Add button clicks go to this activity's onClick.
        addButton = findViewById(R.id.add_button_on_details);
        addButton.setOnClickListener(this);

        // show_up_button defaults to false and picks which title is set first below.
        boolean showUpButton = getIntent().getBooleanExtra("show_up_button", false);
        stickerPack = getIntent().getParcelableExtra("sticker_pack");

        SimpleDraweeView trayImageView = findViewById(R.id.sticker_pack_tray_icon);
        actionView = findViewById(R.id.action_area);
        loadingView = findViewById(R.id.loading_indicator);
        // The grid starts with one column; layoutListener sets the real count after layout.
        gridLayoutManager = new GridLayoutManager(this, 1);
        stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(gridLayoutManager);
        stickerList.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        stickerList.addOnScrollListener(scrollListener);
        scrollTopView = findViewById(R.id.scroll_top);

        // adapter is null on a new instance, so the grid adapter is built here from the
        // placeholder drawable, cell size, padding, the pack and the tray icon view.
        if (adapter == null) {
            int drawableResId = R.drawable.sticker_placeholder;
            adapter = new StickerPreviewAdapter(this, getLayoutInflater(), drawableResId, getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size), getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding), stickerPack, trayImageView);
            stickerList.setAdapter(adapter);
        }

        packName = stickerPack.name;
        // Taps on the action area go to PackDetailsClickListener, not to onClick.
        actionView.setOnClickListener(new PackDetailsClickListener(this));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showUpButton);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(actionBar.getThemedContext().getString(showUpButton ? R.string.title_activity_best_stickers : R.string.title_activity_my_stickers));
        }

        // Home-as-up is turned on after the extra-based setting, as the home item opens the drawer
        // through drawerToggle in onOptionsItemSelected.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title ends up as the app name, rendered white through an HTML font tag.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>"+getString(R.string.app_name)+"</font>"));

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the action bar home icon; onPostCreate,
        // onConfigurationChanged and onOptionsItemSelected each forward to it.
        drawerToggle = new ActionBarDrawerToggle(
            this,                    /* Trata a comunicação entre o corpo do layout, o objeto Toggle, e os icones quando o drawer é arrastado */
            drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_open
        );
        drawerLayout.setDrawerListener(drawerToggle);

        navigationView = findViewById(R.id.navigation);
        navigationView.setNavigationItemSelectedListener(new NavigationListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The banner is destroyed before the superclass teardown, matching the pause and resume calls
     * in onPause and onResume.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The home item only toggles the drawer. The share item either shares the app link now or, at
     * or past the 2-minute mark, stores code 6 for onResume. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            drawerToggle.onOptionsItemSelected(item);
            return true;
        } else if (item.getItemId() == R.id.action_compartilhe) {
            if (StickerUtils.getMinutes(PrefsHelper.getInstance(getApplicationContext()).getEntryTime()) >= 2L) {
                pendingAction = "6";
                showInterstitial();
            } else {
                pendingAction = "";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String loja = getString(R.string.link_app_WhatsApp);
                String mensagem = getString(R.string.mostra_para_amigos);
                // The shared text is the promo message followed directly by the store link, with
                // no separator added.
                mensagem = mensagem + loja;
                sendIntent.setType("text/plain");
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, mensagem);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.compartilhe_com_amigos)));
                loadInterstitial();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Once the pack check is cancelled here its onPostExecute does not run; the next onResume
     * starts a new check.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        if (checkTask != null && !checkTask.isCancelled()) {
            checkTask.cancel(true);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState matches the toggle icon to the drawer's restored open or closed state, which
        // is only settled after onCreate.
        drawerToggle.syncState();
    }

    /**
     * Refreshes the pack, starts a new pack check, makes the window touchable again and hides the
     * progress bar. Then it runs at most one deferred action: each branch clears pendingAction
     * first, so the later branches and later resumes skip it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

        // Another details page may have replaced the shared pack since this one was shown.
        stickerPack = getIntent().getParcelableExtra("sticker_pack");
        packName = stickerPack.name;

        final StickerPackDetailsActivity stickerPackDetailsActivity = this;

        // A new task is built per resume because an AsyncTask can be executed only once.
        checkTask = new PackCheckTask(stickerPackDetailsActivity);
        checkTask.execute(stickerPack);

        // Cleared on every resume, whether or not the pause screen was shown; clearing an unset
        // flag has no effect.
        StickerPackDetailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
        }

        // pendingAction is null until a code is first stored, hence the null check. This class
        // stores codes 6, 7 and 8 itself; codes 1 to 5 are handled here too.
        if (pendingAction != null) {
            if (pendingAction.equals("1")) {
                pendingAction = "";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String loja = getString(R.string.link_app_WhatsApp);
                String mensagem = getString(R.string.mostra_para_amigos);
                mensagem = mensagem + loja;
                sendIntent.setType("text/plain");
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, mensagem);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.compartilhe_com_amigos)));

                // Each branch then reloads the countdown length from PrefsHelper.getTimer, starts
                // SessionTimer's countdown with it, writes NAO under ZYMOSTRAR and requests a new
                // interstitial.
                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                Log.e("StickerPackDetails", "*** C O M E Ç A N D O *** C O M = " + SessionTimer.ticks / 1000);
                SessionTimer.startCountdown(SessionTimer.ticks);
                PrefsHelper.getInstance(getApplicationContext()).prefs.edit().putString("ZYMOSTRAR", "NAO").apply();
                loadInterstitial();
            }
            if (pendingAction.equals("2")) {
                pendingAction = "";
                // Opens the store page for this app's package; if no app handles the market
                // scheme, the web address of the same page is opened instead.
                Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                Log.e("StickerPackDetails", "*** C O M E Ç A N D O *** C O M = " + SessionTimer.ticks / 1000);
                SessionTimer.startCountdown(SessionTimer.ticks);
                PrefsHelper.getInstance(getApplicationContext()).prefs.edit().putString("ZYMOSTRAR", "NAO").apply();
                loadInterstitial();
            }
            if (pendingAction.equals("3")) {
                pendingAction = "";
                startActivity(new Intent(this, Mais_Apps.class));
                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                Log.e("StickerPackDetails", "*** C O M E Ç A N D O *** C O M = " + SessionTimer.ticks / 1000);
                SessionTimer.startCountdown(SessionTimer.ticks);
                PrefsHelper.getInstance(getApplicationContext()).prefs.edit().putString("ZYMOSTRAR", "NAO").apply();
                loadInterstitial();
            }
            if (pendingAction.equals("4")) {
                pendingAction = "";
                // Builds an email chooser to the configured address; with no email app a short
                // toast is shown instead.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.newappsubject));
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.newapptext));

                try {
                    startActivity(Intent.createChooser(intent, getText(R.string.send_to)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, getString(R.string.sem_cliente_email), Toast.LENGTH_SHORT).show();
                }

                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                Log.e("StickerPackDetails", "*** C O M E Ç A N D O *** C O M = " + SessionTimer.ticks / 1000);
                SessionTimer.startCountdown(SessionTimer.ticks);
                PrefsHelper.getInstance(getApplicationContext()).prefs.edit().putString("ZYMOSTRAR", "NAO").apply();
                loadInterstitial();
            }
            if (pendingAction.equals("5")) {
                pendingAction = "";
                startActivity(new Intent(this, My_PPrivacy.class));
                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                Log.e("StickerPackDetails", "*** C O M E Ç A N D O *** C O M = " + SessionTimer.ticks / 1000);
                SessionTimer.startCountdown(SessionTimer.ticks);
                PrefsHelper.getInstance(getApplicationContext()).prefs.edit().putString("ZYMOSTRAR", "NAO").apply();
                loadInterstitial();
            }
            if (pendingAction.equals("6")) {
                pendingAction = "";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String loja = getString(R.string.link_app_WhatsApp);
                String mensagem = getString(R.string.mostra_para_amigos);
                mensagem = mensagem + loja;
                sendIntent.setType("text/plain");
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, mensagem);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.compartilhe_com_amigos)));

                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                Log.e("StickerPackDetails", "*** C O M E Ç A N D O *** C O M = " + SessionTimer.ticks / 1000);
                SessionTimer.startCountdown(SessionTimer.ticks);
                PrefsHelper.getInstance(getApplicationContext()).prefs.edit().putString("ZYMOSTRAR", "NAO").apply();
                loadInterstitial();
            }
            // Replays enableStickerPack's direct path with the same extras and request code 200,
            // so onActivityResult handles it the same way.
            if (pendingAction.equals("7")) {
                pendingAction = "";
                Intent intent = new Intent();
                intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                intent.putExtra("sticker_pack_id", stickerPack.identifier);
                intent.putExtra("sticker_pack_authority", "palmeiras.figurinhas.vikkynsnorth.stickercontentprovider");
                intent.putExtra("sticker_pack_name", packName);
                // In this deferred path, as in the direct path in enableStickerPack, a missing
                // WhatsApp shows a toast.
                try {
                    startActivityForResult(intent, 200);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
                }
                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                Log.e("StickerPackDetails", "*** C O M E Ç A N D O *** C O M = " + SessionTimer.ticks / 1000);
                SessionTimer.startCountdown(SessionTimer.ticks);
                PrefsHelper.getInstance(getApplicationContext()).prefs.edit().putString("ZYMOSTRAR", "NAO").apply();
                loadInterstitial();
            }
            // Replays onClick's direct path, choosing the viewer from packName as refreshed above
            // from the intent.
            if (pendingAction.equals("8")) {
                pendingAction = "";
                if (packName.equals("01 - Animadas do Palmeiras")) {
                    Log.e("StickerPackDetails", "MostrarGif (04 - 1064");
                    startActivity(new Intent(this, MostrarGif.class));
                } else {
                    Log.e("StickerPackDetails", "MostrarFig (Todas - 1068)");
                    startActivity(new Intent(this, MostrarFig.class));
                }
                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                Log.e("StickerPackDetails", "*** C O M E Ç A N D O *** C O M = " + SessionTimer.ticks / 1000);
                SessionTimer.startCountdown(SessionTimer.ticks);
                PrefsHelper.getInstance(getApplicationContext()).prefs.edit().putString("ZYMOSTRAR", "NAO").apply();
                loadInterstitial();
            }
        }

        AdRequest adRequest = new AdRequest.Builder().build();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Static nested task that holds the activity through a WeakReference, so the background check
     * does not keep a finished activity in memory.
     */
    public static class PackCheckTask extends AsyncTask<StickerPack, Void, Boolean> {

        public final WeakReference<StickerPackDetailsActivity> activityWeakReference;

        public PackCheckTask(StickerPackDetailsActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public Boolean doInBackground(StickerPack... stickerPack) {
            StickerPackDetailsActivity activity = activityWeakReference.get();
            if (activity == null) {
                return false;
            }
            String identifier = stickerPack[0].identifier;
            return ConnectionChecker.isPackAdded(activity, identifier);
        }

        @Override
        public void onPostExecute(Boolean isPackInWhatsApp) {
            StickerPackDetailsActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.showActionView();
            }
        }
    }
}
