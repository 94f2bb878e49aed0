package com.evratix.thinksnsplus;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.stubserver.StubServer;
import com.evratix.thinksnsplus.stubserver.StubStore;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

/**
 * The stub server for a test class: use as a {@code @ClassRule}, so that "app.domain" points at
 * it before Robolectric creates the app; {@link #signIn()} then signs in as the seed's user the
 * way the host does (call it in each test, as each test gets a fresh app).
 */
public class StubServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start();
        System.setProperty("app.domain", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("app.domain");
    }

    /** Signs in as the seed's first account (user 1). */
    public void signIn() {
        JsonObject account = server.store.get("accounts", 1L);
        signIn(StubStore.str(account, "login"), StubStore.str(account, "password"));
    }

    /** Signs in through the app's AuthClient and saves the answer, as the host does. */
    public void signIn(String login, String password) {
        AuthBean auth = AppApplication.getAppComponent().serviceManager().getAuthClient()
                .login(login, password).toBlocking().first();
        AppApplication.getContext().getAuthRepository().saveAuthBean(auth);
    }
}
