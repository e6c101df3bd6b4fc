package com.didi.sdk.keyreport.userexp.entry

/** The server's answer to a submitted experience comment (no field is read by the app's code). */
class ExpCommentResult
