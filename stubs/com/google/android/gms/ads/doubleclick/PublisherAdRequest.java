// Stand-in for the ad SDK's PublisherAdRequest, which no reachable registry serves. A request
// carries nothing, as the stand-in banner loads nothing.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
	private PublisherAdRequest() {}

	public static final class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
