package unnamed

/**
* Substitution state of a text.
* @param key substitution key
* @param text the text that is currently displayed
* @param isShowingSubstitution whether the substitution is shown
* @param layoutCache cached layout, if any
*/
data class TextSubstitution(
    val key: String,
    var text: String,
    var isShowingSubstitution: Boolean = false,
    var layoutCache: k25? = null
) {
    /**
     * Leaves out key and text, so the printed form never shows substitution strings.
     */
    override fun toString(): String {
        return "TextSubstitution(layoutCache=$layoutCache, isShowingSubstitution=$isShowingSubstitution)"
    }
}
