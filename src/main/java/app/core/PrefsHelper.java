/*
 * Wraps the app's private AppPrefsFile preferences behind one shared instance and stores the entry
 * time as a string, the value other classes read back to count the minutes since the last ad.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Esta classe é um helper para as preferencias de usuário */
public class PrefsHelper {

    public static PrefsHelper instance;
    public SharedPreferences prefs;

    public PrefsHelper(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("AppPrefsFile", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context fixes the file; the argument of every later call is ignored.
     */
    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }

        return instance;
    }

    public String getEntryTime() {
        return prefs.getString("ZYHORAENTRADA", "");
    }

    public int getTimer() {
        return prefs.getInt("ZYMEUTIMER", 0);
    }


    public void setEntryTime(String param) {
        prefs.edit().putString("ZYHORAENTRADA", param).apply();
    }

}
