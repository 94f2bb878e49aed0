/*
 * Uploads a picture through UpLoadClient as a multipart request, shrinking it first. compress runs
 * inside fromCallable on the io scheduler. It decodes the picture at a power-of-two sample size
 * and writes it as a JPEG in the cache directory. The upload step then picks the MIME type and
 * sends the channel and file parts. Any IOException from compress arrives as onError.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UpLoadClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * File uploads.
 */
public class UpLoadRepository {

    /** Longest edge of an uploaded picture, in pixels. */
    static final int MAX_IMAGE_SIZE = 1920;
    /**
     * JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
     */
    static final int JPEG_QUALITY = 80;

    private final UpLoadClient mUpLoadClient;

    @Inject
    public UpLoadRepository(ServiceManager serviceManager) {
        mUpLoadClient = serviceManager.getUpLoadClient();
    }

    /**
     * Uploads a picture, first shrunk to at most {@link #MAX_IMAGE_SIZE} pixels on its longest
     * edge and stored as JPEG. A file that does not decode as a picture is uploaded as it is. Runs
     * on io and answers on the main thread.
     *
     * @param filePath the picture on the device
     * @param channel  storage channel, e.g. "public"
     * @param mimeType type of the file, or null to tell it from the file name
     */
    public Observable<UploadTaskResult> doUpLoadImageTaskWithCompress(Context context, String filePath, String channel, String mimeType) {
        return Observable.fromCallable(() -> compress(context, filePath))
                .flatMap(file -> {
                    String type = mimeType;
                    // A path different from filePath means compress wrote a new JPEG, so the
                    // caller's mimeType no longer applies. Otherwise the type comes from the
                    // caller or from the file name, and an unknown extension ends as
                    // application/octet-stream.
                    if (!file.getPath().equals(filePath)) {
                        type = "image/jpeg";
                    } else if (type == null) {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                    RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
                    // The channel goes as a text/plain part. The file goes under the form field
                    // "file" with its own name; for a shrunk picture that name starts with upload
                    // and ends in .jpg.
                    return mUpLoadClient.upLoadFile(RequestBody.create(MediaType.parse("text/plain"), channel),
                            MultipartBody.Part.createFormData("file", file.getName(), body));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static File compress(Context context, String filePath) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        // A bounds-only decode reads the size without loading pixels; a file that is not a picture
        // leaves no positive size and is sent unchanged.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return new File(filePath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longest edge fits. For a 4000x3000 picture, 4000 and
        // then 2000 are above 1920 and 1000 is not, so inSampleSize is 4 and the result is about
        // 1000x750. A picture already within 1920 keeps 1 but is still re-encoded as JPEG.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_IMAGE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return new File(filePath);
        }
        File out = File.createTempFile("upload", ".jpg", context.getCacheDir());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
        } finally {
            // Recycled in finally so the pixels are freed even when writing fails.
            bitmap.recycle();
        }
        return out;
    }
}
