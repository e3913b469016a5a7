package com.dorsarex.sevendoor.commonality.base;

/**
 * Answer of a resume action.
 */
public class UserSuccessEntity {
}
