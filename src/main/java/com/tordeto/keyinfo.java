/*
 * Holds four fixed identifier strings that the getters return unchanged; adinterface creates one
 * instance as a field.
 */
package com.tordeto;

public class keyinfo {   
	
	private String kidKg = new String("YOUR_KG_APP_ID");    
	
	private String kidHz = new String("YOUR_HZ_APP_ID");
	
	private String kidQs = new String("YOUR_QS_APP_ID");    
	
	private String kidJf = new String("YOUR_JF_APP_ID");

	public String getkidkg(){
		return this.kidKg;
	}
	
	public String getkidhz(){
		return this.kidHz;
	}
	
	public String getkidqs(){
		return this.kidQs;
	}
	
	public String getkidjf(){
		return this.kidJf;
	}
}
