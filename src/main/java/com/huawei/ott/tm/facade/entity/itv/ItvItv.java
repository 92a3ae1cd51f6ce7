/*
 * Declares an empty class with no fields or methods, usable only as a type.
 */
package com.huawei.ott.tm.facade.entity.itv;

public class ItvItv
{
}
