/*
 * Data holder for one address-book contact: name, number, photo, label and a sort letter. The
 * constructor fills the first four fields, and the sort letter is set afterwards with its setter.
 */
package com.dorsarex.sevendoor.messagefriend;

import java.io.Serializable;

/**
 * One contact read from the phone's address book: name, number, photo and label, plus the sort
 * letter the contact list groups it under.
 */
public class PhoneContactInfo implements Serializable {
    private String contactName;
    private String phoneNum;
    private String contactPhoto;
    private String contactLabel;
    /**
     * Not set by the constructor, so it stays null until setSortLetters is called.
     */
    private String sortLetters;

    /**
     * All four values are stored as given, without checks; a null name or number is kept as null.
     */
    public PhoneContactInfo(String contactName, String phoneNum, String contactPhoto, String contactLabel) {
        this.contactName = contactName;
        this.phoneNum = phoneNum;
        this.contactPhoto = contactPhoto;
        this.contactLabel = contactLabel;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getContactPhoto() {
        return contactPhoto;
    }

    public void setContactPhoto(String contactPhoto) {
        this.contactPhoto = contactPhoto;
    }

    public String getContactLabel() {
        return contactLabel;
    }

    public void setContactLabel(String contactLabel) {
        this.contactLabel = contactLabel;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
