package com.dorsarex.sevendoor.commonality.base;

/**
 * Answer of a block/unblock change.
 */
public class ChangeBlackedEntity {
}
