/*
 * Moves a sticker viewer one step back within its current pack, as a Runnable so the move can be
 * posted or scheduled rather than done inline. The constructor captures the viewer activity, and
 * run reads and writes that activity's shared state: the overlay view, the pending action string,
 * the current sticker key and the sticker image view. The static pack name on
 * StickerPackDetailsActivity picks one of three fixed key ranges, and the current key within that
 * range picks which drawable to show and which key becomes current. Because every step touches
 * views or shows a Toast, run must execute on the main thread.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import palmeiras.figurinhas.vikkynsnorth.MostrarFig;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;

/**
 * Holds no state of its own beyond the activity reference, so one instance can be run repeatedly,
 * and each run acts on whatever sticker key the activity holds at that moment.
 */
public class StickerPrevTask implements Runnable {
  /**
   * The viewer activity, used both as the Context for Toast and ContextCompat.getDrawable and as
   * the owner of the mutable fields this task reads and rewrites; it must not be null, since run
   * dereferences it at once.
   */
  public final MostrarFig fig;

  /**
   * Only stores the reference; nothing is read or validated until run is called, so the activity's
   * fields may still be unset when the task is built.
   */
  public StickerPrevTask(final MostrarFig fig) {
    this.fig = fig;
  }

  // Steps back to the previous sticker of the current pack; the numbers are drawable resource ids.
  @Override
  public void run() {
        // Hides the overlay only when it is currently visible, using INVISIBLE rather than GONE,
        // so the overlay keeps its layout space and nothing else on screen shifts when it
        // disappears.
        if (fig.overlayView.getVisibility() == View.VISIBLE) {
            fig.overlayView.setVisibility(View.INVISIBLE);}




    // Cleared on every run, before any pack check, so it is reset even when the pack name matches
    // none of the three branches or the sticker key is outside the pack's range.
    fig.pendingAction = "";
      // Pack selection uses an else-if chain on the static pack name, so at most one of the three
      // branches runs; packName must be non-null here, and a name matching none of the three
      // leaves the image and key unchanged.
      if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras")){
          // At the first key of this pack there is no earlier sticker, so only a long Toast
          // telling the user this is the pack's first sticker is shown and neither the image nor
          // currentSticker changes. The following checks are separate ifs, not else-ifs, and run
          // in ascending key order, which is what keeps one call to exactly one step back. After a
          // key is decremented, the new value is only ever equal to a key that an earlier line has
          // already tested, so no later line matches it again. Reordering these lines in
          // descending order would let one call cascade all the way down to the first key.
          if(fig.currentSticker.equals("a01")) Toast.makeText(fig, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();
          // Example: with currentSticker "a03", this line does not match, the next one does, loads
          // that line's drawable and sets the key to "a02"; the remaining checks for "a04" through
          // "a30" then fail, so the call ends one step back. Landing on "a01" here never triggers
          // the Toast, because that check ran before the key changed.
          if(fig.currentSticker.equals("a02")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165191)); fig.currentSticker = "a01";}
          if(fig.currentSticker.equals("a03")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165192)); fig.currentSticker = "a02";}
          if(fig.currentSticker.equals("a04")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165193)); fig.currentSticker = "a03";}
          if(fig.currentSticker.equals("a05")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165194)); fig.currentSticker = "a04";}
          if(fig.currentSticker.equals("a06")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165195)); fig.currentSticker = "a05";}
          if(fig.currentSticker.equals("a07")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165196)); fig.currentSticker = "a06";}
          if(fig.currentSticker.equals("a08")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165197)); fig.currentSticker = "a07";}
          if(fig.currentSticker.equals("a09")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165198)); fig.currentSticker = "a08";}
          if(fig.currentSticker.equals("a10")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165199)); fig.currentSticker = "a09";}
          if(fig.currentSticker.equals("a11")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165200)); fig.currentSticker = "a10";}
          if(fig.currentSticker.equals("a12")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165211)); fig.currentSticker = "a11";}
          if(fig.currentSticker.equals("a13")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165222)); fig.currentSticker = "a12";}
          if(fig.currentSticker.equals("a14")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165224)); fig.currentSticker = "a13";}
          if(fig.currentSticker.equals("a15")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165225)); fig.currentSticker = "a14";}
          if(fig.currentSticker.equals("a16")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165226)); fig.currentSticker = "a15";}
          if(fig.currentSticker.equals("a17")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165227)); fig.currentSticker = "a16";}
          if(fig.currentSticker.equals("a18")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165228)); fig.currentSticker = "a17";}
          if(fig.currentSticker.equals("a19")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165229)); fig.currentSticker = "a18";}
          if(fig.currentSticker.equals("a20")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165230)); fig.currentSticker = "a19";}
          if(fig.currentSticker.equals("a21")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165231)); fig.currentSticker = "a20";}
          if(fig.currentSticker.equals("a22")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165232)); fig.currentSticker = "a21";}
          if(fig.currentSticker.equals("a23")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165233)); fig.currentSticker = "a22";}
          if(fig.currentSticker.equals("a24")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165234)); fig.currentSticker = "a23";}
          if(fig.currentSticker.equals("a25")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165235)); fig.currentSticker = "a24";}
          if(fig.currentSticker.equals("a26")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165236)); fig.currentSticker = "a25";}
          if(fig.currentSticker.equals("a27")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165237)); fig.currentSticker = "a26";}
          if(fig.currentSticker.equals("a28")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165238)); fig.currentSticker = "a27";}
          if(fig.currentSticker.equals("a29")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165239)); fig.currentSticker = "a28";}
          // The last key of this pack; any key outside "a01" to "a30" while this pack is selected
          // falls through every check, including keys of the other two packs, and the call changes
          // nothing visible beyond the overlay.
          if(fig.currentSticker.equals("a30")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165240)); fig.currentSticker = "a29";}
      }else
          if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 2")){

              // Same scheme shifted to keys "a31" through "a60": "a31" is this pack's first
              // sticker and only gets the Toast, and each later key steps down by one. The
              // ascending order of the checks again stops a single call from moving more than one
              // step.
              if(fig.currentSticker.equals("a31")) Toast.makeText(fig, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();
              // Example: from "a33" the check two lines below sets the key to "a32", and the
              // checks for "a34" through "a60" no longer match; from "a31" only the Toast appears
              // and the key stays "a31".
              if(fig.currentSticker.equals("a32")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165242)); fig.currentSticker = "a31";}
              if(fig.currentSticker.equals("a33")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165243)); fig.currentSticker = "a32";}
              if(fig.currentSticker.equals("a34")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165244)); fig.currentSticker = "a33";}
              if(fig.currentSticker.equals("a35")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165245)); fig.currentSticker = "a34";}
              if(fig.currentSticker.equals("a36")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165246)); fig.currentSticker = "a35";}
              if(fig.currentSticker.equals("a37")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165247)); fig.currentSticker = "a36";}
              if(fig.currentSticker.equals("a38")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165248)); fig.currentSticker = "a37";}
              if(fig.currentSticker.equals("a39")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165249)); fig.currentSticker = "a38";}
              if(fig.currentSticker.equals("a40")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165250)); fig.currentSticker = "a39";}
              if(fig.currentSticker.equals("a41")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165251)); fig.currentSticker = "a40";}
              if(fig.currentSticker.equals("a42")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165252)); fig.currentSticker = "a41";}
              if(fig.currentSticker.equals("a43")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165253)); fig.currentSticker = "a42";}
              if(fig.currentSticker.equals("a44")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165254)); fig.currentSticker = "a43";}
              if(fig.currentSticker.equals("a45")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165255)); fig.currentSticker = "a44";}
              if(fig.currentSticker.equals("a46")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165256)); fig.currentSticker = "a45";}
              if(fig.currentSticker.equals("a47")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165257)); fig.currentSticker = "a46";}
              if(fig.currentSticker.equals("a48")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165258)); fig.currentSticker = "a47";}
              if(fig.currentSticker.equals("a49")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165259)); fig.currentSticker = "a48";}
              if(fig.currentSticker.equals("a50")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165260)); fig.currentSticker = "a49";}
              if(fig.currentSticker.equals("a51")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165261)); fig.currentSticker = "a50";}
              if(fig.currentSticker.equals("a52")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165262)); fig.currentSticker = "a51";}
              if(fig.currentSticker.equals("a53")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165263)); fig.currentSticker = "a52";}
              if(fig.currentSticker.equals("a54")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165264)); fig.currentSticker = "a53";}
              if(fig.currentSticker.equals("a55")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165265)); fig.currentSticker = "a54";}
              if(fig.currentSticker.equals("a56")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165266)); fig.currentSticker = "a55";}
              if(fig.currentSticker.equals("a57")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165267)); fig.currentSticker = "a56";}
              if(fig.currentSticker.equals("a58")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165268)); fig.currentSticker = "a57";}
              if(fig.currentSticker.equals("a59")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165269)); fig.currentSticker = "a58";}
              if(fig.currentSticker.equals("a60")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165270)); fig.currentSticker = "a59";}

          }else
              if(StickerPackDetailsActivity.packName.equals("Figurinhas do Palmeiras 3")){
                  // Third pack covers keys "a61" through "a90", with "a61" as the boundary that
                  // only shows the Toast; a key from either earlier pack is ignored while this
                  // pack name is active.
                  if(fig.currentSticker.equals("a61")) Toast.makeText(fig, "Esta é a primeira figurinha deste pacote!", Toast.LENGTH_LONG).show();
                  // Each line pairs one key with the drawable of the key just below it, so editing
                  // a drawable id or a key here changes only that single backward step; the
                  // forward order of the lines must be preserved for the one-step guarantee.
                  if(fig.currentSticker.equals("a62")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165272)); fig.currentSticker = "a61";}
                  if(fig.currentSticker.equals("a63")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165273)); fig.currentSticker = "a62";}
                  if(fig.currentSticker.equals("a64")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165274)); fig.currentSticker = "a63";}
                  if(fig.currentSticker.equals("a65")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165275)); fig.currentSticker = "a64";}
                  if(fig.currentSticker.equals("a66")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165276)); fig.currentSticker = "a65";}
                  if(fig.currentSticker.equals("a67")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165277)); fig.currentSticker = "a66";}
                  if(fig.currentSticker.equals("a68")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165278)); fig.currentSticker = "a67";}
                  if(fig.currentSticker.equals("a69")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165279)); fig.currentSticker = "a68";}
                  if(fig.currentSticker.equals("a70")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165280)); fig.currentSticker = "a69";}
                  if(fig.currentSticker.equals("a71")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165281)); fig.currentSticker = "a70";}
                  if(fig.currentSticker.equals("a72")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165282)); fig.currentSticker = "a71";}
                  if(fig.currentSticker.equals("a73")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165283)); fig.currentSticker = "a72";}
                  if(fig.currentSticker.equals("a74")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165284)); fig.currentSticker = "a73";}
                  if(fig.currentSticker.equals("a75")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165285)); fig.currentSticker = "a74";}
                  if(fig.currentSticker.equals("a76")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165286)); fig.currentSticker = "a75";}
                  if(fig.currentSticker.equals("a77")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165287)); fig.currentSticker = "a76";}
                  if(fig.currentSticker.equals("a78")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165288)); fig.currentSticker = "a77";}
                  if(fig.currentSticker.equals("a79")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165289)); fig.currentSticker = "a78";}
                  if(fig.currentSticker.equals("a80")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165290)); fig.currentSticker = "a79";}
                  if(fig.currentSticker.equals("a81")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165291)); fig.currentSticker = "a80";}
                  if(fig.currentSticker.equals("a82")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165292)); fig.currentSticker = "a81";}
                  if(fig.currentSticker.equals("a83")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165293)); fig.currentSticker = "a82";}
                  if(fig.currentSticker.equals("a84")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165294)); fig.currentSticker = "a83";}
                  if(fig.currentSticker.equals("a85")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165295)); fig.currentSticker = "a84";}
                  if(fig.currentSticker.equals("a86")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165296)); fig.currentSticker = "a85";}
                  if(fig.currentSticker.equals("a87")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165297)); fig.currentSticker = "a86";}
                  if(fig.currentSticker.equals("a88")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165298)); fig.currentSticker = "a87";}
                  if(fig.currentSticker.equals("a89")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165299)); fig.currentSticker = "a88";}
                  // Highest key handled by this task; from "a90" one call shows that line's
                  // drawable and sets the key to "a89", and any key beyond this range leaves the
                  // viewer unchanged.
                  if(fig.currentSticker.equals("a90")){ fig.stickerImage.setImageDrawable(ContextCompat.getDrawable(fig, 2131165300)); fig.currentSticker = "a89";}
              }
  }


}
