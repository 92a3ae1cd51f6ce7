/*
 * Holds the parsed result of an order query: a total order count, a product list, a return code
 * and message, and the pid that ResponseEntity requires. Each field is read and written only
 * through its own accessor, and no accessor checks, derives or links values between fields.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Product;

import java.util.ArrayList;

public class QueryOrderResp extends BaseRespData implements ResponseEntity {

	private static final long serialVersionUID = -5727863889122625329L;

	
	/**
	 * 该数据是response里全部orderlist的个数
	 */
	private int counttotal;
	public int getCounttotal() {
		return counttotal;
	}
	public void setCounttotal(int counttotal) {
		this.counttotal = counttotal;
	}



	private String pid;
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		
		 this.pid = pid;
	}

	private String retcode;
	private String retmsg;
	/**
	 * The setter keeps the caller's list and the getter returns that same list, so a change made
	 * through either reference is seen by both.
	 */
	private ArrayList<Product> productlist;
	
	
	
	
	
	public String getmStrRetcode() {
		return retcode;
	}
	public String getmStrRetmsg() {
		return retmsg;
	}
	public ArrayList<Product> getmArrProductlist() {
		return productlist;
	}
	public void setmStrRetcode(String mStrRetcode) {
		this.retcode = mStrRetcode;
	}
	public void setmStrRetmsg(String mStrRetmsg) {
		this.retmsg = mStrRetmsg;
	}
	public void setmArrProductlist(ArrayList<Product> mArrProductlist) {
		this.productlist = mArrProductlist;
	}
	
	
	
	
}
