package com.didi.sdk.keyreport.userexp.entry

/** The server's experience-comment settings (no field is read by the app's code). */
class ExpCommentConfig
