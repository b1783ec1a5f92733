/*
 * Contract for building a Session and exposing the current one. create suspends, needs only the
 * application context and otherwise defaults to the shared feature-flag store, reader
 * auto-detection on, no logger handler and the LoggerHandler companion as log collector factory.
 */
package com.valvonix.sdk.core.internal.interfaces

import android.content.Context

import com.valvonix.sdk.common.interfaces.LoggerHandler
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore
import com.valvonix.sdk.core.Session
import com.valvonix.sdk.core.internal.base.BaseFeatureFlagStore

internal interface SessionFactory {
  val activeSession: Session?
  suspend fun create(
    application: Context,
    featureFlagStore: FeatureFlagStore = BaseFeatureFlagStore.INSTANCE,
    autoDetectReader: Boolean = true,
    loggerHandler: LoggerHandler? = null,
    logCollectorFactory: LogCollectorFactory = com.valvonix.sdk.core.utils.LoggerHandler.Companion,
  ): Session
}
