// Stands in for the Facebook SDK 4.x ShareLinkContent: the link, title, description and picture of a share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
	private ShareLinkContent() {
	}

	public static class Builder {
		public Builder setContentTitle(String title) {
			return this;
		}

		public Builder setContentDescription(String description) {
			return this;
		}

		public Builder setContentUrl(Uri url) {
			return this;
		}

		public Builder setImageUrl(Uri url) {
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent();
		}
	}
}
