package com.dorsarex.sevendoor.chitchat.redpacket.base;

/**
 * A red packet that has expired (red_status 3).
 * Same answer as GroupYIReviceEntity, whose fields are a superset of this one's (the ones the
 * answer lacks stay null or 0); its DataBean and BonusInfoBean are inherited.
 */
public class SingeOwerOutDataEntity extends GroupYIReviceEntity {
}
