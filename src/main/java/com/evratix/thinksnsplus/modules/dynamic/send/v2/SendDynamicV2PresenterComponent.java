/*
 * Dagger component for the send-feed screen that takes the view from SendDynamicV2PresenterModule
 * and shared bindings from AppComponent, and injects SendDynamicV2Activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = SendDynamicV2PresenterModule.class, dependencies = AppComponent.class)
public interface SendDynamicV2PresenterComponent extends InjectComponent<SendDynamicV2Activity> {
}
