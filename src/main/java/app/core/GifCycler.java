package app.core;

import android.view.View;
import android.widget.Toast;

import palmeiras.figurinhas.vikkynsnorth.MostrarGif;
import palmeiras.figurinhas.vikkynsnorth.R;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;
import palmeiras.figurinhas.vikkynsnorth.util.GifImageView;

/** Esta classe processa serve para processa a troca sequencial de imagens GIFs */
public class GifCycler implements Runnable {
    /**
     * Activity whose fields and views this runnable reads and changes. It must already have its
     * layout set, because run() looks up gifImage through it.
     */
    public final MostrarGif gif;

    /**
     * Only keeps the reference. Nothing is shown until run() is called.
     */
    public GifCycler(MostrarGif gif) {
        this.gif = gif;
    }

    /**
     * Advances the sequence by exactly one step per call, so showing every GIF takes one call per
     * GIF. Nothing here schedules the next call. It changes views, so it has to run on the UI
     * thread.
     */
    @Override
    public void run() {

            // The overlay is hidden on every call, even when the pack name does not match or no
            // step applies.
            if(gif.overlayView.getVisibility()== View.VISIBLE) {
                gif.overlayView.setVisibility(View.INVISIBLE);
            }

            // Se for o nome do pacote executar o bloco a seguir
            if (StickerPackDetailsActivity.packName.equals("01 - Animadas do Palmeiras")) {
                // Only the pack named above is handled. For any other pack, run() does nothing
                // beyond hiding the overlay. pendingAction is cleared before currentGif is checked.
                // Each branch shows the next GIF on gifImage and moves currentGif one name
                // forward: a call with "a91" shows a92 and leaves "a92". A currentGif outside
                // "a91" to "a120" matches no branch
                // and changes nothing.
                gif.pendingAction = "";
                // verificar qual GIF está sendo exibido e fazer troca
                if (gif.currentGif.equals("a91")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a92);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a92";
                }else if (gif.currentGif.equals("a92")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a93);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a93";
                }else if (gif.currentGif.equals("a93")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a94);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a94";
                }else if (gif.currentGif.equals("a94")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a95);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a95";
                }else if (gif.currentGif.equals("a95")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a96);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a96";
                }else if (gif.currentGif.equals("a96")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a97);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a97";
                }else if (gif.currentGif.equals("a97")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a98);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a98";
                }else if (gif.currentGif.equals("a98")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a99);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a99";
                }else if (gif.currentGif.equals("a99")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a100);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a100";
                }else if (gif.currentGif.equals("a100")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a101);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a101";
                }else if (gif.currentGif.equals("a101")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a102);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a102";
                }else if (gif.currentGif.equals("a102")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a103);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a103";
                }else if (gif.currentGif.equals("a103")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a104);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a104";
                }else if (gif.currentGif.equals("a104")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a105);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a105";
                }else if (gif.currentGif.equals("a105")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a106);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a106";
                }else if (gif.currentGif.equals("a106")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a107);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a107";
                }else if (gif.currentGif.equals("a107")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a108);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a108";
                }else if (gif.currentGif.equals("a108")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a109);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a109";
                }else if (gif.currentGif.equals("a109")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a110);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a110";
                }else if (gif.currentGif.equals("a110")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a111);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a111";
                }else if (gif.currentGif.equals("a111")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a112);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a112";
                }else if (gif.currentGif.equals("a112")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a113);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a113";
                }else if (gif.currentGif.equals("a113")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a114);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a114";
                }else if (gif.currentGif.equals("a114")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a115);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a115";
                }else if (gif.currentGif.equals("a115")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a116);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a116";
                }else if (gif.currentGif.equals("a116")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a117);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a117";
                }else if (gif.currentGif.equals("a117")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a118);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a118";
                }else if (gif.currentGif.equals("a118")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a119);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a119";
                }else if (gif.currentGif.equals("a119")){
                    ((GifImageView)gif.findViewById(R.id.gifImage)).setGifImageResource(R.drawable.a120);
                    //colocar o GIF a seguir onde ser espera que esteja o atual
                    gif.currentGif = "a120";
                }else if (gif.currentGif.equals("a120")){
                    // This is the last step. currentGif stays at "a120", so every later call shows
                    // this message again instead of changing the image.
                    Toast.makeText(gif, "Esta é a última figurinha deste pacote!", Toast.LENGTH_LONG).show();
                }
            } //fim do IF que verifica o nome do pacote
    }
}
