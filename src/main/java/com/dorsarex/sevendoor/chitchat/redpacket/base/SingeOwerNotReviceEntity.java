package com.dorsarex.sevendoor.chitchat.redpacket.base;

/**
 * A one-to-one red packet that is not taken yet (red_status 1).
 * Same answer as GroupYIReviceEntity, whose fields are a superset of this one's (the ones the
 * answer lacks stay null or 0); its DataBean and BonusInfoBean are inherited.
 */
public class SingeOwerNotReviceEntity extends GroupYIReviceEntity {
}
