/*
 * Binds the search fragment's edit text, cancel label and two containers from an inflated layout
 * into its fields, and sends taps on the cancel label to the fragment's onViewClicked. The
 * constructor does all binding; unbind clears those fields and the listener, and may run only once
 * per instance.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class SearchContainerFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings were already released.
   */
  private SearchContainerFragment target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View viewSearchCancle;

  @UiThread
  public SearchContainerFragment_ViewBinding(final SearchContainerFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the source has no view with that id.
    target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle' and method 'onViewClicked'");
    target.mFragmentInfoSearchCancle = Utils.castView(view, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle'", TextView.class);
    viewSearchCancle = view;
    // The debouncing listener drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFragmentInfoSearchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_container, "field 'mFragmentInfoSearchContainer'", RelativeLayout.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContainerFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentInfoSearchEdittext = null;
    target.mFragmentInfoSearchCancle = null;
    target.mFragmentInfoSearchContainer = null;
    target.mFragmentContainer = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewSearchCancle.setOnClickListener(null);
    viewSearchCancle = null;
  }
}
