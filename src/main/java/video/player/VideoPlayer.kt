/*
 * Declares a video player contract that covers opening a source, preparing, starting, pausing,
 * stopping, seeking, and speed and volume control. Alongside these it exposes read-only state
 * flags and position, duration and buffering figures.
 */
package video.player

interface VideoPlayer {
    val isBuffering: Boolean
    val isRepeating: Boolean
    val isFinished: Boolean
    val isLive: Boolean
    val isPrepared: Boolean
    val isPaused: Boolean
    fun canPause(): Boolean
    fun isStopped(): Boolean
    fun stop()
    fun reset()
    fun dispose()
    fun setSpeed(speed: Float)
    fun adjustSpeed(speed: Float): Float
    val isSeeking: Boolean
    fun isSeekable(): Boolean
    fun isReady(): Boolean
    val isCompleted: Boolean
    fun prepare()
    fun setContinueFromLastPosition(breakpoint: Boolean)
    /**
     * Both the path and the argument map are nullable, so implementations must accept null for
     * either.
     */
    fun open(path: String?, args: Map<String, String>?)
    val isError: Boolean
    fun seekToPosition(positionMs: Long)
    val bufferPercentage: Int
    val currentPosition: Long
    val duration: Long
    val volume: Int
    val isPlaying: Boolean
    fun pause()
    fun release()
    fun seekTo(positionMs: Long)
    fun setVolume(volume: Int)
    fun start()
    val maxVolume: Int
    val tcpSpeed: Long
}
