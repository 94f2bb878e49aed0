/*
 * Uploads one file as a multipart POST. channel goes as a plain text part, while the file part
 * carries its own form name and file name.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UploadTaskResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UpLoadClient {

    /**
     * @param channel storage channel, e.g. "public"
     */
    @Multipart
    @POST("api/v2/files")
    Observable<UploadTaskResult> upLoadFile(@Part("channel") RequestBody channel, @Part MultipartBody.Part file);
}
