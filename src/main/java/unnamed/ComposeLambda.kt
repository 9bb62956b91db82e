/*
 * Acts as a single Compose content lambda whose behavior is chosen by ev. Branch 0 builds the
 * widget configuration screen for an AppWidgetConfigureActivity. Branches 1 and 2 forward to
 * CallbackContent and ModelContent. Branches 3, 4 and every other value render one item of a grid,
 * list or paged lazy layout. Each branch casts viewState to the type it needs and reads intArg
 * either as an item index or as changed flags. The restartable branches skip their body when the
 * composer allows it.
 */
package unnamed

import widget.dd.com.overdrop.activity.AppWidgetConfigureActivity

class ComposeLambda(
    val intArg: Int,
    val ev: Int,
    val viewState: Any?
): Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(ev){
            0 -> {
                val activity = this.viewState as AppWidgetConfigureActivity
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                // shouldRun is false only when the low two bits equal 2. For example, flags 6
                // (binary 110) give 2 and permit skipping, while flags 7 give 3 and force the body
                // to run. Bit 0 is passed to shouldExecute separately.
                val shouldRun = (changedFlags and 3) != 2
                val composerImpl = composer as ComposerImpl

                if (composerImpl.shouldExecute(changedFlags and 1, shouldRun)) {
                    val proStatus = FlowExtKt.collectAsState(
                        activity.proStatusRepository.proStatus,
                        activity.proStatusRepository.currentProStatus(),
                        composerImpl,
                        0
                    )
                    val navController = NavigationHelpers.rememberController(arrayOf<Navigator>(), composerImpl)
                    // The dialog visibility holder is kept in a composer slot. The Empty sentinel
                    // marks the first composition, when create(true) makes the holder and stores
                    // it so later recompositions reuse the same one.
                    var dialogState = composerImpl.rememberedValue()
                    if (dialogState === ComposerDefaults.Empty) {
                        dialogState = create(true)
                        composerImpl.updateRememberedValue(dialogState)
                    }
                    val visibleState = dialogState as MutableValue
                    val activityChanged = composerImpl.changed(activity)
                    var effect = composerImpl.rememberedValue()
                    // The launch effect lambda is rebuilt whenever the activity instance changes
                    // or on first composition, so it always refers to the current activity;
                    // otherwise the remembered lambda is reused.
                    if (activityChanged || effect === ComposerDefaults.Empty) {
                        effect = ActivityLaunchLambda(activity, visibleState, null, 7)
                        composerImpl.updateRememberedValue(effect)
                    }
                    Effects.launch(composerImpl, activity, effect as Function2<*, *, *>)
                    // The screen content is wrapped in a remembered composable lambda that
                    // captures the activity, navigation controller, intArg and visibility holder,
                    // then passed to AppTheme together with the theme and the collected pro
                    // status.
                    AppThemeKt.AppTheme(
                        ThemeUtils.themeFor(activity, composerImpl),
                        proStatus.value as Boolean?,
                        ComposableLambdas.remember(
                            -145727653,
                            ConfigureContent(activity, navController, intArg, visibleState),
                            composerImpl
                        ),
                        composerImpl,
                        384
                    )
                } else {
                    // Skipping jumps to the end of the group, leaving its previously composed
                    // output in place.
                    composerImpl.skipToGroupEnd()
                }

                Unit
            }
            1 -> {
                val function = this.viewState as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int

                CallbackContentKt.CallbackContent(
                    function,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(intArg or 1)
                )
                Unit
            }
            2 -> {
                val model = this.viewState as ContentModel
                val composer = p1 as Composer
                p2 as Int

                ModelContentKt.ModelContent(
                    model,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(intArg or 1)
                )
                Unit
            }
            3 -> {
                val items = this.viewState as GridItems
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                val shouldRun = (changedFlags and 3) != 2
                val composerImpl = composer as ComposerImpl

                if (composerImpl.shouldExecute(changedFlags and 1, shouldRun)) {
                    // intArg is an absolute item index. The interval containing it is looked up
                    // and the index made relative to the interval start. For example, index 12 in
                    // an interval starting at 10 gives offset 2 for that interval's item lambda.
                    val entry = items.content.intervals.get(intArg)
                    val offset = intArg - entry.startIndex
                    val item = (entry.value as GridInterval).item
                    item.invoke(GridScope, offset, composerImpl, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }

                Unit
            }
            4 -> {
                val items = this.viewState as ListItems
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                val shouldRun = (changedFlags and 3) != 2
                val composerImpl = composer as ComposerImpl

                if (composerImpl.shouldExecute(changedFlags and 1, shouldRun)) {
                    val entry = items.content.intervals.get(intArg)
                    val offset = intArg - entry.startIndex
                    (entry.value as ListInterval).item.invoke(items.itemScope, offset, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }

                Unit
            }
            else -> {
                // Every ev outside 0 to 4 lands here and is treated as a paged layout item, using
                // the same interval lookup as the grid and list branches.
                val items = this.viewState as PagedItems
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                val shouldRun = (changedFlags and 3) != 2
                val composerImpl = composer as ComposerImpl

                if (composerImpl.shouldExecute(changedFlags and 1, shouldRun)) {
                    val entry = items.content.intervals().get(intArg)
                    val offset = intArg - entry.startIndex
                    val item = (entry.value as PagedInterval).item
                    item.invoke(PagedScope, offset, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }

                Unit
            }
        }
    }
}
