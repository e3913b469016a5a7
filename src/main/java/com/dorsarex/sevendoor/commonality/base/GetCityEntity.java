package com.dorsarex.sevendoor.commonality.base;

/**
 * Event: the home city changed.
 */
public class GetCityEntity {
}
