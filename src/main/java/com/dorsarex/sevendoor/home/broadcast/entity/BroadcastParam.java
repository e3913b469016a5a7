package com.dorsarex.sevendoor.home.broadcast.entity;

public class BroadcastParam {
}
