/*
 * Declares two remote calls that take key-to-value parameter maps: one fetches an ExpCommentConfig
 * and the other submits a comment and returns an ExpCommentResult.
 */
package app.keyreport.rpc

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface ExpCommentService {
    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)

    fun submitComment(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)
}
