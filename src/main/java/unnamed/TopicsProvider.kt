/*
 * Wraps a TopicsManager. buildRequest turns a TopicsRequest into a platform GetTopicsRequest,
 * getTopics sends it and suspends until the reply arrives, and toTopicsResult converts the
 * GetTopicsResponse. The suspending work lives in the static getTopicsImpl, which keeps its
 * progress in a TopicsContinuation frame.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

abstract class TopicsProvider(
    @JvmField val topicsManager: TopicsManager,
) {
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        TopicsRequestCompat.applyOptions(TopicsRequestCompat.newBuilder(), request).build()

    open fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
        // Each platform topic becomes a TopicItem made of its id and two version values, kept in
        // response order; the result's second list is always EmptyItems.instance.
        val topicList = arrayListOf<TopicItem>()
        response.topics.forEach { topic ->
            val primaryVersion = TopicsRequestCompat.primaryVersion(topic)
            val secondaryVersion = TopicFields.secondaryVersion(topic)
            val topicId = TopicFields.topicId(topic)
            topicList.add(TopicItem(topicId, primaryVersion, secondaryVersion))
        }
        return TopicsResult(topicList, EmptyItems.instance)
    }

    open fun getTopics(request: TopicsRequest, continuation: CoroutineContinuation<in TopicsResult>): Any? {
        return getTopicsImpl(this, request, continuation)
    }

    companion object {
        /**
         * Asks the topics manager for the caller's topics and converts the response,
         * suspending until the manager reports back.
         */
        @JvmStatic
        fun getTopicsImpl(
            provider: TopicsProvider,
            request: TopicsRequest,
            continuation: CoroutineContinuation<in TopicsResult>
        ): Any? {
            var owner = provider
            // A TopicsContinuation whose label has the sign bit set is a resumed frame: the bit is
            // cleared and the frame is reused. Anything else gets a new frame that wraps the
            // caller's continuation.
            val frame: TopicsContinuation =
                if (continuation is TopicsContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    TopicsContinuation(provider, continuation)
                }
            var outcome = frame.result
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            when (frame.label) {
                0 -> {
                    ResultUtils.throwOnFailure(outcome)
                    val getTopicsRequest = owner.buildRequest(request)
                    // The provider is saved in the frame so that the label 1 branch can still
                    // reach toTopicsResult after a resume.
                    frame.provider = owner
                    frame.label = 1
                    // The task wraps the intercepted frame and is handed to the manager through
                    // OutcomeReceiverAdapter; getResult returns the suspension marker while the
                    // reply is still pending.
                    val task = CancellableTask(1, ContinuationHelpers.intercepted(frame))
                    task.initCancellability()
                    owner.topicsManager.getTopics(getTopicsRequest, SimpleExecutor(2), OutcomeReceiverAdapter(task))
                    outcome = task.getResult()
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    owner = frame.provider
                    ResultUtils.throwOnFailure(outcome)
                }
                else -> {
                    Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // A reply that arrived without suspending and one delivered on resume are both
            // converted here.
            return owner.toTopicsResult(TopicsCompat.asTopicsResponse(outcome))
        }
    }
}
