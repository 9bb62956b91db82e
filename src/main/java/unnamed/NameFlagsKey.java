/*
 * Value key of a name and two flags; equal when names match by TextUtils.equals and both flags are
 * equal.
 */
package unnamed;

import android.text.TextUtils;

public final class NameFlagsKey
{

	public final String name;
	public final boolean isEnabled;
	public final boolean isOptional;

	public NameFlagsKey(String name, boolean isEnabled, boolean isOptional)
	{
		this.name = name;
		this.isEnabled = isEnabled;
		this.isOptional = isOptional;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;

		if (obj == null || obj.getClass() != NameFlagsKey.class) return false;

		final NameFlagsKey other = (NameFlagsKey) obj;

		if (!TextUtils.equals(name, other.name)) return false;

		if (this.isEnabled != other.isEnabled) return false;

		return this.isOptional == other.isOptional;
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		// The name must be non-null here; 1231 and 1237 are the values Boolean.hashCode gives for
		// true and false.
		result = 31 * result + name.hashCode();
		result = 31 * result + (isEnabled ? 1231 : 1237);
		result = 31 * result + (isOptional ? 1231 : 1237);
		return result;
	}
}
