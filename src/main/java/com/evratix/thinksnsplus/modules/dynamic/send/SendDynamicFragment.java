/*
 * Reuses the whole second send form and only swaps the view binding, so the extra container in
 * this layout is bound as well.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.evratix.thinksnsplus.modules.dynamic.send.v2.SendDynamicV2Fragment;

/**
 * The first send form: the second's fields, with a container under the photos.
 */
public class SendDynamicFragment extends SendDynamicV2Fragment implements SendDynamicContract.View {

    public FrameLayout mFlContainer;

    public static SendDynamicFragment newInstance(Bundle bundle) {
        SendDynamicFragment fragment = new SendDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Unbinder bindViews(View rootView) {
        // The base initView gets its binding from this hook, so this binding replaces the second
        // form's and must bind every view that the base form uses.
        return new SendDynamicFragment_ViewBinding(this, rootView);
    }
}
