/*
 * Fills a mall presenter's fields in a fixed order: the application context, a base repository on
 * the app's ServiceManager, an optional ShopRepository handed to the caller's callback, and then
 * setup.
 */
package com.evratix.thinksnsplus.modules.shop

import com.evratix.common.mvp.BasePresenter_MembersInjector
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository
import com.evratix.thinksnsplus.data.source.repository.ShopRepository

/**
 * What the mall screens' components do for each presenter they make: the application, the
 * repositories from the app graph's ServiceManager, then setup() (the view gets its presenter).
 */
object ShopInjector {

    /**
     * The default callback ignores the ShopRepository, for presenters that have no field for it;
     * the same presenter is returned so the caller can assign it in one step.
     */
    fun <P : AppBasePresenter<*>> inject(app: AppComponent, presenter: P, shop: (ShopRepository) -> Unit = {}): P {
        BasePresenter_MembersInjector.injectMContext(presenter, app.Application())
        AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(presenter, BaseDynamicRepository(app.serviceManager()))
        shop(ShopRepository(app.serviceManager()))
        BasePresenter_MembersInjector.injectSetup(presenter)
        return presenter
    }
}
