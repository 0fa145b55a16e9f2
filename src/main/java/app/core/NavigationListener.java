/*
 * Handles taps on the navigation drawer menu of the sticker pack details screen. For share, rate,
 * more apps and feedback it reads the saved entry time and gets the minutes since it from
 * StickerUtils. At 2 minutes or more it stores that item's code, "1" to "4", in the static
 * pendingAction and calls showInterstitial instead of acting. Otherwise it clears pendingAction,
 * runs the action at once and then calls loadInterstitial. The privacy item skips the time check,
 * and the drawer is closed after every tap.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import palmeiras.figurinhas.vikkynsnorth.Mais_Apps;
import palmeiras.figurinhas.vikkynsnorth.My_PPrivacy;
import palmeiras.figurinhas.vikkynsnorth.R;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;

/** Esta classe é sou um listener para ver qual elemento do menu será clicado */
public class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Screen that owns the drawer; its methods start the intents and handle the interstitial, and
     * its drawerLayout is closed after each tap.
     */
    public final StickerPackDetailsActivity activity;
    public NavigationListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Declared once before the switch because all cases share one scope; each timed case fills
        // them again, so the time is read fresh on every tap.
        String entryTime;
        long minutes;

        switch (item.getItemId()) {
            case R.id.share:

                entryTime = PrefsHelper.getInstance(activity.getApplicationContext()).getEntryTime();
                // Example: an entry 1 minute ago gives 1, so the share sheet opens now; 2 or more
                // sends the tap to the ad instead.
                minutes = StickerUtils.getMinutes(entryTime);
                // após 2 minutos ou mais desde a entrada, guarda a ação pendente e chama o anúncio
                if (minutes >= 2) {
                    StickerPackDetailsActivity.pendingAction = "1";
                    activity.showInterstitial();
                } else {
                    StickerPackDetailsActivity.pendingAction = "";

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareMessageText = activity.getString(R.string.main_share_text);
                    String shareWebSiteURL = activity.getString(R.string.main_url_share_text);
                    // Message and URL are joined with no separator, so any space or newline
                    // between them must come from the string resources.
                    String sharePath = shareMessageText + shareWebSiteURL;

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.main_in_header_text));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sharePath);
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.main_share_chooser_text)));
                    activity.loadInterstitial();
                }


                break;

            case R.id.rateus:

                entryTime = PrefsHelper.getInstance(activity.getApplicationContext()).getEntryTime();
                minutes = StickerUtils.getMinutes(entryTime);
                if (minutes >= 2) {
                    StickerPackDetailsActivity.pendingAction = "2";
                    activity.showInterstitial();
                } else {
                    StickerPackDetailsActivity.pendingAction = "";


                    // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT
                    // with MULTIPLE_TASK opens it as its own task.
                    final Intent gotomarket = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName()))
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                    try {
                        activity.startActivity(gotomarket);
                    } catch (ActivityNotFoundException e) {
                        // Reached when no app handles market: links; the same page opens by its
                        // web address.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
                    }


                    activity.loadInterstitial();

                }


                break;

            case R.id.myapps:

                entryTime = PrefsHelper.getInstance(activity.getApplicationContext()).getEntryTime();
                minutes = StickerUtils.getMinutes(entryTime);
                if (minutes >= 2) {
                    StickerPackDetailsActivity.pendingAction = "3";
                    activity.showInterstitial();
                } else {
                    StickerPackDetailsActivity.pendingAction = "";

                    activity.startActivity(new Intent(activity, Mais_Apps.class));
                    activity.loadInterstitial();

                }


                break;
            case R.id.sendfeedback:

                entryTime = PrefsHelper.getInstance(activity.getApplicationContext()).getEntryTime();
                minutes = StickerUtils.getMinutes(entryTime);
                if (minutes >= 2) {
                    StickerPackDetailsActivity.pendingAction = "4";
                    activity.showInterstitial();
                } else {
                    StickerPackDetailsActivity.pendingAction = "";



                    final Intent intending = new Intent(Intent.ACTION_SEND);
                    // message/rfc822 limits the chooser to mail apps, and EXTRA_EMAIL takes an
                    // array of recipients even for one address.
                    intending.setType("message/rfc822");
                    intending.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.main_zk_email)});
                    intending.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.main_zk_zized_subject_intro));
                    intending.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.main_zk_zoned_message_intro));

                    try {
                        activity.startActivity(Intent.createChooser(intending, activity.getText(R.string.main_zk_zee_string_intro)));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(
                                activity, activity.getString(R.string.main_zk_noemailclient), Toast.LENGTH_SHORT).show();
                    }

                    activity.loadInterstitial();
                }


                break;
            // The privacy page opens at once whatever the elapsed time, and pendingAction is still
            // cleared.
            case R.id.my_pr:
                StickerPackDetailsActivity.pendingAction = "";
                activity.startActivity(new Intent(activity, My_PPrivacy.class));
                activity.loadInterstitial();
                break;
        }//================Fim do switch==============================================
        // Runs for every tap, also for ids that match no case; returning true marks the item as
        // handled so it shows as selected.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return true;

    }
}
