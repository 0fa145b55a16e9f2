package app.core;

import android.os.AsyncTask;

import d.c.d.u.p;

public class VersionChecker extends AsyncTask<String, String, String> {

    public String latestVersion;

    // Reads the "Current Version" entry from the store page
    @Override
    public String doInBackground(String... params) {
        try {
            // hl=en asks for the English page, so the "Current Version" label matched below
            // appears in that language.
            f.a.f.c_2 connection = (f.a.f.c_2) p.b("https://play.google.com/store/apps/details?id=palmeiras.figurinhas.sampleapp" + "&hl=" + "en");
            f.a.f.c_2.c_3 request = (f.a.f.c_2.c_3) connection.a;
            p.n(true, "Timeout milliseconds must be 0 (infinite) or greater");
            request.e = 10000;

            p.w("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6", "User agent must not be null");
            ((f.a.f.c_2.b_2) connection.a).g("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");

            p.w("http://www.google.com", "Referrer must not be null");
            ((f.a.f.c_2.b_2) connection.a).g("Referer", "http://www.google.com");

            latestVersion =( (f.a.h.j) connection.b().L("div:contains(Current Version)").a().c)
                    .L("span").a().I();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception leaves latestVersion as it was, so a first run that fails returns null.
        return latestVersion;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
