package unnamed

/**
* Location of an object.
* @property group the object's group
* @property dataOffset the object's data offset (may be unknown)
*/
data class ObjectLocation(
    val group: Int,
    val dataOffset: Int?,
)
