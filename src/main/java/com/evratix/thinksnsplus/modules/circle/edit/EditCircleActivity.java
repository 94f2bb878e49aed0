/*
 * Hosts the edit-circle fragment. start packs the circle into a bundle and opens this screen for a
 * result, and the fragment is created from those same extras. componentInject then builds the
 * presenter with that fragment as its view. Results of screens this activity started are forwarded
 * to the fragment.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * @Describe 编辑圈子: the circle comes in under "topic" and, saved, goes back under "topic".
 */
public class EditCircleActivity extends TSActivity<EditCirclePresenter, EditCircleFragment> {

    /**
     * The caller receives the result in its own onActivityResult under requestCode.
     */
    public static void start(Activity activity, CircleListBean circle, int requestCode) {
        Intent intent = new Intent(activity, EditCircleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic", circle);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected EditCircleFragment getFragment() {
        return EditCircleFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The fragment must exist by now: it becomes the presenter's view, and a null view fails
        // the component's null check.
        DaggerEditCircleComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .editCirclePresenterModule(new EditCirclePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first; the fragment then gets the same three values unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // Pictures, permission and questionnaire screens are started by the activity.
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }
}
