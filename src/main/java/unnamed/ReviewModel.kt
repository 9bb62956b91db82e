/*
 * Holds one user review: avatar image, user name and review text.
 */
package unnamed

data class ReviewModel(
    val avatar: AvatarImage,
    val userName: String,
    val review: String
)
