/*
 * Builds one fixed catalog of widget descriptors and a battery broadcast filter, both in the
 * static initializer, which runs once when the class is first initialized. Each entry pairs a
 * numeric id and a display name with a factory object and a boolean flag. The accessors all(),
 * widgets() and Companion.getAll() all return the same list reference without copying, so every
 * caller shares one list object. Callers need no setup call, because reading any of these members
 * first triggers class initialization.
 */
package widgets;

import android.content.IntentFilter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.SceneFactory;
import unnamed.WidgetFactory;
import unnamed.WidgetPresetFactory;

/**
 * Static catalog of widget descriptors, plus a filter for battery updates.
 */
public abstract class WidgetCatalog {
    /**
     * Declared as a raw List, so only the static initializer guarantees that each element is a
     * WidgetInfo. The typed accessors return it as List<WidgetInfo> through an unchecked
     * conversion, and no element check is made at runtime. Entries keep the order written in the
     * static block, so lookup by position follows that order and not the ids. For example,
     * position 0 holds id 93 and the last position holds id 0. Callers must not try to change the
     * list, because any change would be seen by every other caller holding the reference.
     */
    public static final List widgets;
    /**
     * A single shared IntentFilter instance is handed to every caller. Adding actions or
     * categories to it would change the filter for all later registrations, so callers should
     * treat it as read-only. It matches only the one action set in the static block.
     */
    public static final IntentFilter BATTERY_INTENT_FILTER;

    /**
     * This initializer runs before the static block, so widgets is still null at the moment
     * Companion is built. That causes no harm, because getAll() reads the field when it is called
     * and not when the object is created. Any call made after class initialization finishes
     * therefore gets the full list.
     */
    public static final Companion Companion = new Companion();

    /**
     * The class is abstract, so this constructor runs only through a subclass. It sets no fields,
     * because all state is static and belongs to the class rather than to an instance.
     */
    public WidgetCatalog() {
        super();
    }

    /**
     * Returns the very list object that widgets() and Companion.getAll() return, so the three
     * calls always give the same reference. Comparing their results with == is true, and nothing
     * is copied or filtered on the way out.
     */
    public static List<WidgetInfo> all() {
        return widgets;
    }

    /**
     * Same result as all(). Either name can be used, and switching between them changes nothing
     * for the caller.
     */
    public static List<WidgetInfo> widgets() {
        return widgets;
    }

    // The Java callers reach the list the Kotlin way, through Companion.
    public static final class Companion {
        /**
         * An instance method on Companion that reads the outer static field directly. It needs no
         * state of its own, and any Companion instance, not only the shared one, returns the same
         * list. Reaching WidgetCatalog.widgets from here also forces the outer class to initialize
         * first if it has not already done so.
         */
        public List<WidgetInfo> getAll() {
            return widgets;
        }
    }

    static {
        // The first argument is an id. All 79 ids are distinct, but they have gaps and are not in
        // list order, so a list position is not an id; the first entry has id 93. Within each
        // factory class every index argument appears once. SceneFactory and WidgetFactory each
        // cover 0 to 29, WidgetPresetFactory covers 0 to 11 and 23 to 29.
        widgets = CollectionsKt.listOf(new WidgetInfo[]{
                new WidgetInfo(93, "Venice", new WidgetPresetFactory(23), false),
                new WidgetInfo(90, "Widget73", new WidgetPresetFactory(25), true),
                new WidgetInfo(92, "Widget75", new SceneFactory(7), false),
                new WidgetInfo(91, "Widget74", new SceneFactory(19), false),
                new WidgetInfo(89, "Neo-Hinode", new WidgetFactory(1), false),
                new WidgetInfo(88, "Fallout", new WidgetFactory(13), false),
                new WidgetInfo(87, "Trailbreeze", new WidgetFactory(25), false),
                new WidgetInfo(86, "Bubbly", new WidgetPresetFactory(6), false),
                new WidgetInfo(85, "Relacsio", new WidgetPresetFactory(7), false),
                new WidgetInfo(84, "Widget72", new WidgetPresetFactory(8), false),
                new WidgetInfo(83, "Widget71", new SceneFactory(4), true),
                new WidgetInfo(82, "Widget70", new SceneFactory(15), true),
                new WidgetInfo(81, "Widget69", new SceneFactory(26), false),
                new WidgetInfo(80, "Widget68", new WidgetFactory(7), false),
                new WidgetInfo(79, "Widget67", new WidgetFactory(18), false),
                new WidgetInfo(76, "Widget66", new WidgetFactory(29), false),
                new WidgetInfo(75, "Widget65", new WidgetPresetFactory(9), false),
                new WidgetInfo(74, "Widget64", new WidgetPresetFactory(10), false),
                new WidgetInfo(73, "Widget63", new WidgetPresetFactory(11), false),
                new WidgetInfo(72, "Widget62", new WidgetPresetFactory(24), false),
                new WidgetInfo(71, "Widget61", new WidgetPresetFactory(26), false),
                new WidgetInfo(70, "Widget60", new WidgetPresetFactory(27), false),
                new WidgetInfo(69, "Widget59", new WidgetPresetFactory(28), false),
                new WidgetInfo(68, "Widget58", new WidgetPresetFactory(29), false),
                new WidgetInfo(66, "Widget56", new SceneFactory(0), false),
                new WidgetInfo(65, "Widget55", new SceneFactory(1), true),
                new WidgetInfo(64, "Widget54", new SceneFactory(2), true),
                new WidgetInfo(59, "Widget Neumorphic", new SceneFactory(3), true),
                new WidgetInfo(60, "Widget53", new SceneFactory(5), true),
                new WidgetInfo(63, "Widget Hourly Chart", new SceneFactory(6), true),
                new WidgetInfo(55, "Widget 52", new SceneFactory(8), false),
                new WidgetInfo(54, "Widget 51", new SceneFactory(9), false),
                new WidgetInfo(52, "Widget 49", new SceneFactory(10), false),
                new WidgetInfo(51, "Widget 48", new SceneFactory(11), true),
                new WidgetInfo(50, "Autentik", new SceneFactory(12), false),
                new WidgetInfo(47, "Hourly Weather Widget", new SceneFactory(13), true),
                new WidgetInfo(49, "Hourly Weather Widget Transparent", new SceneFactory(14), false),
                new WidgetInfo(44, "Daily Weather Widget", new SceneFactory(16), true),
                new WidgetInfo(46, "Daily Weather Widget Transparent", new SceneFactory(17), false),
                new WidgetInfo(36, "Sawwy", new SceneFactory(18), true),
                new WidgetInfo(33, "At A Glance", new SceneFactory(20), true),
                new WidgetInfo(43, "Triple Gradient", new SceneFactory(21), true),
                new WidgetInfo(38, "Fuchsia Os Widget", new SceneFactory(22), false),
                new WidgetInfo(39, "Widget Light", new SceneFactory(23), true),
                new WidgetInfo(40, "Widget Amoled", new SceneFactory(24), false),
                new WidgetInfo(41, "Widget Ataraxia", new SceneFactory(25), false),
                new WidgetInfo(42, "Widget Space", new SceneFactory(27), false),
                new WidgetInfo(56, "Widget Serenity", new SceneFactory(28), false),
                new WidgetInfo(57, "Widget Realistic", new SceneFactory(29), false),
                new WidgetInfo(58, "Widget Tranquillity", new WidgetFactory(0), false),
                new WidgetInfo(37, "Weather Bar", new WidgetFactory(2), true),
                new WidgetInfo(30, "Android P Weather Transparent", new WidgetFactory(3), false),
                new WidgetInfo(28, "Android P Weather", new WidgetFactory(4), true),
                new WidgetInfo(13, "Minix", new WidgetFactory(5), true),
                new WidgetInfo(35, "Weather Style 1", new WidgetFactory(6), false),
                new WidgetInfo(34, "Swash", new WidgetFactory(8), false),
                new WidgetInfo(31, "Info Bar", new WidgetFactory(9), false),
                new WidgetInfo(26, "Zyde", new WidgetFactory(10), false),
                new WidgetInfo(14, "Multi Dots", new WidgetFactory(11), true),
                new WidgetInfo(1, "Battery Bubble", new WidgetFactory(12), true),
                new WidgetInfo(25, "Gradient Search", new WidgetFactory(14), true),
                new WidgetInfo(2, "Battery Pop", new WidgetFactory(15), false),
                new WidgetInfo(11, "Material Weather", new WidgetFactory(16), false),
                new WidgetInfo(12, "Material Weather 2", new WidgetFactory(17), true),
                new WidgetInfo(7, "Feel Simple", new WidgetFactory(19), false),
                new WidgetInfo(4, "Dotty Battery", new WidgetFactory(20), false),
                new WidgetInfo(5, "Double Line", new WidgetFactory(21), false),
                new WidgetInfo(23, "Uniform", new WidgetFactory(22), true),
                new WidgetInfo(24, "Vertical Info", new WidgetFactory(23), true),
                new WidgetInfo(19, "Smoothie Battery", new WidgetFactory(24), false),
                new WidgetInfo(9, "Gradient Time", new WidgetFactory(26), true),
                new WidgetInfo(3, "Delicate", new WidgetFactory(27), true),
                new WidgetInfo(18, "Simplistic", new WidgetFactory(28), true),
                new WidgetInfo(16, "Oblik", new WidgetPresetFactory(0), true),
                new WidgetInfo(20, "Soft Colors", new WidgetPresetFactory(1), true),
                new WidgetInfo(6, "Faded", new WidgetPresetFactory(2), true),
                new WidgetInfo(21, "The Big 1", new WidgetPresetFactory(3), true),
                new WidgetInfo(22, "The Big 2", new WidgetPresetFactory(4), true),
                new WidgetInfo(0, "Attractive", new WidgetPresetFactory(5), true)});
        // BATTERY_CHANGED is a sticky broadcast. Registering this filter, even with a null
        // receiver, returns the last battery status at once.
        BATTERY_INTENT_FILTER = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    }
}
