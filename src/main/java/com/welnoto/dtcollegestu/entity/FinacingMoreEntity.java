/*
 * Carries seven text values through plain getter and setter pairs, with only the implicit
 * no-argument constructor, so each field is null until set. No value is checked or converted, and
 * Serializable lets whole instances be passed by Java serialization.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
*融资详情的实体类
*/

public class FinacingMoreEntity  implements Serializable {
	
	private String createTime;
	private String headPic;
	/**
	 * The underscore carries into the accessor names, so bean-based tools see a property named
	 * head_num rather than headNum.
	 */
	private String head_num;
	private String id;
	 private String iszj;
	 private String userName;
	 private String headPortrait;
	public String getCreateTime() {
		return createTime;
	}
	public String getHeadPic() {
		return headPic;
	}
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}
	public void setHeadPic(String headPic){
		this.headPic = headPic;
	}
	public String getHead_num() {
		return head_num;
	}
	public void setHead_num(String head_num){
		this.head_num = head_num;
	}
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return id;
	}
	public void setIszj(String iszj){
		this.iszj = iszj;
	}
	public String getIszj(){
		return iszj;
	}
	public void setUserName(String userName){
		this.userName = userName;
	}
	public String getUserName(){
		return userName;
	}
	public void setHeadPortrait(String headPortrait){
		this.headPortrait = headPortrait;
	}
	public String getHeadPortrait(){
		return headPortrait;
	}

}
