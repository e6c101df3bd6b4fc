package pushmodel

/** One push message for a PushListener: its message type and the payload parsed into T. */
class PushEnvelope<T>(val msgType: Int, val data: T?)
