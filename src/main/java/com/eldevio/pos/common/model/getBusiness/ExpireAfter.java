package com.eldevio.pos.common.model.getBusiness;

/**
 * The expiry rule of a free trial. No caller reads its parts; it only carries the "expireAfter"
 * object of the answer along with its FreeTrial.
 */
public class ExpireAfter {

    public ExpireAfter() {
    }
}
