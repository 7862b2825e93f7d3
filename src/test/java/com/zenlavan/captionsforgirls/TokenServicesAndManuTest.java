/*
 * Robolectric tests for the two services that react to the token-refresh event, and for the manu
 * activity. The helper finds the services through the manifest's intent filters instead of naming
 * them, so a service whose filter is missing never starts and the test fails. It then runs each
 * service as Android would and returns their simple names, which the test pairs with the log lines
 * they wrote.
 */
package com.zenlavan.captionsforgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TokenServicesAndManuTest {

    /**
     * Must equal the action that FirebaseInstanceIdService.onStartCommand checks, or
     * onTokenRefresh never runs.
     */
    private static final String INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    /** Starts every service that the manifest registers for a token refresh, as the event would. */
    @SuppressWarnings("unchecked")
    private static List<String> refreshTokenThroughManifest() throws Exception {
        // setPackage limits the query to services of this app.
        Intent event = new Intent(INSTANCE_ID_EVENT)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> started = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(event, 0)) {
            // An unknown class name throws ClassNotFoundException, which the test reports as a
            // failure.
            Class<? extends Service> type =
                    (Class<? extends Service>) Class.forName(info.serviceInfo.name);
            // create, then startCommand with flags 0 and start id 1, sends the event to
            // onStartCommand.
            Robolectric.buildService(type, event).create().startCommand(0, 1);
            started.add(type.getSimpleName());
        }
        return started;
    }

    private static List<String> messages(String tag) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            found.add(item.msg);
        }
        return found;
    }

    @Test
    public void tokenRefreshReachesBothServices() throws Exception {
        List<String> started = refreshTokenThroughManifest();

        assertTrue(started.contains("MyFireBaseInstanceIDService"));
        assertTrue(started.contains("TokenService"));
        // List equality means exactly one "Refreshed token" line, and exactly one token line that
        // matches the token from getInstance, across both services together.
        assertEquals(List.of("Refreshed token"), messages("ContentValues"));
        assertEquals(List.of(FirebaseInstanceId.getInstance().getToken()), messages("DEVICE_TOKEN:"));
    }

    @Test
    public void manuShowsItsLayout() {
        manu activity = Robolectric.buildActivity(manu.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // One child, a LinearLayout, is the root of the layout manu sets.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }
}
