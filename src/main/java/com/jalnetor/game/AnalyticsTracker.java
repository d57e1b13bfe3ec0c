/*
 * Obtains the FirebaseAnalytics instance for a context and calls a(true) on it once, at
 * construction.
 */
package com.jalnetor.game;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker
{
	 private FirebaseAnalytics analytics = null;
	  
	  public AnalyticsTracker(Context context)
	  {
	    analytics = FirebaseAnalytics.getInstance(context);
	    analytics.a(true);
	  }
}
