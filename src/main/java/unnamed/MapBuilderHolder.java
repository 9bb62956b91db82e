/*
 * Holds an app component and a retained component and serves several entry-point interfaces from
 * one object. buildMap assembles a fixed table whose every value is Boolean.TRUE, builds it, and
 * wraps the result in a LazyClassKeyMap.
 */
package unnamed;

public final class MapBuilderHolder implements ActivityEntryPoint, FactoriesEntryPoint, ScopeProvider, FragmentEntryPoint, ViewEntryPoint, ViewModelEntryPoint {
    public final AppComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent;

    public MapBuilderHolder(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    public final LazyClassKeyMap buildMap() {
        // The expected size of 16 is checked as non-negative before the same 16 is passed to the
        // builder.
        CollectionChecks.checkNonnegative(16, "expectedSize");
        ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder(16, 8);
        int values = ResultUtils.ZERO_B;
        // One shared Boolean.TRUE instance serves as the value of all sixteen entries.
        Object obj = Boolean.TRUE;
        immutableMapBuilder.put("", obj);
        values = LazyKeyHolder.lazyKey;
        immutableMapBuilder.put("", obj);
        values = ClickAreaFactory.lazyKey;
        immutableMapBuilder.put("", obj);
        values = LazyKeySource.lazyKey;
        immutableMapBuilder.put("", obj);
        values = EntryPoints.lazyKey;
        immutableMapBuilder.put("", obj);
        values = MapEvent.lazyKey;
        immutableMapBuilder.put("", obj);
        values = AppUiHelpers.DEFAULT_FLAGS;
        immutableMapBuilder.put("", obj);
        values = AbstractExpression.lazyKey;
        immutableMapBuilder.put("", obj);
        values = AppHelpers.ZERO_VALUE;
        immutableMapBuilder.put("", obj);
        values = EntryPoints.lazyKey;
        immutableMapBuilder.put("", obj);
        values = JobInvoker.lazyKey;
        immutableMapBuilder.put("", obj);
        values = UiHelpersKt.DEFAULT_FLAGS;
        immutableMapBuilder.put("", obj);
        values = NotificationHeaderComposable.lazyKey;
        immutableMapBuilder.put("", obj);
        values = LazyKeySource.lazyKey;
        immutableMapBuilder.put("", obj);
        values = AppUiHelpers.DEFAULT_FLAGS;
        immutableMapBuilder.put("", obj);
        values = CollectionChecks.lazyKey;
        immutableMapBuilder.put("", obj);
        // The built map is wrapped rather than returned, so callers reach entries through
        // LazyClassKeyMap.
        ViewModelClassMap viewModelClassMap = immutableMapBuilder.build(true);
        return new LazyClassKeyMap(viewModelClassMap);
    }
}
