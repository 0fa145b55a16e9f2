/*
 * Steps a sticker viewer one image back inside one of three fixed packs, working directly on
 * public fields of the MostrarFig activity given to the constructor. Each click checks
 * connectivity first, and when offline it only shows a dialog whose OK button finishes the
 * activity. When online, a value computed by StickerUtils.getMinutes from the entry time saved
 * through PrefsHelper picks one of two paths. Below 2, it reads the static
 * StickerPackDetailsActivity.packName, finds currentSticker in that pack's chain of name tests and
 * swaps imageweb to the drawable one index lower; at 2 or more, it sets pendingAction to "1" and
 * calls processDuplicate(). Both online paths end with refresh(), and the packs use the names
 * "a01" to "a30", "a31" to "a60" and "a61" to "a90".
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.network.ConnectionChecker;
import palmeiras.figurinhas.vikkynsnorth.MostrarFig;
import palmeiras.figurinhas.vikkynsnorth.R;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;

/**
 * Click handler for the "previous sticker" control of a MostrarFig screen. It keeps a reference to
 * that activity and changes the activity's currentSticker, stickerImage and pendingAction fields directly.
 */
public class PreviousStickerListener implements android.view.View.OnClickListener {
    /**
     * Set once in the constructor and never reassigned, this is the only state the listener holds.
     * Every field read or written in onClick comes from this one activity, and so does the Context
     * for the Toast, the drawables, the string resource and the dialog. The listener must
     * therefore be registered on views of that same MostrarFig.
     */
    public final MostrarFig activity;

    /**
     * Nothing here checks activity for null, so a null value would only show up once onClick
     * starts calling through the field. One instance can serve several views because it keeps no
     * per-view state.
     */
    public PreviousStickerListener(MostrarFig activity) {
        // The reference is stored as given, with no check.
        this.activity = activity;
    }

    /**
     * The clicked view v is never read. The outcome depends only on connectivity at the moment of
     * the click, the stored entry time, the static packName and the activity's own fields. Each
     * click is handled in full, so two quick connected clicks from "a05" with the gate below 2
     * show a04 and then a03.
     */
    @Override
    public void onClick(View v) {
        // connectivity check
        boolean networkconnection = ConnectionChecker.isConnected(activity);

        // Connectivity is tested once per click, before anything else is touched. The gate inside
        // reads the entry time through PrefsHelper.getInstance on every click, so a value saved
        // between clicks takes effect on the next one. Any getMinutes result below 2, including 0
        // or a negative number, takes the step-back path, and 2 or more takes the duplicate path.
        // For example, from "a05" a result of 1 shows a04, while a result of 2 skips every sticker
        // test and calls processDuplicate() instead.
        if (networkconnection) {

            // fewer than two stored entries: step back to the previous sticker of the current pack
            if (StickerUtils.getMinutes(PrefsHelper.getInstance(activity.getApplicationContext()).getEntryTime()) < 2) {
                // Cleared here and set to "1" on the duplicate path, so pendingAction always shows
                // which of the two paths ran last.
                activity.pendingAction = "";
                // The pack is chosen by exact, case-sensitive string equality. equals is called on
                // packName and later on currentSticker, so both must be non-null here. A pack name
                // matching none of the three literals changes nothing, but refresh() still runs.
                if (StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras")) {


                            // These are separate ifs, not an else-if chain, and each may reassign
                            // currentSticker before the next test. They only move one step because they
                            // run in ascending order. A block that turns "a17" into "a16" is
                            // followed only by tests for "a18" and up, which no longer match.
                            // Reordering them descending would cascade a single click from "a17"
                            // all the way down to "a01".
                            if (activity.currentSticker.equals("a01")) {
                                // At the first sticker of a pack, neither currentSticker nor the image
                                // changes, so repeated clicks keep showing the toast. This test
                                // runs before the "a02" block, so a value that block has just set
                                // to "a01" is never seen here in the same click.
                                Toast.makeText(activity, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();
                            }
                            // Traced from currentSticker "a02": the "a01" test above has already
                            // failed, this block stores "a01", and every later test in this pack
                            // compares against "a03" and up. The click therefore ends after one
                            // step.
                            if (activity.currentSticker.equals("a02")) {
                                // The drawable and the new currentSticker must always name the same
                                // index. Otherwise the picture shown and the name used by later
                                // clicks and refresh() drift apart. For example, "a02" shows
                                // R.drawable.a01 and stores "a01".
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a01));
                                // Writing the new name is what stops the chain and moves the
                                // position. If only the image changed, currentSticker would still
                                // read "a02", and the next click would show a01 again instead of
                                // moving further back.
                                activity.currentSticker = "a01";
                            }
                            // From "a03" the click shows a02 and stores "a02". The "a02" block
                            // sits above this one, so the newly stored "a02" is not tested again
                            // in this click.
                            if (activity.currentSticker.equals("a03")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a02));
                                activity.currentSticker = "a02";
                            }
                            if (activity.currentSticker.equals("a04")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a03));
                                activity.currentSticker = "a03";
                            }
                            if (activity.currentSticker.equals("a05")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a04));
                                activity.currentSticker = "a04";
                            }
                            if (activity.currentSticker.equals("a06")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a05));
                                activity.currentSticker = "a05";
                            }
                            if (activity.currentSticker.equals("a07")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a06));
                                activity.currentSticker = "a06";
                            }
                            if (activity.currentSticker.equals("a08")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a07));
                                activity.currentSticker = "a07";
                            }
                            if (activity.currentSticker.equals("a09")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a08));
                                activity.currentSticker = "a08";
                            }
                            // Pack 1 names are compared as whole strings with two zero-padded
                            // digits. "a9" or "A09" would match neither this test nor the "a09"
                            // block and would leave the image unchanged.
                            if (activity.currentSticker.equals("a10")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a09));
                                activity.currentSticker = "a09";
                            }
                            if (activity.currentSticker.equals("a11")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a10));
                                activity.currentSticker = "a10";
                            }
                            if (activity.currentSticker.equals("a12")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a11));
                                activity.currentSticker = "a11";
                            }
                            if (activity.currentSticker.equals("a13")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a12));
                                activity.currentSticker = "a12";
                            }
                            // Three connected clicks in a row from "a15", with the gate below 2,
                            // show a14, a13 and a12, and exactly one block fires per click.
                            if (activity.currentSticker.equals("a14")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a13));
                                activity.currentSticker = "a13";
                            }
                            if (activity.currentSticker.equals("a15")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a14));
                                activity.currentSticker = "a14";
                            }
                            if (activity.currentSticker.equals("a16")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a15));
                                activity.currentSticker = "a15";
                            }
                            if (activity.currentSticker.equals("a17")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a16));
                                activity.currentSticker = "a16";
                            }
                            if (activity.currentSticker.equals("a18")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a17));
                                activity.currentSticker = "a17";
                            }
                            if (activity.currentSticker.equals("a19")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a18));
                                activity.currentSticker = "a18";
                            }
                            if (activity.currentSticker.equals("a20")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a19));
                                activity.currentSticker = "a19";
                            }
                            if (activity.currentSticker.equals("a21")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a20));
                                activity.currentSticker = "a20";
                            }
                            if (activity.currentSticker.equals("a22")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a21));
                                activity.currentSticker = "a21";
                            }
                            if (activity.currentSticker.equals("a23")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a22));
                                activity.currentSticker = "a22";
                            }
                            if (activity.currentSticker.equals("a24")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a23));
                                activity.currentSticker = "a23";
                            }
                            if (activity.currentSticker.equals("a25")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a24));
                                activity.currentSticker = "a24";
                            }
                            if (activity.currentSticker.equals("a26")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a25));
                                activity.currentSticker = "a25";
                            }
                            if (activity.currentSticker.equals("a27")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a26));
                                activity.currentSticker = "a26";
                            }
                            // From "a28" the click shows a27 and stores "a27". The same click
                            // while offline changes nothing and only raises the dialog.
                            if (activity.currentSticker.equals("a28")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a27));
                                activity.currentSticker = "a27";
                            }
                            if (activity.currentSticker.equals("a29")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a28));
                                activity.currentSticker = "a28";
                            }
                            // "a30" is the highest name pack 1 handles, and its test is the last
                            // in this chain. While packName names the first pack, a name outside
                            // "a01" to "a30", such as "a31", matches no test, so neither the image
                            // nor currentSticker changes before refresh().
                            if (activity.currentSticker.equals("a30")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a29));
                                activity.currentSticker = "a29";
                            }


                } else if (StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 2")) {
                    //Pack 2
                            if (activity.currentSticker.equals("a31")) {
                                // The second pack has its own first-sticker check at "a31". No
                                // block in this branch produces "a30", so stepping back never
                                // crosses into the first pack. From "a31" the toast shows on every
                                // click and nothing else changes.
                                Toast.makeText(activity, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();
                            }
                            // From "a32" the click shows a31 and stores "a31". The "a31" test has
                            // already run, so no toast appears in the same click.
                            if (activity.currentSticker.equals("a32")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a31));
                                activity.currentSticker = "a31";
                            }
                            if (activity.currentSticker.equals("a33")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a32));
                                activity.currentSticker = "a32";
                            }
                            if (activity.currentSticker.equals("a34")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a33));
                                activity.currentSticker = "a33";
                            }
                            if (activity.currentSticker.equals("a35")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a34));
                                activity.currentSticker = "a34";
                            }
                            if (activity.currentSticker.equals("a36")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a35));
                                activity.currentSticker = "a35";
                            }
                            if (activity.currentSticker.equals("a37")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a36));
                                activity.currentSticker = "a36";
                            }
                            if (activity.currentSticker.equals("a38")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a37));
                                activity.currentSticker = "a37";
                            }
                            if (activity.currentSticker.equals("a39")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a38));
                                activity.currentSticker = "a38";
                            }
                    // The indentation changes here, but the chain continues the same way: each
                    // block tests one name and steps to the name one lower, in ascending order.
                    // From "a40" the click shows a39.
                    if (activity.currentSticker.equals("a40")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a39));
                        activity.currentSticker = "a39";
                    }
                    if (activity.currentSticker.equals("a41")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a40));
                        activity.currentSticker = "a40";
                    }
                    if (activity.currentSticker.equals("a42")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a41));
                        activity.currentSticker = "a41";
                    }
                    if (activity.currentSticker.equals("a43")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a42));
                        activity.currentSticker = "a42";
                    }
                    if (activity.currentSticker.equals("a44")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a43));
                        activity.currentSticker = "a43";
                    }
                    if (activity.currentSticker.equals("a45")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a44));
                        activity.currentSticker = "a44";
                    }
                    // From "a46" the click shows a45 and stores "a45". The tests for "a47" and
                    // above then fail.
                    if (activity.currentSticker.equals("a46")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a45));
                        activity.currentSticker = "a45";
                    }
                    if (activity.currentSticker.equals("a47")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a46));
                        activity.currentSticker = "a46";
                    }
                    if (activity.currentSticker.equals("a48")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a47));
                        activity.currentSticker = "a47";
                    }
                    if (activity.currentSticker.equals("a49")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a48));
                        activity.currentSticker = "a48";
                    }
                    // From "a50" the click shows a49 and stores "a49". The tests that follow
                    // compare against "a51" to "a60", and all of them fail.
                    if (activity.currentSticker.equals("a50")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a49));
                        activity.currentSticker = "a49";
                    }
                    if (activity.currentSticker.equals("a51")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a50));
                        activity.currentSticker = "a50";
                    }
                    if (activity.currentSticker.equals("a52")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a51));
                        activity.currentSticker = "a51";
                    }
                    if (activity.currentSticker.equals("a53")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a52));
                        activity.currentSticker = "a52";
                    }
                    if (activity.currentSticker.equals("a54")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a53));
                        activity.currentSticker = "a53";
                    }
                    if (activity.currentSticker.equals("a55")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a54));
                        activity.currentSticker = "a54";
                    }
                    if (activity.currentSticker.equals("a56")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a55));
                        activity.currentSticker = "a55";
                    }
                    if (activity.currentSticker.equals("a57")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a56));
                        activity.currentSticker = "a56";
                    }
                    if (activity.currentSticker.equals("a58")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a57));
                        activity.currentSticker = "a57";
                    }
                    if (activity.currentSticker.equals("a59")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a58));
                        activity.currentSticker = "a58";
                    }
                    // "a60" is the last name pack 2 handles. With packName set to the second pack,
                    // a currentSticker from another pack, such as "a05" or "a75", matches nothing
                    // in this branch.
                    if (activity.currentSticker.equals("a60")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a59));
                        activity.currentSticker = "a59";
                    }
                } else if (StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 3")) {
                            // From "a61" the first-sticker toast shows and nothing moves. No block
                            // in this branch produces "a60", so the third pack never steps back
                            // into the second. This is the last else-if and it has no final else.
                            if (activity.currentSticker.equals("a61")) {
                                Toast.makeText(activity, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();
                            }
                            // From "a62" the click shows a61 and stores "a61", and the later tests
                            // for "a63" to "a90" all fail.
                            if (activity.currentSticker.equals("a62")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a61));
                                activity.currentSticker = "a61";
                            }
                            if (activity.currentSticker.equals("a63")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a62));
                                activity.currentSticker = "a62";
                            }
                            if (activity.currentSticker.equals("a64")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a63));
                                activity.currentSticker = "a63";
                            }
                            if (activity.currentSticker.equals("a65")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a64));
                                activity.currentSticker = "a64";
                            }
                            if (activity.currentSticker.equals("a66")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a65));
                                activity.currentSticker = "a65";
                            }
                            if (activity.currentSticker.equals("a67")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a66));
                                activity.currentSticker = "a66";
                            }
                            if (activity.currentSticker.equals("a68")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a67));
                                activity.currentSticker = "a67";
                            }
                            if (activity.currentSticker.equals("a69")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a68));
                                activity.currentSticker = "a68";
                            }
                            if (activity.currentSticker.equals("a70")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a69));
                                activity.currentSticker = "a69";
                            }
                            if (activity.currentSticker.equals("a71")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a70));
                                activity.currentSticker = "a70";
                            }
                            if (activity.currentSticker.equals("a72")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a71));
                                activity.currentSticker = "a71";
                            }
                            if (activity.currentSticker.equals("a73")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a72));
                                activity.currentSticker = "a72";
                            }
                            if (activity.currentSticker.equals("a74")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a73));
                                activity.currentSticker = "a73";
                            }
                            if (activity.currentSticker.equals("a75")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a74));
                                activity.currentSticker = "a74";
                            }
                    // The chain continues with different indentation but the same logic: from
                    // "a76" the click shows a75.
                    if (activity.currentSticker.equals("a76")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a75));
                        activity.currentSticker = "a75";
                    }
                    if (activity.currentSticker.equals("a77")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a76));
                        activity.currentSticker = "a76";
                    }
                    if (activity.currentSticker.equals("a78")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a77));
                        activity.currentSticker = "a77";
                    }
                    if (activity.currentSticker.equals("a79")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a78));
                        activity.currentSticker = "a78";
                    }
                    if (activity.currentSticker.equals("a80")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a79));
                        activity.currentSticker = "a79";
                    }
                    if (activity.currentSticker.equals("a81")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a80));
                        activity.currentSticker = "a80";
                    }
                    if (activity.currentSticker.equals("a82")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a81));
                        activity.currentSticker = "a81";
                    }
                    // From "a83" the click shows a82 and stores "a82".
                    if (activity.currentSticker.equals("a83")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a82));
                        activity.currentSticker = "a82";
                    }
                    if (activity.currentSticker.equals("a84")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a83));
                        activity.currentSticker = "a83";
                    }
                    if (activity.currentSticker.equals("a85")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a84));
                        activity.currentSticker = "a84";
                    }
                    if (activity.currentSticker.equals("a86")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a85));
                        activity.currentSticker = "a85";
                    }
                    if (activity.currentSticker.equals("a87")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a86));
                        activity.currentSticker = "a86";
                    }
                    if (activity.currentSticker.equals("a88")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a87));
                        activity.currentSticker = "a87";
                    }
                    if (activity.currentSticker.equals("a89")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a88));
                        activity.currentSticker = "a88";
                    }
                    // "a90" is the highest name pack 3 handles. Its block is the last test on the
                    // whole step-back path, so after it control goes straight to refresh().
                    if (activity.currentSticker.equals("a90")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a89));
                        activity.currentSticker = "a89";
                    }

                }



            } else {

                // This is set before processDuplicate() is called, so the field already reads "1"
                // whenever that method runs.
                activity.pendingAction = "1";
                // None of the pack chains run on this path, so this listener itself changes
                // neither currentSticker nor imageweb. Whatever processDuplicate() does is
                // followed directly by refresh().
                activity.processDuplicate();


            }
            // Runs after both connected paths, including clicks where no test matched or only the
            // first-sticker toast showed, so every connected click ends here. It runs after
            // currentSticker and the image are updated, so the field already holds the new name
            // when refresh() is called.
            activity.refresh();

        }
        else {
            // This path leaves currentSticker, pendingAction and the image untouched, and it skips
            // refresh().
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            // The text comes from the no_connectivity_message string resource, resolved through
            // the activity, so it follows the activity's resource configuration.
            String message = activity.getString(R.string.no_connectivity_message);
            alertDialogBuilder.setMessage(message);
            // Dismisses the dialog and then finishes the activity, so pressing OK closes the whole
            // MostrarFig screen instead of returning to it.
            DialogInterface.OnClickListener okListener = (dialog, id) -> {
                dialog.dismiss();
                activity.finish();

            };
            // OK is the only button set. Only its listener calls finish(), so if the dialog is
            // closed another way, for example with the back key, the activity stays open with its
            // state unchanged.
            alertDialogBuilder.setPositiveButton("OK", okListener);
            // show() builds the dialog from the builder and displays it at once. A fresh dialog is
            // built on each offline click.
            alertDialogBuilder.show();
        }

    }
}
