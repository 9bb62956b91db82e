/*
 * The onboarding's location steps; the intro screen picks its page from them.
 */
package gi

enum class Step { Introduction, Permission, Searching, Error, Manual, LocationFound, NotificationPermission, Done }
