/*
 * Hides the overlay of a MostrarGif screen and, when the selected pack is the first animated
 * Palmeiras pack, moves the displayed GIF one sticker back within the a91 to a120 range. The task
 * reads and writes the activity's public overlay, pendingAction and currentGif fields and reads
 * the static StickerPackDetailsActivity.packName, so all of these must be set before it runs. It
 * changes views and shows a Toast, so it needs to run on the main thread.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import palmeiras.figurinhas.vikkynsnorth.MostrarGif;
import palmeiras.figurinhas.vikkynsnorth.R;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;
import palmeiras.figurinhas.vikkynsnorth.util.GifImageView;

/**
 * Runnable that hides the activity's overlay and then steps the shown sticker one place back. It
 * uses the same a91 to a120 table as PreviousGifListener. Any change to the range or order of
 * names needs the same edit in all three classes.
 */
public class HideOverlayTask implements Runnable {
    /**
     * Holds the activity itself rather than a copy of its state, so every change run makes to
     * currentGif or pendingAction is seen at once by the activity and by any other code reading
     * those fields.
     */
    public final MostrarGif activity;

    /**
     * The activity must be non-null, because run dereferences it with no check.
     */
    public HideOverlayTask(MostrarGif activity) {
        this.activity = activity;
    }

    /**
     * Neither the count nor the first check used by the click listeners is consulted here, and
     * loadInterstitial is not called. The step happens on every run while the pack is selected.
     */
    @Override
    public void run() {

        // The visibility test means a second run leaves an already hidden overlay untouched.
        // INVISIBLE keeps the overlay's layout space, unlike GONE, so the surrounding layout does
        // not shift.
        if (activity.overlay.getVisibility() == View.VISIBLE) {
            activity.overlay.setVisibility(View.INVISIBLE);


        }

        // The overlay is hidden for every pack, but only this pack name steps. Both
        // packName and currentGif must be non-null, since equals is called on them.
        if (StickerPackDetailsActivity.packName.equals("01 - Animadas do Palmeiras")) {
            // Cleared for this pack only, and before any name is tested, so pendingAction becomes
            // empty even when currentGif is a91 or a name outside the a91 to a120 range.
            activity.pendingAction = "";

            // At a91 the only effect is the long Toast. No later block matches a91, so currentGif
            // and the shown drawable stay as they are and the user cannot step below the first
            // sticker.
            if (activity.currentGif.equals("a91")) {

                Toast.makeText(activity, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();

            }
            // As in PreviousGifListener, these are separate ifs in ascending order. Each
            // block sets a name already tested above it, so one run moves exactly one step, for
            // example a110 to a109. Testing in descending order would carry a single run down to
            // a91.
            if (activity.currentGif.equals("a92")) {

                // The view is looked up again in every block. The activity's current layout must
                // contain R.id.gifImage as a GifImageView, or the cast fails.
                GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                gif.setGifImageResource(R.drawable.a91);
                // The name written here must match the drawable just set, because later runs step
                // from the currentGif string and never read the image back from the view.
                activity.currentGif= "a91";

            }
            if (activity.currentGif.equals("a93")) {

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

            // Names are compared with exact equals, so "a100" is matched only by this block and
            // not by a shorter name such as "a10". A run starting at a100 shows a99 and ends with
            // currentGif "a99".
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
            // The middle of the table follows the same pattern: a103 shows drawable a102 and names
            // it a102. The a102 block above has already been passed, so the same run does not step
            // again.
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
            // Worked trace for a run starting at a109. Every block from a92 to a108 fails, this
            // block sets a108, and the remaining blocks test a110 to a120 against "a108" and all
            // fail.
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
            // This is the highest entry, so a run at a120 ends at a119. A name above a120 or
            // outside the table matches no block, leaving the view and currentGif unchanged apart
            // from the cleared pendingAction.
            if (activity.currentGif.equals("a120")) {

                GifImageView gif = (GifImageView)activity.findViewById(R.id.gifImage);
                gif.setGifImageResource(R.drawable.a119);
                activity.currentGif="a119";
            }


        }



    }
}
