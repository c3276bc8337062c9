/*
 * Holds one competition's details as String properties. These cover identity (id and matchId),
 * content and rules text, publishing scope, where the publisher sits by school, faculty and class,
 * timing, counters, status values, and media links with their file names, plus a group of
 * short-named fields ending in SZ and isFB. Each setter stores its argument unchanged and each
 * getter returns it. No field is derived from another, so keeping related values such as fileUrl,
 * fileUrl_file and fileUrl_file_name in step is left to callers. It implements Serializable with
 * no declared serialVersionUID. It overrides toString but not equals or hashCode, so two instances
 * holding identical values still compare unequal and hash by identity.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 赛事内容详情
 */
public class MatchInfoEntity implements Serializable {
   /**
    * id and matchId are separate fields with separate accessors. Nothing here copies one into the
    * other, so setting one leaves the other null.
    */
   private String id;

   /**
    * These accessors sit ahead of the field they read, which Java allows. No field has an
    * initializer, so reordering declarations in this class changes nothing at runtime.
    */
   public String getMatchId() {
      return matchId;
   }

   public void setMatchId(String matchId) {
      this.matchId = matchId;
   }

   private String matchId;
   private String matchName;
   /**
    * cdnImgUrl is independent of imgUrl and imgUrl_img, and nothing here keeps them consistent.
    * toString prints it last even though it is declared near the top.
    */
   private String cdnImgUrl;

   /**
    * matchContent, matchRules and the other text bodies have no length limit here. Any size the
    * caller passes is kept and later repeated in full by toString.
    */
   private String matchContent;
   private String publishRange;
   private String fileUrl;
   /**
    * Bean property names follow the vidio spelling (vidioUrl, vidioUrl_vidio,
    * vidioUrl_vidio_name), so any name-based binding must use it exactly as written.
    */
   private   String vidioUrl;

   private String imgUrl;
   private   String matchRules;
   /**
    * The time fields are plain Strings with no parsing, so no check that startTime comes before
    * endTime happens in this class.
    */
   private   String publishTime;
  private   String startTime;
   private   String endTime;

   /**
    * The score and the people counters are Strings, so this class accepts any text, including
    * non-numeric values. Incrementing one means parse, add and store back: "12" becomes 12, then
    * 13, then setApplyPeopleNum("13").
    */
   private   String matchScore;
   private   String whetherReport;
   private   String applyPeopleNum;
   private   String matchPeopleNum;
   private   String commentPeopleNum;
   /**
    * applyIfCheck, matchCheckStatus, whetherReport and matchStatus are stored as free text. No
    * allowed values or transitions between states are enforced here.
    */
   private   String applyIfCheck;
   private   String matchCheckStatus;
   private   String matchBrowsePeopleNum;
   private   String matchAdjunct;

   private   String matchStatus;
   /**
    * Each publisher id and its matching name (for example publishSchoolId and publishSchool) is
    * set independently, and nothing here keeps the pair consistent.
    */
   private   String publishPeopleId;
   private   String publishName;
   private   String publishSchoolId;
   private   String publishSchool;
   private   String publishFacultyId;
   private   String publishFaculty;
   private   String publishClassId;
   private   String publishClass;
   private   String organizationJigou;

   private   String entryInformation;
   private   String matchProcess;
   private   String standardOfReview;
   private   String awardsSetting;
   private   String contactWay;
   private   String projectBreeder;
   private   String matchPurpose;
   /**
    * delTag's value is not interpreted here. Its spelling differs in case from MailingListData's
    * deltag, so mapping code that matches names exactly treats them as different properties.
    */
   private   String delTag;
   /**
    * The underscore names become bean properties exactly as written, such as fileUrl_file_name and
    * imgUrl_img, because the getters are getFileUrl_file_name and getImgUrl_img.
    */
   private   String fileUrl_file_name;

   private   String fileUrl_file;
   private   String vidioUrl_vidio_name;
   private   String imgUrl_img_name;
   private   String vidioUrl_vidio;
   private   String imgUrl_img;
   /**
    * applySZ, lookSZ, loadSZ, commentSZ, editSZ and isFB are opaque Strings here. getIsFB yields
    * the bean property name isFB, because decapitalizing "IsFB" lowers only the first letter when
    * the second is lowercase.
    */
   private   String applySZ;
   private   String lookSZ;
   private   String loadSZ;
   private   String commentSZ;
   private   String editSZ;
   private   String isFB;

   /**
    * These accessors come before the field they read, like matchId's. The lowercase "r" makes the
    * property name matchremark, not matchRemark.
    */
   public String getMatchremark() {
      return matchremark;
   }

   public void setMatchremark(String matchremark) {
      this.matchremark = matchremark;
   }

   private   String matchremark;
   public String getId() {
      return id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getMatchName() {
      return matchName;
   }

   public void setMatchName(String matchName) {
      this.matchName = matchName;
   }

   public String getMatchContent() {
      return matchContent;
   }

   public void setMatchContent(String matchContent) {
      this.matchContent = matchContent;
   }

   public String getPublishRange() {
      return publishRange;
   }

   public void setPublishRange(String publishRange) {
      this.publishRange = publishRange;
   }

   public String getFileUrl() {
      return fileUrl;
   }

   public void setFileUrl(String fileUrl) {
      this.fileUrl = fileUrl;
   }

   public String getVidioUrl() {
      return vidioUrl;
   }

   public void setVidioUrl(String vidioUrl) {
      this.vidioUrl = vidioUrl;
   }

   public String getImgUrl() {
      return imgUrl;
   }

   public void setImgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
   }

   public String getMatchRules() {
      return matchRules;
   }

   public void setMatchRules(String matchRules) {
      this.matchRules = matchRules;
   }

   public String getPublishTime() {
      return publishTime;
   }

   public void setPublishTime(String publishTime) {
      this.publishTime = publishTime;
   }

   public String getStartTime() {
      return startTime;
   }

   public void setStartTime(String startTime) {
      this.startTime = startTime;
   }

   public String getEndTime() {
      return endTime;
   }

   public void setEndTime(String endTime) {
      this.endTime = endTime;
   }

   public String getMatchScore() {
      return matchScore;
   }

   public void setMatchScore(String matchScore) {
      this.matchScore = matchScore;
   }

   public String getWhetherReport() {
      return whetherReport;
   }

   public void setWhetherReport(String whetherReport) {
      this.whetherReport = whetherReport;
   }

   public String getApplyPeopleNum() {
      return applyPeopleNum;
   }

   public void setApplyPeopleNum(String applyPeopleNum) {
      this.applyPeopleNum = applyPeopleNum;
   }

   public String getMatchPeopleNum() {
      return matchPeopleNum;
   }

   public void setMatchPeopleNum(String matchPeopleNum) {
      this.matchPeopleNum = matchPeopleNum;
   }

   public String getCommentPeopleNum() {
      return commentPeopleNum;
   }

   public void setCommentPeopleNum(String commentPeopleNum) {
      this.commentPeopleNum = commentPeopleNum;
   }

   public String getApplyIfCheck() {
      return applyIfCheck;
   }

   public void setApplyIfCheck(String applyIfCheck) {
      this.applyIfCheck = applyIfCheck;
   }

   public String getMatchCheckStatus() {
      return matchCheckStatus;
   }

   public void setMatchCheckStatus(String matchCheckStatus) {
      this.matchCheckStatus = matchCheckStatus;
   }

   public String getMatchBrowsePeopleNum() {
      return matchBrowsePeopleNum;
   }

   public void setMatchBrowsePeopleNum(String matchBrowsePeopleNum) {
      this.matchBrowsePeopleNum = matchBrowsePeopleNum;
   }

   public String getMatchAdjunct() {
      return matchAdjunct;
   }

   public void setMatchAdjunct(String matchAdjunct) {
      this.matchAdjunct = matchAdjunct;
   }

   public String getMatchStatus() {
      return matchStatus;
   }

   public void setMatchStatus(String matchStatus) {
      this.matchStatus = matchStatus;
   }

   public String getPublishPeopleId() {
      return publishPeopleId;
   }

   public void setPublishPeopleId(String publishPeopleId) {
      this.publishPeopleId = publishPeopleId;
   }

   public String getPublishName() {
      return publishName;
   }

   public void setPublishName(String publishName) {
      this.publishName = publishName;
   }

   public String getPublishSchoolId() {
      return publishSchoolId;
   }

   public void setPublishSchoolId(String publishSchoolId) {
      this.publishSchoolId = publishSchoolId;
   }

   public String getPublishSchool() {
      return publishSchool;
   }

   public void setPublishSchool(String publishSchool) {
      this.publishSchool = publishSchool;
   }

   public String getPublishFacultyId() {
      return publishFacultyId;
   }

   public void setPublishFacultyId(String publishFacultyId) {
      this.publishFacultyId = publishFacultyId;
   }

   public String getPublishFaculty() {
      return publishFaculty;
   }

   public void setPublishFaculty(String publishFaculty) {
      this.publishFaculty = publishFaculty;
   }

   public String getPublishClassId() {
      return publishClassId;
   }

   public void setPublishClassId(String publishClassId) {
      this.publishClassId = publishClassId;
   }

   public String getPublishClass() {
      return publishClass;
   }

   public void setPublishClass(String publishClass) {
      this.publishClass = publishClass;
   }

   public String getOrganizationJigou() {
      return organizationJigou;
   }

   public void setOrganizationJigou(String organizationJigou) {
      this.organizationJigou = organizationJigou;
   }

   public String getEntryInformation() {
      return entryInformation;
   }

   public void setEntryInformation(String entryInformation) {
      this.entryInformation = entryInformation;
   }

   public String getMatchProcess() {
      return matchProcess;
   }

   public void setMatchProcess(String matchProcess) {
      this.matchProcess = matchProcess;
   }

   public String getStandardOfReview() {
      return standardOfReview;
   }

   public void setStandardOfReview(String standardOfReview) {
      this.standardOfReview = standardOfReview;
   }

   public String getAwardsSetting() {
      return awardsSetting;
   }

   public void setAwardsSetting(String awardsSetting) {
      this.awardsSetting = awardsSetting;
   }

   public String getContactWay() {
      return contactWay;
   }

   public void setContactWay(String contactWay) {
      this.contactWay = contactWay;
   }

   public String getProjectBreeder() {
      return projectBreeder;
   }

   public void setProjectBreeder(String projectBreeder) {
      this.projectBreeder = projectBreeder;
   }

   public String getMatchPurpose() {
      return matchPurpose;
   }

   public void setMatchPurpose(String matchPurpose) {
      this.matchPurpose = matchPurpose;
   }

   public String getDelTag() {
      return delTag;
   }

   public void setDelTag(String delTag) {
      this.delTag = delTag;
   }

   public String getFileUrl_file_name() {
      return fileUrl_file_name;
   }

   public void setFileUrl_file_name(String fileUrl_file_name) {
      this.fileUrl_file_name = fileUrl_file_name;
   }

   public String getFileUrl_file() {
      return fileUrl_file;
   }

   public void setFileUrl_file(String fileUrl_file) {
      this.fileUrl_file = fileUrl_file;
   }

   public String getVidioUrl_vidio_name() {
      return vidioUrl_vidio_name;
   }

   public void setVidioUrl_vidio_name(String vidioUrl_vidio_name) {
      this.vidioUrl_vidio_name = vidioUrl_vidio_name;
   }

   public String getImgUrl_img_name() {
      return imgUrl_img_name;
   }

   public void setImgUrl_img_name(String imgUrl_img_name) {
      this.imgUrl_img_name = imgUrl_img_name;
   }

   public String getVidioUrl_vidio() {
      return vidioUrl_vidio;
   }

   public void setVidioUrl_vidio(String vidioUrl_vidio) {
      this.vidioUrl_vidio = vidioUrl_vidio;
   }

   public String getImgUrl_img() {
      return imgUrl_img;
   }

   public void setImgUrl_img(String imgUrl_img) {
      this.imgUrl_img = imgUrl_img;
   }

   public String getApplySZ() {
      return applySZ;
   }

   public void setApplySZ(String applySZ) {
      this.applySZ = applySZ;
   }

   public String getLookSZ() {
      return lookSZ;
   }

   public void setLookSZ(String lookSZ) {
      this.lookSZ = lookSZ;
   }

   public String getLoadSZ() {
      return loadSZ;
   }

   public void setLoadSZ(String loadSZ) {
      this.loadSZ = loadSZ;
   }

   public String getCommentSZ() {
      return commentSZ;
   }

   public void setCommentSZ(String commentSZ) {
      this.commentSZ = commentSZ;
   }

   public String getEditSZ() {
      return editSZ;
   }

   public void setEditSZ(String editSZ) {
      this.editSZ = editSZ;
   }

   public String getIsFB() {
      return isFB;
   }

   public void setIsFB(String isFB) {
      this.isFB = isFB;
   }

   public String getCdnImgUrl() {
      return cdnImgUrl;
   }

   public void setCdnImgUrl(String cdnImgUrl) {
      this.cdnImgUrl = cdnImgUrl;
   }

   /**
    * Builds a one-line dump by string concatenation, so a null field prints as the text null. Most
    * values are wrapped in single quotes, but publishTime, startTime and endTime are not: a null
    * id and a startTime of "9:00" appear as id='null' and startTime=9:00. Contact and publisher
    * fields are included verbatim, so anything logged with this string carries them too.
    */
   @Override
   public String toString() {
      return "MatchInfoEntity{" +
              "id='" + id + '\'' +
              ", matchName='" + matchName + '\'' +
              ", matchContent='" + matchContent + '\'' +
              ", publishRange='" + publishRange + '\'' +
              ", fileUrl='" + fileUrl + '\'' +
              ", vidioUrl='" + vidioUrl + '\'' +
              ", imgUrl='" + imgUrl + '\'' +
              ", matchRules='" + matchRules + '\'' +
              ", publishTime=" + publishTime +
              ", startTime=" + startTime +
              ", endTime=" + endTime +
              ", matchScore='" + matchScore + '\'' +
              ", whetherReport='" + whetherReport + '\'' +
              ", applyPeopleNum='" + applyPeopleNum + '\'' +
              ", matchPeopleNum='" + matchPeopleNum + '\'' +
              ", commentPeopleNum='" + commentPeopleNum + '\'' +
              ", applyIfCheck='" + applyIfCheck + '\'' +
              ", matchCheckStatus='" + matchCheckStatus + '\'' +
              ", matchBrowsePeopleNum='" + matchBrowsePeopleNum + '\'' +
              ", matchAdjunct='" + matchAdjunct + '\'' +
              ", matchStatus='" + matchStatus + '\'' +
              ", publishPeopleId='" + publishPeopleId + '\'' +
              ", publishName='" + publishName + '\'' +
              ", publishSchoolId='" + publishSchoolId + '\'' +
              ", publishSchool='" + publishSchool + '\'' +
              ", publishFacultyId='" + publishFacultyId + '\'' +
              ", publishFaculty='" + publishFaculty + '\'' +
              ", publishClassId='" + publishClassId + '\'' +
              ", publishClass='" + publishClass + '\'' +
              ", organizationJigou='" + organizationJigou + '\'' +
              ", entryInformation='" + entryInformation + '\'' +
              ", matchProcess='" + matchProcess + '\'' +
              ", standardOfReview='" + standardOfReview + '\'' +
              ", awardsSetting='" + awardsSetting + '\'' +
              ", contactWay='" + contactWay + '\'' +
              ", projectBreeder='" + projectBreeder + '\'' +
              ", matchPurpose='" + matchPurpose + '\'' +
              ", delTag='" + delTag + '\'' +
              ", fileUrl_file_name='" + fileUrl_file_name + '\'' +
              ", fileUrl_file='" + fileUrl_file + '\'' +
              ", vidioUrl_vidio_name='" + vidioUrl_vidio_name + '\'' +
              ", imgUrl_img_name='" + imgUrl_img_name + '\'' +
              ", vidioUrl_vidio='" + vidioUrl_vidio + '\'' +
              ", imgUrl_img='" + imgUrl_img + '\'' +
              ", applySZ='" + applySZ + '\'' +
              ", lookSZ='" + lookSZ + '\'' +
              ", loadSZ='" + loadSZ + '\'' +
              ", commentSZ='" + commentSZ + '\'' +
              ", editSZ='" + editSZ + '\'' +
              ", isFB='" + isFB + '\'' +
              ", matchremark='" + matchremark + '\'' +
              ", cdnImgUrl='" + cdnImgUrl + '\'' +
              '}';
   }
}
