// Stand-in for Google Mobile Ads (its pre-20 API), which no registry here serves: banner sizes.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
