/*
 * Fetches a store details page in the background with jsoup and returns the text shown beside its
 * "Current Version" label, also keeping it in latestVersion.
 */
package app.core;

import android.os.AsyncTask;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class VersionChecker extends AsyncTask<String, String, String> {

    public String latestVersion;

    // Reads the "Current Version" entry from the store page
    @Override
    public String doInBackground(String... params) {
        try {
            Connection connection = Jsoup.connect("https://play.google.com/store/apps/details?id=palmeiras.figurinhas.sampleapp" + "&hl=" + "en");
            // A fetch slower than 10 seconds throws and ends in the catch below.
            connection.timeout(10000);

            connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");

            connection.referrer("http://www.google.com");

            // If the label or span is absent, first() returns null and the resulting exception is
            // caught.
            latestVersion = connection.get().select("div:contains(Current Version)").first().parent()
                    .select("span").first().text();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After a failure this returns the earlier value, null on a first run.
        return latestVersion;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
