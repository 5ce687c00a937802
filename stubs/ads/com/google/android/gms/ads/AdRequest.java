/*
 * Stand-in for the mobile ads SDK's AdRequest (an ad service is not rebuilt here): an empty request
 * whose builder takes test device ids and drops them.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
