// Stand-in for the Google Mobile Ads SDK (not rebuilt here): ad events, ignored by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
