/*
 * Runs a framed send-and-reply exchange with a device through a CommunicationManagerBase, and also
 * a file download through the same manager. SentRecvMSG clears the byte queue and turns on
 * receiving. Then sendMessage splits the payload into frames, which sendPack builds and sendData
 * hands to exchangeData, waiting for onSendOK; after each frame recvNack reads the peer's ACK or
 * NAK frame. receiveMessage then reads reply frames with receivePack, which pulls bytes one at a
 * time from the queue that onReceive fills, and ACKs each frame until one ends in 0x03. The etx
 * field carries the last frame's end code from receivePack to its callers, and one
 * ConditionVariable is shared by sendData and EA_UNSDownload.
 */
package com.landicorp.rkmssrc;

import android.os.ConditionVariable;
import android.util.Log;

import com.landicorp.emv.comm.api.CommunicationCallBack;
import com.landicorp.emv.comm.api.CommunicationManagerBase;
import com.landicorp.emv.comm.api.DownloadCallback;
import com.landicorp.robert.comm.link.SyncQueue;

import java.util.ArrayList;
import java.util.List;

public class DataTransfer implements CommunicationCallBack, DownloadCallback{
      /**
       * End code of the last frame receivePack read: 0x03 ends a message and 0x17 means more
       * frames follow. recvNack and receiveMessage read it and set it back to 0 after use.
       */
      private byte etx = 0;  
      /**
       * Filled only by onReceive and drained only by receiveBytes. It holds a plain byte stream
       * with no frame boundaries, so receivePack finds each frame again by looking for STX.
       */
      protected SyncQueue<Byte> mDataQueue =new SyncQueue<Byte>();
      /**
       * Must be set before sending; sendData returns 1 while it is null.
       */
      public CommunicationManagerBase mManager = null;
      /**
       * Opened by onSendOK, onDownloadComplete and onDownloadError. sendData and EA_UNSDownload
       * block on it and close it again after waking, because an opened ConditionVariable stays
       * open and the next block would otherwise return at once.
       */
      private ConditionVariable waitSignal = new ConditionVariable();  
      
      /**
       * Set only by onDownloadComplete, so it stays false on the error path.
       */
      private boolean downloadOk=false; 
      private int downloadErrorCode=0;
      
      /**
       * Gate for onReceive: true only while SentRecvMSG runs, so bytes that arrive at other times
       * are dropped.
       */
      private boolean receiving = false;
     
      /**
       * Returns 1 for a null or empty buf, or when a byte does not arrive within tout, and 0
       * otherwise.
       */
      private byte receiveBytes(byte[] buf, int bufLen, int tout)
    	{
    		byte byRet = 0;
    		
    		int i = 0;

    		String retStr = "";
    		
    		if(buf == null || buf.length<=0)
    		{
    			Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvData:RecvBuf is null");
    			return 1;
    		}
    		
    		// tout is given to every decrease call separately, so it limits the wait for each byte
    		// rather than for the whole buffer.
    		for (i = 0; i < bufLen; i++)
    		{
    			if (mDataQueue == null)
    			{
    				continue;
    			}
   
    			Byte readData = mDataQueue.decrease(tout);
    			if(null!=readData)
    			{
    				buf[i] = readData;
	        		// The hex text is built only for the log line below; the byte itself is
	        		// already stored in buf.
	        		String temp = Integer.toHexString((buf[i]) & 0xff);
	        		retStr = retStr + temp + ",";
    			}
    			else
    			{
    				return 1;
    			}
    		}
 
    		retStr = "the getting data:" + retStr + "recvlen:"+ Integer.toString(bufLen);
    	            Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvData:" + retStr);
    	
    		return byRet;
    	} 
      
      @Override
    	public void onReceive(byte[] buffer) {
    		
    		if (buffer == null) {
    			return;
    		}
    		 
    		if (buffer.length == 0)
    		{
    			return;
    		}
    		
                Log.d("RKMS_Injection&Switch","1.0.5.0105--onReceive begin------bSend:" + receiving);
    		// Bytes that arrive outside SentRecvMSG are discarded rather than queued, so they
    		// cannot be read as part of the next reply.
    		if(receiving == false)
    		{
    			return;
    		}
    		
    		String temp="";
    		for (int i=0; i<buffer.length;i++)
    		{
        		temp = temp + Integer.toHexString((buffer[i]) & 0xff);
               		temp = temp + ",";
               		
                	// Bytes are queued one by one in arrival order, and receivePack depends on
                	// that order to find STX, header, data, check byte and ETX.
                	mDataQueue.increase(buffer[i]);
    		}
    		
    		Log.d("dana_11","recv:" + temp);
    	}
      
      //接收反馈信息
      private byte recvNack()
      {
    	// Returns 0 for ACK, 21 for NAK (0x15 is 21 in decimal) and 1 for any receive or format
    	// error; sendMessage uses 21 to decide on a resend.
    	byte returnByte = 0;
      	byte[] recvBuf = new byte[2048];  	
    	int[] recvlen=new int[1];   	
    	String error = "";
    	
    	Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvNack " + "begin----");
	    	// The acknowledgement frame is read with a fixed 10000 ms per-byte wait, whatever
	    	// timeout the caller of sendMessage gave.
	    	returnByte = receivePack(recvBuf, recvlen, 10000);
	        if(returnByte!=0)
	        {
    		       error = "--get NACK fail!";	       
    	               returnByte = 1;
    	               Log.d("RKMS_Injection&Switch","1.0.5.0105" + error);        
    	               return returnByte;	        		    	
    	        }
	        else
	        {
    		       Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvNack:" + "RecvNack success");        	
	        }
	        	
	        // An acknowledgement must be a single frame ending in 0x03; a frame ending in 0x17 is
	        // refused here.
	        if (etx != 0x03) 
	        {
        	        error = "--RecvNack:" + "the etx is wrong when recieve nack!";
        	        returnByte = 1;
        	        Log.d("RKMS_Injection&Switch","1.0.5.0105" + error);
        	        return returnByte;
	        }
        	else
        	{
        	       etx = 0x00;
        	       Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvNack:" + "the etx is right when recieve nack!");
        	}
	        
	        // The acknowledgement carries exactly two data bytes, the 0x90 marker and the code,
	        // the same layout sendNack builds.
	        if (2!= recvlen[0])
                {
        	        error = "--RecvNack:" + "the length of nack is wrong!";
        	        returnByte = 1;
        	        Log.d("RKMS_Injection&Switch","1.0.5.0105" + error);
        	        return returnByte;
                }
                else
                {
        	        Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvNack:" + "the length of nack is right!");
                }
        	    	
                if (recvBuf[0] != (byte)0x90)
                {
        	        error = "--RecvNack:" + "the nack is wrong!";
        	        returnByte = 1;	
        	        Log.d("RKMS_Injection&Switch","1.0.5.0105" + error);
        	        return returnByte;
                }
                else
                {
        	        Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvNack:" + "the nack is right!");
                }
                
                if(recvBuf[1] == 0x06)
                {
        	        Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvNack:" + "ACK!");
        	        returnByte = 0;
                }
                else
                {
                	// The code is compared through its hex text, and "15" matches only the byte
                	// 0x15.
                	String retneg=Integer.toHexString((recvBuf[1]) & 0xff);
                	if(retneg.equals("15"))
                	{
                	    Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvNack:" + "NAK!");
                	    returnByte = 21;
                	}
                	else
                	{
                	    error = "--RecvNack:" + "recieve error!";
                	    returnByte = 1;    
                	    Log.d("RKMS_Injection&Switch","1.0.5.0105" + error);
                	    return returnByte;
                	}
                }
      
        return returnByte;
      }
      
      private byte sendNack(byte flag, int SentTimeOut)
      {
      	byte  returnByte = 0;
      	byte[] SentBuf = new byte[2048];
      	String error = "";
    	Log.d("RKMS_Injection&Switch","1.0.5.0105--SentNACK " + "begin--flag(0x06-ACK;0x15-NAK):" + Integer.toHexString(flag));
    	// Payload is the 0x90 marker followed by 0x06 for ACK or 0x15 for NAK, sent as frame
    	// number 1 with end code 0x03, the form recvNack expects from the peer.
    	SentBuf[0] = (byte)0x90;
    	SentBuf[1] = flag;
        
        returnByte = sendPack((short)1,SentBuf,2, (byte)0x03, SentTimeOut);
        if(returnByte!=0)
        {
 	        error = "--SentNACK:" + "sent NACK fail!";
 	        returnByte = 1;
 	        Log.d("RKMS_Injection&Switch","1.0.5.0105" + error);
 	        return returnByte;
        }
        
        return returnByte;   	
      }
      
      /**
       * Appends the data of each good frame to dataRet and ACKs it. Returns only after a frame
       * ending in 0x03, or when a frame cannot be received or an ACK cannot be sent.
       */
      private byte receiveMessage(List<Byte> dataRet,int recTmOut)
      {
    	byte  returnByte=0;
    	byte[] recvBuf = new byte[4096];
    	int[] recvlen=new int[1];	
    	String error = "";
    	int i=0;
    	
    	
    	Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvMSG begin--");        	
    	while(true)
    	{
	    	returnByte = receivePack(recvBuf,recvlen,recTmOut);
	        if(returnByte!=0)
	        {
    		       // a failed packet ends the receive
    		       error = "--RecvMSG:recieve MSG fail!";	       
                       Log.d("RKMS_Injection&Switch","1.0.5.0105" + error); 
	               returnByte = 1;
	               return returnByte;
	        }
	        else
	        {
	        	   // Data from every frame is appended in order, so a reply split over several
	        	   // 0x17 frames ends up in dataRet as one sequence; dataRet is not cleared, so
	        	   // anything the caller put in it stays in front.
	        	   for(i = 0; i<recvlen[0]; i++)
	        	   {
                               dataRet.add(recvBuf[i]);
	        	   }
	        	
	        	   // Each frame is ACKed before its end code is checked, so the final 0x03 frame
	        	   // is acknowledged as well.
	        	   returnByte = sendNack((byte)0x06, 10000);
	        	   if(returnByte!=0)
	        	   {
	    		         error = "--RecvMSG:sent NACK fail!";            	
    	                         returnByte = 1;
    	                         Log.d("RKMS_Injection&Switch","1.0.5.0105" + error);
    	                         return returnByte;   	                 
	        	   }
	        	   else{
	        		   Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvMSG:send nack ok");
	        	   }
	        	
	    	       if (etx == 0x03)
	    	       {
	    		         returnByte = 0;
	    		         Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvMSG:done");
	    		         return returnByte;
	    	       }
	    	       else
	    	       {
                               // A 0x17 end code means more frames follow, so the loop reads the
                               // next one with the same timeout.
                               etx = 0x00;
	    	       }
	    	
	        }
        }
        
        
      }

      
      private byte sendPack(short Fno, byte[] SentBuf, int senLen,byte etXCD, int SentTimeOut)
      {
        byte  returnByte = 0;
      	byte[] buffer=new byte[4096];      	
        int  index = 0;
        byte  vCHK = 0x00;
	      	
    	Log.d("RKMS_Injection&Switch","1.0.5.0105--SentPack " + "begin--");        	
    		
                if(SentBuf==null)
                {
                    return 1;
                }	
                
                // Frame layout: STX 0x02, version 0x01, frame number high and low byte, data
                // length high and low byte, the data, one check byte, then the end code. Example:
                // two data bytes give a frame of 10 bytes.
                buffer[index++] = 0x02;		
                buffer[index++] = 0x01;		
                // For a positive number these give the high and low byte; for example, 300 gives
                // 0x01 and 0x2C.
                buffer[index++] = (byte)(Fno/0x100);
                buffer[index++] = (byte)(Fno%0x100);
                buffer[index++] = (byte)(senLen/0x100);
                buffer[index++] = (byte)(senLen%0x100);
		
                // senLen must be at most SentBuf.length. The 4096-byte buffer holds the 8 framing
                // bytes plus up to 4088 data bytes, and sendMessage's frames use at most 1024.
                System.arraycopy(SentBuf,0,buffer,index,senLen);
		
                index = index+senLen;
                // The check byte XORs both length bytes with the XOR of all data bytes; STX,
                // version, frame number and end code are not covered. Example: length 2 with data
                // 0x90,0x06 gives 0x00^0x02^0x96 = 0x94.
                vCHK ^= (byte)(senLen/0x100);                    
                vCHK ^= (byte)(senLen%0x100);
                vCHK ^= computeLRC(SentBuf, senLen);
                
                buffer[index++] = vCHK;
                buffer[index++] = etXCD;
                
                returnByte = sendData(buffer, index, SentTimeOut);        	
                if(returnByte!=0)
                {
                	Log.d("RKMS_Injection&Switch","1.0.5.0105--SentPack:" + "send pack fail!");   
                	returnByte = 1;
                	return returnByte;
                }

    	return returnByte;  	
      }
      
      private byte computeLRC(byte[] data, int len) 
      {
        // XOR of the first len bytes. data[0] is read before len is checked, so data must hold at
        // least one element even when len is 0 or 1.
        byte LRC = data[0];
        int i = 0;
 
        if(len < 2)
        {
      	    return LRC;
        }
      	
        for (i = 1; i < len; ++i) 
        { 
      	    LRC = (byte)(LRC ^ data[i]);
        }
      
        return LRC;
      }
      
      private byte sendData(byte[] SentBuf, int SentLen,long SentTimeOut)
      {
    	byte returnByte = 0;
    	int i = 0;

    	Log.d("RKMS_Injection&Switch","1.0.5.0105--sentData:" + "sent data by bluetooth-----");
    	
    	ArrayList<Byte> data = new ArrayList<Byte>();
    	for (i=0; i<SentLen;i++)
    	{
    		data.add(SentBuf[i]);
    	}
    	
    	if (mManager == null)
    	{
    		Log.d("RKMS_Injection&Switch","1.0.5.0105--sentData:" + "mManager == null");
    		return 1;
    	}
    	
    	// A non-zero result from exchangeData is returned as the error code, cast to byte. On
    	// zero, the method waits up to SentTimeOut ms for onSendOK to open waitSignal; onTimeout
    	// and onError do not open it, so those cases end on this wait's own timeout.
    	int write_rc = mManager.exchangeData(data,SentTimeOut, this);
	   
	    if (write_rc != 0)
	    {
	                	Log.d("RKMS_Injection&Switch","1.0.5.0105" + "sent data fail");                		
	                    return (byte) write_rc;                		
     	}
  
	    else 
	    {
	    	if (!waitSignal.block(SentTimeOut))
	    	{
	    		Log.d("RKMS_Injection&Switch","1.0.5.0105--sentData:" + "sent data timeout");
	    		waitSignal.close();  
	    		return  1; 
	    	}
	    	else
	    	{
	    		waitSignal.close();  
	    	}
	    }

    	return returnByte;
    	
      }
      
      
      
      private byte receivePack(byte[] recvBuf, int[] recvlen,int recTmOut)
      {
    	byte returnByte = 0;
    	byte[] buf = new byte[4096];	
    	byte[] bt=new byte[1];
    	byte vCHK=0x00;
    	
    	String error = "";
    	
    	Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvPack begin---");
    	    
    	//接收包头STX
    	returnByte = receiveBytes(buf, 1, recTmOut);
    	if(returnByte!=0||buf[0]!=0x02)
    	{
	    	error = "--RecvPack:" + "get STX fail";	       
            returnByte = 1;
            Log.d("RKMS_Injection&Switch","1.0.5.0105" + error); 
	        return returnByte; 		    	
    	}
    	
    	//接收版本号
	    returnByte = receiveBytes(buf, 1, recTmOut);
	    if(returnByte!=0||buf[0]!=0x01)
	    {
	    	error = "--RecvPack:" + "get version fail";	       
            returnByte = 1;
            Log.d("RKMS_Injection&Switch","1.0.5.0105" + error); 
	        return returnByte; 
	    }
	            
	    // The two frame-number bytes are read and discarded: they are not checked and are not part
	    // of the check byte.
	    returnByte = receiveBytes(buf, 2, recTmOut);
	    if(returnByte!=0)
	    {
	    	error = "--RecvPack:" + "get frame No fail";	       
            returnByte = 1;
            Log.d("RKMS_Injection&Switch","1.0.5.0105" + error); 
	        return returnByte;             		
	    }
	    	   	
    	//接收数据长度
        returnByte = receiveBytes(buf, 2, recTmOut);
        if(returnByte!=0)
        {
        	error = "--RecvPack:" + "get data fiel length fail";	       
            returnByte = 1;
            Log.d("RKMS_Injection&Switch","1.0.5.0105" + error);
	        return returnByte; 		
        }
        
        // The length is big-endian. The low byte is rebuilt from its nibbles so it reads as
        // 0..255, while buf[0] stays signed. Example: 0x01,0x90 gives 256 + 0 + 9*16 = 400; a high
        // byte of 0x80 or more makes the length negative, and it is refused below.
        recvlen[0] = (((int)buf[0])*256+(((int)(buf[1]))&0x0f) + (((int)(buf[1]))>>4&0x0f)*16);
        vCHK ^= buf[0];
        vCHK ^= buf[1];
        
        Log.d("RKMS_Injection&Switch","1.0.5.0105--RecvLen[0]: " + recvlen[0] );
        
        // Checks the length against both this method's 4096-byte buffer and the caller's recvBuf,
        // so an oversized length fails before any data is read.
        if(recvlen[0] < 0 || recvlen[0] > buf.length || recvlen[0] > recvBuf.length)
        {
            error = "--RecvPack:" + "data fiel length is wrong";	       
            recvlen[0] = 0;
            returnByte = 1;
            Log.d("RKMS_Injection&Switch","1.0.5.0105" + error);
            return returnByte;
        }
        
        //接收数据域
		returnByte = receiveBytes(buf, recvlen[0], recTmOut);
	    if(returnByte!=0)
	    {
            error = "--RecvPack:" + "get data fiel fail";	       
            returnByte = 1;
            Log.d("RKMS_Injection&Switch","1.0.5.0105" + error); 
            return returnByte;         	
    	}
        				
        // Adds the data's XOR to the length bytes already folded in, giving the same value
        // sendPack writes.
        vCHK ^= computeLRC(buf, recvlen[0]);
                		    
        returnByte = receiveBytes(bt, 1, recTmOut);
        if(returnByte!=0 || bt[0]!=vCHK)
        {
                error = "--RecvPack:" + "lrc fail";	       
                returnByte = 1;
                Log.d("RKMS_Injection&Switch","1.0.5.0105" + error); 
                return returnByte;         	           	
        }    	
        
        // recvBuf is written only after the check byte matches, so a frame that fails here leaves
        // the caller's buffer as it was.
        System.arraycopy(buf,0,recvBuf,0,recvlen[0]);
        	
        //接收包尾ETX
        returnByte = receiveBytes(bt, 1, recTmOut);
        if(returnByte!=0)
        {
            error = "--RecvPack:" + "get etx fail";	       
            returnByte = 1;
            Log.d("RKMS_Injection&Switch","1.0.5.0105" + error); 
            return returnByte;         	           	
        }
        
        // etx is stored before it is validated so that callers can see the end code; an invalid
        // one is reset to 0 below.
        etx = bt[0];
        
        //检查包尾ETX
        if(bt[0]!=0x03)
        {
                // Both 0x03 (last frame) and 0x17 (more to follow) are accepted; each caller
                // decides through etx which one it needed.
                if(bt[0]!=0x17)
                {
                 	error = "--RecvPack:" + "etx is wrong!";	
                    etx = 0x00;
                    returnByte = 1;
                    Log.d("RKMS_Injection&Switch","1.0.5.0105" + error); 
                    return returnByte;                 		
                }            	
        }    	    	
        	
        return returnByte;  	
      }
      /**
       * Sends a message frame by frame and collects the reply.
       * 
       * @param SentBuf
     *      data
         * @param SentLen
     *      data length
       * @param SentTimeOut
     *      send and receive timeout
       * @param dataRet
     *      receives the reply data
       * 
       * @return 0 on success, else an error code
       * */
      public byte SentRecvMSG(byte[] SentBuf,int SentLen, int SentTimeOut, List<Byte> dataRet)
      {
        byte  returnByte = 0;
    	Log.d("RKMS_Injection&Switch","1.0.5.0105--clear buffer");
    	// Clearing first drops bytes left over from an earlier exchange, which would otherwise be
    	// read as the start of this reply.
    	mDataQueue.clear();
    	Log.d("RKMS_Injection&Switch","1.0.5.0105--clear buffer end");

        receiving = true;
                
      	Log.d("RKMS_Injection&Switch","1.0.5.0105--SentRecvMSG begin--len=" + Integer.toString(SentLen));
    	 
      	// SentTimeOut bounds each frame's send wait here and the per-byte wait for reply frames in
      	// receiveMessage; ACK and NAK frames use a fixed 10000 ms instead.
      	returnByte = sendMessage(SentBuf, SentLen, SentTimeOut);
	  
      	if(returnByte!=0)
      	{
      		Log.d("RKMS_Injection&Switch","1.0.5.0105--SentRecvMSG sent data fail!");
      		// receiving is turned off on every exit path, so onReceive stops queueing once the
      		// exchange ends.
      		receiving = false;
            return returnByte;
      	}
      	  
        returnByte = receiveMessage(dataRet, SentTimeOut);
      	if(returnByte!=0)
      	{
      		Log.d("RKMS_Injection&Switch","1.0.5.0105--SentRecvMSG:receive data fail!");
      		receiving = false;
            return returnByte;
      	}
      	  
      	receiving = false;
        return returnByte;
      }
      private byte sendMessage(byte[] SentBuf, int SentLen, int SentTimeOut)
      {
        byte returnByte = 0;
	    byte[] buffer=new byte[1016];
    	short fm=1;		
    	int i = 0;
    	int reTry=0;    	
    	
        Log.d("RKMS_Injection&Switch","1.0.5.0105--SentMSG " + "begin--");
    	    
    	// -117 differs from the 1 used for transfer failures, so a caller can tell an empty
    	// request from a failed one.
    	if(SentBuf==null || SentLen==0)
    	{
    	    returnByte=(byte)-117;
    	    return returnByte;        
    	}
    	
    	//循环发送
    	while(SentLen!=0)
    	{
    			int packLen;
    			byte etx;
    			// Payloads over 1016 bytes are split: every frame but the last ends in 0x17 and
    			// the last ends in 0x03. Example: 2500 bytes go as frames 1 and 2 of 1016 bytes
    			// with 0x17, then frame 3 of 468 bytes with 0x03. This local etx shadows the
    			// field.
    			if(SentLen>1016)
    			{
	    			packLen=1016;
	    			etx=0x17;
    			}
        	    else
        	    {
        		        packLen=SentLen;
        		        etx=0x03;
        	    }
    			System.arraycopy(SentBuf,i,buffer,0,packLen);
    			returnByte = sendPack(fm,buffer,packLen,etx,SentTimeOut);
    			
        	    if(returnByte==0)
        	    {
        	        	Log.d("RKMS_Injection&Switch","1.0.5.0105--SentMSG:" + "send pack done");
		        		
		        		returnByte = recvNack();
		        		if(returnByte==0)
		        		{
		    		            Log.d("RKMS_Injection&Switch","1.0.5.0105--SentMSG:" + "recv nack success");
		    		            // Offset, remaining length and frame number advance only after an
		    		            // ACK, so a NAK resends the same data under the same frame number.
		    		            i=i+packLen;
		    		            SentLen=SentLen-packLen;
		    		            fm=(short)(fm + 1);
		    		            // reTry counts NAKs for the current frame only. Resetting it here
		    		            // gives each frame its own three resends, so a frame is sent at
		    		            // most four times.
		    		            reTry=0x00;
		            		}
		            		            		
		            	else if(returnByte==21 && reTry<3)
		            	{
		                    // the same frame is sent again
		                    reTry = reTry+1;
		                    Log.d("RKMS_Injection&Switch","1.0.5.0105--resend");
		            	}

		            	else
		            	{
		                // A fourth NAK, a receive error or any other reply code ends the send with
		                // 1.
		                Log.d("RKMS_Injection&Switch","1.0.5.0105--SentMSG:" + "recv nack fail");
		                returnByte = 1;
		                return returnByte;                		                		
		            	}  
    	        }
    	        else
    	        {
    	            Log.d("RKMS_Injection&Switch","1.0.5.0105--SentMSG:" + "send pack fail");   
    	        	returnByte = 1;
    	        	return returnByte;
    	        }
        	  }
        	
            return 0;   	
       }
       
       static public String getLibVersion()
       {
         // Returns the same version text that begins every log message in this class.
         return "1.0.5.0105";
       }
       
       
       
       public byte EA_UNSDownload(String filePath)
       {
         byte returnByte;
   
     	Log.d("RKMS_Injection&Switch","1.0.5.0105--EA_UNSDSownload begin----");  
       	returnByte=0;
        	
       	   // downLoad reports back through onDownloadComplete or onDownloadError, and both open
       	   // waitSignal.
       	   downloadOk=false;
       	   mManager.downLoad(filePath,this);
           // block() has no timeout, so this thread waits until one of those two callbacks runs;
           // onDownloadProgress does not release it.
           waitSignal.block();
        	   
       	   if (downloadOk==false)
       	   {
       	    	Log.d("RKMS_Injection&Switch","1.0.5.0105--EA_UNSDSownload:UNS file download fail;error code" + Integer.toString(downloadErrorCode));
   	            waitSignal.close();
   	            // The code from onDownloadError is cast to byte, so values outside -128..127 wrap
   	            // around.
   	            return (byte)downloadErrorCode;       	   		
       	   }
       	   else{
       	    	waitSignal.close();  
       	   }
                   
                   return returnByte;                        	
     }
	 
	@Override
	public void onDownloadComplete() {
		Log.d("RKMS_Injection&Switch","1.0.5.0105--onDownloadComplete");
		// downloadOk is set before open, so it already holds true when EA_UNSDownload is released.
		downloadOk=true;  		
		waitSignal.open();  
	}

	@Override
	public void onDownloadError(int errorCode) {
		Log.d("RKMS_Injection&Switch","1.0.5.0105--onDownloadError");
		// downloadOk stays false, which sends EA_UNSDownload down its error path.
		downloadErrorCode=errorCode;
		waitSignal.open();
	}

	@Override
	public void onDownloadProgress(int writed, int total) {
		Log.d("RKMS_Injection&Switch","1.0.5.0105--onDownloadProgress");
		
	}

	@Override
	public void onError(int arg0, String arg1) {
		Log.d("RKMS_Injection&Switch","1.0.5.0105--onError--code:" + Integer.toString(arg0) + arg1);
	}

	@Override
	public void onProgress(byte[] arg0) {
		Log.d("RKMS_Injection&Switch","1.0.5.0105--onProgress---");
	}

	@Override
	public void onSendOK() {
		Log.d("RKMS_Injection&Switch","1.0.5.0105--Send Command OK");
			// Releases sendData's wait for the frame just sent.
			waitSignal.open();
	}

	@Override
	public void onTimeout() {
		// Only logs; a pending sendData wait is left to end on its own timeout.
		Log.d("RKMS_Injection&Switch","1.0.5.0105--onTimeout----");	
	}


	
}
