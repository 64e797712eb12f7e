package com.ixdevex.xiaomi.boot.ad.utils;

import com.ixdevex.xiaomi.boot.R;

import java.util.Random;

/**
 * Returns a random id from the digging_ids string array. An empty array makes nextInt(0) throw
 * IllegalArgumentException.
 */
public class BaseAdContent {

    private static final Random RANDOM = new Random();

    //挖框广告位，从配置的广告位中随机选取
    public static String getDiggingRound() {
        String[] ids = ApplicationUtils.getApplication().getResources().getStringArray(R.array.digging_ids);
        return ids[RANDOM.nextInt(ids.length)];
    }
}
