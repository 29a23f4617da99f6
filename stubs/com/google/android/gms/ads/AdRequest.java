package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK, which no registry here serves: a request for an ad, with nothing set.
 */
public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
