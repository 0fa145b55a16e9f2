/*
 * Initializes the Fresco image library when the process starts and publishes the running
 * Application through the static instance field, which stays null until onCreate has run.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public class MAplication extends Application {

  public static MAplication instance;

  @Override
  public void onCreate() {
    super.onCreate();

    // Fresco initialization (image pipeline and drawee)

    Context context = getApplicationContext();
    Fresco.initialize(context);
    instance = this;
  }
}
