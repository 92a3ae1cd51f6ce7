package com.huawei.ott.tm.mechanic.pool;

import com.huawei.ott.tm.mechanic.task.Task;

/**
 * @ClassName: ThreadPoolProxy
 * @Description: Proxy for IThreadPool,using ThreadPoolProxy we can flexibly
 *               choose different Thread Pool Implement
 */
public class ThreadPoolProxy {
	/**
	 * Built when the class loads, which starts the pool and may initialize the picture cache.
	 */
	public static final ThreadPoolProxy proxy = new ThreadPoolProxy();
	private IThreadPool pool = null;

	public ThreadPoolProxy() {
		// This is a new ThreadPoolImpl, not ThreadPoolImpl.getInstance(), so the two are separate
		// pools.
		pool = new ThreadPoolImpl();
		
		// if thread pool is null, create and start thread pool
		if (pool.isNeedCreateThreadPool()) {
			pool.createAndStartThreadPool();
		}
	}

	public static ThreadPoolProxy getInstance() {
		return proxy;
	}

	public void addTask(Task task) {
		pool.addTask(task);
	}
	
	public void cancelAllRunningTask() {
		pool.cancelAllRunningTask();
	}

	public void shutdownThreadPool() {
		pool.shutdownThreadPool();
	}
}
