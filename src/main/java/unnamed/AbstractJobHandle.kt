/*
 * Base for handlers attached to a CoroutineJob. The job field must be set before dispose or
 * toString runs. Disposal asks that job to remove this handler, and subclasses supply the
 * cancellation checks.
 */
package unnamed

/**
 * Handler registered on a [CoroutineJob]; disposing it removes it from the job.
 */
internal abstract class AbstractJobHandle : LinkedListNode(), Disposable, JobState {
    lateinit var job: CoroutineJob

    abstract fun isCancelling(): Boolean
    abstract fun handleCancellation(rootCause: Throwable)

    final override fun isActive(): Boolean = true

    final override fun getChildHandle(): HandleList? = null

    final override fun dispose() {
        job.removeHandle(this)
    }

    open fun getParent(): JobHandle = job

    final override fun toString(): String =
        "${this.javaClass.simpleName}@${this.identityHexString()}[job@${job.identityHexString()}]"
}
