/*
 * Declares an empty class, so only its type tells instances apart.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

public class OnStatusEvent {
}
