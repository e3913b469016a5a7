package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;

public class SeeCustomerRecordParam implements Serializable {
}
