/*
 * Declares the display calls of a reader: background colour or image, clearing, backlight, home
 * screen, menus and positioned text. Each call takes a DeviceResponseHandler and returns nothing.
 */
package com.valnetia.roamreaderunifiedapi;

import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.constants.DisplayTextCharset;

import java.util.List;

/**
 * Display of a reader that has one. Every call answers through its handler.
 */
public interface DisplayControl {

    void changeBackgroundColor(int red, int green, int blue, DeviceResponseHandler handler);

    void changeBackgroundImage(String image, DeviceResponseHandler handler);

    void clearDisplay(DeviceResponseHandler handler);

    void enableBackLight(boolean enable, DeviceResponseHandler handler);

    void returnToHomeScreen(DeviceResponseHandler handler);

    /**
     * Unlike enableBackLight above, both settings are boxed (Boolean on/off and Byte intensity),
     * so either can be null.
     */
    void setBacklightControl(Boolean backLightOn, Byte intensity, DeviceResponseHandler handler);

    void showMenuOptions(String menuTitle, List<String> menuOptions, DisplayTextCharset codeTable, DeviceResponseHandler handler);

    /**
     * writeText and writeTextUsingCodeTable take the same arguments, with line and column as boxed
     * Integers.
     */
    void writeText(Integer line, Integer column, DisplayTextCharset codeTable, String text, DeviceResponseHandler handler);

    void writeTextUsingCodeTable(Integer line, Integer column, DisplayTextCharset codeTable, String text, DeviceResponseHandler handler);
}
