package palmeiras.figurinhas.vikkynsnorth;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.soloader.m.c_2;

import d.b.b.e.a_2;
import d.b.d.a.a.e_2;
import d.b.f.e.j;
import d.b.f.e.l;
import d.b.f.e.m;
import d.b.f.q.b_2;

import java.lang.reflect.InvocationTargetException;

/**
 * Sets up the image pipeline once per process, then publishes itself through instance.
 */
public class MAplication extends Application {

  /**
   * Stays null until onCreate has run to its end, because it is assigned as the last step.
   */
  public static MAplication instance;

  @Override
  public void onCreate() {
    super.onCreate();

    // Fresco initialization (image pipeline and drawee)
    b_2.b();
    // The flag is only ever set to true here, so any later pass takes the branch that passes the
    // message.
    if (d.b.d.a.a.b_2.b) {
      a_2.k(d.b.d.a.a.b_2.class,
          "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
    } else {
      d.b.d.a.a.b_2.b = true;
    }
    m.a = true;
    // The reflective native init runs only when this check returns false.
    if (!com.facebook.soloader.m.a_2.b()) {
      b_2.b();
      try {
        // All four reflection failures lead to the same fallback call with a new c_2.
        Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
            .getMethod("init", Context.class).invoke(null, this);
      } catch (ClassNotFoundException e) {
        com.facebook.soloader.m.a_2.a(new c_2());
      } catch (IllegalAccessException e) {
        com.facebook.soloader.m.a_2.a(new c_2());
      } catch (InvocationTargetException e) {
        com.facebook.soloader.m.a_2.a(new c_2());
      } catch (NoSuchMethodException e) {
        com.facebook.soloader.m.a_2.a(new c_2());
      } finally {
        b_2.b();
      }
    }

    Context context = getApplicationContext();
    // The config builder and l.i run while holding the class lock of l.
    synchronized (l.class) {
      b_2.b();
      j.a_2 configBuilder = new j.a_2(context, null);
      l.i(new j(configBuilder, null));
      b_2.b();
    }
    b_2.b();
    // Both static fields receive the same e_2 instance.
    SimpleDraweeView.j = d.b.d.a.a.b_2.a = new e_2(context);
    b_2.b();
    b_2.b();
    instance = this;
  }
}
