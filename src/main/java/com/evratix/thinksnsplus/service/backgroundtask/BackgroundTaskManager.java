/*
 * Runs queued server requests one at a time on a single background thread, blocking on each
 * answer. addBackgroundRequestTask hands a task to runTask, which calls send up to MAX_RETRY_COUNT
 * times. send picks the client call by the task's method type. For a new dynamic it first uploads
 * the photos and then records the outcome through finishSendDynamic. Only that method type writes
 * to the local dynamic cache and posts EVENT_SEND_DYNAMIC_TO_LIST: send does so on success, and
 * runTask does so on final failure.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import org.simple.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.HttpException;
import rx.Observable;

/**
 * A queue of requests sent one after another on a background thread, so a screen can leave
 * before its request is done. A task that gets no answer (no network) is tried again, up to
 * {@link #MAX_RETRY_COUNT} times in all; one the server refuses is not.
 */
public class BackgroundTaskManager {

    private static final String TAG = "BackgroundTaskManager";
    public static final int MAX_RETRY_COUNT = 3;
    /** Posted with the DynamicDetailBean once a sent dynamic is on the server or has failed. */
    public static final String EVENT_SEND_DYNAMIC_TO_LIST = "event_send_dynamic_to_List";

    private static BackgroundTaskManager sInstance;

    /**
     * Application context. getInstance compares it, and finishSendDynamic casts it to Application.
     */
    private final Context mContext;
    private final ServiceManager mServiceManager;
    /**
     * One worker thread, so tasks run strictly in the order added and the blocking calls never run
     * on the caller's thread.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private BackgroundTaskManager(Context context) {
        mContext = context;
        mServiceManager = AppApplication.getAppComponent().serviceManager();
    }

    /**
     * One queue per application.
     */
    public static synchronized BackgroundTaskManager getInstance(Context context) {
        // The instance is replaced only when a different context object arrives. The same
        // application context always gets back the same queue.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new BackgroundTaskManager(app);
        }
        return sInstance;
    }

    public void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        mExecutor.execute(() -> runTask(task));
    }

    private void runTask(BackgroundRequestTaskBean task) {
        Throwable last = null;
        // Example: two network failures followed by a success send the request three times. An
        // HttpException means the server answered with an error status, and it ends the loop at
        // once.
        for (int i = 0; i < MAX_RETRY_COUNT; i++) {
            try {
                send(task);
                return;
            } catch (RuntimeException e) {
                last = e;
                if (e instanceof HttpException) {
                    break;
                }
            }
        }
        // Reached only when every attempt failed or the server refused. last holds the final
        // exception for the log.
        Log.w(TAG, "task " + task.getMethodType() + " " + task.getPath() + " failed", last);
        // A dynamic that failed still reaches the lists, with its stored copy marked SEND_ERROR.
        if (task.getMethodType() == BackgroundTaskRequestMethodConfig.SEND_DYNAMIC_V2) {
            finishSendDynamic(task, null);
        }
    }

    /**
     * Sends the task and waits for the answer; a failed request throws.
     */
    private void send(BackgroundRequestTaskBean task) {
        // Tasks without params send an empty map, so the client calls never receive null.
        Map<String, Object> params = task.getParams() != null ? task.getParams() : new HashMap<>();
        CommonClient client = mServiceManager.getCommonClient();
        Observable<?> request;
        switch (task.getMethodType()) {
            case PUT:
                request = client.handleBackGroundTaskPut(task.getPath(), params);
                break;
            case DELETE_V2:
                request = client.handleBackGroundTaskDelete(task.getPath(), params);
                break;
            // Returns early instead of reaching the shared blocking call below, because this case
            // blocks on its own request and must pass the new id on.
            case SEND_DYNAMIC_V2:
                SendDynamicDataBeanV2 data = (SendDynamicDataBeanV2) params.get("sendDynamicDataBean");
                uploadPhotos(data);
                // Waits on the worker thread. An error surfaces as a RuntimeException and goes
                // back to runTask's retry loop.
                BaseJsonV2<Object> result = mServiceManager.getDynamicClient().sendDynamicV2(data).toBlocking().first();
                finishSendDynamic(task, result.getId());
                return;
            default:
                throw new IllegalArgumentException("unknown method " + task.getMethodType());
        }
        request.toBlocking().first();
    }

    /**
     * Uploads each picture of the dynamic not yet on the server, so the dynamic names it by its
     * file's node; one uploaded before a retry is not sent again.
     */
    private void uploadPhotos(SendDynamicDataBeanV2 data) {
        if (data.getPhotos() == null) {
            return;
        }
        UpLoadRepository upLoadRepository = new UpLoadRepository(mServiceManager);
        for (ImageBean photo : data.getPhotos()) {
            // Photos are compressed and uploaded one after another, each blocking until its node
            // returns. The node is stored on the bean itself, which is how a later attempt sees
            // it.
            if (photo.getNode() == null) {
                photo.setNode(upLoadRepository.doUpLoadImageTaskWithCompress(mContext, photo.getImgUrl(), "public",
                        photo.getImgMimeType()).toBlocking().first().getNode());
            }
        }
    }

    /**
     * Updates the stored dynamic with the outcome of its send and tells the lists. A null id means
     * the send failed; the send data is kept then, so the dynamic can be sent again.
     */
    private void finishSendDynamic(BackgroundRequestTaskBean task, Long id) {
        Application application = (Application) mContext;
        // The dynamic comes from the "dynamicbean" entry when present, and otherwise from the
        // cache by the Long under "params". With neither, only the send-data cleanup runs.
        Object feedMark = task.getParams().get("params");
        DynamicDetailBeanGreenDaoImpl dynamicDao = new DynamicDetailBeanGreenDaoImpl(application);
        DynamicDetailBean dynamic = task.getParams().get("dynamicbean") instanceof DynamicDetailBean
                ? (DynamicDetailBean) task.getParams().get("dynamicbean")
                : feedMark instanceof Long ? dynamicDao.getSingleDataFromCache((Long) feedMark) : null;
        SendDynamicDataBeanV2 data = (SendDynamicDataBeanV2) task.getParams().get("sendDynamicDataBean");
        // Needs both success and a stored id on the send data. Otherwise nothing is deleted.
        if (id != null && data != null && data.getId() != null) {
            new SendDynamicDataBeanV2GreenDaoImpl(application).deleteSingleCache(data.getId());
        }
        if (dynamic == null) {
            return;
        }
        // On success the local dynamic takes the server's id, replacing the one it had while
        // sending.
        if (id != null) {
            dynamic.setId(id);
        }
        dynamic.setState(id != null ? DynamicDetailBean.SEND_SUCCESS : DynamicDetailBean.SEND_ERROR);
        dynamicDao.insertOrReplace(dynamic);
        // Posted from the executor's thread, after the cache already holds the new state.
        EventBus.getDefault().post(dynamic, EVENT_SEND_DYNAMIC_TO_LIST);
    }
}
