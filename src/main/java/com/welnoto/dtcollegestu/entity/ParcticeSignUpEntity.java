/*
 * Wraps a code, a message and a nested ResultBody with two string fields, ifOut and time, each
 * reached through a plain getter and setter. This ResultBody is a separate type from the one
 * nested in ParcticeEntity. As a non-static inner class, it can only be created through an
 * enclosing ParcticeSignUpEntity.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class ParcticeSignUpEntity implements Serializable {
	private String code;
	private String message;
	private ResultBody resultBody;
	public void setCode(String code) {
	this.code = code;
	}
	public String getCode() {
	return code;
	}

	public void setMessage(String message) {
	this.message = message;
	}
	public String getMessage() {
	return message;
	}

	public void setResultBody(ResultBody resultBody) {
	this.resultBody = resultBody;
	}
	public ResultBody getResultBody() {
	return resultBody;
	}

public class ResultBody implements Serializable {
	private String ifOut;
	private String time;
	public void setIfOut(String ifOut) {
	this.ifOut = ifOut;
	}
	public String getIfOut() {
	return ifOut;
	}

	public void setTime(String time) {
	this.time = time;
	}
	public String getTime() {
	return time;
	}

	}

}
