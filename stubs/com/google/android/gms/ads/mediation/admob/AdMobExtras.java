// Stand-in for the ads SDK's ad customization extras.
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {
	/**
	 * Discards the bundle, which the SDK's class keeps.
	 */
	public AdMobExtras(Bundle extras) {
	}
}
