/*
 * Static helpers that turn a URL, and for message requests a request entity or response class,
 * into a RequestMessage, wrap it in a task with the handler that will receive the outcome, and
 * submit it to the ThreadPoolProxy singleton. Message requests (POST, GET, DELETE) go through
 * addToTaskPool, which checks network status first. Image, file, config and APK tasks are
 * submitted directly, without that check. Every public method returns early with a warning when
 * the url is null, and none returns a result, so callers learn of outcomes only through their
 * handler. The class keeps no state beyond its log tag.
 */
package com.huawei.ott.tm.httpEngine;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.mechanic.pool.ThreadPoolProxy;
import com.huawei.ott.tm.mechanic.task.ApkDownLoadTask;
import com.huawei.ott.tm.mechanic.task.DownLoadConfigTask;
import com.huawei.ott.tm.mechanic.task.FileDownLoadTask;
import com.huawei.ott.tm.mechanic.task.ImageTask;
import com.huawei.ott.tm.mechanic.task.MessageTask;
import com.huawei.ott.tm.mechanic.task.RequestMessage;
import com.huawei.ott.tm.mechanic.task.Task;
import com.huawei.ott.tm.service.ImageHandler;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;

public class HttpExecutor
{
    private static final String TAG = "HttpExecutor";

    /**
     * Only the URL and the response class are set here. Each caller then adds the request mode and
     * any cache or redirect options before queuing.
     */
    public static RequestMessage getRequestMessage(String url, Class<? extends ResponseEntity> resClass)
    {
        RequestMessage message = new RequestMessage();
        message.setResponseClazz(resClass);
        message.setRequestUrl(url);
        return message;
    }

    /**
     * The task is queued only when NetUtil reports the network as available. Otherwise the method
     * returns silently and the serviceHandler gets no callback from this path.
     */
    private static void addToTaskPool(RequestMessage requestMessage, ServiceHandler serviceHandler)
    {
        if (NetUtil.getNetWorkStatus() == true)
        {
            Task messageTask = new MessageTask();
            messageTask.setRequestMessage(requestMessage);
            messageTask.setServiceHandler(serviceHandler);
            ThreadPoolProxy.getInstance().addTask(messageTask);
        }

    }

    /**
     * The response class comes from MessageMapping, keyed by the entity's runtime class, so each
     * entity type sent here needs a mapping. A null url returns before requestEntity is used, so a
     * null entity with a null url does not throw.
     */
    public static void executePostRequest(RequestEntity requestEntity, ServiceHandler serviceHandler, String url)
    {
        if (url == null)
        {
            Logger.w(TAG, "Http post request url is null, just return.");
            return;
        }

        RequestMessage message = getRequestMessage(url, MessageMapping.getResponseClass(requestEntity.getClass()));
        message.setReqeustMode(0);

        // The body is serialized once, stored on the message and logged in full at debug level
        // before the message is queued.
        String requestMsg = requestEntity.envelopSelf();
        message.setMessage(requestMsg);
        Logger.d(TAG, "Send post request to " + url + ", Body is " + requestMsg);
        addToTaskPool(message, serviceHandler);
    }

    /**
     * This overload matches the three-argument version but also copies the cache flag and cache
     * time unchanged. For example, (1, 300) stores 1 and 300 on the message.
     */
    public static void executePostRequest(RequestEntity requestEntity, ServiceHandler serviceHandler, String url,
            int isUseCache, int cacheTime)
    {
        if (url == null)
        {
            Logger.w(TAG, "Http post request url is null, just return.");
            return;
        }
        RequestMessage message = getRequestMessage(url, MessageMapping.getResponseClass(requestEntity.getClass()));
        message.setReqeustMode(0);
        message.setIsUseCache(isUseCache);
        message.setCacheTime(cacheTime);

        String requestMsg = requestEntity.envelopSelf();
        message.setMessage(requestMsg);
        Logger.d(TAG, "Send post request to " + url + ", Body is " + requestMsg);
        addToTaskPool(message, serviceHandler);

    }

    public static void executeGetRequest(ServiceHandler serviceHandler, String url,
            Class<? extends ResponseEntity> resClass, boolean isUseCache, int cacheTime)
    {
        if (url == null)
        {
            Logger.w(TAG, "Http get request url is null, just return.");
            return;
        }
        RequestMessage message = getRequestMessage(url, resClass);
        message.setReqeustMode(1);
        // Cache options are applied only when isUseCache is true, and then the flag is stored as 0
        // along with cacheTime. When it is false neither is set, so the message keeps
        // RequestMessage's defaults.
        if (isUseCache)
        {
            message.setIsUseCache(0);
            message.setCacheTime(cacheTime);

        }
        addToTaskPool(message, serviceHandler);

        // This is logged after queuing, so the line appears even when addToTaskPool dropped the
        // request for lack of network.
        Logger.d(TAG, "Send GET request to " + url);
    }

    /**
     * DELETE uses mode 3 and sends no body and no cache options.
     */
    public static void executeDeleteRequest(ServiceHandler serviceHandler, String url,
            Class<? extends ResponseEntity> resClass)
    {
        if (url == null)
        {
            Logger.w(TAG, "Http get request url is null, just return.");
            return;
        }

        RequestMessage message = getRequestMessage(url, resClass);
        message.setReqeustMode(3);
        addToTaskPool(message, serviceHandler);

        Logger.d(TAG, "Send Delete request to " + url);
    }

    /**
     * 构造GET请求
     */
    public static void executeGetRequest(ServiceHandler serviceHandler, String url,
            Class<? extends ResponseEntity> resClass)
    {
        if (url == null)
        {
            Logger.w(TAG, "Http get request url is null, just return.");
            return;
        }

        RequestMessage message = getRequestMessage(url, resClass);
        message.setReqeustMode(1);
        // Auto redirect is set to 0 only when the URL contains the authorize path and the
        // configured version is 1. For example, the same URL under version 2 keeps the default.
        if (url.contains("/EPG/oauth/v2/authorize") && ConfigDataUtil.getInstance().getVersion() == 1)
        {
            message.setAutoRedirect(0);
        }
        addToTaskPool(message, serviceHandler);

        Logger.d(TAG, "Send GET request to " + url);
    }

    /**
     * The message gets mode 0, the URL and the target size, but no response class. The outcome is
     * delivered to the imageHandler, not to a ServiceHandler.
     */
    private static ImageTask generateImageTask(ImageHandler imageHandler, String url, int picWidth, int height)
    {
        ImageTask imageTask = new ImageTask();
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setReqeustMode(0);
        requestMessage.setRequestUrl(url);
        requestMessage.setPicWidth(picWidth);
        requestMessage.setPicHeight(height);
        imageTask.setRequestMessage(requestMessage);
        imageTask.setImageHandler(imageHandler);
        return imageTask;
    }

    /**
     * The categoryId is stored on the task. The overload below stores a contentId in the same
     * field, so the two differ only in which id the caller passes.
     */
    public static void executeDownloadImage(ImageHandler imageHandler, String url, String pid, String categoryId,
            int picWidth, int height)
    {
        if (url == null)
        {
            Logger.w(TAG, "Image link is null, just return.");
            return;
        }

        ImageTask imageTask = generateImageTask(imageHandler, url, picWidth, height);
        imageTask.setCategoryId(categoryId);
        // Image tasks bypass addToTaskPool, so they are queued even when NetUtil reports no
        // network.
        ThreadPoolProxy.getInstance().addTask(imageTask);

        Logger.d("Get image from " + url + ", categoryId:" + categoryId);

    }

    /**
     * This overload sets no id on the task, so its category id stays at the task's default.
     */
    public static void executeDownloadImage(ImageHandler imageHandler, String url, int picWidth, int height)
    {

        if (url == null)
        {
            // 链接为空
            Logger.w(TAG, "Image link is null, just return.");
            return;
        }

        ImageTask imageTask = generateImageTask(imageHandler, url, picWidth, height);
        ThreadPoolProxy.getInstance().addTask(imageTask);

        Logger.d("Get image from " + url);
    }

    public static void executeDownloadImage(ImageHandler imageHandler, String url, String contentId, int picWidth,
            int height)
    {
        if (url == null)
        {
            // 链接为空
            Logger.w(TAG, "Image link is null, just return.");
            return;
        }

        ImageTask imageTask = generateImageTask(imageHandler, url, picWidth, height);
        // 可以设置contentId
        imageTask.setCategoryId(contentId);
        ThreadPoolProxy.getInstance().addTask(imageTask);

        Logger.d("Get image from " + url + ", contentId:" + contentId);
    }

    /**
     * The file download uses mode 1 with cache time 0 and a FileDownLoadTask, queued without a
     * network check.
     */
    public static void downloadFile(ServiceHandler serviceHandler, String url)
    {

        if (null == url)
        {
            Logger.w(TAG, "ini file link is null, just return.");
            return;
        }
        Logger.i("update ini file url = " + url);
        FileDownLoadTask downLoadtask = new FileDownLoadTask();
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setReqeustMode(1);
        requestMessage.setRequestUrl(url);
        requestMessage.setCacheTime(0);
        downLoadtask.setRequestMessage(requestMessage);
        downLoadtask.setServiceHandler(serviceHandler);
        ThreadPoolProxy.getInstance().addTask(downLoadtask);

    }

    /**
     * This is built the same way as downloadFile, but it queues a DownLoadConfigTask.
     */
    public static void downloadConfigFile(ServiceHandler serviceHandler, String url)
    {
        if (null == url)
        {
            Logger.w(TAG, "config link is null, just return.");
            return;
        }
        Logger.i("update config file url = " + url);
        DownLoadConfigTask downLoadtask = new DownLoadConfigTask();
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setReqeustMode(1);
        requestMessage.setRequestUrl(url);
        requestMessage.setCacheTime(0);
        downLoadtask.setRequestMessage(requestMessage);
        downLoadtask.setServiceHandler(serviceHandler);
        ThreadPoolProxy.getInstance().addTask(downLoadtask);
    }

    /**
     * Unlike the other two download methods, this sets no cache time, so the message keeps its
     * default.
     */
    public static void downloadApk(ServiceHandler serviceHandler, String url)
    {
        if (null == url)
        {
            Logger.w("APK file link is null, just return.");
            return;
        }
        Logger.i("APK file url = " + url);
        ApkDownLoadTask apkDownLoadTask = new ApkDownLoadTask();
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setReqeustMode(1);
        requestMessage.setRequestUrl(url);
        apkDownLoadTask.setRequestMessage(requestMessage);
        apkDownLoadTask.setServiceHandler(serviceHandler);
        ThreadPoolProxy.getInstance().addTask(apkDownLoadTask);
    }
}
