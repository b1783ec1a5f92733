/*
 * Singleton subclass of EmvSwipeController2 whose listener adds status and result callbacks with
 * hashtable data. getInstance builds the instance on the first call and afterwards only swaps in
 * the new callback; either way it also stores the instance in EmvSwipeController2.instance.
 * deleteController2 runs the base teardown and clears the cached instance so the next getInstance
 * builds a new one.
 */
package com.bbpos.bbdevice;

import android.content.Context;

import java.util.Hashtable;

class PayfunEmvSwipeController extends EmvSwipeController2 {
    public interface PayfunEmvSwipeControllerListener extends EmvSwipeController2.EmvSwipeControllerListener {
        void onStatusWithData(boolean isSwipeMode, Hashtable<String, String> data);

        void onResultWithData(boolean stat, Hashtable<String, String> result);

        void onStatus(boolean isSwipeMode);
    }

    private static PayfunEmvSwipeController instance2=null;

    /**
     * callback is checked on every call, context only when an instance must be created;
     * btcmdrspstate is used only at that creation and ignored later.
     */
    public static PayfunEmvSwipeController getInstance(Context context, PayfunEmvSwipeControllerListener callback, CommandState2 btcmdrspstate){
        if (callback==null){
            throw new IllegalArgumentException("PayfunEmvSwipeControllerListener cannot be null");
        }

        if (instance2==null){
            if (context==null){
                throw new IllegalArgumentException("Context cannot be null");
            }
            instance2=new PayfunEmvSwipeController(context, callback,btcmdrspstate);
        } else {
            // An existing instance keeps its original context and state; only the static listener
            // field is replaced.
            EmvSwipeController.callback=callback;
        }

        EmvSwipeController2.instance=instance2;
        return instance2;
    }

    public PayfunEmvSwipeController(Context context, PayfunEmvSwipeControllerListener callback, CommandState2 btcmdrspstate){
        super(context, callback, btcmdrspstate);
    }

    public void deleteController2(){
        DebugLog.writeEmvSwipeLog("[PayfunEmvSwipeController] [deletePayfunEmvSwipeController]");

        deleteController();
        instance2=null;
    }
}
