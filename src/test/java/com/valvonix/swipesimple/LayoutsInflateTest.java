package com.valvonix.swipesimple;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every layout of the app (its R.layout field for each file of src/main/res/layout; the libraries' layouts
 * need their components' own themes) inflates in an activity with the app's theme, on a phone and on a
 * tablet (sw600dp), through DataBindingUtil as the app's screens do: each layout the app's
 * DataBinderMapperImpl maps gets its binding, whose constructor casts the views it holds and throws on a
 * missing required one, and no view field of the binding stays null. All failures are listed at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesWithTheViewsItsBindingExpects() throws Exception {
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String qualifiers : new String[] {"", "+sw600dp"}) {
            if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            controller.get().setTheme(R.style.AppTheme);
            AppCompatActivity activity = controller.setup().get();
            LayoutInflater inflater = activity.getLayoutInflater().cloneInContext(activity);
            inflater.setFactory2(new FragmentContainers());
            int inflated = 0, bound = 0;
            for (String file : files) {
                String name = file.replace(".xml", "");
                try {
                    int id = R.layout.class.getField(name).getInt(null);
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
                    inflated++;
                    if (binding == null) continue;
                    bound++;
                    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field field : c.getDeclaredFields()) {
                            field.setAccessible(true);
                            if (View.class.isAssignableFrom(field.getType()) && field.get(binding) == null) {
                                failures.add(name + qualifiers + ": " + c.getSimpleName() + "." + field.getName() + " is null");
                            }
                        }
                    }
                } catch (Throwable e) {
                    Throwable cause = e;
                    while (cause.getCause() != null) cause = cause.getCause();
                    failures.add(name + qualifiers + ": " + e + (cause != e ? " <- " + cause : ""));
                }
            }
            System.out.println("layouts" + qualifiers + ": " + inflated + " inflated, " + bound + " bound");
        }
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * A FragmentContainerView with its id and tag; the fragment it names is not started (its own layout is
     * inflated in the loop like every other).
     */
    private static final class FragmentContainers implements LayoutInflater.Factory2 {
        private static final String ANDROID = "http://schemas.android.com/apk/res/android";

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if (!name.equals(FragmentContainerView.class.getName())) return null;
            FragmentContainerView view = new FragmentContainerView(context);
            view.setId(attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID));
            view.setTag(attrs.getAttributeValue(ANDROID, "tag"));
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
