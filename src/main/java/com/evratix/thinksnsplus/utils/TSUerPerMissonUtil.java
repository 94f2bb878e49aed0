/*
 * A single shared instance answers the signed-in user's extra-permission questions. Every answer
 * is false, so callers always take their ordinary-member path.
 */
package com.evratix.thinksnsplus.utils;

/**
 * What the signed-in user may do beyond an ordinary member: create circles at will (private ones
 * too), set who may publish in a circle, and fold (dislike) comments. The account data this app
 * keeps (AuthBean, UserInfoBean) carries no such ability, so none is granted here: circle
 * creation then goes through the server's check, the publish-permission row stays hidden and a
 * tap on a reply opens the reply input.
 */
public class TSUerPerMissonUtil {

    /**
     * Created eagerly with the class, so getInstance never returns null and needs no locking.
     */
    private static final TSUerPerMissonUtil INSTANCE = new TSUerPerMissonUtil();

    private TSUerPerMissonUtil() {
    }

    public static TSUerPerMissonUtil getInstance() {
        return INSTANCE;
    }

    public boolean canCreatCircle() {
        return false;
    }

    public boolean canSetCirclePublishPermission() {
        return false;
    }

    public boolean canDislikeComment() {
        return false;
    }
}
