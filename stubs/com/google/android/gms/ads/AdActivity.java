/* Stand-in for Google Mobile Ads' AdActivity (the screen that hosts a full-screen ad); never started. */
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {}
