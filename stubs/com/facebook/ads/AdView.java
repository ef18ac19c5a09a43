// Stand-in for the Facebook Audience Network SDK, which no registry here serves: a banner is an
// empty view in its container that keeps its placement id, and there is no ad to load into it.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** With no ad to show, the banner takes no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /**
     * This does nothing here, unlike the SDK, which requests a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
