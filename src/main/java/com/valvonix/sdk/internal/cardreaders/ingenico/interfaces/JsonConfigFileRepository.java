/*
 * Access to a locally stored JSON configuration file: its path, its deletion, its EMV DOL
 * parameters and a recommended config version.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.interfaces;

import com.valvonix.sdk.internal.cardreaders.ingenico.models.EmvConfigsDOLParameters;

public interface JsonConfigFileRepository {

    String getFilePath();

    void deleteConfigFileFromLocalStorage();

    EmvConfigsDOLParameters getEmvConfigsDOLParameters();

    String getRecommendedConfigVersion();
}
