// Stands in for the Facebook SDK 4.x LoginBehavior (how a login would be attempted).
package com.facebook.login;

public enum LoginBehavior {
	SSO_ONLY, SSO_WITH_FALLBACK
}
