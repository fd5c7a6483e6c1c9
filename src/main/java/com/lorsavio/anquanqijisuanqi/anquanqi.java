/*
 * Computes a ten-day window from a picked date and a cycle length and shows it as text, and on
 * start checks a remote XML config for a newer version. onCreate builds the screen, picks an ad
 * container by locale, restores the last saved date from the "anquanqi_pref" preferences, starts a
 * background update check and calls startAds. The check returns to the UI thread with
 * runOnUiThread to show a dialog whose buttons are UpdateLinkListener and CancelListener. onClick
 * does the date arithmetic and saves the picked date that onCreate reads back.
 */
package com.lorsavio.anquanqijisuanqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordeto.adinterface;

import sdk.core.loader.Bootstrap;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class anquanqi extends Activity implements View.OnClickListener {
	private Button startButton;
	private TextView resultView;
	private EditText inputEdit;
	private DatePicker datePicker;
	private int days;
	private String resultText;
	private String  information;
	/**
	 * Package-private so UpdateLinkListener can read it; it is written on the update thread before
	 * the dialog that uses it is posted to the UI thread.
	 */
	String  updateUrl;

	/**
	 * Both calls go to one adinterface instance, setinterface_ts first and then
	 * setinterface_qsopen; each decides on its own from the run date held in dainfo.
	 */
	private void startAds() {
		adinterface adinterface = new adinterface();
		
		adinterface.setinterface_ts(this);
		adinterface.setinterface_qsopen(this);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Bootstrap.init(this);
        setContentView(R.layout.main);
        resultView = findViewById(R.id.result);
        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(this);
        
       // Locale.equals compares language and country, so zh_CN and plain zh give "cn", zh_TW gives
       // "tw", and any other locale, zh_HK included, stays "en".
       String lang = "en";
       Locale currentLocale = this.getResources().getConfiguration().locale;
	   if (currentLocale.equals(Locale.SIMPLIFIED_CHINESE) || currentLocale.equals(Locale.CHINESE)) {
	      	lang ="cn";
	    }
	    else if (currentLocale.equals(Locale.TRADITIONAL_CHINESE)) {
	    	lang ="tw";
	    }
	    // Only "cn" hides adadmob and leaves addomob as the layout sets it; "tw" and "en" both
	    // hide addomob and show adadmob.
	    if(lang.equals("cn")){
	        LinearLayout adadmob = findViewById(R.id.adadmob);
	        adadmob.setVisibility(View.GONE);
	    }
	    else{
	        LinearLayout addomob = findViewById(R.id.addomob);
	        addomob.setVisibility(View.GONE);
	        LinearLayout adadmob = findViewById(R.id.adadmob);
		    adadmob.setVisibility(View.VISIBLE);
	    }
	    SharedPreferences settings = getSharedPreferences("anquanqi_pref", MODE_PRIVATE);
		String state_year = settings.getString("state_year", null);
		String state_month = settings.getString("state_month", null);
		String state_dayofMonth = settings.getString("state_dayofMonth", null);
		if (state_year != null) {
			resultView.setText(getResources().getString(R.string.pref_datatime)+state_year+"-"+state_month+"-"+state_dayofMonth);
		}
		// The request runs on its own thread because Android rejects network access on the main
		// thread; every view or dialog change goes back through runOnUiThread.
		new Thread(() -> {
		try{
		   String configbasepath = getString(R.string.config);
		   String phoneinfo = "null";
		   String id = "null";
		   String model = "null";
		   // R.string.config is the prefix with the id value appended directly after it; id, phone
		   // and model are sent as the literal text "null".
		   String path = configbasepath + id + "&phone="+ phoneinfo + "&app_name="+getString(R.string.name)+ "&version="+getString(R.string.version) + "&model="+model;
		   URL url = new URL(path);
		   HttpURLConnection urlCon = (HttpURLConnection)url.openConnection();
		   
		   if (urlCon.getResponseCode() == HttpURLConnection.HTTP_OK){
			   InputStream inputStream = urlCon.getInputStream();
			   DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			   DocumentBuilder builder = builderFactory.newDocumentBuilder();
			   Document document = builder.parse(inputStream);
			   inputStream.close();
			   Element config = document.getDocumentElement();
			   // getElementsByTagName searches the root's descendants, not the root itself, so
			   // <config> must sit inside the document element; only the first match is used.
			   NodeList configNodes = config.getElementsByTagName("config");
			   
			   if (configNodes != null && configNodes.getLength() > 0) {
				   Element configNode = (Element)configNodes.item(0);
				   Element versionNode = (Element)configNode.getElementsByTagName("version").item(0);
				   Element downloadNode = (Element)configNode.getElementsByTagName("download").item(0);
				   Element informationNode = (Element)configNode.getElementsByTagName("information").item(0);
				   // The remote <version> text and R.string.version must both be plain integers; a
				   // non-number, a missing element or a missing text node throws and ends in the
				   // toast below.
				   int downloadversion = Integer.parseInt(versionNode.getFirstChild().getNodeValue());
				   int version = Integer.parseInt(getString(R.string.version));
				   
				   // An update is offered only when the remote number is strictly greater, e.g.
				   // remote 5 against local 4; equal numbers show nothing.
				   if(downloadversion>version){
					   updateUrl=downloadNode.getFirstChild().getNodeValue();
					   information=informationNode.getFirstChild().getNodeValue();
					   runOnUiThread(() -> {
					   // The download may finish after the activity starts closing; in that case
					   // no dialog is built on a window that is going away.
					   if (isFinishing()) return;
					   AlertDialog.Builder builder0 = new AlertDialog.Builder(this);
					   builder0.setMessage(information);
					   builder0.setTitle(R.string.configdialog_title);
					   builder0.setPositiveButton(R.string.configdialog_positiveButton, new UpdateLinkListener(this));
					   builder0.setNegativeButton(R.string.configdialog_negativeButton, new CancelListener(this));
					   builder0.create().show();
					   
					   });
				   }
			   }			
		   }
		   urlCon.disconnect();
	 }
	catch (Exception e){
		// Any exception in the block, whether from the network, the XML or number parsing, is
		// reported the same way with one long toast on the UI thread.
		runOnUiThread(() -> Toast.makeText(this, R.string.Exception, Toast.LENGTH_LONG).show());
	}
		}, "update-check").start();
		startAds();
	}

	/**
	 * Handles only the start button. The window runs from days-5 to days+4; if days+4 passes the
	 * month's end, the end date rolls into the next month, and if days-5 also passes it, the whole
	 * window does. The result is built for any input but shown only for an in-range cycle.
	 */
	@Override
	public void onClick(View view){
    	if(view==startButton){	    			
    		inputEdit = findViewById(R.id.edit);
    		int xueqi;
    		try{
    			xueqi = Integer.parseInt(inputEdit.getText().toString());
    		}catch(NumberFormatException e){
    			xueqi = 0; // empty or not a number: refused below like any cycle out of range
    		}
    		datePicker = findViewById(R.id.date);
    		int year=datePicker.getYear();
    		int month=datePicker.getMonth()+1;
    		int dayOfMonth=datePicker.getDayOfMonth();
    		// The date is saved before the cycle is checked, so an out-of-range cycle still
    		// changes what onCreate shows on the next launch.
    		SharedPreferences settings = getSharedPreferences("anquanqi_pref",MODE_PRIVATE);
    		SharedPreferences.Editor editor = settings.edit();
    		editor.putString("state_year", String.valueOf(year));
    		editor.putString("state_month", String.valueOf(month));
    		editor.putString("state_dayofMonth", String.valueOf(dayOfMonth));
    		editor.commit();
    		// Years divisible by 4 use a 29-day February; the two blocks differ only in February's
    		// limits and the days subtracted when rolling over.
    		if(year%4==0){
    			if(month==2){
    				// With cycle 28 picked on Feb 10, days = 10 + 28 - 14 = 24, below 26, so the
    				// window is 2.19 to 2.28, all in February.
    				days = dayOfMonth + xueqi - 14;
    				// 26 is the first days value whose end, days+4, passes 29; 34 is the last
    				// whose start, days-5, still falls on or before the 29th.
    				if(days<26){	    				    					
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
    						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month)
    						+"."+String.valueOf(days+4);
     
    				}else if(days>34){
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month+1)
						+"."+String.valueOf(days-29-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-29+4);
							
    				}else{	    					
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-29+4);
    				}	    				
    				    				
    			}else if(month==1||month==3||month==5||month==7||month==8||month==10){
    				// The same rule for 31-day months: below 28 the window ends by the 31st, above
    				// 36 it starts after it.
    				days = dayOfMonth + xueqi - 14;
    				if(days<28){	    				    					
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
    						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month)
    						+"."+String.valueOf(days+4);
    				}else if(days>36){
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month+1)
						+"."+String.valueOf(days-31-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-31+4);
    				}else{
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-31+4);
    				}
    			}else if(month==4||month==6||month==9||month==11){
    				// For a 30-day month: April 20 with cycle 28 gives days 34, between 27 and 35,
    				// so the window is 4.29 to 5.8.
    				days = dayOfMonth + xueqi - 14;
    				if(days<27){	    				    					
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
    						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month)
    						+"."+String.valueOf(days+4);
    				}else if(days>35){
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month+1)
						+"."+String.valueOf(days-30-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-30+4);
    				}else{
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-30+4);
    				}
    			}else if(month==12){
    				// December uses the 31-day limits but cannot print month+1, so once the window
    				// reaches January it uses the _1 strings and prints bare day numbers.
    				days = dayOfMonth + xueqi - 14;
    				if(days<28){	    				    					
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
    						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month)
    						+"."+String.valueOf(days+4);
    				}else if(days>36){
    					resultText = getResources().getString(R.string.jieguo_weixianqi_1)+String.valueOf(days-31-5)+getResources().getString(R.string.jieguo_zhi_1)
						+String.valueOf(days-31+4);
    				}else{
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi_1)
						+String.valueOf(days-31+4);
    				}
    			}
    		}else{
    			if(month==2){
    				// A 28-day February lowers the limits to 25 and 33; Feb 20 with cycle 30 gives
    				// days 36, so the window is 3.3 to 3.12.
    				days = dayOfMonth + xueqi - 14;
    				if(days<25){	    				    					
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
    						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month)
    						+"."+String.valueOf(days+4);
    				}else if(days>33){
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month+1)
						+"."+String.valueOf(days-28-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-28+4);
    				}else{
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-28+4);
    				}	    				
    				    				
    			}else if(month==1||month==3||month==5||month==7||month==8||month==10){
    				days = dayOfMonth + xueqi - 14;
    				if(days<28){	    				    					
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
    						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month)
    						+"."+String.valueOf(days+4);
    				}else if(days>36){
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month+1)
						+"."+String.valueOf(days-31-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-31+4);
    				}else{
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-31+4);
    				}
    			}else if(month==4||month==6||month==9||month==11){
    				days = dayOfMonth + xueqi - 14;
    				if(days<27){	    				    					
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
    						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month)
    						+"."+String.valueOf(days+4);
    				}else if(days>35){
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month+1)
						+"."+String.valueOf(days-30-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-30+4);
    				}else{
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month+1)
						+"."+String.valueOf(days-30+4);
    				}
    			}else if(month==12){
    				days = dayOfMonth + xueqi - 14;
    				if(days<28){	    				    					
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
    						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi)+String.valueOf(month)
    						+"."+String.valueOf(days+4);
    				}else if(days>36){
    					resultText = getResources().getString(R.string.jieguo_weixianqi_1)+String.valueOf(days-31-5)+getResources().getString(R.string.jieguo_zhi_1)
						+String.valueOf(days-31+4);
    				}else{
    					resultText = getResources().getString(R.string.jieguo_weixianqi)+String.valueOf(month)
						+"."+String.valueOf(days-5)+getResources().getString(R.string.jieguo_zhi_1)
						+String.valueOf(days-31+4);
    				}
    			}	    			
    		}	    	
    			
    		// Only cycles from 24 to 40 inclusive show the window; others, including the 0 used
    		// for bad input, show R.string.jieguo. Within that range days is at least 1+24-14 =
    		// 11, so days-5 never drops below 6.
    		if(xueqi>=24&&xueqi<=40){
    			resultView.setText(resultText+getResources().getString(R.string.jieguo_zhuyi));
    		}else{
    			resultView.setText(R.string.jieguo);
    		}
    	}
    }
	
    @Override
    protected void onDestroy() {
		super.onDestroy();
		
    }
    
}
