/*
 * Starts a stub server once per test class, publishes its base URL through the "app.domain" system
 * property, and stops the server and clears the property afterwards. In between, tests sign in
 * against the server through the app's own auth client, and read or seed its store through the
 * public server field.
 */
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

    /**
     * Set in before and read by tests for store access; it stays null until the class rule has
     * run.
     */
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start();
        System.setProperty("app.domain", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so that a later test class without this rule does not get the address of a
        // server that is already stopped.
        System.clearProperty("app.domain");
    }

    /** Signs in as the seed's first account (user 1). */
    public void signIn() {
        // Row 1 of "accounts" in the seeded store; its login and password fields are passed to the
        // two-argument signIn.
        JsonObject account = server.store.get("accounts", 1L);
        signIn(StubStore.str(account, "login"), StubStore.str(account, "password"));
    }

    /** Adds a user of the given id with an account of its own, and signs in as that user. */
    public void signInNewUser(long userId) {
        // Inserts the user row, takes the key the store assigned to it, then rewrites that row's
        // USER_KEY field to userId so the user answers to the requested id; for example,
        // signInNewUser(5) signs in as "login-5" with "pass-5".
        long id = StubStore.num(server.store.insert("users", StubServer.obj("name", "用户" + userId)), StubStore.USER_KEY);
        server.store.update("users", id, StubServer.obj(StubStore.USER_KEY, userId));
        server.store.insert("accounts", StubServer.obj("user_id", userId, "login", "login-" + userId,
                "password", "pass-" + userId, "token", "token-" + userId));
        signIn("login-" + userId, "pass-" + userId);
    }

    /** Signs in through the app's AuthClient and saves the answer, as the host does. */
    public void signIn(String login, String password) {
        // Blocks on the first emission, so the test thread waits for the stub server's answer; an
        // error from the login call is rethrown here and fails the test.
        AuthBean auth = AppApplication.getAppComponent().serviceManager().getAuthClient()
                .login(login, password).toBlocking().first();
        // Saved through the app's auth repository so that the app's later calls in this test see
        // the sign-in.
        AppApplication.getContext().getAuthRepository().saveAuthBean(auth);
    }
}
