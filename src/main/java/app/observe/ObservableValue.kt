/*
 * Read-only, nullable current value with observers that can be added and removed.
 */
package app.observe

interface ObservableValue<out T> {
    /**
     * 获取当前值
     */
    fun get(): T?

    /**
     * 添加一个观察器
     */
    fun addObserver(observer: ValueObserver)

    /**
     * 移除一个观察器
     */
    fun removeObserver(observer: ValueObserver)
}
