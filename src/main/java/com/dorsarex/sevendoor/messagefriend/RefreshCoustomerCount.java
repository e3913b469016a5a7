/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.dorsarex.sevendoor.messagefriend;

public class RefreshCoustomerCount {

}
