// Stand-in for AndroidEventBus (org.simple.eventbus), written from its callers: where a subscriber runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the Android main thread. */
    MAIN,
    /** On the thread that posts the event. */
    POST,
    /** On a background thread. */
    ASYNC
}
