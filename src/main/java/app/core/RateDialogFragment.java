package app.core;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import palmeiras.figurinhas.vikkynsnorth.R;

/** Esta classe é um dialog para quando o usuário deseja avaliar o aplicativo no Google play */
public class RateDialogFragment extends DialogFragment {

  /**
   * Same value as Context.MODE_PRIVATE, so the APP_RATER file is private to this app.
   */
  public static final int PRIVATE_MODE = 0;

  /**
   * Both the rating button and the neutral button store DISABLED as true. The negative button only
   * closes the dialog and leaves the flag as it was.
   */
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // create the AlertDialog.Builder associated to getActivity()
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    // Construir o dialog
    builder.setTitle(R.string.rate_dialog_intro)
            .setMessage(R.string.rate_dialog_message)
            .setPositiveButton(R.string.rate_in_google_play, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                // The store page opens through the market: scheme. The preference write below runs
                // only after this call returns.
                // With no app for market: links, the web store page opens instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getActivity().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                //Usar a variável PRIVATE_MODE para estabelecer o modo; alternativamente usar ZERO
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("APP_RATER", PRIVATE_MODE).edit();
                // commit() writes synchronously before dismiss(). Its boolean result is not
                // checked.
                editor.putBoolean("DISABLED", true).commit();
                dismiss();
              }
            })

            .setNegativeButton(R.string.rate_negative_intro, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                dismiss();
              }
            })

            .setNeutralButton(R.string.rate_neutral_button_text, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                //Usar a variável PRIVATE_MODE para estabelecer o modo; alternativamente usar ZERO
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("APP_RATER", PRIVATE_MODE).edit();
                editor.putBoolean("DISABLED", true).commit();
                dismiss();
              }
            })
    ;

    // Create the AlertDialog object and return it
    return builder.create();
  }

}
