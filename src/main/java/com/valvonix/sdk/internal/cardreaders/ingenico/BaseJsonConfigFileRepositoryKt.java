/*
 * Private constants for a JSON config file repository: provisioning and EMV config file names, two
 * JSON key names, and the buffer size used when copying files.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico;

public final class BaseJsonConfigFileRepositoryKt {
    private static final String DYNAMIC_CONF_CUST_STR_VER = "dynamic_conf_cust_str_ver";
    private static final String EMV_CONFIG_FILE_NAME = "EMVConfigs.json";
    private static final int FILE_COPY_BUFFER_SIZE = 1024;
    private static final String JSON_CONFIG_FILE_NAME = "provisioning.json";
    private static final String PROCESSOR_PROFILE_CONFIG_LIST = "processor_profile_config_list";
}
