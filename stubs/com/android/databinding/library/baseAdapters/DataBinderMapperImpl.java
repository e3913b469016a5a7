/* Stand-in for the mapper that newer data binding adapters libraries ship
 * (com.android.databinding.library.baseAdapters.DataBinderMapperImpl); the served adapters 1.3.1
 * has no binding layouts of its own, so it knows no layouts and no binding ids. */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
