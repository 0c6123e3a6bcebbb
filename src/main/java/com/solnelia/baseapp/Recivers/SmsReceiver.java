/*
 * Turns each incoming SMS into a string of only its digits and passes it to one static listener,
 * which callers register through setListener. onReceive calls whatever listener is currently set.
 */
package com.solnelia.baseapp.Recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.solnelia.baseapp.callbacks.StringCallback;

public class SmsReceiver extends BroadcastReceiver {
	String lastDigits;
	private static StringCallback listener;

	public static void setListener(StringCallback listen){
		listener=listen;
	}

	public SmsReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			Bundle extras = intent.getExtras();
			// The "pdus" extra holds one raw PDU per message part, and each part is handled on its
			// own, so a multi-part SMS calls the listener once per part.
			Object[] pdus = (Object[]) extras.get("pdus");

			for(int i=0; i<pdus.length; i++){
				SmsMessage sms = SmsMessage.createFromPdu((byte[])pdus[i]);
				sms.getDisplayOriginatingAddress();

				String message = sms.getMessageBody();
				// keep only the digits of the message (verification code)
				lastDigits=message.replaceAll ("[^0-9]", "");

				// For a body of "Code 4821, valid 2 min" the listener gets "48212", since every
				// digit is kept. Any exception, such as a missing extra, is caught and dropped,
				// and nothing is delivered.
				listener.onResult(lastDigits);

			}
		} catch (Exception e) {
		}

	}

}
