// Stand-in for the ads SDK's ad request: it carries nothing, since no ad is loaded.
package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder {
		public Builder addNetworkExtras(AdMobExtras extras) {
			return this;
		}

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			// Unlike the SDK's request, this one holds no extras or test devices.
			return new AdRequest();
		}
	}
}
