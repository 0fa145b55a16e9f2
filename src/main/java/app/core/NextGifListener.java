/*
 * Advances the animation on a MostrarGif screen by one name per click, and only while the device
 * reports a connection. The listener keeps no state of its own. The minutes since the stored entry
 * time, read through PrefsHelper and converted by StickerUtils.getMinutes, decide what happens.
 * With 2 or more minutes, the step is left to the activity through pendingAction and
 * showInterstitial. Otherwise the GifImageView and currentGif are rewritten at once. With no
 * connection, a dialog takes the place of the step, and its only button ends the activity.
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
 * Click handler that steps the shown sticker one place forward through a91 to a120 in the "01 -
 * Animadas do Palmeiras" pack. It matches PreviousGifListener in its checks and its dialog.
 * It differs in the direction of the step, the deferred action code and the shape of the chain.
 */
public class NextGifListener implements View.OnClickListener {
    /**
     * Every click reads and changes the fields and views of this screen. It is fixed at
     * construction, so one listener always serves the same activity instance.
     */
    public final MostrarGif activity;

    /**
     * Nothing is read here. The same activity later serves as the Context for the connection
     * check, the toast and the dialog, so the listener can be built before currentGif is set.
     */
    public NextGifListener(MostrarGif activity) {
        this.activity = activity;
    }

    /**
     * Each call changes the shown animation by at most one name. The deferred branch changes
     * nothing here and only records the action code.
     */
    @Override
    public void onClick(View v) {
        // When this check fails, the sticker stays as it is. A dialog is shown, and answering it
        // finishes the activity.
        if (ConnectionChecker.isConnected(activity)) {
            // For example, a stored count that parses to 2 or more defers the step with action
            // "2", while a count of 0 or 1 steps forward directly below.
            long count = StickerUtils.getMinutes(PrefsHelper.getInstance(activity
                    .getApplicationContext()).getEntryTime());

            // The boundary is inclusive, so exactly 2 minutes already defers. getMinutes returns 0
            // for a missing or unreadable stored time, so those cases always take the immediate
            // branch. A stored time in the future gives a negative count, which does the same.
            if (count >= 2) {

                // This class sets "2" at the point where PreviousGifListener sets "1".
                activity.pendingAction = "2";

                // pendingAction is written first, so it already holds "2" when showInterstitial
                // runs.
                activity.showInterstitial();
            } else {

                // Cleared for every pack on the immediate path, so an action left from an earlier
                // click does not stay set.
                activity.pendingAction = "";

                // Only this pack name has a step table. Any other name reaches loadInterstitial
                // with the sticker unchanged. Both packName and currentGif must be
                // non-null, since equals is called on them.
                if (StickerPackDetailsActivity.packName.equals("01 - Animadas do Palmeiras")) {
                    activity.pendingAction = "";

                    // The forward step must use an else-if chain. Each block sets the name that
                    // the next block tests. With separate ifs, a91 would become a92, then match
                    // the a92 test, and so on up to a120 in a single click. A name outside a91 to
                    // a120 matches nothing and leaves the sticker as it is.
                    if (activity.currentGif.equals("a91")) {

                        // The view with id gifImage must be a GifImageView for this cast to
                        // succeed. The drawable and currentGif are updated together, so the name
                        // keeps matching what is shown.
                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a92);
                        activity.currentGif= "a92";
                    }
                    else if (activity.currentGif.equals("a92")) {

                        // The view is looked up by R.id.gifImage on every click instead of being
                        // kept in a field. Each step therefore acts on whatever view carries that
                        // id when the click happens.
                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a93);
                        activity.currentGif="a93";
                    }

                    else if (activity.currentGif.equals("a93")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a94);
                        activity.currentGif="a94";
                    }

                    else if (activity.currentGif.equals("a94")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a95);
                        activity.currentGif="a95";
                    }

                    else if (activity.currentGif.equals("a95")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a96);
                        activity.currentGif="a96";
                    }

                    else if (activity.currentGif.equals("a96")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a97);
                        activity.currentGif="a97";
                    }

                    else if (activity.currentGif.equals("a97")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a98);
                        activity.currentGif="a98";
                    }

                    else if (activity.currentGif.equals("a98")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a99);
                        activity.currentGif="a99";
                    }

                    else if (activity.currentGif.equals("a99")) {

                        // equals compares whole strings, so the change from two to three digits
                        // needs no special case. "a99" matches only this test and leads to "a100",
                        // and only the next test matches "a100".
                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a100);
                        activity.currentGif="a100";
                    }

                    else if (activity.currentGif.equals("a100")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a101);
                        activity.currentGif="a101";
                    }
                    else if (activity.currentGif.equals("a101")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a102);
                        activity.currentGif="a102";
                    }
                    else if (activity.currentGif.equals("a102")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a103);
                        activity.currentGif="a103";
                    }
                    else if (activity.currentGif.equals("a103")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a104);
                        activity.currentGif="a104";
                    }
                    else if (activity.currentGif.equals("a104")) {

                        // Trace from a104: the tests for a91 to a103 are all false, and this block
                        // shows a105. The else keeps the a105 test below from also firing on the
                        // same click.
                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a105);
                        activity.currentGif="a105";
                    }
                    else if (activity.currentGif.equals("a105")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a106);
                        activity.currentGif="a106";
                    }

                    else if (activity.currentGif.equals("a106")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a107);
                        activity.currentGif="a107";
                    }
                    else if (activity.currentGif.equals("a107")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a108);
                        activity.currentGif="a108";
                    }
                    else if (activity.currentGif.equals("a108")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a109);
                        activity.currentGif="a109";
                    }
                    else if (activity.currentGif.equals("a109")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a110);
                        activity.currentGif="a110";
                    }
                    else if (activity.currentGif.equals("a110")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a111);
                        activity.currentGif="a111";
                    }
                    else if (activity.currentGif.equals("a111")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a112);
                        activity.currentGif="a112";
                    }

                    else if (activity.currentGif.equals("a112")) {

                        // When a step is edited, its drawable and its stored name must change
                        // together in the same block. If they differ, the next click tests a name
                        // that no longer matches the picture.
                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a113);
                        activity.currentGif="a113";
                    }
                    else if (activity.currentGif.equals("a113")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a114);
                        activity.currentGif="a114";
                    }
                    else if (activity.currentGif.equals("a114")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a115);
                        activity.currentGif="a115";
                    }
                    else if (activity.currentGif.equals("a115")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a116);
                        activity.currentGif="a116";
                    }
                    else if (activity.currentGif.equals("a116")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a117);
                        activity.currentGif="a117";
                    }

                    else if (activity.currentGif.equals("a117")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a118);
                        activity.currentGif="a118";
                    }
                    else if (activity.currentGif.equals("a118")) {

                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a119);
                        activity.currentGif="a119";
                    }
                    else if (activity.currentGif.equals("a119")) {

                        // This is the last real step. From a119 the sticker becomes a120, and the
                        // next forward click reaches the toast instead of a drawable.
                        GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                        gif.setGifImageResource(R.drawable.a120);
                        activity.currentGif="a120";
                    }
                    else if (activity.currentGif.equals("a120")) {

                        // a120 is the upper end. A toast is shown and the sticker does not wrap to
                        // a91.
                        Toast.makeText(activity, "Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();

                    }



                }

            }




            // Runs after both the deferred and the immediate path. This includes the case where
            // nothing moved or the last-sticker toast was shown.
            activity.loadInterstitial();


        } else {
            // Same dialog as in PreviousGifListener: the internet_offline message and an "OK"
            // label, with a handler that dismisses the dialog and finishes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.internet_offline));
            // No other button is set, so OK is the only choice. The lambda ignores which,
            // dismisses the dialog and then finishes the activity.
            builder.setPositiveButton("OK", (dialog, which) -> {
                dialog.dismiss();
                activity.finish();
            });
            // A new builder and dialog are made on each offline click, and none is stored.
            // Repeated offline clicks can therefore stack several dialogs.
            builder.show();
        }


    }
}
