package unnamed;

import android.content.IntentFilter;

import java.util.List;

/**
 * Static catalog of widget descriptors, plus a filter for battery updates.
 */
public abstract class WidgetCatalog {
    public static final List widgets;
    public static final IntentFilter batteryChangedFilter;

    public WidgetCatalog() {
        super();
    }

    static {
        // The first argument is an id. All 79 ids are distinct, but they have gaps and are not in
        // list order, so a list position is not an id; the first entry has id 93. Within each
        // factory class every index argument appears once. SceneFactory and WidgetFactory each
        // cover 0 to 29, ObjectFactory covers 0 to 11 and ValueFactory covers 23 to 29.
        widgets = ListUtils.listOf(new WidgetDescriptor[]{
                new WidgetDescriptor(93, "Venice", new ValueFactory(23), false),
                new WidgetDescriptor(90, "Widget73", new ValueFactory(25), true),
                new WidgetDescriptor(92, "Widget75", new SceneFactory(7), false),
                new WidgetDescriptor(91, "Widget74", new SceneFactory(19), false),
                new WidgetDescriptor(89, "Neo-Hinode", new WidgetFactory(1), false),
                new WidgetDescriptor(88, "Fallout", new WidgetFactory(13), false),
                new WidgetDescriptor(87, "Trailbreeze", new WidgetFactory(25), false),
                new WidgetDescriptor(86, "Bubbly", new ObjectFactory(6), false),
                new WidgetDescriptor(85, "Relacsio", new ObjectFactory(7), false),
                new WidgetDescriptor(84, "Widget72", new ObjectFactory(8), false),
                new WidgetDescriptor(83, "Widget71", new SceneFactory(4), true),
                new WidgetDescriptor(82, "Widget70", new SceneFactory(15), true),
                new WidgetDescriptor(81, "Widget69", new SceneFactory(26), false),
                new WidgetDescriptor(80, "Widget68", new WidgetFactory(7), false),
                new WidgetDescriptor(79, "Widget67", new WidgetFactory(18), false),
                new WidgetDescriptor(76, "Widget66", new WidgetFactory(29), false),
                new WidgetDescriptor(75, "Widget65", new ObjectFactory(9), false),
                new WidgetDescriptor(74, "Widget64", new ObjectFactory(10), false),
                new WidgetDescriptor(73, "Widget63", new ObjectFactory(11), false),
                new WidgetDescriptor(72, "Widget62", new ValueFactory(24), false),
                new WidgetDescriptor(71, "Widget61", new ValueFactory(26), false),
                new WidgetDescriptor(70, "Widget60", new ValueFactory(27), false),
                new WidgetDescriptor(69, "Widget59", new ValueFactory(28), false),
                new WidgetDescriptor(68, "Widget58", new ValueFactory(29), false),
                new WidgetDescriptor(66, "Widget56", new SceneFactory(0), false),
                new WidgetDescriptor(65, "Widget55", new SceneFactory(1), true),
                new WidgetDescriptor(64, "Widget54", new SceneFactory(2), true),
                new WidgetDescriptor(59, "Widget Neumorphic", new SceneFactory(3), true),
                new WidgetDescriptor(60, "Widget53", new SceneFactory(5), true),
                new WidgetDescriptor(63, "Widget Hourly Chart", new SceneFactory(6), true),
                new WidgetDescriptor(55, "Widget 52", new SceneFactory(8), false),
                new WidgetDescriptor(54, "Widget 51", new SceneFactory(9), false),
                new WidgetDescriptor(52, "Widget 49", new SceneFactory(10), false),
                new WidgetDescriptor(51, "Widget 48", new SceneFactory(11), true),
                new WidgetDescriptor(50, "Autentik", new SceneFactory(12), false),
                new WidgetDescriptor(47, "Hourly Weather Widget", new SceneFactory(13), true),
                new WidgetDescriptor(49, "Hourly Weather Widget Transparent", new SceneFactory(14), false),
                new WidgetDescriptor(44, "Daily Weather Widget", new SceneFactory(16), true),
                new WidgetDescriptor(46, "Daily Weather Widget Transparent", new SceneFactory(17), false),
                new WidgetDescriptor(36, "Sawwy", new SceneFactory(18), true),
                new WidgetDescriptor(33, "At A Glance", new SceneFactory(20), true),
                new WidgetDescriptor(43, "Triple Gradient", new SceneFactory(21), true),
                new WidgetDescriptor(38, "Fuchsia Os Widget", new SceneFactory(22), false),
                new WidgetDescriptor(39, "Widget Light", new SceneFactory(23), true),
                new WidgetDescriptor(40, "Widget Amoled", new SceneFactory(24), false),
                new WidgetDescriptor(41, "Widget Ataraxia", new SceneFactory(25), false),
                new WidgetDescriptor(42, "Widget Space", new SceneFactory(27), false),
                new WidgetDescriptor(56, "Widget Serenity", new SceneFactory(28), false),
                new WidgetDescriptor(57, "Widget Realistic", new SceneFactory(29), false),
                new WidgetDescriptor(58, "Widget Tranquillity", new WidgetFactory(0), false),
                new WidgetDescriptor(37, "Weather Bar", new WidgetFactory(2), true),
                new WidgetDescriptor(30, "Android P Weather Transparent", new WidgetFactory(3), false),
                new WidgetDescriptor(28, "Android P Weather", new WidgetFactory(4), true),
                new WidgetDescriptor(13, "Minix", new WidgetFactory(5), true),
                new WidgetDescriptor(35, "Weather Style 1", new WidgetFactory(6), false),
                new WidgetDescriptor(34, "Swash", new WidgetFactory(8), false),
                new WidgetDescriptor(31, "Info Bar", new WidgetFactory(9), false),
                new WidgetDescriptor(26, "Zyde", new WidgetFactory(10), false),
                new WidgetDescriptor(14, "Multi Dots", new WidgetFactory(11), true),
                new WidgetDescriptor(1, "Battery Bubble", new WidgetFactory(12), true),
                new WidgetDescriptor(25, "Gradient Search", new WidgetFactory(14), true),
                new WidgetDescriptor(2, "Battery Pop", new WidgetFactory(15), false),
                new WidgetDescriptor(11, "Material Weather", new WidgetFactory(16), false),
                new WidgetDescriptor(12, "Material Weather 2", new WidgetFactory(17), true),
                new WidgetDescriptor(7, "Feel Simple", new WidgetFactory(19), false),
                new WidgetDescriptor(4, "Dotty Battery", new WidgetFactory(20), false),
                new WidgetDescriptor(5, "Double Line", new WidgetFactory(21), false),
                new WidgetDescriptor(23, "Uniform", new WidgetFactory(22), true),
                new WidgetDescriptor(24, "Vertical Info", new WidgetFactory(23), true),
                new WidgetDescriptor(19, "Smoothie Battery", new WidgetFactory(24), false),
                new WidgetDescriptor(9, "Gradient Time", new WidgetFactory(26), true),
                new WidgetDescriptor(3, "Delicate", new WidgetFactory(27), true),
                new WidgetDescriptor(18, "Simplistic", new WidgetFactory(28), true),
                new WidgetDescriptor(16, "Oblik", new ObjectFactory(0), true),
                new WidgetDescriptor(20, "Soft Colors", new ObjectFactory(1), true),
                new WidgetDescriptor(6, "Faded", new ObjectFactory(2), true),
                new WidgetDescriptor(21, "The Big 1", new ObjectFactory(3), true),
                new WidgetDescriptor(22, "The Big 2", new ObjectFactory(4), true),
                new WidgetDescriptor(0, "Attractive", new ObjectFactory(5), true)});
        // BATTERY_CHANGED is a sticky broadcast. Registering this filter, even with a null
        // receiver, returns the last battery status at once.
        batteryChangedFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    }
}
