/*
 * Gives TSActivity the profile fragment, built from this intent's extras; the fragment makes its
 * own presenter, so nothing is injected here.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.base.TSActivity;

/**
 * Hosts a user's profile; the user comes in the extra {@link PersonalCenterFragment#PERSONAL_CENTER_DATA}.
 */
public class PersonalCenterActivity extends TSActivity<PersonalCenterContract.Presenter, PersonalCenterFragment> {

    @Override
    protected PersonalCenterFragment getFragment() {
        // All the extras become the fragment's arguments unchanged.
        return PersonalCenterFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
