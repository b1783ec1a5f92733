package com.valvonix.sdk.printing.core.internal

/**
 * INTERNAL.  This class is for internal use only.
 *
 * An empty line.
 */
internal object BlankLineItem : LineItem()
