/*
 * Maps the fixed channel string to an ID in each of four getters: "az", "360" and "bd" pick their
 * own value, and any other channel keeps the getter's default. With channel set to "az", each
 * getter returns its az value.
 */
package com.tordeto;

public class ptidxx {
	
	  /**
	   * Compared with equals, which is exact and case-sensitive, so "AZ" would fall back to every
	   * getter's default.
	   */
	  private String channel = new String("az");
	  
	   public  String cigetdx(){
		              String cdx = "YOUR_CIGETDX_DEFAULT_ID";
		 if(channel.equals("az")){cdx = "YOUR_CIGETDX_AZ_ID";}else if(channel.equals("360")){cdx = "YOUR_CIGETDX_360_ID";}else if(channel.equals("bd")){cdx = "YOUR_CIGETDX_BD_ID";}
		    return   cdx;   
	   }

	   public  String higetdz(){
		              String httpPraxisIdz = "YOUR_HIGETDZ_DEFAULT_ID";
		 if(channel.equals("az")){httpPraxisIdz = "YOUR_HIGETDZ_AZ_ID";}else if(channel.equals("360")){httpPraxisIdz = "YOUR_HIGETDZ_360_ID";}else if(channel.equals("bd")){httpPraxisIdz = "YOUR_HIGETDZ_BD_ID";}
		    return   httpPraxisIdz;   
	   }

	   public  String jigetdf(){
		              String httpPxisId = "YOUR_JIGETDF_DEFAULT_ID";
		 if(channel.equals("az")){httpPxisId = "YOUR_JIGETDF_AZ_ID";}else if(channel.equals("360")){httpPxisId = "YOUR_JIGETDF_360_ID";}else if(channel.equals("bd")){httpPxisId = "YOUR_JIGETDF_BD_ID";}
		    return   httpPxisId;   
	   }
	   
	   public  String jigetdz(){
		              String jflgId = "YOUR_JIGETDZ_DEFAULT_ID";
		 if(channel.equals("az")){jflgId = "YOUR_JIGETDZ_AZ_ID";}else if(channel.equals("360")){jflgId = "YOUR_JIGETDZ_360_ID";}else if(channel.equals("bd")){jflgId = "YOUR_JIGETDZ_BD_ID";}
		    return   jflgId;   
	     }
}
