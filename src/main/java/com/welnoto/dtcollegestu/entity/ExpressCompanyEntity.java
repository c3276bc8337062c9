/*
 * Carries four text values through plain setter and getter pairs. Only the implicit no-argument
 * constructor exists, so every field stays null until its setter runs, and Serializable lets whole
 * instances be passed by Java serialization.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class ExpressCompanyEntity implements Serializable {
	private String no;
	private String expName;
	private String id;
	private String type;


	public void setNo(String no){
		this.no = no;
	}
	public void setExpName(String expName){
		this.expName = expName;
	}
	public void setId(String id){
		this.id = id;
	}
	public void setType(String type){
		this.type = type;
	}

	public String getNo(){
		return no;
	}
	public String getExpName(){
		return expName;
	}
	public String getId(){
		return id;
	}
	public String getType(){
		return type;
	}
}
