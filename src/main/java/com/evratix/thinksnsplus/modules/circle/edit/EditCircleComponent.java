/*
 * Declares the edit-circle component, marked FragmentScoped: it depends on the app component, uses
 * the presenter module and injects the activity.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = EditCirclePresenterModule.class)
public interface EditCircleComponent extends InjectComponent<EditCircleActivity> {
}
