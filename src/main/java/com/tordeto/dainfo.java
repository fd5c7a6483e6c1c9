/*
 * Holds fixed date-time strings and a run count, each returned unchanged by its getter;
 * adinterface reads getrundate and getruncount when it decides whether to call its hooks.
 */
package com.tordeto;

public class dainfo {
     
	/**
	 * Read through Integer.parseInt in adinterface, so it must stay plain decimal digits, or
	 * setinterface_ts and setinterface_ts1 throw NumberFormatException.
	 */
	private String runcount = new String("1");                        //循环次数
     
	/**
	 * Must keep the yyyy-MM-dd HH:mm:ss pattern used by the parsers in adinterface;
	 * setinterface_ts1 parses it with yyyy-MM-dd, which reads only the leading date.
	 */
	private String rundate = new String("2015-12-02 19:00:00");            //特殊时间
	
	/**
	 * This and the following date strings use the same pattern and are reached only through their
	 * getters.
	 */
	private String rundatekgts = new String("1900-01-01 00:00:00");
	
	private String rundatehzcp = new String("1900-01-01 00:00:00");
	
	private String rundatehzkj = new String("1900-01-01 00:00:00");
	
	private String rundatehzbl = new String("1900-01-01 00:00:00");
	
	private String rundateqscp = new String("1900-01-01 00:00:00");
	
	private String rundateqsexit = new String("1900-01-01 00:00:00");
	
	private String rundatejfts = new String("1900-01-01 00:00:00");
	
	private String rundatejfcp = new String("1900-01-01 00:00:00");
	
	private String rundatedjcp = new String("1900-01-01 00:00:00");
	
	private String rundatefwcp = new String("1900-01-01 00:00:00");
	
	private String rundatehztt = new String("1900-01-01 00:00:00");
	
	private String rundatejzzh = new String("1900-01-01 00:00:00");
	
	public String getrundate(){
		return this.rundate;
	}
	
	public String getrundatekgts(){
		return this.rundatekgts;
	}
	
	public String getrundatehzcp(){
		return this.rundatehzcp;
	}
	
	public String getrundatehzkj(){
		return this.rundatehzkj;
	}
	
	public String getrundatehzbl(){
		return this.rundatehzbl;
	}
	
	public String getrundateqscp(){
		return this.rundateqscp;
	}
	
	public String getrundateqsexit(){
		return this.rundateqsexit;
	}
	
	public String getrundatejfts(){
		return this.rundatejfts;
	}
	
	public String getrundatejfcp(){
		return this.rundatejfcp;
	}
	
	public String getrundatedjcp(){
		return this.rundatedjcp;
	}
	
	public String getrundatefwcp(){
		return this.rundatefwcp;
	}
	
	public String getruncount(){
		return this.runcount;
	}
	
	public String getrundatehztt(){
		return this.rundatehztt;
	}
	
    public String getrundatejzzh(){
    	return this.rundatejzzh;
    }
    
}
