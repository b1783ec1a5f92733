package com.ingenico.temlibrary.config;

/**
 * Network settings handed to TemLibrary.init for its terminal management calls.
 */
public class Ntpt3Config {
}
