/*
 * Marker annotation, retained at runtime, placed on the Retrofit provider that installs
 * ResponseCallAdapterFactory, which sets it apart from the plain v4 one.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SwipeSimpleApiV4ValvoNixResponse {

}
