/*
 * An Application that adds no behavior, with the lint check for manifest registration suppressed.
 */
package com.valvonix.swipesimple.core.app;

import android.annotation.SuppressLint;
import android.app.Application;

@SuppressLint("Registered")
public final class RobolectricApplication extends Application {}
