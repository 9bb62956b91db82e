/*
 * Holds thirty comparators as enum constants. Each one takes Any? arguments and casts them to the
 * single type it orders, so passing the wrong type throws ClassCastException. Callers pick a
 * constant and hand it to a sort or a sorted collection; no constant keeps state between calls,
 * and only BY_OBSERVER_TYPE adds a helper method. Several constants compare by Int subtraction
 * instead of compareTo. Several reverse the direction by swapping the arguments or negating the
 * values.
 */
package unnamed

import android.view.View
import java.util.Collections
import widget.dd.com.overdrop.location.openstreetmap.OpenStreetMapGeocodeModel
import widget.dd.com.overdrop.weather.Forecast

/** Various Comparators. */
enum class SortOrderComparator : Comparator<Any?> {
    /**
     * Focusable nodes come first; two focusable nodes are ordered by the place order of
     * their first differing ancestors.
     */
    /* 0 */ BY_FOCUS_TREE {
        override fun compare(a: Any?, b: Any?): Int {
            val fmodifier1 = a as FocusableNode
            val fmodifier2 = b as FocusableNode

            when {
                fmodifier1.isFocusSearchable() && fmodifier2.isFocusSearchable() -> {
                    val mlmodifier = fmodifier1.requireTreeNode()
                    val mlmodifier2 = fmodifier2.requireTreeNode()

                    // The same tree node means the same position, so the ancestor walk is skipped.
                    if (mlmodifier == mlmodifier2) {
                        return 0
                    }

                    // Each chain runs from the node up through parent() until null, then is
                    // reversed so index 0 is the root and the last entry is the node itself.
                    val focusList1 = generateSequence(mlmodifier) { it.parent() }.toList().asReversed()
                    val focusList2 = generateSequence(mlmodifier2) { it.parent() }.toList().asReversed()

                    // Walk both ancestor lists from the root to find where they fork.
                    val minLength = minOf(focusList1.size - 1, focusList2.size - 1)
                    // Indices 0..minLength cover the shorter chain; for example, chains of 3 and 5
                    // entries are compared at indices 0 to 2.
                    for (i in 0..minLength) {
                        if (focusList1[i] != focusList2[i]) {
                            // At the first index where the chains differ, the placeOrder of those
                            // two entries decides the order.
                            return focusList1[i].placeOrder().compareTo(focusList2[i].placeOrder())
                        }
                    }

                    // This is reached when no index differs, which happens when one node is an
                    // ancestor of the other.
                    error("Could not find a common ancestor between the two FocusModifiers.")
                }
                // When only one side is searchable, that side sorts first.
                fmodifier1.isFocusSearchable() -> return -1
                fmodifier2.isFocusSearchable() -> return 1
            }

            // Neither node is searchable, so they tie.
            return 0
        }
    },

    /** Ascending by left, then top, bottom and right of the bounds. */
    /* 1 */ BY_AREA_DESCENDING {
        override fun compare(a: Any?, b: Any?): Int {
            val node1 = a as BoundedNode
            val node2 = b as BoundedNode

            val bounds1 = node1.bounds()
            val bounds2 = node2.bounds()

            // For example, lefts of 0 and 10 decide the order alone; equal left and top fall
            // through to bottom.
            var sign = bounds1.left.compareTo(bounds2.left)
            if (sign == 0) {
                sign = bounds1.top.compareTo(bounds2.top)
                if (sign == 0) {
                    sign = bounds1.bottom.compareTo(bounds2.bottom)
                    if (sign == 0) {
                        sign = bounds1.right.compareTo(bounds2.right)
                    }
                }
            }

            return sign
        }
    },

    /** Deepest node first; ties are broken by hash code. */
    /* 2 */ BY_HASH_CODE {
        override fun compare(a: Any?, b: Any?): Int {
            val node1 = a as TreeNode
            val node2 = b as TreeNode

            // The arguments are swapped so greater depth sorts first: a depth-3 node against a
            // depth-1 node gives -1.
            val result = node2.depth.compareTo(node1.depth)
            // Hash codes separate distinct nodes of equal depth, but two nodes with equal hash
            // codes still compare as 0.
            if (result == 0) return node1.hashCode().compareTo(node2.hashCode())

            return result
        }
    },

    /** Descending by right, then ascending by top and bottom, then descending by left. */
    /* 3 */ BY_AREA_ASCENDING {
        override fun compare(a: Any?, b: Any?): Int {
            val node1 = a as BoundedNode
            val node2 = b as BoundedNode

            val bounds1 = node1.bounds()
            val bounds2 = node2.bounds()

            // The horizontal edges are compared in reverse order
            var sign = bounds2.right.compareTo(bounds1.right)
            if (sign == 0) {
                sign = bounds1.top.compareTo(bounds2.top)
                if (sign == 0) {
                    sign = bounds1.bottom.compareTo(bounds2.bottom)
                    if (sign == 0) {
                        // Left is also reversed: lefts of 5 and 10 with all else equal give 1, so
                        // the left-10 node comes first.
                        sign = bounds2.left.compareTo(bounds1.left)
                    }
                }
            }

            return sign
        }
    },

    /** Ascending by top, then bottom, of the bounds held first in each pair. */
    /* 4 */ BY_PAIR_DISTANCE {
        override fun compare(a: Any?, b: Any?): Int {
            val nodePair1 = a as Pair<*, *>
            val nodePair2 = b as Pair<*, *>

            // Only the first component of each pair is read and must be a BoundsRect; the second
            // component never affects the order.
            val bounds1 = nodePair1.first as BoundsRect
            val bounds2 = nodePair2.first as BoundsRect

            val sign = bounds1.top.compareTo(bounds2.top)
            if (sign == 0) return bounds1.bottom.compareTo(bounds2.bottom)

            return sign
        }
    },

    /** Descending by score. */
    /* 5 */ BY_ACTIVENESS {
        override fun compare(a: Any?, b: Any?): Int {
            val icon1 = a as RankedEntry
            val icon2 = b as RankedEntry

            // Negation turns ascending into descending: scores 2 and 5 compare as -2 against -5
            // and give 1, so the score-5 entry comes first.
            return compareValues(-icon1.score, -icon2.score)
        }
    },

    /* 6 */ BY_COORDINATE {
        override fun compare(a: Any?, b: Any?): Int {
            val element1 = a as KeyedItem
            val element2 = b as KeyedItem

            // compareValues places a null key before any non-null key.
            return compareValues(element1.key, element2.key)
        }
    },

    /* 7 */ BY_DATE {
        override fun compare(a: Any?, b: Any?): Int {
            // Gives the same ordering as BY_COORDINATE, written inline.
            return compareValues((a as KeyedItem).key, (b as KeyedItem).key)
        }
    },

    /* 8 */ BY_MASK_COUNT {
        override fun compare(a: Any?, b: Any?): Int {
            val time1 = a as CountedItem
            val time2 = b as CountedItem

            // The reversed subtraction gives descending count: counts 2 and 7 return 5, so the
            // count-7 item comes first.
            return time2.count() - time1.count()
        }
    },

    /* 9 */ BY_FACADE_INVERSE {
        override fun compare(a: Any?, b: Any?): Int {
            // Both values must be Doubles. b's value is compared first, so 0.3 against 0.9 yields
            // 1 and 0.9 comes first.
            val othervalue = (b as Map.Entry<*, *>).value as Double
            val value = (a as Map.Entry<*, *>).value as Double
            return compareValues(othervalue, value)
        }
    },

    /** Higher elevation (z) first. */
    /* 10 */ BY_STABLE_CHILD_POSITION {
        override fun compare(a: Any?, b: Any?): Int {
            val first = a as View
            val second = b as View
            val z1 = first.z
            val z2 = second.z
            // Equal z returns 0. NaN also returns 0, because neither z1 > z2 nor z1 < z2 holds.
            return if (z1 > z2) -1 else if (!(z1 < z2)) 0 else 1
        }
    },

    /** Shallowest node first; ties are broken by hash code. */
    /* 11 */ BY_HASH_CODE2 {
        override fun compare(a: Any?, b: Any?): Int {
            val node1 = a as TreeNode
            val node2 = b as TreeNode

            // Unlike BY_HASH_CODE, the depths are not swapped, so depth 1 sorts before depth 3.
            val result = node1.depth.compareTo(node2.depth)
            if (result == 0) return node1.hashCode().compareTo(node2.hashCode())

            return result
        }
    },

    /**
     * Tasks with a RecyclerView come first, then immediate ones, then by higher
     * velocity and shorter distance.
     */
    /* 12 */ BY_COLLECTION {
        override fun compare(a: Any?, b: Any?): Int {
            val node1 = a as PrefetchTask
            val node2 = b as PrefetchTask
            val isListItem1 = node1.recyclerView != null
            val isListItem2 = node2.recyclerView != null

            if (isListItem1 != isListItem2) {
                // Tasks without a RecyclerView go last.
                return if (isListItem1) -1 else 1
            }

            if (node1.immediate != node2.immediate) {
                // Immediate tasks first.
                return if (node1.immediate) -1 else 1
            }

            var result: Int

            // At this point we know that isListItem1 == isListItem2 and we consider other
            // attributes.
            result = node2.velocity - node1.velocity
            if (result != 0) {
                return result
            }

            // Smaller distance comes next: distances 12 and 3 give 9, so the distance-3 task comes
            // first.
            result = node1.distance - node2.distance
            if (result != 0) {
                return result
            }

            return 0
        }
    },

    /** Ascending by alert start. */
    /* 13 */ BY_DESCRIPTION_SIZE {
        override fun compare(a: Any?, b: Any?): Int {
            val alert1Size = (a as Forecast.Alert).start
            val alert2Size = (b as Forecast.Alert).start

            return compareValues(alert1Size, alert2Size)
        }
    },

    /** Natural order. */
    /* 14 */ BY_DESCRIPTION_SIZE2 {
        override fun compare(a: Any?, b: Any?): Int {
            // Ordering relies on a's own compareTo, so the two values must be comparable with each
            // other, such as two Strings. A null a makes the cast throw.
            val aLength = a as Comparable<Any?>
            return aLength.compareTo(b as Comparable<*>)
        }
    },

    /** Natural order. */
    /* 15 */ BY_COORDINATE2 {
        override fun compare(entry1: Any?, entry2: Any?): Int {
            val aH3 = entry1 as Comparable<Any?>
            // Uses the same natural ordering as BY_DESCRIPTION_SIZE2.
            return aH3.compareTo(entry2 as Comparable<*>)
        }
    },

    /**
     * Ascending by weight: 8 when android.app.Application can be loaded, else 3.
     */
    /* 16 */ BY_OBSERVER_TYPE {
        override fun compare(a: Any?, b: Any?): Int {
            val observer1 = a as PriorityProvider
            val observer2 = b as PriorityProvider
            val weight1 = weightTypes(observer1)
            val weight2 = weightTypes(observer2)
            return weight1 - weight2
        }

        // The weight depends only on whether AndroidPriorityProvider's class loader can find
        // android.app.Application, not on the observer. The cast only requires the observer to be
        // an AndroidPriorityProvider.
        fun weightTypes(observer: PriorityProvider): Int {
            observer as AndroidPriorityProvider

            return try {
                // Passing false loads the class without running its static initializers.
                Class.forName(
                    "android.app.Application", false,
                    AndroidPriorityProvider::class.java.classLoader)
                8
            } catch (e: Exception) {
                // Any failure to load, such as ClassNotFoundException, gives weight 3.
                3
            }
        }
    },

    /** Ascending by alert start. */
    /* 17 */ BY_DESCRIPTION_SIZE3 {
        override fun compare(entry1: Any?, entry2: Any?): Int {
            val it1 = (entry1 as Forecast.Alert).start
            val it2 = (entry2 as Forecast.Alert).start

            // Gives the same ascending order as BY_DESCRIPTION_SIZE.
            return compareValues(it1, it2)
        }
    },

    /** Descending by importance. */
    /* 18 */ BY_DESCRIPTION_SIZE4 {
        override fun compare(a: Any?, b: Any?): Int {
            val a = (a as OpenStreetMapGeocodeModel).importance
            val b = (b as OpenStreetMapGeocodeModel).importance

            // Importance is negated like in BY_ACTIVENESS: 0.2 against 0.7 gives 1, so 0.7 comes
            // first.
            return compareValues(-a, -b)
        }
    },

    /* 19 */ BY_DESCRIPTION_SIZE5 {
        override fun compare(a: Any?, b: Any?): Int {
            val a = (a as OrderedItem).order
            val b = (b as OrderedItem).order

            // Orders ascending by subtraction: orders 3 and 8 return -5, so the order-3 item comes
            // first.
            return a - b
        }
    },

    /* 20 */ BY_DESCRIPTION_SIZE6 {
        override fun compare(a: Any?, b: Any?): Int {
            val name1 = (a as Map.Entry<*, *>).key as Int
            val name2 = (b as Map.Entry<*, *>).key as Int

            // Keys must be non-null Ints, and entries sort by ascending key.
            return compareValues(name1, name2)
        }
    },

    /* 21 */ BY_DESCRIPTION_SIZE7 {
        override fun compare(a: Any?, b: Any?): Int {
            val key1 = (a as Map.Entry<*, *>).key as Int
            val key2 = (b as Map.Entry<*, *>).key as Int

            // Gives the same ordering as BY_DESCRIPTION_SIZE6.
            return compareValues(key1, key2)
        }
    },

    /* 22 */ BY_DATE2 {
        override fun compare(entry1: Any?, entry2: Any?): Int {
            val index1 = (entry1 as IndexedRow).index
            val index2 = (entry2 as IndexedRow).index

            // Rows sort by ascending index.
            return compareValues(index1, index2)
        }
    },

    /* 23 */ BY_DATE3 {
        override fun compare(a: Any?, b: Any?): Int {
            val a = a as IndexedCell
            val b = b as IndexedCell

            // Gives the same ascending order for IndexedCell that BY_DATE2 gives for IndexedRow.
            return compareValues(a.index, b.index)
        }
    },

    /** Ascending by top position. */
    /* 24 */ BY_DESCRIPTION_SIZE8 {
        override fun compare(a: Any?, b: Any?): Int {
            val aLength = a as View;

            // For example, tops of 40 and 10 give 30, so the top-10 view comes first.
            return aLength.top - (b as View).top;
        }
    },

    /** Descending by value. */
    /* 25 */ BY_DESCRIPTION_SIZE9 {
        override fun compare(a: Any?, b: Any?): Int {
            val it1 = a as ScoredItem
            val it2 = b as ScoredItem

            return when {
                it1.value() > it2.value() -> -1
                // At this branch the first value is not greater, so >= holds only when the two are
                // equal.
                it1.value() >= it2.value() -> 0
                else -> 1
            }
        }
    },

    /** Compares the greatest element of each list. */
    /* 26 */ BY_SEVERITY {
        override fun compare(a: Any?, b: Any?): Int {
            val q1Alerts = a as List<AlertLevel>;
            val q2Alerts = b as List<AlertLevel>;

            // Collections.max uses AlertLevel's natural order and throws NoSuchElementException on
            // an empty list. rankAgainst on the two maxima gives the result.
            return Collections.max(q1Alerts).rankAgainst(Collections.max(q2Alerts));
        }
    },

    /** Ascending by the day index of each list's first entry. */
    /* 27 */ BY_DAY_INDEX {
        override fun compare(a: Any?, b: Any?): Int {
            // Only the first entry of each list is read, and an empty list throws
            // IndexOutOfBoundsException.
            val q1DayIndex = (a as List<DayEntry>)[0];
            val q2DayIndex = (b as List<DayEntry>)[0];

            return q1DayIndex.dayIndex.compareTo(q2DayIndex.dayIndex);
        }
    },

    /** Compares the first element of each list. */
    /* 28 */ BY_TOP_OFFSET {
        override fun compare(a: Any?, b: Any?): Int {
            // The names are crossed, with q2Alerts holding a and q1Alerts holding b. The call
            // still orders a's first entry against b's first entry.
            val q1Alerts =b as List<PositionedAlert>;
            val q2Alerts = a as List<PositionedAlert>;

            return q2Alerts.get(0).orderAgainst(q1Alerts.get(0));
        }
    },

    /** Chains the comparison of the lists' maxima, their sizes and a tie-break. */
    /* 29 */ BY_ALERT_ORDER {
        override fun compare(a: Any?, b: Any?): Int {
            val q1Alerts = a as List<RankedAlert>
            val q2Alerts = b as List<RankedAlert>
            // The steps, in order: each list's maximum under LEFT_MAX and RIGHT_MAX compared by
            // compareAlerts, then the list sizes, then each list's maximum under the tie-break
            // comparators compared by TIEBREAK. result() returns the chained outcome, and an empty
            // list throws in Collections.max.
            return RankChain.startWith(
                RankedAlert.compareAlerts(
                    Collections.max(q1Alerts, AlertComparators.LEFT_MAX),
                    Collections.max(q2Alerts, AlertComparators.RIGHT_MAX)))
                .compareInts(q1Alerts.size, q2Alerts.size)
                .compareWith(
                    Collections.max(q1Alerts, AlertComparators.LEFT_TIEBREAK),
                    Collections.max(q2Alerts, AlertComparators.RIGHT_TIEBREAK),
                    AlertComparators.TIEBREAK)
                .result();
        }
    };

    /**
     * The enum declares compare abstract, so every constant must supply its own.
     */
    abstract override fun compare(a: Any?, b: Any?): Int
}
