/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.dorsarex.sevendoor.myself.bean;

public class TrackingRecordEntity {
}
