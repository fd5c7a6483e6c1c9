/*
 * Serves as the negative-button handler for the update dialog built in anquanqi; clicking it runs
 * no code of its own.
 */
package com.lorsavio.anquanqijisuanqi;

import android.content.DialogInterface;

final class CancelListener implements
		android.content.DialogInterface.OnClickListener {

	private anquanqi activity;
	CancelListener(anquanqi activity) {
		this.activity=activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {

	}

}
