package app.di2;

/**
 * The network module the converter, core and provider factories take their bindings from. It
 * holds no state.
 */
public final class EnumSwitchMaps {
}
