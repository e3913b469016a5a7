package com.dorsarex.sevendoor.onedoor.entity;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * Request with a single house_type field.
 */
public class HouseLableParam extends BaseHttpParam{
    public String house_type;
}
