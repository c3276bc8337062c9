/*
 * Holds a response made of a code and a message beside a resultBody, which carries a total and a
 * list of Datas entries. Each Datas may in turn carry a list of ComList entries and a list of
 * picture strings. Every class here has only plain setters and getters that store and return
 * values without checks, so any field, list or nested object may be null. ResultBody, Datas and
 * ComList are non-static inner classes, so each instance is bound to an enclosing instance one
 * level up, and Java serialization of a nested object also writes that enclosing chain.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer level keeps code and message as raw strings; nothing here parses or compares them, so
 * any meaning given to particular codes lives with the caller.
 */
public class SchoolCircleData implements Serializable {

	private String code;
	private String message;
	/**
	 * Stays null until setResultBody is called, and getResultBody then returns null rather than an
	 * empty ResultBody.
	 */
	private ResultBody resultBody;

	public void setCode(String code){
		this.code = code;
	}
	public String getCode() {
		return code;
	}

	public void setMessage(String message){
		this.message = message;
	}
	public String getMessage() {
		return message;
	}

	public void setResultBody(ResultBody resultBody){
		this.resultBody = resultBody;
	}
	public ResultBody getResultBody() {
		return resultBody;
	}


	/**
	 * As a non-static inner class, a ResultBody can only be created through a SchoolCircleData
	 * instance, as outer.new ResultBody(), so any code that builds one must supply the enclosing
	 * object.
	 */
	public class ResultBody implements Serializable {
		/**
		 * The setter keeps the caller's list itself and the getter hands back that same list, so a
		 * caller's later changes to it show up here.
		 */
		private List<Datas> datas;
		/**
		 * total is text, not a number, and nothing ties it to datas.size(), so the two may
		 * disagree and total must be parsed before any arithmetic.
		 */
		private String total;

		public void setDatas(List<Datas> datas){
			this.datas = datas;
		}
		public List<Datas> getDatas() {
			return datas;
		}

		public void setTotal(String total){
			this.total = total;
		}
		public String getTotal() {
			return total;
		}


		/**
		 * Each Datas needs a ResultBody as its enclosing instance, and so needs a SchoolCircleData
		 * behind that.
		 */
		public class Datas implements Serializable {
			private String claId;
			private String claName;
			/**
			 * May be null rather than empty when no entries were set, so loops over getComList
			 * need a null check first.
			 */
			private List<ComList> comList;
			/**
			 * commentNum, seeNum and zanNum are held as strings, so they must be parsed before
			 * arithmetic, and commentNum is not kept in step with comList.size().
			 */
			private String commentNum;
			private String content;
			private String createId;
			private String createName;
			private String createtime;
			/**
			 * deltag is a String here but an int in ComList, so code that compares the two levels
			 * must convert one side first.
			 */
			private String deltag;
			private String depId;
			private String depName;
			private String id;
			private String logo;
			private String majorId;
			private String majorName;
			/**
			 * pictures is a list of plain strings kept exactly as given; the setter stores the
			 * caller's list itself.
			 */
			private List<String> pictures;
			private String schId;
			private String schName;
			private String seeNum;
			private String zanNum;

			public void setLogo(String logo){
				this.logo = logo;
			}
			public String getLogo() {
				return logo;
			}

			public void setZanNum(String zanNum){
				this.zanNum = zanNum;
			}
			public String getZanNum() {
				return zanNum;
			}

			public void setDeltag(String deltag){
				this.deltag = deltag;
			}
			public String getDeltag() {
				return deltag;
			}

			public void setSeeNum(String seeNum){
				this.seeNum = seeNum;
			}
			public String getSeeNum() {
				return seeNum;
			}

			public void setClaName(String claName){
				this.claName = claName;
			}
			public String getClaName() {
				return claName;
			}

			public void setDepName(String depName){
				this.depName = depName;
			}
			public String getDepName() {
				return depName;
			}

			public void setClaId(String claId){
				this.claId = claId;
			}
			public String getClaId() {
				return claId;
			}

			public void setCreateName(String createName){
				this.createName = createName;
			}
			public String getCreateName() {
				return createName;
			}

			public void setDepId(String depId){
				this.depId = depId;
			}
			public String getDepId() {
				return depId;
			}

			public void setMajorId(String majorId){
				this.majorId = majorId;
			}
			public String getMajorId() {
				return majorId;
			}

			public void setCommentNum(String commentNum){
				this.commentNum = commentNum;
			}
			public String getCommentNum() {
				return commentNum;
			}

			public void setId(String id){
				this.id = id;
			}
			public String getId() {
				return id;
			}

			public void setContent(String content){
				this.content = content;
			}
			public String getContent() {
				return content;
			}

			public void setCreatetime(String createtime){
				this.createtime = createtime;
			}
			public String getCreatetime() {
				return createtime;
			}

			public void setSchId(String schId){
				this.schId = schId;
			}
			public String getSchId() {
				return schId;
			}

			public void setMajorName(String majorName){
				this.majorName = majorName;
			}
			public String getMajorName() {
				return majorName;
			}

			public void setSchName(String schName){
				this.schName = schName;
			}
			public String getSchName() {
				return schName;
			}

			public void setCreateId(String createId){
				this.createId = createId;
			}
			public String getCreateId() {
				return createId;
			}

			public void setPictures(List<String> pictures){
				this.pictures = pictures;
			}
			public List<String> getPictures() {
				return pictures;
			}

			public void setComList(List<ComList> comList){
				this.comList = comList;
			}
			public List<ComList> getComList() {
				return comList;
			}


			/**
			 * ComList sits three levels deep and needs a Datas instance as its outer object. It
			 * carries two parallel sets of fields, the plain claId, depId, majorId and schId with
			 * their names, and a comm-prefixed set with commId and commName, plus replyId and
			 * replyName.
			 */
			public class ComList implements Serializable {
				private String cid;
				private String claId;
				private String claName;
				private String commClaId;
				private String commClaName;
				private String commDepId;
				private String commDepName;
				private String commId;
				private String commMajorId;
				private String commMajorName;
				private String commName;
				private String commSchId;
				private String commSchName;
				private String comment;
				/**
				 * commtime and createtime are separate unparsed strings, so ordering entries by
				 * time needs conversion by the caller.
				 */
				private String commtime;
				private String content;
				private String createId;
				private String createName;
				private String createtime;
				/**
				 * A primitive int, so an unset deltag reads as 0 rather than null, unlike every
				 * other field in this class.
				 */
				private int deltag;
				private String depId;
				private String depName;
				private String id;
				private String logo;
				private String majorId;
				private String majorName;
				private String replyId;
				private String replyName;
				private String schId;
				private String schName;

				/**
				 * Takes an int, so a caller holding the String form used in Datas must parse it
				 * first, and Integer.parseInt throws NumberFormatException on non-numeric text.
				 */
				public void setDeltag(int deltag){
					this.deltag = deltag;
				}
				public int getDeltag() {
					return deltag;
				}

				public void setDepName(String depName){
					this.depName = depName;
				}
				public String getDepName() {
					return depName;
				}

				public void setClaId(String claId){
					this.claId = claId;
				}
				public String getClaId() {
					return claId;
				}

				public void setDepId(String depId){
					this.depId = depId;
				}
				public String getDepId() {
					return depId;
				}

				public void setCommClaId(String commClaId){
					this.commClaId = commClaId;
				}
				public String getCommClaId() {
					return commClaId;
				}

				public void setCreatetime(String createtime){
					this.createtime = createtime;
				}
				public String getCreatetime() {
					return createtime;
				}

				public void setId(String id){
					this.id = id;
				}
				public String getId() {
					return id;
				}

				public void setSchId(String schId){
					this.schId = schId;
				}
				public String getSchId() {
					return schId;
				}

				public void setCommDepName(String commDepName){
					this.commDepName = commDepName;
				}
				public String getCommDepName() {
					return commDepName;
				}

				public void setCommMajorName(String commMajorName){
					this.commMajorName = commMajorName;
				}
				public String getCommMajorName() {
					return commMajorName;
				}

				public void setSchName(String schName){
					this.schName = schName;
				}
				public String getSchName() {
					return schName;
				}

				public void setCreateId(String createId){
					this.createId = createId;
				}
				public String getCreateId() {
					return createId;
				}

				public void setLogo(String logo){
					this.logo = logo;
				}
				public String getLogo() {
					return logo;
				}

				public void setCommtime(String commtime){
					this.commtime = commtime;
				}
				public String getCommtime() {
					return commtime;
				}

				public void setClaName(String claName){
					this.claName = claName;
				}
				public String getClaName() {
					return claName;
				}

				public void setCommMajorId(String commMajorId){
					this.commMajorId = commMajorId;
				}
				public String getCommMajorId() {
					return commMajorId;
				}

				public void setReplyName(String replyName){
					this.replyName = replyName;
				}
				public String getReplyName() {
					return replyName;
				}

				public void setCreateName(String createName){
					this.createName = createName;
				}
				public String getCreateName() {
					return createName;
				}

				public void setCid(String cid){
					this.cid = cid;
				}
				public String getCid() {
					return cid;
				}

				public void setMajorId(String majorId){
					this.majorId = majorId;
				}
				public String getMajorId() {
					return majorId;
				}

				public void setContent(String content){
					this.content = content;
				}
				public String getContent() {
					return content;
				}

				public void setCommSchId(String commSchId){
					this.commSchId = commSchId;
				}
				public String getCommSchId() {
					return commSchId;
				}

				public void setCommSchName(String commSchName){
					this.commSchName = commSchName;
				}
				public String getCommSchName() {
					return commSchName;
				}

				public void setCommClaName(String commClaName){
					this.commClaName = commClaName;
				}
				public String getCommClaName() {
					return commClaName;
				}

				public void setCommId(String commId){
					this.commId = commId;
				}
				public String getCommId() {
					return commId;
				}

				public void setCommName(String commName){
					this.commName = commName;
				}
				public String getCommName() {
					return commName;
				}

				public void setReplyId(String replyId){
					this.replyId = replyId;
				}
				public String getReplyId() {
					return replyId;
				}

				public void setMajorName(String majorName){
					this.majorName = majorName;
				}
				public String getMajorName() {
					return majorName;
				}

				public void setComment(String comment){
					this.comment = comment;
				}
				public String getComment() {
					return comment;
				}

				public void setCommDepId(String commDepId){
					this.commDepId = commDepId;
				}
				public String getCommDepId() {
					return commDepId;
				}

		}


	}

}
}
