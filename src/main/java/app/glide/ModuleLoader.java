/*
 * Creates a module object by reflection from a class name. The class is loaded with Class.forName,
 * built through its no-argument constructor, and checked against GlideModuleType before it is
 * returned. Each failure becomes an unchecked exception: IllegalArgumentException when the class
 * is missing, and RuntimeException when construction fails or the object has the wrong type.
 */
package app.glide;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {

    public static GlideModuleType instantiate(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        // throwInstantiationError always throws; the trailing throws only satisfy the compiler.
        try {
            // Needs a no-argument constructor; an exception thrown inside that constructor arrives
            // here as InvocationTargetException.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            throw null;
        }
        if (!(module instanceof GlideModuleType)) {
            throw new RuntimeException(androidx.activity.result.f_2.d("Expected instanceof GlideModule, but found: ", module));
        }
        return (GlideModuleType) module;
    }

    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
