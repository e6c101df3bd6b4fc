/*
 * Keeps a name-keyed registry of thread dispatchers behind one read-write lock, where lookups take
 * the read lock and create, get-or-create and stop-all take the write lock.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * 用来管理[IThreadDispatcher]的管理器, 客户端需要自己创建相关的名称以便于查找
 */
object DLocationThreadDispatcherManager{

    private val dispatchers = mutableMapOf<String, IThreadDispatcher>()

    val lock = ReentrantReadWriteLock()

    /**
     * 创建专用的线程调度器
     */
    fun createDispatcher(name: String) : IThreadDispatcher{
        // An existing dispatcher under the same name is replaced without being stopped.
        lock.writeLock().withLock {
            val threadDispatcher = DLocationThreadDispatcher(name)
            dispatchers[name] = threadDispatcher
            return threadDispatcher
        }
    }

    fun findDispatcher(name: String): IThreadDispatcher?{
        lock.readLock().withLock {
            return dispatchers[name]
        }
    }

    /**
     * 获取或者创建一个调度器
     */
    inline fun <reified T : IThreadDispatcher> getOrCreateDispatcher(name: String) : T{
        // The write-lock holder may take the read lock and re-enter the write lock, so the nested
        // calls below do not deadlock.
        lock.writeLock().withLock {
            var dispatcher = findDispatcher(name)
            if(dispatcher == null){
                dispatcher = createDispatcher(name)
            }
            // An entry of a different type than T throws ClassCastException here.
            return dispatcher as T
        }
    }

    fun stopAll(){
        lock.writeLock().withLock {
            dispatchers.values.forEach {
                it.stop()
            }
            dispatchers.clear()
        }
    }
}
