/*
 * Shows the items of a serialized RSSFeed from the intent as rows of title and description, and
 * opens an item's link when its row is tapped. The feed is read once in onCreate into a field that
 * both the inner adapter and the click listener read, so a null feed simply yields an empty list.
 */
package com.welvodor.weathermyanmar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the apps of the feed that AdvertiseSplash hands on under "feed" (which may be null);
 * "status" = "offline" marks the bundled list. A tap opens the app's link.
 */
public class AdvertiseActivity extends Activity {

	RSSFeed feed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advertise_activity);
		feed = (RSSFeed) getIntent().getSerializableExtra("feed");
		// TextUtils.equals accepts null, so a missing "status" extra leaves the offline notice
		// hidden.
		if (TextUtils.equals(getIntent().getStringExtra("status"), "offline")) {
			findViewById(R.id.tv_offline).setVisibility(View.VISIBLE);
		}

		ListView list = (ListView) findViewById(R.id.list_apps);
		list.setAdapter(new FeedAdapter());
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only reachable when feed is non-null, because getCount gives no rows otherwise;
				// position is the item's index in feed order.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(feed.getItem(position).link)));
			}
		});
	}

	class FeedAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return feed == null ? 0 : feed.getItemCount();
		}

		@Override
		public RSSFeed.Item getItem(int position) {
			return feed.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is refilled rather than inflated again.
			View row = convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.advertise_list_item, parent, false);
			((TextView) row.findViewById(R.id.tv_adv_title)).setText(getItem(position).title);
			((TextView) row.findViewById(R.id.tv_adv_desc)).setText(getItem(position).description);
			return row;
		}
	}
}
