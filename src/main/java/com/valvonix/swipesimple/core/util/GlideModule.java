/*
 * An empty AppGlideModule subclass, so Glide keeps its default configuration.
 */
package com.valvonix.swipesimple.core.util;

import com.bumptech.glide.module.AppGlideModule;

public final class GlideModule extends AppGlideModule {
}
