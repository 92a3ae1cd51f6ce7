/*
 * Runs a request in two steps on one thread: sendRequest, then onResponse, each only while running
 * is true, so cancelTask before or between them skips the rest. Subclasses pass buf or response
 * from the first step to the second. Any Exception is reported to the ServiceHandler with a null
 * address and the task's id.
 */
package com.huawei.ott.tm.mechanic.task;

import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RandomUtils;
import com.huawei.so.ComXmlRespond;

import java.util.concurrent.Future;

/**
 * 任务抽象类.
 * 
 */
public abstract class Task implements Runnable {
	private final static String TAG = Task.class.getName();
	private final static int LENGTH_OF_ID = 8;
	byte[] buf = null;
	boolean running = true;
	protected RequestMessage reqMessage = null; // 存放Rep请求。
	protected ServiceHandler serviceHandler;
	private Future<?> futureTask;
	/**
	 * Eight random characters from RandomUtils, fixed for the life of the task.
	 */
	String taskId = RandomUtils.generateMixString(LENGTH_OF_ID);
	public String getTaskId() {
		return taskId;
	}
	protected  ComXmlRespond response;

	public void run() {
		try {
			Logger.d(TAG, "Start execute task");
			if (running)
				sendRequest();
			if (running)
				onResponse();
		} catch (Exception e) {
			e.printStackTrace();
			// Errors such as OutOfMemoryError are not Exceptions, so they are not caught here.
			this.serviceHandler.runbackSystemException(null, getTaskId());
		}
	}

	public RequestMessage getRequestMessage() {
		return reqMessage;
	}

	public void setRequestMessage(RequestMessage reqMessage) {
		this.reqMessage = reqMessage;
	}

	public ServiceHandler getServiceHandler() {
		return serviceHandler;
	}

	public void setServiceHandler(ServiceHandler serviceHandler) {
		this.serviceHandler = serviceHandler;
	}

	protected abstract void sendRequest();

	protected abstract void onResponse();

	/**
	 * 取消任务.
	 */
	public void cancelTask() {
		running = false;
		if (futureTask != null) {
			// Passes true, so a thread that is already running the task is also interrupted.
			futureTask.cancel(true);
		}
	}

	/**
	 * @param running
	 *            to set
	 */
	public void setCancelTask(boolean running) {
		// Stores the argument directly in running, so true lets the task run and false stops it.
		this.running = running;
	}

	public Future<?> getFutureTask() {
		return futureTask;
	}

	public void setFutureTask(Future<?> futureTask) {
		this.futureTask = futureTask;
	}
}
