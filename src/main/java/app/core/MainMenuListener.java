/*
 * Handles taps in the navigation drawer of the sticker pack list screen: share the app, rate it in
 * the store, open more apps, send feedback by email, or open the privacy policy. For the first
 * four items it reads the stored entry time through PrefsHelper and converts it with
 * StickerUtils.getMinutes. At two or more minutes it stores a code in the activity's pendingAction
 * field and calls showInterstitialAd instead of acting. Otherwise it clears pendingAction,
 * performs the action at once and calls loadInterstitialAd. The privacy item skips the time check,
 * and after the switch the drawer is closed at the start edge.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

import palmeiras.figurinhas.vikkynsnorth.Mais_Apps;
import palmeiras.figurinhas.vikkynsnorth.My_PPrivacy;
import palmeiras.figurinhas.vikkynsnorth.R;
import palmeiras.figurinhas.vikkynsnorth.StickerPackListActivity;

public class MainMenuListener implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Screen whose pendingAction field, drawerLayout and interstitial ad methods are used directly
     * by each menu case.
     */
    public final StickerPackListActivity activity;


    public MainMenuListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Elapsed minutes from getMinutes, recomputed separately in each case that gates on it.
        long home_entrytime_main;

        switch (menuItem.getItemId()) {
            case R.id.nav_share_app:

                home_entrytime_main = StickerUtils.getMinutes(PrefsHelper.getInstance(activity.getApplicationContext()).getEntryTime());


                // Example: a result of 1 takes the else branch and opens the share chooser now,
                // while 2 or more only leaves "1" in pendingAction and shows the ad; the codes "1"
                // to "4" match share, rate, more apps and feedback.
                if (home_entrytime_main >= 2) {
                    activity.pendingAction = "1";
                    activity.showInterstitialAd();
                } else {
                    activity.pendingAction = "";
                    Intent intent_share = new Intent(Intent.ACTION_SEND);
                    intent_share.setType("text/plain");
                    // The message string and the store link string are joined with no separator,
                    // so any space between them must come from the resources.
                    String url_share = activity.getString(R.string.txt_msgshareapp) + activity.getString(R.string.url_sharegogleplay);
                    intent_share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.subj_sharemail));
                    intent_share.putExtra(Intent.EXTRA_TEXT, url_share);
                    // The chooser lets the user pick the target app, titled from a string
                    // resource.
                    activity.startActivity(Intent.createChooser(intent_share, activity.getString(R.string.txt_756_share_app)));
                    activity.loadInterstitialAd();
                }

                break;
            case R.id.nav_rate_app:
                home_entrytime_main = StickerUtils.getMinutes(PrefsHelper.getInstance(activity.getApplicationContext()).getEntryTime());

                if (home_entrytime_main >= 2) {
                    activity.pendingAction = "2";
                    activity.showInterstitialAd();
                } else {
                    activity.pendingAction = "";
                    // The package name becomes the id in the store query.
                    final String appName = activity.getApplicationContext().getPackageName();// your application package name
                    Intent rateAppIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appName));
                    // NO_HISTORY keeps the store screen out of this task's history, and
                    // NEW_DOCUMENT with MULTIPLE_TASK open it as its own task.
                    rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        activity.startActivity(rateAppIntent);

                    } catch (ActivityNotFoundException e) {

                        // Reached when no app handles the market scheme, so the same package id is
                        // opened as a web store page instead.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
                    }

                    activity.loadInterstitialAd();
                }

                break;
            case R.id.nav_more_apps:
                home_entrytime_main = StickerUtils.getMinutes(PrefsHelper.getInstance(activity.getApplicationContext()).getEntryTime());

                if (home_entrytime_main >= 2) {
                    activity.pendingAction = "3";
                    activity.showInterstitialAd();
                } else {
                    activity.pendingAction = "";
                    activity.startActivity(new Intent(activity, Mais_Apps.class));

                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    Objects.requireNonNull(activity);
                    activity.loadInterstitialAd();
                }

                break;
            case R.id.nav_contact_feed:

                home_entrytime_main = StickerUtils.getMinutes(PrefsHelper.getInstance(activity.getApplicationContext()).getEntryTime());

                if (home_entrytime_main >= 2) {
                    activity.pendingAction = "4";
                    activity.showInterstitialAd();
                } else {
                    activity.pendingAction = "";
                    Intent send_feedback = new Intent(Intent.ACTION_SEND);


                    // The message/rfc822 type limits the chooser to apps that handle email.
                    send_feedback.setType("message/rfc822");
                    send_feedback.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.feedback_email)});
                    send_feedback.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.txt_756_feedback_from));
                    send_feedback.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.txt_756_feedback_mail));
                    try {
                        activity.startActivity(Intent.createChooser(send_feedback, activity.getText(R.string.txt_756_send_mail)));
                    } catch (ActivityNotFoundException ex) {
                        // Shown when no app can take the email, instead of letting the exception
                        // end the tap.
                        Toast.makeText(activity, activity.getString(R.string.txt_756_error_email), Toast.LENGTH_SHORT).show();
                    }

                    activity.loadInterstitialAd();
                }

                break;
            case R.id.nav_privacy_policy:
                // Privacy has no time gate, so it always clears pendingAction and opens the policy
                // screen directly.
                activity.pendingAction = "";
                activity.startActivity(new Intent(activity, My_PPrivacy.class));
                activity.loadInterstitialAd();

                break;

        }


        // Runs for every case, so the drawer closes whether the action ran or was deferred behind
        // the ad.
        activity.drawerLayout.closeDrawer(GravityCompat.START);

        return true;
    }
}
