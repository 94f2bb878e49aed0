/*
 * A hand-built Dagger module that holds the fragment itself, so the presenter's constructor
 * receives that very view object.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the comment list's view for the presenter's constructor.
 */
@Module
public class CommentPresenterModule {
    private final CommentContract.View mView;

    public CommentPresenterModule(CommentContract.View view) {
        mView = view;
    }

    @Provides
    CommentContract.View provideView() {
        return mView;
    }
}
