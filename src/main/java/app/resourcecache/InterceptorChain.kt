/*
 * Each proceed builds the next link with index plus one, so an interceptor that returns without
 * calling proceed stops the rest of the chain.
 */
package app.resourcecache

import db.HybridRequest
import hybrid.HybridResponse

/**
 * Runs [interceptors] in order: each one's proceed() calls the next, and proceeding past the last
 * one asks [end] (no response by default).
 */
class InterceptorChain(
    private val interceptors: List<Interceptor2>,
    private val index: Int,
    private val request: HybridRequest,
    private val end: (HybridRequest) -> HybridResponse? = { null }
) : Interceptor2.Chain {

    override fun request(): HybridRequest = request

    override fun proceed(request: HybridRequest): HybridResponse? {
        // Past the last interceptor (index 2 of two), the end function answers, by default with
        // null.
        if (index >= interceptors.size) return end(request)
        return interceptors[index].intercept2(InterceptorChain(interceptors, index + 1, request, end))
    }
}
