/*
 * Activity that shows one animated GIF at a time, with an adaptive banner and an interstitial ad
 * loaded in the background. onCreate picks the starting GIF from the static
 * StickerPackDetailsActivity.packName and pendingNote, stores it in gifName and currentGif, and
 * hands stepping to NextGifListener and PreviousGifListener, which receive this activity. When
 * ConnectionChecker.isConnected reports false, it shows only an error dialog. Each onResume
 * re-enables the buttons and touches. When pendingAction is "1" or "2", onResume also shows the
 * progress bar, posts HideOverlayTask or GifCycler one second later and restarts SessionTimer.
 * showInterstitial blocks touches and launches Splash_Pausa while an interstitial is loaded.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.network.ConnectionChecker;

import app.core.GifCycler;
import app.core.HideOverlayTask;
import app.core.NextGifListener;
import app.core.PreviousGifListener;
import app.core.PrefsHelper;
import app.core.SessionTimer;

import palmeiras.figurinhas.vikkynsnorth.util.GifImageView;

public class MostrarGif
  extends AppCompatActivity
{
  /**
   * Holds the banner. After the runnable posted in onCreate has run, its only child is the adView
   * created there.
   */
  public FrameLayout adContainer;
  /**
   * Replaced inside the runnable posted in onCreate. onPause, onResume and onDestroy act on
   * whichever instance is current at that moment.
   */
  public AdView adView;
  /**
   * Name of the starting GIF picked in onCreate, for example "a96" when pendingNote is "5". It
   * stays null when no branch there matches.
   */
  public String gifName;
  // The GIF on screen, stepped by NextGifListener, PreviousGifListener, GifCycler and
  // HideOverlayTask.
  public String currentGif;
  public ImageButton nextButton;
  public ImageButton previousButton;
  public ProgressBar progressBar;
  // The same progress bar under the names GifCycler and HideOverlayTask use.
  public ProgressBar overlay;
  /**
   * Also set to progressBar in onCreate, like overlay.
   */
  public ProgressBar overlayView;
  public TextView subtitle;
  public TextView title;
  /**
   * Set by the load callback on success and cleared to null on failure. showInterstitial acts only
   * while it is non-null.
   */
  public InterstitialAd interstitialAd;
  public static final int STATE_NONE = 0;
  /**
   * Compared in onResume against "1" and "2". Null or any other value schedules nothing there.
   */
  public String pendingAction;

  static {
    // Reads the application instance; the value itself is not used.
    MAplication application = MAplication.instance;
  }

  /**
   * Only tests that an interstitial has loaded. The ad object is not shown here; Splash_Pausa is
   * started instead, and the null case only logs.
   */
  public void showInterstitial()
  {
      Log.e("MostrarGif", "Chamando AD...");
      if (interstitialAd != null)
      {
	  // onResume clears FLAG_NOT_TOUCHABLE, so taps stay blocked until this activity
	  // is back in front.
	  getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
	  Intent it = new Intent(getApplicationContext(), Splash_Pausa.class);
	  startActivity(it);

      } else {
	  Log.e("MostrarGif", "interstitial NULL");
      }
  }

  /**
   * Requests an interstitial asynchronously. interstitialAd keeps its previous value until the
   * callback fires, and each call from onCreate or onResume starts a new request.
   */
  public void loadInterstitial (){	
	   AdRequest fadRequest = new AdRequest.Builder()
	   .build(); 

	   InterstitialAd.load(getApplicationContext(), getString(R.string.admob_inter_id), fadRequest,
	       new InterstitialAdLoadCallback() {
	           @Override
	           public void onAdLoaded(InterstitialAd interstitialAd) {
	               super.onAdLoaded(interstitialAd);
	               // MostrarGif.this is required because the callback parameter hides the activity
	               // field of the same name.
	               MostrarGif.this.interstitialAd = interstitialAd;

	           }

	           @Override
	           public void onAdFailedToLoad(LoadAdError loadAdError) {
	               // No parameter has this name here, so this clears the activity's field.
	               // showInterstitial then skips until a later load succeeds.
	               interstitialAd = null;
	           }
		   });
  }
	
	
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.gif_layout);

    
    this.adContainer = (FrameLayout)findViewById(R.id.ad_container);
    
    // A first banner is attached at once. The posted runnable replaces it with one sized from the
    // container's laid-out width.
    this.adView = new AdView(this);
    this.adView.setAdUnitId(getString(R.string.admob_banner_id));

    this.adContainer.addView(this.adView);
    // post defers the sizing until the container is attached, so getWidth normally reflects its
    // measured size. The zero check below covers the case where it does not.
    this.adContainer.post(new Runnable()
    {
      public void run() {
        MostrarGif.this.adView = new AdView(MostrarGif.this);
        MostrarGif.this.adView.setAdUnitId(getString(R.string.admob_banner_id));
        MostrarGif.this.adContainer.removeAllViews();
        MostrarGif.this.adContainer.addView(MostrarGif.this.adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = MostrarGif.this.adContainer.getWidth();

        // Falls back to the full screen width in pixels when the container has no measured width
        // yet.
        if (adWidthPixels == 0.0F) {
          adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp and keeps the banner narrower than the space: above 300 dp it is
        // fixed at 270, otherwise 30 dp is taken off. Example: 1080 px at density 3.0 is 360 dp,
        // giving 270; 720 px at density 2.5 is 288 dp, giving 258.
        int adWidth = (int)(adWidthPixels / density);
        if (adWidth > 300)
        {
      	adWidth = 270;
        } 
        else
        	adWidth = adWidth-30;

        AdSize adSize = AdSize.getPortraitInlineAdaptiveBannerAdSize(MostrarGif.this, adWidth);
        MostrarGif.this.adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        MostrarGif.this.adView.loadAd(adRequest);
      }
    });
      
      loadInterstitial();
      
      
    ActionBar ab = getSupportActionBar();
    // The app name is wrapped in a font tag so Html.fromHtml renders the action-bar title in
    // white.
    Spanned html = Html.fromHtml("<font color='#ffffff'>" + getString(R.string.app_name) + "</font>");
    ab.setTitle(html);

    // All three progress-bar fields point at this one view, so showing or hiding it through any of
    // them affects the others.
    this.progressBar = ((ProgressBar)findViewById(R.id.progress_bar));
    this.overlay = this.progressBar;
    this.overlayView = this.progressBar;

    // When ConnectionChecker.isConnected returns false, only the error dialog appears: title, subtitle and both buttons stay
    // unset, and OK ends the whole process.
    if (ConnectionChecker.isConnected(this)) {
      this.title = ((TextView)findViewById(R.id.title));
      this.subtitle = ((TextView)findViewById(R.id.subtitle));
      this.title.setText("Figurinhas Animadas");
      this.subtitle.setText(StickerPackDetailsActivity.packName);
      Log.e("MostrarGif", " addListenerOnButton");
      Log.e("MostrarGif", "Posição: " + StickerPackDetailsActivity.pendingNote);
      // Only this exact pack name selects a GIF. For any other pack, gifName stays null and the
      // image view keeps whatever the layout gives it.
      if (StickerPackDetailsActivity.packName.equals("01 - Animadas do Palmeiras"))
      {
        GifImageView gifImageView1 = (GifImageView)findViewById(R.id.gifImage);
        // An empty pendingNote, which is what onDestroy leaves behind, starts at a91.
        if (StickerPackDetailsActivity.pendingNote.equals("")) {
          this.gifName = "a91";
          gifImageView1.setGifImageResource(R.drawable.a91);
          Log.e("MostrarGif", "01 ");
        }
        else {
          Log.e("MostrarGif", "02 ");
          // Each position n from "0" to "29" maps to a(91+n): "5" gives a96 and "29" gives a120.
          // The values are distinct, so at most one check matches, and an unmatched value leaves
          // gifName null.
          if (StickerPackDetailsActivity.pendingNote.equals("0")) {
            this.gifName = "a91";
            gifImageView1.setGifImageResource(R.drawable.a91);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("1")) {
            this.gifName = "a92";
            gifImageView1.setGifImageResource(R.drawable.a92);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("2")) {
            this.gifName = "a93";
            gifImageView1.setGifImageResource(R.drawable.a93);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("3")) {
            this.gifName = "a94";
            gifImageView1.setGifImageResource(R.drawable.a94);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("4")) {
            this.gifName = "a95";
            gifImageView1.setGifImageResource(R.drawable.a95);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("5")) {
            this.gifName = "a96";
            gifImageView1.setGifImageResource(R.drawable.a96);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("6")) {
            this.gifName = "a97";
            gifImageView1.setGifImageResource(R.drawable.a97);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("7")) {
            this.gifName = "a98";
            gifImageView1.setGifImageResource(R.drawable.a98);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("8")) {
            this.gifName = "a99";
            gifImageView1.setGifImageResource(R.drawable.a99);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("9")) {
            this.gifName = "a100";
            gifImageView1.setGifImageResource(R.drawable.a100);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("10")) {
            this.gifName = "a101";
            gifImageView1.setGifImageResource(R.drawable.a101);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("11")) {
            this.gifName = "a102";
            gifImageView1.setGifImageResource(R.drawable.a102);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("12")) {
            this.gifName = "a103";
            gifImageView1.setGifImageResource(R.drawable.a103);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("13")) {
            this.gifName = "a104";
            gifImageView1.setGifImageResource(R.drawable.a104);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("14")) {
            this.gifName = "a105";
            gifImageView1.setGifImageResource(R.drawable.a105);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("15")) {
            this.gifName = "a106";
            gifImageView1.setGifImageResource(R.drawable.a106);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("16")) {
            this.gifName = "a107";
            gifImageView1.setGifImageResource(R.drawable.a107);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("17")) {
            this.gifName = "a108";
            gifImageView1.setGifImageResource(R.drawable.a108);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("18")) {
            this.gifName = "a109";
            gifImageView1.setGifImageResource(R.drawable.a109);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("19")) {
            this.gifName = "a110";
            gifImageView1.setGifImageResource(R.drawable.a110);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("20")) {
            this.gifName = "a111";
            gifImageView1.setGifImageResource(R.drawable.a111);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("21")) {
            this.gifName = "a112";
            gifImageView1.setGifImageResource(R.drawable.a112);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("22")) {
            this.gifName = "a113";
            gifImageView1.setGifImageResource(R.drawable.a113);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("23")) {
            this.gifName = "a114";
            gifImageView1.setGifImageResource(R.drawable.a114);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("24")) {
            this.gifName = "a115";
            gifImageView1.setGifImageResource(R.drawable.a115);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("25")) {
            this.gifName = "a116";
            gifImageView1.setGifImageResource(R.drawable.a116);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("26")) {
            this.gifName = "a117";
            gifImageView1.setGifImageResource(R.drawable.a117);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("27")) {
            this.gifName = "a118";
            gifImageView1.setGifImageResource(R.drawable.a118);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("28")) {
            this.gifName = "a119";
            gifImageView1.setGifImageResource(R.drawable.a119);
          }
          if (StickerPackDetailsActivity.pendingNote.equals("29")) {
            this.gifName = "a120";
            gifImageView1.setGifImageResource(R.drawable.a120);
          }
          Log.e("MostrarGif", "zimgmostrada = " + this.gifName);
        }
      }
      // currentGif starts equal to gifName, so it is null whenever no branch above matched.
      this.currentGif = this.gifName;
      this.nextButton = ((ImageButton)findViewById(R.id.next_button));
      this.previousButton = ((ImageButton)findViewById(R.id.previous_button));
      this.previousButton.setOnClickListener(new PreviousGifListener(this));
      this.nextButton.setOnClickListener(new NextGifListener(this));
    }
    else
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            System.exit(0);
          }
        };
      String msg = getString(R.string.erro_conexao);
      builder.setMessage(msg);

      builder.setPositiveButton("OK", onClick);
      builder.show();
    }
  }

  @Override
  public void onDestroy() {
    if (this.adView != null) {
      this.adView.destroy();
    }
    // Resets the shared position, so the next launch without a new pendingNote takes the a91
    // branch rather than this one.
    StickerPackDetailsActivity.pendingNote = "";
    super.onDestroy();
  }

  /**
   * Pause and resume are forwarded to the banner so its refreshing stops and restarts with the
   * activity.
   */
  public void onPause() {
    if (this.adView != null) {
      this.adView.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.adView != null) {
      this.adView.resume();
    }

    this.nextButton = ((ImageButton)findViewById(R.id.previous_button));
    this.previousButton = ((ImageButton)findViewById(R.id.next_button));

    // Both buttons are re-enabled on every resume, whatever disabled them earlier.
    MostrarGif.this.nextButton.setEnabled(true);
    MostrarGif.this.previousButton.setEnabled(true);
    
	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    
    // Hidden first, so the bar is visible only when one of the branches below shows it again.
    if (this.progressBar.getVisibility() == View.VISIBLE) {
        progressBar.setVisibility(View.INVISIBLE);
    }
    
    // pendingAction is cleared by the task posted below (HideOverlayTask or GifCycler), not here. Both
    // branches show the progress bar, schedule a task for one second later, restart SessionTimer
    // from the stored timer and store ZYMOSTRAR = NAO.
    if (this.pendingAction != null) {
        if (this.pendingAction.equals("1")) {
        	progressBar.setVisibility(View.VISIBLE);
        	Handler handler = new Handler();
        	// The no-argument Handler binds to the calling thread's looper, here the main thread,
        	// so HideOverlayTask runs there after 1000 ms.
        	handler.postDelayed(new HideOverlayTask(this), 1000);

            // SessionTimer.ticks is shared static state: it is set from PrefsHelper's stored
            // timer, then passed to startCountdown.
            SessionTimer.ticks=PrefsHelper.getInstance(null).getTimer();
            Log.e("MostrarGif", "*** C O M E \u00c7 A N D O *** C O M = " + SessionTimer.ticks/1000);
    		SessionTimer.startCountdown(SessionTimer.ticks);	
	    	SharedPreferences pref;
	    	SharedPreferences.Editor editor;
	    	pref = PrefsHelper.getInstance(getApplicationContext()).prefs;
	    	editor = pref.edit();
	    	// apply updates the in-memory preferences at once and writes to disk in the
	    	// background.
	    	editor.putString("ZYMOSTRAR", "NAO");
            editor.apply();
            loadInterstitial();
      
        } 
        
      	if (this.pendingAction.equals("2")) {
           	progressBar.setVisibility(View.VISIBLE);
        	Handler handler = new Handler();
        	// Same steps as branch "1", but GifCycler is the posted task and no interstitial
        	// request is made inside this branch.
        	handler.postDelayed(new GifCycler(this), 1000);

            SessionTimer.ticks=PrefsHelper.getInstance(null).getTimer();
            Log.e("MostrarGif", "*** C O M E \u00c7 A N D O *** C O M = " + SessionTimer.ticks/1000);
    		SessionTimer.startCountdown(SessionTimer.ticks);	
	    	SharedPreferences pref;
	    	SharedPreferences.Editor editor;
	    	pref = PrefsHelper.getInstance(getApplicationContext()).prefs;
	    	editor = pref.edit();
	    	editor.putString("ZYMOSTRAR", "NAO");
	    	editor.apply();
            }
      }            
                
      // This runs whatever pendingAction holds, so a new interstitial is requested each time the screen
      // returns.
      loadInterstitial();
  }

}
