/*
 * Binds to an external Android service through a Messenger and turns its asynchronous replies into
 * blocking calls. sendCommand sends the command's JSON text in a message with code 73961 and waits
 * up to five seconds on a shared lock. ReplyHandler runs on its own HandlerThread, parses each
 * reply with CallbackParser, copies it into the shared result only while a request is pending, and
 * wakes the waiter. serviceMessenger is set only in onServiceConnected, after bind, so a command
 * can reach the service only once that connection exists. unbind releases the binding and stops
 * the reply thread.
 */
package com.bbpos.bbdevice;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.json.JSONObject;

/**
 * WisePosServiceConnector.java is a class that connects to the BBDeviceService application
 * to exchange commands with the WisePOS service.
 */
class WisePosServiceConnector {
	/**
	 * Guards result and pending, which the calling thread and the reply thread share.
	 */
	private Object lock = new Object();
	Messenger serviceMessenger = null;
	Messenger replyMessenger = null;
	/**
	 * Preset to a timeout error for each request and overwritten only when a reply arrives in
	 * time.
	 */
	CommandResult result = new CommandResult();
	CallbackParser parser;
	HandlerThread handlerThread;
	Context context;
	boolean bound;
	boolean bindRequested;
	boolean pending;

	public class ReplyHandler extends Handler {
		public ReplyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// Only messages with this code carry a reply; any other message goes to the base
			// Handler.
			if (msg.what == 73961) {
				Bundle bundle = msg.getData();
				String rawData = bundle.getString("rawDataFromWPService");
				try {
					JSONObject jsonObj = new JSONObject(rawData);
					CommandResult result = parser.parse(jsonObj);
					synchronized (lock) {
						// Replies that arrive when no request is waiting are dropped.
						if (pending) {
							pending = false;
							WisePosServiceConnector.this.result.set(result);
							lock.notifyAll();
						}
					}
				} catch (Exception e) {
				}
			} else {
				super.handleMessage(msg);
			}
		}
	}

	DukptCommands commands;

	/**
	 * The constructor.
	 *
	 * @param         applicationContext The Context used to bind to the BBDeviceService application.
	 */
	public WisePosServiceConnector(Context applicationContext) {
		context = applicationContext;
		// Replies are handled on this separate thread, so they can be processed while the caller
		// blocks in lock.wait.
		handlerThread = new HandlerThread("WisePOSServiceConnectorThread");
		handlerThread.start();
		Looper looper = handlerThread.getLooper();
		replyMessenger = new Messenger(new ReplyHandler(looper));
		// If getPackageName throws, the application id stays empty.
		String packageName = "";
		try {
			packageName = context.getPackageName();
		} catch (Exception e) {
		}
		commands = new DukptCommands(this, packageName);
		parser = new CallbackParser();
	}

	private ServiceConnection connection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			serviceMessenger = new Messenger(service);
			bound = true;
		}

		public void onServiceDisconnected(ComponentName className) {
			serviceMessenger = null;
			bound = false;
		}
	};

	@SuppressLint("NewApi")
	public CommandResult sendCommand(JSONObject command) {
		Message msg = Message.obtain(null, 73961, 0, 0);
		msg.setAsynchronous(true);
		msg.replyTo = replyMessenger;
		Bundle bundle = new Bundle();
		bundle.putString("rawDataToWPService", command.toString());
		synchronized (lock) {
			// If no reply arrives within the 5000 ms wait, this preset result is what the caller
			// gets.
			result.set(
				false,
				"",
				"WisePOS service timeout (error code - 4001)", 
				BBDeviceController.Error.UNKNOWN
			);
			msg.setData(bundle);
			try {
				// pending is set before sending, and the handler cannot take the lock until wait
				// releases it, so even an immediate reply is accepted.
				pending = true;
				serviceMessenger.send(msg);
				lock.wait(5000L);
			} catch (RemoteException e) {
				return new CommandResult(false, "", e.toString(), BBDeviceController.Error.UNKNOWN);
			} catch (InterruptedException e) {
				return new CommandResult(false, "", e.toString(), BBDeviceController.Error.UNKNOWN);
			} finally {
				// Cleared on every exit path, so later replies leave result untouched.
				pending = false;
			}
			return new CommandResult(result);
		}
	}

	/**
	 * To bind to the WisePOS service.
	 */
	public void bind() {
		// unbind sets handlerThread to null, so this rebuilds the thread and replyMessenger to
		// make bind work again after unbind.
		if (handlerThread == null) {
			handlerThread = new HandlerThread("WisePOSServiceConnectorThread");
			handlerThread.start();
			replyMessenger = new Messenger(new ReplyHandler(handlerThread.getLooper()));
		}
		Intent intent = new Intent();
		ComponentName cn = new ComponentName("com.bbpos.bbdevice.bbdeviceservice", "com.bbpos.bbdevice.bbdeviceservice.BBWP_Service");
		intent.setComponent(cn);
		intent.putExtra("bbdeviceControllerVersion", BBDeviceController.getApiVersion());
		// Binding is asynchronous, so bound and serviceMessenger are set later in
		// onServiceConnected.
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		bindRequested = true;
	}

	public DukptCommands getCommands() {
		return commands;
	}

	/**
	 * To unbind from the WisePOS service.
	 */
	public void unbind() {
		// Skips unbindService when no binding was requested since the last unbind.
		if (bindRequested) {
			context.unbindService(connection);
			bindRequested = false;
			bound = false;
		}
		if (handlerThread != null) {
			handlerThread.quit();
			handlerThread = null;
		}
	}
}
