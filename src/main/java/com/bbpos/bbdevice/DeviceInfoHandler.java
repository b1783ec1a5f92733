package com.bbpos.bbdevice;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

class DeviceInfoHandler extends BaseCommand {
    public void parseDeviceInfo(List<Tlv> list, boolean flag, ApduCommand sendCommand) {
        String valueD3 = TlvUtil.findTlv(list, "D3").value;
        String valueD4 = TlvUtil.findTlv(list, "D4").value;
        String valueDF25 = TlvUtil.findTlv(list, "DF25").value;
        String valueDF3A = TlvUtil.findTlv(list, "DF3A").value;
        String valueCD = TlvUtil.findTlv(list, "CD").value;
        String valueDF12 = TlvUtil.findTlv(list, "DF12").value;
        String valueDF857A = TlvUtil.findTlv(list, "DF857A").value;
        String valueD5 = TlvUtil.findTlv(list, "D5").value;
        String valueD6 = TlvUtil.findTlv(list, "D6").value;
        String valueD7 = TlvUtil.findTlv(list, "D7").value;
        String valueD8 = TlvUtil.findTlv(list, "D8").value;
        String valueD9 = TlvUtil.findTlv(list, "D9").value;
        String valueDF8239 = TlvUtil.findTlv(list, "DF8239").value;
        String valueDA = TlvUtil.findTlv(list, "DA").value;
        String valueDB = TlvUtil.findTlv(list, "DB").value;
        String valueDF05 = TlvUtil.findTlv(list, "DF05").value;
        String valueDF8671 = TlvUtil.findTlv(list, "DF8671").value;
        String valueDF8672 = TlvUtil.findTlv(list, "DF8672").value;
        String valueDF8673 = TlvUtil.findTlv(list, "DF8673").value;
        String valueDF8674 = TlvUtil.findTlv(list, "DF8674").value;
        String valueDF06 = TlvUtil.findTlv(list, "DF06").value;
        String valueDF8906 = TlvUtil.findTlv(list, "DF8906").value;
        String valueDF8907 = TlvUtil.findTlv(list, "DF8907").value;
        String valueDF8908 = TlvUtil.findTlv(list, "DF8908").value;
        String valueDF8909 = TlvUtil.findTlv(list, "DF8909").value;
        String valueDF07 = TlvUtil.findTlv(list, "DF07").value;
        String valueDF890A = TlvUtil.findTlv(list, "DF890A").value;
        String valueDF890B = TlvUtil.findTlv(list, "DF890B").value;
        String valueDF890C = TlvUtil.findTlv(list, "DF890C").value;
        String valueDF890D = TlvUtil.findTlv(list, "DF890D").value;
        String valueDF08 = TlvUtil.findTlv(list, "DF08").value;
        String valueDF890E = TlvUtil.findTlv(list, "DF890E").value;
        String valueDF890F = TlvUtil.findTlv(list, "DF890F").value;
        String valueDF8910 = TlvUtil.findTlv(list, "DF8910").value;
        String valueDF8911 = TlvUtil.findTlv(list, "DF8911").value;
        String valueDF31 = TlvUtil.findTlv(list, "DF31").value;
        String valueDF0F = TlvUtil.findTlv(list, "DF0F").value;
        String valueDF10 = TlvUtil.findTlv(list, "DF10").value;
        String valueDF11 = TlvUtil.findTlv(list, "DF11").value;
        String valueDF3F = TlvUtil.findTlv(list, "DF3F").value;
        String valueDF40 = TlvUtil.findTlv(list, "DF40").value;
        String valueDF5E = TlvUtil.findTlv(list, "DF5E").value;
        String valueDF5D = TlvUtil.findTlv(list, "DF5D").value;
        String valueDF826E = TlvUtil.findTlv(list, "DF826E").value;
        String valueDF8328 = TlvUtil.findTlv(list, "DF8328").value;
        String valueDF8237 = TlvUtil.findTlv(list, "DF8237").value;
        String valueDF8349 = TlvUtil.findTlv(list, "DF8349").value;
        String valueDF834A = TlvUtil.findTlv(list, "DF834A").value;
        String valueDF8912 = TlvUtil.findTlv(list, "DF8912").value;
        String valueDF834F = TlvUtil.findTlv(list, "DF834F").value;
        String valueDF8363 = TlvUtil.findTlv(list, "DF8363").value;
        String valueDF5F = TlvUtil.findTlv(list, "DF5F").value;
        String valueDF8657 = TlvUtil.findTlv(list, "DF8657").value;
        String valueDF866C = TlvUtil.findTlv(list, "DF866C").value;
        String valueDF8645 = TlvUtil.findTlv(list, "DF8645").value;
        String valueDF8602 = TlvUtil.findTlv(list, "DF8602").value;
        String valueDF8625 = TlvUtil.findTlv(list, "DF8625").value;
        String valueDF8626 = TlvUtil.findTlv(list, "DF8626").value;
        String valueDF8665 = TlvUtil.findTlv(list, "DF8665").value;
        String valueDF8629 = TlvUtil.findTlv(list, "DF8629").value;
        String valueDF8664 = TlvUtil.findTlv(list, "DF8664").value;
        String valueDF866B = TlvUtil.findTlv(list, "DF866B").value;
        String valueDF8704 = TlvUtil.findTlv(list, "DF8704").value;
        String valueDF8675 = TlvUtil.findTlv(list, "DF8675").value;
        String valueDF871A = TlvUtil.findTlv(list, "DF871A").value;
        String valueDF871B = TlvUtil.findTlv(list, "DF871B").value;
        String valueDF871C = TlvUtil.findTlv(list, "DF871C").value;
        String valueDF871D = TlvUtil.findTlv(list, "DF871D").value;
        String valueDF8718 = TlvUtil.findTlv(list, "DF8718").value;
        String valueDF8719 = TlvUtil.findTlv(list, "DF8719").value;
        String valueDF854B = TlvUtil.findTlv(list, "DF854B").value;
        String valueDF854C = TlvUtil.findTlv(list, "DF854C").value;
        String valueDF8726 = TlvUtil.findTlv(list, "DF8726").value;
        String valueDF8748 = TlvUtil.findTlv(list, "DF8748").value;
        String valueDF8749 = TlvUtil.findTlv(list, "DF8749").value;
        String valueDF872F = TlvUtil.findTlv(list, "DF872F").value;
        String valueDF8730 = TlvUtil.findTlv(list, "DF8730").value;
        String valueDF8778 = TlvUtil.findTlv(list, "DF8778").value;
        String valueDF877B = TlvUtil.findTlv(list, "DF877B").value;
        String valueDF877C = TlvUtil.findTlv(list, "DF877C").value;
        String valueDF8768 = TlvUtil.findTlv(list, "DF8768").value;
        String valueDF861B = TlvUtil.findTlv(list, "DF861B").value;
        boolean hasD3 = valueD3 != null;
        boolean hasD4 = valueD4 != null;
        boolean hasDF25 = valueDF25 != null;
        boolean hasDF12 = valueDF12 != null;
        boolean hasD6 = valueD6 != null;
        boolean hasD7 = valueD7 != null;
        boolean hasD8 = valueD8 != null;
        boolean hasD9 = valueD9 != null;
        boolean hasDF8239 = valueDF8239 != null;
        boolean hasDA = valueDA != null;
        boolean hasDB = valueDB != null;
        boolean hasDF05 = valueDF05 != null;
        boolean hasDF8671 = valueDF8671 != null;
        boolean hasDF8672 = valueDF8672 != null;
        boolean hasDF8673 = valueDF8673 != null;
        boolean hasDF8674 = valueDF8674 != null;
        boolean hasDF06 = valueDF06 != null;
        boolean hasDF8906 = valueDF8906 != null;
        boolean hasDF8907 = valueDF8907 != null;
        boolean hasDF8908 = valueDF8908 != null;
        boolean hasDF8909 = valueDF8909 != null;
        boolean hasDF07 = valueDF07 != null;
        boolean hasDF890A = valueDF890A != null;
        boolean hasDF890B = valueDF890B != null;
        boolean hasDF890C = valueDF890C != null;
        boolean hasDF890D = valueDF890D != null;
        boolean hasDF08 = valueDF08 != null;
        boolean hasDF890E = valueDF890E != null;
        boolean hasDF890F = valueDF890F != null;
        boolean hasDF8910 = valueDF8910 != null;
        boolean hasDF8911 = valueDF8911 != null;
        boolean hasDF31 = valueDF31 != null;
        boolean hasDF0F = valueDF0F != null;
        boolean hasDF10 = valueDF10 != null;
        boolean hasDF3F = valueDF3F != null;
        boolean hasDF40 = valueDF40 != null;
        boolean hasDF5E = valueDF5E != null;
        boolean hasDF5D = valueDF5D != null;
        boolean hasDF826E = valueDF826E != null;
        boolean hasDF8328 = valueDF8328 != null;
        boolean hasDF8237 = valueDF8237 != null;
        boolean hasDF8349 = valueDF8349 != null;
        boolean hasDF834A = valueDF834A != null;
        boolean hasDF8912 = valueDF8912 != null;
        boolean hasDF834F = valueDF834F != null;
        boolean hasDF8363 = valueDF8363 != null;
        boolean hasDF5F = valueDF5F != null;
        boolean hasDF8602 = valueDF8602 != null;
        boolean hasDF8625 = valueDF8625 != null;
        boolean hasDF8626 = valueDF8626 != null;
        boolean hasDF8665 = valueDF8665 != null;
        boolean hasDF8629 = valueDF8629 != null;
        boolean hasDF8657 = valueDF8657 != null;
        boolean hasDF866C = valueDF866C != null;
        boolean hasDF8645 = valueDF8645 != null;
        boolean hasDF8664 = valueDF8664 != null;
        boolean hasDF866B = valueDF866B != null;
        boolean hasDF8704 = valueDF8704 != null;
        boolean hasDF8675 = valueDF8675 != null;
        boolean hasDF871A = valueDF871A != null;
        boolean hasDF871B = valueDF871B != null;
        boolean hasDF871C = valueDF871C != null;
        boolean hasDF871D = valueDF871D != null;
        boolean hasDF8718 = valueDF8718 != null;
        boolean hasDF8719 = valueDF8719 != null;
        boolean hasDF854B = valueDF854B != null;
        boolean hasDF854C = valueDF854C != null;
        boolean hasDF8726 = valueDF8726 != null;
        boolean hasDF8748 = valueDF8748 != null;
        boolean hasDF8749 = valueDF8749 != null;
        boolean hasDF872F = valueDF872F != null;
        boolean hasDF8730 = valueDF8730 != null;
        boolean hasDF8778 = valueDF8778 != null;
        boolean hasDF877B = valueDF877B != null;
        boolean hasDF877C = valueDF877C != null;
        boolean hasDF8768 = valueDF8768 != null;
        boolean hasDF861B = valueDF861B != null;
        String productId = EmvTlvUtil.nullToEmpty(valueD3);
        String formatId = valueD4 == null ? "" : new String(EmvTlvUtil.hexToBytes(valueD4));
        String vendorId = EmvTlvUtil.nullToEmpty(valueDF25);
        String track1Supported = valueDF40 == null ? "" : valueDF40.startsWith("01") ? "true" : "false";
        String track2Supported = valueDF40 == null ? "" : valueDF40.startsWith("01", 2) ? "true" : "false";
        String track3Supported = valueDF40 == null ? "" : valueDF40.startsWith("01", 4) ? "true" : "false";
        String nfcSupported = valueDF3F == null ? "" : valueDF3F.startsWith("01") ? "true" : "false";
        String bootloaderVersion = valueD6 == null ? "" : new String(EmvTlvUtil.hexToBytes(valueD6));
        String firmwareVersion = valueD7 == null ? "" : new String(EmvTlvUtil.hexToBytes(valueD7));
        String usbConnected = valueDB == null ? "" : valueDB.startsWith("01") ? "true" : "false";
        String charging = valueDA == null ? "" : valueDA.startsWith("01") ? "true" : "false";
        String batteryLevel = (valueDF8239 == null ? "" : new String(EmvTlvUtil.hexToBytes(valueDF8239))).replaceAll("\\u0000", "");
        if (batteryLevel.equals("")) {
            // convert the raw battery reading to volts
            batteryLevel = valueD9 == null ? "" : "" + Math.round(Integer.parseInt(valueD9, 16) / 47.0 * 69.0 / 5.0 * 3.0 / 4.096) / 1000.0;
        }
        String hardwareVersion = valueDF12 == null ? "" : new String(EmvTlvUtil.hexToBytes(valueDF12));
        String hardwareRevision = EmvTlvUtil.nullToEmpty(valueDF857A);
        String pinKsn = EmvTlvUtil.nullToEmpty(valueDF05);
        String trackKsn = EmvTlvUtil.nullToEmpty(valueDF07);
        String emvKsn = EmvTlvUtil.nullToEmpty(valueDF06);
        String csn = EmvTlvUtil.nullToEmpty(valueDF31);
        String uid = EmvTlvUtil.nullToEmpty(valueD8);
        String terminalSettingVersion = valueDF5E == null ? "" : new String(EmvTlvUtil.hexToBytes(valueDF5E));
        String deviceSettingVersion = valueDF5D == null ? "" : new String(EmvTlvUtil.hexToBytes(valueDF5D));
        String coprocessorVersion = valueDF10 == null ? "" : new String(EmvTlvUtil.hexToBytes(valueDF10));
        String coprocessorBootloaderVersion = valueDF0F == null ? "" : new String(EmvTlvUtil.hexToBytes(valueDF0F));
        String serialNumber = (valueDF826E == null ? "" : new String(EmvTlvUtil.hexToString(valueDF826E))).replaceAll("\\u0000", "");
        String modelName = valueDF8328 == null ? "" : EmvTlvUtil.hexToString(valueDF8328);
        String batteryPercentage = valueDF8237 == null ? "" : EmvTlvUtil.hexToString(valueDF8237);
        String macKsn = EmvTlvUtil.nullToEmpty(valueDF08);
        String nfcKsn = EmvTlvUtil.nullToEmpty(valueDF8349);
        String messageKsn = EmvTlvUtil.nullToEmpty(valueDF834A);
        String bId = valueDF834F == null ? "" : EmvTlvUtil.hexToString(valueDF834F);
        String publicKeyVersion = valueDF8363 == null ? "" : EmvTlvUtil.hexToString(valueDF8363);
        String caKeyVersion = valueDF5F == null ? "" : EmvTlvUtil.hexToString(valueDF5F);
        String firmwareId = valueDF8625 == null ? "" : new String(EmvTlvUtil.hexToBytes(valueDF8625));
        String bootloaderId = valueDF8626 == null ? "" : new String(EmvTlvUtil.hexToBytes(valueDF8626));
        String hardwareId = valueDF8665 == null ? "" : new String(EmvTlvUtil.hexToBytes(valueDF8665));
        String mcuInfo = EmvTlvUtil.nullToEmpty(valueDF8629);
        String coinCellBatteryVoltage = valueDF8657 == null ? "" : EmvTlvUtil.hexToString(valueDF8657);
        String tamperStatus = EmvTlvUtil.nullToEmpty(valueDF8645);
        if (valueDF8664 == null) {
            valueDF8664 = "";
        }
        String spocFeature = EmvTlvUtil.nullToEmpty(valueDF866B);
        String tamperCount = EmvTlvUtil.nullToEmpty(valueDF8704);
        if (valueDF8675 == null) {
            valueDF8675 = "";
        }
        String healthCheckStatus = valueDF854B == null ? "" : valueDF854B;
        String internalTamperState = valueDF854C == null ? "" : valueDF854C;
        if (valueDF8726 == null) {
            valueDF8726 = "";
        }
        String emvKeyModulusHash = valueDF8748 == null ? "" : valueDF8748;
        String trackKeyModulusHash = valueDF8749 == null ? "" : valueDF8749;
        String defaultLanguage = valueDF872F == null ? "" : EmvTlvUtil.hexToString(valueDF872F);
        String languageCodes = valueDF8730 == null ? "" : EmvTlvUtil.hexToString(valueDF8730);
        String supportedLanguages;
        if (EmvTlvUtil.isHex(languageCodes)) {
            // split the two-letter language codes with commas
            supportedLanguages = "";
            for (int i = 0; i < languageCodes.length(); i += 2) {
                if (i < languageCodes.length() - 2) {
                    supportedLanguages = supportedLanguages + languageCodes.substring(i, i + 2) + ",";
                } else {
                    supportedLanguages = supportedLanguages + languageCodes.substring(i);
                }
            }
        } else {
            supportedLanguages = languageCodes;
        }
        if (valueDF8778 == null) {
            valueDF8778 = "";
        }
        String mmkPublicKeyHash = EmvTlvUtil.nullToEmpty(valueDF877B);
        String tmk0CmacKcv = EmvTlvUtil.nullToEmpty(valueDF877C);
        String rebootRequired = valueDF8768 == null ? "" : valueDF8768.substring(0, 2).equals("01") ? "true" : "false";
        String mmkHash = EmvTlvUtil.nullToEmpty(valueDF861B);
        if (hasDF8675 && valueDF8675.equalsIgnoreCase("AB")) {
            String settingData = "DF30" + EmvTlvUtil.encodeTlvLength(2) + "0ED7" + EmvTlvUtil.bytesToHex(sendCommand.getData());
            ApduCommand settingCommand = new ApduCommand(CommandCode.SEND_DEVICE_SETTING, (byte) 0, (byte) 0, EmvTlvUtil.hexToBytes(settingData));
            this.listener.sendCommand(EmvTlvUtil.bytesToHex(settingCommand.getBytes()), false);
            return;
        }
        if (batteryPercentage.equalsIgnoreCase("")) {
            if (!batteryLevel.equals("")) {
                // map the voltage to the index of the highest threshold it exceeds
                double parseDouble = Double.parseDouble(batteryLevel);
                int level = 0;
                for (int i = 0; i < CommandState.batteryThresholds.length && parseDouble > CommandState.batteryThresholds[i]; i++) {
                    level = i;
                }
                batteryPercentage = "" + level;
            } else {
                batteryPercentage = "";
            }
        }
        Hashtable<String, String> hashtable = new Hashtable<>();
        if (hasD3) {
            hashtable.put("productID", productId);
            hashtable.put("productId", productId);
        }
        if (hasD4) {
            hashtable.put("formatID", formatId);
        }
        if (hasDF25) {
            hashtable.put("vendorID", vendorId);
        }
        if (hasDF40) {
            hashtable.put("isSupportedTrack1", track1Supported);
            hashtable.put("isSupportedTrack2", track2Supported);
            hashtable.put("isSupportedTrack3", track3Supported);
        }
        if (hasDF3F) {
            hashtable.put("isSupportedNfc", nfcSupported);
        }
        if (hasD9 || hasDF8239 || hasDF8237) {
            hashtable.put("batteryPercentage", batteryPercentage);
        }
        if (hasD6) {
            hashtable.put("bootloaderVersion", bootloaderVersion);
        }
        if (hasD7) {
            hashtable.put("firmwareVersion", firmwareVersion);
        }
        if (hasDB) {
            hashtable.put("isUsbConnected", usbConnected);
        }
        if (hasDA) {
            hashtable.put("isCharging", charging);
        }
        if (hasD9 || hasDF8239) {
            hashtable.put("batteryLevel", batteryLevel);
        }
        if (hasDF12) {
            if (EmvTlvUtil.isNotEmpty(hardwareRevision)) {
                hashtable.put("hardwareVersion", hardwareVersion + " (" + hardwareRevision + ")");
            } else {
                hashtable.put("hardwareVersion", hardwareVersion);
            }
        }
        if (hasDF05) {
            hashtable.put("pinKsn", pinKsn);
        }
        if (hasDF8671) {
            hashtable.put("pinKsn1", valueDF8671);
        }
        if (hasDF8672) {
            hashtable.put("pinKsn2", valueDF8672);
        }
        if (hasDF8673) {
            hashtable.put("pinKsn3", valueDF8673);
        }
        if (hasDF8674) {
            hashtable.put("pinKsn4", valueDF8674);
        }
        if (hasDF07) {
            hashtable.put("trackKsn", trackKsn);
        }
        if (hasDF890A) {
            hashtable.put("trackKsn1", valueDF890A);
        }
        if (hasDF890B) {
            hashtable.put("trackKsn2", valueDF890B);
        }
        if (hasDF890C) {
            hashtable.put("trackKsn3", valueDF890C);
        }
        if (hasDF890D) {
            hashtable.put("trackKsn4", valueDF890D);
        }
        if (hasDF06) {
            hashtable.put("emvKsn", emvKsn);
        }
        if (hasDF8906) {
            hashtable.put("emvKsn1", valueDF8906);
        }
        if (hasDF8907) {
            hashtable.put("emvKsn2", valueDF8907);
        }
        if (hasDF8908) {
            hashtable.put("emvKsn3", valueDF8908);
        }
        if (hasDF8909) {
            hashtable.put("emvKsn4", valueDF8909);
        }
        if (hasDF31) {
            hashtable.put("csn", csn);
        }
        if (hasD8) {
            hashtable.put("uid", uid);
        }
        if (hasDF5E) {
            hashtable.put("terminalSettingVersion", terminalSettingVersion);
        }
        if (hasDF5D) {
            hashtable.put("deviceSettingVersion", deviceSettingVersion);
        }
        if (hasDF10) {
            hashtable.put("coprocessorVersion", coprocessorVersion);
        }
        if (hasDF0F) {
            hashtable.put("coprocessorBootloaderVersion", coprocessorBootloaderVersion);
        }
        if (hasDF826E) {
            hashtable.put("serialNumber", serialNumber);
        }
        if (hasDF8328) {
            hashtable.put("modelName", modelName);
        }
        if (hasDF08) {
            hashtable.put("macKsn", macKsn);
        }
        if (hasDF890E) {
            hashtable.put("macKsn1", valueDF890E);
        }
        if (hasDF890F) {
            hashtable.put("macKsn2", valueDF890F);
        }
        if (hasDF8910) {
            hashtable.put("macKsn3", valueDF8910);
        }
        if (hasDF8911) {
            hashtable.put("macKsn4", valueDF8911);
        }
        if (hasDF8349) {
            hashtable.put("nfcKsn", nfcKsn);
        }
        if (hasDF834A) {
            hashtable.put("messageKsn", messageKsn);
        }
        if (hasDF8912) {
            hashtable.put("cmacKsn", valueDF8912);
        }
        if (hasDF834F) {
            hashtable.put("bID", bId);
        }
        if (hasDF8363) {
            hashtable.put("publicKeyVersion", publicKeyVersion);
        }
        if (hasDF5F) {
            hashtable.put("caKeyVersion", caKeyVersion);
        }
        if (hasDF8602) {
            hashtable.put("df8602", valueDF8602);
        }
        if (hasDF8625 && !firmwareId.equals("")) {
            hashtable.put("firmwareID", firmwareId);
        }
        if (hasDF8626 && !bootloaderId.equals("")) {
            hashtable.put("bootloaderID", bootloaderId);
        }
        if (hasDF8665 && !hardwareId.equals("")) {
            hashtable.put("hardwareID", hardwareId);
        }
        if (hasDF8629) {
            hashtable.put("mcuInfo", mcuInfo);
        }
        if (hasDF8664) {
            hashtable.put("supportCubeSecurityMode", valueDF8664);
        }
        if (hasDF866B) {
            hashtable.put("supportSPoCFeature", spocFeature);
            try {
                hashtable.put("isSupportedSoftwarePinPad", "" + (Integer.parseInt(spocFeature, 16) == 1));
            } catch (Exception ignored) {
            }
        }
        if (hasDF8657) {
            hashtable.put("coinCellBatteryVoltage", coinCellBatteryVoltage);
        }
        if (hasDF866C) {
            try {
                hashtable.put("rssi", "" + EmvTlvUtil.hexToBytes(valueDF866C)[0]);
            } catch (Exception ignored) {
            }
        }
        if (hasDF8704 && hasDF8645) {
            try {
                if (Integer.parseInt(tamperCount, 16) > 0) {
                    String deviceTamperStatus = "80000000";
                    if (Integer.parseInt(tamperStatus, 16) != 0) {
                        deviceTamperStatus = tamperStatus;
                    }
                    hashtable.put("deviceTamperStatus", deviceTamperStatus);
                }
            } catch (Exception ignored) {
            }
        }
        if (hasDF871A) {
            hashtable.put("iccReadSucc", "" + Integer.parseInt(valueDF871A, 16));
        }
        if (hasDF871B) {
            hashtable.put("iccReadFail", "" + Integer.parseInt(valueDF871B, 16));
        }
        if (hasDF871C) {
            hashtable.put("ctlReadSucc", "" + Integer.parseInt(valueDF871C, 16));
        }
        if (hasDF871D) {
            hashtable.put("ctlReadFail", "" + Integer.parseInt(valueDF871D, 16));
        }
        if (hasDF8718) {
            hashtable.put("msrReadSucc", "" + Integer.parseInt(valueDF8718, 16));
        }
        if (hasDF8719) {
            hashtable.put("msrReadFail", "" + Integer.parseInt(valueDF8719, 16));
        }
        if (this.listener.getConnectionType() == CardReaderListener.ConnectionType.SERIAL) {
            if (this.listener.session.getState().getMajorVersion() == 1 && this.listener.session.getState().getMinorVersion() == 1) {
                hashtable.put("isSupportedPowerSaving", "true");
            } else {
                hashtable.put("isSupportedPowerSaving", "false");
            }
        }
        if (hasDF854B) {
            hashtable.put("healthCheckStatus", healthCheckStatus);
        }
        if (hasDF854C) {
            hashtable.put("internalTamperState", internalTamperState);
        }
        if (hasDF8726) {
            byte[] keyProfiles = EmvTlvUtil.hexToBytes(valueDF8726);
            if (keyProfiles.length > 0) {
                // each entry is a key type byte followed by a two-byte profile id
                for (int i = 0; i < keyProfiles.length; i += 3) {
                    try {
                        int profileId = (keyProfiles[i + 1] & 0xff) << 8 | keyProfiles[i + 2] & 0xff;
                        byte keyType = keyProfiles[i];
                        if (keyType == 0) {
                            hashtable.put("pinKeyProfileID", "" + profileId);
                        } else if (keyType == 1) {
                            hashtable.put("emvKeyProfileID", "" + profileId);
                        } else if (keyType == 2) {
                            hashtable.put("trackKeyProfileID", "" + profileId);
                        } else if (keyType == 3) {
                            hashtable.put("macKeyProfileID", "" + profileId);
                        } else if (keyType == 14) {
                            hashtable.put("spocKeyProfileID", "" + profileId);
                        } else if (keyType == 8) {
                            if (hashtable.containsKey("pinKsn1")) {
                                hashtable.put("pinKeyProfileID1", "" + profileId);
                            }
                        } else if (keyType == 9) {
                            if (hashtable.containsKey("pinKsn2")) {
                                hashtable.put("pinKeyProfileID2", "" + profileId);
                            }
                        } else if (keyType == 10) {
                            if (hashtable.containsKey("pinKsn3")) {
                                hashtable.put("pinKeyProfileID3", "" + profileId);
                            }
                        } else if (keyType == 11) {
                            if (hashtable.containsKey("pinKsn4")) {
                                hashtable.put("pinKeyProfileID4", "" + profileId);
                            }
                        } else if (keyType == 17) {
                            if (hashtable.containsKey("emvKsn1")) {
                                hashtable.put("emvKeyProfileID1", "" + profileId);
                            }
                        } else if (keyType == 18) {
                            if (hashtable.containsKey("emvKsn2")) {
                                hashtable.put("emvKeyProfileID2", "" + profileId);
                            }
                        } else if (keyType == 19) {
                            if (hashtable.containsKey("emvKsn3")) {
                                hashtable.put("emvKeyProfileID3", "" + profileId);
                            }
                        } else if (keyType == 20) {
                            if (hashtable.containsKey("emvKsn4")) {
                                hashtable.put("emvKeyProfileID4", "" + profileId);
                            }
                        } else if (keyType == 21) {
                            if (hashtable.containsKey("trackKsn1")) {
                                hashtable.put("trackKeyProfileID1", "" + profileId);
                            }
                        } else if (keyType == 22) {
                            if (hashtable.containsKey("trackKsn2")) {
                                hashtable.put("trackKeyProfileID2", "" + profileId);
                            }
                        } else if (keyType == 23) {
                            if (hashtable.containsKey("trackKsn3")) {
                                hashtable.put("trackKeyProfileID3", "" + profileId);
                            }
                        } else if (keyType == 24) {
                            if (hashtable.containsKey("trackKsn4")) {
                                hashtable.put("trackKeyProfileID4", "" + profileId);
                            }
                        } else if (keyType == 25) {
                            if (hashtable.containsKey("macKsn1")) {
                                hashtable.put("macKeyProfileID1", "" + profileId);
                            }
                        } else if (keyType == 26) {
                            if (hashtable.containsKey("macKsn2")) {
                                hashtable.put("macKeyProfileID2", "" + profileId);
                            }
                        } else if (keyType == 27) {
                            if (hashtable.containsKey("macKsn3")) {
                                hashtable.put("macKeyProfileID3", "" + profileId);
                            }
                        } else if (keyType == 28) {
                            if (hashtable.containsKey("macKsn4")) {
                                hashtable.put("macKeyProfileID4", "" + profileId);
                            }
                        } else if (keyType == 29) {
                            if (hashtable.containsKey("cmacKsn")) {
                                hashtable.put("cmacKeyProfileID", "" + profileId);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        if (hasDF8748) {
            hashtable.put("emvKeyModulusHash", emvKeyModulusHash);
        }
        if (hasDF8749) {
            hashtable.put("trackKeyModulusHash", trackKeyModulusHash);
        }
        if (hasDF872F) {
            hashtable.put("defaultLanguage", defaultLanguage);
        }
        if (hasDF8730) {
            hashtable.put("supportedLanguages", supportedLanguages);
        }
        if (hasDF8778) {
            hashtable.put("fskPublicKeyHash", valueDF8778);
        }
        if (hasDF877B) {
            hashtable.put("mmk1PublicKeyHashValue", mmkPublicKeyHash);
        }
        if (hasDF877C) {
            hashtable.put("tmk0CmacKcv", tmk0CmacKcv);
        }
        if (hasDF8768) {
            hashtable.put("isRebootRequired", rebootRequired);
        }
        if (hasDF861B) {
            hashtable.put("mmkHash", mmkHash);
        }
        if (this.listener.session.getConfig().getRequestType() == AidConfig.RequestType.GET_DEVICE_INFO_WITH_KEYS) {
            // add the raw values of the extra tags the caller asked for
            ArrayList<String> keyNames = this.listener.session.getConfig().getKeyNames();
            if (keyNames != null) {
                for (int i = 0; i < keyNames.size(); i++) {
                    String keyName = keyNames.get(i);
                    if (!HexUtil.isBlank(keyName) && EmvTlvUtil.isValidTlvTag(keyName)) {
                        String keyValue = TlvUtil.findTlv(list, keyName.toUpperCase(Locale.ROOT)).value;
                        if (keyValue != null) {
                            hashtable.put(keyName, keyValue);
                        }
                    }
                }
            }
        }
        if (EmvTlvUtil.isNotEmpty(valueDF8675)) {
            if (valueDF8675.equalsIgnoreCase("9A")) {
                this.listener.finish(true);
                return;
            }
            if (!valueDF8675.equalsIgnoreCase("9B")) {
                if (valueDF8675.equalsIgnoreCase("98") || valueDF8675.equalsIgnoreCase("99") || valueDF8675.equalsIgnoreCase("9C")) {
                    this.listener.onDeviceInfo(hashtable);
                }
                return;
            }
        } else {
            if (CommandState.waitingForResponse) {
                this.listener.finish(true);
                return;
            }
            if (!CommandState.newProtocol) {
                if (CommandState.deprecatedCommand) {
                    CommandState.deprecatedCommand = false;
                    HexUtil.flush();
                    HexUtil.flush();
                    HexUtil.flush();
                    this.listener.onError(CardReaderListener.ErrorCode2.CMD_NOT_AVAILABLE, "Command deprecated (error code - 9022)");
                    return;
                }
                this.listener.onDeviceInfo(hashtable);
                return;
            }
        }
        try {
            hashtable.put("isNewProtocol", "true");
            this.listener.onNewProtocolInfo(hashtable);
        } catch (Throwable ignored) {
            this.listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
        }
    }

    public DeviceInfoHandler(CardReaderListener cardReaderListener, CommandState commandState, CommandConfig commandConfig) {
        super(cardReaderListener, commandState, commandConfig);
    }
}
