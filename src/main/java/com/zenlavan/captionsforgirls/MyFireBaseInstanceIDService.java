/*
 * Runs when the messaging token changes: it fetches the current token and logs a fixed message,
 * without storing or sending the token's value.
 */
package com.zenlavan.captionsforgirls;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFireBaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        //Get Update Token
        FirebaseInstanceId.getInstance().getToken();
        Log.d("ContentValues", "Refreshed token");

    }
}
