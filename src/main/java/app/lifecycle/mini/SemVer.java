package app.lifecycle.mini;

/**
 * Parses MAJOR.MINOR.PATCH with an optional -prerelease and +build. Build metadata takes no part
 * in comparison.
 */
public final class SemVer implements Comparable<SemVer>
{
	// Constructors ===================================================================

	/**
	 * Constructs a SemVer object by parsing the given version string.
	 *  @param version The version string (e.g., "2.1.0-alpha.1+001").
	 *
	 */
	public SemVer(final String version)
	{
		// Strip build metadata
		String[] split = version.split("\\+");
		final String buildMeta = (split.length > 1) ? split[1] : null;

		// Split pre-release
		split = split[0].split("-", 2);
		this.preRelease = (split.length > 1) ? split[1].split("\\.") : new String[0];

		// Parse version core
		split = split[0].split("\\.");
		// Needs exactly three core parts. Non-numeric parts, as in "1.x.0", make parseInt throw
		// NumberFormatException.
		if(split.length != 3) throw new IllegalArgumentException("Invalid semantic version: " + version);
		this.major = Integer.parseInt(split[0]);
		this.minor = Integer.parseInt(split[1]);
		this.patch = Integer.parseInt(split[2]);
	}

	// Methods ========================================================================

	public final int compareSemver(final SemVer other)
	{
		// Compare major, minor, patch
		int cmp = Integer.compare(this.major, other.major);
		if(cmp != 0) return cmp;
		cmp = Integer.compare(this.minor, other.minor);
		if(cmp != 0) return cmp;
		cmp = Integer.compare(this.patch, other.patch);
		if(cmp != 0) return cmp;

		// Compare pre-release
		// Versions without a pre-release (stable) have higher precedence than pre-release
		if(this.preRelease.length == 0 && other.preRelease.length > 0) return 1;
		if(this.preRelease.length > 0 && other.preRelease.length == 0) return -1;

		// Compare pre-release identifiers
		for(int i = 0; i < this.preRelease.length && i < other.preRelease.length; ++i)
		{
			// Compare numerically when both identifiers are numbers, else as text ignoring case
			try
			{
				// Numbers compare by value, so "2" is before "10". If either identifier is not a
				// number, both compare as text.
				final int thisNum = Integer.parseInt(this.preRelease[i]);
				final int otherNum = Integer.parseInt(other.preRelease[i]);
				cmp = Integer.compare(thisNum, otherNum);
			}
			catch(final NumberFormatException e)
			{
				cmp = this.preRelease[i].compareToIgnoreCase(other.preRelease[i]);
			}

			if(cmp != 0) return cmp;
		}

		// Longer pre-release field takes higher precedence
		return this.preRelease.length - other.preRelease.length;
	}

	// Comparable =====================================================================

	@Override
	public final int compareTo(final SemVer other){return compareSemver(other);}

	// Fields =========================================================================

	public final int major;
	public final int minor;
	public final int patch;
	public final String[] preRelease;
}
