/*
 * Holds one notice record as String properties with plain setters and getters, plus a list of
 * nested Datas rows, each of which is its own set of String properties. Nothing is computed:
 * setters store the argument as given and getters return it. Every field reads null until it is
 * set, and the list is null, not empty, until setDatas is called. Datas is a non-static inner
 * class, so each row is created through an existing ClassEntity, as in entity.new Datas(), and
 * keeps a hidden reference to it. Both types implement Serializable, so the whole object graph can
 * go through Java serialization.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 通知的实体类
 */
public class ClassEntity implements Serializable
{

	/**
	 * Kept apart from the other fields with one-line accessors, but it works the same way: a
	 * String with no default, returned exactly as last set.
	 */
	private String objsend;
	public void setObjsend(String objsend){ this.objsend = objsend; }
	public String getObjsend(){ return this.objsend; }
	/**
	 * 	返回Id
	 */
	private String id;
	/**
	 * 	返回标题
	 */
	private String title;
	/**
	 * 	返回内容
	 */
	private String content;
	/**
	 * 	返回意见
	 */
	private String opinion;
	/**
	 * 	返回角色
	 */
	private String roler;
	/**
	 * 	返回机构id
	 */
	private String schId;
	/**
	 * 	返回机构名字
	 */
	private String schName;
	/**
	 * 	返回创建者名字
	 */
	private String createName;
	/**
	 * 	返回创建者id
	 */
	private String createId;
	/**
	 * 	返回创建时间
	 */
	private String createTime;
	/**
	 * 	返回签到码
	 */
	private String sign;
	/**
	 * 	返回noticeId
	 */
	private String noticeId;
	/**
	 * 	返回议案Id
	 */
	private String warId;
	/**
	 * 	返回不通知的角色
	 */
	private String noroler;
	/**
	 * 	返回对象Id
	 */
	private String objId;
	/**
	 * 	返回对象名字
	 */
	private String objName;
	/**
	 * 	返回对象所属的班级ID
	 */
	private String objClassId;
	/**
	 * 	返回对象所属的班级名字
	 */
	private String objClassName;
	/**
	 * 	返回对象所属专业ID
	 */
	private String objMajorId;
	/**
	 * 	返回对象所属专业名字
	 */
	private String objMajorName;
	/**
	 * 	返回对象签到时间
	 */
	private String objTime;
	/**
	 * 	返回对象签到码
	 */
	private String objSign;
	/**
	 * 	返回签到备注
	 */
	private String objSignD;
	/**
	 * 	返回发布者签到时间
	 */
	private String pubTime;
	/**
	 * 	返回发布者签到码
	 */
	private String pubSign;
	/**
	 * 	返回发布者签到备注
	 */
	private String pubSignD;
	/**
	 * 	返回反馈内容
	 */
	private String feeBack;
	/**
	 * 	返回上一次修改的时间
	 */
	private String time;
	/**
	 * 	返回投票数据集合
	 */
	private List<Datas> datas;

	/**
	 * Stores the caller's list reference without copying it. Later adds or removes on that list
	 * therefore show up through getDatas, and a null argument leaves the property null.
	 */
	public void setDatas(List<Datas> datas){
		this.datas = datas;
	}
	/**
	 * Returns the stored list itself, so callers that iterate it must handle null when setDatas
	 * was never called or was given null.
	 */
	public List<Datas> getDatas(){
		return this.datas;
	}

	/**
	 * As an inner rather than static nested class, Datas can only be created with an enclosing
	 * ClassEntity, and serializing a row also writes that enclosing object. ClassEntity must
	 * therefore remain Serializable, or writing a row fails. Each row has its own warId, schId and
	 * schName, which are not linked to the enclosing object's fields of the same names.
	 */
	public class Datas implements Serializable{
		/**
		 * 投票子项id
		 */
		private String id;
		/**
		 * 议案类型
		 */
		private String warType;
		/**
		 * 课程
		 */
		private String warCourse;
		/**
		 * 分数
		 */
		private String score;
		/**
		 * 成绩
		 */
		private String chengji;
		/**
		 * 参加团队
		 */
		private String team;
		/**
		 * 投票的议案id
		 */
		private String warId;
		/**
		 * 投票的人员id
		 */
		private String stuId;
		/**
		 * 投票的人员名称
		 */
		private String stuName;
		/**
		 * 机构id
		 */
		private String schId;
		/**
		 * 机构名称
		 */
		private String schName;
		/**
		 * 删除标记
		 */
		private String delTag;
		public void setId(String id){
			this.id = id;
		}
		public String getId(){
			return this.id;
		}
		public void setWarType(String warType){
			this.warType = warType;
		}
		public String getWarType(){
			return this.warType;
		}
		public void setWarCourse(String warCourse){
			this.warCourse = warCourse;
		}
		public String getWarCourse(){
			return this.warCourse;
		}
		/**
		 * score and chengji are both text and never parsed, and the class keeps no relation
		 * between the two.
		 */
		public void setScore(String score){
			this.score = score;
		}
		public String getScore(){
			return this.score;
		}
		public void setChengji(String chengji){
			this.chengji = chengji;
		}
		public String getChengji(){
			return this.chengji;
		}
		public void setTeam(String team){
			this.team = team;
		}
		public String getTeam(){
			return this.team;
		}
		public void setWarId(String warId){
			this.warId = warId;
		}
		public String getWarId(){
			return this.warId;
		}
		public void setStuId(String stuId){
			this.stuId = stuId;
		}
		public String getStuId(){
			return this.stuId;
		}
		public void setStuName(String stuName){
			this.stuName = stuName;
		}
		public String getStuName(){
			return this.stuName;
		}
		public void setSchId(String schId){
			this.schId = schId;
		}
		public String getSchId(){
			return this.schId;
		}
		public void setSchName(String schName){
			this.schName = schName;
		}
		public String getSchName(){
			return this.schName;
		}
		public void setDelTag(String delTag){
			this.delTag = delTag;
		}
		public String getDelTag(){
			return this.delTag;
		}
	}


	/**
	 * Setters overwrite their field with no checks and accept null or empty text. Nothing keeps
	 * related pairs consistent, such as objClassId with objClassName or objMajorId with
	 * objMajorName.
	 */
	public void setId(String id){
		this.id = id;
	}
	public void setTitle(String title){
		this.title = title;
	}
	public void setContent(String content){
		this.content = content;
	}
	public void setOpinion(String opinion){
		this.opinion = opinion;
	}
	public void setRoler(String roler){
		this.roler = roler;
	}
	public void setSchId(String schId){
		this.schId = schId;
	}
	public void setSchName(String schName){
		this.schName = schName;
	}
	public void setCreateName(String createName){
		this.createName = createName;
	}
	public void setCreateId(String createId){
		this.createId = createId;
	}
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}
	/**
	 * The class never compares sign with objSign or pubSign; each is stored as given, and any
	 * matching between them is left to the code that uses this object.
	 */
	public void setSign(String sign){
		this.sign = sign;
	}
	public void setNoticeId(String noticeId){
		this.noticeId = noticeId;
	}
	/**
	 * This warId belongs to the notice and is separate from the warId inside each Datas row, so
	 * setting one does not update the other.
	 */
	public void setWarId(String warId){
		this.warId = warId;
	}
	/**
	 * roler and noroler are independent Strings, and nothing stops the same value from appearing
	 * in both.
	 */
	public void setNoroler(String noroler){
		this.noroler = noroler;
	}
	public void setObjId(String objId){
		this.objId = objId;
	}
	public void setObjName(String objName){
		this.objName = objName;
	}
	public void setObjClassId(String objClassId){
		this.objClassId = objClassId;
	}
	public void setObjClassName(String objClassName){
		this.objClassName = objClassName;
	}
	public void setObjMajorId(String objMajorId){
		this.objMajorId = objMajorId;
	}
	public void setObjMajorName(String objMajorName){
		this.objMajorName = objMajorName;
	}
	public void setObjTime(String objTime){
		this.objTime = objTime;
	}
	public void setObjSign(String objSign){
		this.objSign = objSign;
	}
	public void setObjSignD(String objSignD){
		this.objSignD = objSignD;
	}
	public void setPubTime(String pubTime){
		this.pubTime = pubTime;
	}
	public void setPubSign(String pubSign){
		this.pubSign = pubSign;
	}
	public void setPubSignD(String pubSignD){
		this.pubSignD = pubSignD;
	}
	public void setFeeBack(String feeBack){
		this.feeBack = feeBack;
	}
	/**
	 * time and createTime are separate fields. Setting either leaves the other unchanged, and
	 * neither is filled automatically.
	 */
	public void setTime(String time){
		this.time = time;
	}


	public String getId(){
		return this.id;
	}
	public String getTitle(){
		return this.title;
	}
	public String getContent(){
		return this.content;
	}
	public String getOpinion(){
		return this.opinion;
	}
	public String getRoler(){
		return this.roler;
	}
	public String getSchId(){
		return this.schId;
	}
	public String getSchName(){
		return this.schName;
	}
	public String getCreateName(){
		return this.createName;
	}
	public String getCreateId(){
		return this.createId;
	}
	public String getCreateTime(){
		return this.createTime;
	}
	public String getSign(){
		return this.sign;
	}
	public String getNoticeId(){
		return this.noticeId;
	}
	public String getWarId(){
		return this.warId;
	}
	public String getNoroler(){
		return this.noroler;
	}
	public String getObjId(){
		return this.objId;
	}
	public String getObjName(){
		return this.objName;
	}
	public String getObjClassId(){
		return this.objClassId;
	}
	public String getObjClassName(){
		return this.objClassName;
	}
	public String getObjMajorId(){
		return this.objMajorId;
	}
	public String getObjMajorName(){
		return this.objMajorName;
	}
	public String getObjTime(){
		return this.objTime;
	}
	public String getObjSign(){
		return this.objSign;
	}
	public String getObjSignD(){
		return this.objSignD;
	}
	public String getPubTime(){
		return this.pubTime;
	}
	public String getPubSign(){
		return this.pubSign;
	}
	public String getPubSignD(){
		return this.pubSignD;
	}
	public String getFeeBack(){
		return this.feeBack;
	}
	public String getTime(){
		return this.time;
	}
}
