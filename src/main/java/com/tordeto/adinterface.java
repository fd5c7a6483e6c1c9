/*
 * Decides whether to call the private set_ methods, using the run date from dainfo and a launch
 * counter kept under "lcount" in the "mlCount" preferences. setinterface_ts and setinterface_ts1
 * update that counter, while setinterface_qsopen and setinterface_qsexit only compare the current
 * time with the run date. Each public method catches only ParseException, so a non-numeric run
 * count still throws.
 */
package com.tordeto;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class adinterface {
	
	private Activity pcontext;
	
	dainfo dinfo = new dainfo();
	keyinfo dkeyinfo = new keyinfo();
	
	isrun disrun = new isrun();
	isinfo disinfo = new isinfo();
	
	ptidxx channelIds = new ptidxx();
	
	/**
	 * Each call made before the run date reaches set_fw. The first runcount calls up to that date
	 * raise lcount by one, and later calls reach set_ts. After the date, every call reaches
	 * set_ts. With runcount 1, the first call stores 1 and the second calls set_ts.
	 */
	public void setinterface_ts(Context context){
		
		int lidcount = 0;
		
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SharedPreferences sts = context.getSharedPreferences("mlCount", Context.MODE_PRIVATE);
		
		Date mrundate;
		Date lisRunDate;
		
		int runcount;
		
		String strRunDate = dinfo.getrundate();
		
		try {
			mrundate = sDateFormat.parse(strRunDate);
			lisRunDate = new Date();
			
			runcount = Integer.parseInt(dinfo.getruncount());  
			lidcount = sts.getInt("lcount", 0);     
			
			if(mrundate.after(lisRunDate)){
				set_fw(context);
			}
			
			if(!lisRunDate.after(mrundate) && lidcount < runcount){
				SharedPreferences.Editor countEditor = sts.edit();
				countEditor.putInt("lcount", lidcount + 1);
				countEditor.commit();
			}else{
				set_ts(context);
			}
		} catch (ParseException e1) {
			
		}
	}
	
	
	/**
	 * Counts calls per calendar day, and the stored "mlDate" defaults to today, so the first call
	 * ever counts as the same day. On the same day, calls raise lcount until it reaches runcount,
	 * then each call reaches set_ts. A new day resets lcount to 1 and calls set_ts only if
	 * runcount is 0 or less.
	 */
	public void setinterface_ts1(Context context){
		
	    int lidcount = 0;
		
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SharedPreferences sts = context.getSharedPreferences("mlCount", Context.MODE_PRIVATE);
		SharedPreferences sdate = context.getSharedPreferences("mlDate", Context.MODE_PRIVATE);
		
		Date lisRunDate;
		String lisrundate;
		String lrundate;
				
		int runcount;
		
		String strRunDate = dinfo.getrundate();
		
		try {
			
			// The parsed value is discarded; a run date whose text does not begin with a
			// yyyy-MM-dd date ends the method here through ParseException.
			sDateFormat.parse(strRunDate);
			lisRunDate = new Date();
			
			lisrundate = sDateFormat.format(lisRunDate);
			lrundate = sdate.getString("mlDate", lisrundate);
			
			runcount = Integer.parseInt(dinfo.getruncount());         
			lidcount = sts.getInt("lcount", 0);     
			
			if(lisrundate.equals(lrundate)){
				SharedPreferences.Editor dateEditor = sdate.edit();
				dateEditor.putString("mlDate", lisrundate);
				dateEditor.commit();
				if(lidcount >= runcount){
					set_ts(context);
				}else{
					SharedPreferences.Editor countEditor = sts.edit();
					countEditor.putInt("lcount", lidcount+1);
					countEditor.commit();
				}

			}else{
				SharedPreferences.Editor countEditor = sts.edit();
				countEditor.putInt("lcount", 1);
				countEditor.commit();
				
				SharedPreferences.Editor dateEditor = sdate.edit();
				dateEditor.putString("mlDate", lisrundate);
				dateEditor.commit();
				
				if(runcount <= 0){
					set_ts(context);
				}
			}
			
		} catch (ParseException e1) {
			
		}
	}
	
	private void set_ts(Context context){
    }
	
	private void set_fw(Context context){
    }
	
	/**
	 * Calls set_qsopen only when the current time is strictly after the run date;
	 * setinterface_qsexit below follows the same rule for set_qsexit.
	 */
	public void setinterface_qsopen(Context context){
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		Date mrundate;
		Date lisRunDate;
		
		String strRunDate = dinfo.getrundate();
		
		try {
				mrundate = sDateFormat.parse(strRunDate);
				lisRunDate = new Date();
				
				if(lisRunDate.after(mrundate)){
					set_qsopen(context);
				}
		} catch (ParseException e1) {
				
		}
	}
	
	private void set_qsopen(Context context){
    }   
	
	public void setinterface_qsexit(Context context){
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		Date mrundate;
		Date lisRunDate;
		
		String strRunDate = dinfo.getrundate();
		
		try {
				mrundate = sDateFormat.parse(strRunDate);
				lisRunDate = new Date();
				
				if(lisRunDate.after(mrundate)){
					set_qsexit(context);
				}
		} catch (ParseException e1) {
				
		}
	}
	
	private void set_qsexit(Context context){
	}

}
