/*
 * Holds a public visit_time string; toString prints it as [visit_time=...].
 */
package com.dorsarex.sevendoor.commonality.base;

public class Time {

	public String visit_time;
	@Override
	public String toString() {
		return "[visit_time=" + visit_time + "]";
	}
}
