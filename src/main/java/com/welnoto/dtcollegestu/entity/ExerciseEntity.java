/*
 * Holds one record of 33 text values plus a list of nested Options entries, each with three text
 * values and a checked flag. A caller builds the record in a single call to the all-arguments
 * constructor, then reads or replaces single values through the getter and setter pairs. Those
 * pairs do no checking or conversion, so null or empty text passes straight through. Both the
 * outer class and Options implement Serializable, and both must, because the options list is
 * written out together with the record when the object is serialized.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a member changes it and stops older serialized copies from being read. Because a
 * constructor is declared, Java supplies no no-argument constructor.
 */
public class ExerciseEntity implements Serializable{
	/**
	 * Every field is a String, including those named score and sjscore, so any arithmetic needs
	 * the caller to parse the text and handle null or non-numeric values.
	 */
	private String stuMajorName;
	private String qtype;
	private String qlevel;
	private String sjscore;
	private String pid;
	private String tid;
	private String content;
	private String schId;
	private String score;
	private String stuMajorId;
	private String yskey;
	private String id;
	private String keydesc;
	private String stuDepName;
	private String stuClaName;
	private String answerStatus;
	private String stuId;
	private String postdate;
	private String rsid;
	private String stuName;
	private String shezhi;
	private String wealthValue;
	private String isteam;
	private String qfrom;
	private String createTime;
	private String dbid;
	private String ttype;
	private String adminid;
	private String stuDepId;
	private String skey;
	private String schName;
	private String stuClaId;
	private String status;

	/**
	 * Arguments are positional and, apart from the last, all String, so swapping two of them
	 * compiles without error and stores the values in the wrong fields. The order follows the
	 * field declarations, with options last. The list is stored by reference, so later changes the
	 * caller makes to it show through getOptions.
	 */
	public ExerciseEntity(String stuMajorName, String qtype, String qlevel, String sjscore, String pid, String tid, String content, String schId, String score, String stuMajorId, String yskey, String id, String keydesc, String stuDepName, String stuClaName, String answerStatus, String stuId, String postdate, String rsid, String stuName, String shezhi, String wealthValue, String isteam, String qfrom, String createTime, String dbid, String ttype, String adminid, String stuDepId, String skey, String schName, String stuClaId, String status, List<ExerciseEntity.Options> options) {
		this.stuMajorName = stuMajorName;
		this.qtype = qtype;
		this.qlevel = qlevel;
		this.sjscore = sjscore;
		this.pid = pid;
		this.tid = tid;
		this.content = content;
		this.schId = schId;
		this.score = score;
		this.stuMajorId = stuMajorId;
		this.yskey = yskey;
		this.id = id;
		this.keydesc = keydesc;
		this.stuDepName = stuDepName;
		this.stuClaName = stuClaName;
		this.answerStatus = answerStatus;
		this.stuId = stuId;
		this.postdate = postdate;
		this.rsid = rsid;
		this.stuName = stuName;
		this.shezhi = shezhi;
		this.wealthValue = wealthValue;
		this.isteam = isteam;
		this.qfrom = qfrom;
		this.createTime = createTime;
		this.dbid = dbid;
		this.ttype = ttype;
		this.adminid = adminid;
		this.stuDepId = stuDepId;
		this.skey = skey;
		this.schName = schName;
		this.stuClaId = stuClaId;
		this.status = status;
		this.options = options;
	}

	public void setStuMajorName(String stuMajorName){
		this.stuMajorName = stuMajorName;
	}

	public String getStuMajorName(){
		return stuMajorName;
	}

	public void setQtype(String qtype){
		this.qtype = qtype;
	}

	public String getQtype(){
		return qtype;
	}

	public void setQlevel(String qlevel){
		this.qlevel = qlevel;
	}

	public String getQlevel(){
		return qlevel;
	}

	public void setSjscore(String sjscore){
		this.sjscore = sjscore;
	}

	public String getSjscore(){
		return sjscore;
	}

	public void setPid(String pid){
		this.pid = pid;
	}

	public String getPid(){
		return pid;
	}

	public void setTid(String tid){
		this.tid = tid;
	}

	public String getTid(){
		return tid;
	}

	public void setContent(String content){
		this.content = content;
	}

	public String getContent(){
		return content;
	}

	public void setSchId(String schId){
		this.schId = schId;
	}

	public String getSchId(){
		return schId;
	}

	public void setScore(String score){
		this.score = score;
	}

	public String getScore(){
		return score;
	}

	public void setStuMajorId(String stuMajorId){
		this.stuMajorId = stuMajorId;
	}

	public String getStuMajorId(){
		return stuMajorId;
	}

	public void setYskey(String yskey){
		this.yskey = yskey;
	}

	public String getYskey(){
		return yskey;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setKeydesc(String keydesc){
		this.keydesc = keydesc;
	}

	public String getKeydesc(){
		return keydesc;
	}

	public void setStuDepName(String stuDepName){
		this.stuDepName = stuDepName;
	}

	public String getStuDepName(){
		return stuDepName;
	}

	public void setStuClaName(String stuClaName){
		this.stuClaName = stuClaName;
	}

	public String getStuClaName(){
		return stuClaName;
	}

	public void setAnswerStatus(String answerStatus){
		this.answerStatus = answerStatus;
	}

	public String getAnswerStatus(){
		return answerStatus;
	}

	public void setStuId(String stuId){
		this.stuId = stuId;
	}

	public String getStuId(){
		return stuId;
	}

	public void setPostdate(String postdate){
		this.postdate = postdate;
	}

	public String getPostdate(){
		return postdate;
	}

	public void setRsid(String rsid){
		this.rsid = rsid;
	}

	public String getRsid(){
		return rsid;
	}

	public void setStuName(String stuName){
		this.stuName = stuName;
	}

	public String getStuName(){
		return stuName;
	}

	public void setShezhi(String shezhi){
		this.shezhi = shezhi;
	}

	public String getShezhi(){
		return shezhi;
	}

	public void setWealthValue(String wealthValue){
		this.wealthValue = wealthValue;
	}

	public String getWealthValue(){
		return wealthValue;
	}

	public void setIsteam(String isteam){
		this.isteam = isteam;
	}

	public String getIsteam(){
		return isteam;
	}

	public void setQfrom(String qfrom){
		this.qfrom = qfrom;
	}

	public String getQfrom(){
		return qfrom;
	}

	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

	public void setDbid(String dbid){
		this.dbid = dbid;
	}

	public String getDbid(){
		return dbid;
	}

	public void setTtype(String ttype){
		this.ttype = ttype;
	}

	public String getTtype(){
		return ttype;
	}

	public void setAdminid(String adminid){
		this.adminid = adminid;
	}

	public String getAdminid(){
		return adminid;
	}

	public void setStuDepId(String stuDepId){
		this.stuDepId = stuDepId;
	}

	public String getStuDepId(){
		return stuDepId;
	}

	public void setSkey(String skey){
		this.skey = skey;
	}

	public String getSkey(){
		return skey;
	}

	public void setSchName(String schName){
		this.schName = schName;
	}

	public String getSchName(){
		return schName;
	}

	public void setStuClaId(String stuClaId){
		this.stuClaId = stuClaId;
	}

	public String getStuClaId(){
		return stuClaId;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Replaces the whole list reference; it does not merge with or copy the previous entries.
	 */
	public void setOptions(List<ExerciseEntity.Options> options){
		this.options = options;
	}

	/**
	 * Returns the stored list itself, or null if null was passed in, so edits to the result change
	 * this record.
	 */
	public List<ExerciseEntity.Options> getOptions(){
		return options;
	}
	/**
	 * These static final int values are compile-time constants, so callers in other classes get
	 * them inlined and need recompiling to see a changed value.
	 */
	public static final int ONE=1;
	public static final int TWO=2;
	public static final int THREE=3;
	public static final int FOUR=4;
	/**
	 * Declared after the accessors that use it, which has no effect in Java. It is assigned only
	 * by the constructor and setOptions.
	 */
	private List<Options> options;

	/**
	 * Static nested, so an Options instance holds no reference to an ExerciseEntity and can be
	 * built and serialized on its own.
	 */
	public static class Options implements Serializable {
		@Override
		public String toString() {
			// Quotes the three text values and prints the flag bare. For qid "7", salisa "A",
			// soption "x" and a false flag the result is Options{qid='7', salisa='A', soption='x',
			// isChcked=false}, and a null text value prints as 'null'.
			return "Options{" +
					"qid='" + qid + '\'' +
					", salisa='" + salisa + '\'' +
					", soption='" + soption + '\'' +
					", isChcked=" + isChcked +
					'}';
		}

		public Options(String qid, String salisa, String soption, boolean isChcked) {
			this.qid = qid;
			this.salisa = salisa;
			this.soption = soption;
			this.isChcked = isChcked;
		}

		public void setIsChcked(boolean isChcked){
			this.isChcked = isChcked;
		}

		/**
		 * Under JavaBeans naming, this get/set pair exposes a boolean property named isChcked.
		 */
		public boolean getIsChcked(){
			return isChcked;
		}
		/**
		 * A primitive boolean, so it is false until set and can never be null, unlike the text
		 * fields.
		 */
		private boolean isChcked;

		public void setQid(String qid){
			this.qid = qid;
		}

		public String getQid(){
			return qid;
		}

		public void setSalisa(String salisa){
			this.salisa = salisa;
		}

		public String getSalisa(){
			return salisa;
		}

		public void setSoption(String soption){
			this.soption = soption;
		}

		public String getSoption(){
			return soption;
		}

		private String qid;
		private String salisa;
		private String soption;
	}
}
