package com.dorsarex.sevendoor.home.tuijian.bean;

public class Filter {
}
