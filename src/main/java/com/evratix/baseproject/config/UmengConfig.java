/*
 * Holds the WeChat app id as a constant String; Java inlines such constants into the classes that
 * read them.
 */
package com.evratix.baseproject.config;

/**
 * Keys of the third-party services (share, WeChat login and pay). They belong to the publisher's
 * own accounts and are not shipped with the source: a build that signs up its own fills them in.
 * Empty, WeChat calls made with it are refused by WeChat.
 */
public class UmengConfig {

    public static final String WEIXIN_APPID = "";
}
