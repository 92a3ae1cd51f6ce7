// Stands in for the Facebook SDK 4.x Sharer: names the result a share reports.
package com.facebook.share;

public interface Sharer {
	class Result {
	}
}
