/*
 * Turns a stored timestamp string into elapsed whole minutes. Both gif listeners compare this
 * count, and IntentHelper.counterValue returns it.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Minutes since a stored entry time. */
public class StickerUtils {

    /** Whole minutes between the given yyyy-MM-dd HH:mm:ss time and now; 0 when it cannot be read. */
    public static long getMinutes(String entryTime) {
        try {
            Date entry = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(entryTime);
            // Integer division truncates toward zero. For example, 10:00:00 to 10:02:59 is 179000
            // ms, which gives 2. A time in the future gives a negative value.
            return (new Date().getTime() - entry.getTime()) / (60 * 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
