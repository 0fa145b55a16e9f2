/*
 * Handles taps on the next control of the sticker viewing screen. Each tap either requests an ad
 * or moves the shown sticker one step forward within its pack. Connectivity is checked first:
 * offline, a dialog appears whose only button closes the screen; online, the branch depends on
 * StickerUtils.getMinutes applied to the entry time stored through PrefsHelper. The no-ad branch
 * picks one of three fixed chains by the static StickerPackDetailsActivity.packName, then updates
 * the screen's image and currentSticker together. Both online branches end in fig.refresh(), which
 * sees the pendingAction value this click just wrote, so every piece of shared state lives on the
 * MostrarFig given to the constructor.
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
 * One instance serves one MostrarFig screen and keeps no state of its own beyond that reference.
 * Repeated clicks therefore act only on what the screen holds at that moment in pendingAction,
 * currentSticker and its image view, and two listeners on the same screen would share that state.
 */
public class StickerNextClickListener implements View.OnClickListener {

    /**
     * Every step reads and writes state on this screen: its image view, currentSticker, pendingAction,
     * refresh() and finish(). It must stay non-null for the listener's lifetime.
     */
    public final MostrarFig fig;

    /**
     * Stores the screen reference and nothing else; no field of the screen is read until the first
     * click. The screen's image view, currentSticker and pendingAction must therefore be ready
     * before a click can arrive.
     */
    public StickerNextClickListener(MostrarFig fig) {
        this.fig = fig;
    }

    /**
     * Runs on each tap. Online, exactly one of loadAd() or a sticker step is taken before
     * refresh(). Offline, neither happens and refresh() is skipped, and only the dialog is shown.
     * Worked case: pack "Figurinhas do Palmeiras", currentSticker "a07", getMinutes result 1 gives
     * pendingAction "", image a08, currentSticker "a08", then refresh().
     */
    @Override
    public void onClick(View view) {
        // Start Advertising Code
        if(ConnectionChecker.isConnected(fig)){

            // The ad path needs at least 2 from StickerUtils.getMinutes for the stored entry time. Any lower
            // count takes the no-ad path, which advances the sticker.
            boolean canLoadAd = StickerUtils.getMinutes(PrefsHelper.getInstance(fig.getApplicationContext()).getEntryTime()) >= 2L;

            // Because the test is >=, a result of exactly 2 already takes the ad path. With a
            // result of 5 the click only asks for an ad; with 0 or 1 it steps the sticker instead.
            if (canLoadAd) {

                // pendingAction is set before loadAd() so that loadAd() and the later refresh() both see
                // "2" on this click. This path never changes currentSticker, so a click that loads
                // an ad does not move to the next sticker.
                fig.pendingAction="2";
                // loadAd() is called before the refresh() call further down in this same handler.
                // Anything loadAd() sets up synchronously is therefore already in place when
                // refresh() runs on this click.
                fig.loadAd();

            } else {

                // Clearing pendingAction here stops a "2" left over from an earlier ad click from
                // reaching refresh() on a plain navigation click.
                fig.pendingAction="";

                // Each pack title selects a fixed chain of sticker names. The first pack holds a01
                // to a30, the second a31 to a60 and the third a61 to a90. A title matching none of
                // the three leaves the image and currentSticker unchanged. A null packName
                // throws NullPointerException here.
                if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras")){

                    // The first match wins, so a value found here is advanced once and every later
                    // else-if test is skipped. Because the new name is tested only by later
                    // branches, one click never moves more than one sticker. A currentSticker from
                    // another pack's range, such as "a45" while this pack is selected, matches
                    // nothing, and the click changes neither the image nor the name. A null
                    // currentSticker throws NullPointerException on this first equals call.
                    if (fig.currentSticker.equals("a01")) {
                        // In every branch of the three chains, the drawable and the stored name
                        // are set to the same next name. This keeps the picture and currentSticker
                        // in step. Changing one without the other in any branch would make the
                        // next click start from a name that no longer matches the image.
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a02));
                        fig.currentSticker = "a02";
                    }else if (fig.currentSticker.equals("a02")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a03));
                        fig.currentSticker = "a03";
                    }else if (fig.currentSticker.equals("a03")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a04));
                        fig.currentSticker = "a04";
                    }else if (fig.currentSticker.equals("a04")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a05));
                        fig.currentSticker = "a05";
                    }else if (fig.currentSticker.equals("a05")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a06));
                        fig.currentSticker = "a06";
                    }else if (fig.currentSticker.equals("a06")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a07));
                        fig.currentSticker = "a07";
                    }else if (fig.currentSticker.equals("a07")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a08));
                        fig.currentSticker = "a08";
                    }else if (fig.currentSticker.equals("a08")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a09));
                        fig.currentSticker = "a09";
                    }else if (fig.currentSticker.equals("a09")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a10));
                        fig.currentSticker = "a10";
                    }else if (fig.currentSticker.equals("a10")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a11));
                        fig.currentSticker = "a11";
                    }else if (fig.currentSticker.equals("a11")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a12));
                        fig.currentSticker = "a12";
                    }else if (fig.currentSticker.equals("a12")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a13));
                        fig.currentSticker = "a13";
                    }else if (fig.currentSticker.equals("a13")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a14));
                        fig.currentSticker = "a14";
                    }else if (fig.currentSticker.equals("a14")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a15));
                        fig.currentSticker = "a15";
                    }else if (fig.currentSticker.equals("a15")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a16));
                        fig.currentSticker = "a16";
                    }else if (fig.currentSticker.equals("a16")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a17));
                        fig.currentSticker = "a17";
                    }else if (fig.currentSticker.equals("a17")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a18));
                        fig.currentSticker = "a18";
                    }else if (fig.currentSticker.equals("a18")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a19));
                        // From here to the end of this chain, the name is written through
                        // MostrarFig.setCurrentSticker and read in the following tests through
                        // MostrarFig.getCurrentSticker, not through the field. The chain keeps
                        // advancing only if those accessors reach the same value that the
                        // field-based tests above read.
                        MostrarFig.setCurrentSticker(fig, "a19");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a19")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a20));
                        MostrarFig.setCurrentSticker(fig, "a20");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a20")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a21));
                        MostrarFig.setCurrentSticker(fig, "a21");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a21")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a22));
                        MostrarFig.setCurrentSticker(fig, "a22");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a22")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a23));
                        MostrarFig.setCurrentSticker(fig, "a23");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a23")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a24));
                        MostrarFig.setCurrentSticker(fig, "a24");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a24")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a25));
                        MostrarFig.setCurrentSticker(fig, "a25");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a25")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a26));
                        MostrarFig.setCurrentSticker(fig, "a26");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a26")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a27));
                        MostrarFig.setCurrentSticker(fig, "a27");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a27")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a28));
                        MostrarFig.setCurrentSticker(fig, "a28");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a28")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a29));
                        MostrarFig.setCurrentSticker(fig, "a29");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a29")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a30));
                        MostrarFig.setCurrentSticker(fig, "a30");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a30")){
                        // "a30" is the last name in this chain. The click keeps the image and
                        // currentSticker as they are and shows a long toast saying this is the
                        // last sticker of the pack. refresh() still runs afterwards, with
                        // pendingAction already cleared to "".
                        Toast.makeText(fig,"Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();

                    }

                }else if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 2")) {

                    // Same stepping rules as the first pack, offset by thirty: "a31" goes to
                    // "a32", and so on up to "a60". Worked case: currentSticker "a40" shows
                    // drawable a41 and stores "a41".
                    if (fig.currentSticker.equals("a31")) {
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a32));
                        fig.currentSticker = "a32";
                    }else if (fig.currentSticker.equals("a32")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a33));
                        fig.currentSticker = "a33";
                    }else if (fig.currentSticker.equals("a33")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a34));
                        fig.currentSticker = "a34";
                    }else if (fig.currentSticker.equals("a34")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a35));
                        fig.currentSticker = "a35";
                    }else if (fig.currentSticker.equals("a35")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a36));
                        fig.currentSticker = "a36";
                    }else if (fig.currentSticker.equals("a36")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a37));
                        fig.currentSticker = "a37";
                    }else if (fig.currentSticker.equals("a37")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a38));
                        fig.currentSticker = "a38";
                    }else if (fig.currentSticker.equals("a38")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a39));
                        fig.currentSticker = "a39";
                    }else if (fig.currentSticker.equals("a39")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a40));
                        fig.currentSticker = "a40";
                    }else if (fig.currentSticker.equals("a40")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a41));
                        fig.currentSticker = "a41";
                    }else if (fig.currentSticker.equals("a41")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a42));
                        fig.currentSticker = "a42";
                    }else if (fig.currentSticker.equals("a42")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a43));
                        fig.currentSticker = "a43";
                    }else if (fig.currentSticker.equals("a43")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a44));
                        fig.currentSticker = "a44";
                    }else if (fig.currentSticker.equals("a44")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a45));
                        fig.currentSticker = "a45";
                    }else if (fig.currentSticker.equals("a45")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a46));
                        fig.currentSticker = "a46";
                    }else if (fig.currentSticker.equals("a46")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a47));
                        fig.currentSticker = "a47";
                    }else if (fig.currentSticker.equals("a47")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a48));
                        fig.currentSticker = "a48";
                    }else if (fig.currentSticker.equals("a48")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a49));
                        // Like a18 in the first pack, a48 is the point where this chain switches
                        // to the static MostrarFig accessors for both writing the name and testing
                        // it in the remaining branches.
                        MostrarFig.setCurrentSticker(fig, "a49");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a49")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a50));
                        MostrarFig.setCurrentSticker(fig, "a50");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a50")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a51));
                        MostrarFig.setCurrentSticker(fig, "a51");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a51")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a52));
                        MostrarFig.setCurrentSticker(fig, "a52");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a52")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a53));
                        MostrarFig.setCurrentSticker(fig, "a53");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a53")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a54));
                        MostrarFig.setCurrentSticker(fig, "a54");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a54")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a55));
                        MostrarFig.setCurrentSticker(fig, "a55");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a55")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a56));
                        MostrarFig.setCurrentSticker(fig, "a56");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a56")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a57));
                        MostrarFig.setCurrentSticker(fig, "a57");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a57")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a58));
                        MostrarFig.setCurrentSticker(fig, "a58");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a58")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a59));
                        MostrarFig.setCurrentSticker(fig, "a59");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a59")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a60));
                        MostrarFig.setCurrentSticker(fig, "a60");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a60")){
                        // "a60" ends this chain with the same long toast, leaving the image and
                        // currentSticker unchanged. refresh() still follows.
                        Toast.makeText(fig,"Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();

                    }
                }else if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 3")){

                    // The third chain runs from "a61" to "a90" with the same one-step rule. Here
                    // the switch to the static accessors happens at a77, which is one position
                    // earlier in the chain than a18 and a48 in the other two packs.
                    if (fig.currentSticker.equals("a61")) {
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a62));
                        fig.currentSticker = "a62";
                    }else if (fig.currentSticker.equals("a62")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a63));
                        fig.currentSticker = "a63";
                    }else if (fig.currentSticker.equals("a63")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a64));
                        fig.currentSticker = "a64";
                    }else if (fig.currentSticker.equals("a64")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a65));
                        fig.currentSticker = "a65";
                    }else if (fig.currentSticker.equals("a65")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a66));
                        fig.currentSticker = "a66";
                    }else if (fig.currentSticker.equals("a66")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a67));
                        fig.currentSticker = "a67";
                    }else if (fig.currentSticker.equals("a67")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a68));
                        fig.currentSticker = "a68";
                    }else if (fig.currentSticker.equals("a68")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a69));
                        fig.currentSticker = "a69";
                    }else if (fig.currentSticker.equals("a69")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a70));
                        fig.currentSticker = "a70";
                    }else if (fig.currentSticker.equals("a70")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a71));
                        fig.currentSticker = "a71";
                    }else if (fig.currentSticker.equals("a71")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a72));
                        fig.currentSticker = "a72";
                    }else if (fig.currentSticker.equals("a72")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a73));
                        fig.currentSticker = "a73";
                    }else if (fig.currentSticker.equals("a73")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a74));
                        fig.currentSticker = "a74";
                    }else if (fig.currentSticker.equals("a74")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a75));
                        fig.currentSticker = "a75";
                    }else if (fig.currentSticker.equals("a75")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a76));
                        fig.currentSticker = "a76";
                    }else if (fig.currentSticker.equals("a76")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a77));
                        fig.currentSticker = "a77";
                    }else if (fig.currentSticker.equals("a77")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a78));
                        MostrarFig.setCurrentSticker(fig, "a78");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a78")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a79));
                        MostrarFig.setCurrentSticker(fig, "a79");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a79")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a80));
                        MostrarFig.setCurrentSticker(fig, "a80");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a80")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a81));
                        MostrarFig.setCurrentSticker(fig, "a81");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a81")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a82));
                        MostrarFig.setCurrentSticker(fig, "a82");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a82")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a83));
                        MostrarFig.setCurrentSticker(fig, "a83");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a83")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a84));
                        MostrarFig.setCurrentSticker(fig, "a84");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a84")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a85));
                        MostrarFig.setCurrentSticker(fig, "a85");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a85")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a86));
                        MostrarFig.setCurrentSticker(fig, "a86");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a86")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a87));
                        MostrarFig.setCurrentSticker(fig, "a87");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a87")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a88));
                        MostrarFig.setCurrentSticker(fig, "a88");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a88")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a89));
                        MostrarFig.setCurrentSticker(fig, "a89");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a89")){
                        fig.imageView.setImageDrawable(ContextCompat.getDrawable(fig, R.drawable.a90));
                        MostrarFig.setCurrentSticker(fig, "a90");
                    }else if (MostrarFig.getCurrentSticker(fig).equals("a90")){
                        // "a90" ends the third chain. The toast is shown, nothing else changes,
                        // and refresh() follows as for the other two chains.
                        Toast.makeText(fig,"Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();

                    }
                }
                // Carrega a imagem do CurrentSticker
            }
            //Stop Advertising Code

            fig.refresh();

    }else {

            // Offline path: no ad request, no sticker step and no refresh(). The builder is
            // created with fig as its context, so the dialog is shown over that screen.
            AlertDialog.Builder dialogConexao = new AlertDialog.Builder(fig);

            // The message comes from the erro_conexao string resource, so its text follows the
            // resources chosen for the device locale rather than a literal in this class.
            dialogConexao.setMessage(fig.getString(R.string.erro_conexao));

            // OK is the only button. The builder is not made non-cancelable here, so closing the
            // dialog by back or by a tap outside dismisses it without calling finish() and leaves
            // the screen open.
            dialogConexao.setPositiveButton("OK", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    // finish() runs after dismiss(), so acknowledging the connection error closes
                    // the sticker screen as well as the dialog.
                    fig.finish();
                }
            });

            // show() returns at once. onClick ends here while the dialog waits for the user, so
            // the tap handler itself never waits for the OK press.
            dialogConexao.show();
        }
    }
}
