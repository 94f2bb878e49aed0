/*
 * A Dagger component that depends on the app-wide component for shared services. It takes a
 * CommentPresenterModule carrying the view, and fills the injected fields of either comment
 * fragment that asks for it.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.info.InfoCommentFragment;

import dagger.Component;

/**
 * Gives a comment list its presenter, with the view from {@link CommentPresenterModule}.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CommentPresenterModule.class)
public interface CommentComponent {
    void inject(CommentFragment commentFragment);

    void inject(InfoCommentFragment infoCommentFragment);
}
