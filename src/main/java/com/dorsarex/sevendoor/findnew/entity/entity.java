/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorsarex.sevendoor.findnew.entity;

public class entity {
}
