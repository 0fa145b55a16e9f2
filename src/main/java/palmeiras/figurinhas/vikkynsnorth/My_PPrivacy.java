/*
 * Screen that shows two HTML string resources as text with tappable links, a banner ad and an up
 * arrow in the action bar. onCreate loads the banner held in the layout's AdView and sets a white
 * title. The lifecycle methods forward pause, resume and destroy to that banner.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class My_PPrivacy extends AppCompatActivity {

	public AdView adView;

    @SuppressLint("RestrictedApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ;
		setContentView (R.layout.privacy_policy) ;


        // The banner comes from the layout here, so its ad unit and size are whatever the layout
        // declares.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
			     	.build();
	    adView.loadAd(adRequest);

		ActionBar ab = getSupportActionBar();
		Spanned html = Html.fromHtml("<font color='#ffffff'>" + getString(R.string.app_name) + "</font>");
		ab.setTitle(html);

		((TextView)findViewById(R.id.txt1)).setMovementMethod(LinkMovementMethod.getInstance ()) ;
		((TextView)findViewById(R.id.txt1)).setText(Html.fromHtml(getResources ().getString(R.string.afds1)));
		
		((TextView)findViewById(R.id.txt2)).setMovementMethod(LinkMovementMethod.getInstance ()) ;
		((TextView)findViewById(R.id.txt2)).setText(Html.fromHtml(getResources ().getString(R.string.afds2)));
		
		// Shows the up arrow; its clicks arrive in onOptionsItemSelected under an id other than
		// homeBtn.
		getSupportActionBar().setHomeButtonEnabled (true) ;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.create();
	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
    
	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		getMenuInflater ().inflate (R.menu.home_layout, menu) ;
		return true ;
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		// The menu's homeBtn is consumed with no action. Every other item, the up arrow included,
		// goes to the superclass.
		if (item.getItemId ()==R.id.homeBtn) {
			return true ;
			}
		return super.onOptionsItemSelected (item) ;
	}
	
	@Override
	public void onPostCreate (Bundle savedInstanceState){
		super.onPostCreate (savedInstanceState) ;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged (newConfig) ;
		}
	
	@Override	
	public void onDestroy(){
		if (adView != null) {
			adView.destroy();
		  }
		super.onDestroy() ;
		this.finish();
		}

	
	@Override	
	public void onPause(){
		  if (adView != null) {
		       adView.pause();
		  }
		super.onPause() ;
		}


	
	@Override	
	public void onResume(){
		super.onResume() ;
	    if (adView != null) {
		       adView.resume();
		  }
		}

}
