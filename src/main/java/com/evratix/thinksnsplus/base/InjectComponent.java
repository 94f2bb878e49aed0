/*
 * Dagger components implement inject to fill a screen's @Inject fields.
 */
package com.evratix.thinksnsplus.base;

/**
 * A screen component: injects the screen it was built for.
 */
public interface InjectComponent<T> {

    void inject(T t);
}
