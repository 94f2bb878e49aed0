/*
 * Adds no calls; both interfaces give the first form's classes their own types while they keep the
 * second form's contract.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.thinksnsplus.modules.dynamic.send.v2.SendDynamicV2Contract;

/**
 * The first send form: the same view and calls as the second, with circles from the circle
 * repository.
 */
public interface SendDynamicContract {

    interface View extends SendDynamicV2Contract.View {
    }

    interface Presenter extends SendDynamicV2Contract.Presenter {
    }
}
