/*
 * Handles the update dialog's positive button by opening the activity's updateUrl with whatever
 * app answers ACTION_VIEW for that URI.
 */
package com.lorsavio.anquanqijisuanqi;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateLinkListener implements DialogInterface.OnClickListener{
	private anquanqi activity;
	UpdateLinkListener(anquanqi activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// updateUrl is written on the update thread before the dialog is posted, so it is set
		// whenever this button exists.
		Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(activity.updateUrl));
		activity.startActivity(intent);
	}
}
