/*
 * Nests three levels of String properties: a top-level code and message plus one ResultBody
 * record, which in turn holds a list of ReplayList records. Every level uses plain setters that
 * store the argument and getters that return it, so each field, the body and the list read null
 * until they are set. ResultBody and ReplayList are non-static inner classes, so a ResultBody is
 * created through a CommentData and a ReplayList through a ResultBody, as in body.new
 * ReplayList(). Each keeps a hidden reference to its enclosing object. Serializable at every level
 * lets the whole tree go through Java serialization.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

public class CommentData implements Serializable {

    /**
     * Held as a String, so a caller checking it compares text: "0" and "00" are different values
     * under equals, and no numeric meaning is enforced here.
     */
    private String code;
    public void setCode(String code){
        this.code = code;
    }
    public String getCode(){
        return this.code;
    }
    private String message;
    public void setMessage(String message){
        this.message = message;
    }
    public String getMessage(){
        return this.message;
    }
    /**
     * Holds a single ResultBody, not a list. It stays null until set, so a chain such as
     * getResultBody().getReplayList() must check both levels for null.
     */
    private ResultBody resultBody;
    public void setResultBody(ResultBody resultBody){
        this.resultBody = resultBody;
    }
    public ResultBody getResultBody(){
        return this.resultBody;
    }

    /**
     * As a non-static inner class, each ResultBody needs an enclosing CommentData to be created,
     * as in data.new ResultBody(), and keeps a reference to it, so serializing a body also writes
     * that CommentData. Its replayList field is declared after the nested ReplayList type near the
     * end of the class, but it is an ordinary field like the others.
     */
    public class ResultBody implements Serializable {

        /**
         * 头像地址
         */
        private String logo;
        public void setLogo(String logo){
            this.logo = logo;
        }
        public String getLogo(){
            return this.logo;
        }
        /**
         * 点赞数
         */
        private String zanNum;
        /**
         * A count kept as text. The class never increments or parses it, so "3" stays exactly "3"
         * until it is set again, and arithmetic needs the caller to parse it first.
         */
        public void setZanNum(String zanNum){
            this.zanNum = zanNum;
        }
        public String getZanNum(){
            return this.zanNum;
        }
        /**
         * 删除标记
         */
        private String deltag;
        /**
         * Nothing in this class acts on this marker; a body with it set still carries all its
         * other fields and its reply list.
         */
        public void setDeltag(String deltag){
            this.deltag = deltag;
        }
        public String getDeltag(){
            return this.deltag;
        }
        /**
         * 班级名称
         */
        private String claName;
        public void setClaName(String claName){
            this.claName = claName;
        }
        public String getClaName(){
            return this.claName;
        }
        /**
         * 科室名称
         */
        private String depName;
        public void setDepName(String depName){
            this.depName = depName;
        }
        public String getDepName(){
            return this.depName;
        }
        /**
         * 班级ID
         */
        private String claId;
        public void setClaId(String claId){
            this.claId = claId;
        }
        public String getClaId(){
            return this.claId;
        }
        /**
         * 发布人名称
         */
        private String createName;
        public void setCreateName(String createName){
            this.createName = createName;
        }
        public String getCreateName(){
            return this.createName;
        }
        /**
         * 科室ID
         */
        private String depId;
        public void setDepId(String depId){
            this.depId = depId;
        }
        public String getDepId(){
            return this.depId;
        }
        /**
         * 专业ID
         */
        private String majorId;
        public void setMajorId(String majorId){
            this.majorId = majorId;
        }
        public String getMajorId(){
            return this.majorId;
        }
        /**
         * 主键
         */
        private String id;
        public void setId(String id){
            this.id = id;
        }
        public String getId(){
            return this.id;
        }
        /**
         * 内容
         */
        private String content;
        public void setContent(String content){
            this.content = content;
        }
        public String getContent(){
            return this.content;
        }
        /**
         * 机构ID
         */
        private String schId;
        public void setSchId(String schId){
            this.schId = schId;
        }
        public String getSchId(){
            return this.schId;
        }
        /**
         * 专业名称
         */
        private String majorName;
        public void setMajorName(String majorName){
            this.majorName = majorName;
        }
        public String getMajorName(){
            return this.majorName;
        }
        /**
         * 机构名称
         */
        private String schName;
        public void setSchName(String schName){
            this.schName = schName;
        }
        public String getSchName(){
            return this.schName;
        }
        /**
         * 发布人ID
         */
        private String createId;
        public void setCreateId(String createId){
            this.createId = createId;
        }
        public String getCreateId(){
            return this.createId;
        }

        /**
         * Free-text time, stored exactly as given. Nothing here parses it or orders bodies by it.
         */
        private String createTime;
        public void setCreateTime(String createTime){
            this.createTime = createTime;
        }
        public String getCreateTime(){
            return this.createTime;
        }

        /**
         * Inner class of ResultBody, so an instance is made with body.new ReplayList() and holds a
         * hidden reference to that ResultBody, which in turn references its CommentData.
         * Serializing one entry therefore writes that whole enclosing chain. It repeats many
         * ResultBody field names, such as claId, depId, schId, majorId and createId, with no link
         * between the two copies, and adds a second set of comm-prefixed fields that is also
         * independent.
         */
        public class ReplayList implements Serializable {
            /**
             * 删除标记
             */
            private String deltag;
            public void setDeltag(String deltag){
                this.deltag = deltag;
            }
            public String getDeltag(){
                return this.deltag;
            }
            /**
             * 科室名称
             */
            private String depName;
            public void setDepName(String depName){
                this.depName = depName;
            }
            public String getDepName(){
                return this.depName;
            }
            /**
             * 班级ID
             */
            private String claId;
            public void setClaId(String claId){
                this.claId = claId;
            }
            public String getClaId(){
                return this.claId;
            }
            /**
             * 科室ID
             */
            private String depId;
            public void setDepId(String depId){
                this.depId = depId;
            }
            public String getDepId(){
                return this.depId;
            }
            /**
             * 评论班级ID
             */
            private String commClaId;
            /**
             * The comm-prefixed fields come in ID and name pairs, such as commClaId with
             * commClaName and commDepId with commDepName. Each is set on its own, so a caller that
             * updates one must update its partner too.
             */
            public void setCommClaId(String commClaId){
                this.commClaId = commClaId;
            }
            public String getCommClaId(){
                return this.commClaId;
            }
            /**
             * 创建时间
             */
            private String createtime;
            /**
             * The field here is createtime with a lower-case t, while ResultBody uses createTime,
             * so copying between the two needs each class's own accessor names.
             */
            public void setCreatetime(String createtime){
                this.createtime = createtime;
            }
            public String getCreatetime(){
                return this.createtime;
            }
            /**
             * 主键
             */
            private String id;
            public void setId(String id){
                this.id = id;
            }
            public String getId(){
                return this.id;
            }
            /**
             * 机构ID
             */
            private String schId;
            public void setSchId(String schId){
                this.schId = schId;
            }
            public String getSchId(){
                return this.schId;
            }
            /**
             * 评论科室
             */
            private String commDepName;
            public void setCommDepName(String commDepName){
                this.commDepName = commDepName;
            }
            public String getCommDepName(){
                return this.commDepName;
            }
            /**
             * 评论专业
             */
            private String commMajorName;
            public void setCommMajorName(String commMajorName){
                this.commMajorName = commMajorName;
            }
            public String getCommMajorName(){
                return this.commMajorName;
            }
            /**
             * 机构名称
             */
            private String schName;
            public void setSchName(String schName){
                this.schName = schName;
            }
            public String getSchName(){
                return this.schName;
            }
            /**
             * 被评论人ID
             */
            private String createId;
            public void setCreateId(String createId){
                this.createId = createId;
            }
            public String getCreateId(){
                return this.createId;
            }
            /**
             * 头像地址
             */
            private String logo;
            public void setLogo(String logo){
                this.logo = logo;
            }
            public String getLogo(){
                return this.logo;
            }
            /**
             * 评论时间
             */
            private String commtime;
            /**
             * Like createtime, this is a free-text String. Nothing here compares commtime with
             * createtime or sorts entries by either.
             */
            public void setCommtime(String commtime){
                this.commtime = commtime;
            }
            public String getCommtime(){
                return this.commtime;
            }
            /**
             * 被评论班级名称
             */
            private String claName;
            public void setClaName(String claName){
                this.claName = claName;
            }
            public String getClaName(){
                return this.claName;
            }
            /**
             * 评论专业ID
             */
            private String commMajorId;
            public void setCommMajorId(String commMajorId){
                this.commMajorId = commMajorId;
            }
            public String getCommMajorId(){
                return this.commMajorId;
            }
            /**
             * 被评论人名称
             */
            private String createName;
            public void setCreateName(String createName){
                this.createName = createName;
            }
            public String getCreateName(){
                return this.createName;
            }
            /**
             * 被评论的ID
             */
            private String cid;
            /**
             * Stored as given, with no check that it matches the enclosing ResultBody's id or any
             * other value; nothing in this class enforces that link.
             */
            public void setCid(String cid){
                this.cid = cid;
            }
            public String getCid(){
                return this.cid;
            }
            /**
             * 被评论专业ID
             */
            private String majorId;
            public void setMajorId(String majorId){
                this.majorId = majorId;
            }
            public String getMajorId(){
                return this.majorId;
            }
            /**
             * 评论内容
             */
            private String content;
            public void setContent(String content){
                this.content = content;
            }
            public String getContent(){
                return this.content;
            }
            /**
             * 评论机构ID
             */
            private String commSchId;
            public void setCommSchId(String commSchId){
                this.commSchId = commSchId;
            }
            public String getCommSchId(){
                return this.commSchId;
            }
            /**
             * 评论机构名称
             */
            private String commSchName;
            public void setCommSchName(String commSchName){
                this.commSchName = commSchName;
            }
            public String getCommSchName(){
                return this.commSchName;
            }
            /**
             * 评论班级名称
             */
            private String commClaName;
            public void setCommClaName(String commClaName){
                this.commClaName = commClaName;
            }
            public String getCommClaName(){
                return this.commClaName;
            }
            /**
             * 被评论开放学习馆评论ID
             */
            private String commId;
            /**
             * Like cid, this is an independent String, so setting commId leaves cid and id
             * untouched.
             */
            public void setCommId(String commId){
                this.commId = commId;
            }
            public String getCommId(){
                return this.commId;
            }
            /**
             * 评论人名称
             */
            private String commName;
            public void setCommName(String commName){
                this.commName = commName;
            }
            public String getCommName(){
                return this.commName;
            }
            /**
             * 被评论的专业名称
             */
            private String majorName;
            public void setMajorName(String majorName){
                this.majorName = majorName;
            }
            public String getMajorName(){
                return this.majorName;
            }
            /**
             * 被评论的内容
             */
            private String comment;
            /**
             * comment and content are separate fields in each entry, so setting one does not
             * change the other.
             */
            public void setComment(String comment){
                this.comment = comment;
            }
            public String getComment(){
                return this.comment;
            }
            /**
             * 评论科室ID
             */
            private String commDepId;
            public void setCommDepId(String commDepId){
                this.commDepId = commDepId;
            }
            public String getCommDepId(){
                return this.commDepId;
            }

        }

        /**
         * The list reference is stored without copying, so later changes the caller makes to that
         * list show through getReplayList. The field is null, not empty, until set.
         */
        private List<ReplayList> replayList;
        public void setReplayList(List<ReplayList> replayList){
            this.replayList = replayList;
        }
        /**
         * Returns the stored list itself. Callers must handle null, and any change made through
         * the returned list changes this body's entries.
         */
        public List<ReplayList> getReplayList(){
            return this.replayList;
        }

    }

}
