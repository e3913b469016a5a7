package com.dorsarex.sevendoor.chitchat.redpacket.base;

/**
 * A group red packet that still has shares to grab (red_status 1 or 5).
 * Same answer as GroupYIReviceEntity, whose fields are a superset of this one's (the ones the
 * answer lacks stay null or 0); its DataBean and BonusInfoBean are inherited.
 */
public class GroupNoReviceEntity extends GroupYIReviceEntity {
}
