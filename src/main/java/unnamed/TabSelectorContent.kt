/*
 * Emits one tab for a given index. A spacer goes before every tab except the first, then
 * TabBar.tab is drawn for items[index], and the tab at index 2 also gets a badge. The click
 * handler and the state lambda are rebuilt only when O() returns w01.a or their change checks
 * report true, and are then stored with k0. Two selection signals reach the tab: identity with
 * selectedTab.value, and a name match against the string in selectedKey.
 */
package unnamed

class TabSelectorContent(
    items: ArrayList<HomeTab>,
    val selectedKey: hk6,
    val onSelected: (HomeTab) -> Unit,
    val selectedTab: vj4,
    val pressedTab: vj4,
    val focusedTab: vj4,
    val showBadge: hk6
) : pk2 {

    val items: List<HomeTab> = items

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as mk3
        val index = (indexArg as Number).toInt()
        val composer = composerArg as x01
        val changed = (changedArg as Number).toInt()
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if ((composer as ml2).f(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as ml2).d(index)) 32 else 16)
        }
        // With changed 0x80 and both checks false, dirty becomes 0x80 | 2 | 16 = 146, so shouldRun
        // is false. A true check, which adds 4 or 32 instead, makes it true.
        val shouldRun = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val composerImpl = composer as ml2
        if (composerImpl.R(forceFlag, shouldRun)) {
            val item = items[index]
            composerImpl.a0(553369073)
            if (index != 0) {
                composerImpl.a0(553364918)
                a34.e(hv5.w(0.0f, 0.0f, 10), composerImpl, 6)
                composerImpl.p(false)
            } else {
                composerImpl.a0(553612856)
                composerImpl.p(false)
            }
            val ordinalChanged = composerImpl.d(item.ordinal)
            val selectedKey = this.selectedKey
            val keyChanged = ordinalChanged or composerImpl.f(selectedKey)
            val onSelected = this.onSelected
            val clickChanged = keyChanged or composerImpl.f(onSelected)
            var clickHandler = composerImpl.O()
            val empty = w01.a
            if (clickChanged || clickHandler === empty) {
                clickHandler = TabClickLambda(0, item, onSelected, selectedKey)
                composerImpl.k0(clickHandler)
            }
            val onClick = clickHandler as () -> Unit
            val selectedTab = this.selectedTab
            // isSelected compares by identity with the HomeTab held in selectedTab, while selected
            // compares item.name with the string in selectedKey. The two can disagree.
            val isSelected = (selectedTab.value as HomeTab) === item
            val selected = item.name == (selectedKey.value as String)
            val positionChanged = composerImpl.d(item.ordinal)
            var positionHandler = composerImpl.O()
            if (positionChanged || positionHandler === empty) {
                val focusedTab = this.focusedTab
                val pressedTab = this.pressedTab
                val stateLambda = TabStateLambda(item, selectedTab, pressedTab, focusedTab, 0)
                composerImpl.k0(stateLambda)
                positionHandler = stateLambda
            }
            TabBar.tab(item, onClick, isSelected, selected, positionHandler as (Any?) -> Unit, composerImpl, 0)
            // Only index 2 gets a badge, and it is passed the negation of showBadge's Boolean
            // value.
            if (index == 2) {
                composerImpl.a0(554147482)
                TabBar.badge(!(showBadge.value as Boolean), composerImpl, 0)
                composerImpl.p(false)
            } else {
                composerImpl.a0(554237816)
                composerImpl.p(false)
            }
            composerImpl.p(false)
        } else {
            composerImpl.U()
        }
        return Unit
    }
}
