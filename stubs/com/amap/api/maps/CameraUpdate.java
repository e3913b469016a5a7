/* Stand-in for the AMap SDK (com.amap.api.maps): a move of the map's camera. */
package com.amap.api.maps;

public class CameraUpdate {
}
