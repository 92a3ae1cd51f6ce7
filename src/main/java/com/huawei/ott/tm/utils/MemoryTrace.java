/*
 * Keeps a process-wide map of tracked objects, keyed by class name plus hash code, inside one
 * eagerly created instance whose monitor guards the map. addLog and removeLog both synchronize on
 * that instance. The private constructor runs printTrace, which walks the map under the same lock
 * and reschedules itself on the instance's Timer.
 */
package com.huawei.ott.tm.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class MemoryTrace
{
    private static final boolean DEBUG_TRACE = true;

    private static final MemoryTrace gInstance = new MemoryTrace();

    private static final String TAG = "MemoryTrace";

    private static final int TRACE_INTERVAL = 10000;

    public static void addLog(Object obj, String className)
    {
        synchronized (gInstance)
        {
            gInstance.memoryMap.put(className + obj.hashCode(), className);
        }
    }

    public static void removeLog(Object obj)
    {
        synchronized (gInstance)
        {
            // The key is rebuilt from obj.getClass().getName(), so removal only matches entries
            // added with className equal to that runtime name. Two objects of one class with equal
            // hash codes share a single key.
            gInstance.memoryMap.remove((obj.getClass().getName()) + obj.hashCode());
        }
    }

    private Map<String, String> memoryMap = new HashMap<String, String>();

    private final Timer timer = new Timer();

    private MemoryTrace()
    {
        printTrace();
    }

    private void printTrace()
    {
        synchronized (this)
        {
            for (Map.Entry<String, String> entry : memoryMap.entrySet())
            {
            }

            // Each pass schedules the next one 10000 ms later on the shared Timer, so the trace repeats
            // for the life of the process.
            timer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    printTrace();
                }
            }, TRACE_INTERVAL);
        }
    }
}
