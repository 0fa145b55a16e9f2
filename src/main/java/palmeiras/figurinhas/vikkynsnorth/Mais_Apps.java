/*
 * Shows the more-apps screen: a two-column grid backed by MoreAppsAdapter when ConnectionChecker
 * reports a connection, otherwise a dialog whose only button closes the screen. It also loads a
 * banner ad and keeps one loaded interstitial in a static field. showInterstitial blocks touches
 * and opens Splash_Pausa, and the next onResume restores touch. Each onResume consumes the static
 * sPendingAction code: twelve codes each open the Play Store page named by a string resource,
 * trying the market scheme first and the web address second, then reload SessionTimer.ticks.
 * onResume ends by requesting a fresh interstitial.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.core.PrefsHelper;
import app.core.SessionTimer;
import app.ui.moreapps.MoreAppsAdapter;
import app.items.ItemRecord;

import d.a.a.a.a_2;
import app.network.ConnectionChecker;

import java.util.ArrayList;
import java.util.List;

public class Mais_Apps extends AppCompatActivity implements MoreAppsAdapter.OnAppClickListener {

	/**
	 * Banner view looked up in onCreate. It is used only there, to start loading a banner ad.
	 */
	public AdView adView;

    /**
     * Found in onCreate and read again in every onResume, so the layout must contain
     * R.id.progress_bar or onResume fails with a NullPointerException.
     */
    public ProgressBar progressBar;

    /**
     * Created only on the connected path of onCreate, so it stays null when the no-connection
     * dialog is shown instead.
     */
    public MoreAppsAdapter adapter;
    /**
     * The same list object is passed to the adapter, so the adapter and this activity refer to one
     * list rather than to separate copies.
     */
    public List<ItemRecord> items   = new ArrayList<>();

    /**
     * Receives an adapter and a layout manager only when a connection is available; otherwise it
     * is left empty behind the dialog.
     */
    public RecyclerView recyclerView;

    static {
        MAplication application = MAplication.instance;
    }

    /**
     * Static, so one loaded ad is shared by every instance of this screen in the process. It is
     * written only by the load callbacks below, and showInterstitial checks it for null before
     * doing anything.
     */
    public static InterstitialAd    sInterstitialAd;
    /**
     * Static code that onResume turns into a store page. Within this class it is only ever set to
     * the empty string, right after a code has matched.
     */
    public static String            sPendingAction;

    // Blocks touches and opens the pause screen when an interstitial is ready
    public void showInterstitial(){
        Log.e("Mais_Apps", "Chamando AD...");
        // With no loaded ad this method only logs; the window stays touchable and no screen is
        // opened.
        if (sInterstitialAd != null)
        {
            // Touch input stays blocked until onResume clears this same flag. That happens when
            // this activity comes back to the foreground after the pause screen closes.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );

            // Only the ad's presence is checked here; the ad object itself is not passed to
            // Splash_Pausa through the Intent.
            startActivity(new Intent(getApplicationContext(), Splash_Pausa.class));
        }else Log.e("Mais_Apps", "interstitial NULL");
    }

    /**
     * Loading is asynchronous: sInterstitialAd keeps its previous value until one of the callbacks
     * runs. The ad unit comes from R.string.interstitial_id.
     */
    public void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback(){

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Replaces any earlier ad, so only the most recent successful load is kept.
                sInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clears the field on failure, so a stale ad from an earlier load is dropped and
                // showInterstitial will skip until a later load succeeds.
                sInterstitialAd = null;
            }


        });
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Mais_Apps.this.finish();
	}

       @Override
       public void onCreate(Bundle savedInstanceState)
       {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.mais_apps);

           // Starts the banner load and the first interstitial request before the connectivity
           // check, so both run even when the no-connection dialog is shown afterwards.
           adView = findViewById(R.id.adView);
           AdRequest adRequest = new AdRequest.Builder().build();
           adView.loadAd(adRequest);
           loadInterstitial();

           adView = (AdView)findViewById(R.id.adView);

              new AdRequest.Builder().build();

              adView.loadAd(adRequest);


           // Both views must be found before onResume runs, because onResume reads progressBar
           // without a null check.
           progressBar = (ProgressBar) findViewById(R.id.progress_bar);
           recyclerView = findViewById(R.id.my_recycler_view);

           // Only this branch sets up the grid. Without a connection the screen shows the dialog
           // and stays open until the user presses OK.
           if(ConnectionChecker.isConnected(Mais_Apps.this))
           {
               // The title is wrapped in a font tag so Html.fromHtml renders it white. This needs
               // a theme that provides a support action bar, because getSupportActionBar is
               // dereferenced directly.
               Spanned titulo = Html.fromHtml("<font color='#ffffff'>" + getString(R.string.tituloDrawer) + "</font>");
               getSupportActionBar().setTitle(titulo);
               // Passing this as the second argument makes the activity the adapter's click
               // listener, which is possible because the class implements
               // MoreAppsAdapter.OnAppClickListener.
               adapter = new MoreAppsAdapter(items, this);
               /** Referenciando o atributo ao Recyclerview*/
               recyclerView.setAdapter(adapter);
               /** Usando perfomance graças a um tamanho fixo. Reaproveitamento de Reciclerviews */
               recyclerView.setHasFixedSize(true);
               /** Setando manualmente 2 colunas*/
               recyclerView.setLayoutManager(new GridLayoutManager(this, 2));


           } else /* quando não há conexão*/
               {
                         // The message comes from R.string.semInternet. Pressing OK both dismisses
                         // the dialog and finishes the activity, so the user leaves this screen
                         // instead of seeing an empty grid.
                         AlertDialog.Builder dialogo = new AlertDialog.Builder(Mais_Apps.this);
                         String mensagem = getString(R.string.semInternet);
                         dialogo.setMessage(mensagem);
                         DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener(){
                             @Override
                             public void onClick(DialogInterface dialogInterface, int i)
                             {
                                 dialogInterface.dismiss();
                                 Mais_Apps.this.finish();
                             }
                         };
                         dialogo.setPositiveButton("OK", listener);
                         dialogo.show();
             } // fecha quando não há conexão



       }/* fecha onCreate*/

   @Override
   public void onResume()
   {
       super.onResume();

          // Undoes the FLAG_NOT_TOUCHABLE set by showInterstitial. Clearing a flag that was never
          // set does nothing, so this runs on every resume.
          getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

              // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
              if (progressBar.getVisibility() == View.VISIBLE)
        	  {
        	  
        		  progressBar.setVisibility(View.INVISIBLE);
        		  
        		  
        	  }

             // Opens the Play Store page for the pending app code
             if(sPendingAction != null)
              {
                 // Every matched code is reset to "" rather than null. Because of that, the later
                 // equals checks in this same pass run safely and match nothing, so at most one
                 // store page opens per resume. A code that matches no branch, for example "5", is
                 // left in place.
                 if(sPendingAction.equals("0")) {
                     sPendingAction ="";

                     Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.Linkpalmeiras_figurinhas, a_2.w("market://details?id=")),
                                                     Intent.FLAG_ACTIVITY_NO_HISTORY
                                                     | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                                     | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                     // If no installed app can handle the first intent, startActivity throws
                     // ActivityNotFoundException. In that case the same resource is tried with the
                     // http Play Store prefix in a plain ACTION_VIEW intent without the extra
                     // flags.
                     try
                         {
                         startActivity(intent);
                         }
                     catch (ActivityNotFoundException anfe)
                            {
                             startActivity(new Intent(Intent.ACTION_VIEW,
                                           a_2.P(Mais_Apps.this, R.string.Linkpalmeiras_figurinhas, a_2.w("http://play.google.com/store/apps/details?id="))));
                            }

                     // After the store page is opened, SessionTimer.ticks is reloaded from
                     // PrefsHelper's stored timer value. It is then passed to the a_2 calls along
                     // with 1000, the builder, the tag "Mais_Apps", and the "ZYMOSTRAR"/"NAO"
                     // pair.
                     SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                     StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                     a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                     a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                 }


                   // Code "1" opens R.string.Linkwipi, with the same market-then-http fallback and
                   // timer steps as code "0".
                   if(sPendingAction.equals("1")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.Linkwipi, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.Linkwipi, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }

                   // Code "2" opens R.string.Linkcinema, following the same sequence as code "0".
                   if(sPendingAction.equals("2")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.Linkcinema, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.Linkcinema, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }

                   // Code "3" opens R.string.Linkfofocas, following the same sequence as code "0".
                   if(sPendingAction.equals("3")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.Linkfofocas, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.Linkfofocas, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }

                   // Code "4" opens R.string.Linkenfermidades, following the same sequence as code
                   // "0".
                   if(sPendingAction.equals("4")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.Linkenfermidades, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.Linkenfermidades, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }

                   // Code "6" opens R.string.Linkcaricaturas, following the same sequence as code
                   // "0".
                   if(sPendingAction.equals("6")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.Linkcaricaturas, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.Linkcaricaturas, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }

                   // Code "7" opens R.string.Linkmotivacional, following the same sequence as code
                   // "0".
                   if(sPendingAction.equals("7")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.Linkmotivacional, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.Linkmotivacional, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }

                   // Code "8" opens R.string.LinkJokes, following the same sequence as code "0".
                   if(sPendingAction.equals("8")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.LinkJokes, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.LinkJokes, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }

                   // Codes are compared as whole strings, so "11" is its own case and never
                   // matches the "1" branch. Code "11" opens R.string.LinkAUDIO.
                   if(sPendingAction.equals("11")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.LinkAUDIO, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.LinkAUDIO, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }

                   // Code "12" opens R.string.LinkFOTOS, following the same sequence as code "0".
                   if(sPendingAction.equals("12")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.LinkFOTOS, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.LinkFOTOS, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }

                   // Code "13" opens R.string.LinkOtabatas, following the same sequence as code
                   // "0".
                   if(sPendingAction.equals("13")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.LinkOtabatas, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.LinkOtabatas, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }

                   // Code "14" opens R.string.LinkDICAS, the last code checked, following the same
                   // sequence as code "0".
                   if(sPendingAction.equals("14")) {
                       sPendingAction ="";

                       Intent      intent = a_2.O(Intent.ACTION_VIEW, a_2.P(this, R.string.LinkDICAS, a_2.w("market://details?id=")),
                               Intent.FLAG_ACTIVITY_NO_HISTORY
                                       | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                       | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                       try
                       {
                           startActivity(intent);
                       }
                       catch (ActivityNotFoundException anfe)
                       {
                           startActivity(new Intent(Intent.ACTION_VIEW,
                                   a_2.P(Mais_Apps.this, R.string.LinkDICAS, a_2.w("http://play.google.com/store/apps/details?id="))));
                       }

                       SessionTimer.ticks = PrefsHelper.getInstance(null).getTimer();
                       StringBuilder builder = a_2.w("*** C O M E Ç A N D O *** C O M = ");
                       a_2.B(SessionTimer.ticks, 1000, builder, "Mais_Apps");
                       a_2.G(a_2.A(SessionTimer.ticks, Mais_Apps.this).prefs, "ZYMOSTRAR", "NAO");
                   }


              }

// Runs on every resume, whether or not a code was handled, so a new interstitial request replaces
// the shared ad each time the screen returns to the foreground.
loadInterstitial();

    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

}
