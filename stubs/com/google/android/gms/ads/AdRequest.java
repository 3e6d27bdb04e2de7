/*
 * Keeps only test ids; real builders keep more.
 */
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad request, an ad service not rebuilt here: it keeps its test devices. */
public class AdRequest {
    public String testDevices = "";

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addTestDevice(String deviceId) {
            request.testDevices += deviceId + " ";
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
