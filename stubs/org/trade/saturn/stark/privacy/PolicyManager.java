package org.trade.saturn.stark.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the SDK's policy prompt: a plain dialog whose choices privacy, terms, contact and
 * more each call their listener method.
 */
public class PolicyManager {

    public interface PolicyListener {
        void onContactClick();

        void onTermsClick();

        void onPrivacyClick();

        void onMoreClick();

        void onPolicyOpen();

        void onPolicyClose();
    }

    private static final PolicyManager mInstance = new PolicyManager();
    private Context mContext;
    private PolicyListener mListener;

    public static PolicyManager getInstance(Context context) {
        mInstance.mContext = context;
        return mInstance;
    }

    public void setPolicyListener(PolicyListener listener) {
        mListener = listener;
    }

    public void showPolicy(int... values) {
        Log.i("PolicyManager", "showPolicy " + Arrays.toString(values));
        PolicyListener listener = mListener;
        Runnable[] choices = {listener::onPrivacyClick, listener::onTermsClick, listener::onContactClick, listener::onMoreClick};
        new AlertDialog.Builder(mContext)
                .setTitle("Privacy policy")
                .setItems(new String[]{"Privacy", "Terms", "Contact", "More"}, (dialog, which) -> choices[which].run())
                .setOnDismissListener(dialog -> listener.onPolicyClose())
                .show();
        listener.onPolicyOpen();
    }
}
