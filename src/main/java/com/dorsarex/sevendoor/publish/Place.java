/*
 * Empty public class with no fields or methods.
 */
package com.dorsarex.sevendoor.publish;

public class Place {
}
