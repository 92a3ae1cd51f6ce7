package com.huawei.ott.tm.mechanic.pool;

import com.huawei.ott.tm.mechanic.task.Task;

/**
 * @ClassName: IThreadPool
 * @Description: 定义线程池操作接口
 */
public interface IThreadPool {
	/**
	 * @name isNeedCreateThreadPool
	 * @parameter none
	 * @description 判断线程池是否需要被创建
	 **/
	public boolean isNeedCreateThreadPool();

	/**
	 * @name addTask
	 * @parameter task
	 * @description 添加任务到任务组合中并执行
	 **/
	public void addTask(Task task);

	/**
	 * @name createAndStartThreadPool
	 * @parameter none
	 * @description 初始化任务池 创建线程池等
	 **/
	public void createAndStartThreadPool();
	
	/**
	 * @name cancelAllRunningTask
	 * @parameter none
	 * @description 取消所有正在运行的任务并清空等待队列
	 **/
	public void cancelAllRunningTask();

	/**
	 * @name shutdownThreadPool
	 * @parameter none
	 * @description 关闭线程池
	 **/
	public void shutdownThreadPool();
}
