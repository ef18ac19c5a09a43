// Stand-in for the Facebook Audience Network SDK, which no registry here serves: the error type of
// InterstitialAdListener.onError. The stand-in never fails a load, so it makes none.
package com.facebook.ads;

public class AdError {
}
