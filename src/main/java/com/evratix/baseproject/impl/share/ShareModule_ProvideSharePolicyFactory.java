/*
 * Dagger factory for the SharePolicy of a ShareModule: get and the static provideSharePolicy both
 * call the module every time, so each request yields a new policy, and a null result throws
 * NullPointerException.
 */
package com.evratix.baseproject.impl.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ShareModule_ProvideSharePolicyFactory implements Factory<SharePolicy> {
  private final ShareModule module;

  public ShareModule_ProvideSharePolicyFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public SharePolicy get() {
    return provideSharePolicy(module);
  }

  public static ShareModule_ProvideSharePolicyFactory create(ShareModule module) {
    return new ShareModule_ProvideSharePolicyFactory(module);
  }

  public static SharePolicy provideSharePolicy(ShareModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharePolicy());
  }
}
