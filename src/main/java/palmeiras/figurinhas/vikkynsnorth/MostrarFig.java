/*
 * Shows one sticker from the drawables a01 to a90 at full size, with an adaptive banner, an
 * interstitial request and previous and next arrows. onCreate picks the starting drawable from two
 * static values of StickerPackDetailsActivity: packName chooses a block of thirty and pendingNote
 * the offset inside it. The chosen name goes into imageName and then into currentSticker, which
 * the arrow listeners and delayed tasks reach through this activity's public fields. When an
 * interstitial has loaded, showInterstitial blocks touches and opens Splash_Pausa. On return,
 * onResume restores touch and, if pendingAction holds "1" or "2", posts StickerPrevTask or
 * NextStickerTask one second later and starts SessionTimer's countdown. Offline, onCreate only
 * shows a dialog whose OK button ends the process.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.core.NextStickerTask;
import app.core.PreviousStickerListener;
import app.core.PrefsHelper;
import app.core.SessionTimer;
import app.core.StickerNextClickListener;
import app.core.StickerPrevTask;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.network.ConnectionChecker;

/**
 * Activity locked to portrait whose public fields are the shared state for the app.core listeners
 * and tasks. PreviousStickerListener, StickerNextClickListener, StickerPrevTask and
 * NextStickerTask are each built with this instance.
 */
public class MostrarFig extends AppCompatActivity {
    /**
     * Header label that onCreate sets to the fixed text "Figurinhas", only on the online path.
     */
    public TextView titleText;
    /**
     * Shows StickerPackDetailsActivity.packName, the same value that selects the drawable block in
     * onCreate.
     */
    public TextView packNameText;
    /**
     * Zoomed sticker view. It is found only on the online path of onCreate, so it stays null while
     * the offline dialog is shown.
     */
    public ImageView stickerImage;
    /**
     * The same ImageView as stickerImage under the names the arrow helpers use: NextStickerTask,
     * PreviousStickerListener and StickerNextClickListener. Set once in onCreate.
     */
    public ImageView gridLayoutManager;
    /**
     * Another alias of stickerImage. All four image fields hold the one view, so a drawable set
     * through any of them is the one on screen.
     */
    public ImageView imageweb;
    public ImageView imageView;
    /**
     * onCreate binds this to the arrowkitswatcher view with a PreviousStickerListener. onResume
     * looks both arrow ids up again and enables the two views.
     */
    public ImageButton previousButton;
    public ImageButton nextButton;
    /**
     * Step to run on the next resume: "1" queues StickerPrevTask and "2" queues NextStickerTask.
     * onResume resets it to "" before posting, so one stored value runs at most once; null or any
     * other value queues nothing.
     */
    public String pendingAction;
    /**
     * Drawable name chosen in onCreate. It stays null when packName matches none of the three pack
     * names, or when pendingNote is neither "" nor "0" to "29".
     */
    public String imageName;
    /**
     * Drawable name of the sticker on screen, from "a01" to "a90". Set from imageName once in
     * onCreate; the arrow helpers and the queued steps read and write it from then on.
     */
    public String currentSticker;
    /**
     * Spinner shown while a queued step waits out its one-second delay. onResume hides it at the
     * start of every resume.
     */
    public ProgressBar progressBar;
    /**
     * The same ProgressBar as progressBar under the names NextStickerTask and StickerPrevTask use.
     */
    public ProgressBar scrollTopView;
    /**
     * Third name for progressBar, assigned in the same statement as scrollTopView.
     */
    public ProgressBar overlayView;
    /**
     * Banner currently inside bannerContainer. The runnable posted in onCreate replaces the first
     * instance, so pause, resume and destroy act on whichever banner the field holds at that
     * moment.
     */
    public AdView adView;
    /**
     * Most recent interstitial delivered by loadInterstitial, or null after a failed load.
     * showInterstitial only tests it for null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holder for the banner. Its measured width, converted to dp, sets the banner's requested
     * width.
     */
    public FrameLayout bannerContainer;

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Reads the application instance; the value is not used
        MAplication application = MAplication.instance;
    }

    /**
     * Static setter for currentSticker that returns the value it stored, so a caller can assign
     * the name and use it in one expression.
     */
    public static String setCurrentSticker(MostrarFig mostrarFig, String str) {
        mostrarFig.currentSticker = str;
        return str;
    }

    /**
     * Static read of currentSticker. It is null until onCreate copies imageName over, and still
     * null afterwards if no drawable matched.
     */
    public static String getCurrentSticker(MostrarFig mostrarFig) {
        return mostrarFig.currentSticker;
    }

    /**
     * Acts only once an interstitial has loaded: it makes the window ignore touches and starts
     * Splash_Pausa, and onResume clears that flag when the user comes back. With no loaded ad it
     * only logs, leaving the window touchable and starting nothing.
     */
    public void showInterstitial() {
        Log.e("MostrarFig", "Chamando AD...");
        if (this.interstitialAd != null) {
            // Block touches while the pause screen opens
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(new Intent(getApplicationContext(), Splash_Pausa.class));
            return;
        }
        Log.e("MostrarFig", "interstitial NULL");
    }

    /**
     * The ad path of PreviousStickerListener (pendingAction "1").
     */
    public void processDuplicate() {
        showInterstitial();
    }

    /**
     * The ad path of StickerNextClickListener (pendingAction "2").
     */
    public void loadAd() {
        showInterstitial();
    }

    /**
     * Requests a new interstitial after an arrow click.
     */
    public void refresh() {
        loadInterstitial();
    }

    /**
     * Requests an interstitial for the unit id in R.string.banner_codeINTERSTICIALfim and stores
     * the outcome in interstitialAd when the callback fires. The load is asynchronous, so the
     * field keeps its previous value until then. onCreate, every onResume and refresh each start a
     * new request.
     */
    public void loadInterstitial() {
        InterstitialAd.load(getApplicationContext(), getString(R.string.banner_codeINTERSTICIALfim), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load clears any earlier ad, so a later showInterstitial only logs
                // instead of opening the pause screen.
                MostrarFig.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                InterstitialAd interstitialAd2 = interstitialAd;
                super.onAdLoaded(interstitialAd2);
                // Stores the new ad in the activity field, replacing the one from any earlier
                // request.
                MostrarFig.this.interstitialAd = interstitialAd2;
            }
        });
    }

    /**
     * Builds the screen in a fixed order: layout and banner, then the interstitial request, title
     * and progress bar, and only then the connection check. The check leads either to the sticker
     * view with its arrows or to the exit dialog. The progress bar is bound before the check, so
     * onResume can use it on both paths.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Portrait is fixed, which matches the portrait inline adaptive banner size requested in
        // the runnable below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_mostrar);
        this.bannerContainer = (FrameLayout) findViewById(R.id.banner_containermostrar);
        // A first, unsized banner is added right away; the posted runnable removes it and adds a
        // sized one.
        AdView adView = new AdView(this);
        this.adView = adView;
        adView.setAdUnitId(getString(R.string.banner_code));
        this.bannerContainer.addView(this.adView);
        // post runs the block on a later pass of the main thread's message loop, normally after
        // the container has been laid out, so getWidth can return its real width. The zero case is
        // still handled below.
        this.bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                MostrarFig mostrarFig = MostrarFig.this;
                int defaultIndex = MostrarFig.DEFAULT_INDEX;
                mostrarFig.adView = new AdView(mostrarFig);
                mostrarFig.adView.setAdUnitId(mostrarFig.getString(R.string.banner_code));
                mostrarFig.bannerContainer.removeAllViews();
                mostrarFig.bannerContainer.addView(mostrarFig.adView);
                Display defaultDisplay = mostrarFig.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                // Converts pixels to dp. For example, a 1080 px wide container at density 2.75
                // gives 392.7 dp.
                float f = (float) displayMetrics.density;
                float width = ((float) mostrarFig.bannerContainer.getWidth()) / f;
                // A container that is not yet measured reports 0. The whole screen width is used
                // instead.
                if (width == 0.0f) {
                    width = ((float) displayMetrics.widthPixels) / f;
                }
                // Banner width in dp: capped at 270, otherwise 30 dp narrower than the space
                int adWidth = (int) width;
                // Tracing 392.7 dp: the int cast gives 392, which is above 300, so the banner asks
                // for 270 dp. A 290 dp container gets 260 dp. Widths from 271 to 300 dp give 241
                // to 270, so the request never exceeds 270.
                if (adWidth > 300) {
                    adWidth = 270;
                } else {
                    adWidth -= 30;
                }
                // The inline adaptive size keeps the computed width and leaves the banner height
                // to the ads SDK.
                AdSize portraitInlineAdaptiveBannerAdSize = AdSize.getPortraitInlineAdaptiveBannerAdSize(mostrarFig, adWidth);
                mostrarFig.adView.setAdSize(portraitInlineAdaptiveBannerAdSize);
                AdRequest build = new AdRequest.Builder().build();
                mostrarFig.adView.loadAd(build);
            }
        });
        // The first interstitial request starts here, before any arrow is wired, so an ad can load
        // while the sticker is being viewed.
        loadInterstitial();
        ActionBar actionBar = getSupportActionBar();
        // The title string is wrapped in a white font tag and passed through Html.fromHtml, so the
        // action bar shows it as white styled text.
        Spanned fromHtml = Html.fromHtml(d.a.a.a.a_2.w("<font color='#ffffff'>").append(getString(R.string.stickerviewstowatch)).append("</font>").toString());
        actionBar.setTitle(fromHtml);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // scrollTopView, overlayView and progressBar now all refer to the one bar, so showing or
        // hiding it under any name changes the same view.
        this.scrollTopView = this.overlayView = this.progressBar;
        // Showing the sticker and wiring the arrows happen only when ConnectionChecker reports a
        // connection; otherwise control skips to the dialog at the end.
        if (ConnectionChecker.isConnected(this)) {
            this.titleText = (TextView) findViewById(R.id.stickerpackname);
            this.packNameText = (TextView) findViewById(R.id.notspecified);
            this.titleText.setText("Figurinhas");
            this.packNameText.setText(StickerPackDetailsActivity.packName);
            this.stickerImage = (ImageView) findViewById(R.id.stickerzoom);
            this.gridLayoutManager = this.imageweb = this.imageView = this.stickerImage;
            // Each pack name selects a block of thirty drawables: "Figurinhas do Palmeiras" starts
            // at a01, the "2" pack at a31 and the "3" pack at a61. Any other name matches no
            // branch and leaves imageName null.
            if (StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras")) {
                // An empty pendingNote shows the block's first drawable, the same as an index of
                // "0".
                if (StickerPackDetailsActivity.pendingNote.equals("")) {
                    this.imageName = "a01";
                    this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a01));
                    Log.e(">>>>AQUI<<<<", "01 ");
                } else {
                    Log.e(">>>>AQUI<<<<", "02 ");
                    // pendingNote is a zero-based index written as text, and the drawable number
                    // is the block start plus the index, so "0" gives a01 and "29" gives a30. The
                    // ifs are independent, but a string can equal only one of them; a value
                    // outside "0" to "29" leaves imageName unchanged.
                    if (StickerPackDetailsActivity.pendingNote.equals("0")) {
                        this.imageName = "a01";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a01));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("1")) {
                        this.imageName = "a02";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a02));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("2")) {
                        this.imageName = "a03";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a03));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("3")) {
                        this.imageName = "a04";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a04));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("4")) {
                        this.imageName = "a05";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a05));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("5")) {
                        this.imageName = "a06";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a06));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("6")) {
                        this.imageName = "a07";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a07));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("7")) {
                        this.imageName = "a08";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a08));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("8")) {
                        this.imageName = "a09";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a09));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("9")) {
                        this.imageName = "a10";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a10));
                    }
                    // Two-digit indexes are compared as whole strings, so "10" maps to a11 and can
                    // never be mistaken for "1".
                    if (StickerPackDetailsActivity.pendingNote.equals("10")) {
                        this.imageName = "a11";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a11));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("11")) {
                        this.imageName = "a12";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a12));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("12")) {
                        this.imageName = "a13";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a13));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("13")) {
                        this.imageName = "a14";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a14));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("14")) {
                        this.imageName = "a15";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a15));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("15")) {
                        this.imageName = "a16";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a16));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("16")) {
                        this.imageName = "a17";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a17));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("17")) {
                        this.imageName = "a18";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a18));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("18")) {
                        this.imageName = "a19";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a19));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("19")) {
                        this.imageName = "a20";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a20));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("20")) {
                        this.imageName = "a21";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a21));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("21")) {
                        this.imageName = "a22";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a22));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("22")) {
                        this.imageName = "a23";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a23));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("23")) {
                        this.imageName = "a24";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a24));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("24")) {
                        this.imageName = "a25";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a25));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("25")) {
                        this.imageName = "a26";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a26));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("26")) {
                        this.imageName = "a27";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a27));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("27")) {
                        this.imageName = "a28";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a28));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("28")) {
                        this.imageName = "a29";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a29));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("29")) {
                        this.imageName = "a30";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a30));
                    }
                    // Logs the drawable name left in imageName after all thirty checks.
                    Log.e(">>>>AQUI<<<<", d.a.a.a.a_2.w("zimgmostrada = ").append(this.imageName).toString());
                }
            } else if (StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 2")) {
                // With no index, the second block opens on its first drawable, a31.
                if (StickerPackDetailsActivity.pendingNote.equals("")) {
                    this.imageName = "a31";
                    this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a31));
                    Log.e(">>>>AQUI<<<<", "01 ");
                } else {
                    Log.e(">>>>AQUI<<<<", "02 ");
                    if (StickerPackDetailsActivity.pendingNote.equals("0")) {
                        this.imageName = "a31";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a31));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("1")) {
                        this.imageName = "a32";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a32));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("2")) {
                        this.imageName = "a33";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a33));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("3")) {
                        this.imageName = "a34";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a34));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("4")) {
                        this.imageName = "a35";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a35));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("5")) {
                        this.imageName = "a36";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a36));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("6")) {
                        this.imageName = "a37";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a37));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("7")) {
                        this.imageName = "a38";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a38));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("8")) {
                        this.imageName = "a39";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a39));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("9")) {
                        this.imageName = "a40";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a40));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("10")) {
                        this.imageName = "a41";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a41));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("11")) {
                        this.imageName = "a42";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a42));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("12")) {
                        this.imageName = "a43";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a43));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("13")) {
                        this.imageName = "a44";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a44));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("14")) {
                        this.imageName = "a45";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a45));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("15")) {
                        this.imageName = "a46";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a46));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("16")) {
                        this.imageName = "a47";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a47));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("17")) {
                        this.imageName = "a48";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a48));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("18")) {
                        this.imageName = "a49";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a49));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("19")) {
                        this.imageName = "a50";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a50));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("20")) {
                        this.imageName = "a51";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a51));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("21")) {
                        this.imageName = "a52";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a52));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("22")) {
                        this.imageName = "a53";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a53));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("23")) {
                        this.imageName = "a54";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a54));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("24")) {
                        this.imageName = "a55";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a55));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("25")) {
                        this.imageName = "a56";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a56));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("26")) {
                        this.imageName = "a57";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a57));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("27")) {
                        this.imageName = "a58";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a58));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("28")) {
                        this.imageName = "a59";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a59));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("29")) {
                        this.imageName = "a60";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a60));
                    }
                    Log.e(">>>>AQUI<<<<", d.a.a.a.a_2.w("zimgmostrada = ").append(this.imageName).toString());
                }
            } else if (StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 3")) {
                if (StickerPackDetailsActivity.pendingNote.equals("")) {
                    this.imageName = "a61";
                    this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a61));
                    Log.e(">>>>AQUI<<<<", "01 ");
                } else {
                    Log.e(">>>>AQUI<<<<", "02 ");
                    if (StickerPackDetailsActivity.pendingNote.equals("0")) {
                        this.imageName = "a61";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a61));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("1")) {
                        this.imageName = "a62";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a62));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("2")) {
                        this.imageName = "a63";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a63));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("3")) {
                        this.imageName = "a64";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a64));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("4")) {
                        this.imageName = "a65";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a65));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("5")) {
                        this.imageName = "a66";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a66));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("6")) {
                        this.imageName = "a67";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a67));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("7")) {
                        this.imageName = "a68";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a68));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("8")) {
                        this.imageName = "a69";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a69));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("9")) {
                        this.imageName = "a70";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a70));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("10")) {
                        this.imageName = "a71";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a71));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("11")) {
                        this.imageName = "a72";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a72));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("12")) {
                        this.imageName = "a73";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a73));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("13")) {
                        this.imageName = "a74";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a74));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("14")) {
                        this.imageName = "a75";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a75));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("15")) {
                        this.imageName = "a76";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a76));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("16")) {
                        this.imageName = "a77";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a77));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("17")) {
                        this.imageName = "a78";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a78));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("18")) {
                        this.imageName = "a79";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a79));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("19")) {
                        this.imageName = "a80";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a80));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("20")) {
                        this.imageName = "a81";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a81));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("21")) {
                        this.imageName = "a82";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a82));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("22")) {
                        this.imageName = "a83";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a83));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("23")) {
                        this.imageName = "a84";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a84));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("24")) {
                        this.imageName = "a85";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a85));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("25")) {
                        this.imageName = "a86";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a86));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("26")) {
                        this.imageName = "a87";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a87));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("27")) {
                        this.imageName = "a88";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a88));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("28")) {
                        this.imageName = "a89";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a89));
                    }
                    if (StickerPackDetailsActivity.pendingNote.equals("29")) {
                        this.imageName = "a90";
                        this.stickerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.a90));
                    }
                    // Logs the third block's choice, in the same way as the other two blocks.
                    Log.e(">>>>AQUI<<<<", d.a.a.a.a_2.w("zimgmostrada = ").append(this.imageName).toString());
                }
            }
            // From here on the arrows and the queued steps move currentSticker.
            this.currentSticker = this.imageName;
            // Unlike onResume, which reverses them, these lookups pair nextButton with the
            // arrowdiswatcher view and previousButton with arrowkitswatcher.
            this.nextButton = (ImageButton) findViewById(R.id.arrowdiswatcher);
            this.previousButton = (ImageButton) findViewById(R.id.arrowkitswatcher);
            // Each listener gets this activity, so it works on currentSticker and the image fields
            // set up above.
            this.previousButton.setOnClickListener(new PreviousStickerListener(this));
            this.nextButton.setOnClickListener(new StickerNextClickListener(this));
            // The return keeps the online path from falling through to the offline dialog.
            return;
        }
        // Offline: show the message and close the app when confirmed
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = getString(R.string.offline_message);
        builder.setMessage(message);
        // Pressing OK dismisses the dialog and then ends the whole process with System.exit(0),
        // not just this activity.
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                System.exit(0);
            }
        };
        builder.setPositiveButton("OK", okListener);
        // The dialog offers only the OK button, and pressing it ends the process.
        builder.show();
    }

    /**
     * Releases the banner held in adView before the activity is torn down. The field is set on the
     * first lines of onCreate, and the null check guards any earlier case.
     */
    @Override
    public void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the current banner while the activity is out of view. onResume resumes it.
     */
    @Override
    public void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Runs after onCreate and again whenever the activity returns to the front, including after
     * Splash_Pausa closes. It resumes the banner, enables the arrows and restores touch, then runs
     * any step queued in pendingAction, and finally starts a new interstitial request.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
        // The arrow ids are looked up again here with nextButton and previousButton swapped
        // compared with onCreate, and both views are enabled.
        this.nextButton = (ImageButton) findViewById(R.id.arrowkitswatcher);
        this.previousButton = (ImageButton) findViewById(R.id.arrowdiswatcher);
        this.nextButton.setEnabled(true);
        this.previousButton.setEnabled(true);
        // Clears the no-touch flag that showInterstitial sets, so the screen responds again once
        // the pause screen is gone.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // INVISIBLE keeps the bar's layout space. The bar is hidden
        // on every resume and shown again below only if a queued step runs.
        if (this.progressBar.getVisibility() == View.VISIBLE) {
            this.progressBar.setVisibility(View.INVISIBLE);
        }
        // Only the value read here decides the "1" branch. pendingAction is emptied before the
        // task is posted, so a later resume cannot post the same step again.
        String str = this.pendingAction;
        if (str != null) {
            if (str.equals("1")) {
                this.pendingAction = "";
                this.progressBar.setVisibility(View.VISIBLE);
                // The Handler is created on the main thread in onResume, so StickerPrevTask runs
                // there after 1000 ms while the progress bar is visible.
                new Handler().postDelayed(new StickerPrevTask(this), 1000);
                // The countdown length is read from PrefsHelper's stored timer and kept in the
                // static SessionTimer.ticks, which startCountdown then receives.
                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                StringBuilder sb = new StringBuilder("*** C O M E \u00c7 A N D O *** C O M = ");
                d.a.a.a.a_2.B(SessionTimer.ticks, 1000, sb, "MostrarFig");
                SessionTimer.startCountdown(SessionTimer.ticks);
                d.a.a.a.a_2.G(PrefsHelper.getInstance(getApplicationContext()).prefs, "ZYMOSTRAR", "NAO");
            }
            // This test reads the field, not str. After the "1" branch the field is already "", so
            // at most one branch runs per resume.
            if (this.pendingAction.equals("2")) {
                this.pendingAction = "";
                this.progressBar.setVisibility(View.VISIBLE);
                // Same pattern as the "1" branch, but NextStickerTask is posted for the forward
                // direction after the same 1000 ms delay.
                new Handler().postDelayed(new NextStickerTask(this), 1000);
                SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                StringBuilder sb2 = new StringBuilder("*** C O M E \u00c7 A N D O *** C O M = ");
                d.a.a.a.a_2.B(SessionTimer.ticks, 1000, sb2, "MostrarFig");
                SessionTimer.startCountdown(SessionTimer.ticks);
                d.a.a.a.a_2.G(PrefsHelper.getInstance(getApplicationContext()).prefs, "ZYMOSTRAR", "NAO");
            }
        }
        // A fresh interstitial request starts on every resume, including the first one right after
        // onCreate, so each return to the screen begins another load.
        loadInterstitial();
    }
}
