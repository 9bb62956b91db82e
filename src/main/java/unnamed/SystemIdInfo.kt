/*
 * Pairs a work spec ID and its generation with an integer system ID.
 */
package unnamed

data class SystemIdInfo(
    @JvmField
    val workSpecId: String,
    @JvmField
    val generation: Int,
    @JvmField
    val systemId: Int
)
