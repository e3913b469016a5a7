package com.dorsarex.sevendoor.commonality.base;

/**
 * Share content of the headline screens.
 */
public class ShareContentEntity {
}
