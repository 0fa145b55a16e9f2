/* Stand-in for the ad SDK (an ad service that cannot serve here): only the members the app calls. */
package com.google.android.gms.ads;

public class AdError {
    public final String message;

    /**
     * Takes only a message; the SDK's AdError also carries a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
