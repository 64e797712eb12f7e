package org.trade.saturn.stark.privacy;

import android.content.Context;

/**
 * Stand-in for the SDK's privacy client: the agreement to the privacy terms is kept in the app's
 * SharedPreferences "privacy_client" under "agreed", false until something stores it.
 */
public class PrivacyClient {

    public static boolean isPrivacyAgreed(Context context) {
        return context.getSharedPreferences("privacy_client", Context.MODE_PRIVATE).getBoolean("agreed", false);
    }
}
