// Stand-in for the Mobile Ads SDK's native express ad view; see BaseAdView. It loads only once
// its size and unit id are set.
package com.google.android.gms.ads;

import android.content.Context;

public final class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
