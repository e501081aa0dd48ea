/*
 * Lazily creates one shared five-thread pool. The method is synchronized, so concurrent first
 * callers still get the same instance.
 */
package com.project.renrenlexiang.factory;

/**
 * 线程池代理工厂
 */
public class ThreadPoolProxyFactory {

    private static ThreadPoolProxy sNormalThreadPoolProxy;

    public static synchronized ThreadPoolProxy getNormalThreadPoolProxy() {
        if (sNormalThreadPoolProxy == null) {
            sNormalThreadPoolProxy = new ThreadPoolProxy(5);
        }
        return sNormalThreadPoolProxy;
    }
}
