// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), written from its callers: an adapter whose rows swipe.
package com.daimajia.swipe.interfaces;

/**
 * The library's version also declares notifyDatasetChanged, which this one lacks.
 */
public interface SwipeAdapterInterface {
    /** The id of the row's SwipeLayout. */
    int getSwipeLayoutResourceId(int position);
}
