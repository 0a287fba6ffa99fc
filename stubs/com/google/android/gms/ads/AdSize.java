// Stand-in for the ad SDK's AdSize, which no reachable registry serves. Holds the one size the
// game asks for.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {}
}
