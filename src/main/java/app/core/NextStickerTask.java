package app.core;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import palmeiras.figurinhas.vikkynsnorth.MostrarFig;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;

/**
 * Runnable that moves a MostrarFig screen one sticker forward. It holds no state of its own
 * besides the activity. Everything it reads and writes lives on that activity and on the static
 * StickerPackDetailsActivity.packName. So the same instance can be posted many times, and each run
 * advances one step from whatever those fields hold at that moment. It changes view visibility,
 * swaps an image and shows a Toast, so it has to run on the main thread, for example from a click
 * listener or a Handler on the main looper.
 */
public class NextStickerTask implements Runnable {
    /**
     * Fixed for the life of the task. Every run writes into this same activity, including runs
     * that happen after the screen has closed.
     */
    public final MostrarFig activity;

    public NextStickerTask(MostrarFig activity) {
        this.activity = activity;
    }

    // Shows the sticker after the current one within the selected pack.
    @Override
    public void run() {
        // Hiding is skipped when the view is already not visible. INVISIBLE keeps the view's
        // layout space, unlike GONE, so the rest of the layout does not shift on each step.
        if (activity.scrollTopView.getVisibility() == View.VISIBLE) {
            activity.scrollTopView.setVisibility(View.INVISIBLE);
        }
        // Cleared on every run before any pack check. It ends up empty even when no pack matches
        // or the last sticker was already reached.
        activity.actionView = "";
        // Exact, case-sensitive match on the pack name, and a null packName throws
        // NullPointerException here. Each pack owns a fixed block of keys: this one "a01" to
        // "a30", the second "a31" to "a60", the third "a61" to "a90". A name matching none of the
        // three leaves the image and loadingView untouched.
        if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras")) {
            // loadingView holds the key of the sticker on screen, written as "a" plus two
            // zero-padded digits, so "a7" or "a007" match no branch. A null value throws here. A
            // key outside this pack's block, such as "a45" while this pack is selected, falls
            // through every branch and nothing changes.
            if (activity.loadingView.equals("a01")) {
                // Each branch sets the drawable for the next key and then stores that key, so the
                // stored key keeps naming the sticker now shown. Starting at "a07", one run shows
                // the drawable given in that branch and leaves loadingView at "a08"; a second run
                // moves it to "a09". The integers are drawable resource ids, and
                // ContextCompat.getDrawable throws Resources.NotFoundException if an id does not
                // name a drawable in the app's resources.
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165192));
                // Stored only after the drawable is set. If getDrawable throws, the key keeps its
                // old value and the next run attempts the same step again.
                activity.loadingView = "a02";
            } else if (activity.loadingView.equals("a02")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165193));
                activity.loadingView = "a03";
            } else if (activity.loadingView.equals("a03")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165194));
                activity.loadingView = "a04";
            } else if (activity.loadingView.equals("a04")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165195));
                activity.loadingView = "a05";
            } else if (activity.loadingView.equals("a05")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165196));
                activity.loadingView = "a06";
            } else if (activity.loadingView.equals("a06")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165197));
                activity.loadingView = "a07";
            } else if (activity.loadingView.equals("a07")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165198));
                activity.loadingView = "a08";
            } else if (activity.loadingView.equals("a08")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165199));
                activity.loadingView = "a09";
            } else if (activity.loadingView.equals("a09")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165200));
                activity.loadingView = "a10";
            } else if (activity.loadingView.equals("a10")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165211));
                activity.loadingView = "a11";
            } else if (activity.loadingView.equals("a11")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165222));
                activity.loadingView = "a12";
            } else if (activity.loadingView.equals("a12")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165224));
                activity.loadingView = "a13";
            } else if (activity.loadingView.equals("a13")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165225));
                activity.loadingView = "a14";
            } else if (activity.loadingView.equals("a14")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165226));
                activity.loadingView = "a15";
            } else if (activity.loadingView.equals("a15")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165227));
                activity.loadingView = "a16";
            } else if (activity.loadingView.equals("a16")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165228));
                activity.loadingView = "a17";
            } else if (activity.loadingView.equals("a17")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165229));
                activity.loadingView = "a18";
            } else if (activity.loadingView.equals("a18")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165230));
                activity.loadingView = "a19";
            } else if (activity.loadingView.equals("a19")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165231));
                activity.loadingView = "a20";
            } else if (activity.loadingView.equals("a20")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165232));
                activity.loadingView = "a21";
            } else if (activity.loadingView.equals("a21")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165233));
                activity.loadingView = "a22";
            } else if (activity.loadingView.equals("a22")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165234));
                activity.loadingView = "a23";
            } else if (activity.loadingView.equals("a23")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165235));
                activity.loadingView = "a24";
            } else if (activity.loadingView.equals("a24")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165236));
                activity.loadingView = "a25";
            } else if (activity.loadingView.equals("a25")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165237));
                activity.loadingView = "a26";
            } else if (activity.loadingView.equals("a26")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165238));
                activity.loadingView = "a27";
            } else if (activity.loadingView.equals("a27")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165239));
                activity.loadingView = "a28";
            } else if (activity.loadingView.equals("a28")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165240));
                activity.loadingView = "a29";
            } else if (activity.loadingView.equals("a29")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165241));
                activity.loadingView = "a30";
            } else if (activity.loadingView.equals("a30")) {

                // Last key of this block. Only the Toast appears and loadingView stays at "a30",
                // so each further run repeats the message instead of wrapping to "a01" or moving
                // into the next pack's block.
                Toast.makeText(activity, "Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();
            }
        } else if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 2")) {
           // Same one-step scheme as the first pack, shifted by 30: "a31" steps to "a32", and so
           // on up to "a60". A key left over from the first pack's block, such as "a05", matches
           // nothing here. Changing packName without also setting loadingView into this block
           // therefore leaves the screen unchanged.
           if (activity.loadingView.equals("a31")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165243));
                activity.loadingView = "a32";
            } else if (activity.loadingView.equals("a32")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165244));
                activity.loadingView = "a33";
            } else if (activity.loadingView.equals("a33")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165245));
                activity.loadingView = "a34";
            } else if (activity.loadingView.equals("a34")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165246));
                activity.loadingView = "a35";
            } else if (activity.loadingView.equals("a35")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165247));
                activity.loadingView = "a36";
            } else if (activity.loadingView.equals("a36")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165248));
                activity.loadingView = "a37";
            } else if (activity.loadingView.equals("a37")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165249));
                activity.loadingView = "a38";
            } else if (activity.loadingView.equals("a38")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165250));
                activity.loadingView = "a39";
            } else if (activity.loadingView.equals("a39")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165251));
                activity.loadingView = "a40";
            } else if (activity.loadingView.equals("a40")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165252));
                activity.loadingView = "a41";
            } else if (activity.loadingView.equals("a41")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165253));
                activity.loadingView = "a42";
            } else if (activity.loadingView.equals("a42")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165254));
                activity.loadingView = "a43";
            } else if (activity.loadingView.equals("a43")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165255));
                activity.loadingView = "a44";
            } else if (activity.loadingView.equals("a44")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165256));
                activity.loadingView = "a45";
            } else if (activity.loadingView.equals("a45")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165257));
                activity.loadingView = "a46";
            } else if (activity.loadingView.equals("a46")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165258));
                activity.loadingView = "a47";
            } else if (activity.loadingView.equals("a47")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165259));
                activity.loadingView = "a48";
            } else if (activity.loadingView.equals("a48")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165260));
                activity.loadingView = "a49";
            } else if (activity.loadingView.equals("a49")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165261));
                activity.loadingView = "a50";
            } else if (activity.loadingView.equals("a50")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165262));
                activity.loadingView = "a51";
            } else if (activity.loadingView.equals("a51")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165263));
                activity.loadingView = "a52";
            } else if (activity.loadingView.equals("a52")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165264));
                activity.loadingView = "a53";
            } else if (activity.loadingView.equals("a53")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165265));
                activity.loadingView = "a54";
            } else if (activity.loadingView.equals("a54")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165266));
                activity.loadingView = "a55";
            } else if (activity.loadingView.equals("a55")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165267));
                activity.loadingView = "a56";
            } else if (activity.loadingView.equals("a56")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165268));
                activity.loadingView = "a57";
            } else if (activity.loadingView.equals("a57")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165269));
                activity.loadingView = "a58";
            } else if (activity.loadingView.equals("a58")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165270));
                activity.loadingView = "a59";
            } else if (activity.loadingView.equals("a59")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165271));
                activity.loadingView = "a60";
            } else if (activity.loadingView.equals("a60")) {

                // Stops at "a60" the same way: only the Toast, with the key left in place so
                // repeated runs repeat the message.
                Toast.makeText(activity, "Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();
            }
        } else if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 3")) {
            // Third block, "a61" to "a90", with the same one-step advance and no wrap. Keys from
            // the first two blocks fall through every branch here.
            if (activity.loadingView.equals("a61")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165273));
                activity.loadingView = "a62";
            } else if (activity.loadingView.equals("a62")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165274));
                activity.loadingView = "a63";
            } else if (activity.loadingView.equals("a63")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165275));
                activity.loadingView = "a64";
            } else if (activity.loadingView.equals("a64")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165276));
                activity.loadingView = "a65";
            } else if (activity.loadingView.equals("a65")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165277));
                activity.loadingView = "a66";
            } else if (activity.loadingView.equals("a66")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165278));
                activity.loadingView = "a67";
            } else if (activity.loadingView.equals("a67")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165279));
                activity.loadingView = "a68";
            } else if (activity.loadingView.equals("a68")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165280));
                activity.loadingView = "a69";
            } else if (activity.loadingView.equals("a69")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165281));
                activity.loadingView = "a70";
            } else if (activity.loadingView.equals("a70")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165282));
                activity.loadingView = "a71";
            } else if (activity.loadingView.equals("a71")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165283));
                activity.loadingView = "a72";
            } else if (activity.loadingView.equals("a72")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165284));
                activity.loadingView = "a73";
            } else if (activity.loadingView.equals("a73")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165285));
                activity.loadingView = "a74";
            } else if (activity.loadingView.equals("a74")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165286));
                activity.loadingView = "a75";
            } else if (activity.loadingView.equals("a75")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165287));
                activity.loadingView = "a76";
            } else if (activity.loadingView.equals("a76")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165288));
                activity.loadingView = "a77";
            } else if (activity.loadingView.equals("a77")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165289));
                activity.loadingView = "a78";
            } else if (activity.loadingView.equals("a78")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165290));
                activity.loadingView = "a79";
            } else if (activity.loadingView.equals("a79")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165291));
                activity.loadingView = "a80";
            } else if (activity.loadingView.equals("a80")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165292));
                activity.loadingView = "a81";
            } else if (activity.loadingView.equals("a81")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165293));
                activity.loadingView = "a82";
            } else if (activity.loadingView.equals("a82")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165294));
                activity.loadingView = "a83";
            } else if (activity.loadingView.equals("a83")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165295));
                activity.loadingView = "a84";
            } else if (activity.loadingView.equals("a84")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165296));
                activity.loadingView = "a85";
            } else if (activity.loadingView.equals("a85")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165297));
                activity.loadingView = "a86";
            } else if (activity.loadingView.equals("a86")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165298));
                activity.loadingView = "a87";
            } else if (activity.loadingView.equals("a87")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165299));
                activity.loadingView = "a88";
            } else if (activity.loadingView.equals("a88")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165300));
                activity.loadingView = "a89";
            } else if (activity.loadingView.equals("a89")) {
                activity.gridLayoutManager.setImageDrawable(ContextCompat.getDrawable(activity, 2131165301));
                activity.loadingView = "a90";
            } else if (activity.loadingView.equals("a90")) {

                // At "a90" only the Toast appears and the key stays at "a90".
                Toast.makeText(activity, "Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
