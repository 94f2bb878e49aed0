package com.evratix.thinksnsplus.modules.activities.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * The event list's graph: the view from the module, the rest from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ActivitiesListPresenterModule.class)
public interface ActivitiesListComponent extends InjectComponent<ActivitiesListFragment> {
}
