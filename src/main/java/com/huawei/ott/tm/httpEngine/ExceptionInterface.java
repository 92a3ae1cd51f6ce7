/*
 * Declares the callbacks through which error codes, network failures with their URL, and timeouts
 * with their request mode and message are reported.
 */
package com.huawei.ott.tm.httpEngine;

import com.huawei.ott.tm.utils.RequestAddress;

public interface ExceptionInterface
{
    void runbackException(int code);

    void runbackSystemException(RequestAddress.Address netWorkFailureType, String url);

    void runbackTimeoutException(String requestMode, String message);
}
