package app.newcharge;

/**
 * Module handed to the new charge manager, modifier and firmware update bindings. It holds nothing; the factories only null-check it.
 */
public final class NewChargeModule {
}
