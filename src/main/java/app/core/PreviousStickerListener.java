package app.core;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.core.content.ContextCompat;

import palmeiras.figurinhas.vikkynsnorth.MostrarFig;
import palmeiras.figurinhas.vikkynsnorth.R;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;

/**
 * Click handler for the "previous sticker" control of a MostrarFig screen. It keeps a reference to
 * that activity and changes the activity's hashname, imageweb and duplicada fields directly.
 */
public class PreviousStickerListener implements android.view.View.OnClickListener {
    public final MostrarFig activity;

    public PreviousStickerListener(MostrarFig activity) {
        this.activity = activity;
    }

    /**
     * Steps back one sticker within the current pack when the boolean check passes and fewer than
     * two entries are counted. With two or more entries it switches to the duplicate path instead.
     * In both cases refresh() runs afterwards. When the check fails, only the dialog is shown and
     * nothing else changes.
     */
    @Override
    public void onClick(View v) {
        // connectivity check
        boolean networkconnection = d.c.d.u.p.j(activity);

        // refresh() and both navigation paths sit inside this branch. When it is false, the
        // activity's sticker state is left exactly as it was.
        if (networkconnection) {

            // fewer than two stored entries: step back to the previous sticker of the current pack
            if (CountUtils.count(WhiteListCheck.getInstance(activity.getApplicationContext()).getValue()) < 2) {
                // Cleared here and set to "1" on the duplicate path, so duplicada always shows
                // which of the two paths ran last.
                activity.duplicada = "";
                // The pack is chosen by exact, case-sensitive string equality. equals is called on
                // packName and later on hashname, so both must be non-null here. A pack name
                // matching none of the three literals changes nothing, but refresh() still runs.
                if (StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras")) {


                            // These are separate ifs, not an else-if chain, and each may reassign
                            // hashname before the next test. They only move one step because they
                            // run in ascending order. A block that turns "a17" into "a16" is
                            // followed only by tests for "a18" and up, which no longer match.
                            // Reordering them descending would cascade a single click from "a17"
                            // all the way down to "a01".
                            if (activity.hashname.equals("a01")) {
                                // At the first sticker of a pack, neither hashname nor the image
                                // changes, so repeated clicks keep showing the toast. This test
                                // runs before the "a02" block, so a value that block has just set
                                // to "a01" is never seen here in the same click.
                                Toast.makeText(activity, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();
                            }
                            if (activity.hashname.equals("a02")) {
                                // The drawable and the new hashname must always name the same
                                // index. Otherwise the picture shown and the name used by later
                                // clicks and refresh() drift apart. For example, "a02" shows
                                // R.drawable.a01 and stores "a01".
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a01));
                                activity.hashname = "a01";
                            }
                            if (activity.hashname.equals("a03")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a02));
                                activity.hashname = "a02";
                            }
                            if (activity.hashname.equals("a04")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a03));
                                activity.hashname = "a03";
                            }
                            if (activity.hashname.equals("a05")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a04));
                                activity.hashname = "a04";
                            }
                            if (activity.hashname.equals("a06")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a05));
                                activity.hashname = "a05";
                            }
                            if (activity.hashname.equals("a07")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a06));
                                activity.hashname = "a06";
                            }
                            if (activity.hashname.equals("a08")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a07));
                                activity.hashname = "a07";
                            }
                            if (activity.hashname.equals("a09")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a08));
                                activity.hashname = "a08";
                            }
                            if (activity.hashname.equals("a10")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a09));
                                activity.hashname = "a09";
                            }
                            if (activity.hashname.equals("a11")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a10));
                                activity.hashname = "a10";
                            }
                            if (activity.hashname.equals("a12")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a11));
                                activity.hashname = "a11";
                            }
                            if (activity.hashname.equals("a13")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a12));
                                activity.hashname = "a12";
                            }
                            if (activity.hashname.equals("a14")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a13));
                                activity.hashname = "a13";
                            }
                            if (activity.hashname.equals("a15")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a14));
                                activity.hashname = "a14";
                            }
                            if (activity.hashname.equals("a16")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a15));
                                activity.hashname = "a15";
                            }
                            if (activity.hashname.equals("a17")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a16));
                                activity.hashname = "a16";
                            }
                            if (activity.hashname.equals("a18")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a17));
                                activity.hashname = "a17";
                            }
                            if (activity.hashname.equals("a19")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a18));
                                activity.hashname = "a18";
                            }
                            if (activity.hashname.equals("a20")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a19));
                                activity.hashname = "a19";
                            }
                            if (activity.hashname.equals("a21")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a20));
                                activity.hashname = "a20";
                            }
                            if (activity.hashname.equals("a22")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a21));
                                activity.hashname = "a21";
                            }
                            if (activity.hashname.equals("a23")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a22));
                                activity.hashname = "a22";
                            }
                            if (activity.hashname.equals("a24")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a23));
                                activity.hashname = "a23";
                            }
                            if (activity.hashname.equals("a25")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a24));
                                activity.hashname = "a24";
                            }
                            if (activity.hashname.equals("a26")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a25));
                                activity.hashname = "a25";
                            }
                            if (activity.hashname.equals("a27")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a26));
                                activity.hashname = "a26";
                            }
                            if (activity.hashname.equals("a28")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a27));
                                activity.hashname = "a27";
                            }
                            if (activity.hashname.equals("a29")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a28));
                                activity.hashname = "a28";
                            }
                            if (activity.hashname.equals("a30")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a29));
                                activity.hashname = "a29";
                            }


                } else if (StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 2")) {
                    //Pack 2
                            if (activity.hashname.equals("a31")) {
                                // a31 is the lower bound of pack 2. Stepping back never crosses
                                // into pack 1, even though a30 exists.
                                Toast.makeText(activity, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();
                            }
                            if (activity.hashname.equals("a32")) {
                                // As in pack 1, the ascending order of these independent ifs
                                // limits each click to one step, from a32 to a31 here.
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a31));
                                activity.hashname = "a31";
                            }
                            if (activity.hashname.equals("a33")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a32));
                                activity.hashname = "a32";
                            }
                            if (activity.hashname.equals("a34")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a33));
                                activity.hashname = "a33";
                            }
                            if (activity.hashname.equals("a35")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a34));
                                activity.hashname = "a34";
                            }
                            if (activity.hashname.equals("a36")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a35));
                                activity.hashname = "a35";
                            }
                            if (activity.hashname.equals("a37")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a36));
                                activity.hashname = "a36";
                            }
                            if (activity.hashname.equals("a38")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a37));
                                activity.hashname = "a37";
                            }
                            if (activity.hashname.equals("a39")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a38));
                                activity.hashname = "a38";
                            }
                    // Still part of the same pack-2 sequence despite the different indentation.
                    // Inserting a new block out of ascending order would break the one-step rule.
                    if (activity.hashname.equals("a40")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a39));
                        activity.hashname = "a39";
                    }
                    if (activity.hashname.equals("a41")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a40));
                        activity.hashname = "a40";
                    }
                    if (activity.hashname.equals("a42")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a41));
                        activity.hashname = "a41";
                    }
                    if (activity.hashname.equals("a43")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a42));
                        activity.hashname = "a42";
                    }
                    if (activity.hashname.equals("a44")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a43));
                        activity.hashname = "a43";
                    }
                    if (activity.hashname.equals("a45")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a44));
                        activity.hashname = "a44";
                    }
                    if (activity.hashname.equals("a46")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a45));
                        activity.hashname = "a45";
                    }
                    if (activity.hashname.equals("a47")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a46));
                        activity.hashname = "a46";
                    }
                    if (activity.hashname.equals("a48")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a47));
                        activity.hashname = "a47";
                    }
                    if (activity.hashname.equals("a49")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a48));
                        activity.hashname = "a48";
                    }
                    if (activity.hashname.equals("a50")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a49));
                        activity.hashname = "a49";
                    }
                    if (activity.hashname.equals("a51")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a50));
                        activity.hashname = "a50";
                    }
                    if (activity.hashname.equals("a52")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a51));
                        activity.hashname = "a51";
                    }
                    if (activity.hashname.equals("a53")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a52));
                        activity.hashname = "a52";
                    }
                    if (activity.hashname.equals("a54")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a53));
                        activity.hashname = "a53";
                    }
                    if (activity.hashname.equals("a55")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a54));
                        activity.hashname = "a54";
                    }
                    if (activity.hashname.equals("a56")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a55));
                        activity.hashname = "a55";
                    }
                    if (activity.hashname.equals("a57")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a56));
                        activity.hashname = "a56";
                    }
                    if (activity.hashname.equals("a58")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a57));
                        activity.hashname = "a57";
                    }
                    if (activity.hashname.equals("a59")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a58));
                        activity.hashname = "a58";
                    }
                    if (activity.hashname.equals("a60")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a59));
                        activity.hashname = "a59";
                    }
                } else if (StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 3")) {
                            if (activity.hashname.equals("a61")) {
                                // a61 is the lower bound of pack 3. It only shows the toast, and
                                // the state is unchanged.
                                Toast.makeText(activity, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();
                            }
                            if (activity.hashname.equals("a62")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a61));
                                activity.hashname = "a61";
                            }
                            if (activity.hashname.equals("a63")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a62));
                                activity.hashname = "a62";
                            }
                            if (activity.hashname.equals("a64")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a63));
                                activity.hashname = "a63";
                            }
                            if (activity.hashname.equals("a65")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a64));
                                activity.hashname = "a64";
                            }
                            if (activity.hashname.equals("a66")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a65));
                                activity.hashname = "a65";
                            }
                            if (activity.hashname.equals("a67")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a66));
                                activity.hashname = "a66";
                            }
                            if (activity.hashname.equals("a68")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a67));
                                activity.hashname = "a67";
                            }
                            if (activity.hashname.equals("a69")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a68));
                                activity.hashname = "a68";
                            }
                            if (activity.hashname.equals("a70")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a69));
                                activity.hashname = "a69";
                            }
                            if (activity.hashname.equals("a71")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a70));
                                activity.hashname = "a70";
                            }
                            if (activity.hashname.equals("a72")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a71));
                                activity.hashname = "a71";
                            }
                            if (activity.hashname.equals("a73")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a72));
                                activity.hashname = "a72";
                            }
                            if (activity.hashname.equals("a74")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a73));
                                activity.hashname = "a73";
                            }
                            if (activity.hashname.equals("a75")) {
                                activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a74));
                                activity.hashname = "a74";
                            }
                    // These continue the ascending pack-3 run. The block for a76 moves the value
                    // to a75, which the earlier a75 test has already passed in this click.
                    if (activity.hashname.equals("a76")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a75));
                        activity.hashname = "a75";
                    }
                    if (activity.hashname.equals("a77")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a76));
                        activity.hashname = "a76";
                    }
                    if (activity.hashname.equals("a78")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a77));
                        activity.hashname = "a77";
                    }
                    if (activity.hashname.equals("a79")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a78));
                        activity.hashname = "a78";
                    }
                    if (activity.hashname.equals("a80")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a79));
                        activity.hashname = "a79";
                    }
                    if (activity.hashname.equals("a81")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a80));
                        activity.hashname = "a80";
                    }
                    if (activity.hashname.equals("a82")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a81));
                        activity.hashname = "a81";
                    }
                    if (activity.hashname.equals("a83")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a82));
                        activity.hashname = "a82";
                    }
                    if (activity.hashname.equals("a84")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a83));
                        activity.hashname = "a83";
                    }
                    if (activity.hashname.equals("a85")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a84));
                        activity.hashname = "a84";
                    }
                    if (activity.hashname.equals("a86")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a85));
                        activity.hashname = "a85";
                    }
                    if (activity.hashname.equals("a87")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a86));
                        activity.hashname = "a86";
                    }
                    if (activity.hashname.equals("a88")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a87));
                        activity.hashname = "a87";
                    }
                    if (activity.hashname.equals("a89")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a88));
                        activity.hashname = "a88";
                    }
                    // a90 is the top of pack 3 and the highest name handled anywhere in this
                    // listener. Higher names fall through unchanged.
                    if (activity.hashname.equals("a90")) {
                        activity.imageweb.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.a89));
                        activity.hashname = "a89";
                    }

                }



            } else {

                // Set before processDuplicate() runs, so the flag already holds "1" during that
                // call and during the refresh() that follows.
                activity.duplicada = "1";
                activity.processDuplicate();


            }
            // Called after either path, including when nothing moved or the first-sticker toast
            // was shown. It is not reached when the check at the top fails.
            activity.refresh();

        }
        else {
            // This path leaves hashname, duplicada and the image untouched, and it skips
            // refresh().
            final b.b.a.h.a_2 alertDialogBuilder = new b.b.a.h.a_2(activity);
            // The text comes from the no_connectivity_message string resource, so it follows the
            // app's localized strings.
            String message = activity.getString(R.string.no_connectivity_message);
            AlertController.b_2 param = alertDialogBuilder.a;
            param.f = message;
            param.g = "OK";
            // Confirming this handler closes the dialog and then finishes the whole activity, so
            // the user leaves this screen rather than staying on it to retry.
            param.h = (dialog, id) -> {
                dialog.dismiss();
                activity.finish();

            };
            alertDialogBuilder.b();
        }

    }
}
