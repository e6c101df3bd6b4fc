package msgcount

/** The unread message count the message list reports. */
class MsgCount(var count: Int = 0)
