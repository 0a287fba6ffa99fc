/*
 * Builds a screen that stacks an ad banner above a Menu view in one vertical layout, so the banner
 * stays at index 0 and the swappable content sits at index 1.
 */
package axel.app.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class Test extends Activity {
	
	private LinearLayout linearlayout;
	private Runnable run = new Runnable() {@Override public void run() {}};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PublisherAdView publisheradview = new PublisherAdView(this);
		publisheradview.setAdSizes(AdSize.SMART_BANNER);
		publisheradview.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		publisheradview.loadAd(new PublisherAdRequest.Builder().build());
		Menu menu = new Menu(this);
		linearlayout = new LinearLayout(this);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		linearlayout.addView(publisheradview);
		linearlayout.addView(menu);
		setContentView(linearlayout);
	}
	
	public void setView(final View view) {
		// This needs onCreate to have run first and a child at index 1. Removing before inserting
		// keeps the banner at index 0 and the layout at two children.
		linearlayout.removeViewAt(1);
		linearlayout.addView(view,1);
	}
	
	
}
