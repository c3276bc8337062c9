/*
 * Holds one record of fifteen String properties, each with a setter that stores the argument
 * unchanged and a getter that returns it. There is no constructor, computed value or validation,
 * so every property reads null until it is set, and the members can be called in any order. It is
 * Serializable with no serialVersionUID, so its serialized form depends on the declared fields,
 * and changing them breaks loading of copies written earlier.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class CommunityActCommentData implements Serializable {

    private String deptName;
    public void setDeptName(String deptName){
        this.deptName = deptName;
    }
    public String getDeptName(){
        return this.deptName;
    }
    /**
     * The class never reads this marker itself; an instance with it set keeps all its other values
     * and behaves the same.
     */
    private String deltag;
    public void setDeltag(String deltag){
        this.deltag = deltag;
    }
    public String getDeltag(){
        return this.deltag;
    }
    private String classId;
    public void setClassId(String classId){
        this.classId = classId;
    }
    public String getClassId(){
        return this.classId;
    }
    private String comLogo;
    public void setComLogo(String comLogo){
        this.comLogo = comLogo;
    }
    public String getComLogo(){
        return this.comLogo;
    }
    private String acId;
    public void setAcId(String acId){
        this.acId = acId;
    }
    public String getAcId(){
        return this.acId;
    }
    private String id;
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    private String acName;
    public void setAcName(String acName){
        this.acName = acName;
    }
    public String getAcName(){
        return this.acName;
    }
    private String schId;
    public void setSchId(String schId){
        this.schId = schId;
    }
    public String getSchId(){
        return this.schId;
    }
    private String comName;
    public void setComName(String comName){
        this.comName = comName;
    }
    public String getComName(){
        return this.comName;
    }
    private String comId;
    public void setComId(String comId){
        this.comId = comId;
    }
    public String getComId(){
        return this.comId;
    }
    /**
     * Free text that is never parsed. Comparing two comTime values as Strings follows time order
     * only if both share one fixed-width layout.
     */
    private String comTime;
    public void setComTime(String comTime){
        this.comTime = comTime;
    }
    public String getComTime(){
        return this.comTime;
    }
    /**
     * This is a stored property, not the Java class name: getClassName returns whatever String was
     * set, unrelated to getClass().getName().
     */
    private String className;
    public void setClassName(String className){
        this.className = className;
    }
    public String getClassName(){
        return this.className;
    }
    private String comContent;
    public void setComContent(String comContent){
        this.comContent = comContent;
    }
    public String getComContent(){
        return this.comContent;
    }
    private String schName;
    public void setSchName(String schName){
        this.schName = schName;
    }
    public String getSchName(){
        return this.schName;
    }
    private String deptId;
    public void setDeptId(String deptId){
        this.deptId = deptId;
    }
    public String getDeptId(){
        return this.deptId;
    }

}
