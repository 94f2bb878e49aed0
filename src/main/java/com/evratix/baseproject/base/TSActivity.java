/*
 * Hosts each screen in a single fragment: the content view is one container with a fixed id, and
 * the fragment in it is kept when the activity is recreated. Back presses and downward touches go
 * to the fragment first, but only when it is a TSFragment.
 */
package com.evratix.baseproject.base;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.evratix.common.base.BaseActivity;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;

/**
 * An activity that hosts one screen fragment. onCreate makes the fragment
 * ({@link #getFragment()}), lets the component inject the presenter with that fragment as its
 * view ({@link #componentInject()}), then shows it; back presses and results go to it first.
 */
public abstract class TSActivity<P, F extends Fragment> extends BaseActivity<P> {

    protected F mContanierFragment;

    @Override
    protected void initView() {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_fragment_container);
        setContentView(container);
        // After recreation the fragment manager has already restored the fragment into this
        // container, so getFragment runs only when none is found; this keeps one fragment instead
        // of adding another on each restore.
        mContanierFragment = (F) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (mContanierFragment == null) {
            mContanierFragment = getFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, mContanierFragment)
                    .commit();
        }
    }

    protected abstract F getFragment();

    public F getContanierFragment() {
        return mContanierFragment;
    }

    @Override
    public void onBackPressed() {
        // A true from the fragment consumes the press; otherwise the activity's default handling
        // runs.
        if (mContanierFragment instanceof TSFragment && ((TSFragment) mContanierFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** A touch outside the focused input closes the keyboard, unless the fragment opts out. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mContanierFragment instanceof TSFragment
                && ((TSFragment) mContanierFragment).userActivityDispatchTouchEvent()) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                // Raw coordinates and the global visible rect are both in screen coordinates, so
                // the two can be compared directly.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    DeviceUtils.hideSoftKeyboard(this, focus);
                }
            }
        }
        // The event is always passed on, so the touch still reaches the views after the keyboard
        // closes.
        return super.dispatchTouchEvent(ev);
    }
}
