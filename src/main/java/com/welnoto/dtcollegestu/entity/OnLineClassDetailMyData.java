/*
 * Models a reply of code, message and one resultBody. The resultBody holds a record's text fields
 * plus a list of FirstChapter entries, each with its own list of TowChapter entries, giving a
 * two-level chapter tree. Every nested class is a non-static inner class, so a ResultBody exists
 * only with an enclosing instance of this class, a FirstChapter only with a ResultBody, and a
 * TowChapter only with a FirstChapter. Nothing here checks code before resultBody is read, and any
 * field or list may be null.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance writes everything reachable from it, so each list used for firstChapter
 * or towChapter must itself be Serializable or writeObject throws NotSerializableException. With
 * no serialVersionUID declared, any member change alters the computed id and breaks reading older
 * data.
 */
public class OnLineClassDetailMyData implements Serializable {

    /**
     * code and message are plain text set independently; no value of code forces resultBody to be
     * present or absent.
     */
    private String code;
    private String message;
    /**
     * Null until setResultBody runs, so callers must check it before walking the chapter tree.
     */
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

    /**
     * Stores the given ResultBody by reference. Its enclosing instance was fixed when it was
     * created and this setter does not change it, so it may point to a different outer object than
     * this one.
     */
    public void setResultBody(ResultBody resultBody) {
        this.resultBody = resultBody;
    }

    public ResultBody getResultBody() {
        return resultBody;
    }

    /**
     * As an inner class, a ResultBody is created with outer.new ResultBody() and keeps a hidden
     * reference to that outer object. Serializing a ResultBody therefore also writes its enclosing
     * instance and, through it, that instance's own resultBody.
     */
    public class ResultBody implements Serializable {

        private String stuId;
        private String stuName;
        private String stuDeptId;
        private String stuDeptName;
        private String stuMajorId;
        private String stuSchId;
        private String resDesc;
        private String score;
        /**
         * resOneType and resOneTypeId, and likewise resTwoType and resTwoTypeId, are separate
         * strings, so a type name can disagree with its id.
         */
        private String resOneType;
        private String resTwoType;
        private String resOneTypeId;
        private String resTwoTypeId;
        private String resId;
        /**
         * learnSchedule, creditStatistics, finishState, score and resMoney are text, so numeric
         * use needs parsing, and a null value makes Double.parseDouble throw NullPointerException.
         */
        private String learnSchedule;
        private String creditStatistics;
        private String finishState;
        private String resFiletype;
        private String resFilenum;
        private String resAfterFilenum;
        private String createSchId;
        private String resMoney;
        /**
         * rid here and the rid on each chapter entry are stored separately, with nothing requiring
         * them to match.
         */
        private String rid;
        private String uploadTime;
        private String createId;
        private String createSchName;
        private String resName;
        private String id;
        private String courseName;
        private String courseId;
        private String shopNum;
        private String resLable;
        private String resNum;
        /**
         * Null until set and distinct from an empty list, so code iterating chapters must handle
         * both.
         */
        private List<FirstChapter> firstChapter;

        /**
         * Setters here store values unchecked, accepting null or empty strings.
         */
        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }

        public String getShopNum() {
            return shopNum;
        }

        public void setResDesc(String resDesc) {
            this.resDesc = resDesc;
        }

        public String getResDesc() {
            return resDesc;
        }

        public void setCreditStatistics(String creditStatistics) {
            this.creditStatistics = creditStatistics;
        }

        public String getCreditStatistics() {
            return creditStatistics;
        }

        public void setCreateSchName(String createSchName) {
            this.createSchName = createSchName;
        }

        public String getCreateSchName() {
            return createSchName;
        }

        public void setResOneTypeId(String resOneTypeId) {
            this.resOneTypeId = resOneTypeId;
        }

        public String getResOneTypeId() {
            return resOneTypeId;
        }

        public void setResMoney(String resMoney) {
            this.resMoney = resMoney;
        }

        public String getResMoney() {
            return resMoney;
        }

        public void setResNum(String resNum) {
            this.resNum = resNum;
        }

        public String getResNum() {
            return resNum;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getRid() {
            return rid;
        }

        public void setFinishState(String finishState) {
            this.finishState = finishState;
        }

        public String getFinishState() {
            return finishState;
        }

        public void setStuDeptName(String stuDeptName) {
            this.stuDeptName = stuDeptName;
        }

        public String getStuDeptName() {
            return stuDeptName;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScore() {
            return score;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }

        public String getResName() {
            return resName;
        }

        public void setResOneType(String resOneType) {
            this.resOneType = resOneType;
        }

        public String getResOneType() {
            return resOneType;
        }

        public void setCreateSchId(String createSchId) {
            this.createSchId = createSchId;
        }

        public String getCreateSchId() {
            return createSchId;
        }

        public void setResAfterFilenum(String resAfterFilenum) {
            this.resAfterFilenum = resAfterFilenum;
        }

        public String getResAfterFilenum() {
            return resAfterFilenum;
        }

        public void setResFiletype(String resFiletype) {
            this.resFiletype = resFiletype;
        }

        public String getResFiletype() {
            return resFiletype;
        }

        public void setResFilenum(String resFilenum) {
            this.resFilenum = resFilenum;
        }

        public String getResFilenum() {
            return resFilenum;
        }

        public void setStuDeptId(String stuDeptId) {
            this.stuDeptId = stuDeptId;
        }

        public String getStuDeptId() {
            return stuDeptId;
        }

        public void setStuMajorId(String stuMajorId) {
            this.stuMajorId = stuMajorId;
        }

        public String getStuMajorId() {
            return stuMajorId;
        }

        public void setLearnSchedule(String learnSchedule) {
            this.learnSchedule = learnSchedule;
        }

        public String getLearnSchedule() {
            return learnSchedule;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setResTwoTypeId(String resTwoTypeId) {
            this.resTwoTypeId = resTwoTypeId;
        }

        public String getResTwoTypeId() {
            return resTwoTypeId;
        }

        public void setResTwoType(String resTwoType) {
            this.resTwoType = resTwoType;
        }

        public String getResTwoType() {
            return resTwoType;
        }

        public void setStuSchId(String stuSchId) {
            this.stuSchId = stuSchId;
        }

        public String getStuSchId() {
            return stuSchId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuId() {
            return stuId;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuName() {
            return stuName;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public String getResId() {
            return resId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setResLable(String resLable) {
            this.resLable = resLable;
        }

        public String getResLable() {
            return resLable;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public String getCreateId() {
            return createId;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show through
         * getFirstChapter.
         */
        public void setFirstChapter(List<FirstChapter> firstChapter) {
            this.firstChapter = firstChapter;
        }

        /**
         * Returns the same list object, so adding or removing entries through it changes this
         * ResultBody's chapters directly.
         */
        public List<FirstChapter> getFirstChapter() {
            return firstChapter;
        }

        /**
         * Created with resultBody.new FirstChapter(), each entry carries a hidden reference to
         * that ResultBody, which is also written when the entry is serialized.
         */
        public class FirstChapter implements Serializable {

            private String id;
            private String rid;
            private String chapterTitle;
            private String ifscan;
            /**
             * chapterParentId and chapterId are plain text. The tree shape comes only from list
             * nesting, and nothing checks that a TowChapter's chapterParentId equals its
             * FirstChapter's chapterId.
             */
            private String chapterParentId;
            private String chapterId;
            private String cases;
            /**
             * Null until set; each entry's enclosing FirstChapter is fixed when the entry is
             * created and need not be this one.
             */
            private List<TowChapter> towChapter;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getRid() {
                return rid;
            }

            public void setChapterTitle(String chapterTitle) {
                this.chapterTitle = chapterTitle;
            }

            public String getChapterTitle() {
                return chapterTitle;
            }

            /**
             * ifscan and cases are stored as given; no value range is enforced.
             */
            public void setIfscan(String ifscan) {
                this.ifscan = ifscan;
            }

            public String getIfscan() {
                return ifscan;
            }

            public void setChapterParentId(String chapterParentId) {
                this.chapterParentId = chapterParentId;
            }

            public String getChapterParentId() {
                return chapterParentId;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public String getChapterId() {
                return chapterId;
            }

            public void setCases(String cases) {
                this.cases = cases;
            }

            public String getCases() {
                return cases;
            }

            /**
             * Keeps the passed list by reference, so edits to it after this call are visible
             * through getTowChapter.
             */
            public void setTowChapter(List<TowChapter> towChapter) {
                this.towChapter = towChapter;
            }

            public List<TowChapter> getTowChapter() {
                return towChapter;
            }

            /**
             * The innermost level is created with firstChapter.new TowChapter() and has no list
             * field, so the tree stops at two chapter levels.
             */
            public class TowChapter implements Serializable {

                /**
                 * Same chapter fields as FirstChapter, each set and read separately, with no link
                 * to sibling or parent entries.
                 */
                private String id;
                private String chapterTitle;
                private String ifscan;
                private String chapterParentId;
                private String chapterId;
                private String cases;
                private String rid;

                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

                public void setRid(String rid) {
                    this.rid = rid;
                }

                public String getRid() {
                    return rid;
                }

                public void setChapterTitle(String chapterTitle) {
                    this.chapterTitle = chapterTitle;
                }

                public String getChapterTitle() {
                    return chapterTitle;
                }

                public void setIfscan(String ifscan) {
                    this.ifscan = ifscan;
                }

                public String getIfscan() {
                    return ifscan;
                }

                public void setChapterParentId(String chapterParentId) {
                    this.chapterParentId = chapterParentId;
                }

                public String getChapterParentId() {
                    return chapterParentId;
                }

                public void setChapterId(String chapterId) {
                    this.chapterId = chapterId;
                }

                public String getChapterId() {
                    return chapterId;
                }

                public void setCases(String cases) {
                    this.cases = cases;
                }

                /**
                 * Returns cases exactly as stored, null if setCases never ran.
                 */
                public String getCases() {
                    return cases;
                }
            }
        }
    }
}
