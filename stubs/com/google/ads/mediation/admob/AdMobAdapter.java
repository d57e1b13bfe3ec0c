// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob.AdMobAdapter): only its
// class is named, as the receiver of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
