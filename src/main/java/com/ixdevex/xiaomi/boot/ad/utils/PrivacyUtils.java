/*
 * Opens the privacy, terms or contact page by starting an ACTION_VIEW intent on the URL held in a
 * string resource. If no app can handle the link, startActivity throws ActivityNotFoundException.
 */
package com.ixdevex.xiaomi.boot.ad.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixdevex.xiaomi.boot.R;

public class PrivacyUtils {

    public static void showPrivacy(Activity activity) {
        open(activity, R.string.privacy_url);
    }

    public static void showUserTerms(Activity activity) {
        open(activity, R.string.terms_url);
    }

    public static void showContactUs(Activity activity) {
        open(activity, R.string.contact_url);
    }

    private static void open(Activity activity, int url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(url))));
    }
}
