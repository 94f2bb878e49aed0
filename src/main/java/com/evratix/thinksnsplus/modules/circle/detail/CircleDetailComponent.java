/*
 * Fragment-scoped Dagger component over AppComponent that injects the circle detail activity,
 * drawing on the circle detail presenter module and the share module.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {CircleDetailPresenterModule.class, ShareModule.class})
public interface CircleDetailComponent extends InjectComponent<CircleDetailActivity> {
}
