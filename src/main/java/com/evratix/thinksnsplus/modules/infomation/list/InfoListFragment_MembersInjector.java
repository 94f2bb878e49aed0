/*
 * Sets InfoListFragment's mInfoListPresenter field from a Provider of InfoListPresenter. The
 * constructor and create only store the provider; each injectMembers call asks it for a presenter
 * and passes it to injectMInfoListPresenter, which assigns the field directly.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InfoListFragment_MembersInjector implements MembersInjector<InfoListFragment> {
    private final Provider<InfoListPresenter> mInfoListPresenterProvider;

    public InfoListFragment_MembersInjector(Provider<InfoListPresenter> mInfoListPresenterProvider) {

        this.mInfoListPresenterProvider = mInfoListPresenterProvider;
    }

    public static MembersInjector<InfoListFragment> create(Provider<InfoListPresenter> mInfoListPresenterProvider) {
        return new InfoListFragment_MembersInjector(mInfoListPresenterProvider);
    }

    @Override
    public void injectMembers(InfoListFragment instance) {
        // A new get per call; whether the same presenter comes back depends on the provider.
        injectMInfoListPresenter(instance, mInfoListPresenterProvider.get());
    }

    @InjectedFieldSignature("com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment.mInfoListPresenter")
    public static void injectMInfoListPresenter(InfoListFragment instance, InfoListPresenter mInfoListPresenter) {
        // Direct assignment means the field must be non-private and reachable from this package.
        instance.mInfoListPresenter = mInfoListPresenter;
    }
}
