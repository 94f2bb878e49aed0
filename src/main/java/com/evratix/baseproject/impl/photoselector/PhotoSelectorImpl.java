/*
 * Answers picker and camera requests from a static queue of picture paths filled by offerPhotos.
 * Each request copies the already selected paths, drains queued paths first in first out up to its
 * limit, and only when something new was taken reports the whole list to the listener inside the
 * same call. The queue is shared by every instance and guarded by locking the list, so each
 * offered path goes to whichever request comes first.
 */
package com.evratix.baseproject.impl.photoselector;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's photo picker and camera, which cannot run here. Instead of opening a
 * picker it hands back, at once, the picture paths put in with {@link #offerPhotos(String...)}
 * (by a test, or a developer's build); with none put in it behaves like a picker the user closed
 * and calls nothing. The screen's listener then gets the pictures exactly as from a real picker.
 */
public class PhotoSelectorImpl {

    /**
     * Crop shapes asked for by the screens: a head picture or a cover.
     */
    public static final int SHAPE_SQUARE = 1;
    public static final int SHAPE_RECTANGLE = 2;

    /**
     * Process-wide queue; every access locks on the list itself.
     */
    private static final List<String> sOfferedPaths = new ArrayList<>();

    private final IPhotoBackListener mPhotoBackListener;

    /**
     * The fragment and crop shape are a real picker's; the offered pictures come back as they are.
     */
    public PhotoSelectorImpl(IPhotoBackListener photoBackListener, Fragment fragment, int cropShape) {
        mPhotoBackListener = photoBackListener;
    }

    /**
     * Puts pictures (file paths) where the next picker or camera call finds them, in order.
     */
    public static void offerPhotos(String... paths) {
        synchronized (sOfferedPaths) {
            for (String path : paths) {
                sOfferedPaths.add(path);
            }
        }
    }

    /**
     * Picks up to maxCount pictures in all: those already selected stay first, the offered ones
     * fill the rest.
     */
    public void getPhotoListFromSelector(int maxCount, ArrayList<String> selectedPaths) {
        List<String> paths = new ArrayList<>();
        if (selectedPaths != null) {
            paths.addAll(selectedPaths);
        }
        // Example: maxCount 9 with 3 selected and 10 offered takes 6, leaves 4 queued and delivers
        // 9 paths; with 9 already selected nothing is taken or delivered.
        int before = paths.size();
        takeOffered(paths, maxCount);
        if (paths.size() > before) {
            deliver(paths);
        }
    }

    /**
     * Takes one picture, added after those already selected.
     */
    public void getPhotoFromCamera(ArrayList<String> selectedPaths) {
        List<String> paths = new ArrayList<>();
        if (selectedPaths != null) {
            paths.addAll(selectedPaths);
        }
        int before = paths.size();
        // A limit of one past the current size takes at most one queued path.
        takeOffered(paths, before + 1);
        if (paths.size() > before) {
            deliver(paths);
        }
    }

    /**
     * A real picker answers here; this one has answered already.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void takeOffered(List<String> paths, int maxCount) {
        synchronized (sOfferedPaths) {
            while (paths.size() < maxCount && !sOfferedPaths.isEmpty()) {
                // remove(0) keeps the order in which paths were offered.
                paths.add(sOfferedPaths.remove(0));
            }
        }
    }

    private void deliver(List<String> paths) {
        // Each bean carries only the path; mime type, size and upload fields stay unset. Without a
        // listener the pictures are dropped.
        List<ImageBean> photos = new ArrayList<>();
        for (String path : paths) {
            ImageBean bean = new ImageBean();
            bean.setImgUrl(path);
            photos.add(bean);
        }
        if (mPhotoBackListener != null) {
            mPhotoBackListener.getPhotoSuccess(photos);
        }
    }

    public interface IPhotoBackListener {
        void getPhotoSuccess(List<ImageBean> photoList);

        void getPhotoFailure(String errorMsg);
    }
}
