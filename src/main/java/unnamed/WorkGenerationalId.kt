/*
 * Data class equality and hashing compare both workSpecId and generation.
 */
package unnamed

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
