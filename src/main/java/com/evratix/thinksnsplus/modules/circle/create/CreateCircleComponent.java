/*
 * Fragment-scoped Dagger component over AppComponent that builds the create-circle presenter and
 * injects it into CreateCircleActivity.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CreateCirclePresenterModule.class)
public interface CreateCircleComponent extends InjectComponent<CreateCircleActivity> {
}
