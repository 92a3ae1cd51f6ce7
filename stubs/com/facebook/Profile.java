// Stands in for the Facebook SDK 4.x Profile. No Facebook session is available here, so no profile is ever made.
package com.facebook;

public class Profile {
	private String id;
	private String firstName;

	public String getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}
}
