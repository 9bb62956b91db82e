package unnamed

class RefreshCoroutine2(val holder: RefreshHolder, val variant: Int) {
    suspend fun run() {
        // The source is read once, at the start of run, so either branch uses that same source.
        val source = holder.source
        // Variant 0 runs the first action, any other variant the second one.
        if (variant == 0) {
            source.firstAction.perform()
        } else {
            source.secondAction.execute()
        }
    }
}
