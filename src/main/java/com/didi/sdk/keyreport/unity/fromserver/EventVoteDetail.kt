package com.didi.sdk.keyreport.unity.fromserver

/** The server's answer to a road-event vote (no field is read by the app's code). */
class EventVoteDetail
