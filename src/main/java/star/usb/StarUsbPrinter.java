/*
 * Finds a USB printer attached to an Android device, opens a bulk connection to its first
 * interface, and exchanges raw bytes with it to poll status and to wait until printing is idle or
 * complete. connect() opens the link only when usbDevice is null, and writeBytes, readBytes and
 * readStatus each call it first, so any of them can open the link; disconnect() clears usbDevice
 * so the next call searches again. The address string picks a device either by position or by
 * serial number or bus key, with sysfs files read before Android N. USB permission is requested
 * through a broadcast receiver whose flags ensurePermission polls. waitForIdle and
 * waitForCompletion run timed polling loops and branch on the protocol string that connect()
 * derives from the model name.
 */
package star.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import app.util.Outlines;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeoutException;

public final class StarUsbPrinter extends BasePrinter {
	/**
	 * Product IDs for the vendor-protocol search; connect() reads exactly six entries, so this
	 * array must keep at least six.
	 */
	public static final int[] usbVenProductIds = new int[]{2, 4, 6, 10, 12, 14};
	/**
	 * Product IDs for the non-vendor search; connect() loops over its length, so while it is empty
	 * that search never picks a device.
	 */
	public static final int[] starLineProductIds = new int[]{};
	/**
	 * Static, so all instances share the context passed to the most recent constructor; permission
	 * requests and the receiver use it.
	 */
	public static Context appContext;
	/**
	 * Reset by ensurePermission before each request and set by the receiver on every broadcast it
	 * gets, which ends the second wait loop there.
	 */
	public boolean permissionReceived;
	/**
	 * 3 for addresses starting "USB:" (both product lists searched), 2 for "USBVEN:" (vendor list
	 * only), 1 from the last branch (non-vendor list only).
	 */
	public int connectionType;
	/**
	 * Read by waitForCompletion and changed by setWaitTimeoutMillis; waitForIdle uses
	 * timeoutMillis instead.
	 */
	public int waitTimeoutMillis;
	/**
	 * Volatile because the receiver writes it on the thread that delivers broadcasts while
	 * ensurePermission reads it from the calling thread.
	 */
	public volatile boolean permissionGranted;
	/**
	 * Replaced by connect() on every search, based on the model name.
	 */
	public String protocol = "StarLine";
	public UsbDevice usbDevice;
	public UsbManager usbManager;
	public final String address;
	public final String model;
	public final int timeoutMillis;
	/**
	 * True when the device matched usbVenProductIds; readBytes then sends a control request before
	 * each bulk read, and claimInterface is not forced.
	 */
	public boolean vendorProtocol;
	/**
	 * Null until connect() opens the device and again after disconnect(); the endpoint fields
	 * below are not cleared by disconnect().
	 */
	public UsbDeviceConnection connection;
	public UsbEndpoint outEndpoint;
	public UsbEndpoint inEndpoint;
	public UsbInterface usbInterface;
	/**
	 * Records whether the user granted access and unregisters itself once the permission action
	 * arrives.
	 */
	public final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if ("com.StarMicronics.StarIO.USB_PERMISSION".equals(intent.getAction())) {
				UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
				// A grant without a device extra leaves permissionGranted as it was, so the later
				// wait falls back to hasPermission polling.
				if (intent.getBooleanExtra("permission", false)) {
					if (device != null) {
						StarUsbPrinter.this.permissionGranted = true;
					}
				} else {
					StarUsbPrinter.this.permissionGranted = false;
				}

				appContext.unregisterReceiver(StarUsbPrinter.this.permissionReceiver);
			}

			// Set for any action so the waiting loop in ensurePermission stops even when the
			// broadcast is not the permission reply.
			StarUsbPrinter.this.permissionReceived = true;
		}
	};

	/**
	 * Returns the last byte whose bits under mask 147 equal 18, ignoring 8-byte block-counter
	 * replies that begin 27, 29, 3; returns 0 when no byte matches. Example: for
	 * {27,29,3,0,0,0,0,0,18} the first eight bytes are zeroed and the backward scan stops at 18
	 * (18 & 147 = 18), so 18 is returned.
	 */
	public static byte lastStatusByte(byte[] data) {
		// Works on a copy because the zeroing below would otherwise change the caller's buffer.
		byte[] tempByte = data.clone();

		int i;
		int j;
		for(i = 0; i < tempByte.length; ++i) {
			if (tempByte[i] == 27 && tempByte[i + 1] == 29 && tempByte[i + 2] == 3) {
				for(j = i; j < i + 8; ++j) {
					tempByte[j] = 0;
				}

				i += 8;
			}
		}

		i = tempByte.length;

		// Scans from the end so the most recent status byte wins when several are present.
		do {
			--i;
			if (i < 0) {
				return 0;
			}
		} while((tempByte[i] & 147) != 18);

		return tempByte[i];
	}

	/**
	 * Gathers the serial numbers of devices with vendor ID 1305, from UsbManager on Android N and
	 * later or from the sysfs scan before that, then compares every pair. Example: serials {"A1",
	 * "", "A1"} give true; {"A1", "", ""} give false because an empty first element of a pair is
	 * never compared.
	 */
	public static boolean hasDuplicateSerial(Context context) {
		ArrayList<String> serials = new ArrayList<>();

		UsbDevice device;
		String serial;
		HashMap<String, String> map;
		UsbManager usbManager;
		Iterator iterator;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			usbManager = (UsbManager)context.getSystemService("usb");

			iterator = usbManager.getDeviceList().values().iterator();

			while(iterator.hasNext()) {
				device = (UsbDevice)iterator.next();
				serial = device.getSerialNumber();
				// Devices reporting no serial are left out, so they can never count as duplicates.
				if (serial != null && device.getVendorId() == 1305) {
					serials.add(serial);
				}
			}

		} else {
			iterator = scanUsbDevices().values().iterator();

			while(iterator.hasNext()) {
				map = (HashMap<String, String>)iterator.next();
				// readFileText returns an empty string for a missing serial file, and such entries
				// are skipped by the isEmpty test below.
				serials.add(map.get("serial"));
			}
		}

		boolean duplicated = false;

		for(int i = 0; i < serials.size(); ++i) {
			if (!serials.get(i).isEmpty()) {
				for(int j = i + 1; j < serials.size(); ++j) {
					if (serials.get(i).equals(serials.get(j))) {
						duplicated = true;
					}
				}
			}
		}

		return duplicated;
	}

	/**
	 * Parses the three characters after the last slash of the device name. Example:
	 * "/dev/bus/usb/001/005" gives "005" and so 5; a name with fewer than three characters there
	 * throws.
	 */
	public static int getDeviceAddress(UsbDevice device) {
		int addressStartIndex = device.getDeviceName().lastIndexOf("/") + 1;
		return Integer.parseInt(device.getDeviceName().substring(addressStartIndex, addressStartIndex + 3));
	}

	/**
	 * Builds one PrinterInfo per vendor-1305 device with at least one interface, failing first if
	 * serials are duplicated or no USB device is attached. Addresses are "USB:SN:" plus the serial
	 * when one exists, otherwise "USB:" plus a bus/device key; connect() accepts both forms.
	 */
	public static ArrayList<PrinterInfo> listPrinters(Context context) throws PrinterException {
		if (hasDuplicateSerial(context)) {
			throw new PrinterException("USB serial number is duplicated.");
		} else {
			ArrayList<PrinterInfo> printerInfos = new ArrayList<>();
			UsbManager usbManager = (UsbManager)context.getSystemService("usb");

			HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
			if (deviceList.isEmpty()) {
				throw new PrinterException("Cannot find printer");
			} else {
				Iterator<UsbDevice> iterator = deviceList.values().iterator();

				UsbDevice device;
				PrinterInfo tempInfo;
				String deviceKey;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					while(iterator.hasNext()) {
						device = iterator.next();
						if (device.getInterfaceCount() != 0 && device.getVendorId() == 1305) {
							if (device.getSerialNumber() != null) {
								tempInfo = new PrinterInfo("USB:SN:" + device.getSerialNumber(), "", device.getProductName(), device.getSerialNumber() + "");
								printerInfos.add(tempInfo);
							} else {
								// Without a serial the device is addressed by its bus and device
								// numbers; names outside /dev/bus/usb/ give no key and are
								// skipped.
								deviceKey = deviceNameToKey(device.getDeviceName());
								if (deviceKey != null) {
									tempInfo = new PrinterInfo("USB:".concat(deviceKey), "", device.getProductName(), device.getSerialNumber() + "");
									printerInfos.add(tempInfo);
								}
							}
						}
					}
				} else {
					// Before N the serial and product name come from sysfs, joined to each
					// UsbDevice by the device number parsed from its name.
					HashMap<String, HashMap<String, String>> ticketMap = scanUsbDevices();

					while(iterator.hasNext()) {
						device = iterator.next();
						if (device.getInterfaceCount() != 0 && device.getVendorId() == 1305) {
							int deviceAddress = getDeviceAddress(device);

							for (String key : ticketMap.keySet()) {
								HashMap<String, String> tempMap = ticketMap.get(key);
								if (deviceAddress == Integer.parseInt(tempMap.get(""))) {
									String tempSerial = tempMap.get("serial");
									if (!tempSerial.isEmpty()) {
										tempInfo = new PrinterInfo("USB:SN:" + tempSerial, "", tempMap.get("product"), "" + tempSerial);
									} else {
										tempInfo = new PrinterInfo("USB:" + tempMap.get(""), "", tempMap.get("product"), "" + tempSerial);
									}

									// A device matching several sysfs entries adds one PrinterInfo
									// per match.
									printerInfos.add(tempInfo);
								}
							}
						}
					}
				}

				return printerInfos;
			}
		}
	}

	/**
	 * Lists /sys/bus/usb/devices and, for each entry whose idVendor text contains "0519", stores
	 * its attribute file contents in a map keyed by the directory name. Attributes whose files are
	 * missing are stored as empty strings, because readFileText returns "" for them.
	 */
	public static HashMap<String, HashMap<String, String>> scanUsbDevices() {
		HashMap<String, HashMap<String, String>> deviceMap = new HashMap<>();
		HashMap<String, String> deviceInfo;
		deviceMap.clear();
		File usbDeviceFile = new File("/sys/bus/usb/devices/");
		File[] usbDeviceFileArr = usbDeviceFile.listFiles();

		for (File tempDevice : usbDeviceFileArr) {
			deviceInfo = new HashMap<>();
			if (!".".equals(tempDevice.getName()) && !"..".equals(tempDevice.getName())) {
				String BaseUri = tempDevice.getAbsolutePath() + File.separator;

				String deviceNum = readFileText(BaseUri + "busnum");
				String printName = readFileText(BaseUri + "");
				String productId = readFileText(BaseUri + "idProduct");
				String productNumber = readFileText(BaseUri + "product");
				String serialNumber = readFileText(BaseUri + "serial");
				String vedCode = readFileText(BaseUri + "idVendor");

				if (vedCode.contains("0519")) {
					String deviveNameIndex = tempDevice.getName();

					deviceInfo.put("busnum", deviceNum);
					deviceInfo.put("", printName);
					deviceInfo.put("serial", serialNumber);
					deviceInfo.put("idProduct", productId);
					deviceInfo.put("idVendor", vedCode);
					deviceInfo.put("product", productNumber);
					deviceInfo.put("parentPath", BaseUri);
					deviceInfo.put("", deviveNameIndex);
					deviceMap.put(deviveNameIndex, deviceInfo);
				}
			}
		}

		return deviceMap;
	}

	/**
	 * Returns the trimmed text of a file, or an empty string when the path is missing, is a
	 * directory, or cannot be read, so callers never get null. Example: an idProduct file holding
	 * "0003\n" yields "0003".
	 */
	public static String readFileText(String path) {
		File fp = new File(path);
		if (!fp.exists()) {
			return "";
		} else if (!fp.isDirectory()) {
			StringBuffer allText = new StringBuffer(1000);

			try {
				BufferedReader is = new BufferedReader(new FileReader(path));

				char[] tempchars;
				int read;
				// Reads in 1024-character chunks and appends only the count actually read, so a
				// short final chunk adds no stale characters.
				for(tempchars = new char[1024]; (read = is.read(tempchars)) != -1; tempchars = new char[1024]) {
					allText.append(String.valueOf(tempchars, 0, read));
				}

				is.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return "";
			} catch (IOException e) {
				e.printStackTrace();
				return "";
			}

			String res = allText.toString();
			return (res != null ? res : "").trim();
		} else {
			return "";
		}
	}

	/**
	 * Connects during construction, so creating an instance fails with PrinterException when no
	 * matching printer is found or permission is refused.
	 */
	public StarUsbPrinter(String address, String model, int timeoutMillis, Context context) throws PrinterException {
		this.address = address;
		this.model = model;
		this.timeoutMillis = timeoutMillis;
		this.waitTimeoutMillis = timeoutMillis;
		// Must be set before connect(), which reads the static context for the device list and
		// permission requests.
		appContext = context;
		this.usbDevice = null;
		this.connect();
	}

	/**
	 * Turns "/dev/bus/usb/001/005" into the bus and device numbers with leading zeros removed, 1
	 * and 5, passed to Outlines.concat around a hyphen; returns null for names outside
	 * /dev/bus/usb/. The 13 removed characters are exactly that prefix.
	 */
	public static String deviceNameToKey(String deviceName) {
		if (!deviceName.startsWith("/dev/bus/usb/")) {
			return null;
		} else {
			String deviceName2 = deviceName.substring(13);
			String[] parts = deviceName2.split("/");

			String busNumber = parts[0];
			String devNumber = parts[1];
			busNumber = busNumber.replaceFirst("^0+", "");
			devNumber = devNumber.replaceFirst("^0+", "");
			return busNumber != null && devNumber != null ? Outlines.concat(busNumber, "-", devNumber) : null;
		}
	}

	/**
	 * Releases the claimed interface and closes the connection if one is open; clearing usbDevice
	 * makes the next I/O call run the full device search again.
	 */
	@Override
	public final void disconnect() {
		if (this.connection != null) {
			this.connection.releaseInterface(this.usbInterface);
			this.connection.close();
		}

		this.usbDevice = null;
		this.usbInterface = null;
		this.connection = null;
	}

	@Override
	public final PrinterStatus waitForIdle() throws PrinterException {
		try {
			long countTime = 0L;
			PrinterStatus printerStatus = this.readStatus();
			if (printerStatus.offline) {
				throw new PrinterException("Printer is offline");
			} else if ("StarLine".equals(this.protocol) && !printerStatus.checkedBlockAvailable) {
				throw new PrinterException("Checked block is not available for this printer");
			} else {
				byte[] command;
				if ("StarLine".equals(this.protocol)) {
					command = new byte[]{};
				} else {
					command = new byte[]{};
				}

				this.writeBytes(command.length, command);
				if ("StarLine".equals(this.protocol)) {
					command = new byte[]{};
				} else if ("ESCPOS".equals(this.protocol)) {
					command = new byte[]{};
				} else {
					command = null;
				}

				this.writeBytes(command.length, command);
				int timoutcount = this.timeoutMillis > 10000 ? this.timeoutMillis : 10000;
				long startTime = System.currentTimeMillis();
				byte[] response;
				int available;
				if ("StarLine".equals(this.protocol)) {
					command = new byte[]{};
					this.writeBytes(1, command);

					// Offline during the wait aborts with an exception; the timeout test runs only
					// after the 500 ms sleep, so the last poll may overrun slightly.
					while(true) {
						printerStatus = this.readStatus();
						if (printerStatus.offline) {
							throw new PrinterException("Printer is offline");
						}

						if (printerStatus.checkedBlockState == 1) {
							break;
						}

						try {
							Thread.sleep(500L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						countTime = System.currentTimeMillis();
						if (countTime - startTime > (long)timoutcount) {
							throw new TimeoutException("There was no response of the printer within the timeout period.");
						}
					}
				} else {
					command = new byte[]{};
					this.writeBytes(6, command);
					boolean blockFinished = false;

					// Each round sends a request and spins every 10 ms until readResponse returns
					// bytes, since it returns 0 both for no data and when every packet was
					// filtered out.
					while(true) {
						response = new byte[64];
						command = new byte[]{};
						this.writeBytes(3, command);
						available = 0;

						while(available == 0) {
							available = this.readResponse(response, 64);
							countTime = System.currentTimeMillis();
							if (countTime - startTime > (long)timoutcount) {
								throw new TimeoutException("There was no response of the printer within the timeout period.");
							}

							try {
								Thread.sleep(10L);
							} catch (InterruptedException ignored) {
							}
						}

						// readBlockCounter returns -1 when no 27, 29, 3 header is present, so only
						// a found header with counter 0 counts as idle. With 9 or more bytes a
						// nonzero trailing status byte ends the wait at once; with exactly 8 the
						// status reply is read separately.
						if (available >= 8 && this.readBlockCounter(response) == 0) {
							if (available >= 9) {
								if (lastStatusByte(response) != 0) {
									break;
								}
							} else {
								// The fresh reply read here sets available, so the 1 to 7 byte
								// check below examines it in the same round.
								available = 0;

								while(available == 0) {
									response = new byte[64];
									available = this.readResponse(response, 64);
									countTime = System.currentTimeMillis();
									if (countTime - startTime > (long)timoutcount) {
										throw new TimeoutException("There was no response of the printer within the timeout period.");
									}

									try {
										Thread.sleep(10L);
									} catch (InterruptedException ignored) {
									}
								}
							}

							blockFinished = true;
						}

						if (available >= 1 && available < 8) {
							byte status = lastStatusByte(response);
							// A status byte with bit 8 set means offline here and aborts the wait
							// instead of returning.
							if (status != 0 && (status & 8) == 8) {
								throw new PrinterException("Printer is offline");
							}

							if (blockFinished) {
								break;
							}
						}

						countTime = System.currentTimeMillis();
						if (countTime - startTime > (long)timoutcount) {
							throw new TimeoutException("There was no response of the printer within the timeout period.");
						}

						try {
							Thread.sleep(200L);
						} catch (InterruptedException ignored) {
						}
					}

					// After the ESC/POS loop a fresh status is read so the returned value reflects
					// the final state.
					printerStatus = this.readStatus();
				}

				// This closing command is written after either branch, before returning the
				// status.
				command = new byte[]{};
				this.writeBytes(6, command);
				return printerStatus;
			}
		} catch (TimeoutException e) {
			throw new PrinterException(e.getMessage());
		}
	}

	@Override
	public final PrinterStatus waitForCompletion() throws PrinterException {
		try {
			long countTime = 0L;
			if ("StarLine".equals(this.protocol)) {
				byte[] command = new byte[]{};
				this.writeBytes(4, command);
			}

			byte[] command;
			if ("StarLine".equals(this.protocol)) {
				command = new byte[]{23};
			} else if ("ESCPOS".equals(this.protocol)) {
				command = new byte[]{};
			} else {
				command = null;
			}

			this.writeBytes(command.length, command);
			command = new byte[]{};
			this.writeBytes(6, command);
			int timoutcount = this.waitTimeoutMillis > 10000 ? this.waitTimeoutMillis : 10000;
			long startTime = System.currentTimeMillis();
			int available;
			if ("StarLine".equals(this.protocol)) {
				PrinterStatus printerStatus = this.readStatus();

				// The do-while polls at least once and tests the deadline only after each 500 ms
				// sleep.
				do {
					printerStatus = this.readStatus();
					if (printerStatus.offline) {
						return printerStatus;
					}

					if (printerStatus.checkedBlockState == 2) {
						return printerStatus;
					}

					try {
						Thread.sleep(500L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					countTime = System.currentTimeMillis();
				} while(countTime - startTime <= (long)timoutcount);

				throw new TimeoutException("There was no response of the printer within the timeout period.");
			} else {
				byte[] response;
				boolean blockFinished = false;

				while(true) {
					response = new byte[64];
					command = new byte[]{};
					this.writeBytes(3, command);
					available = 0;

					while(available == 0) {
						available = this.readResponse(response, 64);
						countTime = System.currentTimeMillis();
						if (countTime - startTime > (long)timoutcount) {
							throw new TimeoutException("There was no response of the printer within the timeout period.");
						}

						try {
							Thread.sleep(10L);
						} catch (InterruptedException ignored) {
						}
					}

					// The opposite test of waitForIdle: a positive counter marks the block done.
					// Bytes above 127 are sign-extended by readBlockCounter and fail this test.
					if (available >= 8 && this.readBlockCounter(response) > 0) {
						if (available >= 9) {
							if (lastStatusByte(response) != 0) {
								break;
							}
						} else {
							available = 0;

							while(available == 0) {
								response = new byte[64];
								available = this.readResponse(response, 64);

								try {
									Thread.sleep(10L);
								} catch (InterruptedException ignored) {
								}

								countTime = System.currentTimeMillis();
								if (countTime - startTime > (long)timoutcount) {
									throw new TimeoutException("There was no response of the printer within the timeout period.");
								}
							}
						}

						blockFinished = true;
					}

					if (available >= 1 && available < 8) {
						byte status = lastStatusByte(response);
						// Parsed as (offline status bit) OR blockFinished, so either condition
						// ends the loop once a short reply has arrived.
						if (status != 0 && (status & 8) == 8 || blockFinished) {
							break;
						}
					}

					countTime = System.currentTimeMillis();
					if (countTime - startTime > (long)timoutcount) {
						throw new TimeoutException("There was no response of the printer within the timeout period.");
					}

					try {
						Thread.sleep(200L);
					} catch (InterruptedException ignored) {
					}
				}

				return this.readStatus();
			}
		} catch (TimeoutException e) {
			throw new PrinterException(e.getMessage());
		} catch (PrinterException e) {
			throw new PrinterException("can not write to printer");
		}
	}

	@Override
	public final void setWaitTimeoutMillis(int waitTimeout) {
		this.waitTimeoutMillis = waitTimeout;
	}

	@Override
	public final void writeBytes(int length, byte[] data) throws PrinterException {
		this.connect();
		byte[] realData = new byte[length];

		for(int i = 0; i < length; ++i) {
			realData[i] = data[i + 0];
		}

		int start = 0;

		while(start < length) {
			int transfered = this.connection.bulkTransfer(this.outEndpoint, realData, realData.length, this.timeoutMillis);
			if (transfered == 0) {
				break;
			}

			if (transfered < 0) {
				throw new PrinterException("unable to claim write");
			}

			start += transfered;
			realData = new byte[data.length - 0 - start];

			for(int i = 0; i < realData.length; ++i) {
				realData[i] = data[i + 0 + start];
			}
		}

	}

	/**
	 * Finds the first 27, 29, 3 header and returns the byte six positions after it, the seventh of
	 * the reply, as a signed value; returns -1 when no header is found. Example:
	 * {27,29,3,0,0,0,5,...} gives 5. The bound length - 6 keeps index i + 6 inside the array.
	 */
	public final int readBlockCounter(byte[] data) {
		for(int i = 0; i < data.length - 6; ++i) {
			if (data[i] == 27 && data[i + 1] == 29 && data[i + 2] == 3) {
				return data[i + 6];
			}
		}

		return -1;
	}

	/**
	 * Reads once and copies the bytes into byteStr, leaving out every 4-byte group that matches
	 * the masks, and returns how many bytes were kept. Example: 6 bytes read whose first four
	 * match give 2, with the last two bytes moved to positions 0 and 1.
	 */
	public final int readResponse(byte[] byteStr, int length) throws PrinterException {
		byte[] response = new byte[length];
		int readlength = this.readBytes(0, length, response);

		int j = 0;
		int k = 0;
		while(j < readlength) {
			// Drop 4-byte packets matching the status pattern
			if (readlength - j >= 4 && (response[j] & 147) == 16 && (response[j + 1] & 144) == 0 && (response[j + 2] & 144) == 0 && (response[j + 3] & 144) == 0) {
				j += 4;
				continue;
			}

			byteStr[k] = response[j];
			++j;
			++k;
		}

		return k;
	}

	/**
	 * With vendorProtocol set, a 2-byte control reply of two zeros makes the method return 0
	 * without a bulk read. The bulk read fills up to responseStr.length, while length is sent only
	 * in the control request. Negative results become 0, so a failed read looks the same as no
	 * data.
	 */
	public final int readBytes(int block, int length, byte[] responseStr) throws PrinterException {
		this.connect();
		int numberOfBytesRead = 0;
		byte[] errorBuffer = new byte[2];
		if (this.vendorProtocol) {
			this.connection.controlTransfer(192, 3, length, 0, errorBuffer, 2, this.timeoutMillis);
			if (errorBuffer[0] == 0 && errorBuffer[1] == 0) {
				return numberOfBytesRead;
			}
		}

		numberOfBytesRead = this.connection.bulkTransfer(this.inEndpoint, responseStr, responseStr.length, this.timeoutMillis);
		if (numberOfBytesRead < 0) {
			numberOfBytesRead = 0;
		}

		return numberOfBytesRead;
	}

	/**
	 * Does nothing while a device is already open. Otherwise it parses the address, picks protocol
	 * from the model, searches the attached devices, picks in and out endpoints, checks
	 * permission, opens the device and claims interface 0. Examples: "USB:2" picks the second
	 * match by position; "USB:SN:ABC" and "USB:1-5" match by serial or bus key.
	 */
	public final void connect() throws PrinterException {
		if (this.usbDevice != null) {
			return;
		}

		String deviceName = this.address;
		if (deviceName.toUpperCase().startsWith("USB:")) {
			this.connectionType = 3;
		} else if (deviceName.toUpperCase().startsWith("USBVEN:")) {
			this.connectionType = 2;
		} else if (deviceName.toUpperCase().startsWith("")) {
			this.connectionType = 1;
		}

		// Refused because serial matching could not tell two printers with the same serial apart.
		if (hasDuplicateSerial(appContext)) {
			throw new PrinterException("USB serial number is duplicated.");
		}

		String deviceProtocol;
		int offset = deviceName.indexOf(":") + 1;
		int usbPrinterIndex;
		int i;
		if (deviceName.length() > offset) {
			deviceProtocol = deviceName.substring(offset);

			try {
				boolean isInteger = true;

				for(i = 0; i < deviceProtocol.length(); ++i) {
					if (!Character.isDigit(deviceProtocol.charAt(i))) {
						isInteger = false;
						break;
					}
				}

				// Only an all-digit suffix is a position; any other text keeps usbPrinterIndex 0
				// and becomes the serial or key to match.
				if (isInteger) {
					usbPrinterIndex = Integer.parseInt(deviceProtocol);
				} else {
					usbPrinterIndex = 0;
				}

				if (usbPrinterIndex != 0) {
					deviceProtocol = "";
				}
			} catch (NumberFormatException e) {
				// Reached when an all-digit suffix overflows int, e.g. "USB:99999999999", which
				// then selects the first match.
				usbPrinterIndex = 1;
				deviceProtocol = "";
			}
		} else {
			// An address with nothing after its first colon, such as "USB:", selects the first
			// match.
			usbPrinterIndex = 1;
			deviceProtocol = "";
		}

		// Locale.US keeps the upper-casing independent of the device language, so any
		// capitalization of ESCPOS in the model works.
		String printername = this.model.toUpperCase(Locale.US);
		if (printername.contains("ESCPOS")) {
			this.protocol = "ESCPOS";
		} else {
			this.protocol = "StarLine";
		}

		this.usbManager = (UsbManager)appContext.getSystemService("usb");

		HashMap<String, UsbDevice> deviceList = this.usbManager.getDeviceList();
		if (deviceList.isEmpty()) {
			throw new PrinterException("Cannot find printer");
		}

		Set<String> keys = deviceList.keySet();
		int deviceCount = keys.size();
		String[] deviceArray = new String[deviceCount];
		keys.toArray(deviceArray);
		int[] usbVenProductCount = usbVenProductIds;
		int[] starLineProductCount = starLineProductIds;
		UsbDevice device = null;
		UsbDevice candidate;
		int count;
		int productCount;
		// Counts matching product IDs across devices in the order HashMap returns them, so a
		// position refers to that order, which the map does not promise to keep stable between
		// device lists.
		if (usbPrinterIndex > 0) {
			int printCnt = 0;

			deviceSearch:
			for(i = 0; i < deviceCount; ++i) {
				candidate = deviceList.get(deviceArray[i]);
				if (candidate.getVendorId() == 1305) {
					count = this.connectionType;
					if (count == 3 || count == 1) {
						for(productCount = 0; productCount < starLineProductCount.length; ++productCount) {
							if (starLineProductCount[productCount] == candidate.getProductId()) {
								++printCnt;
							}

							if (printCnt == usbPrinterIndex) {
								this.vendorProtocol = false;
								device = candidate;
								break deviceSearch;
							}
						}
					}

					count = this.connectionType;
					if (count == 3 || count == 2) {
						for(productCount = 0; productCount < 6; ++productCount) {
							if (usbVenProductCount[productCount] == candidate.getProductId()) {
								++printCnt;
							}

							if (printCnt == usbPrinterIndex) {
								this.vendorProtocol = true;
								device = candidate;
								break deviceSearch;
							}
						}
					}
				}
			}
		} else {
			HashMap<String, HashMap<String, String>> infoMap;
			UsbInterface usbInterface;
			UsbDeviceConnection sernoManager;
			int readLength;
			String serial;
			String serialno;
			String deviceKey;
			int deviceAddress;

			// Serial or key matching: permission is requested only for devices whose product ID
			// matches, and ensurePermission can block waiting for the user.
			deviceSearch:
			for(i = 0; i < deviceCount; ++i) {
				candidate = deviceList.get(deviceArray[i]);
				if (candidate.getVendorId() != 1305) {
					continue;
				}

				count = this.connectionType;
				if (count == 3 || count == 1) {
					for(productCount = 0; productCount < starLineProductCount.length; ++productCount) {
						if (starLineProductCount[productCount] == candidate.getProductId() && this.ensurePermission(candidate) && candidate.getInterfaceCount() > 0) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								serialno = candidate.getSerialNumber();
								deviceKey = deviceNameToKey(candidate.getDeviceName());
								// Accepts when the text after "SN:" (the first three characters
								// removed), the whole text, or the bus/device key equals the
								// device's identity; otherwise the next candidate is tried.
								if (!deviceProtocol.substring(3).equals(serialno) && !deviceProtocol.equals(serialno) && !deviceProtocol.equals(deviceKey)) {
									continue;
								}
							} else {
								serialCheck:
								{
									usbInterface = candidate.getInterface(0);
									sernoManager = this.usbManager.openDevice(candidate);
									sernoManager.claimInterface(usbInterface, true);
									byte[] buf = new byte[257];
									// Before N the serial is read by a control request on a
									// temporarily opened device; characters start at byte 2 and
									// each byte is cast directly to a char.
									readLength = sernoManager.controlTransfer(161, 0, 0, 0, buf, buf.length, 200);
									sernoManager.releaseInterface(usbInterface);
									sernoManager.close();
									serial = "";

									for(int j = 2; j < readLength; ++j) {
										serial = serial + (char)buf[j];
									}

									infoMap = scanUsbDevices();
									deviceAddress = getDeviceAddress(candidate);

									for (String key : infoMap.keySet()) {
										HashMap<String, String> tempInfoMap = infoMap.get(key);
										if (deviceAddress == Integer.parseInt(tempInfoMap.get(""))) {
											serialno = tempInfoMap.get("serial");
											if (serialno.length() != 0 && deviceProtocol.contains(serialno)) {
												// A sysfs serial for this device that appears inside
												// the address accepts the device through the code
												// after this block.
												break serialCheck;
											}
										}
									}

									if (deviceProtocol.startsWith("") || !serial.contains(deviceProtocol)) {
										try {
											// Otherwise the address text is tried as a sysfs
											// directory name; a missing key throws inside the try
											// and moves to the next candidate.
											if (getDeviceAddress(candidate) == Integer.parseInt(scanUsbDevices().get(deviceProtocol).get(""))) {
												this.vendorProtocol = false;
												device = candidate;
												break deviceSearch;
											}

											continue;
										} catch (Exception e) {
											continue;
										}
									}
								}
							}

							// Reached after a passing N+ check or a break out of serialCheck.
							this.vendorProtocol = false;
							device = candidate;
							break deviceSearch;
						}
					}
				}

				count = this.connectionType;
				if (count == 3 || count == 2) {
					for(productCount = 0; productCount < 6; ++productCount) {
						if (usbVenProductCount[productCount] == candidate.getProductId() && this.ensurePermission(candidate) && candidate.getInterfaceCount() > 0) {
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
								serialCheck:
								{
									usbInterface = candidate.getInterface(0);
									sernoManager = this.usbManager.openDevice(candidate);
									sernoManager.claimInterface(usbInterface, true);
									byte[] buf = new byte[257];
									readLength = sernoManager.controlTransfer(192, 0, 0, 0, buf, buf.length, 200);
									sernoManager.releaseInterface(usbInterface);
									sernoManager.close();
									serial = "";

									for(int j = 2; j < readLength; ++j) {
										serial = serial + (char)buf[j];
									}

									infoMap = scanUsbDevices();
									deviceAddress = getDeviceAddress(candidate);

									for (String key : infoMap.keySet()) {
										HashMap<String, String> tempMap = infoMap.get(key);
										if (deviceAddress == Integer.parseInt(tempMap.get("")) && tempMap.get("serial").length() != 0 && deviceProtocol.contains(tempMap.get("serial"))) {
											break serialCheck;
										}
									}

									if (!deviceProtocol.startsWith("") && serial.contains(deviceProtocol)) {
										break serialCheck;
									}

									// Same sysfs directory lookup as the non-vendor path; any
									// exception, including a missing entry, skips this candidate.
									try {
										if (getDeviceAddress(candidate) == Integer.parseInt(scanUsbDevices().get(deviceProtocol).get(""))) {
											this.vendorProtocol = true;
											device = candidate;
											break deviceSearch;
										}

										continue;
									} catch (Exception e) {
										continue;
									}
								}
							} else {
								serialno = candidate.getSerialNumber();
								deviceKey = deviceNameToKey(candidate.getDeviceName());
								if (!deviceProtocol.substring(3).equals(serialno) && !deviceProtocol.equals(serialno) && !deviceProtocol.equals(deviceKey)) {
									continue;
								}
							}

							this.vendorProtocol = true;
							device = candidate;
							break deviceSearch;
						}
					}
				}
			}
		}

		// All search paths end here; a null device means nothing matched the address.
		this.usbDevice = device;
		if (this.usbDevice == null) {
			throw new PrinterException("Cannot find star micronics printer");
		} else if (this.usbDevice.getInterfaceCount() == 0) {
			throw new PrinterException("Cannot find printer");
		} else {
			this.usbInterface = this.usbDevice.getInterface(0);
			int endpointCount = this.usbInterface.getEndpointCount();

			for(i = 0; i < endpointCount; ++i) {
				UsbEndpoint endPoint = this.usbInterface.getEndpoint(i);
				// 128 and 0 are UsbConstants.USB_DIR_IN and USB_DIR_OUT; with several endpoints in
				// one direction the last one found is used.
				if (endPoint.getDirection() == 128) {
					this.inEndpoint = endPoint;
				} else if (endPoint.getDirection() == 0) {
					this.outEndpoint = endPoint;
				}
			}

			if (this.inEndpoint != null && this.outEndpoint != null) {
				// Permission is checked again for the chosen device; on refusal usbDevice is
				// cleared so the next call repeats the search.
				this.ensurePermission(this.usbDevice);
				if (!this.usbManager.hasPermission(this.usbDevice)) {
					this.usbDevice = null;
					throw new PrinterException("Permission denied");
				} else {
					this.connection = this.usbManager.openDevice(this.usbDevice);
					if (this.connection == null) {
						throw new PrinterException("unable to connect to printer");
					} else if (this.connection.claimInterface(this.usbInterface, !this.vendorProtocol)) {
						// For product IDs 3 to 6 a standard GET_DESCRIPTOR request for the 18-byte
						// device descriptor must succeed in full or the connection is refused.
						if (this.usbDevice.getProductId() == 3 || this.usbDevice.getProductId() == 4 || this.usbDevice.getProductId() == 5 || this.usbDevice.getProductId() == 6) {
							byte[] buffer = new byte[18];
							count = this.connection.controlTransfer(128, 6, 256, 0, buffer, buffer.length, 200);
							if (count != 18) {
								throw new PrinterException("unable to get device descriptor");
							}
						}

					} else {
						throw new PrinterException("unable to claim interface");
					}
				}
			} else {
				throw new PrinterException("Missing usb endpiont");
			}
		}
	}

	/**
	 * Returns true at once when permission is already held. Otherwise it registers the receiver,
	 * requests permission, busy-polls hasPermission for up to timeoutMillis, then polls every 100
	 * ms for up to another timeoutMillis until the receiver fires, and finally, if the user
	 * granted access, waits without a time limit until hasPermission becomes true. Because the
	 * receiver runs on the main thread by default, calling this on the main thread stalls until
	 * the timeouts expire.
	 */
	public final boolean ensurePermission(UsbDevice usbDevice) throws PrinterException {
		if (!this.usbManager.hasPermission(usbDevice)) {
			this.permissionReceived = false;
			this.permissionGranted = false;
			// FLAG_MUTABLE on Android S and later lets the system add the device and permission
			// extras that the receiver reads.
			PendingIntent pi = PendingIntent.getBroadcast(appContext, 0, new Intent("com.StarMicronics.StarIO.USB_PERMISSION").setPackage(appContext.getPackageName()), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
			IntentFilter filter = new IntentFilter("com.StarMicronics.StarIO.USB_PERMISSION");
			appContext.registerReceiver(this.permissionReceiver, filter);
			this.usbManager.requestPermission(usbDevice, pi);
			boolean hasPermission = this.usbManager.hasPermission(usbDevice);
			long startTime = System.currentTimeMillis();

			while(!hasPermission) {
				hasPermission = this.usbManager.hasPermission(usbDevice);
				if (System.currentTimeMillis() - startTime > (long)this.timeoutMillis || hasPermission) {
					break;
				}
			}

			Calendar endTime = Calendar.getInstance();
			// Field 14 is Calendar.MILLISECOND, so this second wait ends timeoutMillis after the
			// first one finished.
			endTime.add(14, this.timeoutMillis);

			while(!this.permissionReceived && !this.usbManager.hasPermission(usbDevice)) {
				try {
					Thread.sleep(100L);
				} catch (InterruptedException e) {
					throw new PrinterException("Firmware check firmware");
				}

				if (endTime.before(Calendar.getInstance())) {
					break;
				}
			}

			if (this.permissionGranted) {
				while(!this.usbManager.hasPermission(usbDevice)) {
					try {
						Thread.sleep(100L);
					} catch (InterruptedException e) {
						throw new PrinterException("Firmware check firmware");
					}
				}
			}

			return this.usbManager.hasPermission(usbDevice);
		} else {
			return true;
		}
	}

	/**
	 * Connects if needed and fills a PrinterStatus. StarLine first reads and discards a pending
	 * reply, then parses an immediate reply of 7 or more bytes, or else sends a request and polls
	 * for up to 3 seconds. ESC/POS makes three request and reply rounds, one per StatusParser
	 * label. A protocol string of any other value returns an unfilled status.
	 */
	public final PrinterStatus readStatus() throws PrinterException {
		this.connect();
		PrinterStatus result = new PrinterStatus();
		boolean skipFirst = true;
		if ("StarLine".equals(this.protocol)) {
			byte[] response = new byte[100];
			this.readBytes(0, response.length, response);
			byte[] raw = result.rawData;
			if ((result.rawLength = this.readBytes(0, raw.length, raw)) >= 7) {
				StatusParser.parseStarLineStatus(result);
				return result;
			} else {
				byte[] command = new byte[]{};
				this.writeBytes(4, command);

				long startTime = System.currentTimeMillis();
				// No sleep between reads: each readBytes already waits up to timeoutMillis in its
				// bulk transfer, and the 3-second check runs after each attempt.
				while(true) {
					raw = result.rawData;
					if ((result.rawLength = this.readBytes(0, raw.length, raw)) >= 7) {
						// The first complete reply after the request is discarded
						if (skipFirst) {
							skipFirst = false;
							continue;
						}

						StatusParser.parseStarLineStatus(result);
						return result;
					}

					if (3000L < System.currentTimeMillis() - startTime) {
						throw new PrinterException("unable to read status");
					}
				}
			}
		} else if ("ESCPOS".equals(this.protocol)) {
			// One deadline, started here, covers all three ESC/POS rounds together, not 3 seconds
			// each.
			long timeout = System.currentTimeMillis();
			byte[] command = new byte[]{};
			this.writeBytes(6, command);
			command = new byte[]{};
			this.writeBytes(3, command);

			byte[] raw;
			while(true) {
				raw = result.rawData;
				// A reply counts only when its first byte has the same masked value that
				// lastStatusByte looks for; anything else is read again after 10 ms.
				if ((result.rawLength = this.readResponse(raw, raw.length)) >= 1 && (result.rawData[0] & 147) == 18) {
					break;
				}

				if (3000L < System.currentTimeMillis() - timeout) {
					throw new PrinterException("There was no response of the printer within the timeout period.");
				}

				try {
					Thread.sleep(10L);
				} catch (InterruptedException ignored) {
				}
			}

			StatusParser.parseEscPosStatus(result, "Online/CashDrawer");
			// Each parse overwrites result.offline, so the flag after each round is kept in a
			// local before the next request.
			boolean online = result.offline;
			command = new byte[]{};
			this.writeBytes(3, command);

			while(true) {
				raw = result.rawData;
				if ((result.rawLength = this.readResponse(raw, raw.length)) >= 1 && (result.rawData[0] & 147) == 18) {
					break;
				}

				if (3000L < System.currentTimeMillis() - timeout) {
					throw new PrinterException("There was no response of the printer within the timeout period.");
				}

				try {
					Thread.sleep(10L);
				} catch (InterruptedException ignored) {
				}
			}

			StatusParser.parseEscPosStatus(result, "CoverOpen");
			boolean cover = result.coverOpen;
			boolean coveronline = result.offline;
			command = new byte[]{};
			this.writeBytes(3, command);

			while(true) {
				raw = result.rawData;
				if ((result.rawLength = this.readResponse(raw, raw.length)) >= 1 && (result.rawData[0] & 147) == 18) {
					break;
				}

				if (3000L < System.currentTimeMillis() - timeout) {
					throw new PrinterException("There was no response of the printer within the timeout period.");
				}

				try {
					Thread.sleep(10L);
				} catch (InterruptedException ignored) {
				}
			}

			StatusParser.parseEscPosStatus(result, "PaperEmpty");
			boolean paper = result.offline;
			// coverOpen is restored from the second round, and offline becomes true when any of
			// the three rounds reported it.
			result.coverOpen = cover;
			result.offline = online || coveronline || paper;
			return result;
		} else {
			return result;
		}
	}
}
