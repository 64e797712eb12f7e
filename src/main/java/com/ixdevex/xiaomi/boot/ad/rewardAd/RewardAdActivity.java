/*
 * Screen for a reward ad. It passes its extras key_invoke_params, key_unit and key_amount to
 * RewardManager.showRewardAd as event, unit and ad id, and that call finishes this screen.
 */
package com.ixdevex.xiaomi.boot.ad.rewardAd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RewardAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        RewardManager.getInstance().showRewardAd(this, intent.getStringExtra("key_invoke_params"), intent.getStringExtra("key_unit"), intent.getStringExtra("key_amount"));
    }
}
