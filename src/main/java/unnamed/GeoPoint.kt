package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class GeoPoint(

    @JvmField val kind: Int,
    val latitude: Double,
    val longitude: Double,
    var name: String?,
    var address: String?

) : Parcelable {

    /**
     * Whether this point has the default kind (0).
     */
    val isDefaultKind: Boolean

    /**
     * Whether this point is exactly at the origin (0,0).
     */
    val isAtOrigin: Boolean

    init {
        // Both flags are computed once at construction; latitude and longitude are immutable, so
        // they cannot go stale.
        isDefaultKind = kind == 0
        isAtOrigin = latitude == 0.0 && longitude == 0.0
    }

    /**
     * Returns a label for this point. If this point has a name or an address, it is used;
     * otherwise, this method returns the coordinates of the point.
     */
    fun formatLabel(): String {
        // Falls back to "lat;lon", e.g. "52.5;13.4", only when both texts are missing; a lone
        // missing field yields the other text alone.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(address)) {
            return "$latitude;$longitude"
        } else if (TextUtils.isEmpty(name)) {
            return if (address == null) "" else address!!
        } else if (TextUtils.isEmpty(address)) {
            return if (name == null) "" else name!!
        }
        return "$name - $address"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoPoint) return false
        val f = other
        if (kind != f.kind) return false
        // compareTo rather than == makes NaN equal to itself and 0.0 differ from -0.0, matching
        // doubleToLongBits in hashCode.
        if (latitude.compareTo(f.latitude) != 0) return false
        if (longitude.compareTo(f.longitude) != 0) return false
        if (name != f.name) return false
        if (address != f.address) return false
        return true
    }

    override fun hashCode(): Int {
        var i = kind
        var j: Long
        j = java.lang.Double.doubleToLongBits(latitude)
        i = 31 * i + (j xor (j ushr 32)).toInt()
        j = java.lang.Double.doubleToLongBits(this.longitude)
        i = 31 * i + (j xor (j ushr 32)).toInt()
        i = 31 * i + (if (name != null) name.hashCode() else 0)
        i = 31 * i + if (address != null) address.hashCode() else 0
        return i
    }

    override fun toString(): String {
        return latitude.toString() + ";" + longitude
    }

    /**
     * Field order here defines the parcel layout; the creator must read kind, latitude, longitude,
     * name, address in this same order.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(this.kind)
        parcel.writeDouble(this.latitude)
        parcel.writeDouble(this.longitude)
        parcel.writeString(this.name)
        parcel.writeString(this.address)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GeoPoint> = object : Parcelable.Creator<GeoPoint> {
            // Reads in writeToParcel's order, as the merged creator's kind 22 does.
            override fun createFromParcel(parcel: Parcel) = GeoPoint(parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<GeoPoint>(size)
        }
    }
}
