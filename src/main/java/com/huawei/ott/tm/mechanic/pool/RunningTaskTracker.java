package com.huawei.ott.tm.mechanic.pool;

import com.huawei.ott.tm.mechanic.task.Task;
import com.huawei.ott.tm.utils.Logger;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @ClassName: RunningTaskTracker
 * @Description: this is for tracking currently running task and supply the
 *               ability to cancel all tasks
 */
public class RunningTaskTracker {
	private final static String TAG = RunningTaskTracker.class.getName();
	/**
	 * Keyed by task id, so a second task with the same id replaces the first and only the later
	 * one is cancelled.
	 */
	private static ConcurrentHashMap<String, Task> taskRunningMap = new ConcurrentHashMap<String, Task>();

	public static void registTracker(Task task) {
		taskRunningMap.put(task.getTaskId(), task);
	}

	public static void unregistTracker(Task task) {
		taskRunningMap.remove(task.getTaskId());
	}

	// clear all running tracker
	public static void clearAllTracker() {
		Logger.e(TAG, "Prepare to cancel executing task number is " + taskRunningMap.size());
		Set<String> keySet = taskRunningMap.keySet();
		// Iterating a ConcurrentHashMap does not throw if tasks register or unregister meanwhile.
		// remove can then return null for a key already removed, which is why the null check is
		// needed.
		for (String taskId : keySet) {
			Task task = taskRunningMap.remove(taskId);
			if (task != null) {
				Logger.d(TAG, "Start to cancel task: " + taskId);
				task.cancelTask();
			}
		}
	}
}
