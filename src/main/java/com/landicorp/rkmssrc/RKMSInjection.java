/*
 * Runs a remote key injection session between a device, reached through DataTransfer over a
 * CommunicationManagerBase, and an RKMS server, reached over a TLS socket that presents a PKCS12
 * client certificate from the app assets. InjectionJob runs three exchanges in a fixed order:
 * PEDI, then one or more PEDK rounds that repeat until the server's KN value is zero, then PEDV.
 * In each exchange a processX method queries the device and builds a bracketed message of tag,
 * value and ';' entries in sendBuffer. A RkmsReader thread collects the server reply into
 * receiveData and opens replyCondition once the reply ends with ']'. The matching processX2 method
 * then parses that reply with extractValue and forwards its parts to the device. deviceRandom,
 * remainLength, receiveData and the socket streams are instance state carried from one step to the
 * next.
 */
package com.landicorp.rkmssrc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.ConditionVariable;
import android.os.StrictMode;
import android.util.Log;

import coroutines.threadcontext.StatusFormatter;

import com.landicorp.emv.comm.api.CommunicationCallBack;
import com.landicorp.emv.comm.api.CommunicationManagerBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Methods return byte status codes with 0 for success. A failure carries either a status byte
 * taken from a device reply or a fixed code chosen here, such as 66 when the socket cannot be
 * opened or 70 when a server reply times out.
 */
public class RKMSInjection{
	/**
	 * Closed before each server reply is awaited and opened by RkmsReader when the reply is
	 * complete or reading fails. InjectionJob blocks on it for up to 120000 ms.
	 */
	private ConditionVariable replyCondition = new ConditionVariable();
	/**
	 * Cleared by RkmsReader when it starts and set by closeSocket. The reader tests it only at the
	 * top of its loop.
	 */
	public boolean mStop = false;
	/**
	 * Created by openSocket and reset to null by closeSocket once the streams and socket close
	 * without error.
	 */
	private SSLSocket socket = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	/**
	 * Holds the outgoing message for the current exchange, and sendLength counts its bytes. Each
	 * of processPedis, processPedks and processPedvs resets sendLength to 0, so a whole bracketed
	 * message must fit in these 10240 bytes.
	 */
	private byte[] sendBuffer = new byte[1024*10];
	private int sendLength = 0;
	/**
	 * Reply text that RkmsReader builds, one char per received byte. InjectionJob empties it
	 * before starting each reader because the reader appends to it.
	 */
	private String receiveData ="";
	/**
	 * Device random from the latest getDeviceRandom call in processPedks or processPedvs.
	 * processPedks2 and processPedvs2 reuse it as part of the hash input, so it must not exceed
	 * these 10 bytes.
	 */
	private byte[] deviceRandom = new byte[10];
	private int deviceRandomLength = 0;
	private DataTransfer dataTransfer = new DataTransfer();
	/**
	 * Value sent as the DG tag of the PEDI message. InjectionJob sets it only when it is
	 * non-empty.
	 */
	private String injectionCode = "";
	/**
	 * Assigned by shakeHand and read by openSocket, so shakeHand must succeed before openSocket
	 * runs.
	 */
	private String ip ="";
	private int port = 0;
	/**
	 * Key count that processPedks2 reads from the server's KN tag. InjectionJob repeats PEDK
	 * rounds until this value is 0.
	 */
	private int remainLength = 0;
	/**
	 * Set at the start of InjectionJob. createSslContext reads the certificate asset through it.
	 */
	private Context appContext;
	
	/**
	 * nethod name:getLibVersion
	 * args:
	 * public static String getLibVersion()
	 * return:
	 * String :the version of the library
	 */
	public static String getLibVersion(){
		return "1.0.6.0613";
	}
	
	/**
	 * nethod name:GetIP
	 * args:
	 * public String GetIP()
	 * return:
	 * String :the ip of the RKMS server
	 */
	public String GetIP(){
		return ip;
	}
	
	/**
	 * nethod name:GetPort
	 * args:
	 * public int GetPort()
	 * return:
	 * int :the port of the RKMS server
	 */
	public int GetPort(){
		return port;
	}
	
	/**
	 * nethod name:shakeHand
	 * args:
	 * private byte shakeHand()
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte shakeHand(){
		// The handshake frame is 0x99 0x30. As with the other device replies here, byte 1 of the
		// reply is the status and any payload starts at byte 2.
		byte[] send = {(byte) 0x99, 0x30};
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--shake hand begin--");
		if(dataTransfer.SentRecvMSG(send, 2, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_ShakeHandhand:shake cmd sent fail");
			return 1;
		}
		if(recv.get(1) != 0x00){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_ShakeHandhand:hand shake fail!");
			return 1;
		}
		String reply = "";
		// Each payload byte is cast to a char to rebuild the reply text.
		for(int i = 2;i < recv.size();i++){
			reply += (char) recv.get(i).byteValue();
		}
		// When the reply has no ';', indexOf returns -1 and the logged substring starts at 0, so
		// the whole reply is logged in the port position.
		int index = reply.indexOf(";");
		// the server address is fixed; the reply is only logged
		ip = "203.0.113.10";
		port = 6120;
		Log.d("RKMS_Injection&Switch", "1.0.6.0613IP="+ip.replaceAll("[\r\n]", "")+"  Port="
				+reply.substring(index + 1, reply.length()).replaceAll("[\r\n]", ""));
		return 0;
	}
	
	/**
	 * nethod name:createSslContext
	 * args:
	 * private SSLContext createSslContext()
	 * return:
	 * SSLContext :the context using the client certificate from the assets
	 */
	private SSLContext createSslContext() throws IOException, KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException{
		// One PKCS12 store supplies both the client key material and the trust anchors used to
		// check the server. The server's chain must therefore lead to a certificate held in that
		// same file.
		SSLContext sslContext = SSLContext.getInstance("TLS");
		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		// AssetManager.open throws IOException when the asset is absent. That exception and the
		// other checked exceptions from this method propagate to openSocket, which logs them and
		// returns 1.
		InputStream p12Stream = appContext.getAssets().open("IngenicoClient.p12");
		if(p12Stream == null){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--getP12Resource Error!!!--!!");
		}
		keyStore.load(p12Stream, "P12_PASSWORD_PLACEHOLDER".toCharArray());
		if(p12Stream != null){
			p12Stream.close();
		}
		keyManagerFactory.init(keyStore, "P12_PASSWORD_PLACEHOLDER".toCharArray());
		trustManagerFactory.init(keyStore);
		// A null SecureRandom lets the provider pick its default randomness source.
		sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
		return sslContext;
	}
	
	/**
	 * nethod name:openSocket
	 * args:
	 * private byte openSocket()
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	@SuppressLint("NewApi")
	private byte openSocket(){
		// The policy only detects disk and network access on the calling thread and logs each
		// violation. It does not stop the connect and stream calls below.
		StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder()
                        .detectDiskReads()
                        .detectDiskWrites()
                        .detectNetwork() 
                        .penaltyLog() 
                        .build()
		); 
		try{
			// The dotted ip string is split into four parts. Each part is parsed as a decimal int
			// and masked to its low 8 bits, and getByAddress builds the address from those bytes
			// without any name lookup.
			String[] strip = ip.split("\\.");
			byte[] bip = new byte[4];
			for (int j=0;j<4;j++){
				int a = Integer.parseInt(strip[j]);
				bip[j] = (byte) (a & 0xff);
			}
			InetAddress host = InetAddress.getByAddress(bip);
			SSLContext sslContext = null;
			try {
				sslContext = createSslContext();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("RKMS_Injection&Switch", "1.0.6.0613--openSocket: createSSLContext error!");
				return 1;
			}
			socket = (SSLSocket) sslContext.getSocketFactory().createSocket();
			// set enable protocols
			String[] enableProtocols = { "TLSv1.1", "TLSv1.2" };
			socket.setEnabledProtocols(enableProtocols);
			InetSocketAddress socketAddress = new InetSocketAddress(host,port);
			// The connection attempt gives up after 60000 ms.
			socket.connect(socketAddress, 60000);// 1min timeout connect
			Log.d("RKMS_Injection&Switch", "-- connect ip:"+ip+" port:"+port+ "success!");
			// Each later read waits at most 60000 ms, then throws SocketTimeoutException, which is
			// an IOException. RkmsReader catches it and opens replyCondition, so InjectionJob goes
			// on with whatever part of the reply has arrived, and the processX2 step then checks
			// that part.
			socket.setSoTimeout(60000); // 1min timeout read
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--openSocket:socket open success");
			outputStream = socket.getOutputStream();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--openSocket:get outputstream success");
			inputStream = socket.getInputStream();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--openSocket:get inputstream success");
			return 0;
		}catch(UnknownHostException uhe){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--openSocket:error!");
			uhe.printStackTrace();
			return 1;
		}catch(IOException ioe){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--openSocket IOException:"+ioe.getMessage());
			ioe.printStackTrace();
			// On an I/O failure after the socket was created, the socket is closed and reset to
			// null before returning 1.
			if(socket != null){
				try{
					socket.close();
				}catch(IOException e){
					e.printStackTrace();
				}
				socket = null;
			}
			return 1;
		}
	}
	
	/**
	 * nethod name:closeSocket
	 * args:
	 * private void closeSocket()
	 * return:
	 */
	private void closeSocket(){
		try{
			// mStop is set first. A reader blocked in read() is not woken by the flag itself, only
			// by the IOException that read throws once the socket is closed.
			this.mStop = true;
			inputStream.close();
			outputStream.close();
			socket.close();
			
			// The fields are cleared only when all three closes succeed. An IOException from any
			// close leaves them set and is only logged.
			socket = null;
			inputStream = null;
			outputStream = null;
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--colseSocket:close socket success");
		}catch (IOException e){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--colseSocket:close socket fail"+e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * nethod name:sendToRkms
	 * args:
	 * byte[] data:the data that will be send
		 int len:the length of the data
	 * private byte sendToRkms(byte[] data, int len)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte sendToRkms(byte[] data, int len){
		// Writes the data in chunks of at most 4096 bytes and flushes after each one. For len
		// 10000 the chunks are 4096, 4096 and 1808 bytes. The first IOException returns 1, and any
		// chunks written before it have already been sent.
		int off = 0;
		int l = len;
		while (l!=0){
			try {
				
				int writelen = (l <= 4096) ? l:4096;
				// Each chunk is copied into a fresh 4096-byte array, and only writelen bytes of it
				// are written.
				byte[] writebuf = new byte[4096];
				System.arraycopy(data, off, writebuf, 0, writelen);
				outputStream.write(writebuf, 0, writelen);
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--Send2RKMS:write data to stream success:"+new String(writebuf));
				outputStream.flush();
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--Send2RKMS:flush stream success");
				
				off +=writelen;
				l -= writelen;
			} catch (IOException e) {
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--Send2RKMS:an error occurs while writing to this stream");
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--Send2RKMS:"+e.getMessage());
				e.printStackTrace();
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * nethod name:hexToBytes
	 * args:
	 * String data:the data need to be converted
		 byte[] outData:the data reulted from the converting
		 int[] outlen:the length of the outData
	 * private void hexToBytes(String data, byte[] outData,int[] outlen)
	 * return:
	 */
	private void hexToBytes(String data, byte[] outData,int[] outlen){
		// Converts pairs of hex digits into bytes. The first digit of a pair sets the high nibble
		// and clears the low one, and the second digit replaces the low nibble, so "3F0A" gives
		// 0x3F, 0x0A with outlen 2. Only 0-9 and A-F are matched, and any other character leaves
		// the byte or nibble as it already was in outData.
		int i,j;
		int len = data.length();
		for (i=0,j=0;i<len;i++,j++){
			switch (data.charAt(i)){
				case '0':outData[j] = (byte) 0x00;break;
				case '1':outData[j] = (byte) 0x10;break;
				case '2':outData[j] = (byte) 0x20;break;
				case '3':outData[j] = (byte) 0x30;break;
				case '4':outData[j] = (byte) 0x40;break;
				case '5':outData[j] = (byte) 0x50;break;
				case '6':outData[j] = (byte) 0x60;break;
				case '7':outData[j] = (byte) 0x70;break;
				case '8':outData[j] = (byte) 0x80;break;
				case '9':outData[j] = (byte) 0x90;break;
				case 'A':outData[j] = (byte) 0xa0;break;
				case 'B':outData[j] = (byte) 0xb0;break;
				case 'C':outData[j] = (byte) 0xc0;break;
				case 'D':outData[j] = (byte) 0xd0;break;
				case 'E':outData[j] = (byte) 0xe0;break;
				case 'F':outData[j] = (byte) 0xf0;break;
			}
			// This increment and the loop's own i++ together step two characters for each output
			// byte.
			i++;
			// With an odd length the last digit is stored as a high nibble, but the break skips
			// j++, so outlen does not count it. For example, "ABC" writes 0xAB and 0xC0 but sets
			// outlen to 1.
			if(i == len)
				break;
			switch (data.charAt(i)){
				case '0':outData[j] = (byte)((outData[j] & 0xf0) | 0x00);break;
				case '1':outData[j] = (byte)((outData[j] & 0xf0) | 0x01);break;
				case '2':outData[j] = (byte)((outData[j] & 0xf0) | 0x02);break;
				case '3':outData[j] = (byte)((outData[j] & 0xf0) | 0x03);break;
				case '4':outData[j] = (byte)((outData[j] & 0xf0) | 0x04);break;
				case '5':outData[j] = (byte)((outData[j] & 0xf0) | 0x05);break;
				case '6':outData[j] = (byte)((outData[j] & 0xf0) | 0x06);break;
				case '7':outData[j] = (byte)((outData[j] & 0xf0) | 0x07);break;
				case '8':outData[j] = (byte)((outData[j] & 0xf0) | 0x08);break;
				case '9':outData[j] = (byte)((outData[j] & 0xf0) | 0x09);break;
				case 'A':outData[j] = (byte)((outData[j] & 0xf0) | 0x0a);break;
				case 'B':outData[j] = (byte)((outData[j] & 0xf0) | 0x0b);break;
				case 'C':outData[j] = (byte)((outData[j] & 0xf0) | 0x0c);break;
				case 'D':outData[j] = (byte)((outData[j] & 0xf0) | 0x0d);break;
				case 'E':outData[j] = (byte)((outData[j] & 0xf0) | 0x0e);break;
				case 'F':outData[j] = (byte)((outData[j] & 0xf0) | 0x0f);break;
			}
		}
		// outData must have room for (len + 1) / 2 bytes. Callers read the byte count from
		// outlen[0].
		outlen[0] = j;
	}
	
	/**
	 * nethod name:bytesToHex
	 * args:
	 * byte[] data:the data need to be converted
		 int len:the length of the data
	 * private String bytesToHex(byte[] data,int len)
	 * return:
	 * String :the result of the operation
	 */
	private String bytesToHex(byte[] data,int len){
		// Builds two uppercase hex digits per byte, high nibble first, so {0x3F, 0x0A} with len 2
		// gives "3F0A". len may be smaller than data.length to convert only a prefix.
		int i;
		String result = "";
		for(i=0;i<len;i++){
			// The byte is sign-extended before the shift, and masking with 0x0f keeps only bits 4
			// to 7, so a negative byte such as 0xC5 still yields 'C' and then '5'.
			switch((data[i]>>4) & 0x0f){
				case 0:result += '0';break;
				case 1:result += '1';break;
				case 2:result += '2';break;
				case 3:result += '3';break;
				case 4:result += '4';break;
				case 5:result += '5';break;
				case 6:result += '6';break;
				case 7:result += '7';break;
				case 8:result += '8';break;
				case 9:result += '9';break;
				case 0xa:result += 'A';break;
				case 0xb:result += 'B';break;
				case 0xc:result += 'C';break;
				case 0xd:result += 'D';break;
				case 0xe:result += 'E';break;
				case 0xf:result += 'F';break;
			}
			
			switch(data[i] & 0x0f){
				case 0:result += '0';break;
				case 1:result += '1';break;
				case 2:result += '2';break;
				case 3:result += '3';break;
				case 4:result += '4';break;
				case 5:result += '5';break;
				case 6:result += '6';break;
				case 7:result += '7';break;
				case 8:result += '8';break;
				case 9:result += '9';break;
				case 0xa:result += 'A';break;
				case 0xb:result += 'B';break;
				case 0xc:result += 'C';break;
				case 0xd:result += 'D';break;
				case 0xe:result += 'E';break;
				case 0xf:result += 'F';break;
			}
		}
		return result;
	}
	
	/**
	 * nethod name:completeInject
	 * args:
	 * private byte completeInject()
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte completeInject(){
		// Sends 0x42 0x0f 0x00 as the last device command of the PEDV step and returns the status
		// byte from the reply. A failed exchange gives 1.
		ArrayList<Byte> reply =new ArrayList<Byte>();
		byte[] data = new byte[3];
		data[0] = (byte) 0x42;
		data[1] = (byte) 0x0f;
		data[2] = (byte) 0x00;
		if(dataTransfer.SentRecvMSG(data, data.length, 10000, reply) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKICompleteInject:send CompleteInject command fail");
			return 1;
		}else{
			return reply.get(1);
		}
	}
	
	/**
	 * nethod name:startVerifySign
	 * args:
	 * private byte startVerifySign(byte[] data,int len)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte startVerifySign(byte[] data,int len){
		// The frame is 0x42 0x00 followed by len signature bytes. The array has 256 spare bytes,
		// but only 2 + len bytes are sent. The device status is reduced to 0 or 1 here, unlike the
		// other senders, which pass the status byte back.
		byte[] send = new byte[len + 256];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIStartVerifySign begin--");
		send[0] = 0x42;
		send[1] = 0x00;
		System.arraycopy(data, 0, send, 2,len);
		if(dataTransfer.SentRecvMSG(send, 2 + len, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIStartVerifySign:sent command fail");
			return 1;
		}else{
			if(recv.get(1) == 0x00 )
				return 0;
			else{
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIStartVerifySign:verifysign fail!");
				return 1;
			}
		}
	}
	
	/**
	 * nethod name:getKeyNum
	 * args:
	 * private byte getKeyNum(byte[] data,int[] outLen)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte getKeyNum(byte[] data,int[] outLen){
		// Sends 0x42 0x02. On status 0 the payload from reply byte 2 onward is copied into data.
		// outLen is set to the payload length even when the status is nonzero, and data must be
		// large enough to hold that payload.
		byte[] send = new byte[2];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetKeyNum begin--");
		send[0] = 0x42;
		send[1] = 0x02;
		if(dataTransfer.SentRecvMSG(send,send.length, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetKeyNum:get key num fail");
			return 1;
		}
		byte res = recv.get(1);
		if(res == 0){
			for(int i = 2;i < recv.size();i++){
				data[i-2] =recv.get(i);
			}
		}
		outLen[0] = recv.size()-2;
		return res;
	}
	
	/**
	 * nethod name:getSignData
	 * args:
	 * private byte getSignData(byte viewData,byte[] data,int[] outLen)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte getSignData(byte viewData,byte[] data,int[] outLen){
		// Sends 0x42 0x07 with one selector byte: processPedks passes 2 and processPedvs passes 4.
		// The reply is copied out in the same way as in getKeyNum.
		byte[] send = new byte[3];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetSignData begin--");
		send[0] = 0x42;
		send[1] = 0x07;
		send[2] = viewData;
		if(dataTransfer.SentRecvMSG(send,send.length, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetSignData:get sign data fail");
			return 1;
		}
		byte res = recv.get(1);
		if(res == 0){
			for(int i = 2;i < recv.size();i++){
				data[i-2] =recv.get(i);
			}
		}
		outLen[0] = recv.size()-2;
		return res;
	}
	/**
	 * nethod name:getDeviceRandom
	 * args:
	 * private byte getDeviceRandom(byte viewData,byte[] data,int[] outLen)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte getDeviceRandom(byte viewData,byte[] data,int[] outLen){
		// Sends 0x42 0x06 with a selector byte, which is 4 in both callers. res first holds the
		// transfer result and is then replaced by the device status from reply byte 1.
		byte[] send = new byte[3];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetDeviceRandom begin--");
		send[0] = 0x42;
		send[1] = 0x06;
		send[2] = viewData;
		byte res = dataTransfer.SentRecvMSG(send,send.length, 10000, recv);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetDeviceRandom:get device random fail!");
			return 1;
		}
		res = recv.get(1);
		if(res == 0){
			for(int i = 2;i < recv.size();i++){
				data[i-2] =recv.get(i);
			}
		}
		outLen[0] = recv.size()-2;
		return res;
	}
	
	/**
	 * nethod name:getDeviceCert
	 * args:
	 * private byte getDeviceCert(byte certType,byte[] data,int[] outLen)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte getDeviceCert(byte certType,byte[] data,int[] outLen){
		// Sends 0x42 0x03 with certType. processPedis asks for '1' and sends the result as CC,
		// then asks for '0' and sends that as CD.
		byte[] send = new byte[3];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetDeviceCert begin--");
		send[0] = 0x42;
		send[1] = 0x03;
		send[2] = certType;
		if(dataTransfer.SentRecvMSG(send,send.length, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetDeviceCert:devicecert fail");
			return 1;
		}
		byte res = recv.get(1);
		if(res == 0){
			for(int i = 2;i < recv.size();i++){
				data[i-2] =recv.get(i);
			}
		}
		outLen[0] = recv.size()-2;
		return res;
	}
	
	/**
	 * nethod name:sendRkmsCert
	 * args:
	 * private byte sendRkmsCert(byte certType,byte certFormat,byte[] data,int len)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte sendRkmsCert(byte certType,byte certFormat,byte[] data,int len){
		// Sends a 4-byte header of 0x42 0x04, certType and certFormat, followed by len certificate
		// bytes. processPedis2 sends the server's CD certificate as type 0 and its CC certificate
		// as type 1, both with format 0.
		byte[] send = new byte[len + 256];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendRKMSCert begin--");
		send[0] = 0x42;
		send[1] = 0x04;
		send[2] = certType;
		send[3] = certFormat;
		System.arraycopy(data, 0, send, 4, len);
		if(dataTransfer.SentRecvMSG(send, len+4, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendRKMSCert: sent RKMS cert fail!");
			return 1;
		}
		return recv.get(1);
	}
	
	/**
	 * nethod name:sendHashData
	 * args:
	 * private byte sendHashData(byte hashMode,byte dataType,byte[] data,int len)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte sendHashData(byte hashMode,byte dataType,byte[] data,int len){
		// Sends a header of 0x42 0x01, hashMode and dataType, followed by the data. Both callers
		// use mode 0, with data type 3 for PEDK and 5 for PEDV, and the device status is returned.
		byte[] send = new byte[len + 256];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIHashData begin--");
		send[0] = 0x42;
		send[1] = 0x01;
		send[2] = hashMode;
		send[3] = dataType;
		System.arraycopy(data, 0, send, 4, len);
		if(dataTransfer.SentRecvMSG(send, len+4, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIHashData: sent hash fail!");
			return 1;
		}
		return recv.get(1);
	}
	
	/**
	 * nethod name:sendEncTk
	 * args:
	 * private byte sendEncTk(byte[] data,int len)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte sendEncTk(byte[] data,int len){
		// Sends 0x42 0x08 followed by the bytes of the server's AP value and returns the device
		// status.
		byte[] send = new byte[len + 256];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendEncTK begin--");
		send[0] = 0x42;
		send[1] = 0x08;
		System.arraycopy(data, 0, send, 2, len);
		if(dataTransfer.SentRecvMSG(send, len+2, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendEncTK:sent command fail!");
			return 1;
		}else{
			return recv.get(1);
		}
	}
	
	/**
	 * nethod name:getAlgorithmInfo
	 * args:
	 * private byte getAlgorithmInfo(byte[] data,int[] outLen)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte getAlgorithmInfo(byte[] data,int[] outLen){
		// Sends 0x42 0x0c. On status 0 the reply payload is the tag-length-value list that
		// processPedis walks.
		byte[] send = new byte[2];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetAlgrithminfo begin--");
		send[0] = 0x42;
		send[1] = 0x0c;
		if(dataTransfer.SentRecvMSG(send,send.length, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetAlgrithminfo:sent command fail");
			return 1;
		}
		byte res = recv.get(1);
		// Payload bytes are first placed in tmp at their reply index and then copied from tmp
		// offset 2 to the start of data, so the reply must fit within tmp's 512 bytes.
		byte[] tmp = new byte[512];
		if(res == 0){
			for(int i = 2;i < recv.size();i++){
				tmp[i] =recv.get(i);
			}
			System.arraycopy(tmp, 2, data, 0, recv.size());
		}
		outLen[0] = recv.size()-2;
		return res;
	}
	/**
	 * nethod name:sendEnckey
	 * args:
	 * private byte sendEnckey(byte[] data,int len)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte sendEnckey(byte[] data,int len){
		// Sends 0x42 0x09 followed by the bytes of the server's KB value and returns the device
		// status.
		byte[] send = new byte[len + 256];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendEnckey begin--");
		send[0] = 0x42;
		send[1] = 0x09;
		System.arraycopy(data, 0, send, 2, len);
		if(dataTransfer.SentRecvMSG(send, len+2, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendEnckey:send enckey fail");
			return 1;
		}else{
			return recv.get(1);
		}
	}
	
	/**
	 * nethod name:getKv
	 * args:
	 * private byte getKv(byte[] data,int[] outLen)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte getKv(byte[] data,int[] outLen){
		// Sends 0x42 0x0d. processPedvs sends the payload to the server as the hex KV value.
		byte[] send = new byte[2];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetKV begin--");
		send[0] = 0x42;
		send[1] = 0x0d;
		if(dataTransfer.SentRecvMSG(send,send.length, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKIGetKV:get kv fail");
			return 1;
		}
		byte res = recv.get(1);
		if(res == 0){
			for(int i = 2;i < recv.size();i++){
				data[i-2] =recv.get(i);
			}
		}
		outLen[0] = recv.size()-2;
		return res;
	}
	
	/**
	 * nethod name:sendRkmsRandom
	 * args:
	 * private byte sendRkmsRandom(byte[] data,int len)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte sendRkmsRandom(byte[] data,int len){
		// Sends 0x42 0x0b followed by the server's RD bytes and returns the device status.
		byte[] send = new byte[len + 256];
		ArrayList<Byte> recv = new ArrayList<Byte>();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendRKMSRandom begin--");
		send[0] = 0x42;
		send[1] = 0x0b;
		System.arraycopy(data, 0, send, 2, len);
		if(dataTransfer.SentRecvMSG(send, len+2, 10000, recv) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendRKMSRandom:sent RD-RKMS fail");
			return 1;
		}else{
			return recv.get(1);
		}
	}
	
	/**
	 * nethod name:appendTlv
	 * args:
	 * private void appendTlv(String tag,String value)
	 * return:
	 */
	private void appendTlv(String tag,String value){
		// Each char is narrowed to its low byte. appendTlv("VS","2") stores 'V', 'S', '2', ';' and
		// advances sendLength by 4. No length field is written, so a value must not contain ';'.
		sendBuffer[sendLength] = (byte) tag.charAt(0);
		sendLength++;
		sendBuffer[sendLength] = (byte) tag.charAt(1);
		sendLength++;
		for(int i = 0;i < value.length();i++){
			sendBuffer[sendLength] = (byte) value.charAt(i);
			sendLength++;
		}
		sendBuffer[sendLength] = (byte) 0x3b;
		sendLength++;
	}
	
	/**
	 * nethod name:extractValue
	 * args:
	 * private String extractValue(String tag)
	 * return:
	 * String :the value of the tag in the data received from RKMS,
	 * 		"" if the tag is not found
	 */
	private String extractValue(String tag){
		// AO is searched for without a leading ';' because it comes first, right after '['. Every
		// other tag is matched only directly after a ';', so tag letters inside an earlier hex
		// value are not taken for the tag.
		int start;
		if(tag.compareTo("AO") == 0)
			start = receiveData.indexOf(tag);
		else
			start = receiveData.indexOf(";".concat(tag));
		if(start < 0)
			return "";
		// Skips the match: 2 characters for a bare AO, 3 for ';' plus the tag. In
		// "[AOPEDI;ANY;RD0A1B;]", AO is found at index 1 and yields "PEDI", and ";AN" at index 7
		// gives start 10 and the value "Y".
		if(tag.compareTo("AO") == 0)
			start += 2;
		else
			start += 3;
		int end = start;
		while(end < receiveData.length() && receiveData.charAt(end) != ';')
			end++;
		// A value with no closing ';' is treated like a missing tag, and both return "".
		if(end == receiveData.length())
			return "";
		return receiveData.substring(start, end);
	}
	
	/**
	 * nethod name:handleErrorCode
	 * args:
	 * private byte handleErrorCode(String codeId)
	 * return:
	 * byte the error code sent by RKMS
	 */
	private byte handleErrorCode(String codeId){
		// An AO of "ERRO" marks a server error reply, and its AM code is converted by
		// mapErrorCode. Any other unexpected AO value yields 1.
		if(codeId.compareTo("ERRO") == 0)
			return mapErrorCode(extractValue("AM"));
		return 1;
	}
	
	/**
	 * nethod name:processPedis
	 * args:
	 * private byte processPedis()
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte processPedis(){
		// Builds the PEDI request as '[', AO PEDI, VS 2, DG with the injection code, RG and RF
		// from the device algorithm info, the CC and CD device certificates in hex, CE 1, and ']'.
		// A failure returns the device status, -127 or -126, and leaves sendBuffer partly built.
		byte[] pedisBuff = new byte[1024*2];
		byte[] pedis = new byte[512];
		int[] pedisLen = new int[1];
		sendLength = 0;
		sendBuffer[sendLength] = (byte)'[';
		sendLength++;
		appendTlv("AO","PEDI");
		appendTlv("VS","2");
		byte res = getAlgorithmInfo(pedisBuff, pedisLen);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS:get Algrithm info fail!");
			return res;
		}
		appendTlv("DG",injectionCode);
		Integer pedisIndex = 0;
		byte pedisTag;
		byte pedisTagLen;
		boolean hasRef = false;
		// Walks the info as a tag byte, a length byte and then the value; the condition requires
		// both header bytes to remain. For the payload 03 01 '1' 02 01 '0' of length 6, the first
		// entry appends RF1 and sets hasRef, the second appends RG0, and the loop stops at index
		// 6.
		while(pedisIndex + 1 < pedisLen[0]){
			pedisTag = pedisBuff[pedisIndex];
			pedisIndex ++;
			pedisTagLen = pedisBuff[pedisIndex];
			pedisIndex ++;
			// The entry length is compared only with the total payload length. Each value must
			// also fit in the 512-byte pedis array.
			if(pedisTagLen > pedisLen[0]){
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS:TLV length error!");
				return 1;
			}
			System.arraycopy(pedisBuff, pedisIndex, pedis, 0, pedisTagLen);
			pedisIndex += pedisTagLen;
			switch(pedisTag){
				case 0x01:
					break;
				case 0x02:
				{
					Log.d("","");
					if(pedis[0] == '1')
						appendTlv("RG","1");
					else
						appendTlv("RG","0");
				}
					break;
				case 0x03:
				{
					if(pedis[0] == '1')
						appendTlv("RF","1");
					else
						appendTlv("RF","0");
					hasRef = true;
				}break;
				default:
					// An unknown tag clears pedisTagLen so the check below rejects it with -127. A
					// known tag whose length byte is 0 is rejected the same way.
					pedisTagLen = 0;
					break;
			}
			
			if(pedisTagLen == 0){
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS:TLV Tag error");
				return -127;
			}
		}
		
		// Without a tag 3 entry no RF value is written, and the job stops with -126.
		if(!hasRef){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS:do not have RKMS cert return method");
			return -126;
		}
		
		// Both certificates reuse pedisBuff and pedisLen, so each one is converted to hex before
		// the next call overwrites them.
		res = getDeviceCert((byte)'1', pedisBuff, pedisLen);
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS:EA_RKIGetDeviceCert!!!!!!!!!!");
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS:EA_RKIGetDeviceCert encrypt cert error!");
			return res;
		}else{
			appendTlv("CC",bytesToHex(pedisBuff, pedisLen[0]));
		}
		
		res = getDeviceCert((byte)'0', pedisBuff, pedisLen);
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS:EA_RKIGetDeviceCert!!!!!!!!!!2");
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS:EA_RKIGetDeviceCert sign cert error!");
			return res;
		}else{
			appendTlv("CD",bytesToHex(pedisBuff, pedisLen[0]));
		}
		appendTlv("CE","1");
		sendBuffer[sendLength] = (byte)']';
		sendLength++;
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS:success!");
		return 0;
	}
	
	
	/**
	 * nethod name:processPedis2
	 * args:
	 * private byte processPedis2()
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte processPedis2(){
		// Handles the server's PEDI reply. A missing or wrong tag is reported to the device
		// through sendRetCode and the same code is returned. The exception is a wrong AO, for
		// which the device gets 1 and the mapped server error is returned. After an AN of Y,
		// status 0 goes to the device before the certificates and random data are forwarded.
		byte[] pedisBuff = new byte[8*1024];
		int[] pedisLen = new int[1];
		String temp = extractValue("AO");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:can't get code id");
			sendRetCode((byte)71);
			return 71;
		}
		
		if(temp.compareTo("PEDI") != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:it's not PEDI");
			sendRetCode((byte)1);
			return handleErrorCode(temp);
		}
		
		temp = extractValue("AN");
		if(temp.length() == 0){
			sendRetCode((byte)1);
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:can not get answer code");
			return 1;
		}
		
		// An AN of N is reported and returned as 73, and any other value as 1.
		if(temp.compareTo("Y") != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:answer code is wrong");
			if(temp.compareTo("N") == 0){
				sendRetCode((byte)73);
				return 73;
			}else{
				sendRetCode((byte)1);
				return 1;
			}
		}
		
		// The braces that follow only form a block. Its code runs whenever the preceding checks
		// have passed.
		byte res = sendRetCode((byte)0);{
			if(res != 0){
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:send retcode fail");
				return res;
			}
			
			temp = extractValue("CD");
			if(temp.length() == 0){
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:get RKMS(CD) sign cert fail");
				sendRetCode((byte)48);
				return 48;
			}
			// hexToBytes leaves the byte count in pedisLen[0], which sets the length of the
			// certificate sent.
			hexToBytes(temp, pedisBuff, pedisLen);
			res = sendRkmsCert((byte)0, (byte)0, pedisBuff, pedisLen[0]);
			if(res != 0){
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:send RKMS(CD) sign cert fail");
				return res;
			}
			
			temp = extractValue("CC");
			if(temp.length() == 0){
				// When CC is missing, the sendRetCode result goes into res, but 49 is returned
				// regardless.
				res = sendRetCode((byte)49);
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:can not get encrypt cert");
				return 49;
			}
			hexToBytes(temp, pedisBuff, pedisLen);
			res = sendRkmsCert((byte)1, (byte)0, pedisBuff, pedisLen[0]);
			if(res != 0){
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:sent RKMS cert fail");
				return res;
			}
			
			temp = extractValue("RD");
			if(temp.length() == 0){
				sendRetCode((byte)50);
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:get random data fail");
				return 50;
			}
			hexToBytes(temp, pedisBuff, pedisLen);
			res = sendRkmsRandom(pedisBuff, pedisLen[0]);
			if(res != 0){
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS2:send random data fail");
				return res;
			}
		}
		return 0;
	}
	
	/**
	 * nethod name:processPedks
	 * args:
	 * private byte processPedks()
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte processPedks(){
		// Builds the PEDK request as AO PEDK, FC 1, CE 1, KN with the device key number, RD with a
		// fresh device random, and KA with the device sign data, between '[' and ']'.
		byte[] pedksBuff = new byte[1024*2];
		int[] pedksLen = new int[1];
		sendLength = 0;
		sendBuffer[sendLength] = (byte)'[';
		sendLength++;
		appendTlv("AO","PEDK");
		appendTlv("FC","1");
		appendTlv("CE","1");
		byte res = getKeyNum(pedksBuff, pedksLen);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS:get key num fail");
			return res;
		}else{
			// KN is 256 times byte 0 plus the unsigned value of byte 1, rebuilt from its two
			// nibbles. The bytes 0x01 0x23 give 256 + 32 + 3 = 291, which is sent as the decimal
			// text "291".
			String resultVal = Integer.toString((256*pedksBuff[0] + (16 * ((pedksBuff[1]>>4) & 0x0f) + (pedksBuff[1] & 0x0f))));
			
			appendTlv("KN",resultVal);
		}
		
		res = getDeviceRandom((byte)4, pedksBuff, pedksLen);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS:get dev RD fail");
			return res;
		}
		// The device random is kept because processPedks2 hashes it after the server replies. It
		// must be at most 10 bytes to fit deviceRandom.
		deviceRandomLength = pedksLen[0];
		System.arraycopy(pedksBuff, 0, deviceRandom, 0, pedksLen[0]);
		appendTlv("RD",bytesToHex(pedksBuff, pedksLen[0]));
		
		res = getSignData((byte) 2, pedksBuff, pedksLen);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS:get sign data fail");
			return res;
		}else{
			appendTlv("KA",bytesToHex(pedksBuff, pedksLen[0]));
		}
		sendBuffer[sendLength] = (byte)']';
		sendLength++;
		return 0;
	}
	
	
	
	/**
	 * nethod name:processPedks2
	 * args:
	 * private byte processPedks2()
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte processPedks2(){
		// Handles a PEDK reply and leaves remainLength set from KN. rd, with 8192 bytes, collects
		// the hash input.
		int[] pedksLen = new int[1];
		byte[] pedksBuff = new byte[1024*8];
		byte[] rd = new byte[1024*8];
		String temp = extractValue("AO");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:AO[cannot get code id]");
			sendRetCode((byte)71);
			return 71;
		}else{
			if(temp.compareTo("PEDK") != 0){
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:PEDK[code id error]");
				sendRetCode((byte)1);
				return handleErrorCode(temp);
			}
		}
		temp = extractValue("KN");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:PEDK[code id error]");
			sendRetCode((byte)51);
			return 51;
		}else{
			// KN sets remainLength, which drives the loop in InjectionJob, and also fills the
			// first two hash input bytes. Values from 0 to 99 are stored as 0x00 and kn, and
			// larger values as kn/100 and kn%100, so 250 gives 2 and 50. Text that is not decimal
			// makes parseInt throw NumberFormatException.
			int kn = Integer.parseInt(temp);
			remainLength = kn;
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2: RemainLen="+Integer.toString(kn));
			if(kn >-1 && kn < 100){
				rd[0] = 0x00;
				rd[1] = (byte) ((kn) & 0x0ff);
			}else{
				rd[0] = (byte) (kn/100);
				rd[1] = (byte) (kn%100);
			}
		}
		temp = extractValue("AN");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:AN[cannot get answer code]");
			sendRetCode((byte)56);
			return 56;
		}else{
			if(temp.compareTo("Y") != 0){
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:answer code is wrong");
				if(temp.compareTo("N") == 0){
					sendRetCode((byte)73);
					return 73;
				}
				else{
					sendRetCode((byte)1);
					return 1;
				}
			}
		}
		rd[2] = 0x59;//ASCII code of 'Y'
		// Status 0 is sent to the device only after the code id, KN and answer checks have passed.
		byte res = sendRetCode((byte)0);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:sent return code fail");
			return res;
		}
		
		temp = extractValue("AP");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:AP[cannot get tr34block]");
			sendRetCode((byte)52);
			return 52;
		}
		String tr34Block = temp;
		
		temp = extractValue("KB");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:KB[cannot get asn1kb]");
			sendRetCode((byte)53);
			return 53;
		}
		
		String kb = temp;
		// The result of StatusFormatter.format on AP and KB must be hex text, because hexToBytes
		// converts it into the key data part of the hash input.
		String data = StatusFormatter.format(tr34Block, kb);
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:KB="+kb);
		hexToBytes(data, pedksBuff, pedksLen);
		
		// hash input: key count, 'Y', key data, device random, RKMS random, 0x01
		System.arraycopy(pedksBuff, 0, rd, 3, pedksLen[0]);
		int offset = pedksLen[0]+3;
		System.arraycopy(deviceRandom, 0, rd, offset, deviceRandomLength);
		offset += deviceRandomLength;
		
		temp = extractValue("RD");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:RD[cannot not get padding method]");
			sendRetCode((byte)50);
			return 50;
		}
		hexToBytes(temp, pedksBuff, pedksLen);
		// The server's RD is sent to the device first and then appended to the hash input.
		res = sendRkmsRandom(pedksBuff, pedksLen[0]);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:sent RKMS Random fail");
			return res;
		}
		System.arraycopy(pedksBuff, 0, rd, offset, pedksLen[0]);
		offset += pedksLen[0];
		
		// Only the presence of CE is checked; its value is not used.
		temp = extractValue("CE");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:CE[cannot get padding method]");
			sendRetCode((byte)54);
			return 54;
		}
		rd[offset] = 0x01;
		res = sendHashData((byte)0x00, (byte)0x03, rd, offset + 1);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:sent HASH fail");
			return res;
		}
		
		temp = extractValue("KA");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:get sign data fail");
			sendRetCode((byte)55);
			return 55;
		}
		hexToBytes(temp, pedksBuff, pedksLen);
		// The KA signature goes to the device only after the hash input has been sent.
		res = startVerifySign(pedksBuff, pedksLen[0]);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:KA[verifysign fail]");
			return res;
		}
		
		// AP and KB are converted again from their saved strings because pedksBuff was reused for
		// RD and KA.
		hexToBytes(tr34Block, pedksBuff, pedksLen);
		res = sendEncTk(pedksBuff, pedksLen[0]);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:sent EncTK fail");
			return res;
		}
		
		hexToBytes(kb, pedksBuff, pedksLen);
		res = sendEnckey(pedksBuff, pedksLen[0]);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS2:sent Enckey fail");
			return res;
		}
		return 0;
	}
	
	/**
	 * nethod name:processPedvs
	 * args:
	 * private byte processPedvs()
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte processPedvs(){
		// Builds the PEDV request as AO PEDV, CE 1, a fresh device random as RD (replacing the one
		// saved during PEDK), KV, and KA from sign data selector 4.
		byte[] pedvsBuff = new byte[1024*2];
		int[] pedvsLen = new int[1];
		sendLength = 0;
		sendBuffer[sendLength] = (byte)'[';
		sendLength++;
		appendTlv("AO","PEDV");
		appendTlv("CE","1");
		byte res = getDeviceRandom((byte)4, pedvsBuff, pedvsLen);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS:get dev RD fail");
			return res;
		}
		deviceRandomLength = pedvsLen[0];
		System.arraycopy(pedvsBuff, 0, deviceRandom, 0, pedvsLen[0]);
		appendTlv("RD",bytesToHex(pedvsBuff, pedvsLen[0]));
		
		res = getKv(pedvsBuff, pedvsLen);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS:get KV fail!");
			return res;
		}
		appendTlv("KV",bytesToHex(pedvsBuff, pedvsLen[0]));
		
		res = getSignData((byte) 4, pedvsBuff, pedvsLen);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS:get sign data fail");
			return res;
		}
		appendTlv("KA",bytesToHex(pedvsBuff, pedvsLen[0]));
		sendBuffer[sendLength] = (byte)']';
		sendLength++;
		return 0;
	}
	
	/**
	 * nethod name:processPedvs2
	 * args:
	 * private byte processPedvs2()
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte processPedvs2(){
		// Handles the PEDV reply, where the answer tag is BB rather than AN. The hash input is
		// 'Y', the device random, the server RD and 0x01. With 8 bytes each of random, the server
		// RD fills hashData[9..16], 0x01 goes in hashData[17], and 18 bytes are hashed with data
		// type 5. Unlike in PEDK, RD is only hashed and is not sent to the device.
		byte[] pedvsBuff = new byte[1024*2];
		byte[] hashData = new byte[1024];
		int[] pedvsLen = new int[1];
		String temp = extractValue("AO");
		if(temp.length() == 0){
			sendRetCode((byte)71);
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:cannot get code id");
			return 71;
		}
		if(temp.compareTo("PEDV") != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:cod id is not PEDV");
			sendRetCode((byte)1);
			return handleErrorCode(temp);
		}
		
		temp = extractValue("BB");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:cannot get return code");
			sendRetCode((byte)57);
			return 57;
		}
		if(temp.compareTo("Y") != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:answer code is error!");
			if(temp.compareTo("N") == 0){
				sendRetCode((byte)73);
				return 73;
			}else{
				sendRetCode((byte)1);
				return 1;
			}
		}
		hashData[0] = 0x59;//ASCII code of 'Y'
		byte res = sendRetCode((byte)0);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:send return code fail");
			return res;
		}
		
		// hash input: 'Y', device random, RKMS random, 0x01
		System.arraycopy(deviceRandom, 0, hashData, 1, deviceRandomLength);
		int offset = deviceRandomLength + 1;
		
		temp = extractValue("RD");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:get RKMS RD fail");
			sendRetCode((byte)50);
			return 50;
		}
		hexToBytes(temp, pedvsBuff, pedvsLen);
		System.arraycopy(pedvsBuff, 0, hashData, offset, pedvsLen[0]);
		offset += pedvsLen[0];
		
		temp = extractValue("CE");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:CE[cannot get padding method]");
			sendRetCode((byte)54);
			return 54;
		}
		hashData[offset] = 0x01;
		res = sendHashData((byte)0x00, (byte)0x05, hashData, offset + 1);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:send RKIHashData fail");
			return res;
		}
		
		temp = extractValue("KA");
		if(temp.length() == 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:get sign data fail");
			sendRetCode((byte)55);
			return 55;
		}
		hexToBytes(temp, pedvsBuff, pedvsLen);
		res = startVerifySign(pedvsBuff, pedvsLen[0]);
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:sent VerifySign fail");
			return res;
		}
		
		// Runs only after the signature check succeeds, and its status becomes the result.
		res = completeInject();
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS2:send CompleteInject command fail");
			return res;
		}
		return 0;
	}
	
	/**
	 * nethod name:InjectionJob
	 * args:
	 * Context context:the context used to load the client certificate
		 CommunicationManagerBase mManager:the connection to the device
		 String code:the injection code
		 CommunicationCallBack back:the callback restored when the job ends
	 * public byte InjectionJob(Context context,CommunicationManagerBase mManager,String code,CommunicationCallBack back)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	public byte InjectionJob(Context context,CommunicationManagerBase mManager,String code,CommunicationCallBack back){
		// appContext is set first so createSslContext can reach the assets. Every return below
		// hands the callback back through mManager.setCallBack(back) whenever mManager is
		// non-null.
		this.appContext = context;
		if(code == null || code.length() == 0){
			if(mManager != null)
				mManager.setCallBack(back);
			// A null or empty code fails with 67 before anything is sent.
			return 67;
		}
		injectionCode = code;
		if(mManager == null || !mManager.isConnected()){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:bluetooth is close;mManager == null");
			if(mManager != null)
				mManager.setCallBack(back);
			return 1;
		}
		// DataTransfer needs the manager before shakeHand issues the first device command.
		dataTransfer.mManager = mManager;
		
		byte res = shakeHand();
		if(res != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:shake hand fail!");
			mManager.setCallBack(back);
			return res;
		}
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:shake hand success!");
		// A failed TLS connection returns 66 without telling the device.
		if(openSocket() != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:InjectionJob:openSocket fail");
			mManager.setCallBack(back);
			return 66;
		}
		
		res = processPedis();
		if(res != 0){
			closeSocket();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:get data from RP75X fail!");
			mManager.setCallBack(back);
			return res;
		}
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDIS:get data from RP75X success!");
		// The condition is closed before the reader starts, so block waits for this reply.
		// receiveData is cleared because the reader appends to it.
		replyCondition.close();
		receiveData = "";
		// The reader is started before the send so it is already reading when the reply arrives.
		// RkmsReader is passed to a new Thread and runs as that thread's Runnable.
		new Thread(new RkmsReader()).start();
		// A send failure closes the socket, reports 1 to the device and returns 69; the PEDK and
		// PEDV sends use 72 and 74.
		if(sendToRkms(sendBuffer, sendLength) != 0){
			closeSocket();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDIS send data to RKMS fail!");
			sendRetCode((byte)1);
			mManager.setCallBack(back);
			return 69;
		}
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEIDS send data to RKMS success!");
		// block returns false only after 120000 ms without an open, which leads to 70. A reader
		// that hit an IOException has already opened the condition, so block returns true and
		// processPedis2 checks the partial reply.
		if(!replyCondition.block(120000L)){
			replyCondition.close();
			closeSocket();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDIS recv from RKMS:data error!");
			sendRetCode((byte)1);
			mManager.setCallBack(back);
			return 70;
		}
		// Closing again after each wait makes the next block wait for a fresh open.
		replyCondition.close();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:read data from RKMS success!recvlen:"
				+Integer.toString(receiveData.length()));
		res = processPedis2();
		if(res != 0){
			closeSocket();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDIS2 operation fail!");
			mManager.setCallBack(back);
			return res;
		}
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDIS2 operation success!");
		
		// keys are injected one by one until RKMS reports none remaining
		remainLength = 0;
		do{
			res = processPedks();
			if(res != 0){
				closeSocket();
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDKS:get data from RP75X fail!");
				mManager.setCallBack(back);
				return res;
			}
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDKS:get data from RP75X success!");
			receiveData = "";
			new Thread(new RkmsReader()).start();
			if(sendToRkms(sendBuffer, sendLength) != 0){
				closeSocket();
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDKS send data to RKMS fail!");
				sendRetCode((byte)1);
				mManager.setCallBack(back);
				return 72;
			}
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDKS send data to RKMS success!");
			if(!replyCondition.block(120000L)){
				replyCondition.close();
				closeSocket();
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDKS recv from RKMS:data error!");
				sendRetCode((byte)1);
				mManager.setCallBack(back);
				return 70;
			}
			replyCondition.close();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:read data from RKMS success!recvlen:"
					+Integer.toString(receiveData.length()));
			res = processPedks2();
			if(res != 0){
				closeSocket();
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDKS2:operation fail!");
				mManager.setCallBack(back);
				return res;
			}
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDKS2:operation success!");
		}while(remainLength != 0);
		
		res = processPedvs();
		if(res != 0){
			closeSocket();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDVS:get data from RP75X fail!");
			mManager.setCallBack(back);
			return res;
		}
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDV:get data from RP75X success!");
		receiveData = "";
		new Thread(new RkmsReader()).start();
		if(sendToRkms(sendBuffer, sendLength) != 0){
			closeSocket();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDVS send data to RKMS fail!");
			sendRetCode((byte)1);
			mManager.setCallBack(back);
			return 74;
		}
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDVS send data to RKMS success!");
		if(!replyCondition.block(120000L)){
			replyCondition.close();
			closeSocket();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--PEDVS recv from RKMS:data error!");
			sendRetCode((byte)1);
			mManager.setCallBack(back);
			return 70;
		}
		replyCondition.close();
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:read data from RKMS success!recvlen:"
				+Integer.toString(receiveData.length()));
		res = processPedvs2();
		if(res != 0){
			closeSocket();
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDVS2:send data to RP75X fail!");
			mManager.setCallBack(back);
			return res;
		}
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--InjectionJob:PEDVS2:send data to RP75X success!");
		// The success path also closes the socket, which sets mStop, before handing the callback
		// back and returning 0.
		closeSocket();
		mManager.setCallBack(back);
		return 0;
	}
	
	/**
	 * nethod name:sendRetCode
	 * args:
	 * private byte sendRetCode(byte retCode)
	 * return:
	 * byte 0:operate success
	 * 		other:operate fail
	 */
	private byte sendRetCode(byte retCode){
		// Sends 0x42 0x0a with the code and returns the device status, or 1 when the exchange
		// fails. It tells the device 0 before a reply is forwarded, or the error code when a reply
		// is rejected.
		ArrayList<Byte> recvData = new ArrayList<Byte>();
		byte[] sendData = new byte[3];
		Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendRetCode begin--");
		sendData[0] = 0x42;
		sendData[1] = 0x0a;
		sendData[2] = retCode;
		if(dataTransfer.SentRecvMSG(sendData, 3, 10000, recvData) != 0){
			Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendRetCode:sent return code fail");
			return 1;
		}else{
			byte res = recvData.get(1);
			if(res == 0)
				Log.d("RKMS_Injection&Switch", "1.0.6.0613--EA_RKISendRetCode:done");
				
			return res;
		}
	}
	
	
	
	/**
	 * nethod name:mapErrorCode
	 * args:
	 * private byte mapErrorCode(String code)
	 * return:
	 * byte the error code matching the RKMS answer code
	 */
	private byte mapErrorCode(String code){
		// Maps the two-digit AM code from an ERRO reply to 80 through 116 in table order. "13"
		// gives 87, and a code not in the table, such as "05", gives 1.
		if(code.compareTo("01") == 0)
			return 80;
		if(code.compareTo("02") == 0)
			return 81;
		if(code.compareTo("03") == 0)
			return 82;
		if(code.compareTo("04") == 0)
			return 83;
		if(code.compareTo("06") == 0)
			return 84;
		if(code.compareTo("08") == 0)
			return 85;
		if(code.compareTo("09") == 0)
			return 86;
		if(code.compareTo("13") == 0)
			return 87;
		if(code.compareTo("14") == 0)
			return 88;
		if(code.compareTo("19") == 0)
			return 89;
		if(code.compareTo("34") == 0)
			return 90;
		if(code.compareTo("48") == 0)
			return 91;
		if(code.compareTo("52") == 0)
			return 92;
		if(code.compareTo("57") == 0)
			return 93;
		if(code.compareTo("58") == 0)
			return 94;
		if(code.compareTo("59") == 0)
			return 95;
		if(code.compareTo("60") == 0)
			return 96;
		if(code.compareTo("61") == 0)
			return 97;
		if(code.compareTo("62") == 0)
			return 98;
		if(code.compareTo("63") == 0)
			return 99;
		if(code.compareTo("65") == 0)
			return 100;
		if(code.compareTo("66") == 0)
			return 101;
		if(code.compareTo("67") == 0)
			return 102;
		if(code.compareTo("68") == 0)
			return 103;
		if(code.compareTo("70") == 0)
			return 104;
		if(code.compareTo("71") == 0)
			return 105;
		if(code.compareTo("72") == 0)
			return 106;
		if(code.compareTo("73") == 0)
			return 107;
		if(code.compareTo("74") == 0)
			return 108;
		if(code.compareTo("75") == 0)
			return 109;
		if(code.compareTo("76") == 0)
			return 110;
		if(code.compareTo("77") == 0)
			return 111;
		if(code.compareTo("78") == 0)
			return 112;
		if(code.compareTo("79") == 0)
			return 113;
		if(code.compareTo("80") == 0)
			return 114;
		if(code.compareTo("81") == 0)
			return 115;
		if(code.compareTo("82") == 0)
			return 116;
		return 1;
	}
	
	/**
	 * Reads the reply of RKMS until it ends with ']' and then wakes the waiting job.
	 */
	public class RkmsReader extends Thread{
		@Override
		public void run(){
			// Resetting mStop keeps a flag left by an earlier closeSocket from ending this reader
			// at once.
			mStop = false;
			while(!mStop){
				try{
					byte[] buffer = new byte[3072];
					// read blocks until data arrives, the stream ends, the 60000 ms timeout set in
					// openSocket expires, or the socket is closed.
					int readLen = inputStream.read(buffer, 0, 3072);
					Log.d("RKMS_Injection&Switch", "1.0.6.0613--ReadfromRKMS:read from stream success1:"+Integer.toString(readLen));
					// End of stream is turned into an IOException so that the catch block opens
					// replyCondition.
					if(readLen < 0)
						throw new IOException("end of stream");
					// A zero-length read goes back to the loop test and reads again.
					if(readLen <= 0)
						continue;
					StringBuilder builder = new StringBuilder();
					for(int i = 0;i < readLen;i++){
						// Each byte is cast to a char, so bytes 0x80 to 0xFF sign-extend to chars
						// from 0xFF80 upward. extractValue and the tag checks work on the
						// resulting text.
						builder.append((char) buffer[i]);
					}
					receiveData = receiveData + builder.toString();
					Log.d("RKMS_Injection&Switch", "1.0.6.0613--ReadfromRKMS:read from stream success2:"+builder.toString());
					// A reply counts as complete only when the accumulated text ends with ']'. A
					// chunk that ends elsewhere continues the loop to read more.
					if(receiveData.charAt(receiveData.length() - 1) != ']')
						continue;
					replyCondition.open();
				}catch(IOException e){
					Log.d("RKMS_Injection&Switch", "1.0.6.0613--ReadfromRKMS:"+e.getMessage());
					e.printStackTrace();
					// A failed read also opens the condition, so the waiting job wakes at once
					// rather than after 120000 ms.
					replyCondition.open();
				}
				// Reached after the condition has been opened, whether by success or by an error,
				// and it ends the thread. Only the continue statements lead back to the loop test.
				return;
			}
		}
	}

}
