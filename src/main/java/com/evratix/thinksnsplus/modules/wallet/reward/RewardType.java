/*
 * One constant per reward target, each holding a fixed request code for matching activity results.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

/**
 * What a reward goes to; the request code is the one its reward screen answers with.
 */
public enum RewardType {
    INFO(1001);

    public final int requestCode;

    RewardType(int requestCode) {
        this.requestCode = requestCode;
    }
}
