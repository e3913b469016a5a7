package com.dorsarex.sevendoor.chitchat.redpacket.base;

/**
 * The takers of a red packet the user sent.
 * Same answer as GroupYIReviceEntity, whose fields are a superset of this one's (the ones the
 * answer lacks stay null or 0); its DataBean and BonusInfoBean are inherited.
 */
public class LookLuckyEntity extends GroupYIReviceEntity {
}
