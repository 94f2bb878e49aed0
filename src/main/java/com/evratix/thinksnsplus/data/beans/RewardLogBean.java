/*
 * Adds no fields or methods; every value and accessor comes from RewardsListBean.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * One reward a user gave: the same record as {@link RewardsListBean}, under the name the circle
 * client uses.
 */
public class RewardLogBean extends RewardsListBean {
    private static final long serialVersionUID = 1L;
}
