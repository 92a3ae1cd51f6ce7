/*
 * A fixed-size executor runs both the tasks and one dispatcher loop. addTask hands each task to a
 * pool thread, which puts it on the waiting queue and notifies threadLock. The dispatcher polls
 * that queue, registers each task with RunningTaskTracker, submits it back to the same pool and
 * stores its Future on the task. createAndStartThreadPool must run before addTask, since the
 * executor and queue are null until then. isRunning, checked under the instance lock by addTask
 * and the dispatcher, stops new submissions once shutdownThreadPool clears it.
 */
package com.huawei.ott.tm.mechanic.pool;

import com.huawei.ott.tm.mechanic.task.Task;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.so.OTTCache;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * @ClassName: ThreadPoolImpl
 * @Description: Implement fixed size thread pool
 */
public class ThreadPoolImpl implements IThreadPool {
	private static final String TAG = ThreadPoolImpl.class.getName();
	/**
	 * getInstance returns this eagerly built instance; it is separate from any instance built with
	 * new ThreadPoolImpl().
	 */
	private static ThreadPoolImpl pool = new ThreadPoolImpl();
	// thread pool
	private ExecutorService threadPool; 
	private final Object threadLock = new Object();
	private ConcurrentLinkedQueue<Task> taskWaitingQueue = null;
	/**
	 * volatile so the dispatcher loop, running on a pool thread, sees the false written by
	 * shutdownThreadPool.
	 */
	private volatile boolean isRunning = true;

	// wait interval
	private static final int WAIT_INTERVAL = 5000;

	public static ThreadPoolImpl getInstance() {
		return pool;
	}

	@Override
	public boolean isNeedCreateThreadPool() {
		boolean isNeedCreate;
		if (threadPool == null) {
			isNeedCreate = true;
		} else {
			isNeedCreate = false;
		}
		return isNeedCreate;
	}

	/**
	 * add task into executionWaiting Queue
	 */
	public void addTask(final Task task) {
		// Shares the instance lock with shutdownThreadPool, so threadPool cannot be shut down and
		// nulled between the isRunning check and execute.
		synchronized (this) {
		if (isRunning) {
			threadPool.execute(new Runnable() {
				@Override
				public void run() {
					taskWaitingQueue.offer(task);
					// Wakes the dispatcher at once instead of leaving it to sleep out the rest of
					// its 5000 ms wait.
					notifyThreadWork();
				}
			});
		}
		}
	}

	private void notifyThreadWork() {
		synchronized (threadLock) {
			threadLock.notifyAll();
		}
	}

	public void createAndStartThreadPool() {
		taskWaitingQueue = new ConcurrentLinkedQueue<Task>();
		// With 4 processors this gives 4*3+4 = 16 threads, one of which stays occupied by the
		// dispatcher loop below.
		int thread_count = Runtime.getRuntime().availableProcessors()*3+4;
		threadPool = Executors.newFixedThreadPool(thread_count);
		Logger.d(TAG, "init ThreadPool, thread-count: " + thread_count);
		
		// init picture cache, virtual box mode no need init picture cache
		if (!ConfigDataUtil.getConfigFromFile().isSupportVirtualBox()) {
			int picCacheCount = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getPicNum());
			String picAddr = ConfigDataUtil.getInstance().getConfig().getCacheSetting().getPicAddress();
			OTTCache.native_cache_init(picAddr, picCacheCount, 1, 458, 564, 85);
		}
		
		// dispatch task
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				while (isRunning) {
					Task task;
					synchronized (threadLock) {
						// Poll and wait happen under the same lock that notifyThreadWork takes. A
						// task offered just after an empty poll therefore cannot send its notify
						// until this wait has released the lock, so the wakeup is not lost.
						task = taskWaitingQueue.poll();
						
						if (task == null) {
							try {
								// The timed wait makes the loop recheck isRunning at least every 5
								// seconds even if no notify arrives.
								threadLock.wait(WAIT_INTERVAL);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					
					if (task != null) {
						// Rechecks isRunning under the instance lock so that a task polled after
						// shutdown is dropped rather than submitted to a pool that is shut down
						// and nulled.
						synchronized (ThreadPoolImpl.this) {
							if (isRunning) {
								RunningTaskTracker.registTracker(task);
								Future<?> furure = threadPool.submit(task);
								task.setFutureTask(furure);
							}
						}
					}
				}
			}
		});
	}

	// cancel running task and clear wait queue
	@Override
	public void cancelAllRunningTask() {
		RunningTaskTracker.clearAllTracker();
		// Tasks already passed to addTask but not yet offered by their pool thread can still reach
		// the queue after this clear.
		Logger.e(TAG, "Cancel waiting task size is " + taskWaitingQueue.size());
		taskWaitingQueue.clear();
	}

	// shutdown thread pool
	@Override
	public void shutdownThreadPool() {
		synchronized (this) {
			isRunning = false;
			threadPool.shutdown();
			// Setting the field to null makes isNeedCreateThreadPool report true again. The
			// dispatcher loop ends at its next isRunning check.
			threadPool = null;
		}
	}
}
