/*
 * An empty class with no members, declaring only its name.
 */
package com.dorsarex.sevendoor;

public class DataBindingTriggerClass {}
