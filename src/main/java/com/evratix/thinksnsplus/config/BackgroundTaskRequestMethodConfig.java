/*
 * Stored in a BackgroundRequestTaskBean as its methodType, this value tells the queue which way to
 * send that task.
 */
package com.evratix.thinksnsplus.config;

/**
 * How a background task is sent. The plain methods send the task's params to its path; the others
 * are jobs with their own handling.
 */
public enum BackgroundTaskRequestMethodConfig {
    PUT,
    /** DELETE, with the params as a JSON body */
    DELETE_V2,
    /** send a dynamic: params "params" the feed_mark, "sendDynamicDataBean" what to send */
    SEND_DYNAMIC_V2
}
