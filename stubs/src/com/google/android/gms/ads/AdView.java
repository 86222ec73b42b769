// Stand-in for the Mobile Ads SDK's banner view; see BaseAdView. A banner laid out in XML needs
// no size or unit id here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    boolean isConfigured() {
        return true;
    }
}
