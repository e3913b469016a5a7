/*
 * Empty marker event posted on the greenrobot EventBus; ChatActivity finishes when it receives
 * one.
 */
package com.dorsarex.sevendoor.chitchat;

public class ChatFinishEvent {
}
