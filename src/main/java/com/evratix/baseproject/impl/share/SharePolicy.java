package com.evratix.baseproject.impl.share;

/**
 * Sends content to a share platform (WeChat, Moments, QQ, Weibo ...).
 */
public interface SharePolicy {

    /**
     * @param platform the platform's name, as the share panel reports it
     */
    void share(String platform, ShareContent content);
}
