// Stand-in for the Facebook Audience Network SDK, which no registry here serves. An interstitial
// counts as loaded once loadAd is called and tells its listener so; show() tells the listener it
// was displayed and dismissed (there is no ad to show) and leaves it unloaded until the next loadAd.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;
    private boolean loaded;
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Loads with the listener of the last config; a later config's listener replaces it. */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        loadAd();
    }

    /**
     * The listener hears onAdLoaded before this returns; the SDK loads over the network and may
     * report onError.
     */
    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public static class LoadConfigBuilder {

        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {

        private final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
