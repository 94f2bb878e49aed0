/*
 * Dagger module that captures the listener, host fragment and crop shape once and passes them
 * unchanged to every PhotoSelectorImpl it provides.
 */
package com.evratix.baseproject.impl.photoselector;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoSeletorImplModule {

    private final PhotoSelectorImpl.IPhotoBackListener mPhotoBackListener;
    private final Fragment mFragment;
    private final int mCropShape;

    /**
     * @param cropShape {@link PhotoSelectorImpl#SHAPE_SQUARE} or {@link PhotoSelectorImpl#SHAPE_RECTANGLE}
     */
    public PhotoSeletorImplModule(PhotoSelectorImpl.IPhotoBackListener photoBackListener, Fragment fragment, int cropShape) {
        mPhotoBackListener = photoBackListener;
        mFragment = fragment;
        mCropShape = cropShape;
    }

    @Provides
    public PhotoSelectorImpl providePhotoSelectorImpl() {
        return new PhotoSelectorImpl(mPhotoBackListener, mFragment, mCropShape);
    }
}
