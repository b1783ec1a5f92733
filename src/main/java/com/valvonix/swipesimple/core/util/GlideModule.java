package com.valvonix.swipesimple.core.util;

import app.glide.AppGlideModule;

/**
 * Application-level Glide module that adds no configuration of its own.
 */
public final class GlideModule extends AppGlideModule {
}
