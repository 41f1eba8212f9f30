/*
 * Runs submitted tasks on one shared cached thread pool, which starts threads on demand and reuses
 * idle ones.
 */
package com.veldevel.texttovoice.module.login.config

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 后台线程池
 */
object ExecutorManager {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun run(runnable: Runnable) {
        executor.execute(runnable)
    }
}
