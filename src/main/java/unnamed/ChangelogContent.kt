/*
 * Draws a box whose modifier is wired to the onPull and onRelease of the ki5 pull state. The
 * single Boolean argument chooses between two views. When it is false, only a tinted looping
 * animation is shown. When it is true, four mo2.e calls are driven by the panel type, followed by
 * the gi5.b indicator fed by HomeUiState.refreshing, a banner, a changelog dialog when category is
 * null, and an onboarding card. The node setup runs as e0, then k or n0, then the p01 setters, and
 * only after that are children emitted.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.ui.Modifier

/**
 * Holds everything invoke reads. uiState and flagState are read through value and cast to
 * HomeUiState and BannerState, so any other content makes invoke throw ClassCastException.
 */
class ChangelogContent(
    val pullState: ki5,
    val panelState: PanelState,
    val hasChangelog: Boolean,
    val category: Category?,
    val viewModel: HomeViewModel,
    val tint: zu0,
    val isPulling: vj4,
    val onAction: () -> Unit,
    val uiState: vj4,
    val flagState: vj4,
    pullStateFlag: vj4
) : ok2 {

    val pullStateFlag: hk6 = pullStateFlag

    override fun invoke(loadedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val booleanValue = loadedArg as Boolean
        val composer = composerArg as x01
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as ml2).g(booleanValue)) 4 else 2)
        }
        // shouldRun is false only when the 0x13 bits equal exactly 18 (0x12). For example, changed
        // 0x12 or 0x16 gives false, while 0x13 or 0x14 gives true.
        val shouldRun = (changed and 0x13) != 18
        val forceFlag = changed and 1
        val composerImpl = composer as ml2
        if (composerImpl.R(forceFlag, shouldRun)) {
            val companion = bf4.a
            val fillModifier: Modifier = ge6.c(companion, 1.0f)
            val pullState = this.pullState
            // Both references are bound to the current pullState instance. Their descriptors name
            // methods that take and return a Float, and they are paired by ii5 for the n33.P
            // modifier.
            val onPull = UnaryFunctionReference(1, pullState, ki5::class.java, "onPull", "onPull\$material(F)F", 0, 18)
            val onRelease = SuspendFunctionReference(
                2, pullState, ki5::class.java, "onRelease", "onRelease\$material(F)F", 4, 1
            )
            val pullModifier: Modifier = n33.P(fillModifier, ii5(onPull, onRelease), null)
            val centerAlignment = iy1.M
            val boxPolicy = kf0.d(centerAlignment, false)
            val compoundKey = composerImpl.T
            // Folds the 64-bit key into an Int by XORing its upper half into the lower half and
            // then truncating. A key of 0x1_0000_0002 becomes 3.
            val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
            val localMap = composerImpl.l()
            val boxModifier: Modifier = ao2.A(composerImpl, pullModifier)
            val nodeConstructor = p01.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = p01.f
            kya.P(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = p01.e
            kya.P(composerImpl, localMap, setLocalMap)
            val boxedKeyHash: Int? = keyHash
            val setCompositeKeyHash = p01.g
            kya.E(composerImpl, boxedKeyHash, setCompositeKeyHash)
            val applyUpdates = p01.h
            kya.N(composerImpl, applyUpdates)
            val setModifier = p01.d
            kya.P(composerImpl, boxModifier, setModifier)
            val boxScope = yf0.a
            if (booleanValue) {
                composerImpl.a0(1555312222)
                val panel = this.panelState
                val defaultPanel = DefaultPanelState.INSTANCE
                // All four mo2.e calls run on every pass, each with a flag taken from panel:
                // equality with DefaultPanelState.INSTANCE, equality with
                // EmptyPanelState.INSTANCE, being a ListPanelState, or being an
                // ExpandablePanelState. Switching panels therefore changes only the flags passed,
                // not which calls are made.
                val isDefaultPanel = panel == defaultPanel
                val viewModel = this.viewModel
                val isPulling = this.isPulling
                mo2.e(
                    isDefaultPanel, null, null, null, null,
                    ny7.A(-682061384, MainPanelLambda(2, viewModel, panel, isPulling), composerImpl),
                    composerImpl, 196608, 30
                )
                val isEmptyPanel = panel == EmptyPanelState.INSTANCE
                val category = this.category
                val onAction = this.onAction
                mo2.e(
                    isEmptyPanel, null, null, null, null,
                    ny7.A(-1640232095, PanelContentLambda(category, onAction, viewModel, panel, isPulling), composerImpl),
                    composerImpl, 196608, 30
                )
                mo2.e(
                    panel is ListPanelState, null, null, null, null,
                    ny7.A(-1881929408, PanelContentLambda(panel, viewModel, category, onAction, isPulling), composerImpl),
                    composerImpl, 196608, 30
                )
                val isExpandablePanel = panel is ExpandablePanelState
                mo2.e(
                    isExpandablePanel, null, null, null, null,
                    ny7.A(-2123626721, PanelContentLambda(panel, category, onAction, viewModel, isPulling), composerImpl),
                    composerImpl, 196608, 30
                )
                val refreshing = (uiState.value as HomeUiState).refreshing
                val indicatorModifier: Modifier = boxScope.a(companion, iy1.i)
                val colorsLocal = zs.b
                gi5.b(
                    refreshing,
                    pullState,
                    indicatorModifier,
                    (composerImpl.j(colorsLocal) as zu0).e,
                    (composerImpl.j(colorsLocal) as zu0).c,
                    composerImpl,
                    64
                )
                // If hasChangelog is false, flagState is never read and the banner flag stays
                // false.
                val showBanner = hasChangelog && (flagState.value as BannerState).visible
                var slideOffset = composerImpl.O()
                val empty = w01.a
                // SlideOffsetLambda(17) is built only when O() returns the w01.a object, and it is
                // then stored with k0. Any other returned object is used as it is.
                if (slideOffset === empty) {
                    slideOffset = SlideOffsetLambda(17)
                    composerImpl.k0(slideOffset)
                }
                val enter = u02.l(slideOffset as (Int) -> Int).a(u02.f(null, 0.9f, 5)).a(u02.c(null, 3))
                val exit = u02.d(null, 3).a(u02.h(null, 5))
                mo2.e(
                    showBanner, boxScope.a(companion, iy1.P), enter, exit, null,
                    ny7.A(1929643262, BannerContentLambda(3, viewModel), composerImpl),
                    composerImpl, 200064, 16
                )
                if (category == null) {
                    composerImpl.a0(1558558914)
                    val changelogPending = pullStateFlag.value as Boolean
                    val viewModelChanged = composerImpl.h(viewModel)
                    var onViewed = composerImpl.O()
                    // The reportChangelogViewed reference is rebuilt, bound to the current
                    // viewModel, when h(viewModel) is true or O() returned w01.a.
                    if (viewModelChanged || onViewed === empty) {
                        onViewed = ViewModelFunctionReference(
                            0, viewModel, HomeViewModel::class.java, "reportChangelogViewed", "reportChangelogViewed()V", 0, 12
                        )
                        composerImpl.k0(onViewed)
                    }
                    ChangelogDialog.show(changelogPending, (onViewed as af3) as () -> Unit, panel, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    composerImpl.a0(1558825111)
                    composerImpl.p(false)
                }
                if (category == OnboardingCategory.INSTANCE && panel != defaultPanel) {
                    composerImpl.a0(1558980762)
                    // Gives 0.25f only for a collapsed ExpandablePanelState and 0.5f otherwise, so
                    // a ListPanelState gives 0.5f. The && checks isExpandablePanel first, so the
                    // cast runs only on expandable panels.
                    val cardModifier: Modifier = ge6.d(
                        companion,
                        if (isExpandablePanel && !(panel as ExpandablePanelState).expanded) 0.25f else 0.5f
                    )
                    val cardPolicy = kf0.d(iy1.e, false)
                    val cardCompoundKey = composerImpl.T
                    val cardKeyHash = (cardCompoundKey xor (cardCompoundKey ushr 32)).toInt()
                    val cardLocalMap = composerImpl.l()
                    val cardBoxModifier: Modifier = ao2.A(composerImpl, cardModifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.n0()
                    }
                    kya.P(composerImpl, cardPolicy, setMeasurePolicy)
                    kya.P(composerImpl, cardLocalMap, setLocalMap)
                    y00.r(cardKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyUpdates)
                    kya.P(composerImpl, cardBoxModifier, setModifier)
                    OnboardingCard.content(CardType.ON_BOARDING, onAction, composerImpl, 6)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.a0(1559316151)
                    composerImpl.p(false)
                }
                composerImpl.p(false)
            } else {
                composerImpl.a0(1559395697)
                val loadingAnim = jd7.P(xx3(widget.dd.com.overdrop.free.R.raw.loading_anim_suncloud), composerImpl).value
                val animModifier: Modifier = ge6.i(boxScope.a(companion, centerAlignment), 72.0f)
                val filterProperty: ColorFilter = ny3.I
                val keyPath = gg3("**")
                val tintArgb = kya.R(tint.a)
                // SRC_ATOP paints the tint only where the animation's own pixels are, using their
                // alpha. The result keeps the animation's shape but replaces its colors, and the
                // filter applies through the "**" key path.
                val mode = PorterDuff.Mode.SRC_ATOP
                val colorFilter = PorterDuffColorFilter(tintArgb, mode)
                val filterCallback = ColorFilterCallback(22, colorFilter)
                val properties = gu0.c(gy3(filterProperty, keyPath, filterCallback))
                pma.b(loadingAnim, animModifier, Int.MAX_VALUE, fy3(properties), composerImpl, 1572864, 32768, 4177852)
                composerImpl.p(false)
            }
            composerImpl.p(true)
        } else {
            // Reached when R returns false for the flag pair. No node or content is emitted on
            // this path.
            composerImpl.U()
        }
        return Unit
    }
}
