/*
 * Declares an empty class with no fields or methods.
 */
package com.huawei.phone.tm.common.service;

public class UpdateVersionService {
}
