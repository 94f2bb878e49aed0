/*
 * Hosts PictureTollFragment with no presenter. The photo index and its current toll travel in
 * intent extras that become the fragment's arguments, and the fragment sets the result that the
 * caller receives.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * Hosts the toll of one picture; the send form starts it for a result.
 */
public class PictureTollActivity extends TSActivity<Object, PictureTollFragment> {

    /**
     * Opens the toll of the picture at index, showing its current toll, for requestCode.
     */
    public static void startForResult(Fragment fragment, int index, String tollType, long tollMoney, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PictureTollActivity.class);
        intent.putExtra(PictureTollFragment.BUNDLE_PHOTO_INDEX, index);
        intent.putExtra(PictureTollFragment.BUNDLE_TOLL_TYPE, tollType);
        intent.putExtra(PictureTollFragment.BUNDLE_TOLL_MONEY, tollMoney);
        // Started from the fragment, so the result comes back to that fragment's onActivityResult
        // under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected PictureTollFragment getFragment() {
        return PictureTollFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Nothing to inject: this screen has no presenter.
     */
    @Override
    protected void componentInject() {
    }
}
