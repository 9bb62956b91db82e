package unnamed

/** The reviewer's picture shown with a ReviewModel. */
class AvatarImage
