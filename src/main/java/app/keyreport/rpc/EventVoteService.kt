/*
 * Declares a remote call that submits a vote from a key-to-value parameter map and returns an
 * EventVoteDetail through a callback.
 */
package app.keyreport.rpc

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface EventVoteService {
    fun submitVote(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}
