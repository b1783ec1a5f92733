/*
 * Builds the app's dependency component once in onCreate, after super.onCreate, and keeps it in
 * the public component field.
 */
package com.valvonix.swipesimple.core.app;

import android.app.Application;

import app.di3.SwipeSimpleDaggerComponent;

public abstract class BaseApplication<Component> extends Application {
    public Component component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = (Component) createComponent();
    }

    public abstract SwipeSimpleDaggerComponent createComponent();
}
