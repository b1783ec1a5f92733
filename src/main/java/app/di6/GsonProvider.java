/*
 * Dagger-style Provider that picks what to build from the id given at construction and the module
 * object passed with it. Id 0 yields the IO coroutine dispatcher, id 1 builds a configured Gson,
 * and any other id yields a new DrawerItemEmitter. Each branch casts the module to the type it
 * expects, so a module whose type does not match the id throws ClassCastException on get().
 * Nothing is cached here, so every call fetches or builds its result afresh.
 */
package app.di6;

import app.di2.EnumDeserializer;
import app.di2.EnumSerializer;
import app.di2.EnumSwitchMaps;
import app.di2.SignatureModeDeserializer;
import app.di2.ValueDeserializer;
import app.di2.ValueSerializer;
import app.di2.ZonedDateTimeSerializer;

import app.navdrawer.DrawerItemEmitter;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.json.AutomaticAdjustmentModeTypeAdapter;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.json.AutomaticAdjustmentPlacementTypeAdapter;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.json.AutomaticAdjustmentUnitTypeAdapter;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentUnit;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlinx.coroutines.Dispatchers;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import java.time.ZonedDateTime;

import java.math.BigDecimal;

import navigation.NavDrawerModule;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

public final class GsonProvider implements Provider {
  public final int id;
  public final Object module;

  public GsonProvider(int id, Object obj) {
    this.id = id;
    this.module = obj;
  }

  @Override
  public final Object get() {
    switch (this.id) {
      case 0:
        ApplicationModule applicationModule = (ApplicationModule) this.module;
        // getClass() only dereferences the module, so a null module throws NullPointerException
        // here even though the dispatcher does not depend on it.
        applicationModule.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Follows the contract for a provides method: if the dispatcher were null, this throws
        // NullPointerException instead of injecting null.
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
      case 1:
        EnumSwitchMaps enumSwitchMaps = (EnumSwitchMaps) this.module;
        enumSwitchMaps.getClass();
        // serializeNulls makes null fields appear as JSON null instead of being left out. Most
        // types get a read adapter and a write adapter registered one after the other. Some types
        // get more than one adapter, so reordering these calls can change which adapter handles a
        // type. Each adapter's integer argument is simply its constructor argument and is not
        // interpreted here.
        Gson gson = new GsonBuilder().serializeNulls().registerTypeAdapter(BigDecimal.class, new EnumDeserializer(0))
            .registerTypeAdapter(BigDecimal.class,
                new ValueSerializer(2))
            .registerTypeAdapter(Settings.SignatureMode.class, new SignatureModeDeserializer())
            .registerTypeAdapter(Settings.SoftwarePackage.class,
                new ValueDeserializer(3))
            .registerTypeAdapter(Settings.SignatureMode.class, new ValueSerializer(3))
            .registerTypeAdapter(Item.ItemStatus.class, new EnumDeserializer(3))
            .registerTypeAdapter(Item.ItemStatus.class, new EnumSerializer(3))
            .registerTypeAdapter(Item.TaxableAssignment.class, new ValueDeserializer(4))
            .registerTypeAdapter(
                Item.TaxableAssignment.class,
                new ValueSerializer(4))
            .registerTypeAdapter(FavoritesPage.ContentType.class, new EnumDeserializer(4))
            .registerTypeAdapter(FavoritesPage.ContentType.class, new EnumSerializer(0))
            .registerTypeAdapter(AutomaticAdjustmentMode.class, new ValueDeserializer(0))
            .registerTypeAdapter(
                AutomaticAdjustmentMode.class,
                new ValueSerializer(0))
            .registerTypeAdapter(AutomaticAdjustmentPlacement.class, new EnumDeserializer(1))
            .registerTypeAdapter(AutomaticAdjustmentPlacement.class, new EnumSerializer(1))
            .registerTypeAdapter(AppliedDiscount.class, new ValueDeserializer(1))
            .registerTypeAdapter(AppliedDiscount.class, new ValueSerializer(1))
            .registerTypeAdapter(AppliedTaxRate.class, new EnumDeserializer(2))
            .registerTypeAdapter(AppliedTaxRate.class, new EnumSerializer(2))
            .registerTypeAdapter(AutomaticAdjustmentUnit.class, new AutomaticAdjustmentModeTypeAdapter())
            .registerTypeAdapter(AutomaticAdjustmentUnit.class, new AutomaticAdjustmentUnitTypeAdapter())
            .registerTypeAdapter(AutomaticAdjustmentPlacement.class, new AutomaticAdjustmentPlacementTypeAdapter())
            .registerTypeAdapter(ZonedDateTime.class, new ValueDeserializer(2))
            .registerTypeAdapter(
                ZonedDateTime.class,
                new ZonedDateTimeSerializer()).create();
        // create() does not return null, but this check would throw NullPointerException with the
        // builder expression in its message if it ever did.
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          \u2026  )\n            .create()");
        return gson;
      default:
        // Every id other than 0 and 1 lands here, so an unexpected id is not rejected and still
        // produces a fresh DrawerItemEmitter.
        NavDrawerModule navDrawerModule = (NavDrawerModule) this.module;
        navDrawerModule.getClass();
        return new DrawerItemEmitter();
    }
  }
}
