// Stand-in for Google Mobile Ads (its pre-20 API), which no registry here serves: an ad request.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
