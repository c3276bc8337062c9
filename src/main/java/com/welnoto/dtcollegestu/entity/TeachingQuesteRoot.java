/*
 * Models a nested response in three layers: a root with code, message and resultBody; a ResultBody
 * with an int total and a list of Datas entries; and Datas entries holding problem text, student
 * fields, flat reply fields and a replayList of ReplayList elements that repeat those fields and
 * add eggMoney and problemTitle. The nested types are non-static inner classes, so each instance
 * is bound to an enclosing instance and must be created from one, for example root.new
 * ResultBody(). Every accessor stores or returns its field as is; nothing checks codes, counts or
 * list contents.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

public class TeachingQuesteRoot implements Serializable {

    /**
     * code is text rather than a number, so comparisons on it are textual: "0" and "00" are
     * different values here.
     */
    private String code;
    private String message;
    /**
     * resultBody starts null and stays null until setResultBody runs, so readers have to handle a
     * root that has a code and message but no body.
     */
    private ResultBody resultBody;

    /**
     * Stores code as given; null or empty text is accepted, and message and resultBody are left
     * untouched.
     */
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

    /**
     * Stores the given body by reference; the body keeps its own hidden link to whichever root
     * created it, and this setter does not rebind it, so a body made as a.new ResultBody() and
     * then passed to b.setResultBody still points back to a.
     */
    public void setResultBody(ResultBody resultBody) {
        this.resultBody = resultBody;
    }

    public ResultBody getResultBody() {
        return resultBody;
    }

    /**
     * Being a non-static inner class, ResultBody needs an enclosing TeachingQuesteRoot to be
     * constructed and carries a hidden reference to it; Java serialization follows that reference,
     * so writing a ResultBody also writes its root and everything the root holds.
     */
    public class ResultBody implements Serializable {

        /**
         * total is a primitive int, so it reads as 0 when never set, and nothing ties it to datas:
         * a body can report total 57 while datas holds 10 entries, or hold entries while total is
         * still 0.
         */
        private int total;
        /**
         * datas starts null, not as an empty list, so iterating it needs a null check first.
         */
        private List<Datas> datas;

        /**
         * Accepts any int, negative included, with no bound check against the size of datas.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns 0 for a body whose total was never set, which reads the same as a total
         * explicitly set to 0.
         */
        public int getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later changes the caller makes to
         * that list show up through getDatas.
         */
        public void setDatas(List<Datas> datas) {
            this.datas = datas;
        }

        /**
         * Returns the stored list itself; adding or removing entries through the result changes
         * this body's contents, while total is left as it was.
         */
        public List<Datas> getDatas() {
            return datas;
        }

        /**
         * Datas is an inner class of ResultBody, so building one takes two steps, root.new
         * ResultBody() and then body.new Datas(); each entry keeps a hidden link to its body and
         * through it to the root, and serializing one entry writes that whole chain with all
         * sibling entries.
         */
        public class Datas implements Serializable {

            /**
             * id and pid are unrelated Strings as far as this class goes; no method sets one from
             * the other or checks that they differ.
             */
            private String id;
            private String problem;
            private String pid;
            /**
             * The stu-prefixed fields with studentId and studentName form one group and the
             * reply-prefixed fields another, but each is an independent property; filling one
             * group never fills or clears the other.
             */
            private String studentId;
            private String studentName;
            private String stuSchName;
            private String stuSchId;
            private String stuDeptName;
            private String stuDeptId;
            private String stuMajorName;
            private String stuMajorId;
            private String stuClassName;
            private String stuClassId;
            /**
             * level is text, so sorting entries by it compares characters: "10" sorts before "2".
             */
            private String level;
            private String studentImg;
            /**
             * createTime and replyTime are stored as raw text with no format check, so nothing
             * ensures replyTime is later than createTime.
             */
            private String createTime;

            /**
             * The lower-case w in stuworkNo carries into the bean property name stuworkNo derived
             * from getStuworkNo, unlike replyWorkNo; name-based mapping has to match each spelling
             * exactly.
             */
            private String stuworkNo;
            private String replyId;

            private String replyName;
            private String replyWorkNo;

            private String delTag;
            private String replySchName;
            private String replySchId;
            private String replySchDepName;
            private String replySchDepId;
            private String replyMajorName;
            private String replyMajorId;
            private String replyClassId;
            private String replyClassName;
            private String replyContent;
            private String replyTime;
            private String replyImg;
            /**
             * replayList starts null and is independent of the single reply fields above: an entry
             * may carry reply fields with an empty or null replayList, or the reverse.
             */
            private List<ReplayList> replayList;

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setReplyClassId(String replyClassId) {
                this.replyClassId = replyClassId;
            }

            public String getReplyClassId() {
                return replyClassId;
            }

            public void setReplySchId(String replySchId) {
                this.replySchId = replySchId;
            }

            public String getReplySchId() {
                return replySchId;
            }

            public void setStudentImg(String studentImg) {
                this.studentImg = studentImg;
            }

            public String getStudentImg() {
                return studentImg;
            }

            public void setReplySchDepName(String replySchDepName) {
                this.replySchDepName = replySchDepName;
            }

            public String getReplySchDepName() {
                return replySchDepName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setReplyImg(String replyImg) {
                this.replyImg = replyImg;
            }

            public String getReplyImg() {
                return replyImg;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getLevel() {
                return level;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setReplyMajorId(String replyMajorId) {
                this.replyMajorId = replyMajorId;
            }

            public String getReplyMajorId() {
                return replyMajorId;
            }

            public void setReplySchName(String replySchName) {
                this.replySchName = replySchName;
            }

            public String getReplySchName() {
                return replySchName;
            }

            public void setReplyClassName(String replyClassName) {
                this.replyClassName = replyClassName;
            }

            public String getReplyClassName() {
                return replyClassName;
            }

            public void setStuClassName(String stuClassName) {
                this.stuClassName = stuClassName;
            }

            public String getStuClassName() {
                return stuClassName;
            }

            public void setDelTag(String delTag) {
                this.delTag = delTag;
            }

            public String getDelTag() {
                return delTag;
            }

            public void setStuClassId(String stuClassId) {
                this.stuClassId = stuClassId;
            }

            public String getStuClassId() {
                return stuClassId;
            }

            public void setStuDeptName(String stuDeptName) {
                this.stuDeptName = stuDeptName;
            }

            public String getStuDeptName() {
                return stuDeptName;
            }

            public void setStuSchId(String stuSchId) {
                this.stuSchId = stuSchId;
            }

            public String getStuSchId() {
                return stuSchId;
            }

            public void setProblem(String problem) {
                this.problem = problem;
            }

            public String getProblem() {
                return problem;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getPid() {
                return pid;
            }

            public void setStuworkNo(String stuworkNo) {
                this.stuworkNo = stuworkNo;
            }

            public String getStuworkNo() {
                return stuworkNo;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setStuDeptId(String stuDeptId) {
                this.stuDeptId = stuDeptId;
            }

            public String getStuDeptId() {
                return stuDeptId;
            }

            public void setStuMajorName(String stuMajorName) {
                this.stuMajorName = stuMajorName;
            }

            public String getStuMajorName() {
                return stuMajorName;
            }

            public void setReplyName(String replyName) {
                this.replyName = replyName;
            }

            public String getReplyName() {
                return replyName;
            }

            public void setReplyWorkNo(String replyWorkNo) {
                this.replyWorkNo = replyWorkNo;
            }

            public String getReplyWorkNo() {
                return replyWorkNo;
            }

            public void setStuSchName(String stuSchName) {
                this.stuSchName = stuSchName;
            }

            public String getStuSchName() {
                return stuSchName;
            }

            public void setReplySchDepId(String replySchDepId) {
                this.replySchDepId = replySchDepId;
            }

            public String getReplySchDepId() {
                return replySchDepId;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setReplyMajorName(String replyMajorName) {
                this.replyMajorName = replyMajorName;
            }

            public String getReplyMajorName() {
                return replyMajorName;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public String getReplyId() {
                return replyId;
            }

            public void setStuMajorId(String stuMajorId) {
                this.stuMajorId = stuMajorId;
            }

            public String getStuMajorId() {
                return stuMajorId;
            }

            /**
             * Stores the caller's list by reference; each element is a ReplayList created from
             * some Datas instance, not necessarily this one, and keeps pointing to that creator.
             */
            public void setReplayList(List<ReplayList> replayList) {
                this.replayList = replayList;
            }

            /**
             * Returns the stored list itself, so changes made through it are seen by every holder
             * of the same reference.
             */
            public List<ReplayList> getReplayList() {
                return replayList;
            }

            /**
             * ReplayList is the third level of inner class, created as entry.new ReplayList() from
             * a Datas that was itself created from a ResultBody and a root; it repeats the student
             * and reply fields of Datas and adds eggMoney and problemTitle.
             */
            public class ReplayList implements Serializable {

                private String id;
                private String level;
                private String problem;
                private String pid;
                private String studentId;
                private String studentName;
                private String stuSchName;
                private String stuSchId;
                private String stuDeptName;
                private String stuDeptId;
                private String stuMajorName;
                private String stuMajorId;
                private String stuClassName;
                private String stuworkNo;
                private String stuClassId;
                private String studentImg;
                private String replyId;
                private String replyName;
                private String replySchName;
                private String replySchId;
                private String replyMajorId;
                private String replyMajorName;
                private String replyClassName;
                private String replyClassId;
                private String replyContent;
                private String replyImg;
                private String replyTime;
                private String replyWorkNo;
                private String createTime;
                /**
                 * eggMoney is text, not a number; any arithmetic on it needs parsing first, and
                 * null or non-numeric text passes through the setter unchanged.
                 */
                private String eggMoney;
                /**
                 * problemTitle exists only at this level; Datas has problem but no problemTitle,
                 * so copying between the two types leaves one side unset.
                 */
                private String problemTitle;
                /**
                 * delTag is stored as given, here and on Datas; neither class skips or filters
                 * elements by it.
                 */
                private String delTag;
                private String replySchDepName;
                private String replySchDepId;

                /**
                 * Setters here, like those of the enclosing types, overwrite only their own field
                 * and accept null, so a partly filled element is allowed.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getLevel() {
                    return level;
                }

                public void setProblem(String problem) {
                    this.problem = problem;
                }

                public String getProblem() {
                    return problem;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setStudentImg(String studentImg) {
                    this.studentImg = studentImg;
                }

                public String getStudentImg() {
                    return studentImg;
                }

                public void setStudentId(String studentId) {
                    this.studentId = studentId;
                }

                public String getStudentId() {
                    return studentId;
                }

                public void setStuworkNo(String stuworkNo) {
                    this.stuworkNo = stuworkNo;
                }

                public String getStuworkNo() {
                    return stuworkNo;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public String getStudentName() {
                    return studentName;
                }

                public void setStuSchId(String stuSchId) {
                    this.stuSchId = stuSchId;
                }

                public String getStuSchId() {
                    return stuSchId;
                }

                public void setStuSchName(String stuSchName) {
                    this.stuSchName = stuSchName;
                }

                public String getStuSchName() {
                    return stuSchName;
                }

                public void setStuDeptId(String stuDeptId) {
                    this.stuDeptId = stuDeptId;
                }

                public String getStuDeptId() {
                    return stuDeptId;
                }

                public void setStuDeptName(String stuDeptName) {
                    this.stuDeptName = stuDeptName;
                }

                public String getStuDeptName() {
                    return stuDeptName;
                }

                public void setStuMajorId(String stuMajorId) {
                    this.stuMajorId = stuMajorId;
                }

                public String getStuMajorId() {
                    return stuMajorId;
                }

                public void setStuMajorName(String stuMajorName) {
                    this.stuMajorName = stuMajorName;
                }

                public String getStuMajorName() {
                    return stuMajorName;
                }

                public void setStuClassId(String stuClassId) {
                    this.stuClassId = stuClassId;
                }

                public String getStuClassId() {
                    return stuClassId;
                }

                public void setStuClassName(String stuClassName) {
                    this.stuClassName = stuClassName;
                }

                public String getStuClassName() {
                    return stuClassName;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getPid() {
                    return pid;
                }

                public void setReplyContent(String replyContent) {
                    this.replyContent = replyContent;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public void setReplyTime(String replyTime) {
                    this.replyTime = replyTime;
                }

                public String getReplyTime() {
                    return replyTime;
                }

                public void setReplyImg(String replyImg) {
                    this.replyImg = replyImg;
                }

                public String getReplyImg() {
                    return replyImg;
                }

                public void setReplyId(String replyId) {
                    this.replyId = replyId;
                }

                public String getReplyId() {
                    return replyId;
                }

                public void setReplyWorkNo(String replyWorkNo) {
                    this.replyWorkNo = replyWorkNo;
                }

                public String getReplyWorkNo() {
                    return replyWorkNo;
                }

                public void setReplyName(String replyName) {
                    this.replyName = replyName;
                }

                public String getReplyName() {
                    return replyName;
                }

                public void setReplySchId(String replySchId) {
                    this.replySchId = replySchId;
                }

                public String getReplySchId() {
                    return replySchId;
                }

                public void setReplySchName(String replySchName) {
                    this.replySchName = replySchName;
                }

                public String getReplySchName() {
                    return replySchName;
                }

                public void setReplySchDepId(String replySchDepId) {
                    this.replySchDepId = replySchDepId;
                }

                public String getReplySchDepId() {
                    return replySchDepId;
                }

                public void setReplySchDepName(String replySchDepName) {
                    this.replySchDepName = replySchDepName;
                }

                public String getReplySchDepName() {
                    return replySchDepName;
                }

                public void setReplyMajorId(String replyMajorId) {
                    this.replyMajorId = replyMajorId;
                }

                public String getReplyMajorId() {
                    return replyMajorId;
                }

                public void setReplyMajorName(String replyMajorName) {
                    this.replyMajorName = replyMajorName;
                }

                public String getReplyMajorName() {
                    return replyMajorName;
                }

                public void setReplyClassId(String replyClassId) {
                    this.replyClassId = replyClassId;
                }

                public String getReplyClassId() {
                    return replyClassId;
                }

                public void setReplyClassName(String replyClassName) {
                    this.replyClassName = replyClassName;
                }

                public String getReplyClassName() {
                    return replyClassName;
                }

                /**
                 * Sets only problemTitle; the problem field of the same element is left as it was.
                 */
                public void setProblemTitle(String problemTitle) {
                    this.problemTitle = problemTitle;
                }

                public String getProblemTitle() {
                    return problemTitle;
                }

                /**
                 * Stores the text as given with no parsing, so setEggMoney("12.5") and
                 * setEggMoney("abc") are treated alike.
                 */
                public void setEggMoney(String eggMoney) {
                    this.eggMoney = eggMoney;
                }

                /**
                 * Returns eggMoney exactly as stored, or null if it was never set.
                 */
                public String getEggMoney() {
                    return eggMoney;
                }

                public void setDelTag(String delTag) {
                    this.delTag = delTag;
                }

                public String getDelTag() {
                    return delTag;
                }
            }
        }
    }
}
