// Stand-in for the ad SDK's PublisherAdView, which no reachable registry serves: a plain grey
// strip of a banner's size (full width, 50dp high) that loads and shows no ad.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
	public PublisherAdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdSizes(AdSize... adSizes) {}

	public void setAdUnitId(String adUnitId) {}

	public void loadAd(PublisherAdRequest request) {}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (50 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}
}
