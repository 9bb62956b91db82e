/*
 * Holds a caller identity made of a version code, a package name, an optional subtag and tag, an
 * item list and an optional parent, and writes it to a Parcel, with CREATOR exposed for reading it
 * back. Construction rejects a parent that has its own parent, so nesting stops at one level. It
 * then fills a missing tag or item list from the parent and freezes the items into an immutable
 * list that may not hold nulls. equals and toString work on these resolved values, and
 * writeToParcel writes each field under its own numbered id.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import java.util.Arrays

public class CallerIdentity(
    @JvmField public val versionCode: Int,
    @JvmField public val packageName: String,
    @JvmField public val subtag: String?,
    tag: String?,
    items: ArrayList<*>?,
    @JvmField public val parent: CallerIdentity?
) : ParcelableBase(0) {

    init {
        // A parent may not itself have a parent.
        if (parent != null && parent.parent != null) {
            Errors.illegalArgument("Failed requirement.")
            throw NullPointerException()
        }
    }

    @JvmField
    public val tag: String? = tag ?: parent?.tag

    @JvmField
    public val items: FrozenList<Any?> = run {
        // Items resolve in this order: the argument, then the parent's items, then the shared
        // empty list.
        var src: Collection<*>? = items
        if (items == null) {
            src = parent?.items
            if (src == null) {
                src = ArrayFrozenList.EMPTY
            }
        }
        val collectionArray = src!!.toTypedArray()
        val length = collectionArray.size
        // Every element is checked, and the first null fails with its index: a null at index 12
        // gives "at index 12", built with a capacity of 2 digits plus the 9-character prefix.
        for (i in 0 until length) {
            if (collectionArray[i] == null) {
                val digits = i.toString().length
                NullChecks.fail(StringHelper.appendInt(StringBuilder(digits + 9), "at index ", i))
                throw NullPointerException()
            }
        }

        when {
            // An empty result reuses the shared EMPTY instance rather than wrapping a zero-length
            // array.
            length == 0 -> ArrayFrozenList.EMPTY
            else -> ArrayFrozenList(collectionArray, length)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is CallerIdentity &&
                versionCode == other.versionCode &&
                packageName == other.packageName &&
                subtag == other.subtag &&
                tag == other.tag &&
                parent == other.parent &&
                items == other.items
    }

    override fun hashCode(): Int {
        // items is left out of the hash, so identities equal under equals still hash alike, and
        // identities that differ only in items share a hash.
        return Arrays.hashCode(arrayOf(versionCode, packageName, subtag, tag, parent))
    }

    override fun toString(): String {
        val pkg = packageName

        // The capacity is an estimate: the package, the subtag and 18 characters for the version
        // code, the separators and the hex hash.
        val builder = StringBuilder(pkg.length + 18 + (subtag?.length ?: 0))
        builder.append(versionCode)
        builder.append("/").append(pkg)

        if (subtag != null) {
            builder.append("[")
            // When subtag starts with the package name, only the rest is shown: version 3, package
            // "p" and subtag "p.x" print as "3/p[.x]".
            builder.append(if (subtag.startsWith(pkg)) subtag.substring(pkg.length) else subtag)
            builder.append("]")
        }

        if (tag != null) {
            builder.append("/")
            // The tag itself is never printed, only the hex of its hashCode.
            builder.append(Integer.toHexString(tag.hashCode()))
        }

        return builder.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = ContentLayout.beginObject(dest, 20293)
        // Field 1 gets its header written here with size 4, and the raw int follows at once; the
        // other fields use helpers that write their own headers.
        ContentLayout.writeHeader(dest, 1, 4)
        dest.writeInt(versionCode)
        ContentLayout.writeString(dest, 3, packageName)
        ContentLayout.writeString(dest, 4, subtag)
        ContentLayout.writeString(dest, 6, tag)
        ContentLayout.writeParcelable(dest, 7, parent, flags)
        ContentLayout.writeList(dest, 8, items)
        // finishObject needs the position returned by beginObject to close the object.
        ContentLayout.finishObject(dest, header)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CallerIdentity> = ClientIdentityCreator(13)

        init {
            Process.myUid()
            Process.myPid()
        }
    }
}
