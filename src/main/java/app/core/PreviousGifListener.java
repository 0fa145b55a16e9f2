/*
 * Moves the animation on a MostrarGif screen back by one name per click, gated like its forward
 * counterpart. The minutes since the stored entry time, from PrefsHelper through
 * StickerUtils.getMinutes, choose the branch. One branch records action "1" and calls
 * showInterstitial. The other rewrites the GifImageView and currentGif on the spot. Without a
 * connection, only a dialog appears, and its button ends the activity.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.network.ConnectionChecker;

import palmeiras.figurinhas.vikkynsnorth.MostrarGif;
import palmeiras.figurinhas.vikkynsnorth.R;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;
import palmeiras.figurinhas.vikkynsnorth.util.GifImageView;

/**
 * Click handler that steps the shown sticker one place back in the "01 - Animadas do Palmeiras"
 * pack, whose animations are named a91 to a120. It holds the activity it was built with and reads
 * and writes that activity's currentGif and pendingAction fields directly.
 */
public class PreviousGifListener implements View.OnClickListener {
    /**
     * Set once in the constructor. This instance supplies the Context for the connectivity check,
     * the toast and the dialog, and it owns the gifImage view.
     */
    public final MostrarGif activity;

    /**
     * Nothing is read at construction, and every check waits for a click. The listener can
     * therefore be created before the activity has set currentGif.
     */
    public PreviousGifListener(MostrarGif activity) {
        this.activity = activity;
    }

    /**
     * Every path that passes the first check ends in loadInterstitial. This holds whether the
     * sticker moved, a toast was shown, or the name matched nothing.
     */
    @Override
    public void onClick(View v) {


        // If this check fails, the sticker does not change. A dialog is shown instead, and
        // answering it closes the activity.
        if (ConnectionChecker.isConnected(activity)) {
            // The stored count decides between a deferred step and an immediate one. For example,
            // a count that parses to 2 or more takes the deferred path with action "1", while 0 or
            // 1 steps back right here.
            long count = StickerUtils.getMinutes(PrefsHelper.getInstance(activity
                    .getApplicationContext()).getEntryTime());
            // Exactly 2 minutes already defers. getMinutes turns a missing or unreadable stored
            // time into 0, so that case always steps at once. A stored time in the future gives a
            // negative count and also steps at once.
            if (count >= 2) {
                // This class sets "1" at the point where NextGifListener sets "2".
                activity.pendingAction = "1";
                // pendingAction is assigned before this call, so it already holds "1" when
                // showInterstitial runs.
                activity.showInterstitial();
            } else {
                // Cleared on the immediate path for every pack, so an action set by an earlier
                // click does not stay set.
                activity.pendingAction = "";


                // Only this pack name has a step table. Any other name leaves the sticker as it is
                // but still reaches loadInterstitial. Both packName and currentGif must be
                // non-null here, since equals is called on them.
                if (StickerPackDetailsActivity.packName.equals("01 - Animadas do Palmeiras")) {
                    activity.pendingAction = "";

                    // a91 is the lower end. It shows a toast and leaves the sticker where it is,
                    // with no wrap to a120.
                    if (activity.currentGif.equals("a91")) {

                        // The later tests are separate ifs, so they still run after this toast.
                        // None of them tests "a91", so nothing else changes on this click.
                        Toast.makeText(activity, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();

                    }
                    // These tests are separate ifs in ascending order, not an else chain. Each
                    // block sets a name that was already tested above it, so one click moves
                    // exactly one step. For example, a93 becomes a92, and the a92 test has already
                    // been passed. Putting the tests in descending order would let a single click
                    // fall through all the way to a91.
                    if (activity.currentGif.equals("a92")) {

                        // The view with id gifImage must be a GifImageView, or this cast throws.
                        // The drawable and the stored name are set together, so currentGif keeps
                        // naming the animation on screen.
                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a91);
                        activity.currentGif= "a91";

                    }
                    // Trace for a93: the a92 test above was false, so this block shows a92 and
                    // stores "a92". Every later test looks for a94 or higher, so the click ends on
                    // a92.
                    if (activity.currentGif.equals("a93")) {

                        // Each moving block repeats the lookup by R.id.gifImage. Each step
                        // therefore acts on whatever view carries that id at click time.
                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a92);
                        activity.currentGif="a92";
                    }

                    if (activity.currentGif.equals("a94")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a93);
                        activity.currentGif="a93";
                    }

                    if (activity.currentGif.equals("a95")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a94);
                        activity.currentGif="a94";
                    }

                    if (activity.currentGif.equals("a96")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a95);
                        activity.currentGif="a95";
                    }

                    if (activity.currentGif.equals("a97")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a96);
                        activity.currentGif="a96";
                    }

                    if (activity.currentGif.equals("a98")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a97);
                        activity.currentGif="a97";
                    }

                    if (activity.currentGif.equals("a99")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a98);
                        activity.currentGif="a98";
                    }

                    // Digit count plays no part, because equals compares whole strings. a100 steps
                    // to a99, and "a99" only matches a test that has already been passed.
                    if (activity.currentGif.equals("a100")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a99);
                        activity.currentGif="a99";
                    }

                    if (activity.currentGif.equals("a101")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a100);
                        activity.currentGif="a100";
                    }

                    if (activity.currentGif.equals("a102")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a101);
                        activity.currentGif="a101";
                    }
                    if (activity.currentGif.equals("a103")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a102);
                        activity.currentGif="a102";
                    }
                    if (activity.currentGif.equals("a104")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a103);
                        activity.currentGif="a103";
                    }
                    if (activity.currentGif.equals("a105")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a104);
                        activity.currentGif="a104";
                    }
                    if (activity.currentGif.equals("a106")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a105);
                        activity.currentGif="a105";
                    }
                    if (activity.currentGif.equals("a107")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a106);
                        activity.currentGif="a106";
                    }

                    if (activity.currentGif.equals("a108")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a107);
                        activity.currentGif="a107";
                    }
                    if (activity.currentGif.equals("a109")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a108);
                        activity.currentGif="a108";
                    }
                    if (activity.currentGif.equals("a110")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a109);
                        activity.currentGif="a109";
                    }
                    if (activity.currentGif.equals("a111")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a110);
                        activity.currentGif="a110";
                    }
                    if (activity.currentGif.equals("a112")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a111);
                        activity.currentGif="a111";
                    }
                    if (activity.currentGif.equals("a113")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a112);
                        activity.currentGif="a112";
                    }
                    if (activity.currentGif.equals("a114")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a113);
                        activity.currentGif="a113";
                    }
                    if (activity.currentGif.equals("a115")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a114);
                        activity.currentGif="a114";
                    }

                    if (activity.currentGif.equals("a116")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a115);
                        activity.currentGif="a115";
                    }

                    if (activity.currentGif.equals("a117")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a116);
                        activity.currentGif="a116";
                    }
                    if (activity.currentGif.equals("a118")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a117);
                        activity.currentGif="a117";
                    }
                    if (activity.currentGif.equals("a119")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a118);
                        activity.currentGif="a118";
                    }
                    // A click on a120 passes every earlier test before this block moves it to
                    // a119. No test comes after this one, so the step ends here.
                    if (activity.currentGif.equals("a120")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a119);
                        activity.currentGif="a119";
                    }


                }

            }


            // The deferred branch ends here too. In that case showInterstitial and
            // loadInterstitial both run on the same click.
            activity.loadInterstitial();


        } else {
            // The builder is filled with the internet_offline message and an "OK" label. Its
            // handler dismisses the dialog and finishes the activity, so answering it leaves this
            // screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.internet_offline));
            // OK is the only button set. The lambda ignores which, dismisses the dialog and then
            // finishes the activity.
            builder.setPositiveButton("OK", (dialog, which) -> {
                dialog.dismiss();
                activity.finish();
            });
            // A fresh builder and dialog are made on every offline click. Nothing keeps a
            // reference, so repeated offline clicks can stack dialogs.
            builder.show();
        }

    }
}
