/*
 * Implements a one-argument function whose branch is picked by type. The branches cover database
 * row readers, a theme row loader, delete edits measured from the cursor, and conversions between
 * packed 64-bit values and Vector2 pairs. Each branch casts its argument to the type it expects,
 * so an argument of the wrong type throws ClassCastException. No state is kept beyond type, so one
 * instance can be reused for any number of calls.
 */
package unnamed

import java.text.BreakIterator

/**
 * Types 0 through 28 each have their own branch, and any other value falls to the last branch,
 * which unpacks a PackedIntPair.
 */
class LambdaDispatcher2(@JvmField val type: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Fixes the branch at 13, the theme_preferences reader.
     */
    constructor(converters: ThemeConverters) : this(13)

    override fun invoke(it: Any?): Any? {
        return when (type) {
            0 -> {
                // Returns true whatever the argument is.
                true
            }
            1 -> {
                val lambdaDispatch = it as DbConnection
                // Collects the distinct work_spec_id values as text, giving an empty list when the
                // table has no rows.
                val statement = lambdaDispatch.prepare(
                    "SELECT DISTINCT work_spec_id FROM SystemIdInfo"
                )
                try {
                    val items = ArrayList<Any?>()
                    while (statement.step()) {
                        val item = statement.getText(0)
                        items += item
                    }
                    items
                } finally {
                    // Runs after normal completion and after an exception, so the statement is
                    // always closed.
                    statement.close()
                }
            }
            2 -> {
                // The cast throws if the argument isn't a Float, and the branch otherwise returns
                // Unit.
                it as Float
                Unit
            }
            3 -> {
                val lambdaDispatch = it as SelectionContext
                val plainText = lambdaDispatch.value.text
                val selection = lambdaDispatch.selection
                val accessor = TextRangeDefaults.DEFAULT
                // The selection end is kept in the low 32 bits of the packed range.
                val end = (selection and 0xffffffffL).toInt()
                // Steps back one code point from the cursor end, so a surrogate pair is deleted as
                // a unit. For example, in "ab😀" with end 4, offset is 2 and two chars are removed.
                // An end of 0 or less yields null.
                val offset = if (end <= 0) -1 else Character.offsetByCodePoints(plainText, end, -1)
                if (offset != -1) {
                    // The edit deletes end minus offset chars before the cursor and none after it.
                    DeleteSurroundingEdit((lambdaDispatch.selection and 0xffffffffL).toInt() - offset, 0)
                } else {
                    null
                }
            }
            4 -> {
                val lambdaDispatch = it as SelectionContext
                val plainText = lambdaDispatch.value.text
                val selection = lambdaDispatch.selection
                val accessor = TextRangeDefaults.DEFAULT
                // The character instance finds grapheme boundaries, so a letter with a combining
                // mark is removed whole. following throws IllegalArgumentException if the cursor
                // lies outside the text, and it returns -1 (DONE) when the cursor is already at
                // the end, which gives null.
                val iterator = BreakIterator.getCharacterInstance()
                iterator.setText(plainText)
                val following = iterator.following((selection and 0xffffffffL).toInt())
                if (following != -1) {
                    DeleteSurroundingEdit(0, following - (lambdaDispatch.selection and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            5 -> {
                val lambdaDispatch = it as SelectionContext
                // A null position gives no edit. Otherwise everything from the returned position
                // up to the cursor end is deleted: a cursor at 10 with a previous position of 7
                // deletes 3 chars before it.
                val lambdaDispatch1 = lambdaDispatch.findPrevious()
                if (lambdaDispatch1 != null) {
                    val intValue = lambdaDispatch1.toInt()
                    val selection = lambdaDispatch.selection
                    val accessor = TextRangeDefaults.DEFAULT
                    DeleteSurroundingEdit((selection and 0xffffffffL).toInt() - intValue, 0)
                } else {
                    null
                }
            }
            6 -> {
                val lambdaDispatch = it as SelectionContext
                // Mirrors the branch above toward the right: a cursor at 10 with a next position
                // of 14 deletes 4 chars after it.
                val lambdaDispatch1 = lambdaDispatch.findNext()
                if (lambdaDispatch1 != null) {
                    val intValue = lambdaDispatch1.toInt()
                    val selection = lambdaDispatch.selection
                    val accessor = TextRangeDefaults.DEFAULT
                    DeleteSurroundingEdit(0, intValue - (selection and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            7 -> {
                val lambdaDispatch = it as SelectionContext
                // Same arithmetic as branch 5, using the position from findPreviousWord.
                val lambdaDispatch1 = lambdaDispatch.findPreviousWord()
                if (lambdaDispatch1 != null) {
                    val intValue = lambdaDispatch1.toInt()
                    val selection = lambdaDispatch.selection
                    val accessor = TextRangeDefaults.DEFAULT
                    DeleteSurroundingEdit((selection and 0xffffffffL).toInt() - intValue, 0)
                } else {
                    null
                }
            }
            8 -> {
                val lambdaDispatch = it as SelectionContext
                // Same arithmetic as branch 6, using the position from findNextWord.
                val lambdaDispatch1 = lambdaDispatch.findNextWord()
                if (lambdaDispatch1 != null) {
                    val intValue = lambdaDispatch1.toInt()
                    val selection = lambdaDispatch.selection
                    val accessor = TextRangeDefaults.DEFAULT
                    DeleteSurroundingEdit(0, intValue - (selection and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            9 -> {
                val lambdaDispatch = it as List<*>
                val companion = SliderLayout.Companion
                // Saved as [value, isVertical].
                val orientation = if (lambdaDispatch[1] as Boolean) LayoutOrientation.Vertical else LayoutOrientation.Horizontal
                val initialValue = lambdaDispatch[0] as Float
                // The list must have a Boolean at index 1 and a Float at index 0, or a cast
                // throws.
                SliderLayout(orientation, initialValue)
            }
            10 -> {
                it as CallbackTarget
                Unit
            }
            11 -> {
                // Only a StyledBlock style with at least one of its four link styles set produces
                // a second range.
                val lambdaDispatch = it as AnnotatedRange
                val annotation = lambdaDispatch.style
                val styles = if (annotation is StyledBlock) annotation.linkStyles() else null
                if (styles != null &&
                    (styles.first != null || styles.second != null || styles.third != null || styles.fourth != null)
                ) {
                    val style1 = lambdaDispatch.style as StyledBlock
                    // The added range uses the first link style, or a TextSpanStyle built from
                    // these fixed defaults when that style is null.
                    val start1 = style1.linkStyles()?.first
                        ?: TextSpanStyle(
                            0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, 65535
                        )
                    // The original range comes first, followed by a copy spanning the same start
                    // and end with the chosen style.
                    CollectionUtils.listOf(
                        arrayOf(
                            lambdaDispatch,
                            AnnotatedRange(lambdaDispatch.start, lambdaDispatch.end, start1)
                        )
                    )
                } else {
                    // Without link styles, the range is returned alone in a one-element list.
                    CollectionUtils.listOf(arrayOf(lambdaDispatch))
                }
            }
            12 -> {
                val lambdaDispatch = it as PropertyReceiver
                // Sets EventKeys.Completed on the receiver and returns Unit.
                lambdaDispatch.set(EventKeys.Completed, Unit)
                Unit
            }
            13 -> {
                val lambdaDispatch = it as DbConnection
                val statement = lambdaDispatch.prepare(
                    "SELECT * FROM theme_preferences LIMIT 1"
                )
                try {
                    // All column indexes are looked up before stepping, so a missing column throws
                    // before any value is read.
                    val columnIndexOrThrow = StatementUtils.getColumnIndexOrThrow(statement, "id")
                    val columnIndexOrThrow1 = StatementUtils.getColumnIndexOrThrow(statement, "style")
                    val columnIndexOrThrow2 = StatementUtils.getColumnIndexOrThrow(statement, "color_mode")
                    val columnIndexOrThrow3 = StatementUtils.getColumnIndexOrThrow(statement, "illustration")
                    val columnIndexOrThrow4 =
                        StatementUtils.getColumnIndexOrThrow(statement, "light_color_palette")
                    val columnIndexOrThrow5 =
                        StatementUtils.getColumnIndexOrThrow(statement, "dark_color_palette")
                    val columnIndexOrThrow6 = StatementUtils.getColumnIndexOrThrow(statement, "icons")
                    val columnIndexOrThrow7 = StatementUtils.getColumnIndexOrThrow(statement, "dynamic_colors")
                    if (statement.step()) {
                        val start2 = statement.getLong(columnIndexOrThrow).toInt()
                        val lambdaDispatch2 = statement.getText(columnIndexOrThrow1)
                        // Only the exact strings "classic" and "card" are accepted, so any other
                        // spelling or case throws IllegalArgumentException.
                        val start3 = if ((lambdaDispatch2) == "classic") {
                            ThemeStyle.classic
                        } else {
                            if ((lambdaDispatch2) == "card") {
                                ThemeStyle.card
                            } else {
                                throw IllegalArgumentException(
                                    "Can't convert value to enum, unknown value: $lambdaDispatch2"
                                )
                            }
                        }
                        val lambdaDispatch3 = statement.getText(columnIndexOrThrow2)
                        // Maps the color_mode text by exact match, and any other value goes to
                        // ErrorHelper.illegalArgument.
                        val start4 = when (lambdaDispatch3) {
                            "White" -> {
                                ColorMode.White
                            }
                            "Dark" -> {
                                ColorMode.Dark
                            }
                            "Auto" -> {
                                ColorMode.Auto
                            }
                            else -> {
                                ErrorHelper.illegalArgument("Can't convert value to enum, unknown value: $lambdaDispatch3")
                                null
                            }
                        }
                        val lambdaDispatch4 =
                            ThemeConverters.toIllustration(
                                statement.getText(
                                    columnIndexOrThrow3
                                )
                            )
                        val lambdaDispatch5 =
                            ThemeConverters.toColorPalette(
                                statement.getText(
                                    columnIndexOrThrow4
                                )
                            )
                        val lambdaDispatch6 =
                            ThemeConverters.toColorPalette(
                                statement.getText(
                                    columnIndexOrThrow5
                                )
                            )
                        val lambdaDispatch7 =
                            ThemeConverters.toIcons(
                                statement.getText(
                                    columnIndexOrThrow6
                                )
                            )
                        val start5: Boolean
                        // dynamic_colors is stored as an integer, and any nonzero value reads as
                        // true.
                        if ((statement.getLong(
                                columnIndexOrThrow7
                            ).toInt() != 0)) {
                            start5 = true
                        } else {
                            start5 = false
                        }
                        ThemeEntry(
                            start2,
                            start3,
                            start4,
                            lambdaDispatch4,
                            lambdaDispatch5,
                            lambdaDispatch6,
                            lambdaDispatch7,
                            start5,
                        )
                    } else {
                        // Only the first row is read, because of LIMIT 1, and an empty table
                        // throws here.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'widget.dd.com.overdrop.database.entity.ThemeEntity'.")
                    }
                } finally {
                    statement.close()
                }
            }
            14 -> {
                // Integer.toHexString gives lowercase hex with no zero padding, treating the value
                // as unsigned: 255 becomes "#ff" and -1 becomes "#ffffffff".
                ColorResolver.concat("#", Integer.toHexString(it as Int))
            }
            15 -> {
                val lambdaDispatch = it as DbStatement
                // Steps once and returns whether a row was there.
                lambdaDispatch.step()
            }
            16 -> {
                val node = it as MapViewModel
                // The duration is read before and after observeReads runs updateAction, and the
                // motion is adjusted only when the two differ.
                val previousDuration = node.duration
                val observer = node.observer
                if (observer != null) {
                    observer.observeReads(node, MapEvent.UPDATE, node.updateAction)
                }
                val newDuration = node.duration
                if (previousDuration != newDuration) {
                    val state = node.motionState
                    if (state != null) {
                        if (state.position > newDuration) {
                            // A position past the new duration restarts the motion.
                            node.restart()
                        } else {
                            state.duration = newDuration
                            if (state.pending == null) {
                                // With no pending value, the remaining time is the unfinished
                                // share of the duration: a progress of 0.25 with a duration of 400
                                // gives 300.
                                state.remaining = MathUtils.roundToLong(
                                    (1.0 - state.progress.valueAt(0)) * node.duration
                                )
                            }
                        }
                    } else if (newDuration != 0L) {
                        // Without a motion state, a nonzero duration starts a new motion.
                        node.start()
                    }
                }
                Unit
            }
            17 -> {
                val lambdaDispatch = it as DbStatement
                val set = IntSetBuilder()
                while (lambdaDispatch.step()) {
                    // toInt keeps only the low 32 bits of each first-column value.
                    set.add(lambdaDispatch.getLong(0).toInt())
                }
                IntSets.build(set)
            }
            18 -> {
                Dimension(it as Float)
            }
            19 -> {
                Dimension((it as Int).toFloat())
            }
            20 -> {
                (it as Dimension).value.toInt()
            }
            21 -> {
                Dimension((it as DimensionHolder).value)
            }
            22 -> {
                val offset1 = (it as Dimension).value
                DimensionHolder(offset1)
            }
            23 -> {
                val lambdaDispatch = it as PackedOffset
                // Splits the packed value into x and y with the PackedOffset helpers.
                Vector2(
                    PackedOffset.xOf(lambdaDispatch.packed),
                    PackedOffset.yOf(lambdaDispatch.packed),
                )
            }
            24 -> {
                val lambdaDispatch = it as Vector2
                val x = lambdaDispatch.x
                val y = lambdaDispatch.y
                // x in the high 32 bits, y in the low 32 bits.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                // The y mask is needed because toLong sign-extends. The raw bits of -1.0f are a
                // negative Int, and without the mask they would overwrite x in the high half.
                PackedOffset(packed)
            }
            25 -> {
                val packed = (it as PackedSize).packed
                // shr keeps the sign, but toInt keeps only the low 32 bits, so each half's float
                // bits come back intact.
                Vector2(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 0xffffffffL).toInt()),
                )
            }
            26 -> {
                val lambdaDispatch = it as Vector2
                val x = lambdaDispatch.x
                val y = lambdaDispatch.y
                // Uses the same layout as branch 24 (x high, y low), so branch 25 reverses it.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                PackedSize(packed)
            }
            27 -> {
                val packed = (it as PackedVector).packed
                Vector2(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 0xffffffffL).toInt()),
                )
            }
            28 -> {
                val lambdaDispatch = it as Vector2
                val x = lambdaDispatch.x
                val y = lambdaDispatch.y
                // Uses the same layout again, so branch 27 reverses it.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                PackedVector(packed)
            }
            else -> {
                // Each half is a signed Int rather than float bits, converted by value:
                // 0x00000003FFFFFFFF gives (3.0, -1.0).
                val packed = (it as PackedIntPair).packed
                Vector2(
                    (packed shr 32).toInt().toFloat(),
                    (packed and 0xffffffffL).toInt().toFloat(),
                )
            }
        }
    }
}
