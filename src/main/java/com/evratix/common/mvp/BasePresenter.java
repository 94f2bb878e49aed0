package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBaseView;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the view, the application context and the requests in flight, which
 * {@link #onDestroy()} cancels. Member injection fills mContext and then calls {@link #setup()},
 * which hands this presenter to its view.
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected V mRootView;

    @Inject
    protected Application mContext;

    protected CompositeSubscription mCompositeSubscription;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    /**
     * Runs after the context is injected: the view gets its presenter and, if asked for, the
     * presenter's @Subscriber methods are registered.
     */
    @SuppressWarnings("unchecked")
    @Inject
    public void setup() {
        if (mRootView != null) {
            mRootView.setPresenter(this);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Whether this presenter receives EventBus events.
     */
    protected boolean useEventBus() {
        return false;
    }

    public V getRootView() {
        return mRootView;
    }

    protected void addSubscrebe(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void addSubscription(Subscription subscription) {
        addSubscrebe(subscription);
    }

    protected void addSubscribe(Subscription subscription) {
        addSubscrebe(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }

    /**
     * Called when the view is destroyed: pending requests are cancelled and events stop.
     */
    public void onDestroy() {
        unSubscribe();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
