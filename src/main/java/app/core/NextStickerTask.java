/*
 * Steps a sticker viewer forward by one image within the pack chosen elsewhere. Each run reads the
 * static pack name from StickerPackDetailsActivity and the current sticker key stored on the
 * MostrarFig instance, then picks the matching branch. That branch puts the next drawable into the
 * view held in the activity's gridLayoutManager field and writes the new key back, so the
 * activity's field is the only cursor carried between runs. Every run first hides the
 * scroll-to-top view and clears pendingAction, whatever the pack or key. At the end of a pack the
 * key stays put and a Toast is shown instead.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import palmeiras.figurinhas.vikkynsnorth.MostrarFig;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;

/**
 * As a Runnable it can be handed to a Handler, View.post or runOnUiThread. Because run changes
 * view visibility, sets an image and shows a Toast, it has to run on the thread that owns the
 * activity's views, and Toast.makeText also needs a Looper on the calling thread. The task holds
 * no state of its own besides the activity reference, so one instance can be posted repeatedly and
 * each run picks up the latest key.
 */
public class NextStickerTask implements Runnable {
    /**
     * The activity whose fields run both reads and writes: scrollTopView, pendingAction,
     * currentSticker and gridLayoutManager. The field is final, so the task stays bound to the
     * instance it was built with; if that activity is recreated, a task created earlier still
     * updates the old instance. A null reference is accepted here and fails only when run first
     * touches scrollTopView.
     */
    public final MostrarFig activity;

    /**
     * Only stores the reference and touches no view or field. A task built early and run later
     * therefore sees the activity's state at run time, not at construction.
     */
    public NextStickerTask(MostrarFig activity) {
        this.activity = activity;
    }

    // Shows the sticker after the current one within the selected pack.
    @Override
    public void run() {
        // Hiding happens before the pack and key are checked, so the scroll-to-top view becomes
        // invisible even when no branch matches or the last-sticker Toast is shown. INVISIBLE
        // keeps the view's layout space, unlike GONE, so the surrounding layout does not shift.
        // The visibility check only skips a redundant call, and a view that is already GONE stays
        // GONE.
        if (activity.scrollTopView.getVisibility() == View.VISIBLE) {
            activity.scrollTopView.setVisibility(View.INVISIBLE);
        }
        // Cleared on every run, including runs that change nothing on screen, so any earlier
        // pending value is dropped as soon as this task runs. A value that has to survive must be
        // set after the task has run.
        activity.pendingAction = "";
        // Exact, case-sensitive match on the pack name, and a null packName throws
        // NullPointerException here. Each pack owns a fixed block of keys: this one "a01" to
        // "a30", the second "a31" to "a60", the third "a61" to "a90". A name matching none of the
        // three leaves the image and currentSticker untouched.
        if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras")) {
            // currentSticker holds the key of the sticker on screen, written as "a" plus two
            // zero-padded digits, so "a7" or "a007" match no branch. A null value throws here. A
            // key outside this pack's block, such as "a45" while this pack is selected, falls
            // through every branch and nothing changes.
            if (activity.currentSticker.equals("a01")) {
                // Each branch sets the drawable for the next key and then stores that key, so the
                // stored key keeps naming the sticker now shown. Starting at "a07", one run shows
                // the drawable given in that branch and leaves currentSticker at "a08"; a second run
                // moves it to "a09". The integers are drawable resource ids, and
                // ContextCompat.getDrawable throws Resources.NotFoundException if an id does not
                // name a drawable in the app's resources.
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165192));
                activity.currentSticker = "a02";
            } else if (activity.currentSticker.equals("a02")) {
                // Reached only when currentSticker is "a02" at the start of the run. The else-if
                // chain tests the key once and runs at most one branch, so the "a01" branch
                // storing "a02" does not fall into this branch in the same call. Turning the chain
                // into separate ifs would cascade through every following branch in a single run
                // and land on the end-of-pack message.
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165193));
                activity.currentSticker = "a03";
            } else if (activity.currentSticker.equals("a03")) {
                // The ids are literals rather than R.drawable references, so they match only the
                // resource table of the build they were taken from. The Android build assigns
                // these ids, and adding, removing or renaming a drawable can move them to other
                // images or to no image at all.
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165194));
                activity.currentSticker = "a04";
            } else if (activity.currentSticker.equals("a04")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165195));
                activity.currentSticker = "a05";
            } else if (activity.currentSticker.equals("a05")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165196));
                activity.currentSticker = "a06";
            } else if (activity.currentSticker.equals("a06")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165197));
                activity.currentSticker = "a07";
            } else if (activity.currentSticker.equals("a07")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165198));
                activity.currentSticker = "a08";
            } else if (activity.currentSticker.equals("a08")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165199));
                activity.currentSticker = "a09";
            } else if (activity.currentSticker.equals("a09")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165200));
                activity.currentSticker = "a10";
            } else if (activity.currentSticker.equals("a10")) {
                // Drawable ids are not evenly spaced from key to key: the "a09" branch uses
                // 2131165200 while this one uses 2131165211, and the "a11" branch jumps to
                // 2131165222. The next image cannot be computed from the key by adding an offset,
                // so each branch's id has to be kept paired with its key by hand.
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165211));
                activity.currentSticker = "a11";
            } else if (activity.currentSticker.equals("a11")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165222));
                activity.currentSticker = "a12";
            } else if (activity.currentSticker.equals("a12")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165224));
                activity.currentSticker = "a13";
            } else if (activity.currentSticker.equals("a13")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165225));
                activity.currentSticker = "a14";
            } else if (activity.currentSticker.equals("a14")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165226));
                activity.currentSticker = "a15";
            } else if (activity.currentSticker.equals("a15")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165227));
                activity.currentSticker = "a16";
            } else if (activity.currentSticker.equals("a16")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165228));
                activity.currentSticker = "a17";
            } else if (activity.currentSticker.equals("a17")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165229));
                activity.currentSticker = "a18";
            } else if (activity.currentSticker.equals("a18")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165230));
                activity.currentSticker = "a19";
            } else if (activity.currentSticker.equals("a19")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165231));
                activity.currentSticker = "a20";
            } else if (activity.currentSticker.equals("a20")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165232));
                activity.currentSticker = "a21";
            } else if (activity.currentSticker.equals("a21")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165233));
                activity.currentSticker = "a22";
            } else if (activity.currentSticker.equals("a22")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165234));
                activity.currentSticker = "a23";
            } else if (activity.currentSticker.equals("a23")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165235));
                activity.currentSticker = "a24";
            } else if (activity.currentSticker.equals("a24")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165236));
                activity.currentSticker = "a25";
            } else if (activity.currentSticker.equals("a25")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165237));
                activity.currentSticker = "a26";
            } else if (activity.currentSticker.equals("a26")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165238));
                activity.currentSticker = "a27";
            } else if (activity.currentSticker.equals("a27")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165239));
                activity.currentSticker = "a28";
            } else if (activity.currentSticker.equals("a28")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165240));
                activity.currentSticker = "a29";
            } else if (activity.currentSticker.equals("a29")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165241));
                // Last forward step of the first block, "a29" to "a30". After it, the next run
                // reaches the end-of-pack branch below instead of loading another image.
                activity.currentSticker = "a30";
            } else if (activity.currentSticker.equals("a30")) {

                // Last key of this block. Only the Toast appears and currentSticker stays at "a30",
                // so each further run repeats the message instead of wrapping to "a01" or moving
                // into the next pack's block.
                Toast.makeText(activity, "Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();
            }
        } else if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 2")) {
           // Same one-step scheme as the first pack, shifted by 30: "a31" steps to "a32", and so
           // on up to "a60". A key left over from the first pack's block, such as "a05", matches
           // nothing here. Changing packName without also setting currentSticker into this block
           // therefore leaves the screen unchanged.
           if (activity.currentSticker.equals("a31")) {
                // First step of the second block: with currentSticker "a31", one run sets drawable
                // 2131165243 and stores "a32". The pack name alone chooses this block, so the key
                // must already lie in "a31" to "a60" for any branch here to fire.
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165243));
                activity.currentSticker = "a32";
            } else if (activity.currentSticker.equals("a32")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165244));
                activity.currentSticker = "a33";
            } else if (activity.currentSticker.equals("a33")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165245));
                activity.currentSticker = "a34";
            } else if (activity.currentSticker.equals("a34")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165246));
                activity.currentSticker = "a35";
            } else if (activity.currentSticker.equals("a35")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165247));
                activity.currentSticker = "a36";
            } else if (activity.currentSticker.equals("a36")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165248));
                activity.currentSticker = "a37";
            } else if (activity.currentSticker.equals("a37")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165249));
                activity.currentSticker = "a38";
            } else if (activity.currentSticker.equals("a38")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165250));
                activity.currentSticker = "a39";
            } else if (activity.currentSticker.equals("a39")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165251));
                activity.currentSticker = "a40";
            } else if (activity.currentSticker.equals("a40")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165252));
                activity.currentSticker = "a41";
            } else if (activity.currentSticker.equals("a41")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165253));
                activity.currentSticker = "a42";
            } else if (activity.currentSticker.equals("a42")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165254));
                activity.currentSticker = "a43";
            } else if (activity.currentSticker.equals("a43")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165255));
                activity.currentSticker = "a44";
            } else if (activity.currentSticker.equals("a44")) {
                // Mid-block trace: starting at "a44", three runs show 2131165256, 2131165257 and
                // 2131165258 in turn and leave currentSticker at "a47". Keys and ids advance
                // together, one branch per run.
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165256));
                activity.currentSticker = "a45";
            } else if (activity.currentSticker.equals("a45")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165257));
                activity.currentSticker = "a46";
            } else if (activity.currentSticker.equals("a46")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165258));
                activity.currentSticker = "a47";
            } else if (activity.currentSticker.equals("a47")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165259));
                activity.currentSticker = "a48";
            } else if (activity.currentSticker.equals("a48")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165260));
                activity.currentSticker = "a49";
            } else if (activity.currentSticker.equals("a49")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165261));
                activity.currentSticker = "a50";
            } else if (activity.currentSticker.equals("a50")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165262));
                activity.currentSticker = "a51";
            } else if (activity.currentSticker.equals("a51")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165263));
                activity.currentSticker = "a52";
            } else if (activity.currentSticker.equals("a52")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165264));
                activity.currentSticker = "a53";
            } else if (activity.currentSticker.equals("a53")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165265));
                activity.currentSticker = "a54";
            } else if (activity.currentSticker.equals("a54")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165266));
                activity.currentSticker = "a55";
            } else if (activity.currentSticker.equals("a55")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165267));
                activity.currentSticker = "a56";
            } else if (activity.currentSticker.equals("a56")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165268));
                activity.currentSticker = "a57";
            } else if (activity.currentSticker.equals("a57")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165269));
                activity.currentSticker = "a58";
            } else if (activity.currentSticker.equals("a58")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165270));
                activity.currentSticker = "a59";
            } else if (activity.currentSticker.equals("a59")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165271));
                // Only the step from "a59" brings the key to "a60". A key that is already "a60"
                // goes straight to the end-of-pack message on its first run without changing the
                // image.
                activity.currentSticker = "a60";
            } else if (activity.currentSticker.equals("a60")) {

                // Same text and duration as the end branches of the other two packs. A new Toast
                // is built and shown on every run that reaches this branch, so rapid repeated runs
                // at the end of the pack each call show on their own message.
                Toast.makeText(activity, "Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();
            }
        } else if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 3")) {
            // Third block, "a61" to "a90", with the same scheme: the drawable for the next key is
            // set and that key is stored in the same branch. As in the other packs, nothing falls
            // through to another pack. A name matching here fixes the block for this run even when
            // currentSticker belongs to a different pack, and then nothing changes.
            if (activity.currentSticker.equals("a61")) {
                // With packName "Figurinhas do Palmeiras 3" and currentSticker "a61", one run sets
                // drawable 2131165273 and stores "a62". A second run sets 2131165274 and stores
                // "a63".
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165273));
                activity.currentSticker = "a62";
            } else if (activity.currentSticker.equals("a62")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165274));
                activity.currentSticker = "a63";
            } else if (activity.currentSticker.equals("a63")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165275));
                activity.currentSticker = "a64";
            } else if (activity.currentSticker.equals("a64")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165276));
                activity.currentSticker = "a65";
            } else if (activity.currentSticker.equals("a65")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165277));
                activity.currentSticker = "a66";
            } else if (activity.currentSticker.equals("a66")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165278));
                activity.currentSticker = "a67";
            } else if (activity.currentSticker.equals("a67")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165279));
                activity.currentSticker = "a68";
            } else if (activity.currentSticker.equals("a68")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165280));
                activity.currentSticker = "a69";
            } else if (activity.currentSticker.equals("a69")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165281));
                activity.currentSticker = "a70";
            } else if (activity.currentSticker.equals("a70")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165282));
                activity.currentSticker = "a71";
            } else if (activity.currentSticker.equals("a71")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165283));
                activity.currentSticker = "a72";
            } else if (activity.currentSticker.equals("a72")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165284));
                activity.currentSticker = "a73";
            } else if (activity.currentSticker.equals("a73")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165285));
                activity.currentSticker = "a74";
            } else if (activity.currentSticker.equals("a74")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165286));
                activity.currentSticker = "a75";
            } else if (activity.currentSticker.equals("a75")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165287));
                activity.currentSticker = "a76";
            } else if (activity.currentSticker.equals("a76")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165288));
                activity.currentSticker = "a77";
            } else if (activity.currentSticker.equals("a77")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165289));
                activity.currentSticker = "a78";
            } else if (activity.currentSticker.equals("a78")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165290));
                activity.currentSticker = "a79";
            } else if (activity.currentSticker.equals("a79")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165291));
                activity.currentSticker = "a80";
            } else if (activity.currentSticker.equals("a80")) {
                // In this block the ids rise by exactly one per key, from 2131165273 for the step
                // to "a62" up to 2131165301 for "a90". The first block does not follow that
                // pattern, so this contiguous run comes from the resource table and not from any
                // rule the code enforces.
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165292));
                activity.currentSticker = "a81";
            } else if (activity.currentSticker.equals("a81")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165293));
                activity.currentSticker = "a82";
            } else if (activity.currentSticker.equals("a82")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165294));
                activity.currentSticker = "a83";
            } else if (activity.currentSticker.equals("a83")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165295));
                activity.currentSticker = "a84";
            } else if (activity.currentSticker.equals("a84")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165296));
                activity.currentSticker = "a85";
            } else if (activity.currentSticker.equals("a85")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165297));
                activity.currentSticker = "a86";
            } else if (activity.currentSticker.equals("a86")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165298));
                activity.currentSticker = "a87";
            } else if (activity.currentSticker.equals("a87")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165299));
                activity.currentSticker = "a88";
            } else if (activity.currentSticker.equals("a88")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165300));
                activity.currentSticker = "a89";
            } else if (activity.currentSticker.equals("a89")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165301));
                // Last image step of all three blocks; no branch in any pack moves past "a90".
                activity.currentSticker = "a90";
            } else if (activity.currentSticker.equals("a90")) {

                // End of the third block. pendingAction was already cleared and the scroll-to-top
                // view already hidden at the top of run, so reaching this Toast still has those
                // side effects even though the image and key stay as they were.
                Toast.makeText(activity, "Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
