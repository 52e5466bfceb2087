/*
 * Holds invitation-code application data: applicant contact details, birthday, school, company,
 * province and age, plus id, member, code, status, type and cancel fields. Most fields are public
 * and also have getters and setters, so both paths read the same value. applicantAge is private
 * and reachable only through its accessors. The seven-argument constructor fills only the
 * applicant-side fields.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

public class ReqInvitationCode implements Serializable {

    /**
     * id is a boxed Long, so it can hold null before a value is assigned.
     */
    public Long id;
    public String memberId;
    public String invitationCode;
    public String applicantName;
    public String applicantBirthday;
    public String applicantMobile;
    public String applicantEmail;
    public String cancelTime;
    public String company;
    /**
     * provinceId is a primitive int, so it defaults to 0 and can never be null, unlike the Integer
     * fields beside it.
     */
    public int provinceId;
    /**
     * cancelCount, cancelStatus, status, type and applicantGender are boxed Integers. They stay
     * null until set, and unboxing one while it is null throws NullPointerException.
     */
    public Integer cancelCount;
    public Integer cancelStatus;
    public Integer status;
    public Integer type;
    public Integer applicantGender;
    public String school;
    /**
     * Unlike the fields above, applicantAge is private, so code outside the class must go through
     * getApplicantAge and setApplicantAge.
     */
    private Integer applicantAge;

    /**
     * Leaves every reference field null and provinceId at 0.
     */
    public ReqInvitationCode() {
    }

    public Integer getApplicantAge() {
        return applicantAge;
    }

    public String getApplicantBirthday() {
        return applicantBirthday;
    }

    public String getApplicantEmail() {
        return applicantEmail;
    }

    public Integer getApplicantGender() {
        return applicantGender;
    }

    public String getApplicantMobile() {
        return applicantMobile;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public Integer getCancelCount() {
        return cancelCount;
    }

    public Integer getCancelStatus() {
        return cancelStatus;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCompany() {
        return company;
    }

    public Long getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Returns 0 rather than null when no province was set, so 0 cannot be told apart from an unset
     * value.
     */
    public int getProvinceId() {
        return provinceId;
    }

    public String getSchool() {
        return school;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public void setApplicantAge(Integer applicantAge) {
        this.applicantAge = applicantAge;
    }

    public void setApplicantBirthday(String applicantBirthday) {
        this.applicantBirthday = applicantBirthday;
    }

    public void setApplicantEmail(String applicantEmail) {
        this.applicantEmail = applicantEmail;
    }

    public void setApplicantGender(Integer applicantGender) {
        this.applicantGender = applicantGender;
    }

    public void setApplicantMobile(String applicantMobile) {
        this.applicantMobile = applicantMobile;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setCancelCount(Integer cancelCount) {
        this.cancelCount = cancelCount;
    }

    public void setCancelStatus(Integer cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * applicantAge arrives as a primitive int and is autoboxed, so this path always stores a
     * non-null age. For example, an age of 0 is stored as Integer 0, not null. id, memberId,
     * invitationCode, applicantBirthday, company, the cancel fields, status and type all stay
     * null.
     */
    public ReqInvitationCode(String applicantName, String applicantMobile, String applicantEmail, Integer applicantGender, String school, int provinceId, int applicantAge) {
        this.applicantName = applicantName;
        this.applicantMobile = applicantMobile;
        this.applicantEmail = applicantEmail;
        this.applicantGender = applicantGender;
        this.school = school;
        this.provinceId = provinceId;
        this.applicantAge = applicantAge;
    }
}
