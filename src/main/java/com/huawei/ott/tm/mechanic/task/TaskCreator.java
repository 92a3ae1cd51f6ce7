/*
 * A singleton factory that returns a new task of the chosen kind on each call; the task field
 * keeps only the latest one.
 */
package com.huawei.ott.tm.mechanic.task;

public class TaskCreator {
	private static TaskCreator creator = new TaskCreator();

	public static TaskCreator getInstance() {
		return creator;
	}

	Task task;

	public Task createMessageTask() {
		task = new MessageTask();
		return task;
	}

	public Task createPictureTask() {
		task = new ImageTask();
		return task;
	}
	
	public Task createNTPTask() {
		task = new NTPTask();
		return task;
	}

}
