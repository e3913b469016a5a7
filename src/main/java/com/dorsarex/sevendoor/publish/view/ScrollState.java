/*
 * Names the three scroll directions: stopped, moving up, moving down.
 */
package com.dorsarex.sevendoor.publish.view;

/**
 * スクロールの状態。
 */
public enum ScrollState {
    STOP, UP, DOWN
}
