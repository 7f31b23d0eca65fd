package com.moengage.core.internal.executor

import android.os.Handler
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/*
 * Stand-ins for MoEngage core's executor classes (executor.Task, p4.ThreadPoolProvider and
 * common.ThreadPoolProvider in the decompiled packages).
 */

/**
 * A unit of SDK work. Only one synchronous task of an id runs at a time.
 */
class Task(val taskId: String, val isSynchronous: Boolean, val runnable: Runnable)

/**
 * Runs an instance's tasks on the SDK's executor, logging their failures.
 */
class TaskHandler(private val logger: Logger) {

    private val runningSynchronousTasks = HashSet<String>()

    /**
     * Runs the task, unless it is synchronous and a task of its id still runs.
     */
    fun execute(task: Task): Boolean {
        if (task.isSynchronous) {
            synchronized(runningSynchronousTasks) {
                if (!runningSynchronousTasks.add(task.taskId)) {
                    logger.log { "TaskHandler execute() : ${task.taskId} is already running" }
                    return false
                }
            }
        }
        ThreadPoolProvider.getExecutor().execute { run(task, task.isSynchronous) }
        return true
    }

    /**
     * Runs the task, whatever else runs.
     */
    fun submit(task: Task) {
        ThreadPoolProvider.getExecutor().execute { run(task, false) }
    }

    private fun run(task: Task, release: Boolean) {
        try {
            task.runnable.run()
        } catch (e: Exception) {
            logger.log(1, e) { "TaskHandler run() : ${task.taskId}" }
        } finally {
            if (release) {
                synchronized(runningSynchronousTasks) { runningSynchronousTasks.remove(task.taskId) }
            }
        }
    }
}

/**
 * The SDK's background executor (daemon threads) and the main thread's handler.
 */
object ThreadPoolProvider {

    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "MoEngage").apply { isDaemon = true }
    }

    fun getExecutor(): ExecutorService = executor

    fun getMainHandler(): Handler = GlobalResources.mainThread
}
