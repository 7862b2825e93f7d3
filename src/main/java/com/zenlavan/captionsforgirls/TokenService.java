/*
 * Logs the refreshed Firebase instance ID token under "DEVICE_TOKEN:"; requireNonNull throws
 * NullPointerException if no token is available yet.
 */
package com.zenlavan.captionsforgirls;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.Objects;

public class TokenService extends FirebaseInstanceIdService {
    public void onTokenRefresh()  {
        Log.d("DEVICE_TOKEN:", Objects.requireNonNull(FirebaseInstanceId.getInstance().getToken()));
    }

}
