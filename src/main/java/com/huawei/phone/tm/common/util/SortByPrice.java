/*
 * Orders Product objects by ascending integer price parsed from getStrPrice; when either price is
 * null or empty, the pair compares as equal and keeps its order.
 */
package com.huawei.phone.tm.common.util;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.content.Product;

import java.util.Comparator;

/**
 * @功能 按价格升序排序
 */
public class SortByPrice implements Comparator {
    @Override
    public int compare(Object arg0, Object arg1) {
    	
    	int flag = 0;// 当前序列中元素不交换位置
    	Product p1 = (Product) arg0;
        Product p2 = (Product) arg1;
        if (!TextUtils.isEmpty(p1.getStrPrice()) && !TextUtils.isEmpty(p2.getStrPrice())) {
        	// Integer.parseInt throws NumberFormatException for a price that is not a plain
        	// integer, which ends the sort.
        	int lprice = Integer.parseInt(p1.getStrPrice());
        	int rprice = Integer.parseInt(p2.getStrPrice());
        	if (lprice > rprice) {
        		flag = 1;
        	} else if (lprice < rprice) {
        		flag = -1;
        	}
        }
        return flag;
    }
}
