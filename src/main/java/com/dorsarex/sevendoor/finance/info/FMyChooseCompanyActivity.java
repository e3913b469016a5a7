/*
 * Declares a class in the finance info package that has no fields or methods.
 */
package com.dorsarex.sevendoor.finance.info;

public class FMyChooseCompanyActivity {
}
