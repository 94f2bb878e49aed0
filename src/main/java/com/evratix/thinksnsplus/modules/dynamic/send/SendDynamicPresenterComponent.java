package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Fragment-scoped component: the view from the module, the rest from AppComponent; it injects
 * SendDynamicActivity.
 */
@FragmentScoped
@Component(modules = SendDynamicPresenterModule.class, dependencies = AppComponent.class)
public interface SendDynamicPresenterComponent extends InjectComponent<SendDynamicActivity> {
}
